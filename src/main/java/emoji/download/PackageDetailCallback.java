/*
 * Finishes the detail request made for a package that arrived without emojis. On code 0 the
 * returned emoticons become the package's emoji list, and the file download starts, reporting to
 * the manager's handler. Any other code, or an error, marks the task FAIL, resets its stored
 * status and notifies observers. It then calls onTaskFinished, so the slot the task already holds
 * is freed and the next queued task can start.
 */
package emoji.download;

import app.common.util.Logger;
import app.emoji.model.Emoji;
import app.emoji.loader.AppConfig;
import app.emoji.loader.EmojiBeanMapper;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmoticonPackage;

import java.util.List;

class PackageDetailCallback implements TypedCallback<EmoticonPackage> {

    final DownloadManager manager;
    final EmojiPackageTask task;

    PackageDetailCallback(DownloadManager manager, EmojiPackageTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onResult(ApiResponse<EmoticonPackage> apiResponse) {
        if (apiResponse.getCode() == 0) {
            List<Emoji> emojis = EmojiBeanMapper.toEmojiList(apiResponse.getData().getEmoticions());
            this.task.state = EmojiPackageTask.DownloadState.DOWNLOADING;
            this.task.getEmojiPackage().setEmojis(emojis);
            // No slot is taken here; the task was put in runningTasks when the request was sent.
            this.task.start(this.manager.handler);
            return;
        }
        Logger.log("errorcode=" + apiResponse.getCode() + " when getPackageDetail");
        AppConfig.getInstance().setDownloadStatus(this.task.getEmojiPackage().getGuid(), "nomal");
        this.task.state = EmojiPackageTask.DownloadState.FAIL;
        DownloadObservable.getInstance().notifyTaskChanged(this.task);
        this.manager.onTaskFinished(this.task);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log("onError when getPackageDetail" + throwable.toString());
        AppConfig.getInstance().setDownloadStatus(this.task.getEmojiPackage().getGuid(), "nomal");
        this.task.state = EmojiPackageTask.DownloadState.FAIL;
        DownloadObservable.getInstance().notifyTaskChanged(this.task);
        this.manager.onTaskFinished(this.task);
    }
}
