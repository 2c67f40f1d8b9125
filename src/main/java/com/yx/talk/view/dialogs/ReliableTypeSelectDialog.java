/*
 * Shows a bottom popup for picking up to five categories from a four-level tree loaded in
 * onCreate. Levels one to three each keep a single selection, and the chosen index at each level
 * is stored in selectPArr. Every selection change rewrites the select flags on the shared beans
 * and then refills the lower adapters. Level four is a multi-select grid whose chosen beans
 * collect in selectList, and each change rebuilds the comma-joined id and name strings passed to
 * OnSelectTypeListener on confirm. Leaves whose ids are already in selectIds are disabled, and the
 * limit shrinks by that many.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.yx.talk.R;
import com.yx.talk.util.ReliableCategoryLoader;
import com.yx.talk.view.adapters.ReliableTypeLeftAdapter;
import com.yx.talk.view.adapters.ReliableTypeOneAdapter;
import com.yx.talk.view.adapters.ReliableTypeRightAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReliableTypeSelectDialog extends BottomPopupView {


    private OnSelectTypeListener onSelectTypeListener;

    private TextView tv_select;

    /**
     * Comma-joined ids of the chosen leaves, kept in step with selectList by updateSelectCategory;
     * empty until a leaf is picked.
     */
    private String categoryIds="";
    private String categoryNames="";

    /**
     * Indices of the current node at levels one, two and three. Read before each update so the old
     * node's flag can be cleared first.
     */
    private int[] selectPArr={0,0,0,0};
    /**
     * Chosen level-four beans in selection order; they stay selected when the user moves to
     * another branch, because the flag lives on the bean itself.
     */
    private List<ReliableCategoryLocalBean> selectList=new ArrayList<>();

    private List<ReliableCategoryLocalBean> categoryLocalBeans;

    private ReliableTypeOneAdapter oneAdapter;

    private ReliableTypeLeftAdapter twoAdapter;

    private ReliableTypeLeftAdapter threeAdapter;

    private ReliableTypeRightAdapter fourAdapter;

    /**
     * Number of leaves still selectable. Example: two ids in selectIds give 5 - 2 = 3; five or
     * more leave no room, so every pick is refused.
     */
    private int count=5;
    private List<String> selectIds;

    /**
     * @param selectIds 已选择的id
     */
    public ReliableTypeSelectDialog(@NonNull Context context,List<String> selectIds,OnSelectTypeListener onSelectTypeListener) {
        super(context);
        this.selectIds=selectIds;
        this.onSelectTypeListener = onSelectTypeListener;
        if (selectIds!=null){
            count=5-selectIds.size();
        }
    }


    private void initView() {


        TextView  sureBt=findViewById(R.id.sureBt);
        TextView  cancelBt=findViewById(R.id.cancelBt);

        cancelBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectTypeListener!=null){
                    onSelectTypeListener.onSelect(categoryIds,categoryNames);
                }
                dismiss();
            }
        });

        tv_select=findViewById(R.id.tv_select);

        RecyclerView rvOne=findViewById(R.id.rvOne);
        RecyclerView rvTwo=findViewById(R.id.rvTwo);
        RecyclerView rvThree=findViewById(R.id.rvThree);
        RecyclerView rvFour=findViewById(R.id.rvFour);
        // One grid column per top-level category puts the whole first level in a single row, so
        // the loader must return at least one category.
        rvOne.setLayoutManager(new GridLayoutManager(getContext(), categoryLocalBeans.size()));
        rvTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvThree.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFour.setLayoutManager(new GridLayoutManager(getContext(), 3));

        oneAdapter=new ReliableTypeOneAdapter();
        twoAdapter=new ReliableTypeLeftAdapter();
        threeAdapter=new ReliableTypeLeftAdapter();
        fourAdapter=new ReliableTypeRightAdapter();

        rvOne.setAdapter(oneAdapter);
        rvTwo.setAdapter(twoAdapter);
        rvThree.setAdapter(threeAdapter);
        rvFour.setAdapter(fourAdapter);

        oneAdapter.addData(categoryLocalBeans);
        // The second and third levels start at index 0 of their parents, which assumes each
        // top-level node and its first child have children.
        twoAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren());
        threeAdapter.addData((categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1])).getChildren());


        // With every index at 0, this clears and then re-sets the same nodes, marking the first
        // path selected and filling the leaf grid.
        updateOneView(0);

        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateOneView(position);
            }
        });

        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old and new second-level flags are swapped, then the old third-level flag is
                // cleared using the still-unchanged selectPArr, before the indices are
                // overwritten.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).setSelect(true);
                //更新所有
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                // Every second-level node needs at least one child, because the first child
                // becomes the default third-level choice.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).getChildren().get(0).setSelect(true);
                selectPArr[1]=position;
                selectPArr[2]=0;

                threeAdapter.getData().clear();
                threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());
                twoAdapter.notifyDataSetChanged();
                threeAdapter.notifyDataSetChanged();

                updateFourView();
            }
        });

        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(position).setSelect(true);
                selectPArr[2]=position;
                threeAdapter.notifyDataSetChanged();

                updateFourView();
            }
        });

        fourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The bean is taken from the model, not the adapter, so toggling it here also
                // changes what the grid shows after notify.
                ReliableCategoryLocalBean reliableCategoryLocalBean = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(position);

                if (!reliableCategoryLocalBean.isEnable()){//不可点击
                    return;
                }
                if (reliableCategoryLocalBean.isSelect()){
                    //取消选择
                    selectList.remove(reliableCategoryLocalBean);
                } else {
                    // The limit applies only to new picks; deselecting is always allowed.
                    if (selectList.size()>=count){
                        ToastUtils2.show("最多选择"+count+"项");
                        return;
                    }
                    //选择
                    selectList.add(reliableCategoryLocalBean);
                }
                // Reads only selectList, so calling it before the flag is flipped gives the same
                // text.
                updateSelectCategory();
                reliableCategoryLocalBean.setSelect(!reliableCategoryLocalBean.isSelect());
                fourAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears and refills the leaf grid from the current third-level node. When selectIds is
     * non-empty, each leaf is enabled only if its id is absent from selectIds; enable flags are
     * left untouched when selectIds is null or empty.
     */
    private void updateFourView() {
        fourAdapter.getData().clear();

        List<ReliableCategoryLocalBean> children = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren();

        if (selectIds!=null && selectIds.size()>0){
            for (ReliableCategoryLocalBean reliableCategoryLocalBean : children) {
                reliableCategoryLocalBean.setEnable(!selectIds.contains(reliableCategoryLocalBean.getId()));
            }
        }

        fourAdapter.addData(children);
        fourAdapter.notifyDataSetChanged();
    }

    /**
     * The old path's flags are cleared before selectPArr is overwritten, since those indices
     * locate the old nodes. The new top-level node, its first child and that child's first child
     * are then marked, the indices are reset, and every lower level is reloaded.
     */
    private void updateOneView(int position) {
        categoryLocalBeans.get(selectPArr[0]).setSelect(false);
        categoryLocalBeans.get(position).setSelect(true);

        //更新所有
        (categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1])).setSelect(false);
        categoryLocalBeans.get(position).getChildren().get(0).setSelect(true);

        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
        categoryLocalBeans.get(position).getChildren().get(0).getChildren().get(0).setSelect(true);
        selectPArr[0]=position;
        selectPArr[1]=0;
        selectPArr[2]=0;

        twoAdapter.getData().clear();
        twoAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren());
        threeAdapter.getData().clear();
        threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());



        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        threeAdapter.notifyDataSetChanged();

        updateFourView();
    }

    /**
     * Joins the id and name of each bean in selectList, then strips the trailing comma. Example:
     * ids 7 and 9 with names A and B give "7,9" and "A,B"; an empty list gives two empty strings.
     */
    private void updateSelectCategory() {
        StringBuilder categoryIds=new StringBuilder();
        StringBuilder categoryNames=new StringBuilder();
        for (ReliableCategoryLocalBean bean : selectList) {
            categoryIds.append(bean.getId()+",");

            categoryNames.append(bean.getName()+",");
        }
        if (!TextUtils.isEmpty(categoryNames.toString())){
            categoryNames.deleteCharAt(categoryNames.lastIndexOf(","));
        }
        if (!TextUtils.isEmpty(categoryIds.toString())){
            categoryIds.deleteCharAt(categoryIds.lastIndexOf(","));
        }
        this.categoryIds=categoryIds.toString();
        this.categoryNames=categoryNames.toString();


        tv_select.setText(categoryNames.toString());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The tree must be loaded before initView, because layout setup and the first fill read
        // categoryLocalBeans.
        categoryLocalBeans=ReliableCategoryLoader.loadReliableCategories(getContext());
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_reliable_type;
    }

    public interface OnSelectTypeListener{
        void onSelect(String categoryIds,String categoryNames);
    }

}
