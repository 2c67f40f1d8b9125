/*
 * Shows one provider's profile: the user id and distance come from the launching intent, and the
 * details are fetched from YunxinService as a ReliableUserBean. The reply is kept in a field and
 * drawn by setDataView. The same field feeds the confirm and score detail clicks, which do nothing
 * until the fetch has succeeded. The fetch is tied to the activity lifecycle and is dropped at
 * ON_DESTROY.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DistanceUtils;
import com.base.baselib.utils.ImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.holder.ReliableInformationAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.Arrays;

public class ReliableUserDetailActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_score_detail)
    TextView tv_score_detail;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_pic_title)
    TextView tv_pic_title;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Stays null until the fetch succeeds, and stays null after an error, and onClick checks it
     * before either navigation.
     */
    private ReliableUserBean reliableUserBean;
    private ReliableInformationAdapter adapter;
    /**
     * Taken from the intent rather than the fetched bean, so the distance shown is whatever the
     * caller worked out.
     */
    private double distance;
    private String userId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("师傅技师详情");
        // "id" picks the user whose details are requested. "dis" falls back to 0 when the caller
        // leaves it out.
        userId = getIntent().getStringExtra("id");
        distance = getIntent().getDoubleExtra("dis",0);
        // Certificate images are laid out four to a row.
        rv_pic.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ReliableInformationAdapter();
        rv_pic.setAdapter(adapter);
        // The request starts only after the adapter is attached, because setDataView adds images
        // to that adapter.
        getReliableUserDetail();
    }

    @OnClick({R.id.back, R.id.tv_confirm, R.id.tv_score_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回键
                finishActivity();
                break;
            case R.id.tv_confirm:
                // A tap before the data has loaded, or after a failed load, is ignored instead of
                // opening a screen with no data.
                if (reliableUserBean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The confirm screen gets the whole bean as a Serializable under the key "data".
                bundle.putSerializable("data", reliableUserBean);
                startActivity(ReliableOrderConfirmActivity.class, bundle);
                break;
            case R.id.tv_score_detail:
                if (reliableUserBean == null) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                // Appending "" turns the numeric id into a string extra, so an id of 42 is sent as
                // "42".
                bundle1.putString("userId", reliableUserBean.getUserId() + "");
                startActivity(ReliableUserScoreListActivity.class, bundle1);
                break;
        }
    }

    private void getReliableUserDetail() {
        // AutoDispose ends the subscription at ON_DESTROY, so onSuccess cannot update views after
        // the activity has been destroyed.
        YunxinService.getInstance().getReliableUserDetail(userId).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ReliableUserBean>() {
            @Override
            protected void onApiError(ApiException e) {
                // On failure only a toast is shown and the field stays null, so both action
                // buttons stay inactive.
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ReliableUserBean reliableUserBean) {
                // The bean is stored before rendering so the click handlers can use it as soon as
                // the views show it.
                ReliableUserDetailActivity.this.reliableUserBean = reliableUserBean;
                setDataView(reliableUserBean);
            }
        });
    }

    private void setDataView(ReliableUserBean reliableUserBean) {
        ImageLoader.loadImage(this, reliableUserBean.getPhotos(), iv_head);
        iv_head.setVisibility(View.VISIBLE);
        // Once an image is requested, the text placeholder in the same spot is hidden.
        tv_head.setVisibility(View.GONE);
        tv_name.setText("姓名： " + reliableUserBean.getName());
        tv_count.setText("订单总量： " + reliableUserBean.getOrderNum());
        tv_score.setText("星级评分： " + reliableUserBean.getScore() + "★");
        tv_category.setText(reliableUserBean.getCategoryName());
        tv_introduce.setText(reliableUserBean.getIntroduce());
        if (!TextUtils.isEmpty(reliableUserBean.getCredential())) {
            // Credentials arrive as one comma-separated string: "a.jpg,b.jpg" splits into two
            // items, each shown as a grid cell.
            String[] img = reliableUserBean.getCredential().split(",");
            adapter.addData(Arrays.asList(img));
            rv_pic.setVisibility(View.VISIBLE);
            tv_pic_title.setVisibility(View.VISIBLE);
        } else {
            // With no credentials, both the grid and its title are hidden so no empty section is
            // left.
            rv_pic.setVisibility(View.GONE);
            tv_pic_title.setVisibility(View.GONE);
        }

        tv_dis.setText("距离： " + DistanceUtils.formatDistance(distance));
        // Both ids are compared as strings. When the profile belongs to the current user the
        // confirm button is hidden, so nobody can order from themselves.
        if (TextUtils.equals(reliableUserBean.getUserId() + "", ChatUtils.getCurrentUserId())) {
            tv_confirm.setVisibility(View.GONE);
        } else {
            tv_confirm.setVisibility(View.VISIBLE);
        }
    }
}
