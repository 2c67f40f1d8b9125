/*
 * Extracts the archive named by name plus ".zip" in a folder into that same folder, so "p1" opens
 * folder/p1.zip. Failures post message code 15 to the Handler with the zip File as obj, and
 * success posts nothing.
 */
package app.emoji.task;

import android.os.Handler;
import android.os.Message;

import app.emoji.loader.ZipExtractor;

import app.common.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class EmojiZipTask implements Runnable {
    private Handler handler;
    private File folder;
    private String name;

    public EmojiZipTask(Handler handler, File folder, String name) {
        this.handler = handler;
        this.folder = folder;
        this.name = name;
    }

    private void unzipPackage() {
        File file = new File(folder, name + ".zip");
        try {
            ZipExtractor extractor = new ZipExtractor();
            extractor.extract(file, folder.getAbsolutePath());
        } catch (ZipException e) {
            sendError(file, 15);
            Logger.log("ZipException when Download Emoji");
        } catch (IOException e) {
            sendError(file, 15);
            Logger.log("IOException when Download Emoji");
        } catch (ArrayIndexOutOfBoundsException e) {
            sendError(file, 15);
            Logger.log("ArrayIndexOutOfBoundsException when Download Emoji");
        }
    }

    private void sendError(File file, int status) {
        Message msg = handler.obtainMessage();
        msg.what = status;
        msg.obj = file;
        handler.sendMessage(msg);
    }

    @Override
    public void run() {
        unzipPackage();
    }
}
