/*
 * A base support Fragment. It inflates getLayoutId, binds the views with ButterKnife, registers
 * with EventBus when the subclass has the EventBusRegistered annotation, and then calls initView.
 * It turns the user-visible hint into two callbacks: onFragmentFirstVisible, once per creation,
 * and onFragmentVisibleChange, on each change. At the same points it resumes or pauses Glide
 * requests for the context. The fields rootView, isFirstVisible and isFragmentVisible are shared
 * by onViewCreated, setUserVisibleHint and the destroy callbacks, which reset them. It also has
 * helpers for toasts, soft input, a permission dialog and starting activities with fade
 * transitions.
 */
package com.base.baselib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.baselib.R;
import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.widgets.AlertDialogBuilder;

import com.bumptech.glide.Glide;

import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    private Unbinder unBinder;
    private FragmentActivity mActivity;
    private View rootView;
    /**
     * The most recently inflated layout, passed to initView; initVariable clears it.
     */
    private View view;
    /**
     * Called with true each time the fragment becomes visible while it has a view. It is called
     * with false only on a change from visible to hidden.
     */
    protected abstract void onFragmentVisibleChange(boolean isVisible);

    protected abstract void onFragmentFirstVisible();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);
    //fragment是否可见
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }
    public static void showSoftInputUtil(@NonNull EditText mEtPhone) {
        mEtPhone.setFocusable(true);
        mEtPhone.setFocusableInTouchMode(true);
        mEtPhone.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mEtPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(2, InputMethodManager.SHOW_IMPLICIT);
        inputManager.showSoftInput(mEtPhone, 0);
    }


    /**
     * Only msg is shown; the extra int arguments are not read.
     */
    public void ToastUtils(String msg, int... temp) {
        ToastUtils2.show(msg);
    }
    /**
     * Finishes the host activity and then sets its exit fade pair; getActivity must be non-null at
     * that moment.
     */
    public void finishActivity(Context context) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.exit_fade_out, R.anim.exit_fade_in);
    }
    /**
     * Builds a two-button alert from string resources. The positive button opens the permission
     * settings through PermissionRequest, and the negative listener has an empty body.
     */
    public void normalDialog() {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity());
        dialog.buildAlertView();
        dialog.setTitle(getString(R.string.permission_guide));
        dialog.setMessage(getString(R.string.permission_line));
        dialog.setPositiveButton(getString(R.string.ok_), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionRequest.openPermissionSettings(getActivity());

            }
        });
        dialog.setNegativeButton(getString(R.string.next_time), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        dialog.show();
    }
    /**
     * 将结果分发给子Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards each activity result to every child fragment, so nested fragments receive
        // results that arrive at this one. super is not called.
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //是否第一次加载
    private boolean isFirstVisible;
    //fragment是否可见
    private boolean isFragmentVisible;
    private boolean isReuseView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVariable runs here and again in onDestroy, so a reused instance starts hidden, with
        // its first-visible callback pending.
        initVariable();
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        view = null;
        isReuseView = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is assigned to the field inside the bind call. ButterKnife fields are
        // bound before EventBus registration and before initView.
        unBinder = ButterKnife.bind(this, view = inflater.inflate(getLayoutId(), container, false));
        if (getClass().isAnnotationPresent(EventBusRegistered.class)) {
            // Paired with the unregister in onDestroyView, so a subscriber is registered only
            // while it has a view.
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view is kept until onDestroyView; while set, setUserVisibleHint fires callbacks on
        // every later hint change.
        if (rootView == null) {
            rootView = view;
        }
        // The user-visible hint defaults to true for a fragment outside a pager. Such a fragment
        // gets a visible(true) callback on every view creation.
        if (getUserVisibleHint()) {
            // The first-visible callback fires only once until onDestroy resets the flag. A view
            // recreated after onDestroyView does not repeat it.
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            // Glide is resumed only on API 19 and above. Any exception, such as requireNonNull
            // failing when there is no context, is printed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                try {
                    Glide.with(Objects.requireNonNull(getContext())).resumeRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isFragmentVisible = true;
        }
        // Both callbacks run before super.onViewCreated.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints while no view exists are ignored here and handled by onViewCreated.
        if (rootView == null) {
            return;
        }
        // The first-visible callback comes before the visible-change callback, the same order as
        // in onViewCreated.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                try {
                    Glide.with(Objects.requireNonNull(getContext())).resumeRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isFragmentVisible = true;
            return;
        }
        // The hidden callback fires only after a visible state, so repeated false hints produce
        // one callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                try {
                    Glide.with(Objects.requireNonNull(getContext())).pauseRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            }
        }

    @Override
    public void onDestroyView() {
        try {
            // unBinder is null if onCreateView never ran; that exception is swallowed.
            unBinder.unbind();
        } catch (Exception e) {
        }
        // The same annotation check as at registration keeps register and unregister paired.
        if (getClass().isAnnotationPresent(EventBusRegistered.class)) {
            EventBus.getDefault().unregister(this);
        }
        rootView = null;
        super.onDestroyView();
}

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }





    public void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public void startActivityForResult(Context context, Class cls,
                                       int requestCode) {
        startActivityForResult(context, cls, requestCode, null);
    }

    /**
     * The context overloads build an explicit intent for cls and copy the bundle only when it is
     * non-null. They then apply the enter fade pair on the host activity.
     */
    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);

    }
    public void startActivityForResult(Context context, Class cls,
                                       int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The fragment's startActivityForResult sends the result to this fragment's
        // onActivityResult, which forwards it to child fragments.
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);

    }
    /**
     * The given intent is started by the host activity, not through the fragment.
     */
    public void startActivity(Context context, Intent intent) {
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);

    }
}
