/*
 * Builds four screens of the emoji package UI in code: a package detail page, two grid cell
 * layouts and a single-emoji detail page. Each static method creates a new view tree and gives a
 * fixed integer id to each view a caller needs. It also records each of those ids under a string
 * key in a new HashMap. That map is set as the tag of the returned root, so a caller can read it
 * back with getTag and find child views by name through findViewById. The methods share no state
 * and can be called in any order.
 */
package emoji.layouts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.ui.store.LoadFailedLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmsdk.widget.EmojiGridView;
import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import app.emoji.config.StringsProvider;
import app.emoji.sdk.layouts.DrawableFactory;
import app.common.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static factory methods and keeps no fields, so every call returns new, unshared
 * views.
 */
public class EmojiViewFactory {
    /**
     *  获取详情界面View
     */
    @SuppressLint("NewApi")
    public static View createEmojiDetailView(Context context) {

        // Name-to-id table for this screen. Each key must match the literal a caller looks up, and
        // the table becomes the root's tag at the end.
        Map<String, Integer> layoutRefsMap = new HashMap<String, Integer>();

        // Vertical white root that fills its parent. Its children stack as title bar, hidden error
        // layout, then scroll view.
        LinearLayout lv = new LinearLayout(context);
        LinearLayout.LayoutParams lvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lv.setBackgroundColor(Color.WHITE);
        lv.setOrientation(LinearLayout.VERTICAL);
        lv.setLayoutParams(lvParams);

        /**
         *  顶部活动栏
         */
        View titleView = ListViewFactory.createTitleView(context);
        // Ids in this method share the 0x1A prefix. setId and put must use the same literal, or a
        // lookup by name finds the wrong view or none.
        titleView.setId(0x1A000001);
        layoutRefsMap.put("emojiDetailTitleView", 0x1A000001);
        lv.addView(titleView);


        /**
         *  加载失败布局
         */
        LinearLayout errorLayout = new LoadFailedLayout(context);
        // Starts GONE. Because it is MATCH_PARENT and added before the scroll view, once made
        // visible it takes the height under the title ahead of the content.
        errorLayout.setId(0x1A000002);
        layoutRefsMap.put("emojiDetailFailedlLoadLayout", 0x1A000002);
        LinearLayout.LayoutParams 	layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        errorLayout.setLayoutParams(layoutParams);
        errorLayout.setVisibility(View.GONE);
        lv.addView(errorLayout);

        /**
         *  布局内容
         */
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height lets the column grow past the screen, which gives the ScrollView
        // something to scroll.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        /**
         *   图像
         */
        ImageView imageViewTitle = new ImageView(context);
        // Banner height follows screen width at a ratio of 1.8. On a 1080 px wide screen it is
        // (int)(1080 / 1.8) = 600 px, and the cast drops any fraction. FIT_XY then stretches the
        // image to that box whatever its aspect ratio.
        LinearLayout.LayoutParams 	imageViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (DensityUtil.getScreenWidth(context) / 1.8));
        imageViewTitle.setId(0x1A000003);
        layoutRefsMap.put("emojiDetailImageViewTitle", 0x1A000003);
        imageViewTitle.setScaleType(ScaleType.FIT_XY);
        imageViewTitle.setLayoutParams(imageViewParams);
        contentLayout.addView(imageViewTitle);

