/*
 * A category browser over a tree of ReliableCategoryLocalBean loaded by ReliableCategoryLoader,
 * shown in four linked RecyclerViews: top level in a one-row grid, second and third levels in
 * lists, fourth level in a three-column grid. selectPArr holds the selected index at the first
 * three levels. Each click clears the old select flags, sets the new ones, resets deeper indexes
 * to 0 and refills every lower adapter. Tapping a fourth-level item opens ReliableUserListActivity
 * with that item's id.
 */
package com.yx.talk.view.activitys.reliable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.ReliableCategoryLoader;
import com.yx.talk.view.adapters.ReliableTypeLeftAdapter;
import com.yx.talk.view.adapters.ReliableTypeOneAdapter;
import com.yx.talk.view.adapters.ReliableTypeRightAdapter;

import java.util.List;

/**
 * 描述： 可靠平台 分类Activity
 */
public class ReliableCategoryActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.one_rv)
    RecyclerView oneRv;
    @BindView(R.id.two_rv)
    RecyclerView twoRv;
    @BindView(R.id.three_rv)
    RecyclerView threeRv;
    @BindView(R.id.four_rv)
    RecyclerView fourRv;

    private ReliableTypeOneAdapter oneAdapter;
    private ReliableTypeLeftAdapter twoAdapter;
    private ReliableTypeLeftAdapter threeAdapter;
    private ReliableTypeRightAdapter fourAdapter;
    private List<ReliableCategoryLocalBean> categoryLocalBeans;
    /**
     * Selected index at the top, second and third levels. A deeper index is reset to 0 whenever a
     * level above it changes.
     */
    private int[] selectPArr = {0, 0, 0, 0};
    /**
     * The starting top-level index comes from the "type" extra and defaults to 0. It must be below
     * categoryLocalBeans.size(), or selectMainCategory throws.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("全部分类");
        type = getIntent().getIntExtra("type", 0);
        categoryLocalBeans = ReliableCategoryLoader.loadReliableCategories(this);
        // There is one column per top-level category, so they all sit in a single row. Example: 5
        // categories give span count 5. An empty list gives span 0, which GridLayoutManager
        // rejects.
        oneRv.setLayoutManager(new GridLayoutManager(this, categoryLocalBeans.size()));
        twoRv.setLayoutManager(new LinearLayoutManager(this));
        threeRv.setLayoutManager(new LinearLayoutManager(this));
        fourRv.setLayoutManager(new GridLayoutManager(this, 3));
        oneAdapter = new ReliableTypeOneAdapter();
        twoAdapter = new ReliableTypeLeftAdapter();
        threeAdapter = new ReliableTypeLeftAdapter();
        fourAdapter = new ReliableTypeRightAdapter();
        oneRv.setAdapter(oneAdapter);
        twoRv.setAdapter(twoAdapter);
        threeRv.setAdapter(threeAdapter);
        fourRv.setAdapter(fourAdapter);
        // Levels one to three are first filled from index 0. Every level down to the third must
        // have at least one child, because the code reads get(0) or the stored index without
        // checking.
        oneAdapter.addData(categoryLocalBeans);
        twoAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren());
        threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());
        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectMainCategory(position);
            }
        });
        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Old flags are cleared through the previous indexes before selectPArr changes.
                // The new third-level default is child 0, so the tapped second-level item must
                // have children.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).setSelect(true);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(position).getChildren().get(0).setSelect(true);
                selectPArr[1] = position;
                selectPArr[2] = 0;
                // Each adapter's own list is cleared in place and refilled rather than replaced.
                threeAdapter.getData().clear();
                threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());
                twoAdapter.notifyDataSetChanged();
                threeAdapter.notifyDataSetChanged();
                // The fourth level follows the new third-level default, which is child 0.
                fourAdapter.getData().clear();
                fourAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
                fourAdapter.notifyDataSetChanged();
            }
        });
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A third-level tap changes only levels three and four; levels one and two stay as
                // they are.
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
                categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(position).setSelect(true);
                selectPArr[2] = position;
                fourAdapter.getData().clear();
                fourAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
                threeAdapter.notifyDataSetChanged();
                fourAdapter.notifyDataSetChanged();
            }
        });
        fourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tree is walked with the three stored indexes plus the tapped position, and
                // the numeric id is turned into a String for the "id" extra.
                ReliableCategoryLocalBean fourBean = categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren().get(position);
                Intent intent = new Intent(ReliableCategoryActivity.this, ReliableUserListActivity.class);
                intent.putExtra("id", "" + fourBean.getId());
                startActivity(intent);
            }
        });
        // At this point selectPArr is all zeros. Example: type 2 clears the flags under index 0,
        // selects top item 2 with its first child and grandchild, and leaves selectPArr at
        // {2,0,0,0}.
        selectMainCategory(type);
    }

    /**
     * 选择主分类
     */
    private void selectMainCategory(int position) {
        // Flags are cleared through the old indexes before they are overwritten. When the same
        // position is chosen again, each flag is cleared and then set again, so the item stays
        // selected.
        categoryLocalBeans.get(selectPArr[0]).setSelect(false);
        categoryLocalBeans.get(position).setSelect(true);
        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).setSelect(false);
        categoryLocalBeans.get(position).getChildren().get(0).setSelect(true);
        categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).setSelect(false);
        categoryLocalBeans.get(position).getChildren().get(0).getChildren().get(0).setSelect(true);
        selectPArr[0] = position;
        selectPArr[1] = 0;
        selectPArr[2] = 0;
        // Levels two, three and four are rebuilt from the first child at each level of the new
        // selection.
        twoAdapter.getData().clear();
        twoAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren());
        threeAdapter.getData().clear();
        threeAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren());
        // oneAdapter keeps the same data and is redrawn only so the changed select flags show.
        oneAdapter.notifyDataSetChanged();
        twoAdapter.notifyDataSetChanged();
        threeAdapter.notifyDataSetChanged();
        fourAdapter.getData().clear();
        fourAdapter.addData(categoryLocalBeans.get(selectPArr[0]).getChildren().get(selectPArr[1]).getChildren().get(selectPArr[2]).getChildren());
        fourAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.pre_tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button only closes this screen.
            case R.id.pre_tv_back:
                finishActivity();
                break;
        }
    }
}
