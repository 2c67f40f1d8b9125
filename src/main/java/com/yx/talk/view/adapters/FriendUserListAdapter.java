/*
 * Lists friends in swipe-menu rows through BaseQuickAdapter. The type field decides which swipe
 * buttons are shown. Each button closes the swipe menu and forwards the click to the adapter's
 * item-child listener with the data index (layout position minus header count). Each row's left
 * area passes touches through CustomClickUtil: taps and double taps go to an
 * OnMessageItemClickListener, and a long press starts recording on the row's RecordButton, whose
 * finished audio path comes back with the row position. The SectionIndexer methods map a letter to
 * the first entry whose sortLetters start with it.
 */
package com.yx.talk.view.adapters;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CustomClickUtil;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.widgets.view.RecordButton;

import java.util.Locale;

public class FriendUserListAdapter extends BaseQuickAdapter<CountrySortModel, FriendUserListAdapter.FriendViewHolder> implements SectionIndexer {

    /**
     * Every row inflates item_layout_friend_swp, which holds the swipe menu, the tap area and the
     * record button used below.
     */
    public FriendUserListAdapter() {
        super(R.layout.item_layout_friend_swp);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Uses the data index directly and returns the char code of the first sort letter.
        return getData().get(position).sortLetters.charAt(0);
    }

