/*
 * Screen for editing the user's list of service categories, all held in one adapter. On start it
 * loads the saved categories from the server and replaces the adapter data with them. The add
 * button opens a selection dialog whose callback appends beans flagged as added. The submit button
 * sends only the flagged beans as comma-joined ids and names, then closes the screen. Deleting a
 * flagged bean drops it locally; deleting any other bean first asks the server and removes the row
 * only on success.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableUserCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserCategoryAdapter;
import com.yx.talk.view.dialogs.ReliableTypeSelectDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReliableServiceTypeActivity extends BaseActivity {
    //    返回
    @BindView(R.id.f_backV) View backV;
    //        标题
    @BindView(R.id.f_titleTv) TextView titleTv;
    @BindView(R.id.f_rightTv) TextView rightTv;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    @BindView(R.id.tv_add) TextView tv_add;
    private ReliableUserCategoryAdapter adapter;
    /**
     * Upper limit on the number of categories; checked against the adapter size before the
     * selection dialog is opened.
     */
    private int count = 5;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_service_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("修改服务类");
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        rightTv.setVisibility(View.VISIBLE);
        // The title bar's right text doubles as the submit button for newly added categories.
        rightTv.setText("提交");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addUserCategory();
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserCategoryAdapter();
        rv_list.setAdapter(adapter);
        // Only taps on a row's tv_delete child start a deletion; other child views are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    delUserCategory(position);
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit counts saved and newly added rows together; with 5 rows already listed
                // the dialog is not shown and a toast reports the limit.
                if (adapter.getData().size() >= count) {
                    ToastUtils("最多选择" + count + "项");
                } else {
                    showCategoryDialog();
                }
            }
        });
        // Runs after the adapter is attached so the success callback can fill it directly.
        getReliableUserCategory();
    }

    private void showCategoryDialog() {
        // The list stays null when the adapter is empty; otherwise it carries the id of every
        // current row as a string, e.g. ids 3 and 7 give ["3","7"].
        List<String> list = null;
        if (adapter.getData().size() > 0) {
            list = new ArrayList<>();
            for (ReliableUserCategoryBean bean : adapter.getData()) {
                list.add(bean.getId() + "");
            }
        }
        ReliableTypeSelectDialog dialog = new ReliableTypeSelectDialog(this, list, onSelectTypeListener);
        BasePopupView currentPopupView = new XPopup.Builder(this).asCustom(dialog);
        currentPopupView.show();
    }

    //   增加类别
    private void addUserCategory() {
        // sb collects ids and sb2 collects names in the same order, each followed by a comma.
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        for (ReliableUserCategoryBean bean : adapter.getData()) {
            if (bean.isAdd()) {
                sb.append(bean.getId());
                sb.append(",");

                sb2.append(bean.getName());
                sb2.append(",");
            }
        }

        // With no newly added rows there is nothing to send, so the screen closes without a
        // request.
        if (TextUtils.isEmpty(sb)) {
            finishActivity();
            return;
        }

        // Strips the trailing comma from both lists, e.g. "3,7," becomes "3,7" and "A,B," becomes
        // "A,B".
        sb.deleteCharAt(sb.lastIndexOf(","));
        sb2.deleteCharAt(sb2.lastIndexOf(","));
        // AutoDispose ends the subscription at ON_DESTROY, so the callbacks are not delivered to a
        // destroyed activity.
        YunxinService.getInstance().addReliableUserCategory(sb.toString(), sb2.toString())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        finishActivity();
                    }
                });
    }

    private void getReliableUserCategory() {
        YunxinService.getInstance().getReliableUserCategory()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableUserCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableUserCategoryBean> entivity) {
                        // Clearing before adding replaces the list rather than appending to
                        // anything already shown.
                        adapter.getData().clear();
                        adapter.addData(entivity);
                    }
                });
    }

    private void delUserCategory(int position) {
        // A row added in this session exists only in the adapter, so it is removed without a
        // server call.
        if (adapter.getItem(position).isAdd()) {
            adapter.remove(position);
        } else {
            // The bean is captured now because its position may change before the server responds.
            final ReliableUserCategoryBean item = adapter.getItem(position);
            YunxinService.getInstance().delReliableUserCategory(adapter.getItem(position).getId() + "", adapter.getItem(position).getName())
                    .compose(RxSchedulers.applySchedulers())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException ex) {
                            ToastUtils2.show(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity entivity) {
                            ToastUtils2.show(entivity.getInfo());
                            // The row is found again by bean rather than by the old position; if
                            // it is already gone, nothing is removed.
                            int index = adapter.getData().indexOf(item);
                            if (index >= 0) {
                                adapter.remove(index);
                            }
                        }
                    });
        }
    }

    //    选择回调
    private ReliableTypeSelectDialog.OnSelectTypeListener onSelectTypeListener = new ReliableTypeSelectDialog.OnSelectTypeListener() {
        @Override
        public void onSelect(String id, String name) {
            // An empty id string adds nothing.
            if (!TextUtils.isEmpty(id)) {
                // id and name arrive as parallel comma lists, e.g. id "2,5" with name "A,B" adds
                // beans (2,A) and (5,B), both flagged as added.
                String[] strings = id.split(",");
                String[] names = name.split(",");
                for (int i = 0; i < strings.length; i++) {
                    adapter.addData(new ReliableUserCategoryBean(strings[i], names[i], true));
                }
            }
        }
    };
}
