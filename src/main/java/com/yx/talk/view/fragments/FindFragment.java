/*
 * Discovery tab with two header entries (a video list page and a reward video ad page) above a
 * two-column grid showing at most four videos. Each time the tab becomes visible it reloads the
 * title from stored settings and refetches the video list from YunxinService. Both a scroll
 * listener and a touch listener on the grid report the scroll direction to the hosting
 * MainActivity, using the field x to remember the last finger position. The class is marked for
 * EventBus registration and has a main-thread subscriber for IdTextPair events.
 */
package com.yx.talk.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.kwad.sdk.R;
import com.yx.talk.ad.RewardVideoActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.video.VideoActivity;
import com.yx.talk.view.adapters.FindAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class FindFragment extends BaseFragment {


	@BindView(R.id.pre_tv_title)
	TextView preTvTitle;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.pre_v_back)
	View preVBack;
	@BindView(R.id.layout_find)
	LinearLayout layout_find;
	@BindView(R.id.layout_video)
	View layout_video;
	@BindView(R.id.right)
	ImageView right;

	private FindAdapter mAdapter;
	private List<MyCircleItem.ListBean> datas = new ArrayList<>();
	private GridLayoutManager layoutManager;



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getAA(IdTextPair mIdTextPair) {
		mIdTextPair.getId();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_find;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags are set on the host activity's window, so they apply to the whole activity
		// and not just this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


	}

	private void openVideoActivity(View view) {
		startActivity(new Intent(getActivity(), VideoActivity.class));
	}

	private void onVideoLayoutClick(View view) {//激励视频广告跳转
		// The stored flag defaults to "1" when never set, which opens the reward video page; any
		// other stored value shows a dialog pointing the user to the setting that enables it.
		String id = (String) SpUtils.get(BaseApp.sContext, "hideJLVideoAds", "1");
		if (TextUtils.equals(id, "1")) {
			toVideoPage();
		} else {
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
			alertDialogBuilder.buildAlertView();
			alertDialogBuilder.setTitle("提示");
			alertDialogBuilder.setMessage("激励视频看广告赚收益功能您已关闭,请在我的-系统设置-推广设置-激励视频广告开关位置开启");
			alertDialogBuilder.setPositiveButton(getString(R.string.sure), null);
			alertDialogBuilder.show();
		}
	}

	@Override
	protected void initView(View view) {
		preVBack.setVisibility(View.GONE);
		right.setVisibility(View.GONE);
		// An empty stored title falls back to the str_find string resource.
		String title = SpUtils2.getString3(getActivity(), "findLayout", "findLayout");
		preTvTitle.setText(title.isEmpty() ? getResources().getString(R.string.str_find) : title);
		initViews();
		setheadlayout();
		// The comparison below is made against the encoded form, produced with NumericCipher and
		// key "1".
		String mobile = NumericCipher.encode(ChatUtils.getCurrentUser().getMobile(), "1");
		// 指定账号隐藏激励视频入口
		if ("13000000000".equals(mobile)) {
			layout_video.setVisibility(View.GONE);
		} else {
			layout_video.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onFragmentVisibleChange(boolean isVisible) {
		if (isVisible) {
			// Rereading the title here makes a title changed elsewhere appear when the tab is
			// shown again.
			String title = SpUtils2.getString3(getActivity(), "findLayout", "findLayout");
			preTvTitle.setText(title.isEmpty() ? getResources().getString(R.string.str_find) : title);
			loadData();
		}
	}

	@Override
	protected void onFragmentFirstVisible() {

	}

	private void initViews() {
		// Two columns, so the four videos at most fill two rows.
		layoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(layoutManager);
		// Starts empty; loadData fills it once the tab becomes visible.
		mAdapter = new FindAdapter(getActivity(), new ArrayList<>());
		recyclerView.setAdapter(mAdapter);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				// dy greater than 0 sends 0, while any other value, including 0, sends 1. The cast
				// requires the host to be MainActivity.
				if (dy > 0) {
                    //向下滚动
					((MainActivity)getActivity()).changeBottomviewUI(0);
				} else {
                    //向上滚动
					((MainActivity) getActivity()).changeBottomviewUI(1);
				}
			}
		});

		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// ACTION_DOWN records the finger's raw Y. On each ACTION_MOVE, a larger raw Y
				// (finger moving down the screen) sends 1, otherwise 0, and then the stored Y is
				// updated so each move compares only against the previous one.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					x = motionEvent.getRawY();
				} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
					if (motionEvent.getRawY() > x) {
						//向上滚动
						((MainActivity) getActivity()).changeBottomviewUI(1);
					} else {
						//向下滚动
						((MainActivity) getActivity()).changeBottomviewUI(0);
					}
					x = motionEvent.getRawY();
				}
				// Returning false leaves the event unconsumed, so the RecyclerView still scrolls
				// normally.
				return false;
			}
		});

	}

	private void loadData() {
		// Requests the current user's video list; API errors are shown as a toast with the
		// exception's display message.
		YunxinService.getInstance().getVideoLists(ChatUtils.getCurrentUserId(), "1")
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ErrorObserver<SmallVideoEntivity>() {
					@Override
					protected void onApiError(ApiException e) {
						ToastUtils(e.getDisplayMessage());
					}

					@Override
					protected void onSuccess(SmallVideoEntivity response) {

						List<SmallVideoEntivity.ListBean> sList = new ArrayList<>();
						if (null != response && null != response.getList()) {
							// Keeps at most the first four entries. For example, 10 returned items
							// leave 4 and 2 returned items leave 2. A null response or list passes
							// an empty list, which clears the grid.
							int size = Math.min(4, response.getList().size());
							for (int i = 0; i < size; i++) {
								sList.add(response.getList().get(i));
							}

						}
						mAdapter.setData(sList);

					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	private void setheadlayout() {
		// The first header entry opens the video list page, and the second goes through the reward
		// video setting check.
		layout_find.setOnClickListener(view -> openVideoActivity(view));
		layout_video.setOnClickListener(view -> onVideoLayoutClick(view));
	}

	/**
	 * 跳转激励视频
	 */
	private void toVideoPage() {
		// The reward video page receives the current user's id under the key "userId".
		Bundle args = new Bundle();
		args.putString("userId", ChatUtils.getCurrentUserId());
		final Intent intent = new Intent(getActivity(), RewardVideoActivity.class);
		intent.putExtras(args);
		startActivity(intent);
	}

	/**
	 * Last raw Y seen by the touch listener; it is set on ACTION_DOWN and updated on every move.
	 */
	private float x;
}
