/*
 * Supplies the Chinese interface text for the emoji keyboard, sticker store, download and sorting
 * screens by filling the text fields inherited from Strings. StringsProvider uses it for the name
 * "Chinese" and for any name other than "English".
 */
package app.emoji.config;

public class ChineseStrings extends Strings {

    /**
     * Fields of Strings that are not assigned here keep whatever value Strings gives them.
     */
    public ChineseStrings() {
        pageLoadFailed = "页面加载失败，请检查网络后重试";
        reload = "重新加载";
        clickRefresh = "点击刷新";
        packInfoFailed = "获取表情包信息失败";
        keyboardInitFailed = "表情键盘初始化失败，请检查网络后重试";
        noDataRetry = "糟糕，取不到数据勒，点击重试下吧~";
        loading = "加载中…";
        checkNetwork = "请检查您的网络连接";
        download = "下载";
        zeroPercent = "0 %";
        downloadComplete = "下载完成";
        downloaded = "已下载";
        downloadedPacks = "已下载表情";
        remove = "移除";
        longPressPreview = "长按表情可预览";
        copyright = "Copyright © Sample Studio";
        serviceTerms = "服务声明";
        stickerStore = "表情商店";
        myStickers = "我的表情";
        sort = "排序";
        done = "完成";
        dragToSort = "拖动调整表情在键盘中的顺序";
        deleting = "删除中...";
        notEnoughStorage = "手机存储空间不足";
    }


}
