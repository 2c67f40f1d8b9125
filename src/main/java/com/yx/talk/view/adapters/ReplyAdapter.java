/*
 * Shows question and answer entries in swipe-menu rows that have edit and delete buttons. The edit
 * button only closes the menu. Delete also closes the menu and then reports the position to a
 * DeleteListener. The adapter never removes anything itself; the listener's owner can pass a new
 * list to refresh to redraw the rows.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ReplyEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;

import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.VH> {

    private List<ReplyEntity> mDatas;
    private DeleteListener listener;

    public ReplyAdapter(List<ReplyEntity> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {

        // mDatas must not be null, because both the constructor and refresh store the list exactly
        // as given.
        return mDatas.size();
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void refresh(List<ReplyEntity> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DeleteListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.tv_problem.setText("问题："+mDatas.get(position).getProblem());
        holder.tv_answer.setText("回复："+mDatas.get(position).getAnswer());
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mSwipeMenuLayout.quickClose();
            }
        });
        //删除
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mSwipeMenuLayout.quickClose();
                // Without a listener set, delete only closes the menu.
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });

    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false);
        return new VH(v);
    }


    public interface DeleteListener {
        void onDelete(int position);
    }


    /**
     * Holds the row's views, which are looked up once per inflated row rather than on every bind.
     */
    public class VH extends RecyclerView.ViewHolder {


        public final TextView tv_answer;
        public final TextView tv_problem;
        public final SwipeMenuLayout mSwipeMenuLayout;
        public final TextView tv_edit;
        public final TextView txt_delete;

        public VH(View view) {
            super(view);
            tv_answer = view.findViewById(R.id.tv_answer);
            tv_problem = view.findViewById(R.id.tv_problem);
            mSwipeMenuLayout = view.findViewById(R.id.swipeLayout);
            tv_edit = view.findViewById(R.id.tv_edit);
            txt_delete = view.findViewById(R.id.txt_delete);
        }
    }
}
