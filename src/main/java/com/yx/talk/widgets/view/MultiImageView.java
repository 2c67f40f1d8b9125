/*
 * Shows a post's photos as thumbnails in a vertical LinearLayout. One photo becomes a single view;
 * several become horizontal rows of square cells, two per row for exactly four photos and three
 * otherwise. setList stores the list, derives cell sizes from MAX_WIDTH, and rebuilds the children
 * through initView and createImageView. MAX_WIDTH stays 0 until onMeasure reads a usable width, so
 * a list set before that only produces a placeholder and is rebuilt once the width is known. A tap
 * on a thumbnail reaches the ItemClickListener with the photo's list index.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.DensityUtils2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.yx.talk.entivity.model.PhotoInfo;

import java.util.List;

public class MultiImageView extends LinearLayout {
    /**
     * The photos last passed to setList; onMeasure re-applies this list once the width is known.
     */
    private List<PhotoInfo> imagesList;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Available width in pixels, taken from the first measure pass that reports a non-zero width;
     * 0 means not measured yet, and while it is 0 no child sizes are computed.
     */
    public int MAX_WIDTH = 0;

    // 子图项的间距
    private int pxImagePadding = DensityUtils2.dp2px(getContext(), 3.0F);

    /**
     * Set in setList to MAX_WIDTH / 5, e.g. 180 px for a 900 px width; it caps the width of a
     * single photo sized from its stored dimensions.
     */
    private int pxOneMaxWandH;// 单张图最大允许宽高
    /**
     * Set in setList so that three cells and two gaps fill the width, e.g. (900 - 2 * 9) / 3 = 294
     * px for a 900 px width with 9 px padding.
     */
    private int pxMoreWandH = 0;// 多张图的宽高
    // 根据imageView的数量初始化不同的模版
    // 当只有一张图片的时候使用
    private LinearLayout.LayoutParams onePicPara;
    // 有多张图片且，位于第一列的时候
    private LinearLayout.LayoutParams moreParaColumnFirst;
    // 有多张图片且，不位于第一列的时候
    private LinearLayout.LayoutParams morePara;
    // 每行的布局
    private LinearLayout.LayoutParams rowPara;
    /**
     * initView resets this to 2 or 3 before any cell is created, and createImageView uses it to
     * find first-column cells.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示最大数

    /**
     * Builds one thumbnail for imagesList[position]. Multi-image cells take the shared square
     * params. A single photo is first sized from its stored w and h, then set to a square a third
     * of the screen wide, and resized to the bitmap's aspect once a non-GIF bitmap arrives.
     */
    private ImageView createImageView(final int position, boolean isMultiImage) {
        final PhotoInfo mImageInfo = imagesList.get(position);

        ImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A cell whose index is a multiple of the row count starts a row and gets no left
            // margin; the rest get pxImagePadding on the left. For example, with 3 per row,
            // indexes 0 and 3 start rows.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ?
                    moreParaColumnFirst : morePara);
            imageView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            /* 单个图片*/
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMaxHeight(100);
            final int imageWidth = mImageInfo.w;
            final int imageHeight = mImageInfo.h;
            // Without stored dimensions the photo falls back to the shared wrap-content params.
            if (imageWidth == 0 || imageHeight == 0) {
                imageView.setLayoutParams(onePicPara);
            } else {
                int newW, newH;
                newW = imageWidth;
                newH = imageHeight;
                // Height-to-width ratio, kept when the width is clamped: a 400x300 photo with a
                // 180 px cap becomes 180x135, and a width below pxMoreWandH is raised to it the
                // same way.
                float sh = (float) newH / (float) newW;

                if (newW > pxOneMaxWandH) {
                    newW = pxOneMaxWandH;
                    newH = (int) (newW * sh);
                } else if (newW < pxMoreWandH) {
                    newW = pxMoreWandH;
                    newH = (int) (newW * sh);
                }
                imageView.setLayoutParams(new LinearLayout.LayoutParams(newW, newH));
            }
        }
        // The view id comes from the URL's hash, so two photos with the same URL share an id.
        imageView.setId(mImageInfo.url.hashCode());
        imageView.setOnClickListener(new PositionClickListener(position));
        if (!isMultiImage) {
            int screenWidth = DensityUtils2.getScreenWidth(getContext());
            int screenHeight = DensityUtils2.getScreenHeight(getContext());
            // In the single-photo case these params replace the dimensions chosen above with a
            // square a third of the screen wide, which shows a gray placeholder until the image
            // loads.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = screenWidth / 3;
            String widthText = "走这里" + params.width;
            params.height = screenWidth / 3;
            String heightText = "走这里" + params.height;

            imageView.setImageResource(R.color.dialog_gray);
            String contentLitterUrl = ImageLoader.getThumbnailUrl(mImageInfo.url);
            if (mImageInfo.url.contains(".gif")) {
                ImageLoader.loadGif(getContext(), contentLitterUrl, imageView);
            } else {
                ImageLoader.loadBitmap(getContext(), contentLitterUrl, new ImageLoader.BitmapCallback() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        int b_width = bitmap.getWidth();
                        int b_height = bitmap.getHeight();
                        int width = screenWidth * 1 / 2;
                        int height = screenHeight * 1/ 3;
                        String maxWidthText = "走这里" + width;
                        String maxHeightText = "走这里" + height;
                        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        lParams.gravity = Gravity.START;
                        // Portrait or square bitmaps take a third of the screen height and scale
                        // their width; landscape bitmaps take half the screen width and scale
                        // their height. On a 1080x1920 screen a 300x600 bitmap gets 320x640 and a
                        // 600x300 bitmap gets 540x270.
                        if (b_height >= b_width){
                            lParams.height = height;
                            lParams.width = height * b_width / b_height;
                            String firstText = "走这里" + lParams.height;
                            String secondText = "走这里" + lParams.width;
                        }else {
                            lParams.width = width;
                            lParams.height = width * b_height / b_width;
                            String firstText = "走这里" + lParams.width;
                            String secondText = "走这里" + lParams.height;
                        }
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        } else {
            String contentLitterUrl = ImageLoader.getThumbnailUrl(mImageInfo.url);
            if (mImageInfo.url.contains(".gif")) {
                ImageLoader.loadGif(getContext(), contentLitterUrl, imageView);
            } else {
                // Multi-image cells load the thumbnail URL with Glide, center-cropped into the
                // square cell.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop();
                RequestBuilder<Drawable> builder = Glide.with(getContext()) .load(contentLitterUrl);
                builder.apply(options);
                builder.into(imageView);
            }
        }
        return imageView;
    }

    /**
     * Fixes the index when the view is created and reads mOnItemClickListener only at click time,
     * so a listener set after setList still receives taps.
     */
    private class PositionClickListener implements OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
    private ItemClickListener mOnItemClickListener;



    /**
     * 根据imageView的数量初始化不同的模版
     */
    private void initImageLayoutParams() {
        // Must run after pxMoreWandH is set, because the square params take its value when they
        // are created; setList calls this only when MAX_WIDTH is positive.
        onePicPara = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        moreParaColumnFirst = new LayoutParams(
                pxMoreWandH, pxMoreWandH);

        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);

        rowPara = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Removing the children first makes a repeated setList call replace the grid instead of
        // appending to it.
        this.removeAllViews();
        if (MAX_WIDTH == 0) {// 通过view树动态计算出每个item的最大宽度
            // The empty child gives the layout something to measure; onMeasure then fills
            // MAX_WIDTH and calls setList again to build the real thumbnails.
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {// 如果只有一张图片时
            addView(createImageView(0, false));
        } else {// 大于一张图片时
            final int allCount = imagesList.size();
            if (allCount == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            int perRowCount = MAX_PER_ROW_COUNT;
            // Ceiling division: 5 photos at 3 per row give 5 / 3 + 1 = 2 rows, and 4 photos at 2
            // per row give 2 rows.
            final int rowCount = allCount / perRowCount + (allCount % perRowCount > 0 ? 1 : 0);
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                // Rows after the first get top padding as the vertical gap.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                int columnCount = perRowCount;
                int lastRowCount;
                // The last row holds the remainder, or a full row when the count divides evenly: 5
                // photos leave 2 in the last row, 6 leave 3.
                if (allCount % perRowCount == 0) {
                    lastRowCount = perRowCount;
                } else {
                    lastRowCount = allCount % perRowCount;
                }
                if (rowCursor == rowCount - 1) {
                    columnCount = lastRowCount;
                }
                addView(rowLayout);
                // Index of the row's first photo; with 3 per row, rowCursor 1 starts at photo 3.
                final int rowOffset = rowCursor * perRowCount;
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    /**
     * Returns the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED, so an unconstrained
     * pass leaves MAX_WIDTH at 0 and the next pass tries again.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                result = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                result = widthSize;
                break;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only until a width is captured, so the grid is rebuilt from here at most once, and
        // later size changes keep the first width.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 这里是图片的显示
     *
     * 设置图片
     */
    public void setList(List<PhotoInfo> lists) throws IllegalArgumentException {
        // A null list is rejected with IllegalArgumentException; an empty list leaves no
        // thumbnails.
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        // Before the first measure no sizes or params are computed; initView then stops at its
        // placeholder branch, so the params are not needed yet.
        if (MAX_WIDTH > 0) {
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 1 / 5;
            initImageLayoutParams();
        }
        initView();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
