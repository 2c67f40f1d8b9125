/*
 * Supplies the English interface text for the same screens by filling the text fields inherited
 * from Strings. The assignments follow the same order as ChineseStrings, so each key can be
 * compared line by line. StringsProvider returns this set only when the configured name is exactly
 * "English".
 */
package app.emoji.config;

public class EnglishStrings extends Strings {

    public EnglishStrings() {
        pageLoadFailed = "Loading failed, please check your network and connect later";
        reload = "Reload";
        clickRefresh = "Try Again";
        packInfoFailed = "Failed to get sticker pack";
        keyboardInitFailed = "Initialize failed, please check your network and connect later";
        noDataRetry = "Oops, no data. Touch to retry.";
        loading = "Loading";
        checkNetwork = "Please check your network and connect later";
        download = "Download";
        zeroPercent = "0 %";
        downloadComplete = "Download Completed";
        downloaded = "Downloaded";
        downloadedPacks = "Downloaded Stickers";
        remove = "Delete";
        longPressPreview = "Long Press to Preview";
        copyright = "Copyright © Sample Studio";
        serviceTerms = "Service Terms";
        stickerStore = "Sticker Store";
        myStickers = "My Stickers";
        sort = "Sort";
        done = "Done";
        dragToSort = "Hold and drag to sort";
        deleting = "deleting...";
        notEnoughStorage = "Not Enough Storage";
    }


}
