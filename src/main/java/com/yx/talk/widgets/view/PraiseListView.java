/*
 * Shows who liked a post as the text of one TextView: a small icon followed by user names
 * separated by ", ", each name a colored link. setDatas stores the list and calls
 * notifyDataSetChanged, which rebuilds the whole text. A caller that changes the list in place
 * must call notifyDataSetChanged itself. A tap on a name passes that name's list index to
 * OnItemClickListener, and the link and pressed colors come from the itemColor and
 * itemSelectorColor attributes, with resource colors as defaults.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.utils.highlight.ColorLinkSpan;
import com.base.baselib.utils.highlight.HighlightMovement;
import com.yx.talk.R;

import java.util.List;

/*
点赞显示列表
 */
public class PraiseListView extends AppCompatTextView {
    private List<FeedPraisesEntity> datas;
    private OnItemClickListener onItemClickListener;
    private int itemColor;
    private int itemSelectorColor;

    public PraiseListView(Context context) {
        super(context);
        initAttrs(null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * 初始化属性值
     *
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {
        // The theme is read even when attrs is null, so the code-only constructor still gets the
        // default colors; the array is recycled in finally even if a lookup throws.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView,
                0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.PraiseListView_itemColor, getResources().getColor(R.color.favour_name));
            itemSelectorColor = typedArray.getColor(R.styleable.PraiseListView_itemSelectorColor, getResources().getColor(R.color.favour_bg));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 设置数据
     *
     * @param datas 数据源
     */

    public void setDatas(List<FeedPraisesEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null or empty list sets empty text with no icon.
        if (datas != null && datas.size() > 0) {
            spannableStringBuilder.append(setImageSpan());
            for (int i = 0; i < datas.size(); i++) {
                FeedPraisesEntity praiseDataItem = datas.get(i);
                // A null entry adds no name, but later names keep their own list index, so click
                // positions still match the list.
                if (praiseDataItem == null) {
                    continue;
                }
                spannableStringBuilder.append(setClickableSpan(praiseDataItem.getUserName(), i));
                if (i != datas.size() - 1)
                    spannableStringBuilder.append(", ");
            }
        }
        setText(spannableStringBuilder);
        // A new HighlightMovement with the pressed color is installed on every refresh.
        setMovementMethod(new HighlightMovement(itemSelectorColor));
    }

    /**
     * 设置点赞小图标
     */
    private SpannableString setImageSpan() {
        // Two spaces: the icon replaces only the first one, and the second stays as a gap before
        // the first name.
        SpannableString spanText = new SpannableString("  ");
        Drawable b = BaseApp.getInstance().getApplicationContext().getResources().getDrawable(R.drawable.ic_can_know);
        // The bounds are fixed at 40x40 pixels whatever the density, and the drawable comes from
        // the application context rather than this view's context.
        b.setBounds(0, 0,40, 40);
        CenteredImageSpan span = new CenteredImageSpan(b);
        spanText.setSpan(span, 0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * 设置每一项的点击事件
     *
     * @param item     点击的内容
     * @param position 内容位置
     */
    private SpannableString setClickableSpan(String item, final int position) {
        SpannableString spanableInfo = new SpannableString(item);
        // Each span keeps its own position, and the listener is read at click time, so a listener
        // set after setDatas still works.
        ColorLinkSpan colorLinkSpan = new ColorLinkSpan(itemColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        };
        spanableInfo.setSpan(colorLinkSpan, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public List<FeedPraisesEntity> getDatas() {
        return datas;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
