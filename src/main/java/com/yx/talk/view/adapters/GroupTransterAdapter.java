/*
 * Lists group members, each with a selection circle. A row for the current user is hidden. Unless
 * showAll is set, rows with role "1" or "2" are hidden as well. In single-choice mode, checked
 * holds the selected position (-1 for none), a click only reports to the listener, and the host
 * selects a row through setChecked. In multiple-choice mode, each circle instead reflects the
 * member's silence deadline, and a click records its position in checked without redrawing.
 * getChecked reads the member at checked.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.GroupTransterHolder;

import java.util.List;

public class GroupTransterAdapter extends RecyclerView.Adapter<GroupTransterHolder> {
	private List<GroupFriendEntivity> mList;
	private Context mContext;
	private GroupTransterAdapter.ItemClickListener mItemClickListener;
	/**
	 * Does not redraw, so the new filter applies only to rows bound after this call.
	 */
	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	private boolean showAll = false;
    //选中后图片的位置改变
	public void setChecked(int checked) {
		this.checked = checked;
		// Rebinds every row, so the previously selected row switches back to the check circle.
		notifyDataSetChanged();
	}

	private int checked = -1;
	private boolean multipleChoice=false;
	private String myId;

	public GroupTransterAdapter(Context mContext) {
		this.mContext = mContext;
		// Read once when the adapter is constructed. Each row compares it with the member's uid
		// turned into a string, so uid 5 matches "5".
		myId= ChatUtils.getCurrentUserId();
	}

	@Override
	public int getItemCount() {
		return mList != null ? mList.size() : 0;
	}

	public void refresh(List<GroupFriendEntivity> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}

	public void setItemClickListener(GroupTransterAdapter.ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void setMultipleChoice(boolean multipleChoice) {
		this.multipleChoice = multipleChoice;
	}

	public boolean isMultipleChoice() {
		return multipleChoice;
	}

	@Override
	public void onBindViewHolder(GroupTransterHolder holder, final int position) {
		GroupFriendEntivity entivity = mList.get(position);
		if(showAll){
			if(myId.equals(entivity.getUid()+"")){
				holder.linLayout.setVisibility(View.GONE);
			}else {
				holder.linLayout.setVisibility(View.VISIBLE);
			}
		}else {
			if(myId.equals(entivity.getUid()+"") || "1".equals(entivity.getRole()) || "2".equals(entivity.getRole())){
				holder.linLayout.setVisibility(View.GONE);
			}else {
				holder.linLayout.setVisibility(View.VISIBLE);
			}
		}

		ImageLoader.loadImage(mContext, entivity.getHeadUrl(), holder.img);
		holder.name.setText(entivity.getName());
		//多选时按禁言截止时间显示选中状态
		if (isMultipleChoice()){
			// silence holds a deadline in epoch milliseconds. A deadline even 1000 ms after now
			// shows the gray circle. A value that is not a number throws out of this bind. When
			// silence is empty, the check circle shows.
			if (entivity.getSilence() != null && !TextUtils.isEmpty(entivity.getSilence())){
				if (Long.parseLong(entivity.getSilence()) > System.currentTimeMillis()){
					holder.radio_img.setImageResource(R.drawable.shape_circle_gray);
				}else {
					holder.radio_img.setImageResource(R.drawable.selector_item_check_circle);
				}
			}else {
				holder.radio_img.setImageResource(R.drawable.selector_item_check_circle);
			}
		}else {
			if(checked==position){
				holder.radio_img.setImageResource(R.drawable.shape_circle_gray);
			}else {
				holder.radio_img.setImageResource(R.drawable.selector_item_check_circle);
			}
		}

			holder.linLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mItemClickListener != null) {
						if (isMultipleChoice()) {
							// Only multiple-choice mode records the clicked position here. No
							// redraw follows, so the circles do not change.
							checked = position;
						}
						mItemClickListener.onAgreeNewFriendClick(v, position);
					}
				}
			});
	}
	@Override
	public GroupTransterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mContext = parent.getContext();
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grouptranster, parent, false);
		return new GroupTransterHolder(v, mItemClickListener);
	}

	public interface ItemClickListener {
		public void onAgreeNewFriendClick(View view, int position);
	}

	public String getChecked() {
		// Requires a valid selection. While checked is -1, get throws IndexOutOfBoundsException.
		return mList.get(checked).getUid() + "";
	}

	public int getPosition() {
		return checked;
	}

}
