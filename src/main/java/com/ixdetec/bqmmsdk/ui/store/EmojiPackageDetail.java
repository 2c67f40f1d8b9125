/*
 * Shows one emoji package taken from the intent, then asks EmojiApi for fresh detail and redraws
 * from the mapped result, or shows the failure layout when the request errors or returns no data.
 * Views are found by name through id maps that the view factory stores as tags. The download
 * button enqueues the package with DownloadManager. A DownloadObserver, registered for the
 * activity's whole life, mirrors task changes for this package's guid onto the button. Network
 * results and download changes both reach showPackage and showDownloadState only through
 * runOnUiThread.
 */
package com.ixdetec.bqmmsdk.ui.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.adapter.ImageItemAdapter;
import com.ixdetec.bqmmsdk.widget.DownloadButton;

import app.emoji.loader.EmojiBeanMapper;
import app.emoji.loader.ImageLoader;
import app.emoji.model.EmojiPackage;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmoticonPackage;
import app.emoji.panel.EmojiPackageManager;
import app.oauth.api.EmojiApi;
import app.oauth.api.TypedCallback;
import emoji.download.DownloadManager;
import emoji.download.DownloadObservable;
import emoji.download.DownloadObserver;
import emoji.download.DownloadTask;
import emoji.layouts.EmojiViewFactory;
import lib.sdk.emoji.text.Strings;

import java.util.Map;

/**
 * Store screen of one package (extra "EmojiPackages"): banner, name, introduction, the package's
 * emojis, and the download button that hands the package to the SDK's download manager. When the
 * package detail can't be had, the load-failed layout is shown; a tap on it asks again.
 */
