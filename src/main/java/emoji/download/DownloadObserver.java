/*
 * Adapts the untyped Observer callback: update passes only DownloadTask arguments to onTaskChanged
 * and ignores any other argument.
 */
package emoji.download;

import java.util.Observable;
import java.util.Observer;

public abstract class DownloadObserver implements Observer {
    public abstract void onTaskChanged(DownloadTask downloadTask);

    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof DownloadTask) {
            onTaskChanged((DownloadTask) arg);
        }
    }
}
