/*
 * Records where an emoji's thumbnail or full image lives and saves the emoji through EmojiDao, as
 * a Runnable.
 */
package app.emoji.task;

import android.content.Context;

import app.emoji.panel.EmojiDao;

import app.common.util.EmojiPathHelper;

import app.emoji.model.Emoji;

public class EmojiPathUpdateTask implements Runnable {
    private Context context;
    private Emoji emoji;
    private int imageType;

    public EmojiPathUpdateTask(Context context, Emoji emoji, int imageType) {
        this.context = context;
        this.emoji = emoji;
        this.imageType = imageType;
    }

    private void updatePath() {
        // type 1 is the thumbnail, anything else the full image
        if (imageType == 1) {
            emoji.setPathofThumb(EmojiPathHelper
                    .getPath(context, emoji.getPackageId(), emoji.getGuid(), 1));
        } else {
            emoji.setPathofImage(EmojiPathHelper
                    .getPath(context, emoji.getPackageId(), emoji.getGuid(), 2));
        }

        // The passed Emoji is changed in place before saving, so anyone holding it sees the new
        // path; only one of the two paths changes per run.
        EmojiDao.getInstance().saveEmoji(emoji);
    }

    @Override
    public void run() {
        updatePath();
    }
}