public class EmojiPackageDetail extends Activity {
    private EmojiPackage emojiPackage;
    private Map<String, Integer> ids;
    private View root;
    private DownloadButton downloadButton;
    /**
     * DownloadObservable may notify from any thread, so the guid filter runs there and the button
     * is touched only through runOnUiThread. Progress is passed as progress divided by total, or
     * -1 while the total is not yet known (zero or less).
     */
    private final DownloadObserver observer = new DownloadObserver() {
        @Override
        public void onTaskChanged(final DownloadTask task) {
            if (emojiPackage != null && emojiPackage.getGuid().equals(task.getEmojiPackage().getGuid())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadState(task.state, task.getTotal() > 0 ? task.getProgress() / task.getTotal() : -1);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emojiPackage = (EmojiPackage) getIntent().getSerializableExtra("EmojiPackages");
        root = EmojiViewFactory.createEmojiDetailView(this);
        // The factory's root view carries a name-to-id map as its tag, and view() relies on it
        // being present before any lookup.
        ids = (Map<String, Integer>) root.getTag();
        setContentView(root);
        View title = view("emojiDetailTitleView");
        Map<String, Integer> titleIds = (Map<String, Integer>) title.getTag();
        title.findViewById(titleIds.get("titleViewBack")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap on the failure layout retries the request, but only when a package came in the
        // intent, since loadDetail needs its guid.
        view("emojiDetailFailedlLoadLayout").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiPackage != null) {
                    loadDetail();
                }
            }
        });
        downloadButton = (DownloadButton) view("emojiDetailButtonDownload");
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager.getInstance().enqueue(emojiPackage);
                // The button switches to downloading at once with unknown progress; real progress
                // arrives later through the observer.
                showDownloadState(DownloadTask.DownloadState.DOWNLOADING, -1);
            }
        });
        // Registered before the null check so that the removal in onDestroy matches a registration
        // on every path, including the failed one.
        DownloadObservable.getInstance().addObserver(observer);
        if (emojiPackage == null) {
            showFailed();
            return;
        }
        ((TextView) title.findViewById(titleIds.get("titleViewText"))).setText(emojiPackage.getName());
        showPackage();
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        DownloadObservable.getInstance().deleteObserver(observer);
        super.onDestroy();
    }

    private View view(String name) {
        // Throws NullPointerException for a name missing from the map, because the null Integer is
        // unboxed for findViewById.
        return root.findViewById(ids.get(name));
    }

    private void loadDetail() {
        new EmojiApi().fetchPackageDetail(emojiPackage.getGuid(), new TypedCallback<EmoticonPackage>() {
            @Override
            public void onResult(final ApiResponse<EmoticonPackage> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getData() == null) {
                            showFailed();
                            return;
                        }
                        // The mapped response replaces the intent's package, so later downloads
                        // and the observer's guid filter use it.
                        emojiPackage = EmojiBeanMapper.toPackage(EmojiPackageDetail.this, response.getData(), false);
                        showPackage();
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFailed();
                    }
                });
            }
        });
    }

    private void showFailed() {
        // The content is hidden as the banner image's grandparent view, so changing how the
        // factory nests the banner changes what gets hidden.
        view("emojiDetailFailedlLoadLayout").setVisibility(View.VISIBLE);
        ((View) view("emojiDetailImageViewTitle").getParent().getParent()).setVisibility(View.GONE);
    }

    private void showPackage() {
        view("emojiDetailFailedlLoadLayout").setVisibility(View.GONE);
        ((View) view("emojiDetailImageViewTitle").getParent().getParent()).setVisibility(View.VISIBLE);
        ImageLoader.requestFor((ImageView) view("emojiDetailImageViewTitle"))
                .load(emojiPackage.getBanner() != null ? emojiPackage.getBanner() : emojiPackage.getCover());
        ((TextView) view("emojiDetailPackageTitle")).setText(emojiPackage.getName());
        ((TextView) view("emojiDetailTextViewIntroduction")).setText(emojiPackage.getIntro());
        // Without an emoji list the grid keeps its earlier adapter and contents.
        if (emojiPackage.getEmojis() != null) {
            GridView grid = (GridView) view("emojiDetailGridview");
            grid.setNumColumns(4);
            grid.setAdapter(new ImageItemAdapter(emojiPackage.getEmojis()));
        }
        // A downloaded package shows DONE. Otherwise the button is reset to idle only while it is
        // still enabled, so detail that arrives mid-download does not overwrite a running
        // download, which shows as a disabled button.
        if (isDownloaded() || downloadButton.isEnabled()) {
            showDownloadState(isDownloaded() ? DownloadTask.DownloadState.DONE : null, -1);
        }
    }

    private boolean isDownloaded() {
        // The package counts as installed when any package held by EmojiPackageManager has the
        // same guid; entries without a guid are skipped.
        for (EmojiPackage p : EmojiPackageManager.getInstance().getPackages()) {
            if (p.getGuid() != null && p.getGuid().equals(emojiPackage.getGuid())) {
                return true;
            }
        }
        return false;
    }

    /** state null: not downloaded; progress is a fraction, negative when unknown. */
    private void showDownloadState(DownloadTask.DownloadState state, float progress) {
        // DONE greys the label and disables the button, so the package cannot be enqueued again
        // from here.
        if (state == DownloadTask.DownloadState.DONE) {
            downloadButton.setButtonState(0);
            downloadButton.setLabel(Strings.Message2.downloaded);
            downloadButton.setTextColor(0xffbcbcbc);
            downloadButton.setEnabled(false);
        } else if (state == DownloadTask.DownloadState.DOWNLOADING) {
            downloadButton.setButtonState(1);
            downloadButton.setEnabled(false);
            // The fraction becomes a percentage for the button: 0.42 gives Math.round(42.0) = 42,
            // shown as "label 42%". An unknown value stays -1 and shows the bare label.
            downloadButton.setLabelWithProgress(Strings.Message2.downloading, progress < 0 ? -1 : Math.round(progress * 100));
        } else {
            // Any other state, including null, returns the button to idle and clears the drawn
            // progress.
            downloadButton.setButtonState(0);
            downloadButton.resetProgress();
            downloadButton.setLabel(Strings.Message2.download);
            downloadButton.setEnabled(true);
        }
    }
}
