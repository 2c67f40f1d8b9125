/*
 * Builds the "my" tab of the reliable-service section. It shows the current user's avatar and
 * name, fills a four-column grid of shortcut icons, and opens an activity for each tapped icon or
 * header button. initView adds nine icons. When the fragment first becomes visible, getUserRole
 * asks the server for the user's role and may insert a tenth icon at index 3. It also sets
 * isJoinUser, which makes the click handler use a position table shifted by one from index 3
 * onward. The role reply writes into the adapter that initView creates.
 */
package com.yx.talk.view.fragments.reliable;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.reliable.ReliableUserIconsBean;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.reliable.ReliableAddressActivity;
import com.yx.talk.view.activitys.reliable.ReliableEvaluateListActivity;
import com.yx.talk.view.activitys.reliable.ReliableFeedbackListActivity;
import com.yx.talk.view.activitys.reliable.ReliableMyCollectionActivity;
import com.yx.talk.view.activitys.reliable.ReliableMyCouponActivity;
import com.yx.talk.view.activitys.reliable.ReliableOrderListActivity;
import com.yx.talk.view.activitys.reliable.ReliableServiceSettingActivity;
import com.yx.talk.view.activitys.reliable.ReliableSuggestListActivity;
import com.yx.talk.view.activitys.reliable.ReliableUserJoinActivity;
import com.yx.talk.view.activitys.reliable.ReliableUserJoinOneActivity;
import com.yx.talk.view.activitys.reliable.ReliableUserOrderListActivity;
import com.yx.talk.view.activitys.reliable.ReliableUserStarListActivity;
import com.yx.talk.view.adapters.ReliableMyListAdapter;

public class ReliableMyFragment extends BaseFragment {
    /**
     * Created in initView and later changed by the role callback, so both the grid contents and
     * the click tables depend on this one list.
     */
    private ReliableMyListAdapter adapter;
    /**
     * Starts at 0 and becomes 1 only when the role reply is "1" or "3"; nothing in this class sets
     * it back. It chooses which of the two position-to-activity tables onItemClick uses.
     */
    private int isJoinUser=0;


