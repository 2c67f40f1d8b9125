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
	 * Looks up every child view once per holder, so binding code can use the final fields without
	 * repeated findViewById calls. The item click listener passed in is kept for the owning
	 * adapter's callbacks.
	 */
	public ShopMessageHolder(Context Context, View itemView, ShopMessageAdpter.OnItemClickListener clickListener) {
		super(itemView);
		this.mView = itemView;
		this.context = Context;
		this.downEvent = null;
		this.mMessageListClickListener = clickListener;
		img = itemView.findViewById(2131297077);
		relative_allview = itemView.findViewById(2131298773);
		ctl_layout = itemView.findViewById(2131296633);
		txt_delete = itemView.findViewById(2131299798);
		txt_unread = itemView.findViewById(2131299867);
		txt_topping = itemView.findViewById(2131299865);
		ll_unread = itemView.findViewById(2131298358);
		// content and time resolve through the imported R class, not numeric ids, so the row
		// layout must define those same ids.
		content = itemView.findViewById(R.id.content);
		nick = itemView.findViewById(2131298562);
		tvOccupation = itemView.findViewById(2131299277);
		time = itemView.findViewById(R.id.time);
		unread_number = itemView.findViewById(2131299876);
		tvaite = itemView.findViewById(2131299316);
		slideLayout = itemView.findViewById(2131299008);
		ll_message_item_container = itemView.findViewById(2131298279);
		sp_head_line = itemView.findViewById(2131299022);
		tvOccupationLine = itemView.findViewById(2131299278);
		tvDraft = itemView.findViewById(2131299263);
		voice_btn = itemView.findViewById(2131299950);
		show_msg_send = itemView.findViewById(2131299003);
		voice_receiver_image = itemView.findViewById(2131299954);
		voice_time = itemView.findViewById(2131299955);
		iv_down = itemView.findViewById(2131297224);
	}


	/**
	 * One-element array so that code inside inner classes can change the flag, even though the
	 * array reference itself stays fixed.
	 */
	private boolean[] triggerRecording = {false, };
	private long downTime;
	private float downY;
	private ShopMessageAdpter.OnItemClickListener mMessageListClickListener;
	private MotionEvent downEvent;
	private long headClickStep;

}
