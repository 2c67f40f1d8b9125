/*
 * Binds CirclealldetailActivity's detail layout. The constructor resolves nineteen views into
 * activity fields. It attaches a debounced click listener to six of them, each forwarding to the
 * activity's onClick with the clicked view. The rest, such as the comment list, image grid and
 * input box, are bound only as fields. unbind clears all nineteen fields, then removes the six
 * listeners, and throws if called again.
 */
package com.yx.talk.view.activitys.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.base.baselib.entry.CircleItemEntity;
import com.base.baselib.entry.DynamicCommentBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CommontsEntity;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixdetec.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmsdk.widget.BQMMSendButton;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.DynamicCommentView;
import com.yx.talk.presenter.CirclealldetailPresenter;
import com.yx.talk.entivity.model.ActionItem;
import com.yx.talk.entivity.model.PhotoInfo;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.images.ImagePagerActivity;
import com.yx.talk.widgets.popup.PopupFriendCircle;
import com.yx.talk.widgets.view.CommentListView;
import com.yx.talk.widgets.view.ExpandTextView;
import com.yx.talk.widgets.view.MultiImageView;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PraiseListView;
import com.base.baselib.utils.ToastUtils2;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CirclealldetailActivity_ViewBinding<T extends CirclealldetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats a null value as already released.
   */
  protected T target;

  /**
   * Holders for the six clickable views, so unbind can remove their listeners.
   */
  private View viewpre_v_back;
  private View viewsendBtn;
  private View viewhead_iv;
  private View viewname_tv;
  private View viewdelete_btn;
  private View viewsnsBtn;

  @UiThread
  public CirclealldetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id is pre_tv_Title with a capital T, unlike pre_tv_title in the settings bindings.
    // This layout must define that exact id or binding throws.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_Title, "field 'preTvTitle'", TextView.class);
    // The avatar and the name are both clickable and share onClick, so the handler receives
    // whichever view was tapped and must handle either one.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", NiceImageView.class);
    viewhead_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onClick'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    viewname_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.urlTipTv = Utils.findRequiredViewAsType(source, R.id.url_tip_tv, "field 'urlTipTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", ExpandTextView.class);
    // Bound as a field only. The send button below is the click target, and the edit view gets no
    // listener from this binding.
    target.messEt = Utils.findRequiredViewAsType(source, R.id.messEt, "field 'messEt'", BQMMEditView.class);
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", BQMMSendButton.class);
    viewsendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    viewdelete_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and throws if the id is missing or
    // the view is not an ImageView.
    target.imageStartvideo = Utils.findRequiredViewAsType(source, R.id.image_startvideo, "field 'imageStartvideo'", ImageView.class);
    target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    // Bound with View.class, so any view type passes the cast check for linDig.
    target.linDig = Utils.findRequiredViewAsType(source, R.id.lin_dig, "field 'linDig'", View.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", CommentListView.class);
    target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.snsBtn, "field 'snsBtn' and method 'onClick'");
    target.snsBtn = Utils.castView(view, R.id.snsBtn, "field 'snsBtn'", ImageView.class);
    viewsnsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound near the end here, unlike in the other bindings. Order only changes
    // which missing id would be reported first.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    viewpre_v_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // emoji is bound as a field only and gets no click listener from this binding.
    target.emoji = Utils.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw, because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the field-only views, so the activity
    // keeps no references into this layout.
    target.preTvTitle = null;
    target.headIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.urlTipTv = null;
    target.contentTv = null;
    target.messEt = null;
    target.sendBtn = null;
    target.deleteBtn = null;
    target.imageStartvideo = null;
    target.multiImagView = null;
    target.praiseListView = null;
    target.linear1 = null;
    target.linDig = null;
    target.commentList = null;
    target.digCommentBody = null;
    target.snsBtn = null;
    target.preVBack = null;
    target.emoji = null;

    // Detaches the six listeners. Each one captures target, so skipping this step would leave the
    // activity reachable from its views.
    viewpre_v_back.setOnClickListener(null);
    viewpre_v_back = null;
    viewsendBtn.setOnClickListener(null);
    viewsendBtn = null;
    viewhead_iv.setOnClickListener(null);
    viewhead_iv = null;
    viewname_tv.setOnClickListener(null);
    viewname_tv = null;
    viewdelete_btn.setOnClickListener(null);
    viewdelete_btn = null;
    viewsnsBtn.setOnClickListener(null);
    viewsnsBtn = null;
  }
}
