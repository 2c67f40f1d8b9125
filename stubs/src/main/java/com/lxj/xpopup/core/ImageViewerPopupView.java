// Stand-in for XPopup 1.x (com.lxj.xpopup.core.ImageViewerPopupView): a full-screen pager of
// pictures loaded through the XPopupImageLoader, with a page indicator and a save button; a tap on a
// picture closes it. A subclass's getImplLayoutId() is laid over the pager.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected ViewPager pager;
    protected List<Object> urls = new ArrayList<>();
    protected int position;
    /**
     * Only stored in this stub and never used for any animation, unlike XPopup, whose viewer grows
     * out of the source view on opening and shrinks back into it on closing.
     */
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected boolean isShowIndicator = true;
    protected boolean isShowSaveBtn = true;
    protected boolean isInfinite;
    private TextView indicator;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void addInnerContent(View content) {
        // the pager goes under the subclass's own layout
        addPager();
        addView(content);
    }

    private void addPager() {
        if (pager != null) {
            return;
        }
        setBackgroundColor(Color.BLACK);
        // A bare ViewPager with no drag-down-to-close, unlike XPopup, which puts its pager in a
        // container that closes the viewer when the picture is dragged down.
        pager = new ViewPager(getContext());
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        addPager();
        if (getImplLayoutId() == 0) {
            indicator = new TextView(getContext());
            indicator.setTextColor(Color.WHITE);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.START);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            indicator.setPadding(pad, pad, pad, pad);
            indicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
            addView(indicator, lp);
            if (isShowSaveBtn) {
                TextView save = new TextView(getContext());
                save.setText("Save");
                save.setTextColor(Color.WHITE);
                save.setPadding(pad, pad, pad, pad);
                save.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save();
                    }
                });
                addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.END));
            }
        }
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(position);
        updateIndicator();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position = i;
                updateIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, realPosition());
                }
            }
        });
    }

    private int realPosition() {
        return urls.isEmpty() ? 0 : position % urls.size();
    }

    private void updateIndicator() {
        if (indicator != null && !urls.isEmpty()) {
            indicator.setText((realPosition() + 1) + "/" + urls.size());
        }
    }

    /** Fetches the shown picture through the loader and adds it to the gallery. */
    private void save() {
        if (imageLoader == null || urls.isEmpty()) {
            return;
        }
        final Object url = urls.get(realPosition());
        final Context context = getContext();
        // Writes to the gallery without asking for storage permission, unlike XPopup, which
        // requests that permission before it saves.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    File file = imageLoader.getImageFile(context, url);
                    ok = file != null && MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null) != null;
                } catch (Exception ignored) {
                    // reported below
                }
                final boolean saved = ok;
                post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, saved ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ImageViewerPopupView setImageUrls(List urls) {
        this.urls = urls == null ? new ArrayList<Object>() : (List<Object>) urls;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.urls = new ArrayList<>();
        this.urls.add(url);
        this.position = 0;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        this.isShowIndicator = show;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveBtn = show;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean infinite) {
        this.isInfinite = infinite;
        return this;
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isInfinite && !urls.isEmpty() ? Integer.MAX_VALUE / 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            // A plain ImageView, so pictures cannot be pinched or zoomed in this stub, unlike
            // XPopup, which shows each one in a zoomable PhotoView.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageLoader != null) {
                imageLoader.loadImage(index, urls.get(index % urls.size()), image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }
    }
}
