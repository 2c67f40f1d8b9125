// Stand-in for SQLiteStudioRemote (pl.com.salsoft.sqlitestudioremote) SQLiteStudioService. The
// real one is a debugging server that lets the SQLiteStudio desktop tool open the app's databases
// over the network; that server is not rebuilt here. This plain stand-in keeps the start/stop
// state the callers check and opens nothing to the network.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;

public class SQLiteStudioService {

    private static final SQLiteStudioService INSTANCE = new SQLiteStudioService();

    private volatile boolean running;

    public static SQLiteStudioService instance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
