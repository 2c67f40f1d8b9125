/*
 * Handles the package detail response. On success it converts the packages, posts an EmojiSaveTask
 * to store them through the manager, and passes the same list to the PackagesCallback. Failures
 * only log, so the callback is never called.
 */
package app.emoji.panel;

import android.content.Context;

import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmoticonPackage;
import app.common.util.Logger;
import app.emoji.loader.EmojiBeanMapper;
import app.emoji.loader.MainThreadHelper;
import app.emoji.model.EmojiPackage;

import java.util.List;

class PackageDetailCallback implements TypedCallback<EmoticonPackage> {

    final EmojiPackageManager mgm;
    final Context ctx;
    final EmojiPackageManager.PackagesCallback callback;

    PackageDetailCallback(EmojiPackageManager mgm, Context ctx, EmojiPackageManager.PackagesCallback callback) {
        this.mgm = mgm;
        this.ctx = ctx;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResponse<EmoticonPackage> response) {
        if (response.getCode() == 0) {
            List<EmoticonPackage> packages = response.getDataList();
            List<EmojiPackage> models = EmojiBeanMapper.toPackageListFlagged(ctx, packages, Boolean.FALSE);
            // The save is posted rather than run here, so the callback below may receive packages
            // that are not yet written.
            MainThreadHelper.post(mgm.new EmojiSaveTask(models));
            callback.onPackagesLoaded(models);
        } else {
            Logger.error("errorcode=" + response.getCode() + " when getPackageDetail");
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.error("onError when getPackageDetail");
    }
}
