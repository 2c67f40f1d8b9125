/*
 * Builds its views through EmojiViewFactory. The root and the title view carry tags mapping names
 * to view ids, and view(name) resolves names through the root's map. onCreate fetches the emoji by
 * code. On success it starts loading the emoji image and fetches its package; any failure hides
 * the progress view and shows the error bar. View work inside callbacks goes through
 * runOnUiThread, which runs at once when already on the UI thread.
 */
package com.ixdetec.bqmmsdk.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.BQMMMessageText;

import app.common.util.DensityUtil;
import app.emoji.loader.EmojiBeanMapper;
import app.emoji.loader.ImageLoader;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.pack.EmoticonPackage;
import app.oauth.api.EmojiApi;
import app.oauth.api.EmojiByCodeRequest;
import app.oauth.api.TypedCallback;
import emoji.layouts.EmojiViewFactory;
import image.loader.ImageManager;
import lib.sdk.emoji.text.Strings;

import java.util.Map;

/**
 * Store screen of one emoji, opened with its code (extra "Emoji_Detail_Code"): the emoji large,
 * and below it the package it belongs to, whose button opens the package's store screen. An
 * emoji or package the server doesn't give shows the error bar.
 */
public class EmojiDetail extends Activity {
    /**
     * Name-to-id map from the root's tag; every view() lookup depends on it, so it must be set
     * before view() is first called.
     */
    private Map<String, Integer> ids;
    private View root;
    private EmojiPackage emojiPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = EmojiViewFactory.createSingleEmojiDetailView(this);
        // The cast fails with ClassCastException when the tag is not a Map; element types are not
        // checked.
        ids = (Map<String, Integer>) root.getTag();
        setContentView(root);
        View title = view("singleEmojiDetailRootTitleView");
        Map<String, Integer> titleIds = (Map<String, Integer>) title.getTag();
        // The title view has its own map, and the back button is looked up inside the title.
        title.findViewById(titleIds.get("titleViewBack")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) view("singleEmojiDetailButtonDownload")).setText(Strings.Message2.download);
        view("singleEmojiDetailButtonDownload").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until loadPackage succeeds, so taps before then do nothing.
                if (emojiPackage != null) {
                    Intent intent = new Intent(EmojiDetail.this, EmojiPackageDetail.class);
                    intent.putExtra("EmojiPackages", emojiPackage);
                    startActivity(intent);
                }
            }
        });
        // Hidden at start; only failed() shows it.
        view("singleEmojiDetailButtomErrorLayout").setVisibility(View.GONE);
        // Null when the extra is absent; it is passed on as is.
        String code = getIntent().getStringExtra("Emoji_Detail_Code");
        new EmojiByCodeRequest().getByCode(code, new TypedCallback<Emoticon>() {
            @Override
            public void onResult(ApiResponse<Emoticon> response) {
                // A response without data is handled like an error.
                if (response.getData() == null) {
                    failed();
                    return;
                }
                final Emoji emoji = EmojiBeanMapper.toEmoji(response.getData());
                // The image load and the package fetch run independently, so the package info can
                // appear before the image.
                showEmoji(emoji);
                loadPackage(emoji.getPackageId());
            }

            @Override
            public void onError(Throwable t) {
                failed();
            }
        });
    }

    private View view(String name) {
        return root.findViewById(ids.get(name));
    }

    /**
     * Can run more than once, for example when both the image and the package fail. Each run sets
     * the same visibility, so repeats leave the same state.
     */
    private void failed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view("singleEmojiDetailProgressView").setVisibility(View.GONE);
                view("singleEmojiDetailButtomErrorLayout").setVisibility(View.VISIBLE);
            }
        });
    }

    private void showEmoji(final Emoji emoji) {
        ImageManager.loadEmoji(emoji.getMainImage(), null, new ImageManager.LoadCallback() {
            @Override
            public void onSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded path is stored on the emoji before the emoji is given to
                        // the message view.
                        emoji.setPathofImage(path);
                        BQMMMessageText text = (BQMMMessageText) view("singleEmojiDetailGifMovieView");
                        // Shows the emoji at 150dp.
                        text.setStickerSize(DensityUtil.dp2px(150));
                        text.showEmoji(emoji);
                    }
                });
            }

            @Override
            public void onFailure() {
                // An image failure shows the error bar even when the package info is already
                // visible.
                failed();
            }
        }, emoji.getGuid(), emoji.getPackageId());
    }

    private void loadPackage(String packageId) {
        new EmojiApi().fetchPackageDetail(packageId, new TypedCallback<EmoticonPackage>() {
            @Override
            public void onResult(final ApiResponse<EmoticonPackage> response) {
                if (response.getData() == null) {
                    failed();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emojiPackage = EmojiBeanMapper.toPackage(EmojiDetail.this, response.getData(), false);
                        // The progress view is hidden here, or by failed().
                        view("singleEmojiDetailProgressView").setVisibility(View.GONE);
                        view("singleEmojiDetailButtomPackageInfo").setVisibility(View.VISIBLE);
                        ImageLoader.requestFor((ImageView) view("singleEmojiDetailPackageImageView")).load(emojiPackage.getCover());
                        ((TextView) view("singleEmojiDetailTextViewName")).setText(emojiPackage.getName());
                        ((TextView) view("singleEmojiDetailTextViewInfo")).setText(emojiPackage.getIntro());
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                failed();
            }
        });
    }
}