    /**
     * Selects which swipe-menu buttons are shown. For example, type 4 makes the setGone flag true
     * only for text_dis_friend and text_send_messge, while type 0 makes it true for text_add_top,
     * tv_remark and text_no_dis.
     */
    public int type;

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans linearly and upper-cases each first letter with Locale.CHINESE before comparing it
        // to the section code. No match returns 0.
        char firstChar;
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).sortLetters;
            firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return 0;
    }

    /**
     * This listener is stored once on the adapter and copied into each holder at bind time.
     */
    private MessageAdpter.OnMessageItemClickListener mMessageListClickListener;


    /**
     * Holders pick up a new listener only when they are next bound.
     */
    public void setListClickListener(MessageAdpter.OnMessageItemClickListener mMessageListClickListener) {
        this.mMessageListClickListener = mMessageListClickListener;
    }

    @Override
    protected void convert(final FriendViewHolder helper, final CountrySortModel item) {
        helper.getView(R.id.text_result_voice).setVisibility(View.GONE);
        // This is set on every bind because holders are reused and otherwise keep whichever
        // listener they had when last bound.
        helper.setListClickListener(mMessageListClickListener);
        // Only the row at layout position 0 shows layout_dec.
        helper.setGone(R.id.layout_dec, helper.getLayoutPosition() == 0);
        // An isStar value of "1" labels the button "取消星标" (unstar). Anything else labels it "星标"
        // (star).
        helper.setText(R.id.text_add_top, TextUtils.equals("1", item.getIsStar()) ? "取消星标" : "星标");
        // In BaseQuickAdapter, a true flag to setGone shows the view and false sets it GONE.
        helper.setGone(R.id.text_add_top, type == 0);
        helper.setGone(R.id.tv_remark, type == 0);
        helper.setGone(R.id.text_no_dis, type == 0 || type == 1 || type == 2 || type == 3);
        helper.setGone(R.id.text_dis_friend, type == 1 || type == 2 || type == 3 || type == 4);
        helper.setGone(R.id.text_send_messge, type == 4 || type == 5);
        if (!TextUtils.isEmpty(item.getHeadUrl())) {
            if (((String) SpUtils.get(mContext, "overHead", "0")).equals("1")) {
                ImageLoader.loadOverHeadImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.image_head_icon));
            } else {
                ImageLoader.loadHeadImage(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.image_head_icon));
            }
        } else {
            if (((String) SpUtils.get(mContext, "overHead", "0")).equals("1")) {
                helper.setImageResource(R.id.image_head_icon, R.mipmap.default_head5);
            } else {
                helper.setImageResource(R.id.image_head_icon, R.mipmap.default_head4);
            }
        }

        helper.setText(R.id.text_tile, ChatUtils.getFriendDisplayName(item));
        helper.setText(R.id.text_pinyin, item.sortLetters);
        helper.setText(R.id.text_pinyin_right, item.sortLetters);
        helper.getView(R.id.text_line).setVisibility(View.GONE);
        // 非首项时，与上一项首字母相同则隐藏字母标题
        if (helper.getLayoutPosition() > 0) {
            // Rows after the first hide the right-hand description and show only the letter
            // heading.
            helper.getView(R.id.text_decription_right).setVisibility(View.GONE);
            try {
                // The previous item's data index is the layout position minus header count minus
                // 1. For example, with no header, layout position 3 compares against data index 2.
                // An out-of-range index is caught, and the heading visibility is left as it was.
                String sortStrBefore = getData().get(helper.getLayoutPosition() - getHeaderLayoutCount() - 1).sortLetters;
                if (sortStrBefore.equals(item.sortLetters)) {
                    helper.getView(R.id.ll_pinyin_right).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_pinyin_right).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A first row whose sortLetters is "星标朋友" (starred friends) shows the description
            // instead of a letter heading.
            if (TextUtils.equals(item.sortLetters, "星标朋友")) {
                helper.getView(R.id.ll_pinyin_right).setVisibility(View.GONE);
                helper.getView(R.id.text_decription_right).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_pinyin_right).setVisibility(View.VISIBLE);
                helper.getView(R.id.text_decription_right).setVisibility(View.GONE);
            }
        }


        helper.getView(R.id.image_marry_icon).setVisibility(TextUtils.equals("1", item.getMaritalStatus()) ? View.VISIBLE : View.GONE);

        // Each menu button closes the swipe menu first and then reports the data index. An
        // item-child listener must be registered before these buttons are tapped, because it is
        // called directly.
        helper.getView(R.id.text_add_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).quickClose();
                getOnItemChildClickListener().onItemChildClick(FriendUserListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        helper.getView(R.id.text_dis_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).quickClose();
                getOnItemChildClickListener().onItemChildClick(FriendUserListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        helper.getView(R.id.text_send_messge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).quickClose();
                getOnItemChildClickListener().onItemChildClick(FriendUserListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        helper.getView(R.id.text_no_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).quickClose();
                getOnItemChildClickListener().onItemChildClick(FriendUserListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        helper.getView(R.id.tv_remark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuLayout) helper.getView(R.id.swipe_menu_layout)).quickClose();
                getOnItemChildClickListener().onItemChildClick(FriendUserListAdapter.this, v, helper.getLayoutPosition() - getHeaderLayoutCount());
            }
        });



    }


    /**
     * Routes touches on the row's left area through CustomClickUtil for gestures and, once a long
     * press starts recording, through the RecordButton. It reports results to the message-item
     * listener.
     */
    public static class FriendViewHolder extends BaseViewHolder implements CustomClickUtil.CustomGestureDetectorListener, View.OnTouchListener, RecordButton.OnFinishedRecordListener {
        public RecordButton voice_btn;
        private ViewGroup ll_left;
        private MotionEvent downEvent;
        private MessageAdpter.OnMessageItemClickListener mMessageListClickListener;
        private CustomClickUtil customClickUtil;
        private float downY;
        private long downTime;
        /**
         * This one-element flag is true from a long press until ACTION_UP or ACTION_CANCEL. While
         * it is true, each touch event is also forwarded to voice_btn.
         */
        private boolean[] triggerRecording = {false};

        public FriendViewHolder(View itemView) {
            super(itemView);
            ll_left = itemView.findViewById(R.id.ll_left);
            voice_btn = itemView.findViewById(R.id.voice_btn);
            // The gesture helper watches ll_left and calls back into this holder for taps, double
            // taps and long presses.
            customClickUtil = new CustomClickUtil(ll_left, null);
            ll_left.setOnTouchListener(this);
            voice_btn.setOnFinishedRecordListener(this);
            customClickUtil.setCustomGestureDetectorListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mMessageListClickListener) {
                // Passes the current adapter position rather than the bind-time position, so the
                // index matches the data even after items shift.
                mMessageListClickListener.onMessageListClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onDoubleTap(MotionEvent e) {
            if (null != mMessageListClickListener) {
                mMessageListClickListener.onMessageListDoubleClick(getAdapterPosition());
            }
        }

        @Override
        public void onLongPress(View v) {
            if (null != mMessageListClickListener) {
                // A synthetic ACTION_DOWN, built at the original touch x and downY with the
                // current uptime, makes voice_btn start recording while the finger is still down.
                // Later moves and the final up reach it through onTouch. It relies on downEvent
                // having been stored by an earlier ACTION_DOWN.
                triggerRecording[0] = true;
                long downT = SystemClock.uptimeMillis();
                MotionEvent downEvent = MotionEvent.obtain(downT, downT, MotionEvent.ACTION_DOWN, this.downEvent.getX(), downY, 0);
                voice_btn.onTouchEvent(downEvent);
            }
        }

        @Override
        public void noCancel() {

        }

        @Override
        public void onActionDown() {

        }

        @Override
        public void onActionMove() {

        }

        @Override
        public void onActionUp() {

        }

        @Override
        public void readCancel() {

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps a copy of the down event because the system may reuse the original, and
                // onLongPress later reads its x.
                this.downEvent = MotionEvent.obtain(event);
                downY = event.getY();
                downTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL && !triggerRecording[0]) {
                // A cancel before recording starts is still passed to voice_btn. Once recording
                // has started, the forwarding block below handles it.
                voice_btn.onTouchEvent(MotionEvent.obtain(event));
            }
            // Each forwarded event is a fresh copy, so voice_btn gets its own instance.
            if (triggerRecording[0]) {
                voice_btn.onTouchEvent(MotionEvent.obtain(event));
            }
            // The flag resets after forwarding, so the up or cancel that ends a recording still
            // reaches voice_btn.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                triggerRecording[0] = false;
            }
            // Every event also goes to the gesture helper. Returning true keeps ll_left receiving
            // the whole gesture.
            customClickUtil.onTouchEvent(event);
            return true;

        }

        @Override
        public void onFinishedRecord(String audioPath) {
            if (null != mMessageListClickListener) {
                // The recorded audio path is reported together with the row's current adapter
                // position.
                mMessageListClickListener.onFinishedRecord(audioPath, getAdapterPosition());
            }
        }

        public void setListClickListener(MessageAdpter.OnMessageItemClickListener mMessageListClickListener) {
            this.mMessageListClickListener = mMessageListClickListener;
        }
    }

}
