/*
 * Base for MVP fragments. onCreateView inflates the subclass's layout, binds its views with
 * ButterKnife and only then calls init, so views are ready before init runs. The view binding is
 * released in onDestroyView, and the presenter is detached later in onDestroy. bindAutoDispose
 * gives converters that dispose at ON_DESTROY, and the loading and toast helpers forward to shared
 * utilities.
 */
package com.base.baselib.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.ToastUtils2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of the video pages: inflates setLayoutId(), binds it, then calls init(), where the
 * subclass creates and attaches mPresenter.
 */
public abstract class BaseMvpVideoFragment<T extends BasePresenter> extends Fragment implements BaseView {
    protected T mPresenter;
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding must come before init, since init may touch bound views. The Unbinder is kept so
        // onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public <R> AutoDisposeConverter<R> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public void ToastUtils(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            // Unbinding drops the view references when the view is torn down, even though the
            // fragment itself may live on.
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mPresenter stays null if init never created it, hence the check.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
