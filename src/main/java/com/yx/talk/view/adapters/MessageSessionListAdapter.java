/*
 * Binds session rows with the messages_sessionlist_item layout through BaseQuickAdapter; convert
 * sets nothing, so rows show the layout as inflated.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.sugar.MessageEntivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.MessageSessionHolder;

public class MessageSessionListAdapter extends BaseQuickAdapter<MessageEntivity, MessageSessionHolder> {
    public MessageSessionListAdapter() {
        super(R.layout.messages_sessionlist_item);
    }

    @Override
    protected void convert(MessageSessionHolder helper, MessageEntivity item) {

    }
}