    /**
     * Requests the role for the current user id and delivers the result through RxSchedulers.
     * AutoDispose disposes the subscription at ON_DESTROY, so no callback reaches a destroyed
     * fragment.
     */
    private void getUserRole() {

        YunxinService.getInstance().getReliableUserRole(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.applySchedulers()).as(autoDisposable(AndroidLifecycleScopeProvider.from(ReliableMyFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        // Roles "1" and "3" get the extra technician order entry
                        if(TextUtils.equals(data.getInfo(),"1")||TextUtils.equals(data.getInfo(),"3")) {
                            // The flag and the inserted item go together: the joined table in
                            // onItemClick expects exactly one extra entry at index 3.
                            isJoinUser=1;
                            // Inserting at index 3 shifts every later icon down by one. For
                            // example, "我的收藏" moves from 3 to 4 and "我的评价" from 8 to 9, which
                            // matches positions 4 and 9 in the joined table.
                            adapter.addData(3, new ReliableUserIconsBean("师傅技师订单", R.mipmap.rel_my_icon_order_user));
                        }
                    }

                    // API errors are ignored, so the grid keeps its nine icons and isJoinUser
                    // stays 0.
                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_reliable_my;
    }

    /**
     * Visibility changes do nothing here; the role request is tied to onFragmentFirstVisible
     * instead.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View view) {
        ImageView headIcon = view.findViewById(R.id.head_iv_icon);
        // Avatar and name come from ChatUtils' current user at view creation and are not refreshed
        // later in this class.
        ImageLoader.loadImage(getActivity(), ChatUtils.getCurrentUser().getHeadUrl(), headIcon);

        TextView usernameTv = view.findViewById(R.id.head_tv_name);
        usernameTv.setText(ChatUtils.getCurrentUser().getName());
        RecyclerView recyclerView = view.findViewById(R.id.content_rv_list);
        // With four columns, nine icons lay out as rows of 4, 4 and 1, and ten icons as 4, 4 and
        // 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        adapter = new ReliableMyListAdapter();
        recyclerView.setAdapter(adapter);
        // With no item animator, the later insertion at index 3 shows up without an insert or move
        // animation.
        recyclerView.setItemAnimator(null);

        // The order of these addData calls fixes positions 0 to 8 used by the non-joined click
        // table. Reordering or adding icons needs matching changes in both tables and in the
        // insert index used by getUserRole.
        adapter.addData(new ReliableUserIconsBean("我要入住", R.mipmap.rel_my_icon_stay));


        adapter.addData(new ReliableUserIconsBean("我的地址", R.mipmap.rel_my_icon_address));
        adapter.addData(new ReliableUserIconsBean("优惠券", R.mipmap.rel_my_icon_coupon));
        adapter.addData(new ReliableUserIconsBean("我的收藏", R.mipmap.rel_my_icon_collection));


        adapter.addData(new ReliableUserIconsBean("服务设置", R.mipmap.rel_my_icon_setting));
        adapter.addData(new ReliableUserIconsBean("达人秀", R.mipmap.rel_my_icon_acme));
        adapter.addData(new ReliableUserIconsBean("投诉举报", R.mipmap.rel_my_icon_report));
        adapter.addData(new ReliableUserIconsBean("建议反馈", R.mipmap.rel_my_icon_feedback));

        adapter.addData(new ReliableUserIconsBean("我的评价", R.mipmap.rel_my_icon_evaluation));


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are compared directly instead of reading the tapped item, so each
                // branch must mirror the list layout for its role state.
                if(isJoinUser==1){
                    if (position == 0) {
                        // Checks the locally stored star request. If there is none, or its userReq
                        // is not 1, the first-step join screen opens; otherwise the main join
                        // screen opens. The other branch repeats the same check.
                        ReliableUserStarReqEntity entity=ReliableUserStarReqDao.getInstance().getUserStarReq();
                        if(entity==null||entity.getUserReq()!=1){
                            startActivity(new Intent(getActivity(), ReliableUserJoinOneActivity.class));
                        }else{
                            startActivity(new Intent(getActivity(), ReliableUserJoinActivity.class));
                        }
                    } else if (position == 1) {
                        startActivity(new Intent(getActivity(), ReliableAddressActivity.class));
                    } else if (position == 2) {
                        startActivity(new Intent(getActivity(), ReliableMyCouponActivity.class));
                    }  else if (position == 3) {
                        // Only the joined table has this entry, at the index where getUserRole
                        // inserts the technician order icon.
                        startActivity(new Intent(getActivity(), ReliableUserOrderListActivity.class));
                    } else if (position == 4) {
                        startActivity(new Intent(getActivity(), ReliableMyCollectionActivity.class));
                    } else if (position == 5) {
                        startActivity(new Intent(getActivity(), ReliableServiceSettingActivity.class));
                    } else if (position == 6) {
                        startActivity(new Intent(getActivity(), ReliableUserStarListActivity.class));
                    } else if (position == 7) {
                        startActivity(new Intent(getActivity(), ReliableFeedbackListActivity.class));
                    } else if (position == 8) {
                        startActivity(new Intent(getActivity(), ReliableSuggestListActivity.class));
                    } else if (position == 9) {
                        startActivity(new Intent(getActivity(), ReliableEvaluateListActivity.class));
                    }
                }else {
                    // Nine-item table: the same activities as above, minus the technician orders,
                    // with everything after the coupon entry one position lower.
                    if (position == 0) {
                        ReliableUserStarReqEntity entity=ReliableUserStarReqDao.getInstance().getUserStarReq();
                        if(entity==null||entity.getUserReq()!=1){
                            startActivity(new Intent(getActivity(), ReliableUserJoinOneActivity.class));
                        }else{
                            startActivity(new Intent(getActivity(), ReliableUserJoinActivity.class));
                        }

                    } else if (position == 1) {
                        startActivity(new Intent(getActivity(), ReliableAddressActivity.class));
                    } else if (position == 2) {
                        startActivity(new Intent(getActivity(), ReliableMyCouponActivity.class));
                    }  else if (position == 3) {
                        startActivity(new Intent(getActivity(), ReliableMyCollectionActivity.class));
                    } else if (position == 4) {
                        startActivity(new Intent(getActivity(), ReliableServiceSettingActivity.class));
                    } else if (position == 5) {
                        startActivity(new Intent(getActivity(), ReliableUserStarListActivity.class));
                    } else if (position == 6) {
                        startActivity(new Intent(getActivity(), ReliableFeedbackListActivity.class));
                    } else if (position == 7) {
                        startActivity(new Intent(getActivity(), ReliableSuggestListActivity.class));
                    } else if (position == 8) {
                        startActivity(new Intent(getActivity(), ReliableEvaluateListActivity.class));
                    }
                }

            }
        });

        // Opens the order list without a state argument, unlike the five state buttons below.
        view.findViewById(R.id.head_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReliableOrderListActivity.class));
            }
        });

        view.findViewById(R.id.order_all_state_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five buttons pass state codes 3, 1, 2, 4 and 5 in that order, not in
                // sequence; how each code is handled is decided by
                // ReliableOrderListActivity.start.
                ReliableOrderListActivity.start(getActivity(),3);
            }
        });
        view.findViewById(R.id.order_all_state_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReliableOrderListActivity.start(getActivity(),1);
            }
        });
        view.findViewById(R.id.order_all_state_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReliableOrderListActivity.start(getActivity(),2);
            }
        });
        view.findViewById(R.id.order_all_state_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReliableOrderListActivity.start(getActivity(),4);
            }
        });
        view.findViewById(R.id.order_all_state_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReliableOrderListActivity.start(getActivity(),5);
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {

        // The role is fetched only on first visibility, so the extra icon can be added at most
        // once per call to this method.
        getUserRole();
    }
}
