/*
 * Holds one shared Observable that passes download task changes on to every registered
 * DownloadObserver.
 */
package emoji.download;

import java.util.Observable;

public class DownloadObservable extends Observable {
    public static synchronized DownloadObservable getInstance() {
        DownloadObservable downloadObservable = instance;
        if (downloadObservable != null) {
            return downloadObservable;
        }
        DownloadObservable downloadObservable2 = new DownloadObservable();
        instance = downloadObservable2;
        return downloadObservable2;
    }

    public void notifyTaskChanged(DownloadTask downloadTask) {
        // Observable only notifies after setChanged, so without it observers would hear nothing.
        setChanged();
        super.notifyObservers(downloadTask);
    }

    public static DownloadObservable instance;
}
