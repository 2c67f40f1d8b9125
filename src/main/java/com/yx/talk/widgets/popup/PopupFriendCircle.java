/*
 * Side action panel for a circle feed, with three tappable rows backed by an ActionItem list that
 * the constructor fills with three default entries. showPopupWindow refreshes the title from the
 * second item and applies three static flags, shared by every instance, that control blur,
 * outside-touch handling and anchoring. Tapping a row closes the panel and reports the item and
 * its index to one ItemClickListener. The panel slides in from the right edge and slides back out
 * the same way.
 */
package com.yx.talk.widgets.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.base.baselib.utils.ViewPivotUtils;
import com.base.baselib.utils.reactive.TimerUtils;
import com.base.baselib.utils.reactive.ValueCallback;
import com.yx.talk.R;
import com.yx.talk.entivity.model.ActionItem;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopupFriendCircle extends BasePopupWindow implements View.OnClickListener {

    /**
     * These static flags are read in showPopupWindow, so setting one affects every instance the
     * next time it is shown.
     */
    public static boolean showAnimated;
    public static boolean anchorToView;
    public static boolean alignLeft;

    /**
     * Indices 0 to 2 match the three layout rows. The defaults are added in the constructor, so
     * items added later with addAction get index 3 or higher, and no row maps to them.
     */
    private ArrayList<ActionItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    TextView titleView;
    TextView countView;
    LinearLayout layoutItem2,layoutItem1,layoutItem0;
    ImageView starImage;

    ValueAnimator x;
    private Context context;

    public PopupFriendCircle(Context context){
        super(context);
        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);
        starImage = (ImageView) findViewById(R.id.iv_star);
        // Putting the pivot at the centre makes any scaling of the star grow from its middle.
        ViewPivotUtils.setPivotByRatio(starImage, 0.5f, 0.5f);
        titleView = (TextView) findViewById(R.id.tv_circle_title);
        countView = (TextView) findViewById(R.id.tv_count);
        layoutItem2 = (LinearLayout) findViewById(R.id.layout_item2);
        layoutItem1 = (LinearLayout) findViewById(R.id.layout_item1);
        layoutItem0 = (LinearLayout) findViewById(R.id.layout_item0);

        // A view keeps only one click listener, so a click binding set on one of these rows
        // afterwards replaces the listener set here.
        layoutItem1.setOnClickListener(this::onClick);
        layoutItem2.setOnClickListener(this::onClick);
        layoutItem0.setOnClickListener(this::onClick);
        addDefaultItems();
    }

    private void addDefaultItems() {
        addAction(new ActionItem(context.getResources().getString(R.string.layout_status_notices)));
        addAction(new ActionItem(context.getResources().getString(R.string.mine_video_album)));
        addAction(new ActionItem(context.getResources().getString(R.string.layout_status_message)));
    }

    public void addAction(ActionItem item) {
        if (item != null) {
            items.add(item);
        }
    }

    /**
     * 获取选项列表
     */
    public ArrayList<ActionItem> getItems() {
        return items;
    }

    /**
     * Shows the like item's current title (like or unlike) in the popup.
     */
    public void updateItems() {
        // Reads index 1, which the constructor's defaults fill. getItems returns this same list,
        // so it must keep at least two entries.
        titleView.setText(items.get(1).mTitle);
    }

    /**
     * Passing true hides row 0 with GONE; passing false shows it again.
     */
    public void setItem0Hidden(boolean isVisiable) {
        if(isVisiable) {
            layoutItem0.setVisibility(View.GONE);
        }else {
            layoutItem0.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Dismissal moves the panel from its place to one parent width to the right in 350 ms with
        // deceleration; the show animation below runs the same path in reverse.
        Animation mShowAnima = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        mShowAnima.setInterpolator(new DecelerateInterpolator());
        mShowAnima.setDuration(350);
        return mShowAnima;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        Animation mExitAnima = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        mExitAnima.setInterpolator(new DecelerateInterpolator());
        mExitAnima.setDuration(350);
        return mExitAnima;
    }

    @Override
    public void showPopupWindow(View contentView) {
        // The title is refreshed on every call, so a changed title on item 1 is shown.
        titleView.setText(items.get(1).mTitle);
        // Settings apply only when not already showing. alignLeft true lets touches outside pass
        // through without closing, while false closes on an outside touch. anchorToView false
        // passes null to linkTo.
        if (!isShowing()) {
            setBlurBackgroundEnable(showAnimated);
            if (alignLeft) {
                setOutSideTouchable(true);
                setOutSideDismiss(false);
            }else {
                setOutSideDismiss(true);
                setOutSideTouchable(false);
            }
            linkTo(anchorToView ? contentView : null);
        } else {
            dismiss();
        }
        super.showPopupWindow(contentView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_friend_circle_list_item);
    }

    @Override
    public void onClick(View v) {
        // The panel is dismissed before the listener is notified. itemClickListener must be set
        // before any row is tapped.
        this.dismiss();
        switch (v.getId()) {
            case R.id.layout_item0:
                itemClickListener.onItemClick(items.get(0),0,v);
                break;
            case R.id.layout_item1:
                itemClickListener.onItemClick(items.get(1),1,v);
                break;
            case R.id.layout_item2:
                itemClickListener.onItemClick(items.get(2),2,v);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.layout_item1)
    void onStarClick() {
        // The animator is built once and reused. When run, it scales the star 1 to 2 to 1 over 400
        // ms, then dismisses the panel 150 ms after it ends.
        if (x == null) {
            x = ValueAnimator.ofFloat(1, 2, 1);
            x.setDuration(400);
            x.setInterpolator(new AccelerateDecelerateInterpolator());
            x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    starImage.setScaleX(currentValue);
                    starImage.setScaleY(currentValue);
                }
            });
            x.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    TimerUtils.scheduleDelayed(150L, new ValueCallback<Long>() {
                        @Override
                        public void onValue(Long value) {
                            PopupFriendCircle.this.dismiss();
                        }
                    });
                }
            });
        }

    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setmItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(ActionItem item, int position, View view);
    }
}
