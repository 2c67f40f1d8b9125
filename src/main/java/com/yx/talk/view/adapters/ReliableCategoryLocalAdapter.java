package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReliableCategoryLocalAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {
    public ReliableCategoryLocalAdapter() {
        super(2131493760);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean contact) {
        // Highlight comes from the bean's isSelect. This adapter never changes it, so the caller
        // must update the beans and refresh.
        TextView view = holder.getView(2131299582);
        view.setText(contact.getName());
        view.setSelected(contact.isSelect());
    }
}
