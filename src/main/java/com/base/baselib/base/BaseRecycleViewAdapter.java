package com.base.baselib.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of rows, {@code datas}, that subclasses count and bind.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List datas = new ArrayList();

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
