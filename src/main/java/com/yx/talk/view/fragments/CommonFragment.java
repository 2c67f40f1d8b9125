/*
 * Lists saved phrases (CommonEntity rows read through Sugar ORM) in a vertical RecyclerView whose
 * rows open swipe menus for edit and delete. initView prepares the list and a single CommonDialog.
 * Each time the fragment becomes visible, initData reads every row from the database and installs
 * a fresh NormalAdapter. Tapping a row hands its position and text to the static
 * ItemClickListener. Delete and edit write to the database first and then call updataData, so the
 * list is rebuilt from stored rows rather than patched in place.
 */
package com.yx.talk.view.fragments;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.socket.message.ChatMessageSender;
import com.google.gson.Gson;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.CommonDialog;
import com.yx.talk.widgets.widget.RclDividerItemDecoration;

import java.util.List;

/**
 * Describe:常用语
 */
@SuppressLint("ValidFragment")
public class CommonFragment extends BaseFragment {
    @BindView(R.id.layout_recy)
    RecyclerView layoutRecy;

    private int destId;
    private ChatMessageSender mConversationUtils;
    private List<CommonEntity> mList;
    private ItemActionListener mClickListener;
    private NormalAdapter mAdapter;
    /**
     * Static, so a listener set through any instance is seen by every CommonFragment; it may be
     * null, and the row tap checks for that before calling it.
     */
    private static ItemClickListener listener;
    private static ItemLongPressListener longClickListener;
    /**
     * One dialog instance is created in initView and reused by every row's edit button; each tap
     * swaps in that row's listener.
     */
    private CommonDialog mDemoPopup;

    /**
     * The destination id is kept as given; the ValidFragment lint check, suppressed on the class,
     * flags this non-default constructor.
     */
    public CommonFragment(int destId) {
        this.destId = destId;
    }

    /**
     * Replaces the adapter rather than updating the old one, so any rows deleted or added since
     * the last load disappear or appear on the next call.
     */
    private void initData() {
        mList = SugarRecord.listAll(CommonEntity.class);
        mAdapter = new NormalAdapter(mList);
        layoutRecy.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /***
     自定义滑动按钮
     */
    class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        /**
         * The adapter never changes this list itself; changes go through the database and are
         * shown by a new adapter built from a fresh query.
         */
        private List<CommonEntity> entities;

        public NormalAdapter(List<CommonEntity> entities) {
            this.entities = entities;
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            // position is captured at bind time and reused by the click handlers below, so they
            // act on the index the row had when it was bound.
            final CommonEntity entity = entities.get(position);
            holder.title.setText(entity.getContent());

            holder.layoutTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the swipe menu first returns the row to its resting state before the
                    // tap is forwarded.
                    holder.mSwipeMenuLayout.quickClose();
                    if (null != listener) {
                        listener.onItemClick(position, entities.get(position).getContent());
                    }
                }
            });

            holder.txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipeMenuLayout.quickClose();

                    // The target row is found by re-reading all rows, taking the one at this
                    // index, and then querying for every row with that same content; only the
                    // first match is used.
                    List<CommonEntity> list = SugarRecord.find(CommonEntity.class, "content = ?",
                            SugarRecord.listAll(CommonEntity.class).get(position).getContent());
                    // The first match is serialized to JSON and parsed back into a new
                    // CommonEntity, and that copy is the object whose delete is called.
                    String id = new Gson().toJson(list.get(0));
                    CommonEntity commonEntity = new Gson().fromJson(id, CommonEntity.class);
                    commonEntity.delete();
                    updataData();
                }
            });

            // This row's listener is attached to the shared dialog when its edit button is tapped.
            final CommonDialog.OnDialogClickListener dialogListener = new CommonDialog.OnDialogClickListener() {
                @Override
                public void onComplete(String s) {
                    // Same lookup as delete: the text at this index selects the rows with matching
                    // content, and at most the first of them is removed.
                    List<CommonEntity> listEntry = SugarRecord.find(CommonEntity.class, "content = ?",
                            SugarRecord.listAll(CommonEntity.class).get(position).getContent());
                    if (listEntry.size() > 0) {
                        CommonEntity mEntity = listEntry.get(0);
                        mEntity.delete();
                    }
                    // The edited text is saved as a new row instead of updating the old one.
                    // Example: editing "hello" to "hi" deletes the "hello" row and inserts "hi",
                    // so its position after reload follows listAll's ordering.
                    CommonEntity mEntity = new CommonEntity(s);
                    mEntity.save();
                    updataData();
                }

                // Cancelling leaves the database and the list untouched.
                @Override
                public void onCancel(String message) {

                }
            };

            holder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipeMenuLayout.quickClose();
                    // The listener must be set before show so that the completion callback acts on
                    // this row and not on the last row edited; the dialog opens prefilled with the
                    // row's current text.
                    mDemoPopup.setOnDialogClickListener(dialogListener);
                    mDemoPopup.setText(entities.get(position).getContent());
                    mDemoPopup.setCancelButton(getString(R.string.cancle));
                    mDemoPopup.setCompeleteButton(getString(R.string.determine));
                    mDemoPopup.show(getChildFragmentManager());
                }
            });
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            final VH holder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common4, parent, false));

            return holder;
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

        public class VH extends RecyclerView.ViewHolder {
            public final TextView title;
            private LinearLayout layoutTxt;
            private TextView txtDelete;
            private TextView tvEdit;
            private SwipeMenuLayout mSwipeMenuLayout;
            public VH(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.txt_message);
                layoutTxt = (LinearLayout) itemView.findViewById(R.id.layout_txt);
                txtDelete = (TextView) itemView.findViewById(R.id.txt_delete);
                tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);

                // The swipe menu container is looked up under the id swipeRefreshLayout.
                mSwipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeRefreshLayout);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_two;
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutRecy.setLayoutManager(layoutManager);
        // Repeats the vertical orientation already passed to the constructor above.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        layoutRecy.addItemDecoration(new RclDividerItemDecoration(getActivity()));
        mDemoPopup = new CommonDialog();
        mConversationUtils = new ChatMessageSender(getActivity());
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Reloads on every transition to visible, so changes made elsewhere show up when the tab
        // is reopened.
        if (isVisible) {
            initData();
        }
    }

    public void setListener(ItemClickListener l) {
        listener = l;
    }


    /**
     * Public entry point used by the row handlers after each database write; it simply reruns the
     * full reload.
     */
    public void updataData() {
        initData();
    }


    /**
     * Receives the tapped row's adapter position and its phrase text.
     */
    public interface ItemClickListener {
        void onItemClick(int position, String content);
    }

    public interface ItemLongPressListener {

    }

    public interface ItemActionListener {

    }
}
