/*
 * Lists the stored problem-and-answer reply entries from the SugarRecord table and lets each row
 * be edited or deleted from a swipe menu. The list is loaded again from the database each time the
 * fragment becomes visible and after every save or delete, and a new adapter is attached each
 * time. The edit button fills ReplyDialog with the row and records it in mEditing. The dialog's
 * onSave callback removes the old row, saves a new one and reloads the list.
 */
package com.yx.talk.view.fragments;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ReplyDialog;
import com.yx.talk.widgets.widget.RclDividerItemDecoration;

import java.util.List;

public class ReplyFragment extends BaseFragment {


    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    private ReplyListener listener;
    private ReplyAdapter mAdapter;
    private ReplyDialog mPopup;
    private List<ReplyEntity> mList;
    /**
     * Set by a row's edit button and cleared by onSave once the row is deleted. It stays null when
     * a save was not started from the edit button.
     */
    private ReplyEntity mEditing;

    /**
     * Each call reads every row and attaches a new adapter, so adapter positions match the current
     * table order.
     */
    private void initData() {
        mList = SugarRecord.listAll(ReplyEntity.class);
        mAdapter = new ReplyAdapter(mList);
        recyLayout.setAdapter(mAdapter);
    }


    public interface ReplyListener {

    }


    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Loading on every visible change shows rows that were added or removed while the fragment
        // was hidden.
        if (isVisible) {
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_layout;
    }

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyLayout.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyLayout.addItemDecoration(new RclDividerItemDecoration(getActivity()));
        mPopup = new ReplyDialog();
        mPopup.setOnDialogClickListener(new ReplyDialog.OnDialogClickListener() {
            @Override
            public void onSave(String problem,String answer) {
                // 先删除正在编辑的旧记录，再保存新记录
                List<ReplyEntity> find = SugarRecord.find(ReplyEntity.class, "problem = ?", mPopup.getMsg());
                find.toString();
                // The row being edited is removed; without one, only the first row with the
                // matching problem is removed and other rows with the same problem remain.
                if (mEditing != null) {
                    mEditing.delete();
                    mEditing = null;
                } else if (find.size() > 0) {
                    find.get(0).delete();
                }
                // A new row is always saved, even when nothing was deleted, and then the list is
                // read again.
                new ReplyEntity(problem,answer).save();
                updataData();
            }
        });
    }


    /**
     * Public entry point that simply reloads the list from the table.
     */
    public void updataData() {
        initData();
    }


    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.VH> {
        private List<ReplyEntity> items;

        public ReplyAdapter(List<ReplyEntity> items) {

            this.items = items;
        }

        /**
         * The lint warning is suppressed because the click listeners below capture the position
         * from bind time.
         */
        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(VH holder, int position) {

            // Numbering starts at 1, so position 0 shows as "1：" followed by the problem.
            holder.tv_problem.setText((position + 1) + "：" + items.get(position).getProblem());
            holder.tv_answer.setText("回复：" + items.get(position).getAnswer());
            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe menu is closed first. setMsg runs after show, filling the dialog
                    // with this row's problem and answer.
                    holder.mSwipeMenuLayout.quickClose();
                    mPopup.show(getChildFragmentManager());
                    mPopup.setMsg(items.get(position).getProblem(), items.get(position).getAnswer());
                    // Remembered so that the next onSave replaces this row instead of adding a
                    // second one.
                    mEditing = items.get(position);
                }
            });
            holder.txt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipeMenuLayout.quickClose();
                    // The row is found by position in a fresh list.
                    List<ReplyEntity> allSugars = SugarRecord.listAll(ReplyEntity.class);
                    String json = new Gson().toJson(allSugars.get(position));
                    // A separate ReplyEntity is built through a Gson round trip from the fresh
                    // row, and that object is deleted.
                    ReplyEntity replyEntity = new Gson().fromJson(json, ReplyEntity.class);
                    replyEntity.delete();
                    updataData();
                }
            });

        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_layout, parent, false);
            return new VH(itemView);
        }


        @Override
        public int getItemCount() {
            // A null list shows zero rows.
            return items != null ? items.size() : 0;
        }

        /**
         * Holds the row's text views and swipe menu, found once when the row view is created.
         */
        public class VH extends RecyclerView.ViewHolder {
            public final TextView tv_answer;
            public final TextView tv_problem;
            public final SwipeMenuLayout mSwipeMenuLayout;
            public final TextView tv_edit;
            public final TextView txt_delete;

            public VH(View view) {
                super(view);
                tv_answer = (TextView) view.findViewById(R.id.tv_answer);
                tv_problem = (TextView) view.findViewById(R.id.tv_problem);
                mSwipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
                tv_edit = (TextView) view.findViewById(R.id.tv_edit);
                txt_delete = (TextView) view.findViewById(R.id.txt_delete);

            }
        }
    }


}
