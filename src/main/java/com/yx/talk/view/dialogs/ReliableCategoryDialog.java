/*
 * Shows a drop-down with three linked columns for a three-level category tree; selectPArr holds
 * the chosen index at each level. The array is the caller's own object and is updated in place, so
 * the caller reads the result from it when the callbacks fire. Picking in the first or second
 * column resets the deeper levels to their first entry and reports onCategoryChanged. Picking in
 * the third column records the choice, reports onCategoryConfirmed and closes.
 */
package com.yx.talk.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ReliableCategoryLocalAdapter;

import java.util.List;

public class ReliableCategoryDialog extends PartShadowPopupView {
    private List<ReliableCategoryLocalBean> categoryLocalBeans;
    private ReliableCategoryLocalAdapter oneAdapter, twoAdapter, threeAdapter;
    private int[] selectPArr;
    private OnCategorySelectListener onSelectCategoryListener;

    /**
     * selectPArr must hold three valid indices, one per level, because the click handlers read all
     * three to find the previous selection.
     */
    public ReliableCategoryDialog(@NonNull Context context, List<ReliableCategoryLocalBean> categoryLocalBeans, int[] selectPArr,
                                  OnCategorySelectListener onSelectCategoryListener) {
        super(context);
        this.onSelectCategoryListener = onSelectCategoryListener;
        this.categoryLocalBeans = categoryLocalBeans;
        this.selectPArr = selectPArr;
    }

    private void initView() {
        RecyclerView rvOne = findViewById(R.id.rv_one);
        RecyclerView rvTwo = findViewById(R.id.rv_two);
        RecyclerView rvThree = findViewById(R.id.rv_three);
        rvOne.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTwo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvThree.setLayoutManager(new LinearLayoutManager(getContext()));
        oneAdapter = new ReliableCategoryLocalAdapter();
        twoAdapter = new ReliableCategoryLocalAdapter();
        threeAdapter = new ReliableCategoryLocalAdapter();
        rvOne.setAdapter(oneAdapter);
        rvTwo.setAdapter(twoAdapter);
        rvThree.setAdapter(threeAdapter);
        // The columns show the bean objects themselves, so toggling a bean's select flag changes
        // what the adapter draws after a notify.
        oneAdapter.addData(categoryLocalBeans);
        twoAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren());
        threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());

        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).setSelect(false);
                categoryLocalBeans.get(position).setSelect(true);
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).setSelect(false);
                // Every first-level entry needs at least one child that has at least one child,
                // because the first of each is selected by default.
                categoryLocalBeans.get(position).getChildren().get(0).setSelect(true);
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                categoryLocalBeans.get(position).getChildren().get(0).getChildren().get(0).setSelect(true);
                //更新选中值
                selectPArr[0] = position;
                selectPArr[1] = 0;
                selectPArr[2] = 0;
                // Clearing the backing list and then adding the new children replaces what the
                // dependent columns show.
                twoAdapter.getData().clear();
                twoAdapter.addData(categoryLocalBeans.get(position).getChildren());
                threeAdapter.getData().clear();
                threeAdapter.addData(categoryLocalBeans.get(position).getChildren().get(0).getChildren());
                oneAdapter.notifyDataSetChanged();
                if (onSelectCategoryListener != null)
                    onSelectCategoryListener.onCategoryChanged();
            }
        });

        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).setSelect(true);
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).getChildren().get(0).setSelect(true);
                twoAdapter.notifyDataSetChanged();
                //更新选中值
                selectPArr[1] = position;
                selectPArr[2] = 0;
                threeAdapter.getData().clear();
                threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).getChildren());
                if (onSelectCategoryListener != null)
                    onSelectCategoryListener.onCategoryChanged();
            }
        });

        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //恢复之前的选中状态值
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                // Only the last level changes here; the previous leaf is located with the old
                // selectPArr[2] before it is replaced.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(position).setSelect(true);
                threeAdapter.notifyDataSetChanged();
                //更新选中值
                selectPArr[2] = position;
                //回调
                if (onSelectCategoryListener != null)
                    onSelectCategoryListener.onCategoryConfirmed();
                // The popup closes only on a third-column pick; first- and second-column picks
                // keep it open.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reliable_category;
    }

    public interface OnCategorySelectListener {
        void onCategoryConfirmed();

        void onCategoryChanged();
    }
}
