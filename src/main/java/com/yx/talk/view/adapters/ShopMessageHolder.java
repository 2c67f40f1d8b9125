/*
 * ViewHolder for a message-list row. It looks up each child view once in its constructor and keeps
 * them in public fields for the adapter to fill. Among these are a swipe menu layout, unread and
 * draft labels, and voice-message controls. It also holds the context and the click listener
 * passed in from ShopMessageAdpter.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.widgets.view.RecordButton;

/**
 * 消息ViewHolder
 */
public class ShopMessageHolder extends RecyclerView.ViewHolder {

	/**
	 * The row's root view, the same object given to super.
	 */
	public final View mView;
	public Context context;
	public final ImageView img;
	public final RelativeLayout relative_allview;
	public final BQMMMessageText content;
	public final TextView nick, tvOccupation, time, unread_number,tvaite;
	public final View tvOccupationLine;
	public final LinearLayout ll_unread;
	public final ConstraintLayout ctl_layout;
	public final TextView txt_delete;
	public final LinearLayout ll_message_item_container;
	public final Space sp_head_line;
	public final ImageView iv_down;
	public final TextView txt_unread;
	public final TextView txt_topping, tvDraft;
	public final SwipeMenuLayout slideLayout;
	// 语音消息item
	public final RecordButton  voice_btn;
	public final LinearLayout voice_receiver_image, show_msg_send;
	//语音时长
	public final TextView voice_time;

	/**
	 * Every final view field must be assigned here. findViewById returns null when the inflated
	 * layout lacks that id, so for another layout some fields may hold null. The listener is
	 * stored as given, including null, and the pending down event starts cleared.
	 */
	public ShopMessageHolder(Context Context, View itemView, ShopMessageAdpter.OnItemClickListener clickListener) {
		super(itemView);
		this.mView = itemView;
		this.context = Context;
		this.downEvent = null;
		this.mMessageListClickListener = clickListener;
		img = itemView.findViewById(R.id.img);
		relative_allview = itemView.findViewById(R.id.relative_allview);
		ctl_layout = itemView.findViewById(R.id.ctl_layout);
		txt_delete = itemView.findViewById(R.id.txt_delete);
		txt_unread = itemView.findViewById(R.id.txt_unread);
		txt_topping = itemView.findViewById(R.id.txt_topping);
		ll_unread = itemView.findViewById(R.id.ll_unread);
		content = itemView.findViewById(R.id.content);
		nick = itemView.findViewById(R.id.nick);
		tvOccupation = itemView.findViewById(R.id.tvOccupation);
		time = itemView.findViewById(R.id.time);
		unread_number = itemView.findViewById(R.id.unread_number);
		tvaite = itemView.findViewById(R.id.tvAite);
		slideLayout = itemView.findViewById(R.id.slideLayout);
		ll_message_item_container = itemView.findViewById(R.id.ll_message_item_container);
		sp_head_line = itemView.findViewById(R.id.sp_head_line);
		tvOccupationLine = itemView.findViewById(R.id.tvOccupationLine);
		tvDraft = itemView.findViewById(R.id.tvDraft);
		voice_btn = itemView.findViewById(R.id.voice_btn);
		show_msg_send = itemView.findViewById(R.id.show_msg_send);
		voice_receiver_image = itemView.findViewById(R.id.voice_receiver_image);
		voice_time = itemView.findViewById(R.id.voiceLength);
		iv_down = itemView.findViewById(R.id.iv_down);
	}


	/**
	 * Field initializers run right after super(itemView), so this holds a single false before the
	 * constructor body starts.
	 */
	private boolean[] triggerRecording = {false, };
	/**
	 * downTime, downY and headClickStep start at zero, because the constructor never sets them.
	 */
	private long downTime;
	private float downY;
	/**
	 * Assigned only from the constructor argument.
	 */
	private ShopMessageAdpter.OnItemClickListener mMessageListClickListener;
	private MotionEvent downEvent;
	private long headClickStep;

}
