/*
 * Top-anchored dialog with a two-page pager that cannot be swiped: page 0 lists saved common
 * phrases (CommonFragment) and page 1 lists auto-reply entries (ReplyFragment). The two header
 * labels act both as page switches and as "add" buttons. switchToCurrent rewrites their text for
 * the current page, and the click listener compares that text to choose between changing page and
 * opening an editor dialog. Tapping a phrase, or confirming one in CommonDialog, sends it to
 * destId through ChatMessageSender, dismisses the dialog and reports the text through
 * MsgSendCallback. setIsGroup must be called before the view is bound, because bindView reads
 * isGroup.
 */
package com.yx.talk.view.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.base.BaseTopDialog;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.widgets.view.NoScrollViewPager;
import com.yx.talk.R;
import com.yx.talk.view.adapters.FragmentAdapter;
import com.yx.talk.view.fragments.CommonFragment;
import com.yx.talk.view.fragments.ReplyFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ChatPopupDialog extends BaseTopDialog implements CommonFragment.ItemClickListener {

    private Context mContext;

    /**
     * Receiver of every message sent from here; isGroup decides whether it is treated as a group
     * or a friend.
     */
    private int destId;

    /**
     * List order fixes the pager positions: index 0 holds the phrases and index 1 the auto
     * replies, matching the cases in PageChangeListener.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonFragment fragment;
    private ReplyFragment fragment1;
    public NoScrollViewPager iv_viewpager;
    private FragmentAdapter mAdapter;
    public TextView tv_add;
    public TextView btn_setting;
    public TextView txt_title;

    /**
     * When true, messages go out as group messages and the auto-reply label and divider are
     * hidden, so page 1 cannot be reached.
     */
    private boolean isGroup = false;

    private CommonDialog mDemoPopup;
    private ReplyDialog mPopup;

    private ChatMessageSender mConversationUtils;
    private MsgSendCallback msgSendCallback;
    private ViewGroup linear_setting;

    public ChatPopupDialog(Context context, int destId) {
        mContext = context;
        this.destId = destId;
    }

    /**
     * offsetY, scaleX and isBackgroundDark are not declared here, so they are inherited from
     * BaseTopDialog and are set before the view is bound.
     */
    public ChatPopupDialog(Context context, int destId, int offsetY) {
        mContext = context;
        this.destId = destId;
        this.offsetY = offsetY;
    }

    public ChatPopupDialog(Context context, int destId, int offsetY, boolean isBackgroundDark) {
        mContext = context;
        this.destId = destId;
        this.offsetY = offsetY;
        this.isBackgroundDark = isBackgroundDark;
    }

    public ChatPopupDialog(Context context, int destId, int offsetY, int scaleX, boolean isBackgroundDark) {
        mContext = context;
        this.destId = destId;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.isBackgroundDark = isBackgroundDark;
    }

    /**
     * Builds both fragments anew on every call. The adapter is recreated only when none exists or
     * the pager holds a different one. The method ends on page 0.
     */
    private void setadapter() {
        mFragments.clear();
        fragment = new CommonFragment(destId);
        fragment.setListener(this::onItemClick);
        fragment1 = new ReplyFragment();
        mFragments.add(fragment);
        mFragments.add(fragment1);
        if (mAdapter == null || iv_viewpager.getAdapter() != mAdapter) {
            mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            iv_viewpager.setAdapter(mAdapter);
        }
        // With swiping off, the page changes only through setCurrentItem calls made by the header
        // labels.
        iv_viewpager.setNoScroll(true);
        iv_viewpager.setCurrentItem(0);
        iv_viewpager.addOnPageChangeListener(new PageChangeListener());
        // Sets the page-0 labels directly instead of waiting for the page listener to report the
        // page.
        switchToCurrent(R.id.tv_add);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the labels matched to the page: position 0 uses the phrase labels and position
            // 1 the auto-reply labels. Other positions change nothing.
            switch (position) {
                case 0:
                    switchToCurrent(R.id.tv_add);
                    break;
                case 1:
                    switchToCurrent(R.id.btn_setting);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The label for the current page becomes its "add" action, and the other label shows the name
     * of the other page. These exact strings are what the click listener compares against, so a
     * change to either side must be made on both.
     */
    private void switchToCurrent(int currentId) {
        switch (currentId) {
            case R.id.tv_add:
                tv_add.setText("新增常用语");
                btn_setting.setText("自动回复");
                txt_title.setText("常用语");
                break;
            case R.id.btn_setting:
                btn_setting.setText("新增自动回复");
                tv_add.setText("常用语");
                txt_title.setText("自动回复");
                break;
        }
    }

    @Override
    public void bindView(View v) {
        // Both editor dialogs take the same offsetY and scaleX as this dialog and are created
        // here, so they exist only after the view is bound.
        mDemoPopup = new CommonDialog(offsetY, scaleX);
        mPopup = new ReplyDialog(offsetY, scaleX);
        iv_viewpager = (NoScrollViewPager) v.findViewById(R.id.iv_viewpager);
        tv_add =  v.findViewById(R.id.tv_add);
        btn_setting =  v.findViewById(R.id.btn_setting);
        txt_title =  v.findViewById(R.id.txt_title);
        linear_setting =  v.findViewById(R.id.linear_setting);
        tv_add.setOnClickListener(listener);
        btn_setting.setOnClickListener(listener);
        // Sending needs the context and is available only after bindView has run.
        mConversationUtils = new ChatMessageSender(mContext);
        setadapter();
        btn_setting.setVisibility(isGroup ? View.GONE : View.VISIBLE);
        v.findViewById(R.id.view_line).setVisibility(isGroup ? View.GONE : View.VISIBLE);
        mDemoPopup.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onCancel(String txt) {
                new CommonEntity(txt).save();
                fragment.updataData();
            }

            @Override
            public void onComplete(String txt) {
                // Confirm sends the text, saves it as a phrase, reloads the list and dismisses.
                // The callback runs after dismiss with the same text.
                MessageContent msg = new MessageContent();
                msg.setMsgString(txt);
                // The same message type value, 34, is passed on both the group and the friend
                // path.
                if (isGroup)
                    mConversationUtils.sendGroupMessage(msg, 34, destId);
                else
                    mConversationUtils.sendFriendMessageWithFlag(msg, 34, destId);
                new CommonEntity(txt).save();
                fragment.updataData();
                dismiss();
                if (msgSendCallback!=null){
                    msgSendCallback.onMessageSent(txt);
                }

            }
        });

        mPopup.setOnDialogClickListener(new ReplyDialog.OnDialogClickListener() {

            @Override
            public void onSave(String keyWord, String reply) {
                // Stores the keyword and reply pair and reloads the auto-reply page.
                new ReplyEntity(keyWord, reply).save();
                fragment1.updataData();
            }
        });

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: on page 0, tv_add shows the add label, so a click opens CommonDialog with
            // the cancel and confirm captions. On page 1, tv_add shows the page name, so a click
            // only returns to page 0.
            switch (v.getId()) {
                case R.id.tv_add:
                    if (tv_add.getText().toString().equals("新增常用语")) {
                        mDemoPopup.setCancelButton(getString(R.string.cancle));
                        mDemoPopup.setCompeleteButton(getString(R.string.sure));
                        mDemoPopup.show(getChildFragmentManager());
                    } else
                        iv_viewpager.setCurrentItem(0);

                    break;
                case R.id.btn_setting:
                    // This mirrors the tv_add case: the page-name text moves to page 1, and the
                    // add text opens ReplyDialog.
                    if (btn_setting.getText().toString().equals("自动回复")) {
                        iv_viewpager.setCurrentItem(1);
                    } else
                        mPopup.show(getChildFragmentManager());
                    break;

            }
        }
    };


    @Override
    public int getLayoutRes() {
        return R.layout.layout_chat_popup;
    }

    @Override
    public void onItemClick(int position, String content) {
        MessageContent msg = new MessageContent();
        msg.setMsgString(content);
        if (isGroup) {
            mConversationUtils.sendGroupMessage(msg, 34, destId);
        } else
            mConversationUtils.sendFriendMessageWithFlag(msg, 34, destId);
        this.dismiss();
        if (msgSendCallback!=null){
            msgSendCallback.onMessageSent(content);
        }
    }

    /**
     * Returns this so it can be chained right after a constructor.
     */
    public ChatPopupDialog setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
        return this;
    }

    /**
     * Called after a phrase has been sent and the dialog dismissed, with the text that was sent.
     */
    public interface MsgSendCallback{
        void onMessageSent(String content);
    }

    public void setMsgSendCallback(MsgSendCallback callback) {
        this.msgSendCallback = callback;
    }
}
