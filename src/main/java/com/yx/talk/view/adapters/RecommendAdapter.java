/*
 * Shows nearby users with head image, nickname, sex icon, marital-status icon, a rounded distance
 * label and signature. getData replaces the list and redraws. The click listener is passed into
 * each holder when it is created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.RecommendHolder;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendHolder> {

    private Context mContext;
    private List<SameCityEntry.User> mList;
    private OnRecommendClickListener mListener;

    public RecommendAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Acts as a setter despite its name: stores the list and redraws.
     */
    public void getData(List<SameCityEntry.User> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setListener(OnRecommendClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        // Each entry wraps the user data that fills the row.
        SameCityEntry.User.UserBean user = mList.get(position).getUser();
        ImageLoader.loadImage(mContext, user.getHeadUrl(), holder.img_head);
        holder.nick.setText(user.getNickName());
        // Sex "1" gets the boy icon; any other value, null included, gets the girl icon.
        if (TextUtils.equals("1", user.getSex())) {
            holder.img_sex.setImageResource(R.drawable.friend_img_boy);
        } else {
            holder.img_sex.setImageResource(R.drawable.friend_img_girl);
        }
        if (TextUtils.equals("1", user.getMaritalStatus())) {
            holder.ivMaritalStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivMaritalStatus.setVisibility(View.GONE);
        }

        // Distance is parsed as kilometres; a parse failure leaves 0.0, which shows the
        // within-100-metres label.
        double distance = 0.0;
        try {
            distance = Double.parseDouble(user.getDistance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Worked values: 0.05 gives 50 m, under 100, so "within 100 m". 0.5 gives 500 m, so
        // "within 1 km". 2.3 gives (int)2.3 + 1 = 3, so "within 3 km". Exactly 1.0 gives "within 2
        // km".
        if (distance < 1.0) {
            if ((int) (distance * 1000) < 100) {
                holder.distance.setText("100米以内");
            } else {
                holder.distance.setText("1公里以内");
            }
        } else {
            holder.distance.setText(((int) distance + 1) + "公里以内");
        }
        // The signature label is hidden when the sign is null or empty.
        if (!TextUtils.isEmpty(user.getSign())) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(user.getSign());
        } else {
            holder.label.setVisibility(View.GONE);
        }
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.recommend_item, parent, false);
        // setListener must be called before holders are created, since each holder keeps the
        // listener it was given.
        return new RecommendHolder(mView, mListener);
    }

    public interface OnRecommendClickListener {
        void onItemClick(View itemView, int position);
    }
}
