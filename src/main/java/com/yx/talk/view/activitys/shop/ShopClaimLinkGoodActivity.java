/*
 * Lets the user search goods and link one chosen good to an adopted recommendation. The ids come
 * from the launching intent. A list query runs on start and on each non-blank keyboard search, and
 * each result replaces the adapter's data. The confirm button sends the first selected good's id
 * with adoptId, and the screen closes once the server answers with a non-null reply.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopGoodLinkBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodLinkAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import com.yx.talk.R;

/**
 * 申请关联商品
 */
public class ShopClaimLinkGoodActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_link_good)
    RecyclerView rv_link_good;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private ShopGoodLinkAdapter shopGoodLinkAdapter;

    /**
     * Read once from the intent extras with the same names. Any missing extra stays null.
     */
    private String recommendId,adoptId,recommendNo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_claim_link_good;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recommendId = getIntent().getStringExtra("recommendId");
        recommendNo = getIntent().getStringExtra("recommendNo");
        adoptId = getIntent().getStringExtra("adoptId");

        rv_link_good.setLayoutManager(new LinearLayoutManager(this));
        shopGoodLinkAdapter = new ShopGoodLinkAdapter();
        rv_link_good.setAdapter(shopGoodLinkAdapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Blank or whitespace-only text shows a toast
                // instead of querying. Returning false still lets the editor's default handling
                // run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                        ToastUtils2.showToast("请输入搜索内容");
                    }else{
                        getShopLinkGood();
                    }
                }
                return false;
            }
        });

        // The first load runs with whatever the field holds at this point, trimmed.
        getShopLinkGood();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getShopLinkGood(){
        // The keyword is trimmed to match the blank check above. The result is dropped once the
        // activity reaches ON_DESTROY.
        YunxinService.getInstance().getShopLinkGood(recommendId,recommendNo,et_search.getText().toString().trim())
                .compose(RxSchedulers.<List<ShopGoodLinkBean>>applySchedulers())
                .as(AutoDispose.<List<ShopGoodLinkBean>>autoDisposable(AndroidLifecycleScopeProvider.from(ShopClaimLinkGoodActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopGoodLinkBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopGoodLinkBean> entivity) {
                        // The old rows are cleared before the new ones are added, so each query
                        // replaces the list instead of appending to it.
                        shopGoodLinkAdapter.getData().clear();
                        shopGoodLinkAdapter.addData(entivity);
                    }
                });
    }

    private void linkShopGood(){
        // Only the first selected row counts. With no row selected, id keeps its initial value and
        // the request is still sent.
        String  id = "";
        for (int i = 0; i < shopGoodLinkAdapter.getData().size(); i++) {
            if(shopGoodLinkAdapter.getData().get(i).isSelect()){
                id = shopGoodLinkAdapter.getData().get(i).getId()+"";
                break;
            }
        }
        YunxinService.getInstance().linkShopGood(adoptId,id)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        // On a non-null reply the server's info text is shown and the screen
                        // closes. On an API error the message is shown and the screen stays open.
                        if(entivity!=null){
                            ToastUtils2.showToast(entivity.getInfo());
                            finishActivity();
                        }
                    }
                });
    }

    @OnClick(value = {R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon closes the screen without linking. Confirm starts the link request.
            case R.id.iv_back:
                //返回
                finishActivity();
                break;
            case R.id.tv_confirm:
                linkShopGood();
                break;
            default:
                break;
        }
    }
}
