/*
 * Shows the stored ReplyEntity rows in a list and lets the user add or delete them. The plus
 * button opens a DualInputPopup whose confirm saves a new ReplyEntity from both inputs and a
 * CommonEntity from the second, then reloads all rows into the adapter. Tapping an item's delete
 * asks for confirmation and removes the row at that position. Every change re-reads the whole
 * table with listAll rather than editing mList.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.CommonEntity;
import com.base.baselib.entry.sugar.ReplyEntity;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ReplyAdapter;
import com.yx.talk.widgets.popup.DualInputPopup;
import com.yx.talk.widgets.widget.RclDividerItemDecoration;

import java.util.List;

public class ReplyActivity extends BaseActivity {

	@BindView(R.id.pre_v_back)
	View preVBack;
	@BindView(R.id.pre_tv_title)
	TextView preTvTitle;
	@BindView(R.id.plus_add)
	ImageView plus_add;
	@BindView(R.id.recy_layout)
	RecyclerView recyLayout;
	private List<ReplyEntity> mList;
	private DualInputPopup mPopup;
	private ReplyAdapter mAdapter;

	@Override
	public int getContentViewId() {
		return R.layout.activity_reply;
	}

	/**
	 * Reloads the rows and replaces mAdapter with a new adapter attached to the RecyclerView, so
	 * the adapter built earlier in initView is never shown, and the delete listener has to be set
	 * after this call.
	 */
	private void initData() {
		mList = SugarRecord.listAll(ReplyEntity.class);
		mAdapter = new ReplyAdapter(mList);
		recyLayout.setAdapter(mAdapter);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

			preTvTitle.setText("自动回复");

		// One popup is created per screen and shown again on each plus click, keeping the confirm
		// listener set here.
		mPopup = new DualInputPopup(this);

		mList = SugarRecord.listAll(ReplyEntity.class);
		mAdapter = new ReplyAdapter(mList);

			mPopup.setOnDialogClickListener(new DualInputPopup.DualInputListener() {
				@Override
				public void onConfirm(String content1, String content2) {
					new ReplyEntity(content1,content2).save();
					new CommonEntity(content2).save();
					List<ReplyEntity> list = SugarRecord.listAll(ReplyEntity.class);
					mAdapter.refresh(list);
				}



			});

			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			recyLayout.setLayoutManager(linearLayoutManager);
			linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyLayout.addItemDecoration(new RclDividerItemDecoration(this));

			initData();

			// onDelete receives the position of the tapped row in the adapter.
			mAdapter.setOnItemClickListener(new ReplyAdapter.DeleteListener() {
				@Override
				public void onDelete(int position) {
					AlertDialogBuilder dialog = new AlertDialogBuilder(ReplyActivity.this);
					dialog.buildAlertView();
					dialog.setMessage("确定删除吗？");
					dialog.setPositiveButton("删除", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is applied to a fresh listAll result, which relies on
							// database order matching the adapter's order. The row at that
							// position is the one deleted.
							List<ReplyEntity> list  = SugarRecord.listAll(ReplyEntity.class);
							String str11 = list.get(position).getProblem();
							ReplyEntity favoriteEntity = list.get(position);
							// The list entry is copied through a Gson JSON round trip, and delete
							// is called on the copy.
							String str1 = new Gson().toJson(favoriteEntity);
							ReplyEntity replyEntity = new Gson().fromJson(str1, ReplyEntity.class);
							replyEntity.delete();
							List<ReplyEntity> list2 = SugarRecord.listAll(ReplyEntity.class);
							mAdapter.refresh(list2);
						}
					});
					dialog.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});

					dialog.show();

				}
			});


	}


	@OnClick({R.id.pre_v_back, R.id.plus_add})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.pre_v_back:
				finishActivity();
				break;
			case R.id.plus_add:
				mPopup.setAutoShowInputMethod(mPopup.getFirstInput(), false);
				mPopup.setAdjustInputMethod(true);


				mPopup.setAdjustInputMethod(true, 48);
				mPopup.setAdjustInputMethod(true, 32);
				mPopup.showPopupWindow();

				break;
		}
	}
}
