/*
 * Both entry points, tapping a search result or pressing the add button, open ShopGoodAddActivity
 * with REQUEST_ADD. When that screen returns RESULT_OK with data, the same Intent goes straight
 * back to this screen's caller and this screen closes. Each search replaces the whole list.
 */
package com.yx.talk.view.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopGoodSelectBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodSelectAdapter;

import java.util.List;

/**
 * Picks the good a recommendation is about (ShopRecommendPublishActivity): searches the goods by
 * name; a found good, or a new one, goes through ShopGoodAddActivity for the expected ratio, and
 * its result ("resultItem") is handed back to the caller.
 */
public class ShopGoodSelectActivity extends BaseActivity {

    /**
     * The only request code used here; onActivityResult ignores results for any other code.
     */
    private static final int REQUEST_ADD = 1;

    private EditText searchEt;
    private ShopGoodSelectAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_good_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchEt = findViewById(R.id.et_good_select_search);
        RecyclerView recyclerView = findViewById(R.id.rv_good_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopGoodSelectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(ShopGoodSelectActivity.this, ShopGoodAddActivity.class);
                // The tapped bean travels as extra "item"; the add button opens the same screen
                // without it.
                intent.putExtra("item", adapter.getData().get(position));
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
        findViewById(R.id.tv_good_select_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent even when it is empty.
                search(searchEt.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_good_select_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShopGoodSelectActivity.this, ShopGoodAddActivity.class), REQUEST_ADD);
            }
        });
    }

    private void search(String name) {
        // The name is the only filter given; the other two arguments are passed as empty strings.
        YunxinService.getInstance().searchRecommendGood(name, "", "")
                .subscribe(new ErrorObserver<List<ShopGoodSelectBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopGoodSelectBean> list) {
                        // setNewData replaces the rows, so earlier results do not pile up.
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is passed on. A cancel on the add screen returns here, so
        // another good can be picked.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK && data != null) {
            // The same Intent is returned, so the caller reads "resultItem" exactly as the add
            // screen set it.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
