/*
 * Shows the child categories of one category in a three-column grid and lets the user toggle them.
 * getInstance stores the parent id in the arguments; initView builds the adapter, reads the id and
 * starts the request, whose result replaces the adapter's items. Each tap flips an item's
 * selection and posts that item on the default EventBus, so subscribers elsewhere learn of the
 * change.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableTypeRightAdapter;

import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ReliableCategorySelectFragment extends BaseFragment {
    ReliableTypeRightAdapter rightAdapter;
    @BindView(R.id.rv_category_select)
    RecyclerView rv_category_select;
    /**
     * Overwritten from the "id" argument in initView before the request is made.
     */
    private String categoryId = "";

    public static Fragment getInstance(String id) {
        Fragment fragment = new ReliableCategorySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getReliableCategoryById() {
        // Results arrive through RxSchedulers.ioMain, and the subscription is disposed at
        // ON_DESTROY so no callback runs after the fragment is destroyed.
        YunxinService.getInstance().getReliableCategoryListById(categoryId)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AbsAPICallback<List<ReliableCategoryBean>>() {

                    @Override
                    protected void onResultError(ApiException throwable) {
                        ToastUtils2.show(throwable.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> reliableCategoryBeans) {
                        // A null list keeps the current items, while an empty list clears them.
                        if (reliableCategoryBeans != null) {
                            rightAdapter.getData().clear();
                            for (ReliableCategoryBean bean : reliableCategoryBeans) {
                                // Each bean is copied into a local bean with its id turned into
                                // text, so id 7 becomes "7".
                                rightAdapter.addData(new ReliableCategoryLocalBean(bean.getId() + "", bean.getName(), bean.getImage()));
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_category_select;
    }

    @Override
    protected void initView(View view) {
        rv_category_select.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter has to exist before getReliableCategoryById runs, because onSuccess writes
        // into it.
        rightAdapter = new ReliableTypeRightAdapter();
        rv_category_select.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is a toggle: a second tap on the same item deselects it.
                rightAdapter.getData().get(position).setSelect(!rightAdapter.getData().get(position).isSelect());
                rightAdapter.notifyDataSetChanged();
                // The posted object is the adapter's own item with its flag already flipped, so
                // subscribers see the new state.
                EventBus.getDefault().post(rightAdapter.getData().get(position));
            }
        });
        categoryId = getArguments().getString("id");
        getReliableCategoryById();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFragmentFirstVisible() {
    }
}
