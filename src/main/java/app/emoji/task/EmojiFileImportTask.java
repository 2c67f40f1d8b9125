/*
 * Reads a stored emoji image file and hands the stream to ImageSaver under its package ID and
 * GUID, as a Runnable.
 */
package app.emoji.task;

import app.emoji.panel.EmojiSdk;

import app.common.util.EmojiPathHelper;

import image.loader.ImageSaver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EmojiFileImportTask implements Runnable {
    private String packageId;
    private String guid;

    public EmojiFileImportTask(String packageId, String guid) {
        this.packageId = packageId;
        this.guid = guid;
    }

    private void importFile() {
        ImageSaver imageSaver = new ImageSaver(EmojiSdk.getInstance().getContext());

        // try-with-resources closes the stream even if save fails, and an IOException, including a
        // missing file, is only printed. This uses the EmojiSdk context, so initialize must have
        // run.
        try (InputStream inputStream = new FileInputStream(
                EmojiPathHelper.getPath(EmojiSdk.getInstance().getContext(), guid, packageId, 2))) {
            imageSaver.save(inputStream, packageId, guid);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        importFile();
    }
}
