/*
 * Converts pack-side beans into app.emoji.model objects by copying fields one by one. Banner and
 * category mapping call toPackageList, which maps each package, and each package maps its own
 * emoticons through toEmojiList, so a whole tree converts top-down. The package and emoji list
 * helpers return null for a null list and an empty list for an empty one.
 */
package app.emoji.loader;

import android.content.Context;

import app.emoji.model.Emoji;
import app.emoji.bean.EmojiBanner;
import app.emoji.pack.EmojiCategory;
import app.emoji.pack.EmojiPackage;
import app.emoji.pack.Emoticon;
import app.emoji.pack.EmoticonPackage;
import app.common.util.EmojiPathHelper;

import java.util.ArrayList;
import java.util.List;

public class EmojiBeanMapper {

    /**
     * The nested emoticon packages go through toPackageList, so every one is mapped with the flag
     * set to true.
     */
    public static EmojiBanner toEmojiPackage(Context context, EmojiPackage src){
        EmojiBanner banner = new EmojiBanner();
        banner.setGuid(src.getGuid());
        banner.setBannerName(src.getTitle());
        banner.setCodeField(src.getCategoryId());
        banner.setCreatetime(src.getCreatedAt());
        banner.setUpdatetime(src.getUpdatedAt());
        banner.setActive(src.getActive());
        banner.setEmojiPackages(toPackageList(context, src.getEmoticons()));
        return banner;
    }

    public static Emoji toEmoji(Emoticon src){
        Emoji emoji = new Emoji();
        emoji.setGuid(src.getGuid());
        emoji.setEmoCode(src.getEmoCode());
        // emoText must not be null because trim() is called on it; surrounding whitespace is
        // dropped.
        emoji.setEmoText(src.getEmoText().trim());
        emoji.setMainImage(src.getMainImage());
        emoji.setThumbail(src.getThumbail());
        // A null package id is not copied, so the Emoji keeps whatever value it was created with.
        if(src.getPackage_id() != null)
            emoji.setPackageId(src.getPackage_id());
        emoji.setIsEmoji(src.getIsEmoji());
        return emoji;
    }

    public static app.emoji.model.EmojiPackage toPackage(Context context, EmoticonPackage src, boolean changeChatIcon) {
        app.emoji.model.EmojiPackage pkg = new app.emoji.model.EmojiPackage();
        pkg.setAuthor(src.getAuthor());
        pkg.setBanner(src.getBanner());
        pkg.setChatIcon(src.getChatIcon());
        // The chat icon path is filled in only when changeChatIcon is true; otherwise it stays
        // unset.
        if(changeChatIcon) pkg.setPathofchatIcon(EmojiPathHelper.getPath(context, src.getGuid(), "", 0));
        pkg.setCopyright(src.getCopyright());
        pkg.setCover(src.getCover());
        pkg.setCreatetime(src.getCreatetime());
        pkg.setDisplayOrder(src.getDisplayOrder());
        pkg.setGuid(src.getGuid());
        pkg.setIntro(src.getIntro());
        pkg.setName(src.getName());
        pkg.setType(src.getType());
        pkg.setUpdatetime(src.getUpdatetime());
        // ishaddown simply mirrors changeChatIcon, while the default-package marker is set to "1"
        // for every mapped package.
        pkg.setIshaddown(changeChatIcon);
        pkg.setIsDefaultPackage("1");
        pkg.setPromotion(src.getPromotion());
        pkg.setIs_emoji(src.getIs_emoji());
        pkg.setRecommend_pic(src.getRecommend_pic());
        pkg.setPreload(src.getPreload());
        // A null emoticon list becomes a null emoji list rather than an empty one.
        pkg.setEmojis(toEmojiList(src.getEmoticions()));
        return pkg;
    }

    public static app.emoji.model.EmojiCategory toCategory(Context context, EmojiCategory src) {
        app.emoji.model.EmojiCategory category = new app.emoji.model.EmojiCategory();
        category.setGuid(src.getGuid());
        category.setCategoryName(src.getCategoryName());
        category.setCodeField(src.getCodeField());
        category.setActive(src.getIsActive());
        category.setEmojiPackages(toPackageList(context, src.getEmoticonPackages()));
        return category;
    }

    public static List<app.emoji.model.EmojiPackage> toPackageList(Context context, List<EmoticonPackage> src) {
        // Passes Boolean.TRUE, so each package gets ishaddown true and its chat icon path set.
        return toPackageListFlagged(context, src, Boolean.TRUE);
    }

    /**
     * The flag is unboxed once per element, so a null flag throws only when src is non-empty. For
     * example, an empty src with a null flag returns an empty list.
     */
    public static List<app.emoji.model.EmojiPackage> toPackageListFlagged(Context context, List<EmoticonPackage> src, Boolean flag) {
        if(src != null){
            List<app.emoji.model.EmojiPackage> packages = new ArrayList();
            for(int i=0; i<src.size(); ++i){
                packages.add(toPackage(context, src.get(i), flag.booleanValue()));
            }
            return packages;
        }
        return null;
    }

    public static List<Emoji> toEmojiList(List<Emoticon> src) {
        if(src != null){
            List<Emoji> emoji = new ArrayList();
            for(int i=0; i<src.size(); ++i){
                emoji.add(toEmoji(src.get(i)));
            }
            return emoji;
        }
        return null;
    }

    /**
     * Unlike the other list helpers this has no null check, so src must be non-null.
     */
    public static List<app.emoji.model.EmojiCategory> toCategoryList(Context context, List<EmojiCategory> src) {
        List<app.emoji.model.EmojiCategory> categories = new ArrayList();
        for(int i=0; i<src.size(); ++i){
            categories.add(toCategory(context, src.get(i)));
        }
        return categories;
    }
}
