package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.lxj.xpopup.core.BasePopupView;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.widgets.dialog.ImagePreviewPopuDialog;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 聊天记录信息
 */

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Reads a local file fully into memory and decodes it at reduced size. Returns null if the file
   * is missing or unreadable, and also when the bytes are not a decodable image.
   */
  public static Bitmap getLoacalBitmap(String url) {
    try {
      FileInputStream fis = new FileInputStream(url);
      BufferedInputStream bis = new BufferedInputStream(fis);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      byte[] buffer = new byte[2048];
      int len = 0;
      while ((len = bis.read(buffer)) > 0) {
        baos.write(buffer, 0, len);
        baos.flush();
      }
      fis.close();
      bis.close();
      baos.close();
      // ByteArrayOutputStream keeps its buffer after close, so reading the bytes here still
      // returns the full file.
      byte[] data = baos.toByteArray();
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // BitmapFactory rounds inSampleSize down to a power of two, so 3 decodes like 2. A 1200x800
      // file comes out as 600x400.
      opts.inSampleSize = 3;
      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
      return bitmap;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;

  }

  private String friendHeadUrl;
  private HeadClickListener mHeadUserOnClick;
  private OnLongClickMsgListener onSexAgreeListener;
  private List<ImMessage> userList = new ArrayList<>();
  /**
   * Always two decimals and at least one integer digit: 0 gives "0.00", 12.5 gives "12.50".
   */
  DecimalFormat df = new DecimalFormat("######0.00");
  /**
   * Holds -1 until the first unread incoming message is bound, then keeps that first timestamp.
   * Nothing shown resets it.
   */
  long timefirst = -1;
  private BasePopupView imagePreviewPopupView = null;
  private String selfHeadImg;
  private Context context;
  ReadMessageListener onreadmsgListenler;

  /**
   * Binds an incoming contact card. It shows the friend's avatar, a time header, the shared
   * contact's head, name and IM, and reports the message as read.
   */
  private void setFromUserFriendMp(final FromFriendCardHolder holder, final ImMessage message, final int position) {
    ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadClick(position, 0);
        }
      }
    });
    // The first row always shows a time header, computed with no previous time. Later rows show
    // one only when formatChatTime returns non-empty text for the gap to the previous message.
    // Both branches set visibility because recycled holders may still carry GONE from an earlier
    // row.
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      // The previous send time is passed as text.
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }

    // Marks the message read both in the database and on the in-memory object. Without the
    // in-memory flag, rebinding the same row would report it again through onRead.
    if (!message.isRead()) {
      // The stored row may be gone. The in-memory copy is still marked read in that case.
      ImMessage msg = SugarRecord.findById(ImMessage.class, message.getId());
      if (msg != null) {
        msg.setRead(true);
        msg.save();
      }
      message.setRead(true);
      if (timefirst == -1) {
        timefirst = System.currentTimeMillis();
      }
      long timelast = System.currentTimeMillis();
      List<String> list = new ArrayList<>();
      list.add(message.getMsgId());
      // There is no null check here, so the read listener must be set before any unread incoming
      // message is bound.
      onreadmsgListenler.onRead(list);
      // The list is cleared right after the callback, so a listener that keeps the ids must copy
      // them before returning.
      list.clear();
    }

    try {
      if (message.getContent()!=null){
        ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.contentImage);
        holder.label.setText(message.getContent().getNickName());
        // The IM line is hidden when the value is null, empty or the literal text "null".
        // INVISIBLE keeps its space so the card layout does not shift.
        if (message.getContent().getIM()==null||message.getContent().getIM().equals("")||message.getContent().getIM().equals("null")){
          holder.detail.setVisibility(View.INVISIBLE);
        }else {
          holder.detail.setText("IM ："+message.getContent().getIM());
        }
      }
      holder.cardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Opens the friend page only when a contact id is present. The id must parse as a long.
          if (message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())){
            Intent intent = new Intent(context, FriendDetailActivity.class);
            intent.putExtra("id",Long.parseLong(message.getContent().getContactId()));
            intent.putExtra("yxId",message.getContent().getYxId());
            context.startActivity(intent);
          }
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }

  }


  /**
   * Binds an incoming billing card. Header time, friend avatar and read reporting follow the same
   * rules as the incoming contact card.
   */
  private void setFromUserBilling(AvatarLabelViewHolder holder, ImMessage message, int position) {
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadClick(position, 0);
        }
      }
    });

    if (!message.isRead()) {
      ImMessage msg = SugarRecord.findById(ImMessage.class, message.getId());
      if (msg != null) {
        msg.setRead(true);
        msg.save();
      }
      message.setRead(true);
      if (timefirst == -1) {
        timefirst = System.currentTimeMillis();
      }
      long timelast = System.currentTimeMillis();
      List<String> list = new ArrayList<>();
      list.add(message.getMsgId());
      onreadmsgListenler.onRead(list);
      list.clear();
    }
    holder.enterpriceText.setText(message.getContent().getEnterpriceName());
    holder.itemRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The chosen entry is matched back by its displayed label, so the three labels must stay
        // distinct.
        DialogUtils.createSelectDialog(context, "", new String[]{context.getResources().getString(R.string.sendtext), context.getResources().getString(R.string.sendimg), context.getResources().getString(R.string.sendvideo)}, new DialogUtils.ConfirmListener() {
          @Override
          public void confirm(String uriString) {
            if (context.getResources().getString(R.string.sendtext).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              // The incoming billing card passes the choice as the string extra "contentType"
              // (text, iv, video). The outgoing card passes an int "type" instead.
              intent.putExtra("contentType", "text");
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendimg).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("contentType", "iv");
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendvideo).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("contentType", "video");
              context.startActivity(intent);
            }
          }
        }).show();
      }
    });
  }

  /**
   * A new SimpleDateFormat is built on each call because instances are not thread-safe. The result
   * uses the default time zone, for example "2020-01-05 09:30".
   */
  @SuppressLint("SimpleDateFormat")
  public static String returnTime() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return sdf.format(new Date());
  }


  class AvatarLabelNicknameViewHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private TextView timeText;
    private TextView enterpriceText;

    private TextView nickname;

    private View itemRoot;

    public AvatarLabelNicknameViewHolder(View itemView) {
      super(itemView);
      itemRoot = itemView;
      avatar = (NiceImageView) itemView.findViewById(2131299093);
      timeText = (TextView) itemView.findViewById(2131298543);
      enterpriceText = (TextView) itemView.findViewById(R.id.enterprice);
      ImageView iv = (ImageView) itemView.findViewById(R.id.face_icon);
      nickname = (TextView) itemView.findViewById(R.id.nickname);
    }
  }

  class AvatarLabelViewHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private TextView timeText;
    private TextView enterpriceText;

    private View itemRoot;

    public AvatarLabelViewHolder(View itemView) {
      super(itemView);
      itemRoot = itemView;
      avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
      timeText = (TextView) itemView.findViewById(R.id.time_text);
      enterpriceText = (TextView) itemView.findViewById(R.id.enterprice);
    }
  }

  class FromFriendCardHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private ImageView contentImage;
    private TextView label;
    private TextView detail;

    private View cardView;

    private TextView timeText;

    public FromFriendCardHolder(View itemView) {
      super(itemView);
      cardView = itemView;
      avatar = (NiceImageView) itemView.findViewById(R.id.avatar);
      timeText = (TextView) itemView.findViewById(R.id.time_text);
      contentImage = (ImageView) itemView.findViewById(R.id.content_image);
      label = (TextView) itemView.findViewById(R.id.enterprice);
      detail = (TextView) itemView.findViewById(R.id.detail);

    }
  }

  class IconLabelNicknameViewHolder extends RecyclerView.ViewHolder {
    private NiceImageView avatar;
    private ImageView contentImage;
    private TextView label;
    private TextView detail;

    private View cardView;

    private TextView timeText;

    private TextView nickname;

    public IconLabelNicknameViewHolder(View itemView) {
      super(itemView);
      cardView = itemView;
      avatar = (NiceImageView) itemView.findViewById(2131299093);
      timeText = (TextView) itemView.findViewById(2131298543);
      contentImage = (ImageView) itemView.findViewById(R.id.content_image);
      label = (TextView) itemView.findViewById(R.id.enterprice);
      detail = (TextView) itemView.findViewById(R.id.detail);

      ImageView iv = (ImageView) itemView.findViewById(R.id.face_icon);
      nickname = (TextView) itemView.findViewById(R.id.nickname);
    }
  }

  class WithdrawViewHolder extends RecyclerView.ViewHolder {
    private TextView contentText;
    private TextView hintText;
    private LinearLayout container;

    public WithdrawViewHolder(View view) {
      super(view);

      contentText = (TextView) view.findViewById(R.id.content_text);
      hintText = (TextView) view.findViewById(R.id.hint_text);
      container = (LinearLayout) view.findViewById(R.id.chat_item_msg_layout);
    }
  }

  /**
   * Formats an amount to two decimals. Empty text, null (parseDouble throws, caught below) or
   * unparsable text all give "0.00".
   */
  private String getdoubTwoMoney(String money) {
    double dMoney = 0;
    try {
      if (!"".equals(money)) {
        dMoney = Double.parseDouble(money);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return df.format(dMoney);
  }

  /**
   * Forces the container visible since a recycled holder may have hidden it.
   */
  private void nocaseLayout(WithdrawViewHolder holder, ImMessage message) {
    holder.container.setVisibility(View.VISIBLE);
    holder.contentText.setText(message.getContent().getMsgString());
  }

  /**
   * Binds an outgoing billing card. Avatar clicks report side 1, and this method never changes the
   * read state.
   */
  private void setToUserBilling(AvatarLabelNicknameViewHolder holder, ImMessage message, int position) {
    ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);

    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadClick(position, 1);
        }
      }
    });
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    // For outgoing cards the read flag only selects the status label, handled or not yet handled.
    if (message.isRead()) {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestalrady));
    } else {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestnotdo));
    }
    holder.enterpriceText.setText(message.getContent().getEnterpriceName());
    holder.itemRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DialogUtils.createSelectDialog(context, "", new String[]{context.getResources().getString(R.string.sendtext), context.getResources().getString(R.string.sendimg), context.getResources().getString(R.string.sendvideo)}, new DialogUtils.ConfirmListener() {
          @Override
          public void confirm(String uriString) {
            if (context.getResources().getString(R.string.sendtext).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              // Int codes 0, 1 and 2 follow the order of the three dialog entries: text, image,
              // video.
              intent.putExtra("type", 0);
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendimg).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("type", 1);
              context.startActivity(intent);
            } else if (context.getResources().getString(R.string.sendvideo).equals(uriString)) {
              Intent intent = new Intent();
              intent.setClass(context, IssueBillingActivity.class);
              intent.putExtra("type", 2);
              context.startActivity(intent);
            }
          }
        }).show();
      }
    });
  }

  /**
   * Binds an outgoing contact card using the current user's own head image.
   */
  private void setToUserFriendMp(final IconLabelNicknameViewHolder holder, final ImMessage message, final int position) {
    ImageLoader.loadImage(context, selfHeadImg, holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadClick(position, 1);
        }
      }
    });
    holder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mHeadUserOnClick != null) {
          mHeadUserOnClick.onHeadClick(position, 0);
        }
      }
    });
    if (position != 0) {
      ImMessage lastMsg = userList.get(position - 1);
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), lastMsg.getSendTime() + "");
      if (timestr != null && !timestr.equals("")) {
        holder.timeText.setVisibility(View.VISIBLE);
        holder.timeText.setText(timestr);
      } else {
        holder.timeText.setVisibility(View.GONE);
      }
    } else {
      String timestr = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.timeText.setText(timestr);
    }
    if (message.isRead()) {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestalrady));
    } else {
      holder.nickname.setText(context.getResources().getString(R.string.yourequestnotdo));
    }
    try {
      if (message.getContent()!=null){
        ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.contentImage);
        holder.label.setText(message.getContent().getNickName());
        if (message.getContent().getIM()==null||message.getContent().getIM().equals("")||message.getContent().getIM().equals("null")){
          holder.detail.setVisibility(View.INVISIBLE);
        }else {
          holder.detail.setText("IM ："+message.getContent().getIM());
        }
      }

      holder.cardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (message.getContent().getContactId()!=null&&!"".equals(message.getContent().getContactId())){
            Intent intent = new Intent(context, FriendDetailActivity.class);
            intent.putExtra("id",Long.parseLong(message.getContent().getContactId()));
            intent.putExtra("yxId",message.getContent().getYxId());
            context.startActivity(intent);
          }
        }
      });

    }catch (Exception e){
      e.printStackTrace();
    }

  }

  private void showSexAgreeTipDialog(String content) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.builder();
    builder.setTitle("提示");
    builder.setCancelable(false);
    builder.setMessage(content);
    builder.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });
    builder.show();
  }

  /**
   * The dialog cannot be cancelled. Confirming hands the message to the long-click listener, if
   * one is set.
   */
  private void showSexAgreeReceiveDialog(final ImMessage message) {
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.builderWithoutTitle();
    builder.setCancelable(false);
    builder.setPositiveButton("确定", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onSexAgreeListener != null) {
          onSexAgreeListener.onSexAgree(message);
        }
      }
    });
    builder.setNegativeButton("取消", null);
    builder.show();
  }

  /**
   * Opens a swipeable preview of every type 3 message in this conversation, starting at msg. Type
   * 1 reads the single-chat store and type 2 the group store. Any other value opens an empty
   * preview.
   */
  private void startImgPreview(ImMessage msg, int type) {
    String myId = ChatUtils.getCurrentUserId();
    String toId = "";
    // The conversation peer is whichever side of msg is not the current user.
    if (TextUtils.equals("" + msg.getFromId(), myId)) {
      toId = "" + msg.getDestId();
    } else {
      toId = "" + msg.getFromId();
    }

    List<String> list = new ArrayList<>();
    List<ImMessage> datas = null;
    // 1: single chat, 2: group chat
    if (type == 1) {
      datas = ImMessageHandler.getInstance().loadMessagesByType(3, myId, toId);
    } else if (type == 2) {
      datas = GroupMessageManager.getInstance().getMessagesByType(3, myId, toId);
    }
    int index = 0;
    if (datas != null && datas.size() > 0) {
      // Each message adds exactly one entry to the list, so list positions line up with datas and
      // index points at the same item in the preview. If msg is not found, index stays 0 and the
      // preview opens at the first image.
      for (int i = 0; i < datas.size(); i++) {
        ImMessage message = datas.get(i);
        if (TextUtils.equals(message.getMsgId(), msg.getMsgId())) {
          index = i;
        }

        // prefer the local file, then the remote url, then the raw message text
        if (TextUtils.isEmpty(message.getContent().getFilePath()) == false && new File(message.getContent().getFilePath()).exists()) {
          list.add(message.getContent().getFilePath());
        } else if (TextUtils.isEmpty(message.getContent().getFileUrl()) == false) {
          list.add(message.getContent().getFileUrl());
        } else {
          list.add(message.getContent().getMsgString());
        }
      }
    }

    // The popup is kept in a field so it can be reached after it is shown.
    imagePreviewPopupView = ImagePreviewPopuDialog.showImagePreviewDialog(context, index, list);
  }
}
