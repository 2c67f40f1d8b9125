/*
 * Shows a bottom popup with a text field and a submit button. Submitting hands the trimmed comment
 * to a listener, hides the keyboard and closes the popup.
 */
package com.yx.talk.view.dialogs;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;

import com.base.baselib.utils.ToastUtils2;

public class ReliableAddCommentDialog extends BottomPopupView {
    private OnCommentAddListener onAddCommentListener;

    public ReliableAddCommentDialog(@NonNull Context context, OnCommentAddListener onAddCommentListener) {
        super(context);
        this.onAddCommentListener = onAddCommentListener;
    }

    private void initView() {
        final EditText input = findViewById(R.id.et_comment);
        TextView commit = findViewById(R.id.tv_commit);
        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty; it only shows a toast asking for content,
                // and the popup stays open.
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    ToastUtils2.show("请输入内容");
                } else {
                    // With a null listener the text is discarded, but the keyboard is still hidden
                    // and the popup still closes.
                    if (onAddCommentListener != null)
                        onAddCommentListener.onCommentAdded(input.getText().toString().trim());
                    // Casts the context to Activity, so the popup must be created with an Activity
                    // context.
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((Activity) getContext());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up only after super.onCreate() has run for the layout given by
        // getImplLayoutId.
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reliable_add_comment;
    }

    public interface OnCommentAddListener {
        void onCommentAdded(String content);
    }
}
