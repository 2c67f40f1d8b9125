/*
 * Binds a group chat's message list to a RecyclerView, turning each ImMessage into one of many row
 * layouts chosen by its message type and by whether the current user sent it. getItemViewType
 * encodes a self-sent type as the type times 1111, and onCreateViewHolder inflates the holder that
 * matches that code. onBindViewHolder then switches on the raw message type plus isSendBySelf and
 * calls one layout method, which fills avatar, name, time header, selection mark, send state and
 * click hooks. Selection marks, the single playing voice position and the one message whose
 * transfer progress is tracked are adapter-wide state read during binding. Most clicks go to
 * listeners installed through the setters, while image, location, card and AA rows start
 * activities themselves, and voice playback runs through ProximityAudioPlayer with EventBus string
 * events posted around it.
 */
package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * Animation most recently loaded for a "sending" spinner; each bind of a row in send state 0
	 * replaces it, so it refers only to the latest spinner started.
	 */
	private Animation an;

	private String friendnicknames;

	private OnImageClickListener imageClickBack;

	private int index;

	private FanYiClickListener mFanYiOnClick;//翻译点击事件

	/**
	 * Rebuilt on every bind of a received voice row, so it answers handler messages only for the
	 * received voice row bound last.
	 */
	private Handler mHandler;

	/**
	 * Group settings; when set and isshowname() is true, sender names appear above bubbles, and
	 * when null, received rows hide the name view.
	 */
	private ImGroupEntivity mImGroupEntivity;

	private OnItemClickListener mListenler;

	private RedPacketClickListener mRedPacketOnClick;//红包点击事件

	/**
	 * Id of the single message whose transfer progress is drawn; setProgressint sets it together
	 * with progressint and progressstr, so tracking moves with each call.
	 */
	private String msgID;

	public OnReadAiteListener onReadAiteListenler;

	private OnTouchUpListener onTouchUplistener;

	private OnDownloadClickListener onclickDownloadListenler;//下载点击回调

	/**
	 * 0 hides the progress bar, 1 to 99 shows the bar with a percentage, and 100 switches the
	 * status text to the finished wording.
	 */
	private int progressint;//下载进度

	private String progressstr;//显示进度

	private SendErrorListener sendErrorListener;//重新发送消息实体

	private VoiceIsReadListener voiceIsRead;//语音消息是否已读接口实体

	/**
	 * The constructor replaces this list with the caller's list; rows are read from it by position
	 * and it is not copied, so the caller's edits appear after a notify call.
	 */
	private List<ImMessage> userList = new ArrayList<ImMessage>();//所有消息行数据

	/**
	 * Handed as-is to ImagePagerActivity2 when an image is tapped; setImageList replaces the whole
	 * list.
	 */
	private ArrayList<String> imageList = new ArrayList<>();//所有聊天图片

	/**
	 * Maps an adapter position to that image's index in imageList; for example, if rows 3 and 7
	 * hold the only images, {3→0, 7→1} makes a tap on row 7 open the pager at index 1.
	 */
	private HashMap<Integer, Integer> imagePosition = new HashMap<Integer, Integer>(); //消息位置对应的图片下标

	/**
	 * Positions are stored as decimal strings; a voice row shows its unread dot when "" + position
	 * equals an entry, e.g. row 5 matches "5".
	 */
	public List<String> unReadPosition = new ArrayList<String>();//未读语音消息的位置

	/**
	 * -1 means nothing is playing. The value also becomes the view id of the playing row's voice
	 * icon, which lets stopPlayVoice find that icon again.
	 */
	private int voicePlayPosition = -1;//正在播放语音的位置

	private boolean isGif = true;

	public boolean isPicRefresh = true;

	private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
	/**
	 * 记录选中的聊天内容集合
	 */
	private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

	/**
	 * Stored by setCheak, which also rebinds every row.
	 */
	private int checked = -1;

	/**
	 * Prints at least one integer digit and exactly two decimals, e.g. 12.5 as "12.50" and 0 as
	 * "0.00".
	 */
	DecimalFormat df = new DecimalFormat("######0.00");

	private Context context;

	/**
	 * Used by onCreateViewHolder for every row layout, always inflated with attachToRoot false so
	 * the RecyclerView attaches the row itself.
	 */
	private LayoutInflater inflater;

	public OnItemLongClickListener onlongclicklistenler;//长按事件实体

	private LayoutInflater mLayoutInflater;

	/**
	 * Half the screen width in pixels, computed once in the constructor; a voice bar grows by one
	 * sixtieth of this value per second of audio.
	 */
	private int mMaxItemWith;//气泡最大长度

	/**
	 * 15% of the screen width, which is the width a voice bar of zero seconds gets.
	 */
	private int mMinItemWith;//最小宽度

	/**
	 * Created in the constructor on the constructing thread's looper and passed to
	 * GifTextView.setSpanText for both text row kinds.
	 */
	public Handler handler;

	public ChatGroupAdapter(Context context, List<ImMessage> userList, OnItemLongClickListener onlongclicklistenler) {
		// The context is used for resources, toasts, starting activities and, in stopPlayVoice, a
		// cast to Activity, so it has to be an Activity for voice stopping to work.
		this.context = context;
		this.userList = userList;
		inflater = LayoutInflater.from(context);
		this.onlongclicklistenler = onlongclicklistenler;
		mLayoutInflater = LayoutInflater.from(context);

		// The display width is read only once here; bubble widths do not follow a later rotation
		// or window resize.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int widthPixels = outMetrics.widthPixels;
		// For example, a 1080-pixel-wide display gives mMaxItemWith 540 and mMinItemWith 162.
		mMaxItemWith = (int) (widthPixels * 0.5f);
		mMinItemWith = (int) (widthPixels * 0.15f);
		handler = new Handler();
	}

	/**
	 * 进群提示
	 */
	private void AddGroupViewLayout(PromptViewHolder viewHolder, ImMessage message, int position) {
		// The message text is JSON for an ImFriendEntivity; Gson parses it and only the name is
		// kept for the notice.
		String friends = new Gson().fromJson(message.getContent().getMsgString(), ImFriendEntivity.class).getName();
		// A null or empty name falls back to a generic resource string so the notice still forms a
		// sentence with the join text.
		if (friends == null || "".equals(friends)) {
			friends = context.getResources().getString(R.string.have_people);
		}
		viewHolder.text.setText(friends + context.getString(R.string.join_group));
	}

	/**
	 * 移出群提示
	 */
	private void DeleteGroupViewLayout(PromptViewHolder viewHolder, ImMessage message, int position) {
		// Same parsing as the join notice; only the appended resource string differs.
		String friends = new Gson().fromJson(message.getContent().getMsgString(), ImFriendEntivity.class).getName();
		if (friends == null || "".equals(friends)) {
			friends = context.getResources().getString(R.string.have_people);
		}
		viewHolder.text.setText(friends + context.getString(R.string.quit_group));
	}

	/**
	 * 居中提示，position 为 10024 时显示解锁提示
	 */
	private void PromptViewLayout(PromptViewHolder viewHolder, ImMessage message, int position) {
		// onBindViewHolder passes the marker 10024 instead of a row position for message type 24,
		// which selects this fixed red-packet notice.
		if (10024 == position) {
			viewHolder.text.setText(context.getResources().getString(R.string.red_package) + context.getResources().getString(R.string.kill_and_loot));
		} else if (("" + message.getDestId()).equals(ChatUtils.getCurrentUserId())) {
			viewHolder.text.setText(R.string.you_receive_youself_red_package);
		} else {
			viewHolder.text.setText(message.getContent().getFromName() + context.getString(R.string.receive_your_red_package));
		}
		viewHolder.icon.setVisibility(View.VISIBLE);
	}

	/**
	 * 红包领取提示
	 */
	private void RedPacketViewLayout(PromptViewHolder viewHolder, ImMessage message, int position) {
		viewHolder.text.setText(R.string.red_package_overtime_balance_already_back);
	}

	/**
	 * 红包支付宝领取提示
	 */
	private void ZfbRedPacketViewLayout(PromptViewHolder viewHolder, ImMessage message, int position) {
		viewHolder.text.setText(R.string.red_package_overtime_zfb_already_back);
	}

	/**
	 * 错误提示消息
	 */
	private void errTipLayout(ErrTipViewHolder viewHolder, ImMessage message, int position) {
		// Error tips show the message text exactly as stored, with no resource string added.
		viewHolder.text.setText(message.getContent().getMsgString());
	}

	/**
	 * 接收的图片
	 */
	private void fromImgUserLayout(final FromImageViewHolder viewHolder, ImMessage message, final int position) {

		// Received rows load the sender's avatar from the message's image icon URL, while most
		// self-sent rows load the current user's head URL instead.
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		// Names show only when group settings exist and ask for them; otherwise the name view is
		// set to GONE and takes no space.
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		// Selection toggle used by every bubble row: a tap first reports the position to
		// mListenler and then flips its mark, so the listener sees the state before the flip. No
		// notify call follows, so the check icon changes only when the row is bound again. Without
		// a listener, taps do nothing.
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		// The mark is reapplied on every bind because holders are recycled and could still show
		// the icon from the row they held before.
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// Time header rule shared by all rows: row 0 always shows a header, and later rows pass
		// the previous message's send time to getTime and hide the header when it returns null.
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		// Null URLs become empty strings so the ".gif" test below cannot throw.
		String imgurl = message.getContent().getFileUrl() != null ? message.getContent().getFileUrl()
				: "";
		String iconimgurl = message.getContent().getImageIconUrl() != null ? message.getContent().getImageIconUrl()
				: "";

		String pioctureurl = ImageLoader.getImageUrl(imgurl);
		// 获取扩展名
		if (imgurl.contains(".gif")) {
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
			// Loading with the application context keeps the request lifecycle independent of the
			// hosting activity.
			RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(pioctureurl);
			requestBuilder.thumbnail(0.1f);
			requestBuilder.apply(options);
			requestBuilder.into(viewHolder.image);
		} else {
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
			RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(pioctureurl);
			requestBuilder.thumbnail(0.1f);
			requestBuilder.apply(options);
			requestBuilder.into(viewHolder.image);
		}

		viewHolder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any playing voice is stopped before the full-screen pager opens.
				stopPlayVoice();
				// The tapped bubble's measured size goes to the pager along with the whole image
				// list, and the start index comes from imagePosition for this row.
				ImagePagerActivity2.ImageSize imgsize = new ImagePagerActivity2.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
				ArrayList<String> imgLists = imageList;
				// 查看大图片
				ImagePagerActivity2.startImagePagerActivity(context, imgLists, imagePosition.get(position), imgsize);
			}
		});

		viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The long press reports message type 3 so the host can build the right menu;
				// returning true consumes the press so no click fires after it.
				onlongclicklistenler.onItemLongClick(v, position, 3);
				return true;
			}
		});
		// The sender id is stored under tag key 2131297024, and onClick reads it back from the
		// same key and casts it to Long.
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		// Avatar taps are handled by this adapter's own onClick, which checks the view id before
		// using the tag.
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收的位置消息
	 */
	private void fromLocationUserLayout(final FromLocationViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});

		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// Same sender-id tag as the other received rows, so tapping this avatar also reaches
		// imageClickBack.
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		// Exceptions in this block are swallowed, so every step after a failing one, including
		// setting the map-tap handler, is skipped for this bind.
		try {
			viewHolder.address.setText(message.getContent().getAddr());
			String addr = message.getContent().getUrl();
			String pioctureurl = ImageLoader.getImageUrl(addr);
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate();
			RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(pioctureurl);
			requestBuilder.thumbnail(0.1f);
			requestBuilder.apply(options);
			requestBuilder.into(viewHolder.image);

			viewHolder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopPlayVoice();
					// The map opens at getLat and getLut, labelled with district and address
					// joined by a comma.
					toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
							message.getContent().getDistrict() + "," + message.getContent().getAddr());
				}
			});
		} catch (Exception e) {
		}

		viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Type 29 matches the location message type used by getSelected and
				// onBindViewHolder.
				onlongclicklistenler.onItemLongClick(v, position, 29);
				return true;
			}
		});
	}

	/**
	 * 接收的文本消息
	 */
	private void fromMsgUserLayout(final FromMsgViewHolder viewHolder, ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(msg.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}

		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}
			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.content.setVisibility(View.VISIBLE);
		// Text is rendered through GifTextView.setSpanText with the adapter-wide handler, the same
		// call the self-sent text rows make.
		viewHolder.content.setSpanText(handler, msg.getContent().getMsgString(), false);
		viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Long press reports type 2, the text message type.
				onlongclicklistenler.onItemLongClick(v, position, 2);
				return true;
			}
		});

		viewHolder.avatar.setTag(2131297024, msg.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收的红包
	 */
	private void fromRedPacketUserLayout(FromRedPacketViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		if (message != null) {
			// Packet type "3" gets the alternate image and bottom caption and hides the status
			// text; every other type, and a message with null content, gets the default image and
			// shows the status text.
			if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
				viewHolder.imageHb.setBackgroundResource(R.mipmap.small_hbimg_s);
				viewHolder.statusText.setVisibility(View.GONE);
				viewHolder.bottom.setText(context.getResources().getString(R.string.title_red_packet_kl));
			} else {
				viewHolder.imageHb.setBackgroundResource(R.mipmap.small_hbimg);
				viewHolder.statusText.setVisibility(View.VISIBLE);
				viewHolder.bottom.setText(context.getResources().getString(R.string.mobile_yx_red_package));
			}
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		// A tap sends the message with source code 0, meaning a received packet; sent packets use
		// 1 and transfers use 2 and 3.
		viewHolder.redPacketLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					mRedPacketOnClick.onRedPacketClick(message, 0);
				}
			}
		});
		// An empty remark is replaced by the default greeting string; any other value is shown as
		// stored.
		if ("".equals(message.getContent().getMsg())) {
			viewHolder.remark.setText(context.getString(R.string.ordinary_red_packet_messagemr));
		} else {
			viewHolder.remark.setText(message.getContent().getMsg());
		}
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收的转账
	 */
	private void fromTransferUserLayout(FromTransferViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		// The bottom caption is the same fixed transfer label for received and sent transfers.
		viewHolder.bottom.setText(context.getResources().getString(R.string.sam_trans));
		if (message.getContent() != null) {
			// StringUtils.isEmpty decides between a "see details" prompt and the sender's own
			// remark.
			if (StringUtils.isEmpty(message.getContent().getMsg())) {
				viewHolder.remark.setText(context.getResources().getString(R.string.look_detail));
			} else {
				viewHolder.remark.setText(message.getContent().getMsg());
			}
			// The amount is reformatted to two decimals, e.g. "8" shows as "8.00" and an
			// unparsable value as "0.00".
			viewHolder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
		}
		viewHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					// Code 2 tells the host this is a received transfer.
					mRedPacketOnClick.onRedPacketClick(message, 2);
				}
			}
		});
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收的转账领取
	 */
	private void fromTransferUserLayout2(FromTransferViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		if (message.getContent() != null) {
			// Transfer-receipt rows show a fixed "already received" remark and the amount exactly
			// as stored, without the two-decimal formatting of fromTransferUserLayout.
			viewHolder.remark.setText(R.string.yet_receive_money);
			viewHolder.amount.setText(message.getContent().getAmount());
		}
		viewHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					// Receipt rows reuse code 2, so the host handles them like received transfers.
					mRedPacketOnClick.onRedPacketClick(message, 2);
				}
			}
		});
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收的语音
	 */
	private void fromVoiceUserLayout(final FromVoiceViewHolder viewHolder, final ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(msg.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.voiceLayout.setVisibility(View.VISIBLE);
		// The dot is hidden first and shown again only on a match, so a recycled holder never
		// keeps a dot from its previous row.
		if (viewHolder.unreadDot != null) {
			viewHolder.unreadDot.setVisibility(View.GONE);
		}
		if (viewHolder.unreadDot != null && unReadPosition != null) {

			// A linear scan over the string positions; row 4 matches the entry "4", and the loop
			// stops at the first match.
			for (String strpos : unReadPosition) {
				if (strpos.equals("" + position)) {
					viewHolder.unreadDot.setVisibility(View.VISIBLE);
					break;
				}
			}

		}
		// The row position replaces the icon's layout id, which lets stopPlayVoice later reach
		// this icon through the activity's findViewById.
		viewHolder.voiceIcon.setId(position);
		// A row rebound while it is the playing one restarts its animation, so scrolling away and
		// back keeps it animating; other rows show the static frame.
		if (position == voicePlayPosition) {
			viewHolder.voiceIcon.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
			viewHolder.voiceIcon.setBackgroundResource(R.drawable.voice_play_receiver);
			// The cast requires voice_play_receiver to be an animation-list drawable, since
			// getBackground returns the drawable just set.
			AnimationDrawable voiceAnimation = (AnimationDrawable) viewHolder.voiceIcon.getBackground();
			voiceAnimation.start();
		} else {
			viewHolder.voiceIcon.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
		}
		viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(v, position, 16);
				return true;
			}
		});
		// Tapping the playing row stops it; tapping another row stops the current one first and
		// then starts this one, so at most one voice plays at a time.
		viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewHolder.unreadDot != null) {
					viewHolder.unreadDot.setVisibility(View.GONE);
				}
				// The static frame is restored before deciding, so a stopped row does not keep its
				// animation.
				viewHolder.voiceIcon.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
				if (position == voicePlayPosition) {// 正在播放本条语音，则停止播放
					stopPlayVoice();
				} else { // 播放本条语音
					// 停止原来播放
					stopPlayVoice();
					// Reads back the id assigned at bind time, which equals this row's position.
					voicePlayPosition = viewHolder.voiceIcon.getId();
					String f;
					// A null voice URL is passed to the player as an empty string.
					if (msg.getContent().getUserVoiceUrl() == null) {
						f = "";
					} else {
						f = msg.getContent().getUserVoiceUrl();
					}
					viewHolder.voiceIcon.setBackgroundResource(R.drawable.voice_play_receiver);
					AnimationDrawable voiceAnimation = (AnimationDrawable) viewHolder.voiceIcon.getBackground();
					voiceAnimation.start();
					// The host is told the voice was read before playback starts, matching the
					// unread dot being hidden above.
					if (voiceIsRead != null) {
						voiceIsRead.onVoiceRead(position);
					}
					// "11101" is posted just before playback starts; "11102" follows when playback
					// ends or is stopped through stopPlayVoice.
					EventBus.getDefault().post("11101");
					ProximityAudioPlayer.play(f, new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// stopPlayVoice runs while voicePlayPosition still names this row, so
							// it resets the icon found by id and stops the player before the
							// position is cleared.
							stopPlayVoice();
							voicePlayPosition = -1;
							EventBus.getDefault().post("11102");
							viewHolder.voiceIcon.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);

						}
					}, AudioManager.STREAM_MUSIC);

				}

			}
		});

		// A new Handler replaces mHandler on each bind, capturing this holder and position; it
		// starts playback only for a message with what 1005 whose arg1 equals that position, using
		// obj as the audio path.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message handlerMsg) {

				super.handleMessage(handlerMsg);
				if (handlerMsg.what == 1005 && handlerMsg.arg1 == position) {// 播放这条语音
					viewHolder.voiceIcon.setBackgroundResource(R.drawable.voice_play_receiver);
					AnimationDrawable voiceAnimation = (AnimationDrawable) viewHolder.voiceIcon.getBackground();
					voiceAnimation.start();
					if (voiceIsRead != null) {
						voiceIsRead.onVoiceRead(position);
					}
					ProximityAudioPlayer.play((String) handlerMsg.obj, new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// This completion path only clears the playing position and the icon;
							// unlike the tap path it posts no event.
							voicePlayPosition = -1;
							viewHolder.voiceIcon.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);

						}
					}, AudioManager.STREAM_MUSIC);
				}

			}

		};

		// The duration is shown with one decimal, rounded half up (rounding mode 4), e.g. 3.46
		// seconds displays as 3.5".
		float fileLentg = msg.getContent().getUserVoiceTime();
		BigDecimal bd;
		float bd2;
		bd = new BigDecimal(fileLentg);
		bd = bd.setScale(1, 4);
		bd2 = bd.floatValue();
		viewHolder.duration.setText(bd2 + "\"");
		ViewGroup.LayoutParams voiceBarLayoutParams = viewHolder.voiceBarLayout
				.getLayoutParams();
		// Width grows linearly as min plus max/60 per second; on a 1080-pixel display, 10 seconds
		// gives 162 + 9 × 10 = 252 pixels and 60 seconds gives 702, and longer clips keep growing
		// past that.
		int voiceBarWidth = (int) (mMinItemWith + (mMaxItemWith / 60f)
				* msg.getContent().getUserVoiceTime());

		voiceBarLayoutParams.width = voiceBarWidth;
		viewHolder.voiceBarLayout.setLayoutParams(voiceBarLayoutParams);
		viewHolder.avatar.setTag(2131297024, msg.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 接收文件
	 */
	private void fromuserFileLayout(final FromFileViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		// Every file-detail step below sits in one try, so a failure skips the rest, including the
		// click handlers.
		try {
			String fileNmae = message.getContent().getFileName();
			String sieze = message.getContent().getFileSize();
			boolean filished = message.getContent().isFilished();
			// Progress is drawn only for the message whose id setProgressint stored; every other
			// file row skips this block.
			if (msgID != null && message.getMsgId().equals(msgID)) {//用来显示进度

				// For example, progressint 40 with progressstr "40" shows the bar at 40 and the
				// status "40%", while 100 shows the finished text and hides the bar.
				if (progressint == 0) {
					viewHolder.progress.setVisibility(View.GONE);
				} else {
					String progressLog = "显示进度progressstr=" + progressstr;
					viewHolder.progress.setVisibility(View.VISIBLE);
					viewHolder.progress.setProgress(progressint);
					viewHolder.status.setText(progressstr + "%");
					if (progressint == 100) {
						viewHolder.status.setText(context.getResources().getString(R.string.down_yes));
						viewHolder.progress.setVisibility(View.GONE);
					}
				}
			}
			// A finished flag always wins and shows the downloaded text. Otherwise the "not
			// downloaded" text is set, except for the tracked message with non-zero progress, so
			// the percentage written above survives.
			if (filished) {
				String filishedLog = "filished==" + filished;
				viewHolder.status.setText(context.getResources().getString(R.string.down_yes));
				viewHolder.progress.setVisibility(View.GONE);
			} else if (msgID == null || !message.getMsgId().equals(msgID) || progressint == 0) {
				viewHolder.status.setText(context.getResources().getString(R.string.down_no));
			}

			viewHolder.fileName.setText(fileNmae);
			viewHolder.fileSize.setText(sieze);

			// On tap, a finished file opens through the intent ChatUtils.getOpenFileIntent builds
			// from the file URL, with a toast when none is returned; an unfinished file asks the
			// host to download it with type 4.
			viewHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopPlayVoice();
					String address = message.getContent().getFileUrl();
					// The finished flag is read again at tap time, so a download that completed
					// after binding opens without a rebind.
					boolean filished = message.getContent().isFilished();
					if (filished) {
						if (address != null) {
							Intent openIntent = ChatUtils.getOpenFileIntent(address);
							if (openIntent != null) {
								context.startActivity(openIntent);
							} else {
								Toast.makeText(context, context.getResources().getString(R.string.file_no), Toast.LENGTH_SHORT).show();
							}

						}
					} else {
						if (onclickDownloadListenler != null) {
							onclickDownloadListenler.onDownloadClick(position, 4);
						}
					}

				}
			});
			viewHolder.downloadLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// The long press reports the file bubble itself as the anchor view, with type
					// 4.
					onlongclicklistenler.onItemLongClick(viewHolder.downloadLayout, position, 4);
					return true;
				}
			});

		} catch (Exception e) {

		}
	}

	/**
	 * 接收视频
	 */
	private void fromuserVedioLayout(final FromVideoViewHolder viewHolder, ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});

		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		// The size value is formatted as milliseconds in UTC so the device time zone adds no
		// offset; 75000 shows "01:15", and because only minutes and seconds are printed, 3675000
		// also shows "01:15".
		int timeint = message.getContent().getVedioSize();
		SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
		durationFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		String time = durationFormat.format(timeint);
		viewHolder.duration.setText(time);

		//屏幕宽度三分之一
		int parentWidth = DensityUtils2.getScreenWidth() / 3;

		//缩略图
		String vedio = ImageLoader.getImageUrl(message.getContent().getGetVedioBitmapUrl());
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(vedio);
		requestBuilder.thumbnail(0.1f);
		requestBuilder.apply(options);
		requestBuilder.into(viewHolder.cover);
		// Tapping the cover stops voice playback and hands position and type 30 to the download
		// listener instead of playing the video here.
		viewHolder.cover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayVoice();
				if (onclickDownloadListenler != null) {
					onclickDownloadListenler.onDownloadClick(position, 30);
				}
			}
		});
		viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(viewHolder.cover, position, 30);
				return true;
			}
		});
	}

	/**
	 * aa收款
	 */
	private void fromuseraaLayout(final FromAaViewHolder viewHolder, final ImMessage message, final int position) {

		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.headicon);
		// This holder's avatar uses the received-avatar id, so onClick accepts it and passes the
		// sender id on.
		viewHolder.headicon.setTag(2131297024, message.getDestId());
		viewHolder.headicon.setOnClickListener(this);
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.chat_time.setVisibility(View.VISIBLE);
				viewHolder.chat_time.setText(showtime);
			} else {
				viewHolder.chat_time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.chat_time.setVisibility(View.VISIBLE);
			viewHolder.chat_time.setText(showtime);
		}

		// isPayed chooses between the two money captions.
		if (message.isPayed()) {
			viewHolder.txt_money.setText(
					context.getResources().getString(R.string.pay_money_1));
		} else {
			viewHolder.txt_money.setText(
					context.getResources().getString(R.string.pay_money_2));
		}
		try {

			String money = message.getContent().getMsg();

			// A null or empty remark falls back to the default AA caption; failures reading it are
			// swallowed and leave the previous text.
			if (money != null && !StringUtils.isEmpty(money)) {
				viewHolder.beizhu.setText(money);
			} else {
				viewHolder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
			}

		} catch (Exception e) {
		}

		viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// AAActivity receives the message under "data" and tag 2 for the received side;
				// the sent side passes tag 1.
				Intent intent = new Intent(context, AAActivity.class);
				intent.putExtra("data", message);
				intent.putExtra("tag", 2);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * 接收的表情文本消息
	 */
	private void fromuseremojitextLayout(final FromEmojiTextViewHolder viewHolder, ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		viewHolder.avatar.setTag(2131297024, msg.getDestId());
		viewHolder.avatar.setOnClickListener(this);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(msg.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.content.setVisibility(View.VISIBLE);

		//消息已读标记
		boolean read = msg.isRead();
		String readLog = "" + read;
		// An unread message notifies onReadAiteListenler and posts the aiteisread resource string;
		// this happens on every bind until the message reports isRead as true.
		if (!read && msg != null) {
			if (onReadAiteListenler != null) {
				onReadAiteListenler.onReadAite(msg);
			}
			EventBus.getDefault().post(context.getString(R.string.aiteisread));
		}

		try {
			if (msg.getContent().getMsgCodes() != null || !"".equals(msg.getContent().getMsgCodes())) {
				if (msg.getContent().getAiteId() != null && msg.getContent().getAiteId().size() > 0) {
					for (int j = 0; j < msg.getContent().getAiteId().size(); j++) {
						("" + msg.getContent().getAiteId().get(j)).equals(ChatUtils.getCurrentUserId());
					}
				}
				// The bubble is forced to wrap_content and given stickers of 100 dp, emoji of 20
				// dp and Unicode emoji scaled to 1.5 times the text size.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				viewHolder.content.setLayoutParams(params);
				viewHolder.content.setBackgroundResource(R.drawable.chatfrom_bg_focused);
				viewHolder.content.setText(msg.getContent().getMsgString());
				viewHolder.content.setStickerSize(DensityUtils2.dpToPx(100.0f));
				viewHolder.content.setEmojiSize(DensityUtils2.dpToPx(20.0f));
				viewHolder.content.setUnicodeEmojiSpanSizeRatio(1.5f);
			}
		} catch (Exception e) {

		}
		// The content view carries its row position as a plain tag, separate from the keyed avatar
		// tag.
		viewHolder.content.setTag(position);
		if (msg.getContent() != null) {
			msg.getContent().getMsgString();
		}
		viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Long press reports type 34 with the content view as the anchor.
				onlongclicklistenler.onItemLongClick(viewHolder.content, position, 34);
				return true;
			}
		});

	}

	/**
	 * 接收的阅后即焚
	 */
	private void fromuserreaddeleteLayout(final FromReadDeleteViewHolder viewHolder, ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(message.getContent().getFromName());
			viewHolder.name.setVisibility(View.VISIBLE);
		} else {
			viewHolder.name.setVisibility(View.GONE);
		}

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		// ACTION_DOWN reports a long press with type 31 at once, and both ACTION_UP and
		// ACTION_CANCEL call onTouchUp, so the host hears that the press ended even when the
		// gesture is cancelled. Returning true claims the gesture, which is needed for the later
		// UP or CANCEL events to reach this listener.
		viewHolder.image.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_CANCEL:
						if (onTouchUplistener != null) {
							onTouchUplistener.onTouchUp(position);
						}
						break;
					case MotionEvent.ACTION_DOWN:
						onlongclicklistenler.onItemLongClick(viewHolder.image, position, 31);
						break;
					case MotionEvent.ACTION_UP:
						if (onTouchUplistener != null) {
							onTouchUplistener.onTouchUp(position);
						}
						break;
				}
				return true;
			}
		});
		viewHolder.avatar.setTag(2131297024, message.getDestId());
		viewHolder.avatar.setOnClickListener(this);
	}

	/**
	 * 收到转账提示
	 */
	private void fromwithdrawLayout(WithdrawViewHolder viewHolder, ImMessage message, int position) {
		// The sender's name is wrapped in double quotes before the notice text.
		viewHolder.text.setText(
				"\"" + message.getContent().getFromName() + "\"" + context.getResources().getString(R.string.withdrawamsg));
	}

	/**
	 * Reads the whole file at the given path into memory and decodes it subsampled; it returns
	 * null when the file is missing or a read fails, and touches no adapter state.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		try {
			FileInputStream fis = new FileInputStream(url);
			BufferedInputStream in = new BufferedInputStream(fis);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int len;
			// Copies in 2048-byte chunks until read reports no more bytes.
			while ((len = in.read(buffer)) > 0) {
				baos.write(buffer, 0, len);
				baos.flush();
			}
			baos.close();
			fis.close();
			in.close();
			byte[] aa = baos.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			// BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes at half the
			// width and half the height.
			options.inSampleSize = 3;
			return BitmapFactory.decodeByteArray(aa, 0, aa.length, options);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Converts a stored amount to two-decimal text; an empty string keeps 0, and null or
	 * non-numeric input throws inside the try, prints a stack trace and keeps 0, e.g. "3.456"
	 * gives "3.46" and "abc" gives "0.00".
	 */
	private String getdoubTwoMoney(String amount) {
		double money = 0;
		try {
			if (!"".equals(amount)) {
				money = Double.parseDouble(amount);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return df.format(money);
	}

	/**
	 * SparseBooleanArray.get returns false for a position never stored, so rows start unselected.
	 */
	private boolean isItemChecked(int position) {
		return mSelectedPositions.get(position);
	}

	/**
	 * 居中提示
	 */
	private void nocaseLayout(WithdrawViewHolder viewHolder) {
		// The fallback text is set and then hidden, so an unknown message type renders as an empty
		// row.
		viewHolder.text.setText(context.getResources().getString(R.string.not_know_type_message));
		viewHolder.text.setVisibility(View.GONE);
	}

	/**
	 * 返回系统当前时间
	 *
	 * @return 时间
	 */
	@SuppressLint("SimpleDateFormat")
	public static String returnTime() {
		// Current time at minute precision in the default time zone; getTime uses it for missing
		// send times and getDay uses it as "now".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		return sdf.format(curDate);
	}

	/**
	 * 收到的好友名片
	 */
	private void setFromUserFriendMp(FromFriendViewHolder viewHolder, final ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}

		// Sender-id tag for avatar taps, as in the other received rows.
		viewHolder.avatar.setTag(2131297024, msg.getDestId());
		viewHolder.avatar.setOnClickListener(this);
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		//消息已读标记
		boolean read = msg.isRead();
		String readLog = "" + read;
		// Cards use the same unread handling as received emoji text: listener call plus event on
		// every bind while unread.
		if (!read && msg != null) {
			if (onReadAiteListenler != null) {
				onReadAiteListenler.onReadAite(msg);
			}
			EventBus.getDefault().post(context.getString(R.string.aiteisread));
		}
		try {
			if (msg.getContent() != null) {
				// These are the shared contact's own head image, nickname and id, separate from
				// the sender's avatar.
				ImageLoader.loadImage(context, msg.getContent().getHeadUrl(), viewHolder.headImage);
				viewHolder.nickName.setText(msg.getContent().getNickName());
				viewHolder.contactId.setText("ID ：" + msg.getContent().getContactId());
			}
			// Tapping the card opens FriendDetailActivity with the contact id parsed as a long; a
			// null or empty id makes the tap do nothing.
			viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msg.getContent().getContactId() != null && !"".equals(msg.getContent().getContactId())) {
						Intent intent = new Intent(context, FriendDetailActivity.class);
						intent.putExtra("id", Long.parseLong(msg.getContent().getContactId()));
						context.startActivity(intent);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * put overwrites any earlier value; unselecting stores false instead of removing the key,
	 * which isItemChecked reads the same as absent.
	 */
	private void setItemChecked(int position, boolean isChecked) {
		mSelectedPositions.put(position, isChecked);
	}

	/**
	 * 发送的好友名片
	 */
	private void setToUserFriendMp(ToFriendViewHolder viewHolder, final ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}

		// This avatar gets no tag and its id is not the received-avatar id, so onClick ignores
		// taps on it.
		viewHolder.avatar.setOnClickListener(this);
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		// Send state 0 (sending) starts animation resource 2130772099 with a linear interpolator
		// repeating without end on the loading icon, 2 (failed) shows the failure icon whose tap
		// asks sendErrorListener to resend this position, and 1 (sent) hides the icon.
		switch (msg.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				// clearAnimation stops a spinner left running by the row this holder showed
				// before.
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		try {
			if (msg.getContent() != null) {
				ImageLoader.loadImage(context, msg.getContent().getHeadUrl(), viewHolder.headImage);
				viewHolder.nickName.setText(msg.getContent().getNickName());
				viewHolder.contactId.setText("ID ：" + msg.getContent().getContactId());
			}
			viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (msg.getContent().getContactId() != null && !"".equals(msg.getContent().getContactId())) {
						Intent intent = new Intent(context, FriendDetailActivity.class);
						intent.putExtra("id", Long.parseLong(msg.getContent().getContactId()));
						context.startActivity(intent);
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自己发送的图片
	 */
	private void toImgUserLayout(final ToImageViewHolder viewHolder, ImMessage message, final int position) {
		// Self-sent rows take the avatar from the current user rather than from the message.
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// The current user's name is shown when group settings ask for it; this method never sets
		// the name view to GONE.
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
			viewHolder.name.setVisibility(View.VISIBLE);
		}

		// Same three-state send indicator as the other self-sent rows; a failed image can be
		// resent by tapping the icon.
		switch (message.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);

			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.imageContainer.setVisibility(View.VISIBLE);
		String imgurl;
		// A non-empty local file path wins over the remote URL, and the message text is the last
		// fallback when the file URL is null.
		if (message.getContent().getFilePath() != null && !message.getContent().getFilePath().equals("")) {

			imgurl = message.getContent().getFilePath();
		} else {
			imgurl = message.getContent().getFileUrl() != null ? message.getContent().getFileUrl()
					: message.getContent().getMsgString();
		}

		String pioctureurl = ImageLoader.getImageUrl(imgurl);

		// 获取扩展名
		if (imgurl.contains(".gif")) {
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
			RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(pioctureurl);
			requestBuilder.thumbnail(0.1f);
			requestBuilder.apply(options);
			requestBuilder.into(viewHolder.image);
		} else {
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
			RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(pioctureurl);
			requestBuilder.thumbnail(0.1f);
			requestBuilder.apply(options);
			requestBuilder.into(viewHolder.image);
		}

		viewHolder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayVoice();
				// The pager opens only when imagePosition has an index for this row; otherwise the
				// tap just stops voice playback.
				ImagePagerActivity2.ImageSize imgsize = new ImagePagerActivity2.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
				ArrayList<String> imgLists = imageList;
				// 查看大图片
				if (imagePosition.get(position) != null)
					ImagePagerActivity2.startImagePagerActivity(context, imgLists, imagePosition.get(position), imgsize);
			}
		});

		viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Long press reports type 3, the same as received images.
				onlongclicklistenler.onItemLongClick(v, position, 3);
				return true;
			}
		});
	}

	/**
	 * Delegates to the LocationHelper singleton with the coordinates and the label text.
	 */
	private void toLocationActivity(double lat, double lng, String address) {
		LocationHelper.getInstance().openToLocation(context, lat, lng, address);
	}

	/**
	 * 自己发送的位置消息
	 */
	private void toLocationUserLayout(final ToLocationViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}

		// Same three-state send indicator; a failed location can be resent through
		// sendErrorListener.
		switch (message.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		String imgurl = "";
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.mapContainer.setVisibility(View.VISIBLE);
		// A local path or remote file URL is chosen first, but the value loaded below is the one
		// getUrl returns in the try.
		if (message.getContent().getFilePath() != null && !message.getContent().getFilePath().equals("")) {
			imgurl = message.getContent().getFilePath();
		} else {
			imgurl = message.getContent().getFileUrl() != null ? message.getContent().getFileUrl() : "";
		}
		try {
			imgurl = message.getContent().getUrl();
			// A failure reading content is swallowed here and leaves imgurl as getUrl last set it
			// or as chosen above.
			viewHolder.address.setText(message.getContent().getAddr());
		} catch (Exception e) {
		}
		final String pioctureurl = ImageLoader.getImageUrl(imgurl);
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate();
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(pioctureurl);
		requestBuilder.thumbnail(0.1f);
		requestBuilder.apply(options);
		requestBuilder.into(viewHolder.image);
		viewHolder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayVoice();
				Gson gson = new Gson();
				// The substring test covers the whole serialized content, so "storage" in any
				// field, address included, keeps the map from opening.
				String jsonStrMsg = gson.toJson(message.getContent());
				// 本地尚未上传完成的位置不打开地图
				if (!jsonStrMsg.contains("storage") && message.getContent() != null) {
					toLocationActivity(message.getContent().getLat(), message.getContent().getLut(),
							message.getContent().getDistrict() + "," + message.getContent().getAddr());
				}
			}
		});

		viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Long press reports type 29, the same as received locations.
				onlongclicklistenler.onItemLongClick(v, position, 29);
				return true;
			}
		});
	}

	/**
	 * 自己发送的文本消息
	 */
	private void toMsgUserLayout(final ToMsgViewHolder viewHolder, ImMessage msg, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
			viewHolder.name.setVisibility(View.VISIBLE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// Same three-state send indicator; a failed text can be resent by tapping the icon.
		switch (msg.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.content.setVisibility(View.VISIBLE);
		// Rendering matches received text, through setSpanText with the shared handler.
		viewHolder.content.setSpanText(handler, msg.getContent().getMsgString(), false);
		viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(v, position, 2);
				return true;
			}
		});
	}

	/**
	 * 自己发出去的红包
	 */
	private void toRedPacketUserLayout(ToRedPacketViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// Packet type "3" again picks the alternate image and caption, as on received packets.
		if (message != null) {
			if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
				viewHolder.imageHb.setBackgroundResource(R.mipmap.small_hbimg_s);
				viewHolder.statusText.setVisibility(View.GONE);
				viewHolder.bottom.setText(context.getResources().getString(R.string.title_red_packet_kl));
			} else {
				viewHolder.imageHb.setBackgroundResource(R.mipmap.small_hbimg);
				viewHolder.statusText.setVisibility(View.VISIBLE);
				viewHolder.bottom.setText(context.getResources().getString(R.string.mobile_yx_red_package));
			}
		}
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
			viewHolder.name.setVisibility(View.VISIBLE);
		}

		// Sent packets always hide the send indicator, whatever getSendState reports.
		viewHolder.sendState.clearAnimation();
		viewHolder.sendState.setVisibility(View.GONE);

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		viewHolder.redPacketLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					// Code 1 tells the host this is a packet the current user sent.
					mRedPacketOnClick.onRedPacketClick(message, 1);
				}

			}
		});
		if ("".equals(message.getContent().getMsg())) {
			viewHolder.remark.setText(context.getString(R.string.ordinary_red_packet_messagemr));
		} else {
			viewHolder.remark.setText(message.getContent().getMsg());
		}

	}

	/**
	 * 自己的转账
	 */
	private void toTransferUserLayout(ToTransferViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
			viewHolder.name.setVisibility(View.VISIBLE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		// Sent transfers always hide the send indicator, whatever getSendState reports.
		viewHolder.sendState.clearAnimation();
		viewHolder.sendState.setVisibility(View.GONE);

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.bottom.setText(context.getResources().getString(R.string.sam_trans));

		if (message.getContent() != null) {
			if (StringUtils.isEmpty(message.getContent().getMsg())) {
				viewHolder.remark.setText(context.getResources().getString(R.string.look_detail));
			} else {
				viewHolder.remark.setText(message.getContent().getMsg());
			}
			// The same two-decimal formatting as received transfers, e.g. "20" shows "20.00".
			viewHolder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
		}

		viewHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					// Code 3 marks a transfer the current user sent; the receipt row below reuses
					// it.
					mRedPacketOnClick.onRedPacketClick(message, 3);
				}

			}
		});
	}

	/**
	 * 自己的转账领取
	 */
	private void toTransferUserLayout2(ToTransferViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		if (mImGroupEntivity != null && mImGroupEntivity.isshowname()) {
			viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
			viewHolder.name.setVisibility(View.VISIBLE);
		}
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		viewHolder.sendState.clearAnimation();
		viewHolder.sendState.setVisibility(View.GONE);

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		if (message.getContent() != null) {
			viewHolder.remark.setText(R.string.yet_receive_money);
			// The amount is shown exactly as stored, like the received receipt row.
			viewHolder.amount.setText(message.getContent().getAmount());
		}

		viewHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRedPacketOnClick != null && message != null) {
					mRedPacketOnClick.onRedPacketClick(message, 3);
				}

			}
		});
	}

	/**
	 * 自己发送的语音
	 */
	private void toVoiceUserLayout(final ToVoiceViewHolder viewHolder, final ImMessage msg, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}

		// The indicator here lives in sendStateIcon rather than sendState, but the three states
		// behave the same.
		switch (msg.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendStateIcon.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendStateIcon.startAnimation(an);
				an.startNow();
				viewHolder.sendStateIcon.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendStateIcon.clearAnimation();
				viewHolder.sendStateIcon.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendStateIcon.setVisibility(View.VISIBLE);
				viewHolder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendStateIcon.clearAnimation();
				viewHolder.sendStateIcon.setVisibility(View.GONE);
				break;
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		viewHolder.voiceLayout.setVisibility(View.VISIBLE);
		if (viewHolder.unreadDot != null) {
			viewHolder.unreadDot.setVisibility(View.GONE);
		}
		if (viewHolder.unreadDot != null && unReadPosition != null) {

			for (String strpos : unReadPosition) {
				if (strpos.equals("" + position)) {
					viewHolder.unreadDot.setVisibility(View.VISIBLE);
					break;
				}
			}

		}
		// As in received voice rows, the row position becomes the icon id so stopPlayVoice can
		// find it.
		viewHolder.voiceIcon.setId(position);
		if (position == voicePlayPosition) {
			// Sent rows use the v_anim3 frame and voice_play_send animation; stopPlayVoice
			// restores v_anim3 for any view type other than 16.
			viewHolder.voiceIcon.setBackgroundResource(R.mipmap.v_anim3);
			viewHolder.voiceIcon.setBackgroundResource(R.drawable.voice_play_send);
			AnimationDrawable voiceAnimation = (AnimationDrawable) viewHolder.voiceIcon.getBackground();
			voiceAnimation.start();
		} else {
			viewHolder.voiceIcon.setBackgroundResource(R.mipmap.v_anim3);
		}
		viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(v, position, 16);
				return true;
			}
		});
		viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (viewHolder.unreadDot != null) {
					viewHolder.unreadDot.setVisibility(View.GONE);
				}
				viewHolder.voiceIcon.setBackgroundResource(R.mipmap.v_anim3);
				if (position == voicePlayPosition) {// 正在播放本条语音，则停止播放
					stopPlayVoice();
				} else { // 播放本条语音

					// 停止原来播放
					stopPlayVoice();
					// The playing position is taken from the icon id assigned at bind time.
					voicePlayPosition = viewHolder.voiceIcon.getId();
					viewHolder.voiceIcon.setBackgroundResource(R.drawable.voice_play_send);
					AnimationDrawable voiceAnimation = (AnimationDrawable) viewHolder.voiceIcon.getBackground();
					voiceAnimation.start();
					String f;
					// Sent voices play from getFileUrl, while received voices use getUserVoiceUrl;
					// a null URL becomes "".
					if (msg.getContent().getFileUrl() == null) {
						f = "";
					} else {
						f = msg.getContent().getFileUrl();
					}
					if (voiceIsRead != null) {
						voiceIsRead.onVoiceRead(position);
					}
					EventBus.getDefault().post("11101");
					ProximityAudioPlayer.play(f, new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							// As for received voices, stopPlayVoice runs before the position is
							// cleared so it can still find and reset this icon.
							stopPlayVoice();
							voicePlayPosition = -1;
							EventBus.getDefault().post("11102");
							viewHolder.voiceIcon.setBackgroundResource(R.mipmap.v_anim3);

						}
					}, AudioManager.STREAM_MUSIC);

				}

			}
		});

		float fileLentg = msg.getContent().getUserVoiceTime();
		BigDecimal bd;
		float bd2;
		bd = new BigDecimal(fileLentg);
		bd = bd.setScale(1, 4);
		bd2 = bd.floatValue();
		viewHolder.duration.setText(bd2 + "\"");
		ViewGroup.LayoutParams voiceBarLayoutParams = viewHolder.voiceBarLayout
				.getLayoutParams();
		// Same width formula as received voices: mMinItemWith plus mMaxItemWith/60 per second.
		int voiceBarWidth = (int) (mMinItemWith + (mMaxItemWith / 60f)
				* msg.getContent().getUserVoiceTime());

		voiceBarLayoutParams.width = voiceBarWidth;
		viewHolder.voiceBarLayout.setLayoutParams(voiceBarLayoutParams);

	}

	/**
	 * 上传文件
	 */
	private void touserFileLayout(final ToFileViewHolder viewHolder, ImMessage message, final int position) {
		// Unlike the other self-sent rows, this avatar comes from the message's image icon URL.
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}

		switch (message.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}

		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		try {
			String fileNmae = message.getContent().getFileName();
			String sieze = message.getContent().getFileSize();
			boolean filished = message.getContent().isFilished();
			// A finished upload shows the sent text and hides the bar; an unfinished one keeps
			// whatever status text the holder had.
			if (filished) {
				viewHolder.status.setText(context.getResources().getString(R.string.send_yes));
				viewHolder.progress.setVisibility(View.GONE);
			}
			viewHolder.fileName.setText(fileNmae);
			viewHolder.fileSize.setText(sieze);
		} catch (Exception e) {

		}
		// The tracked message's progress overrides the status: 0 hides the bar, 1 to 99 shows
		// "N%", and 100 shows the sent text again.
		if (msgID != null && message.getMsgId().equals(msgID)) {//用来显示进度
			if (progressint == 0) {
				viewHolder.progress.setVisibility(View.GONE);
			} else {
				viewHolder.status.setText(progressstr + "%");
				viewHolder.progress.setProgress(progressint);
				viewHolder.progress.setVisibility(View.VISIBLE);
				if (progressint == 100) {
					viewHolder.status.setText(context.getResources().getString(R.string.send_yes));
					viewHolder.progress.setVisibility(View.GONE);
				}
			}
		}
		viewHolder.downloadLayout.setVisibility(View.VISIBLE);
		// Every tap on a sent file goes to the download listener with type 4, finished or not.
		viewHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopPlayVoice();
				if (onclickDownloadListenler != null) {
					onclickDownloadListenler.onDownloadClick(position, 4);
				}
			}
		});
		viewHolder.downloadLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(viewHolder.downloadLayout, position, 4);
				return true;
			}
		});
	}

	/**
	 * 上传视频
	 */
	private void touserVedioLayout(final ToVideoViewHolder viewHolder, ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		switch (message.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		String vedioPath = "";
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}

		// The same mm:ss formatting as received videos, in UTC so no offset is added.
		int timeint = message.getContent().getVedioSize();
		SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
		durationFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		String time = durationFormat.format(timeint);
		viewHolder.duration.setText(time);

		// With a local file path, the local thumbnail imgPath is used if that file exists; a null
		// imgPath makes new File throw, and the remote bitmap URL is used instead, as it is when
		// there is no local path.
		if (message.getContent().getFilePath() != null && !message.getContent().getFilePath().equals("")) {

			try {
				File file = new File(message.getContent().getImgPath());
				if (file.exists()) {
					vedioPath = message.getContent().getImgPath();
				}
			} catch (Exception e) {
				vedioPath = message.getContent().getGetVedioBitmapUrl();
			}

		} else {
			vedioPath = message.getContent().getGetVedioBitmapUrl();
		}

		int parentWidth = DensityUtils2.getScreenWidth() / 3;
		//缩略图
		String vedio = ImageLoader.getImageUrl(vedioPath);

		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(vedio);
		requestBuilder.thumbnail(0.1f);
		requestBuilder.apply(options);
		requestBuilder.into(viewHolder.cover);
		viewHolder.cover.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stopPlayVoice();
				if (onclickDownloadListenler != null) {
					// Like received videos, the tap is handed to the download listener with type
					// 30.
					onclickDownloadListenler.onDownloadClick(position, 30);
				}
			}
		});
		viewHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(viewHolder.cover, position, 30);
				return true;
			}
		});
	}

	/**
	 * aa收款
	 */
	private void touseraaLayout(final ToAaViewHolder viewHolder, final ImMessage message, final int position) {
		ImageLoader.loadImage(context, message.getContent().getImageIconUrl(), viewHolder.headicon);
		// AA rows use relLayout and img_lift for selection instead of contentLayout and
		// selectIcon.
		viewHolder.relLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}
			}
		});

		if (isItemChecked(position)) {
			viewHolder.img_lift.setVisibility(View.VISIBLE);
			viewHolder.img_lift.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.img_lift.setVisibility(View.GONE);
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.chat_time.setVisibility(View.VISIBLE);
				viewHolder.chat_time.setText(showtime);
			} else {
				viewHolder.chat_time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.chat_time.setVisibility(View.VISIBLE);
			viewHolder.chat_time.setText(showtime);
		}

		try {
			String buzhu = message.getContent().getMsg();

			if (buzhu != null && !StringUtils.isEmpty(buzhu)) {
				viewHolder.beizhu.setText(buzhu);
			} else {
				viewHolder.beizhu.setText(context.getResources().getString(R.string.aa_brife));
			}
		} catch (Exception e) {
		}

		viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AAActivity.class);
				intent.putExtra("data", message);
				// Tag 1 marks the sent side for AAActivity.
				intent.putExtra("tag", 1);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * 自己发送的表情文本
	 */
	private void touseremojitextLayout(final ToEmojiTextViewHolder viewHolder, ImMessage msg, final int position) {
		ImageLoader.loadImage(context, msg.getContent().getImageIconUrl(), viewHolder.avatar);
		viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListenler != null) {
					mListenler.onItemClick(position);
					if (isItemChecked(position)) {
						setItemChecked(position, false);
					} else {
						setItemChecked(position, true);
					}
				}

			}
		});
		if (isItemChecked(position)) {
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			viewHolder.selectIcon.setImageResource(R.mipmap.select_ok);
		} else {
			viewHolder.selectIcon.setVisibility(View.GONE);
		}
		switch (msg.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(msg.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(msg.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.content.setVisibility(View.VISIBLE);
		// The status icon is made visible on every bind; its image is set only in the branch
		// below.
		viewHolder.statusIcon.setVisibility(View.VISIBLE);
		viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onlongclicklistenler.onItemLongClick(viewHolder.content, position, 34);
				return true;
			}
		});
		try {
			// Text and 40 dp stickers, with the icon_abc status image, are set only when msgCodes
			// is null or empty; other values leave the holder's previous content.
			if (msg.getContent().getMsgCodes() == null || "".equals(msg.getContent().getMsgCodes())) {
				viewHolder.statusIcon.setImageResource(R.mipmap.icon_abc);
				viewHolder.content.setText(msg.getContent().getMsgString());
				viewHolder.content.setStickerSize(DensityUtils2.dpToPxSystem(40.0f));
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 自己的阅后即焚
	 */
	private void touserreaddeleteLayout(final ToReadDeleteViewHolder viewHolder, ImMessage message, final int position) {
		ImageLoader.loadImage(context, ChatUtils.getCurrentUser().getHeadUrl(), viewHolder.avatar);
		// The current user's name is always written here, while its visibility is left as
		// inflated.
		viewHolder.name.setText(ChatUtils.getCurrentUser().getName());
		switch (message.getSendState()) {
			case 0://发送中
				an = AnimationUtils.loadAnimation(context, 2130772099);
				LinearInterpolator interpolator = new LinearInterpolator();
				an.setInterpolator(interpolator);
				an.setRepeatCount(Animation.INFINITE);
				viewHolder.sendState.setBackgroundResource(R.mipmap.loading);
				viewHolder.sendState.startAnimation(an);
				an.startNow();
				viewHolder.sendState.setVisibility(View.VISIBLE);
				break;
			case 2://发送失败
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setBackgroundResource(R.mipmap.msg_state_fail_resend_pressed);
				viewHolder.sendState.setVisibility(View.VISIBLE);
				viewHolder.sendState.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sendErrorListener != null) {
							sendErrorListener.onSendError(position);
						}
					}
				});
				break;
			case 1://发送成功
				viewHolder.sendState.clearAnimation();
				viewHolder.sendState.setVisibility(View.GONE);
				break;
		}
		if (position != 0) {
			ImMessage lastitem = userList.get(position - 1);
			String showtime = getTime(message.getSendTime() + "", lastitem.getSendTime() + "");
			if (showtime != null) {
				viewHolder.time.setVisibility(View.VISIBLE);
				viewHolder.time.setText(showtime);
			} else {
				viewHolder.time.setVisibility(View.GONE);
			}
		} else {
			String showtime = getTime(message.getSendTime() + "", null);
			viewHolder.time.setVisibility(View.VISIBLE);
			viewHolder.time.setText(showtime);
		}
		viewHolder.bubbleLayout.setVisibility(View.VISIBLE);
		// Same press handling as received read-delete rows: type 31 on ACTION_DOWN and onTouchUp
		// on UP or CANCEL.
		viewHolder.image.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_CANCEL:
						if (onTouchUplistener != null) {
							onTouchUplistener.onTouchUp(position);
						}
						break;
					case MotionEvent.ACTION_DOWN:
						onlongclicklistenler.onItemLongClick(viewHolder.image, position, 31);
						break;
					case MotionEvent.ACTION_UP:
						if (onTouchUplistener != null) {
							onTouchUplistener.onTouchUp(position);
						}
						break;
				}
				return true;
			}
		});
	}

	/**
	 * 转账提示
	 */
	private void towithdrawLayout(WithdrawViewHolder viewHolder, ImMessage message, int position) {
		// Sent transfer notices show only a fixed resource string, without a name.
		viewHolder.text.setText(context.getResources().getString(R.string.uwithdrawamsg));
	}

	@SuppressLint("SimpleDateFormat")
	public String getDay(String times) {
		String showtime = null;
		String mytimes = returnTime();
		// Null, the text "null" and "" fall back to now, which gives 0 days and so a null result.
		if (times == null || times.equals("null") || "".equals(times)) {
			times = returnTime();
		}
		try {

			// A 13-character value is read as epoch milliseconds and reformatted to "yyyy-MM-dd
			// HH:mm"; other lengths must already match that pattern or parse throws, which is
			// caught below and returns null.
			if (times.length() == 13) {
				SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				long lcc = Long.valueOf(times);
				times = sdr.format(new Date(lcc));
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date d1 = sdf.parse(mytimes);
			Date d2 = sdf.parse(times);

			long diff = d1.getTime() - d2.getTime();
			// Whole days between now and times: 400 days gives the full "yyyy-MM-dd" prefix, 3
			// days gives "MM-dd" (characters 5 to 10), and the same day or a future time gives
			// null.
			long days = diff / (1000 * 60 * 60 * 24);
			if (days >= 365) {
				showtime = times.substring(0, 10);
			} else if (days >= 1 && days < 365) {
				showtime = times.substring(5, 10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return showtime;
	}

	@Override
	public int getItemCount() {
		return userList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Self-sent messages use type times 1111, e.g. text 2 becomes 2222, voice 16 becomes 17776
		// and red packet 306 becomes 339966, while received messages keep the raw type;
		// onCreateViewHolder's cases list exactly these products, and even 444444 × 1111 =
		// 493777284 fits in an int.
		if (userList.get(position).isSendBySelf()) {
			return userList.get(position).getMessageType() * 1111;
		} else {
			return userList.get(position).getMessageType();
		}

	}

	/**
	 * 拼接选中的消息内容，返回内容与选中条数
	 */
	public Map<String, Integer> getSelected() {
		// Returns a one-entry map whose key is the joined text of all selected rows and whose
		// value is their count, e.g. two selected texts give "X: hi\r\nY: ok" → 2, and no
		// selection gives "" → 0.
		Map<String, Integer> map = new HashMap<>();
		StringBuffer buffer = new StringBuffer();
		int count = 0;
		for (int i = 0; i < userList.size(); i++) {
			if (isItemChecked(i)) {
				count++;
				// The separator goes only between entries, never before the first.
				if (buffer.length() > 0) {
					buffer.append("\r\n");
				}
				ImMessage message = userList.get(i);
				buffer.append(message.getContent().getFromName());
				buffer.append(": ");
				// Switches on the raw type: text (2, 34) appends the message text, media types
				// append a bracketed label and the file URL, money types append a label and the
				// text, 21 appends only its label, a card adds contact id and nickname, a location
				// adds its address, and other types add nothing after the name.
				switch (message.getMessageType()) {
					case 2:
					case 34:
						buffer.append(message.getContent().getMsgString());
						break;
					case 3:
						buffer.append("[\u56fe\u7247]");
						buffer.append(message.getContent().getFileUrl());
						break;
					case 4:
						buffer.append("[\u6587\u4ef6]");
						buffer.append(message.getContent().getFileUrl());
						break;
					case 16:
						buffer.append("[\u8bed\u97f3]");
						buffer.append(message.getContent().getFileUrl());
						break;
					case 17:
						buffer.append("[\u7ea2\u5305]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 18:
						buffer.append("[\u8f6c\u8d26]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 19:
						buffer.append("[\u9886\u53d6\u7ea2\u5305]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 20:
						buffer.append("[\u8f6c\u8d26\u63a5\u6536]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 21:
						buffer.append("[\u8f6c\u8d26\u9000\u56de]");
						break;
					case 22:
						buffer.append("[\u7ea2\u5305\u9000\u56de]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 28:
						buffer.append("[\u540d\u7247]");
						buffer.append(message.getContent().getContactId());
						buffer.append(" ");
						buffer.append(message.getContent().getNickName());
						break;
					case 29:
						buffer.append("[\u4f4d\u7f6e]");
						buffer.append(message.getContent().getAddr());
						break;
					case 30:
						buffer.append("[\u89c6\u9891]");
						buffer.append(message.getContent().getFileUrl());
						break;
					case 44:
						buffer.append("[\u97f3\u9891\u901a\u8bdd]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 45:
						buffer.append("[\u89c6\u9891\u901a\u8bdd]");
						buffer.append(message.getContent().getMsgString());
						break;
					case 301:
						buffer.append("[\u652f\u4ed8\u5b9d\u8f6c\u8d26]");
						buffer.append(message.getContent().getMsgString());
						break;
					default:
						break;
				}
			}
		}
		map.put(buffer.toString(), count);
		return map;
	}

	public List<ImMessage> getSelectedItem() {
		// Selected messages in list order, found by checking every position against
		// mSelectedPositions.
		List<ImMessage> list = new ArrayList<>();
		for (int i = 0; i < userList.size(); i++) {
			if (isItemChecked(i)) {
				list.add(userList.get(i));
			}
		}
		return list;
	}

	/**
	 * 按与上一条消息的时间差决定显示的时间，不需要显示时返回 null
	 *
	 * @param first 本条消息时间
	 * @param last  上一条消息时间
	 */
	@SuppressLint("SimpleDateFormat")
	public String getTime(String first, String last) {
		String showtime = null;
		// An empty, "0" or null current time falls back to now.
		if ("".equals(first) || "0".equals(first) || first == null) {
			first = returnTime();
		}
		String hour = null;
		// With no previous time (row 0, or "0"), the header always gets "HH:mm" from character 11
		// onward, after a 13-digit millisecond value is converted first.
		if (last == null || "0".equals(last)) {
			if (first.length() > 11) {
				if (first.length() == 13) {
					SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					long lcc = Long.valueOf(first).longValue();
					first = sdr.format(new Date(lcc));
				}
				hour = first.substring(11);
			}
		} else {
			try {

				// Both times are converted from milliseconds when they have 13 characters, then
				// parsed at minute precision.
				if (first.length() == 13) {
					SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					long lcc = Long.valueOf(first).longValue();
					first = sdr.format(new Date(lcc));
				}
				if (last.length() == 13) {
					SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					long lcc = Long.valueOf(last).longValue();
					last = sdr.format(new Date(lcc));
				}

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				Date d1 = sdf.parse(first);
				Date d2 = sdf.parse(last);
				long diff = d1.getTime() - d2.getTime();
				long days = diff / (1000 * 60 * 60 * 24);
				long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
				// minutes is the remainder after whole days and hours, so 90 minutes apart gives
				// hours 1 and minutes 30 and shows the time, the same minute gives 0 and hides it,
				// and exactly 60 minutes apart also gives minutes 0.
				long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
				if (minutes >= 1) {
					hour = first.substring(11);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// getDay adds a date prefix for older messages, e.g. a two-day-old message with hour
		// "14:05" yields "MM-dd 14:05"; when hour is null the result is null whatever getDay
		// returns, which hides the header.
		showtime = getDay(first);
		if (hour != null && showtime != null) {
			showtime += " " + hour;
		} else {
			showtime = hour;
		}
		return showtime;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		ImMessage message = userList.get(position);

		// Dispatch uses the raw message type, not the view type; each cast matches because
		// onCreateViewHolder built that holder from getItemViewType for the same row.
		switch (message.getMessageType()) {
			case 2://文本消息
				if (message.isSendBySelf()) {
					toMsgUserLayout((ToMsgViewHolder) viewholder, message, position);
				} else {
					fromMsgUserLayout((FromMsgViewHolder) viewholder, message, position);
				}
				break;
			case 3://图片消息
				if (message.isSendBySelf()) {
					toImgUserLayout((ToImageViewHolder) viewholder, message, position);
				} else {
					fromImgUserLayout((FromImageViewHolder) viewholder, message, position);
				}
				break;
			case 4: // 文件消息
				if (message.isSendBySelf()) {
					touserFileLayout((ToFileViewHolder) viewholder, message, position);
				} else {
					fromuserFileLayout((FromFileViewHolder) viewholder, message, position);
				}
				break;
			case 8://进群
				AddGroupViewLayout((PromptViewHolder) viewholder, message, position);
				break;
			case 9://移出群
				DeleteGroupViewLayout((PromptViewHolder) viewholder, message, position);
				break;
			case 22://红包领取
				RedPacketViewLayout((PromptViewHolder) viewholder, message, position);
				break;
			case 24:
				// The marker 10024 replaces the position so PromptViewLayout takes its fixed
				// red-packet branch.
				PromptViewLayout((PromptViewHolder) viewholder, message, 10024);
				break;
			case 34://表情文本
				if (message.isSendBySelf()) {
					touseremojitextLayout((ToEmojiTextViewHolder) viewholder, message, position);
				} else {
					fromuseremojitextLayout((FromEmojiTextViewHolder) viewholder, message, position);
				}
				break;
			case 40://aa收款
				if (message.isSendBySelf()) {
					touseraaLayout((ToAaViewHolder) viewholder, message, position);
				} else {
					fromuseraaLayout((FromAaViewHolder) viewholder, message, position);
				}
				break;
			case 307://红包 支付宝领取
				ZfbRedPacketViewLayout((PromptViewHolder) viewholder, message, position);
				break;
			case 444444: // 错误提示消息
				errTipLayout((ErrTipViewHolder) viewholder, message, position);
				break;
			case 16://语音
				if (message.isSendBySelf()) {
					toVoiceUserLayout((ToVoiceViewHolder) viewholder, message, position);
				} else {
					fromVoiceUserLayout((FromVoiceViewHolder) viewholder, message, position);
				}
				break;
			case 17://红包
			// Type 306 shares the red-packet layout and handlers with 17.
			case 306:
				if (message.isSendBySelf()) {
					toRedPacketUserLayout((ToRedPacketViewHolder) viewholder, message, position);
				} else {
					fromRedPacketUserLayout((FromRedPacketViewHolder) viewholder, message, position);
				}
				break;
			case 18://转账
				if (message.isSendBySelf()) {
					toTransferUserLayout((ToTransferViewHolder) viewholder, message, position);
				} else { // 收到的转账
					fromTransferUserLayout((FromTransferViewHolder) viewholder, message, position);
				}
				break;
			case 19:
				// Type 19 passes the real position, so PromptViewLayout chooses between its two
				// destId branches.
				PromptViewLayout((PromptViewHolder) viewholder, message, position);
				break;
			case 20://转账接收
				if (message.isSendBySelf()) {
					toTransferUserLayout2((ToTransferViewHolder) viewholder, message, position);
				} else {
					fromTransferUserLayout2((FromTransferViewHolder) viewholder, message, position);
				}
				break;
			case 28://好友名片
				if (message.isSendBySelf()) {
					setToUserFriendMp((ToFriendViewHolder) viewholder, message, position);
				} else {
					setFromUserFriendMp((FromFriendViewHolder) viewholder, message, position);
				}
				break;
			case 29: //位置消息
				if (message.isSendBySelf()) {
					toLocationUserLayout((ToLocationViewHolder) viewholder, message, position);
				} else {
					fromLocationUserLayout((FromLocationViewHolder) viewholder, message, position);
				}
				break;
			case 30://视频消息
				if (message.isSendBySelf()) {
					touserVedioLayout((ToVideoViewHolder) viewholder, message, position);
				} else {
					fromuserVedioLayout((FromVideoViewHolder) viewholder, message, position);
				}
				break;
			case 31://阅后即焚消息
				if (message.isSendBySelf()) {
					touserreaddeleteLayout((ToReadDeleteViewHolder) viewholder, message, position);
				} else {
					fromuserreaddeleteLayout((FromReadDeleteViewHolder) viewholder, message, position);
				}
				break;
			case 32://转账提示
				if (message.isSendBySelf()) {
					towithdrawLayout((WithdrawViewHolder) viewholder, message, position);
				} else {
					fromwithdrawLayout((WithdrawViewHolder) viewholder, message, position);
				}
				break;
			default:
				// Types without a case here reach nocaseLayout only when their holder is a
				// WithdrawViewHolder, which onCreateViewHolder's default creates; other holders
				// are left as they are.
				if (viewholder instanceof WithdrawViewHolder) {
					nocaseLayout((WithdrawViewHolder) viewholder);
				}
				break;
		}

	}

	@Override
	public void onClick(View view) {
		// Only views with the received-avatar id pass this check; the tag under key 2131297024 has
		// to hold a Long for the cast.
		if (view.getId() == R.id.tb_other_user_icon) {
			if (imageClickBack != null) {
				imageClickBack.onImageClick(view, (Long) view.getTag(2131297024));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;

		// Cases are view type codes from getItemViewType: raw types for received rows and type
		// times 1111 for self-sent rows.
		switch (viewType) {
			case 2://文本消息
				View textView = inflater.inflate(R.layout.layout_msgfrom_list_item, parent, false);
				viewHolder = new FromMsgViewHolder(textView);
				break;
			case 3://图片消息
				View Imgview = inflater.inflate(R.layout.layout_imagefrom_list_item, parent, false);
				viewHolder = new FromImageViewHolder(Imgview);
				break;
			case 4://文件消息
				View fileFromView = inflater.inflate(R.layout.layout_filefrom_list_item, parent, false);
				viewHolder = new FromFileViewHolder(fileFromView);
				break;
			// The notice layout serves both senders: 8888, 9999, 21109, 24442, 26664 and 341077
			// are the self-sent codes for 8, 9, 19, 22, 24 and 307.
			case 8:
			case 9:
			case 19:
			case 21:
			case 22:
			case 307:
			case 8888:
			case 9999:
			case 21109:
			case 24442:
			case 26664:
			case 341077:
			case 24://居中提示
				View promptView = inflater.inflate(R.layout.layout_prompt_list_item, parent, false);
				viewHolder = new PromptViewHolder(promptView);
				break;
			case 16://语音消息
				View voiceFromView = inflater.inflate(R.layout.layout_voicefrom_list_item, parent, false);
				viewHolder = new FromVoiceViewHolder(voiceFromView);
				break;
			case 17://红包
			case 306:
				View RedPacketView = inflater.inflate(R.layout.layout_redpacketfrom_list_item, parent, false);
				viewHolder = new FromRedPacketViewHolder(RedPacketView);
				break;
			case 18://转账
			case 20://转账接收
				View TransFerView = inflater.inflate(R.layout.layout_transferfrom_list_item, parent, false);
				viewHolder = new FromTransferViewHolder(TransFerView);
				break;
			case 34://表情文本
				View emojitextView = inflater.inflate(R.layout.layout_emojifrom_list_item, parent, false);
				viewHolder = new FromEmojiTextViewHolder(emojitextView);
				break;
			case 40://aa收款
				View Aaview = inflater.inflate(R.layout.layout_aa_fromuser, parent, false);
				viewHolder = new FromAaViewHolder(Aaview);
				break;
			case 2222://自己的文本消息
				View viewBySelf = inflater.inflate(R.layout.layout_msgto_list_item, parent, false);
				viewHolder = new ToMsgViewHolder(viewBySelf);
				break;
			case 3333://自己发的图片消息
				View imgToview = inflater.inflate(R.layout.layout_imageto_list_item, parent, false);
				viewHolder = new ToImageViewHolder(imgToview);
				break;
			case 4444://发的文件消息
				View fileToView = inflater.inflate(R.layout.layout_fileto_list_item, parent, false);
				viewHolder = new ToFileViewHolder(fileToView);
				break;
			case 17776://发的语音消息
				View voiceToView = inflater.inflate(R.layout.layout_voiceto_list_item, parent, false);
				viewHolder = new ToVoiceViewHolder(voiceToView);
				break;
			case 18887://自己红包
			case 339966:
				View toRedPacketView = inflater.inflate(R.layout.layout_redpacketto_list_item, parent, false);
				viewHolder = new ToRedPacketViewHolder(toRedPacketView);
				break;
			case 19998://自己的转账
			case 22220:
				View Transfer_to_View = inflater.inflate(R.layout.layout_transferto_list_item, parent, false);
				viewHolder = new ToTransferViewHolder(Transfer_to_View);
				break;
			case 31108://自己发出去的好友名片
				View friendsendview = inflater.inflate(R.layout.layout_friend_mp_item, parent, false);
				viewHolder = new ToFriendViewHolder(friendsendview);
				break;
			case 32219: //自己的发送位置消息
				View LocationTOView = inflater.inflate(R.layout.layout_locationto_list_item, parent, false);
				viewHolder = new ToLocationViewHolder(LocationTOView);
				break;
			case 33330://发的视频消息
				View vedioToView = inflater.inflate(R.layout.layout_vedioto_list_item, parent, false);
				viewHolder = new ToVideoViewHolder(vedioToView);
				break;
			case 34441://自己的阅后即焚消息
				View Reap_friend_to = inflater.inflate(R.layout.layout_readdeleteto_list_item, parent, false);
				viewHolder = new ToReadDeleteViewHolder(Reap_friend_to);
				break;
			case 37774://自己的表情文本
				View emojitextView2 = inflater.inflate(R.layout.layout_emojito_list_item, parent, false);
				viewHolder = new ToEmojiTextViewHolder(emojitextView2);
				break;
			case 44440://自己的aa收款
				View AaView = inflater.inflate(R.layout.layout_aa_touser, parent, false);
				viewHolder = new ToAaViewHolder(AaView);
				break;
			// 493777284 is 444444 × 1111, the self-sent error tip.
			case 493777284://错误提示
				View errTipView = inflater.inflate(R.layout.layout_err_tip_item, parent, false);
				viewHolder = new ErrTipViewHolder(errTipView);
				break;
			case 28://接收的好友名片
				View friendview = inflater.inflate(R.layout.layout_from_friend_mp_item, parent, false);
				viewHolder = new FromFriendViewHolder(friendview);
				break;
			case 29: //位置消息
				View LocationView = inflater.inflate(R.layout.layout_locationfrom_list_item, parent, false);
				viewHolder = new FromLocationViewHolder(LocationView);
				break;
			case 30://视频消息
				View vedioFromView = inflater.inflate(R.layout.layout_vediofrom_list_item, parent, false);
				viewHolder = new FromVideoViewHolder(vedioFromView);
				break;
			case 31://阅后即焚消息 接收
				View Reap_friend_from = inflater.inflate(R.layout.layout_readdeletefrom_list_item, parent, false);
				viewHolder = new FromReadDeleteViewHolder(Reap_friend_from);
				break;
			// Type 32 and every unknown code get the withdraw layout, which nocaseLayout also
			// relies on.
			case 32:
			default:
				View withdrawLayout = inflater.inflate(R.layout.layout_withdraw_item, parent, false);
				viewHolder = new WithdrawViewHolder(withdrawLayout);
				break;
		}

		return viewHolder;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onStopEvent(String event) {
		// EventBus delivers this on the main thread while the adapter is registered; "1110" stops
		// playback, which also posts "11102" through stopPlayVoice.
		if (event.equals("1110")) {
			stopPlayVoice();
		}
	}

	public void setCheak(int checked) {
		// Stores the value and rebinds every row.
		this.checked = checked;
		notifyDataSetChanged();
	}

	public void setFanYiListener(FanYiClickListener mFanYiOnClick) {
		this.mFanYiOnClick = mFanYiOnClick;
	}

	public void setFriendnicknames(String friendnicknames) {
		this.friendnicknames = friendnicknames;
	}

	public void setGroupEntivity(ImGroupEntivity mImGroupEntivity) {
		this.mImGroupEntivity = mImGroupEntivity;
	}

	public void setImFriendEntivity(List<ImFriendEntivity> mFriendEntivities) {
		this.mFriendEntivities = mFriendEntivities;
	}

	public void setImageClickBack(OnImageClickListener imageClickBack) {
		this.imageClickBack = imageClickBack;
	}

	public void setImageList(ArrayList<String> imageList) {
		this.imageList = imageList;
	}

	public void setImagePosition(HashMap<Integer, Integer> imagePosition) {
		this.imagePosition = imagePosition;
	}

	public void setIsGif(boolean isGif) {
		this.isGif = isGif;
	}

	public void setOnItemListenler(OnItemClickListener mListenler) {
		this.mListenler = mListenler;
	}

	public void setOnReadAiteListenler(OnReadAiteListener onReadAiteListenler) {
		this.onReadAiteListenler = onReadAiteListenler;
	}

	public void setOnTouchUplistener(OnTouchUpListener onTouchUplistener) {
		this.onTouchUplistener = onTouchUplistener;
	}

	public void setOnclickDownloadListenler(OnDownloadClickListener onclickDownloadListenler) {
		this.onclickDownloadListenler = onclickDownloadListenler;
	}

	public void setOnlongclicklistenler(OnItemLongClickListener onlongclicklistenler) {
		this.onlongclicklistenler = onlongclicklistenler;
	}

	public void setProgressint(int progressint, String progressstr, String msgID) {
		// Stores progress for one message and rebinds every row on each call, so a call with
		// another msgID moves the progress display to that message.
		this.progressint = progressint;
		this.msgID = msgID;
		this.progressstr = progressstr;
		notifyDataSetChanged();
	}

	//红包领取
	public void setRedPacketListener(RedPacketClickListener mRedPacketOnClick) {
		this.mRedPacketOnClick = mRedPacketOnClick;
	}

	public void setSendErrorListener(SendErrorListener sendErrorListener) {
		this.sendErrorListener = sendErrorListener;
	}

	public void setVoiceIsReadListener(VoiceIsReadListener voiceIsRead) {
		this.voiceIsRead = voiceIsRead;
	}

	public void stopPlayVoice() {
		// Stops playback and always posts "11102".
		stopPlayVoice(true);
	}

	public void stopPlayVoice(boolean isSend) {
		// isSend only controls whether "11102" is posted; stopping happens either way.
		if (isSend)
			EventBus.getDefault().post("11102");
		// Nothing to stop when no row is playing.
		if (voicePlayPosition != -1) {
			// The playing icon is found by the id set to its position during bind; when no view
			// currently has that id, only the player is stopped.
			View view = ((Activity) context).findViewById(voicePlayPosition);
			if (view != null) {
				// View type 16 is a received voice row and gets the received static frame; any
				// other type, such as 17776, gets the sent frame.
				int msgtype = getItemViewType(voicePlayPosition);
				if (msgtype == 16) {
					view.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
				} else {
					view.setBackgroundResource(R.mipmap.v_anim3);
				}
			}
			ProximityAudioPlayer.getInstance().stop();
			voicePlayPosition = -1;
		}
	}

	/**
	 * Called when a read-delete image press ends with ACTION_UP or ACTION_CANCEL.
	 */
	public interface OnTouchUpListener {
		void onTouchUp(int position);
	}

	/**
	 * Sent AA row; its fields are filled by ButterKnife from the annotated ids, and its time view
	 * uses time_text where the received holder uses chat_time.
	 */
	static class ToAaViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.beizhu)
		TextView beizhu;

		@BindView(R.id.buttom)
		TextView buttom;

		@BindView(R.id.time_text)
		TextView chat_time;

		@BindView(R.id.tb_my_user_icon)
		ImageView headicon;

		@BindView(R.id.img_hb)
		ImageView imageHb;

		@BindView(R.id.img_lift)
		ImageView img_lift;

		@BindView(R.id.my_send_fail)
		ImageView mysendFailImg;

		@BindView(R.id.chat_name)
		TextView name;

		@BindView(R.id.relLayout)
		RelativeLayout relLayout;

		@BindView(R.id.relative_transfer)
		RelativeLayout relative_transfer;

		@BindView(R.id.tv_money1)
		TextView txt_money;

		ToAaViewHolder(View view) {
			super(view);
			// Binds the annotated fields against the row view, after super has stored it as
			// itemView.
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Received AA row; its avatar uses the received-avatar id that onClick accepts.
	 */
	static class FromAaViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.beizhu)
		TextView beizhu;

		@BindView(R.id.buttom)
		TextView buttom;

		@BindView(R.id.chat_time)
		TextView chat_time;

		@BindView(R.id.tb_other_user_icon)
		ImageView headicon;

		@BindView(R.id.img_hb)
		ImageView imageHb;

		@BindView(R.id.img_lift)
		ImageView img_lift;

		@BindView(R.id.chat_name)
		TextView name;

		@BindView(R.id.relLayout)
		RelativeLayout relLayout;

		@BindView(R.id.relative_transfer)
		RelativeLayout relative_transfer;

		@BindView(R.id.tv_money1)
		TextView txt_money;

		public FromAaViewHolder(View view) {
			super(view);
			// Binds the annotated fields against the row view.
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Called on each bind of an unread received emoji text or card message.
	 */
	public interface OnReadAiteListener {
		void onReadAite(ImMessage imMessage);
	}

	/**
	 * msgType carries the type code of the pressed bubble (2, 3, 4, 16, 29, 30, 31 or 34);
	 * read-delete rows call it on ACTION_DOWN rather than on a real long press.
	 */
	public interface OnItemLongClickListener {
		void onItemLongClick(View view, int position, int msgType);
	}

	/**
	 * userID is the sender id read from the avatar's keyed tag.
	 */
	public interface OnImageClickListener {
		void onImageClick(View view, long userID);
	}

	/**
	 * Sent voice row; its voiceIcon id is replaced by the row position on every bind.
	 */
	class ToVoiceViewHolder extends RecyclerView.ViewHolder {
		private View unreadDot;
		private ImageView avatar;
		private TextView time;
		private LinearLayout voiceLayout;
		private TextView duration;
		private LinearLayout voiceBarLayout;
		private View voiceIcon;
		private ImageView sendStateIcon;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToVoiceViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.voiceLayout = (LinearLayout) view.findViewById(R.id.voiceLayout);
			this.duration = (TextView) view.findViewById(R.id.voiceLength);
			this.voiceBarLayout = (LinearLayout) view.findViewById(R.id.voiceBubble);
			// Holds the animation background that toVoiceUserLayout swaps and that stopPlayVoice
			// resets by id.
			this.voiceIcon = view.findViewById(R.id.click_area);
			this.sendStateIcon = (ImageView) view.findViewById(R.id.my_send_fail);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent location row with map snapshot, address and send-state icon.
	 */
	class ToLocationViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BubbleImageView image;
		private TextView address;
		private ImageView sendState;
		private RelativeLayout mapContainer;
		private RelativeLayout contentLayout;
		private ImageView selectIcon;

		public ToLocationViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.image = (BubbleImageView) view.findViewById(R.id.image_view);
			this.address = (TextView) view.findViewById(R.id.address);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.mapContainer = (RelativeLayout) view.findViewById(R.id.image_group);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
		}
	}

	/**
	 * Sent image row; imageContainer is the image_group view made visible at bind.
	 */
	class ToImageViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private ImageView sendState;
		private LinearLayout imageContainer;
		private BubbleImageView image;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToImageViewHolder(View itemView) {
			super(itemView);
			this.avatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) itemView.findViewById(R.id.time_text);
			this.sendState = (ImageView) itemView.findViewById(R.id.my_send_fail);
			this.imageContainer = (LinearLayout) itemView.findViewById(R.id.image_group);
			this.image = (BubbleImageView) itemView.findViewById(R.id.image_view);
			this.name = (TextView) itemView.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) itemView.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) itemView.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent text row; content is a GifTextView filled through setSpanText.
	 */
	class ToMsgViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private GifTextView content;
		private ImageView sendState;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToMsgViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.content = (GifTextView) view.findViewById(R.id.gif_content);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received voice row; unreadDot may be null, which the bind code checks before use.
	 */
	class FromVoiceViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private LinearLayout voiceLayout;
		private TextView duration;
		private View unreadDot;
		private LinearLayout voiceBarLayout;
		private View voiceIcon;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromVoiceViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.voiceLayout = (LinearLayout) view.findViewById(R.id.voiceLayout);
			this.duration = (TextView) view.findViewById(R.id.voiceLength);
			this.unreadDot = view.findViewById(R.id.unread_dot);
			this.voiceBarLayout = (LinearLayout) view.findViewById(R.id.voice_receiver_image);
			// Its view id is replaced by the row position on every bind, so stopPlayVoice can find
			// it.
			this.voiceIcon = view.findViewById(R.id.voice_anim);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received location row with map snapshot and address text.
	 */
	class FromLocationViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BubbleImageView image;
		private TextView address;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromLocationViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.image = (BubbleImageView) view.findViewById(R.id.image_view);
			this.address = (TextView) view.findViewById(R.id.address);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received image row; the bubble image opens the pager on tap.
	 */
	class FromImageViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BubbleImageView image;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromImageViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.image = (BubbleImageView) view.findViewById(R.id.image_view);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received text row; content uses the content id, while the sent row uses gif_content.
	 */
	class FromMsgViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private GifTextView content;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromMsgViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.content = (GifTextView) view.findViewById(R.id.content);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Shared by the centered notice types 8, 9, 19, 21, 22, 24 and 307.
	 */
	class PromptViewHolder extends RecyclerView.ViewHolder {
		private TextView text;
		private ImageView icon;

		public PromptViewHolder(View view) {
			super(view);
			this.text = (TextView) view.findViewById(R.id.prompt_text);
			this.icon = (ImageView) view.findViewById(R.id.img_hb);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received red packet row; statusText is hidden for packet type "3".
	 */
	class FromRedPacketViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private TextView remark;
		private RelativeLayout redPacketLayout;
		private TextView name;
		private ImageView imageHb;
		private TextView bottom;
		private TextView statusText;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromRedPacketViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.remark = (TextView) view.findViewById(R.id.beizhu);
			this.redPacketLayout = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.imageHb = (ImageView) view.findViewById(R.id.img_hb);
			this.bottom = (TextView) view.findViewById(R.id.buttom);
			this.statusText = (TextView) view.findViewById(R.id.status_text);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent red packet row; sendState is always hidden at bind.
	 */
	class ToRedPacketViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private ImageView sendState;
		private TextView time;
		private TextView remark;
		private RelativeLayout redPacketLayout;
		private TextView name;
		private ImageView imageHb;
		private TextView bottom;
		private TextView statusText;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToRedPacketViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.remark = (TextView) view.findViewById(R.id.beizhu);
			this.redPacketLayout = (RelativeLayout) view.findViewById(R.id.relative_redpacket);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.imageHb = (ImageView) view.findViewById(R.id.img_hb);
			this.bottom = (TextView) view.findViewById(R.id.buttom);
			this.statusText = (TextView) view.findViewById(R.id.status_text);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received transfer or transfer-receipt row, shared by types 18 and 20.
	 */
	class FromTransferViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private TextView remark;
		private TextView amount;
		private RelativeLayout transferLayout;
		private TextView name;
		private TextView bottom;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromTransferViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			ImageView imageHb = (ImageView) view.findViewById(R.id.img_hb);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.remark = (TextView) view.findViewById(R.id.beizhu);
			this.amount = (TextView) view.findViewById(R.id.tv_money1);
			this.transferLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.bottom = (TextView) view.findViewById(R.id.buttom);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent transfer or transfer-receipt row, shared by view codes 19998 and 22220.
	 */
	class ToTransferViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private ImageView sendState;
		private TextView time;
		private TextView remark;
		private TextView amount;
		private RelativeLayout transferLayout;
		private TextView name;
		private TextView bottom;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToTransferViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.remark = (TextView) view.findViewById(R.id.beizhu);
			this.amount = (TextView) view.findViewById(R.id.tv_money1);
			this.transferLayout = (RelativeLayout) view.findViewById(R.id.relative_transfer);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.bottom = (TextView) view.findViewById(R.id.buttom);
			ImageView imageHb = (ImageView) view.findViewById(R.id.img_hb);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Used for type 32 and every unknown view type.
	 */
	private class WithdrawViewHolder extends RecyclerView.ViewHolder {
		private TextView text;

		public WithdrawViewHolder(View view) {
			super(view);
			this.text = (TextView) view.findViewById(R.id.tv_withdraw);
		}
	}

	/**
	 * Shares the tv_withdraw id with the withdraw layout for its main text.
	 */
	class ErrTipViewHolder extends RecyclerView.ViewHolder {
		private TextView text;
		private TextView subText;

		public ErrTipViewHolder(View view) {
			super(view);
			this.text = (TextView) view.findViewById(R.id.tv_withdraw);
			this.subText = (TextView) view.findViewById(R.id.content_text);
		}
	}

	/**
	 * Sent emoji text row; statusIcon gets icon_abc only when msgCodes is empty.
	 */
	class ToEmojiTextViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BQMMMessageText content;
		private ImageView sendState;
		private ImageView selectIcon;
		private ImageView statusIcon;
		private RelativeLayout contentLayout;

		public ToEmojiTextViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.content = (BQMMMessageText) view.findViewById(R.id.gif_content);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received emoji text row; content is tagged with its position at bind.
	 */
	private class FromEmojiTextViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BQMMMessageText content;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromEmojiTextViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.content = (BQMMMessageText) view.findViewById(R.id.content);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.chat_layout);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received video row; tapping cover goes to the download listener with type 30.
	 */
	private class FromVideoViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BubbleImageView cover;
		private TextView duration;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromVideoViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.cover = (BubbleImageView) view.findViewById(R.id.image_view);
			this.duration = (TextView) view.findViewById(R.id.duration);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent video row; the cover shows a local or remote thumbnail.
	 */
	private class ToVideoViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private ImageView sendState;
		private BubbleImageView cover;
		private TextView stateText;
		private TextView duration;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToVideoViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.image_group);
			this.cover = (BubbleImageView) view.findViewById(R.id.image_view);
			this.stateText = (TextView) view.findViewById(R.id.nickname);
			this.duration = (TextView) view.findViewById(R.id.duration);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * 下载接口
	 */
	public interface OnDownloadClickListener {
		/**
		 * msgtype is 4 for file rows and 30 for video rows.
		 */
		void onDownloadClick(int position, int msgtype);
	}

	/**
	 * Received card row; rootView is the whole item, used as the tap target for opening the
	 * contact.
	 */
	class FromFriendViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView avatar;
		private TextView time;
		private ImageView headImage;
		private TextView nickName;
		private TextView contactId;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromFriendViewHolder(View view) {
			super(view);
			this.rootView = view;
			// itemView is the view passed to super, so these lookups search the same tree as the
			// ones using view.
			this.avatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) itemView.findViewById(R.id.chat_time);
			this.headImage = (ImageView) view.findViewById(R.id.image_head);
			this.nickName = (TextView) view.findViewById(R.id.txt_name);
			this.contactId = (TextView) view.findViewById(R.id.im_text);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent card row; its avatar id is not accepted by onClick.
	 */
	class ToFriendViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView avatar;
		private TextView time;
		private ImageView headImage;
		private TextView nickName;
		private TextView contactId;
		private ImageView sendState;
		private TextView stateText;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public ToFriendViewHolder(View view) {
			super(view);
			this.rootView = view;
			this.avatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) itemView.findViewById(R.id.time_text);
			this.headImage = (ImageView) view.findViewById(R.id.image_head);
			this.nickName = (TextView) view.findViewById(R.id.txt_name);
			this.contactId = (TextView) view.findViewById(R.id.im_text);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.stateText = (TextView) view.findViewById(R.id.nickname);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Received file row; downloadLayout is relative_file and drives open-or-download taps.
	 */
	private class FromFileViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private TextView fileName;
		private TextView fileSize;
		private TextView status;
		private ProgressBar progress;
		private TextView stateText;
		private RelativeLayout downloadLayout;
		private TextView name;
		private ImageView selectIcon;
		private RelativeLayout contentLayout;

		public FromFileViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
			this.fileName = (TextView) view.findViewById(R.id.fileName);
			this.fileSize = (TextView) view.findViewById(R.id.fileSize);
			this.status = (TextView) view.findViewById(R.id.fileState);
			this.progress = (ProgressBar) view.findViewById(R.id.progress);
			this.stateText = (TextView) view.findViewById(R.id.nickname);
			this.downloadLayout = (RelativeLayout) view.findViewById(R.id.relative_file);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * Sent file row; downloadLayout is bound to image_group here, unlike the received row.
	 */
	private class ToFileViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private TextView fileName;
		private TextView fileSize;
		private TextView status;
		private ProgressBar progress;
		private TextView stateText;
		private ImageView sendState;
		private RelativeLayout downloadLayout;
		private RelativeLayout contentLayout;
		private ImageView selectIcon;

		public ToFileViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			ImageView fileIcon = (ImageView) view.findViewById(R.id.fileIcon);
			this.fileName = (TextView) view.findViewById(R.id.fileName);
			this.fileSize = (TextView) view.findViewById(R.id.fileSize);
			this.status = (TextView) view.findViewById(R.id.fileState);
			this.progress = (ProgressBar) view.findViewById(R.id.progress);
			this.stateText = (TextView) view.findViewById(R.id.nickname);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.downloadLayout = (RelativeLayout) view.findViewById(R.id.image_group);
			this.contentLayout = (RelativeLayout) view.findViewById(R.id.relLayout);
			this.selectIcon = (ImageView) view.findViewById(R.id.img_lift);
		}
	}

	/**
	 * Received read-delete row; only the image, avatar, time and name are kept.
	 */
	class FromReadDeleteViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private BubbleImageView image;
		private TextView name;

		public FromReadDeleteViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
			this.time = (TextView) view.findViewById(R.id.chat_time);
			this.image = (BubbleImageView) view.findViewById(R.id.image_view);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relLayout);
			ImageView selectView = (ImageView) view.findViewById(R.id.img_lift);
		}
	}

	/**
	 * Sent read-delete row; bubbleLayout is made visible on every bind.
	 */
	class ToReadDeleteViewHolder extends RecyclerView.ViewHolder {
		private ImageView avatar;
		private TextView time;
		private ImageView sendState;
		private LinearLayout bubbleLayout;
		private BubbleImageView image;
		private TextView stateText;
		private TextView name;

		public ToReadDeleteViewHolder(View view) {
			super(view);
			this.avatar = (ImageView) view.findViewById(R.id.tb_my_user_icon);
			this.time = (TextView) view.findViewById(R.id.time_text);
			this.sendState = (ImageView) view.findViewById(R.id.my_send_fail);
			this.bubbleLayout = (LinearLayout) view.findViewById(R.id.image_group);
			this.image = (BubbleImageView) view.findViewById(R.id.image_view);
			this.stateText = (TextView) view.findViewById(R.id.nickname);
			this.name = (TextView) view.findViewById(R.id.chat_name);
			ImageView selectView = (ImageView) view.findViewById(R.id.img_lift);
			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relLayout);
		}
	}

	/**
	 * 翻译点击回调
	 */
	public interface FanYiClickListener {
	}

	//红包点击事件
	public interface RedPacketClickListener {
		/**
		 * The int is a source code, not a position: 0 for a received packet, 1 for a sent packet,
		 * 2 for a received transfer or receipt and 3 for a sent one.
		 */
		void onRedPacketClick(ImMessage imMessage, int position);
	}

	/**
	 * 语音是否已读接口
	 */
	public interface VoiceIsReadListener {
		/**
		 * position is the voice row whose playback is starting.
		 */
		void onVoiceRead(int position);
	}

	/**
	 * 重发消息接口
	 */
	public interface SendErrorListener {
		/**
		 * position is the failed row whose send-state icon was tapped.
		 */
		void onSendError(int position);
	}

	/**
	 * 多选点击
	 */
	public interface OnItemClickListener {
		/**
		 * Called before the row's selection mark flips, so the listener sees the state from before
		 * the tap.
		 */
		void onItemClick(int position);
	}
}