        /**
         *  表情包
         */
        RelativeLayout packageLayout = new RelativeLayout(context);
        // Fixed 58 dp row with 14 dp side padding. It holds the title on the left, the type label
        // in the middle and the download button on the right.
        LinearLayout.LayoutParams 	packageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(58));
        packageLayout.setPadding(DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14), 0);
        packageLayout.setLayoutParams(packageLayoutParams);

        /**
         *  表情包标题
         */
        TextView textViewTitle = new TextView(context);
        textViewTitle.setId(0x1A000004);
        layoutRefsMap.put("emojiDetailPackageTitle", 0x1A000004);
        RelativeLayout.LayoutParams 	textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Sizes are in sp, so the text follows the user's font scale. Colours throughout are ARGB
        // ints with a full alpha byte.
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textViewTitle.setTextColor(0xff303030);
        textViewTitle.setLayoutParams(textViewParams);
        packageLayout.addView(textViewTitle);

        /**
         *  表情包类型
         */
        Button packageView = new Button(context);
        packageView.setId(0x1A000005);
        layoutRefsMap.put("emojiDetailPackageType", 0x1A000005);
        RelativeLayout.LayoutParams 	packageViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(24));
        packageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        packageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        packageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        packageView.setTextColor(0xFFACACAC);
        // The type label starts GONE and takes no space until a caller shows it.
        packageView.setVisibility(View.GONE);
        packageView.setLayoutParams(packageViewParams);
        packageLayout.addView(packageView);

        /**
         *  下载按钮
         */
        DownloadButton downloadBtn = new DownloadButton(context);
        downloadBtn.setId(0x1A000006);
        layoutRefsMap.put("emojiDetailButtonDownload", 0x1A000006);
        // The button is a fixed 65 x 35 dp box, pinned to the right edge and centred vertically in
        // the 58 dp row.
        RelativeLayout.LayoutParams 	downloadBtnParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(65), DensityUtil.dp2px(35));
        downloadBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadBtn.setBackgroundDrawable(DrawableFactory.buttonBackground());
        downloadBtn.setGravity(Gravity.CENTER);
        // Zero padding keeps the label from being squeezed inside the small fixed box.
        downloadBtn.setPadding(0, 0, 0, 0);
        downloadBtn.setTextColor(0xff36cab6);
        // The downloading text colour comes from a named resource through ResourceUtil, with
        // opaque white passed as the fallback.
        downloadBtn.setDownloadingTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_downloading", 0xFFFFFFFF));
        downloadBtn.setLayoutParams(downloadBtnParams);
        packageLayout.addView(downloadBtn);

        contentLayout.addView(packageLayout);

        /**
         *  表情包介绍
         */
        TextView textViewIntroduction = new TextView(context);
        LinearLayout.LayoutParams 	introductionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewIntroduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textViewIntroduction.setTextColor(0xffBCBCBC);
        // Adds 5 extra pixels between lines and keeps the line-height multiplier at 1.
        textViewIntroduction.setLineSpacing(5.0f, 1.0f);
        textViewIntroduction.setPadding(DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14), 0);
        textViewIntroduction.setId(0x1A000007);
        layoutRefsMap.put("emojiDetailTextViewIntroduction", 0x1A000007);
        textViewIntroduction.setLayoutParams(introductionParams);
        contentLayout.addView(textViewIntroduction);

        /**
         *  分割线
         */
        RelativeLayout lineLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams 	lineLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 20 dp top margin separates the divider row from the introduction text.
        lineLayoutParams.setMargins(0, DensityUtil.dp2px(20), 0, 0);
        lineLayout.setPadding(DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14), 0);
        lineLayout.setLayoutParams(lineLayoutParams);
        {
            /**
             *  分割线中间文字
             */
            TextView lineText = new TextView(context);
            // The id must be set before the two line views read it through getId, because their
            // LEFT_OF and RIGHT_OF rules anchor on this text.
            lineText.setId(0x1A000008);
            layoutRefsMap.put("emojiDetailTextViewLineMid", 0x1A000008);
            RelativeLayout.LayoutParams 	lineTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            lineText.setTextColor(0xffBCBCBC);
            lineText.setText(StringsProvider.current.longPressPreview);
            lineText.setLayoutParams(lineTextParams);
            lineLayout.addView(lineText);

            TextView lineLeft = new TextView(context);
            // Height 1 is in raw pixels, not dp, so the line stays one pixel thick on every
            // density. MATCH_PARENT width combined with LEFT_OF makes it run from the row's left
            // padding up to the text, less the 10 dp margin.
            RelativeLayout.LayoutParams 	lineLeftParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            lineLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
            lineLeftParams.addRule(RelativeLayout.LEFT_OF, lineText.getId());
            lineLeftParams.setMargins(0, 0, DensityUtil.dp2px(10), 0);
            lineLeft.setBackgroundColor(0xffBCBCBC);
            lineLeft.setLayoutParams(lineLeftParams);
            lineLayout.addView(lineLeft);

            TextView lineRight = new TextView(context);
            RelativeLayout.LayoutParams lineRightParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            lineRightParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Mirrors the left line: it runs from the text's right edge plus 10 dp to the row's
            // right padding, so the label sits centred between two rules.
            lineRightParams.addRule(RelativeLayout.RIGHT_OF, lineText.getId());
            lineRightParams.setMargins(DensityUtil.dp2px(10), 0, 0, 0);
            lineRight.setBackgroundColor(0xffBCBCBC);
            lineRight.setLayoutParams(lineRightParams);
            lineLayout.addView(lineRight);
        }
        contentLayout.addView(lineLayout);

        /**
         *  表情切图
         */
        GridView emojiListView = new EmojiGridView(context);
        // Registered so callers can find the grid and fill it. It gets 14 dp padding on all sides
        // and no vertical scrollbar.
        emojiListView.setId(0x1A000009);
        layoutRefsMap.put("emojiDetailGridview", 0x1A000009);
        LinearLayout.LayoutParams 	emojiListViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emojiListView.setGravity(Gravity.CENTER_HORIZONTAL);
        emojiListView.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(14), DensityUtil.dp2px(14), DensityUtil.dp2px(14));
        emojiListView.setVerticalScrollBarEnabled(false);
        emojiListView.setScrollingCacheEnabled(true);
        emojiListView.setLayoutParams(emojiListViewParams);
        contentLayout.addView(emojiListView);

        /**
         *  表情包版权
         */
        TextView copyrightTextView = new TextView(context);
        // Ids here are hex literals, so 0x1A000010 follows 0x1A000009 in the source but not in
        // value. What matters is that each differs from the others in this tree, since
        // findViewById returns the first match.
        copyrightTextView.setId(0x1A000010);
        layoutRefsMap.put("emojiDetailTextViewCopyright", 0x1A000010);
        copyrightTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        copyrightTextView.setTextColor(0xffBCBCBC);
        copyrightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        copyrightTextView.setText(StringsProvider.current.copyright);
        copyrightTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        copyrightTextView.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(20), DensityUtil.dp2px(10));
        contentLayout.addView(copyrightTextView);

        /**
         *  表情声明
         */
        TextView declarationTextView = new TextView(context);
        declarationTextView.setId(0x1A000011);
        layoutRefsMap.put("emojiDetailTextViewDeclaration", 0x1A000011);
        declarationTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        declarationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        declarationTextView.setText(StringsProvider.current.serviceTerms);
        declarationTextView.setTextColor(0xff000080);
        declarationTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        declarationTextView.setPadding(DensityUtil.dp2px(20), DensityUtil.dp2px(5), DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        contentLayout.addView(declarationTextView);

        // Attached only after every section is in place. The scroll view then goes below the error
        // layout in the root.
        scrollView.addView(contentLayout);
        lv.addView(scrollView);

        // The tag carries the name-to-id table out with the view, and it is the only way this
        // method reports the ids.
        lv.setTag(layoutRefsMap);
        return lv;
    }

    /**
     *  表情Item
     */
    public static View createFaceGridItemView(Context context) {
        // Per-cell table with a single entry, the image id.
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        RelativeLayout layout = new RelativeLayout(context);
        // Grid cell roots take AbsListView.LayoutParams, the params type an AbsListView expects of
        // its children.
        layout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        {
            RelativeLayout layoutItem = new RelativeLayout(context);
            // An 80 dp tall cell with 5 dp padding leaves 70 dp inside, enough for the 65 x 65 dp
            // image. The minimum width matches the image width.
            RelativeLayout.LayoutParams 	rl = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80));
            layoutItem.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5));
            layoutItem.setMinimumWidth(DensityUtil.dp2px(65));
            layoutItem.setLayoutParams(rl);
            {
                /**
                 *  表情图像
                 */
                ImageView image = new ImageView(context);
                RelativeLayout.LayoutParams 	imageRl = new RelativeLayout.LayoutParams(DensityUtil.dp2px(65), DensityUtil.dp2px(65));
                imageRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageRl.addRule(RelativeLayout.CENTER_IN_PARENT);
                // CENTER_CROP fills the square and trims whatever overflows, so an image that is
                // not square loses its edges rather than being letterboxed.
                image.setScaleType(ScaleType.CENTER_CROP);
                // 0x1B000002 here and 0x1B000001 in the emoji cell keep the two cell types' image
                // ids distinct.
                image.setId(0x1B000002);
                mHolder.put("faceGridViewImageView", 0x1B000002);
                image.setLayoutParams(imageRl);

                layoutItem.addView(image);
            }

            layout.addView(layoutItem);
        }

        // Same tag convention as the detail page, so code holding the cell root can find the image
        // by name.
        layout.setTag(mHolder);
        return layout;
    }

    public static View createEmojiGridItemView(Context context) {
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        {
            RelativeLayout layoutItem = new RelativeLayout(context);
            // A 60 dp row minus 5 dp padding top and bottom leaves 50 dp of height. The 40 dp
            // image is bottom-aligned and centred horizontally, so 10 dp stays empty above it.
            RelativeLayout.LayoutParams 	rl = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
            layoutItem.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5));
            layoutItem.setMinimumWidth(DensityUtil.dp2px(65));
            layoutItem.setLayoutParams(rl);
            {
                /**
                 *  表情图像
                 */
                ImageView image = new ImageView(context);
                RelativeLayout.LayoutParams 	imageRl = new RelativeLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40));
                imageRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                image.setScaleType(ScaleType.CENTER_CROP);
                image.setId(0x1B000001);
                // Same map-in-tag contract as the face cell, under its own key.
                mHolder.put("emojiGridViewImageView", 0x1B000001);
                image.setLayoutParams(imageRl);

                layoutItem.addView(image);
            }

            layout.addView(layoutItem);
        }

        layout.setTag(mHolder);
        return layout;
    }

    /**
     * 表情切图详情界面
     */
    @SuppressLint("NewApi")
    public static View createSingleEmojiDetailView(Context mContext) {

        // Table for the single-emoji page. Most of its ids use the 0x1D prefix; the progress bar
        // uses 0x13000003.
        Map<String, Integer> mHolder = new HashMap<String, Integer>();

        // Vertical white root with the title bar on top, then a relative layout that fills the
        // rest.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);

        {

            View titleView = ListViewFactory.createTitleView(mContext);
            // The title view built by ListViewFactory gets this page's own id, so this page's key
            // finds it.
            titleView.setId(0x1D000001);
            mHolder.put("singleEmojiDetailRootTitleView", 0x1D000001);
            layout.addView(titleView);

            /**
             *  根布局
             */
            RelativeLayout rootLayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The 14 dp side padding applies to both the bottom panels and the preview area above
            // them.
            rootLayout.setPadding(DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14), 0);
            rootLayout.setLayoutParams(rootLayoutParams);
            {

                RelativeLayout layoutContent = new RelativeLayout(mContext);
                // This container gets a generated id, not a fixed one, because only the preview
                // area's ABOVE rule refers to it. View.generateViewId needs API level 17, and the
                // NewApi lint check is suppressed on this method.
                layoutContent.setId(View.generateViewId());
                RelativeLayout.LayoutParams layoutContentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Pinned to the bottom with wrapped height, so its children decide how much height
                // it takes from the preview above.
                layoutContentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutContent.setLayoutParams(layoutContentParams);

                /**
                 * 底部布局
                 */
                RelativeLayout viewLayout2 = new RelativeLayout(mContext);
                {

                    // Package info panel. It holds the info row, the new-emoji badge and the
                    // divider.
                    viewLayout2.setId(0x1D000002);
                    mHolder.put("singleEmojiDetailButtomPackageInfo", 0x1D000002);
                    RelativeLayout.LayoutParams viewLayout2Params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    viewLayout2.setLayoutParams(viewLayout2Params);
                    // Starts GONE, while the error panel added below starts visible. Switching
                    // between them is left to callers through the two ids.
                    viewLayout2.setVisibility(View.GONE);
                    layoutContent.addView(viewLayout2);


                    RelativeLayout viewLayout = new RelativeLayout(mContext);
                    viewLayout.setId(0x1D000003);
                    mHolder.put("singleEmojiDetailButtomLayout", 0x1D000003);
                    RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // 10 dp padding above and below the row. The row is aligned to the panel's
                    // bottom so the divider can sit above it.
                    viewLayout.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
                    viewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    viewLayout.setLayoutParams(viewLayoutParams);


                    ProgressBar progressbar = new ProgressBar(mContext);
                    // The spinner is 25 dp plus 20 dp margins on each side, and the image beside
                    // it is 55 dp plus 5 dp margins on each side. Each therefore needs 65 dp of
                    // height, and the row's wrapped height follows from that plus its padding.
                    RelativeLayout.LayoutParams progressbarLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(25), DensityUtil.dp2px(25));
                    progressbarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    progressbar.setId(0x13000003);
                    mHolder.put("singleEmojiDetailProgressView", 0x13000003);
                    progressbarLayoutParams.setMargins(0, DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20));
                    progressbar.setLayoutParams(progressbarLayoutParams);
                    viewLayout.addView(progressbar);

                    ImageView image = new ImageView(mContext);
                    image.setId(0x1D000004);
                    mHolder.put("singleEmojiDetailPackageImageView", 0x1D000004);
                    // Package icon, 55 dp square, on the left and centred vertically. The text
                    // column anchors to its right edge.
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(55), DensityUtil.dp2px(55));
                    imageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    imageLayoutParams.setMargins(0, DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5));
                    image.setLayoutParams(imageLayoutParams);
                    viewLayout.addView(image);

                    DownloadButton downloadBtn = new DownloadButton(mContext);
                    downloadBtn.setId(0x1D000005);
                    mHolder.put("singleEmojiDetailButtonDownload", 0x1D000005);
                    // The same 65 x 35 dp right-aligned button as on the package detail page, here
                    // with 14 sp text.
                    RelativeLayout.LayoutParams downloadBtnParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(65), DensityUtil.dp2px(35));
                    downloadBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    downloadBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    downloadBtn.setBackgroundDrawable(DrawableFactory.buttonBackground());
                    downloadBtn.setGravity(Gravity.CENTER);
                    downloadBtn.setPadding(0, 0, 0, 0);
                    downloadBtn.setTextColor(0xff36cab6);
                    downloadBtn.setDownloadingTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_downloading", 0xFFFFFFFF));
                    downloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    downloadBtn.setLayoutParams(downloadBtnParams);
                    viewLayout.addView(downloadBtn);


                    LinearLayout linearLayout = new LinearLayout(mContext);
                    RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The params object is handed to the view before its rules are added. The
                    // rules still apply because the view keeps this same object and nothing has
                    // been laid out yet.
                    linearLayout.setLayoutParams(linearLayoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // These two rules confine the text column to the space between the icon and
                    // the button, so long text is cut by ellipsis instead of running under the
                    // button.
                    linearLayoutParams.addRule(RelativeLayout.RIGHT_OF, image.getId());
                    linearLayoutParams.addRule(RelativeLayout.LEFT_OF, downloadBtn.getId());
                    linearLayoutParams.setMargins(0, 0, DensityUtil.dp2px(2), 0);
                    {

                        TextView textViewTitle = new TextView(mContext);
                        RelativeLayout.LayoutParams textViewTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        textViewTitle.setTextColor(0xff303030);
                        // Single line with an END ellipsis, so a long package name ends in an
                        // ellipsis instead of wrapping.
                        textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
                        textViewTitle.setId(0x1D000006);
                        mHolder.put("singleEmojiDetailTextViewName", 0x1D000006);
                        textViewTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        textViewTitle.setGravity(Gravity.LEFT);
                        textViewTitle.setSingleLine(true);
                        textViewTitle.setLayoutParams(textViewTitleParams);
                        linearLayout.addView(textViewTitle);

                        TextView textView = new TextView(mContext);
                        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setTextColor(0xffBCBCBC);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setId(0x1D000013);
                        mHolder.put("singleEmojiDetailTextViewInfo", 0x1D000013);
                        textViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        // Shows up to two lines of description, then ends with an ellipsis.
                        textView.setMaxLines(2);
                        textView.setGravity(Gravity.LEFT);
                        textView.setLayoutParams(textViewParams);
                        linearLayout.addView(textView);



                        viewLayout.addView(linearLayout);

                    }

                    // Divider above the info row. Its height of 2 is raw pixels, and its ABOVE
                    // rule needs viewLayout's id, which was set earlier.
                    TextView textView = new TextView(mContext);
                    textView.setId(0x1D000007);
                    mHolder.put("singleEmojiDetailSpliteLine", 0x1D000007);
                    RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
                    textViewParams.addRule(RelativeLayout.ABOVE, viewLayout.getId());
                    textView.setBackgroundColor(0xffBCBCBC);
                    textView.setLayoutParams(textViewParams);

                    ImageView promptImageView = new ImageView(mContext);
                    promptImageView.setId(0x1D000008);
                    mHolder.put("singleEmojiDetailNewEmojiPrompt", 0x1D000008);
                    RelativeLayout.LayoutParams promptImageViewParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(40));
                    // Sits just under the divider, at the top edge of the info row. It stays GONE
                    // until a caller shows it.
                    promptImageViewParams.addRule(RelativeLayout.BELOW, textView.getId());
                    promptImageView.setLayoutParams(promptImageViewParams);
                    promptImageView.bringToFront();
                    promptImageView.setVisibility(View.GONE);
                    promptImageView.setImageDrawable(DrawableFactory.fromAsset("bqmm_new3x.png", mContext));

                    // RelativeLayout draws later children over earlier ones, so the badge, added
                    // after the row, is drawn on top of it.
                    viewLayout2.addView(viewLayout);
                    viewLayout2.addView(promptImageView);
                    viewLayout2.addView(textView);

                }

                {
                    //error layout
                    RelativeLayout viewLayoutError = new RelativeLayout(mContext);
                    // Error panel, 82 dp tall and bottom-aligned in the same container as the
                    // package panel. Its visibility is not set, so it starts visible.
                    viewLayoutError.setId(0x1D000009);
                    mHolder.put("singleEmojiDetailButtomErrorLayout", 0x1D000009);
                    RelativeLayout.LayoutParams viewLayoutErrorParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,DensityUtil.dp2px(82));
                    viewLayoutErrorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    viewLayoutError.setLayoutParams(viewLayoutErrorParams);
                    viewLayoutError.setBackgroundColor(0xbcbcbc);
                    layoutContent.addView(viewLayoutError);

                    TextView lineError = new TextView(mContext);
                    {
                        RelativeLayout.LayoutParams viewLayoutErrorLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
                        viewLayoutErrorLineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, viewLayoutError.getId());
                        lineError.setBackgroundColor(0xffBCBCBC);
                        lineError.setLayoutParams(viewLayoutErrorLineParams);
                        viewLayoutError.addView(lineError);
                    }

                    LinearLayout lvError = new LinearLayout(mContext);
                    {
                        lvError.setId(0x1D000010);
                        mHolder.put("singleEmojiDetailButtomErrorLayoutLinearLayout", 0x1D000010);
                        RelativeLayout.LayoutParams lvErrorParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        lvError.setOrientation(LinearLayout.HORIZONTAL);
                        // The icon-and-message row is centred as a whole inside the panel, and its
                        // own content is centred too.
                        lvError.setGravity(Gravity.CENTER);
                        lvErrorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        lvError.setLayoutParams(lvErrorParams);
                        viewLayoutError.addView(lvError);
                    }


                    // image icon
                    {
                        ImageView imageViewAdd = new ImageView(mContext);
                        LinearLayout.LayoutParams 	imageViewAddParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        imageViewAddParams.gravity = Gravity.CENTER;
                        imageViewAdd.setScaleType(ScaleType.CENTER_CROP);
                        imageViewAdd.setLayoutParams(imageViewAddParams);
                        // The error icon is set as a background from an asset. With WRAP_CONTENT
                        // the view therefore takes its size from that drawable.
                        imageViewAdd.setBackgroundDrawable(DrawableFactory.fromAsset("bqmm_emoji_detail_error.png", mContext));
                        lvError.addView(imageViewAdd);
                    }

                    //text
                    {
                        TextView tvAddTip = new TextView(mContext);
                        LinearLayout.LayoutParams 	tvAddTipParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        tvAddTipParams.gravity = Gravity.CENTER_VERTICAL;
                        tvAddTip.setGravity(Gravity.CENTER);
                        tvAddTipParams.setMargins(DensityUtil.dp2px(5), 0, 0, 0);
                        tvAddTip.setLayoutParams(tvAddTipParams);
                        tvAddTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        // The message text and colour each come from a named resource. They fall
                        // back to the string from StringsProvider and to grey.
                        tvAddTip.setText(ResourceUtil.getString("bqmm_failed_get_package_text", StringsProvider.current.packInfoFailed));
                        tvAddTip.setTextColor(ResourceUtil.getColor("bqmm_failed_get_package_text_color", 0xffBCBCBC));
                        lvError.addView(tvAddTip);
                    }
                }

                rootLayout.addView(layoutContent);

                // 表情预览
                {

                    RelativeLayout viewLayoutContent = new RelativeLayout(mContext);
                    RelativeLayout.LayoutParams viewLayoutContentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    // Fills the height left above the bottom container by anchoring to its
                    // generated id, so the preview does not overlap the panels.
                    viewLayoutContentParams.addRule(RelativeLayout.ABOVE, layoutContent.getId());
                    viewLayoutContent.setLayoutParams(viewLayoutContentParams);

                    {
                        // The BQMMMessageText is placed as a TextView, wrapped and centred in the
                        // preview area. Callers reach it through its key.
                        TextView textViewWindow = new BQMMMessageText(mContext);
                        textViewWindow.setId(0x1D000011);
                        mHolder.put("singleEmojiDetailGifMovieView", 0x1D000011);
                        RelativeLayout.LayoutParams textViewWindowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        textViewWindowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textViewWindow.setLayoutParams(textViewWindowParams);

                        viewLayoutContent.addView(textViewWindow);
                    }

                    rootLayout.addView(viewLayoutContent);
                }
            }

            layout.addView(rootLayout);

        }

        // As in the other builders, the root's tag is the only route to this page's id table.
        layout.setTag(mHolder);
        return layout;
    }
}
