/*
 * Builds the store's list views entirely in code: a title bar with a back mark and a centred
 * title, a package row with a cover, a new marker, a download button and three stacked texts, and
 * a group header. Each method makes its own name-to-id map, gives each part a fixed id and records
 * it under a name, then stores the map as the root's tag. Callers find a part with
 * root.findViewById(map.get(name)), as EmojiSdkTest's view helper does. Ids only need to be unique
 * inside one root, so every row reuses the same ones.
 */
package emoji.layouts;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.DownloadButton;

import app.common.util.DensityUtil;
import app.emoji.sdk.layouts.DrawableFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Views of the emoji store's lists, built in code. Like EmojiViewFactory, each returned view
 * carries in its tag a map from names to the ids of its parts.
 */
public class ListViewFactory {

    /**
     *  顶部标题栏：返回按钮和标题
     */
    public static View createTitleView(Context context) {
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        RelativeLayout layout = new RelativeLayout(context);
        // These are LinearLayout params, so the bar is meant to sit in a LinearLayout; it is 48dp
        // high in pixels, and the back slot below is 48dp wide, which makes the back slot square.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(48)));
        layout.setBackgroundColor(0xfff8f8f8);

        TextView back = new TextView(context);
        back.setId(0x1C000001);
        mHolder.put("titleViewBack", 0x1C000001);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(48), LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        back.setLayoutParams(backParams);
        back.setGravity(Gravity.CENTER);
        back.setText("<");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setTextColor(0xff303030);
        layout.addView(back);

        TextView title = new TextView(context);
        title.setId(0x1C000002);
        mHolder.put("titleViewText", 0x1C000002);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not placed beside the back slot; one line with an
        // end ellipsis keeps a long name on a single row.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(titleParams);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xff303030);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        layout.addView(title);

        // The map must be set as the tag before returning, because it is the only record of which
        // id belongs to which part.
        layout.setTag(mHolder);
        return layout;
    }

    /**
     *  表情包列表项：封面、新标记、名称、介绍、时间、下载按钮
     */
    public static View createPackageItemView(Context context) {
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        RelativeLayout root = new RelativeLayout(context);
        root.setId(0x22000001);
        mHolder.put("listItemRoot", 0x22000001);
        // List rows take AbsListView.LayoutParams because the root is handed to a list; the row is
        // 82dp high with 14dp of side padding.
        root.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(82)));
        root.setPadding(DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14), 0);

        ImageView icon = new ImageView(context);
        icon.setId(0x22000002);
        mHolder.put("listItemImageView", 0x22000002);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(55), DensityUtil.dp2px(55));
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setScaleType(ScaleType.FIT_CENTER);
        icon.setLayoutParams(iconParams);
        root.addView(icon);

        ImageView newIcon = new ImageView(context);
        newIcon.setId(0x22000003);
        mHolder.put("listItemImageViewNewEmoji", 0x22000003);
        RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        // ALIGN_TOP and ALIGN_LEFT on the cover's id put the 20dp marker on the cover's top-left
        // corner; it is added after the cover, so it draws above it, and it starts GONE until a
        // caller shows it.
        newParams.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
        newParams.addRule(RelativeLayout.ALIGN_LEFT, icon.getId());
        newIcon.setLayoutParams(newParams);
        newIcon.setImageDrawable(DrawableFactory.fromAsset("bqmm_new3x.png", context));
        newIcon.setVisibility(View.GONE);
        root.addView(newIcon);

        DownloadButton downloadBtn = new DownloadButton(context);
        // DownloadClickListener finds the button of a row by this id
        downloadBtn.setId(0x22000004);
        mHolder.put("listItemButtonDownload", 0x22000004);
        RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(65), DensityUtil.dp2px(35));
        downloadParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadBtn.setGravity(Gravity.CENTER);
        downloadBtn.setPadding(0, 0, 0, 0);
        downloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        downloadBtn.setLayoutParams(downloadParams);
        root.addView(downloadBtn);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // The text block matches the parent's width but is held between the cover's right edge and
        // the button's left edge; both ids are read here, so setId on the cover and on the button
        // must come before these rules or the rules would point at no view.
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textsParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
        textsParams.addRule(RelativeLayout.LEFT_OF, downloadBtn.getId());
        textsParams.setMargins(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(2), 0);
        texts.setLayoutParams(textsParams);
        root.addView(texts);

        // Only the title is held to one line; introduction and time wrap if they are long, and the
        // three texts stack vertically in the order they are added.
        TextView title = new TextView(context);
        title.setId(0x22000005);
        mHolder.put("listItemTextViewTitle", 0x22000005);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xff303030);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);

        TextView introduction = new TextView(context);
        introduction.setId(0x22000006);
        mHolder.put("listItemTextViewIntroduction", 0x22000006);
        introduction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        introduction.setTextColor(0xffbcbcbc);
        texts.addView(introduction);

        TextView time = new TextView(context);
        time.setId(0x22000007);
        mHolder.put("listItemTextViewTime", 0x22000007);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setTextColor(0xffbcbcbc);
        texts.addView(time);

        root.setTag(mHolder);
        return root;
    }

    /**
     *  表情包分组标题
     */
    public static View createPackageGroupView(Context context) {
        Map<String, Integer> mHolder = new HashMap<String, Integer>();
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setBackgroundColor(0xfff2f2f2);
        TextView title = new TextView(context);
        title.setId(0x23000001);
        // Callers must look the header title up with this key, spelled exactly as written here.
        mHolder.put("groupItmeTextViewTitle", 0x23000001);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xff808080);
        // The outer layout wraps its content, so this padding of 14dp at the sides and 8dp at the
        // top and bottom sets the header's size.
        title.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(8), DensityUtil.dp2px(14), DensityUtil.dp2px(8));
        layout.addView(title);
        layout.setTag(mHolder);
        return layout;
    }
}
