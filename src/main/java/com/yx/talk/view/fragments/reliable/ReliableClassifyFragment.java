/*
 * Two-pane category browser. The left list holds top-level categories fetched from the server, and
 * the right four-column grid holds the sub-types of the selected one. initView sets up both
 * adapters and the tap listener, then calls getReliableCategory. On success, that method marks the
 * first category selected and loads its types through getReliableTypeList. A tap on the left moves
 * the selection flag and requests that category's types. Both requests go through RxSchedulers,
 * are disposed at ON_DESTROY, and show the API error message as a toast.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableClassifyLeftAdapter;
import com.yx.talk.view.adapters.ReliableClassifyListAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ReliableClassifyFragment extends BaseFragment {

    @BindView(R.id.rv_reliable_classify_left)
    RecyclerView rv_reliable_classify_left;

    @BindView(R.id.rv_reliable_classify_right)
    RecyclerView rv_reliable_classify_right;

    private ReliableClassifyLeftAdapter reliableClassifyLeftAdapter;
    private ReliableClassifyListAdapter reliableClassifyListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_classify;
    }

    @Override
    protected void initView(View view) {
        rv_reliable_classify_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        reliableClassifyLeftAdapter = new ReliableClassifyLeftAdapter();
        rv_reliable_classify_left.setAdapter(reliableClassifyLeftAdapter);

        rv_reliable_classify_right.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        reliableClassifyListAdapter = new ReliableClassifyListAdapter();
        rv_reliable_classify_right.setAdapter(reliableClassifyListAdapter);

        // Selection lives only in each item's select flag; no selected index is stored in the
        // fragment.
        reliableClassifyLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the flag on the tapped position and clears it everywhere else, so one item
                // stays marked; tapping position 2 of four items gives false, false, true, false.
                for (int i = 0; i < reliableClassifyLeftAdapter.getData().size(); i++) {
                    reliableClassifyLeftAdapter.getData().get(i).setSelect(position == i);
                }
                // The flags are changed in place on the data objects, so the whole list is redrawn
                // to show the new selection.
                reliableClassifyLeftAdapter.notifyDataSetChanged();
                // The id is turned into a String by appending "" because getReliableTypeList takes
                // the id as text.
                getReliableTypeList(reliableClassifyLeftAdapter.getItem(position).getId() + "");
            }
        });
        getReliableCategory();

    }

    /**
     * 获取预约主列表
     */
    private void getReliableCategory() {
        // The subscription is bound to ON_DESTROY, so after the fragment is destroyed the
        // callbacks no longer touch its adapters.
        YunxinService.getInstance().getReliableCategoryList()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableClassifyFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> categoryBeans) {
                        // The old categories are dropped before the check, so a null or empty
                        // result leaves no categories and sends no type request.
                        reliableClassifyLeftAdapter.getData().clear();
                        if (categoryBeans != null && !categoryBeans.isEmpty()) {
                            //默认选中第一个分类
                            categoryBeans.get(0).setSelect(true);
                            reliableClassifyLeftAdapter.addData(categoryBeans);
                            //获取第一个分类的类型列表
                            getReliableTypeList(categoryBeans.get(0).getId() + "");
                        }
                    }
                });
    }

    /**
     * 获取预约类型列表
     */
    private void getReliableTypeList(String id) {
        // Each call fills the whole right grid with the types of one category id, the first one at
        // startup or the tapped one later.
        YunxinService.getInstance().getReliableCategoryListById(id)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableClassifyFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> categoryBeans) {
                        // setNewData replaces the grid's list outright, so the previous category's
                        // types are not kept.
                        reliableClassifyListAdapter.setNewData(categoryBeans);
                    }
                });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
