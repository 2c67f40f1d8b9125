/*
 * Data holder for an emoji category, with a name, a code field, its emoticon packages and an
 * active flag, identified by guid. Equality and hashing both use guid alone, so two instances with
 * the same guid count as one in sets and maps, whatever their other fields.
 */
package app.emoji.pack;

import app.db.annotation.Ignore;
import app.emoji.net.BaseModel;

import java.util.List;

public class EmojiCategory extends BaseModel {

    private static final long serialVersionUID = -6435672676001621257L;

    private String categoryName;
    private String codeField;
    private List<EmoticonPackage> emoticonPackages;
    private String guid;
    private Boolean isActive;
    @Ignore
    private String region;

    /**
     * Only guids are compared, starting from the argument's guid, so the argument must carry a
     * non-null guid; a null or non-category argument fails instanceof and yields false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof EmojiCategory)) {
            return false;
        }
        return ((EmojiCategory) o).getGuid().equals(this.getGuid());
    }

    /**
     * Matches equals by hashing the guid only, with 0 for a null guid, so equal categories always
     * share a hash.
     */
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCodeField() {
        return codeField;
    }

    public List<EmoticonPackage> getEmoticonPackages() {
        return emoticonPackages;
    }

    public String getGuid() {
        return guid;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getRegion() {
        return region;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCodeField(String codeField) {
        this.codeField = codeField;
    }

    public void setEmoticonPackages(List<EmoticonPackage> emoticonPackages) {
        this.emoticonPackages = emoticonPackages;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
