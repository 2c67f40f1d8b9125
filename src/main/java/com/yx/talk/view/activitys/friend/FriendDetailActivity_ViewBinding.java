/*
 * Connects 32 view fields of FriendDetailActivity to views in its layout and sends taps on 11 of
 * them to the activity's onClick. The constructor looks each view up by id and assigns it to the
 * matching target field. Each clickable view also gets a debouncing listener and is stored in a
 * field of this class. unbind nulls every target field, detaches the 11 stored listeners and then
 * clears target, which makes a second call throw.
 */
package com.yx.talk.view.activitys.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class FriendDetailActivity_ViewBinding<T extends FriendDetailActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * The following eleven fields keep only the views that get click listeners, so unbind can remove
   * exactly those.
   */
  private View preVBackView;

  private View rightView;

  private View imgView;

  private View albumView;

  private View sureView;

  private View deleteView;

  private View btnMoreView;

  private View btnMoreVideoView;

  private View phoneView;

  private View layoutSginView;

  private View layoutMoreView;

  @UiThread
  public FriendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same target.onClick, so the tapped view passed in is the
        // only thing that tells them apart.
        target.onClick(v);
      }
    });
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    // The right view must be an ImageView, or castView throws.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field img is bound to the layout id icon; a rename on either side has to keep this pair
    // matched.
    view = Utils.findRequiredView(source, R.id.icon, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.icon, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here down to the album lookup are display-only, so they get no listener and
    // no field in this class.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.codeIm = Utils.findRequiredViewAsType(source, R.id.code_im, "field 'codeIm'", TextView.class);
    target.signO = Utils.findRequiredViewAsType(source, R.id.sign_o, "field 'signO'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    // img1, img2 and img3 map to icon1, icon2 and icon3 in that order.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'img3'", ImageView.class);
    // album is a LinearLayout, so taps anywhere in that container reach onClick.
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = Utils.castView(view, R.id.album, "field 'album'", LinearLayout.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sure and delete are Buttons; a different widget type under these ids makes castView throw.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field names here keep the underscore form btn_more and btn_more_video, while the stored
    // views use btnMoreView and btnMoreVideoView.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_video, "field 'btn_more_video' and method 'onClick'");
    target.btn_more_video = Utils.castView(view, R.id.btn_more_video, "field 'btn_more_video'", Button.class);
    btnMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sex and marital-status icons are display-only.
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.ivMaritalStatus = Utils.findRequiredViewAsType(source, R.id.iv_marital_status, "field 'ivMaritalStatus'", ImageView.class);
    // The phone text is clickable, but its container layoutPhone, bound just below, is not.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    // The id layout_sgin must match the layout's spelling exactly, or the lookup throws.
    view = Utils.findRequiredView(source, R.id.layout_sgin, "field 'layoutSgin' and method 'onClick'");
    target.layoutSgin = Utils.castView(view, R.id.layout_sgin, "field 'layoutSgin'", RelativeLayout.class);
    layoutSginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutMore is the last clickable view; the display-only lookups that follow finish the
    // binding.
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClick'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    layoutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.layout_btn_more = Utils.findRequiredViewAsType(source, R.id.layout_btn_more, "field 'layout_btn_more'", LinearLayout.class);
    // sign is a separate view from signO, which is bound to sign_o above.
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    target.tvLookNewUserTip = Utils.findRequiredViewAsType(source, R.id.tv_look_new_user_tip, "field 'tvLookNewUserTip'", TextView.class);
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    // The binding is complete only after every lookup succeeds; any missing id throws before the
    // constructor returns.
    target.tv_location_out = Utils.findRequiredViewAsType(source, R.id.tv_location_out, "field 'tv_location_out'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field drops the activity's references to its views.
    target.preVBack = null;
    target.preTvTitle = null;
    target.right = null;
    target.img = null;
    target.name = null;
    target.remark = null;
    target.codeIm = null;
    target.signO = null;
    target.sex = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.album = null;
    target.sure = null;
    target.delete = null;
    target.btn_more = null;
    target.btn_more_video = null;
    target.imgSex = null;
    target.ivMaritalStatus = null;
    target.phone = null;
    target.layoutPhone = null;
    target.layoutSgin = null;
    target.layoutMore = null;
    target.layout_video = null;
    target.layout_sure = null;
    target.layout_btn_more = null;
    target.sign = null;
    target.tv_black = null;
    target.tvLookNewUserTip = null;
    target.img_message = null;
    target.ivStar = null;
    target.tv_location_out = null;

    // Detaches the 11 listeners set in the constructor; this list must match the set of clickable
    // views there.
    preVBackView.setOnClickListener(null);
    preVBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnMoreVideoView.setOnClickListener(null);
    btnMoreVideoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    layoutSginView.setOnClickListener(null);
    layoutSginView = null;
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;

    // target is cleared last, so it only reads as cleared after all other references are gone.
    this.target = null;
  }
}
