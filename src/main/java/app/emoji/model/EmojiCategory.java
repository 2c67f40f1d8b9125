/*
 * Data holder for a store category: its guid, name, code field, active flag and the packages it
 * lists. Accessors store and return values as given, including the list reference itself, so
 * changes made to a returned list show in the category.
 */
package app.emoji.model;

import java.io.Serializable;
import java.util.List;

/**
 * A store category (recommend, preloads …) with the packages it lists.
 */
public class EmojiCategory implements Serializable {
    private String guid;
    private String categoryName;
    private String codeField;
    /**
     * A Boolean object, so a category whose flag was never set reads null rather than false.
     * Unboxing it in a condition then throws NullPointerException.
     */
    private Boolean active;
    private List<EmojiPackage> emojiPackages;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCodeField() {
        return codeField;
    }

    public void setCodeField(String codeField) {
        this.codeField = codeField;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<EmojiPackage> getEmojiPackages() {
        return emojiPackages;
    }

    public void setEmojiPackages(List<EmojiPackage> emojiPackages) {
        this.emojiPackages = emojiPackages;
    }
}
