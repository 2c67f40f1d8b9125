/*
 * Lays out a thread's messages as date-grouped bubbles in a RecyclerView, using one of two layouts
 * chosen by each bean's layout id. When an item is bound, its date is compared with its
 * neighbours' dates. The result picks a bubble background for a lone, first, middle or last item,
 * decides whether the date header shows, and sets the top margin and alignment rules of the line
 * view. Only consecutive items with equal dates form a run, so list order decides the grouping.
 */
package com.yx.talk.sms.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.utils.DateFormatter;
import com.base.baselib.utils.DensityUtils2;
import com.kwad.sdk.R;
import com.yx.talk.entivity.bean.ThreadDetailBean;

import java.util.ArrayList;

public class MyThreadDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list is held by reference, so the caller's changes appear after a notify call.
     */
    private ArrayList<ThreadDetailBean> mDatas;
    /**
     * getItemViewType overwrites this field on every call; bindData reads its own local bean
     * instead.
     */
    ThreadDetailBean threadDetailBean;
    int layoutId;

    public MyThreadDetailAdapter(Context context, ArrayList<ThreadDetailBean> listBeans) {
        this.mContext = context;
        this.mDatas = listBeans;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Items whose layout id is hei_item get type 123 and all others get 456; onCreateViewHolder
     * maps these codes back to the same two layouts.
     */
    @Override
    public int getItemViewType(int position) {
        threadDetailBean = mDatas.get(position);
        layoutId = threadDetailBean.getLayoutId();
        if (layoutId == R.layout.hei_item) {
            return 123;
        } else {
            return 456;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ThreadDetailViewHolder viewHolder = (ThreadDetailViewHolder) holder;
        viewHolder.bindData(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType only ever returns 123 or 456, so one of the two inflate branches always
        // runs.
        View view = null;
        if (i == 123) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hei_item, viewGroup, false);
        } else if (i == 456) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.me_item, viewGroup, false);
        }
        return new ThreadDetailViewHolder(view);
    }

    /**
     * Returns the position itself as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }


    class ThreadDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView contentText;
        private RelativeLayout rlTitle;
        private View vLine;
        private TextView txtDate;
        private TextView txtTime;

        public ThreadDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.content);
            rlTitle = itemView.findViewById(R.id.rl_title);
            vLine = itemView.findViewById(R.id.vLine);
            txtDate = itemView.findViewById(R.id.txt_date);
            txtTime = itemView.findViewById(R.id.tvTime);
        }

        /**
         * Every branch below sets the background, header visibility, line margins and both
         * ALIGN_TOP and ALIGN_BOTTOM rules, so a recycled holder keeps nothing from its previous
         * item. With dates A, A, B, C, C, C the backgrounds are: position 0 top with header, 1
         * bot, 2 first with header, 3 top with header, 4 center, 5 bot.
         */
        public void bindData(int position) {
            ThreadDetailBean threadDetailBean = mDatas.get(position);
            contentText.setText(threadDetailBean.getContent());
            // The existing params object is changed in place and written back at the end. addRule
            // replaces any earlier anchor for the same verb, so each branch's two rules override
            // those from an earlier bind.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vLine.getLayoutParams();
            // The first item always shows the header and gives the line a 15dp top margin, where
            // later items use 0dp. With a single item there is no next neighbour to compare, so it
            // takes the first background.
            if (position == 0) {
                if (mDatas.size() >= 2) {

                    if (!threadDetailBean.getDate().equals(mDatas.get(position + 1).getDate())) {
                        contentText.setBackgroundResource(R.drawable.message_sys_bgfirst);
                        layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 15f), 0, 0);

                    } else {
                        contentText.setBackgroundResource(R.drawable.message_sys_bgtop);
                        layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 15f), 0, 0);

                    }
                } else {
                    contentText.setBackgroundResource(R.drawable.message_sys_bgfirst);
                    layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 15f), 0, 0);

                }
                rlTitle.setVisibility(View.VISIBLE);

                txtDate.setText(DateFormatter.formatDate(threadDetailBean.getDate()));
                txtTime.setText(DateFormatter.formatTime(threadDetailBean.getDate()));
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
            } else {
                // Middle items have both neighbours, so position - 1 and position + 1 are both
                // valid indexes here.
                if (position < mDatas.size() - 1) {
                    // A date equal to the previous item's continues a run, with no header in
                    // either case: center if the next item matches too, bot if the run ends here.
                    if (threadDetailBean.getDate().equals(mDatas.get(position - 1).getDate())) {

                        if (threadDetailBean.getDate().equals(mDatas.get(position + 1).getDate())) {
                            rlTitle.setVisibility(View.GONE);
                            layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 0f), 0, 0);
                            contentText.setBackgroundResource(R.drawable.message_sys_bgcenter);
                            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 2131299797);
                        } else {
                            rlTitle.setVisibility(View.GONE);
                            layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 0f), 0, 0);
                            contentText.setBackgroundResource(R.drawable.message_sys_bgbot);
                            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, 2131299797);
                        }
                    } else {
                        // A date different from the previous item's starts a new run with its own
                        // header: first if the next item differs too, top if the run continues.
                        if (!threadDetailBean.getDate().equals(mDatas.get(position + 1).getDate())) {
                            contentText.setBackgroundResource(R.drawable.message_sys_bgfirst);
                        } else {
                            contentText.setBackgroundResource(R.drawable.message_sys_bgtop);
                        }
                        layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 0f), 0, 0);
                        rlTitle.setVisibility(View.VISIBLE);

                        txtDate.setText(DateFormatter.formatDate(threadDetailBean.getDate()));
                        txtTime.setText(DateFormatter.formatTime(threadDetailBean.getDate()));
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
                    }

                } else {
                    // The last item has only a previous neighbour. A new date makes it a one-item
                    // run with a header; a repeated date makes it the bottom of the run with the
                    // header hidden.
                    if (!threadDetailBean.getDate().equals(mDatas.get(position - 1).getDate())) {
                        contentText.setBackgroundResource(R.drawable.message_sys_bgfirst);
                        rlTitle.setVisibility(View.VISIBLE);
                        txtDate.setText(DateFormatter.formatDate(threadDetailBean.getDate()));
                        txtTime.setText(DateFormatter.formatTime(threadDetailBean.getDate()));
                        layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 0f), 0, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
                    } else {
                        rlTitle.setVisibility(View.GONE);
                        contentText.setBackgroundResource(R.drawable.message_sys_bgbot);

                        txtDate.setText(DateFormatter.formatDate(threadDetailBean.getDate()));
                        txtTime.setText(DateFormatter.formatTime(threadDetailBean.getDate()));
                        layoutParams.setMargins(DensityUtils2.dpToPx(vLine.getContext(), 20f), DensityUtils2.dpToPx(vLine.getContext(), 0f), 0, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2131299797);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, 2131299797);
                    }

                }

            }
            // Writing the params back applies the margin and rule changes to the line view.
            vLine.setLayoutParams(layoutParams);

        }
    }
}
