/*
 * Shows a centred popup from R.layout.dialog_creat_group that opens the soft keyboard for a name
 * field and has cancel and ok buttons. On ok, the trimmed name is checked. An empty name is
 * reported with type 1 and the popup stays open. A name longer than 10 characters gets a toast and
 * no callback. Any other name dismisses the popup and is reported with type 0. Show and dismiss
 * animations are turned off.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class CreatGroupPopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView mCancelButton = (TextView) findViewById(R.id.cancle);
    private TextView mCompeleteButton = (TextView) findViewById(R.id.ok);
    private EditText mInputEdittext = (EditText) findViewById(R.id.edit_creat_name);
    private OnCommentPopupClickListener mOnCommentPopupClickListener;

    public CreatGroupPopup(Context context) {
        super(context);
        setClipChildren(false);
        // Points the base class at the name field so it can open the keyboard for it on show.
        setAutoShowInputMethod(mInputEdittext, true);
        setPopupGravity(Gravity.CENTER);
        bindEvent();
    }

    private void bindEvent() {
        mCancelButton.setOnClickListener(this);
        mCompeleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.ok:
                // Trimmed before any check, so a name of only spaces counts as empty, and "  abc "
                // is reported as "abc".
                String name = mInputEdittext.getText().toString().trim();
                // The empty case calls the listener with type 1 but does not dismiss, so the
                // caller decides whether to close the popup.
                if (null == name || "".equals(name)) {
                    if (null != mOnCommentPopupClickListener) {
                        mOnCommentPopupClickListener.onLikeClick(1,name);
                    }
                }else {
                    // Counts String.length(), i.e. UTF-16 units. A 10-unit name passes and an
                    // 11-unit name only shows the toast; the popup stays open and the listener is
                    // not called.
                    if (name.length() > 10) {
                        ToastUtils.show("名称长度不能大于10");
                        return;
                    }
                    // Here dismiss() runs before the callback, the reverse of the other popups, so
                    // the listener sees a popup that is already closing.
                    dismiss();
                    if (null != mOnCommentPopupClickListener) {
                        mOnCommentPopupClickListener.onLikeClick(0,name);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_creat_group);
    }


    public OnCommentPopupClickListener getOnCommentPopupClickListener() {
        return mOnCommentPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener onCommentPopupClickListener) {
        mOnCommentPopupClickListener = onCommentPopupClickListener;
    }

    public interface OnCommentPopupClickListener {
        /**
         * type is 0 for an accepted name and 1 for an empty one; content is the trimmed text,
         * which is "" when type is 1.
         */
        void onLikeClick(int type,String content);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}
