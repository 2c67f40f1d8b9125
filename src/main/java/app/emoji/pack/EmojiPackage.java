/*
 * Data holder for an emoji package: a title, the id of its category, its list of emoticons, an
 * active flag, and creation and update dates. Like EmojiCategory it is identified by guid alone,
 * but it neither extends BaseModel nor implements Serializable.
 */
package app.emoji.pack;

import java.util.Date;
import java.util.List;

public class EmojiPackage {
    private String categoryId;
    private String title;
    private Date createdAt;
    private List<EmoticonPackage> emoticons;
    private String guid;
    private Boolean active;
    private Date updatedAt;

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<EmoticonPackage> getEmoticons() {
        return emoticons;
    }

    public String getGuid() {
        return guid;
    }

    public Boolean getActive() {
        return active;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Two packages are equal when their guids match, whatever their titles, dates or emoticons;
     * the argument's guid is dereferenced first, so it must not be null.
     */
    public boolean equals(Object o){
        if (!(o instanceof EmojiPackage)) {
            return false;
        }
        return ((EmojiPackage) o).getGuid().equals(this.getGuid());
    }

    /**
     * Uses only guid, consistent with equals, and returns 0 when guid is null.
     */
    public int hashCode() {
        return guid == null ? 0 : guid.hashCode();
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmoticons(List<EmoticonPackage> emoticons) {
        this.emoticons = emoticons;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
