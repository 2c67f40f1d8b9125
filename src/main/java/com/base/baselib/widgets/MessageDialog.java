package com.base.baselib.widgets;

import android.content.Context;

/**
 * A notice in the alert layout: title, text and one closing button.
 */
public class MessageDialog extends AlertDialogBuilder {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog init() {
        buildAlertView();
        return this;
    }

    public MessageDialog setContent(String content) {
        setMessage(content);
        return this;
    }
}
