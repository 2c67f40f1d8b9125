/*
 * Lists group level options, each with a name, a duration-and-fee line and an action button whose
 * colour, label and click handler depend on the current level and a mode flag. Call setThisLevel
 * and setType before binding. Each bind compares the row's level with thisLevel: rows above the
 * current level offer an upgrade, and the row equal to it offers renewal only when type is 1.
 * Lower rows are greyed. A click on an enabled button reports the row's level to the listener as
 * an int.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.GroupLevelBean;
import com.bytedance.gromore.R;

import java.util.ArrayList;
import java.util.List;

public class GroupLevelAdapter extends RecyclerView.Adapter<GroupLevelAdapter.LevelViewHolder> {
    private static final String TAG = "SendCircleActivity";
    private OnLevelClickListener onClickListener;
    private List<GroupLevelBean> datas;
    /**
     * Holds the current level as a string, and "0" enables upgrade on every row. A value outside
     * "0" to "4" leaves the button text set but assigns no colour and attaches no click handler.
     */
    private String thisLevel = "0";
    private Context mContext;
    /**
     * Only the value 1 has an effect: it turns the row matching the current level into a renewal
     * button instead of a greyed one.
     */
    private int type = 0;

    public GroupLevelAdapter(Context context, List<GroupLevelBean> groupEntivities) {
        this.mContext = context;
        // A null list is replaced by an empty one, so binding never indexes into null.
        this.datas = groupEntivities == null ? new ArrayList<>() : groupEntivities;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnclick(OnLevelClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setThisLevel(String level) {
        thisLevel = level;
    }

    public void setType(int types) {
        type = types;
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        final GroupLevelBean bean = datas.get(position);
        // Records whether this row's button gets a click handler. It starts false, so every greyed
        // path leaves the button without a handler from this bind.
        boolean show = false;
        // A level string outside "1" to "4" leaves the name text unchanged, which on a recycled
        // holder is the previous row's label.
        if ("1".equals(bean.getLevel())) {
            holder.levelName.setText("一级群-200人");
        } else if ("2".equals(bean.getLevel())) {
            holder.levelName.setText("二级群-500人");
        } else if ("3".equals(bean.getLevel())) {
            holder.levelName.setText("三级群-1000人");
        } else if ("4".equals(bean.getLevel())) {
            holder.levelName.setText("超级群-2000人");
        }
        holder.upgradeButton.setText("升级");
        // Example: with thisLevel "2" and type 0, the level 1 and 2 rows are greyed, while levels
        // 3 and 4 get the accent colour, keep "升级" and are clickable. With type 1, the level 2 row
        // becomes an accent "续费" button instead.
        if ("0".equals(thisLevel)) {
            holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
            show = true;
        } else if ("1".equals(thisLevel)) {
            if ("1".equals(bean.getLevel())) {
                if (1 == type) {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    holder.upgradeButton.setText("续费");
                    show = true;
                } else {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
                }
            } else {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                show = true;
            }
        } else if ("2".equals(thisLevel)) {
            if ("1".equals(bean.getLevel())) {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
            } else if ("2".equals(bean.getLevel())) {
                if (1 == type) {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    holder.upgradeButton.setText("续费");
                    show = true;
                } else {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
                }
            } else {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                show = true;
            }
        } else if ("3".equals(thisLevel)) {
            if ("1".equals(bean.getLevel())) {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
            } else if ("2".equals(bean.getLevel())) {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
            } else if ("3".equals(bean.getLevel())) {
                if (1 == type) {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    holder.upgradeButton.setText("续费");
                    show = true;
                } else {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
                }
            } else if ("4".equals(bean.getLevel())) {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                show = true;
            }
        } else if ("4".equals(thisLevel)) {
            if (!"4".equals(bean.getLevel())) {
                holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
            } else {
                if (1 == type) {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                    holder.upgradeButton.setText("续费");
                    show = true;
                } else {
                    holder.upgradeButton.setBackgroundColor(mContext.getResources().getColor(com.yx.talk.R.color.color_999999));
                }
            }
        }
        // Treats expire as a count of seconds and shows whole days by integer division, so
        // "2592000" becomes 30. A non-numeric string makes parseInt throw NumberFormatException.
        int seconds = Integer.parseInt(bean.getExpire());
        holder.expireText.setText("期限" + seconds / 86400 + "天" + "  " + bean.getFee() + "元");
        if (show) {
            holder.upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Reports the row's level, parsed from its string, not the adapter
                        // position.
                        onClickListener.onLevelSelected(Integer.parseInt(bean.getLevel()));
                    }
                }
            });
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.yx.talk.R.layout.layout_upgrade_item, parent, false);
        return new LevelViewHolder(view);
    }

    class LevelViewHolder extends RecyclerView.ViewHolder {
        TextView expireText;
        TextView levelName;
        TextView upgradeButton;

        public LevelViewHolder(View itemView) {
            super(itemView);
            ImageView iv_vip = itemView.findViewById(com.yx.talk.R.id.iv_vip);
            upgradeButton = itemView.findViewById(com.yx.talk.R.id.upgrade_btn);
            levelName = itemView.findViewById(com.yx.talk.R.id.level_text);
            expireText = itemView.findViewById(com.yx.talk.R.id.expire_text);
        }
    }

    public interface OnLevelClickListener {
        void onLevelSelected(int level);
    }
}
