/*
 * Shows a centered dialog for entering a product spec name. On confirm, trimmed text that is not
 * empty goes to the SpecContentListener, then the soft keyboard is hidden and the dialog closes.
 * Empty input only shows a toast, and cancel closes without calling the listener.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;

import com.base.baselib.utils.ToastUtils2;

public class ShopAddSpecDialog extends CenterPopupView {

    public interface SpecContentListener {
        void onSpecInput(String input);
    }

    private SpecContentListener onInputAddContentListener;

    public ShopAddSpecDialog(@NonNull Context context, SpecContentListener onInputAddContentListener) {
        super(context);
        this.onInputAddContentListener = onInputAddContentListener;
    }

    private void initView() {
        TextView confirmTv = findViewById(R.id.tv_dialog_confirm);
        TextView cancelTv = findViewById(R.id.tv_dialog_cancel);
        EditText contentEt = findViewById(R.id.et_add_notice_content);

        confirmTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, whitespace-only input is refused the same way as an empty
                // box.
                String input = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils2.show("请输入");
                    return;
                }
                if (onInputAddContentListener != null) {
                    onInputAddContentListener.onSpecInput(input);
                }
                // The keyboard is hidden before dismissing, while the text box is still attached,
                // so it is not left open over the screen underneath.
                KeyboardUtils.hideSoftInput(contentEt);
                dismiss();
            }
        });

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without reading the box and without hiding the keyboard.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_add_spec;
    }
}
