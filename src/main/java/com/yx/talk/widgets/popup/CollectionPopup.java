/*
 * Shows a two-item popup from R.layout.popup_layout_collection and sends a tap on the delete item
 * or the send-to item to the matching OnCommentPopupClickListener method. After the callback the
 * popup dismisses itself. With no listener set, taps do nothing and the popup stays open.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class CollectionPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Public as well as having a setter, so callers can set it either way; both write the same
     * field.
     */
    public OnCommentPopupClickListener mPopupClickListener;
    public TextView tvDelete = (TextView) findViewById(R.id.delete);
    public TextView tvSendTo = (TextView) findViewById(R.id.sendto);

    public CollectionPopup(Context context) {
        super(context);
        tvSendTo.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        setKeepSize(true);
        setBlurBackgroundEnable(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_layout_collection);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.delete:
                if (null != mPopupClickListener) {
                    mPopupClickListener.onDeleteClick(v);
                    dismiss();
                }
                break;
            case R.id.sendto:
                if (null != mPopupClickListener) {
                    mPopupClickListener.onSendToClick(v);
                    dismiss();
                }
                break;
        }
    }

    public OnCommentPopupClickListener getOnCommentPopupClickListener() {
        return mPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener tv) {
        mPopupClickListener = tv;
    }

    public interface OnCommentPopupClickListener {

        void onDeleteClick(View v);

        void onSendToClick(View v);
    }
}
