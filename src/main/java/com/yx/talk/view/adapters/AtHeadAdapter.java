/*
 * Shows a row of avatar images, one for each image address in the given array. Each image is
 * loaded through ImageLoader into the iv_avatar view of an adapter_ats row.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;

public class AtHeadAdapter extends RecyclerView.Adapter<AtHeadAdapter.AvatarHolder> {
    private static final String TAG = "SendCircleActivity";
    /**
     * The array is held by reference. A null array is allowed and gives an empty list.
     */
    private String[] datas;
    private Context mContext;

    public AtHeadAdapter(Context mContext, String[] datas) {

        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {

        // position is always within the array, because getItemCount reports its length.
        ImageLoader.loadImage(mContext, datas[position], holder.avatar);

    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ats, parent, false);
        return new AvatarHolder(view);
    }

    /**
     * The holder looks up its ImageView once, when the row is created, so binding only needs to
     * load the image.
     */
    class AvatarHolder extends RecyclerView.ViewHolder {
        ImageView avatar;

        public AvatarHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
        }
    }
}
