package app.emoji.bean;

import app.emoji.model.EmojiCategory;

import java.util.Date;

/**
 * A store banner: a category of packages shown under a title, with its dates.
 */
public class EmojiBanner extends EmojiCategory {
    private Date createtime;
    private Date updatetime;

    public void setBannerName(String bannerName) {
        setCategoryName(bannerName);
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
