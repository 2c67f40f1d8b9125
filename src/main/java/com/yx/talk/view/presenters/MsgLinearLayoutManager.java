package com.yx.talk.view.presenters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout manager of the conversation list (MessageFragment).
 */
public class MsgLinearLayoutManager extends LinearLayoutManager {
    public MsgLinearLayoutManager(Context context) {
        super(context);
    }
}
