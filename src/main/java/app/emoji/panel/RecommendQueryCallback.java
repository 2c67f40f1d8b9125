/*
 * Handles the recommend and preload category query by posting a successful, non-empty result as a
 * RecommendLoadTask. Every outcome (success, error code or exception) clears queryInProgress so
 * refreshRecommendIfExpired can query again.
 */
package app.emoji.panel;

import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCategory;
import app.common.util.Logger;
import app.emoji.loader.MainThreadHelper;

import java.util.List;

class RecommendQueryCallback implements TypedCallback<EmojiCategory> {

    final EmojiPackageManager mgm;

    RecommendQueryCallback(EmojiPackageManager mgm) {
        this.mgm = mgm;
    }

    @Override
    public void onResult(ApiResponse<EmojiCategory> response) {
        if (response.getCode() == 0) {
            List<EmojiCategory> categories = response.getDataList();
            if (categories != null && categories.size() > 0) {
                MainThreadHelper.post(mgm.new RecommendLoadTask(response));
            }
            // Cleared before the posted task runs, so the new expire time may not be saved yet.
            mgm.queryInProgress = Boolean.FALSE;
        } else {
            Logger.error("errorcode =" + response.getCode() + " when queryRecommendAndrPreloadCategoryDetail");
            mgm.queryInProgress = Boolean.FALSE;
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.error("onError when queryRecommendAndrPreloadCategoryDetail");
        mgm.queryInProgress = Boolean.FALSE;
    }
}
