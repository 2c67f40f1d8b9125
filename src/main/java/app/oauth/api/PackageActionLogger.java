/*
 * Logs the outcome of a package-action report. A success line includes the action and the response
 * code, and a failure line gives neither the action nor the throwable.
 */
package app.oauth.api;

import app.common.util.Logger;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;

final class PackageActionLogger implements TypedCallback<String> {
    final String action;

    PackageActionLogger(String action) {
        this.action = action;
    }

    @Override
    public void onResult(ApiResponse<String> response) {
        // The action and the response code are joined with no separator. For example, action
        // "show" with code 0 logs "show0".
        Logger.log("BQMMSDK packageCallback:" + action + response.getCode() + " success");
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("BQMMSDK packageCallback:Show error");
    }
}
