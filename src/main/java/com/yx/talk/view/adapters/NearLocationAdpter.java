/*
 * Lists address search results, each row showing a title and the province, city, area and snippet
 * joined without separators. At most one row shows the selection mark: the one whose position
 * equals showPosition, which setShowPosition changes with a full rebind. Rows are built as
 * NearLocationHolder, each holding the click listener set when it was created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.NearLocationBean;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.NearLocationHolder;

import java.util.List;

/**
 * 搜索地址
 */
public class NearLocationAdpter extends RecyclerView.Adapter<NearLocationHolder> {


    private Context context;
    private List<NearLocationBean> mPoiInfos;
    private int type = 0;
    /**
     * -1 means no row is marked; any index outside the list also marks none.
     */
    private int showPosition=-1;
    public NearLocationAdpter(Context context) {
        this.context = context;
    }

    public NearLocationAdpter(Context context, List<NearLocationBean> mPoiInfos) {
        this.context = context;
        this.mPoiInfos = mPoiInfos;
    }

    public NearLocationAdpter(Context context, List<NearLocationBean> mPoiInfos, int type) {
        this.context = context;
        this.mPoiInfos = mPoiInfos;
        this.type = type;
    }

    @Override
    public int getItemCount() {

        // A null list, as left by the one-argument constructor, counts as empty.
        return mPoiInfos != null ? mPoiInfos.size() : 0;
    }

    public void refresh(List<NearLocationBean> mPoiInfos) {
        // Keeps the given list itself and rebinds every row; showPosition stays as it was.
        this.mPoiInfos = mPoiInfos;
        notifyDataSetChanged();
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        /**
         * 条目点击回调
         */
        void onItemClick(View view, int itemId);

    }

    public void setItemClickListener(NearLocationAdpter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public void setShowPosition(int po){
        showPosition=po;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(NearLocationHolder holder, final int position) {
        NearLocationBean poiInfo = mPoiInfos.get(position);
        holder.address.setText(poiInfo.getTitle());
        holder.addr.setText(poiInfo.getProvince() + poiInfo.getCity() + poiInfo.getArea() + poiInfo.getSnippet());
        if (showPosition==position){
            holder.select_address.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the mark's space, so rows have the same layout whether marked or
            // not.
            holder.select_address.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public NearLocationHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        // The parent's context replaces the one given to the constructor.
        this.context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_poi_field_search, viewGroup, false);
        // The holder receives the listener set at this moment, so set it before rows are created.
        NearLocationHolder holder = new NearLocationHolder(view, mItemClickListener);
        return holder;
    }

}
