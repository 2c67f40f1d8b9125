/*
 * Connects the order-detail screen's layout to its activity. The constructor looks up each view
 * the activity uses in the inflated root and stores it in the activity's fields. It also attaches
 * one debounced click listener per clickable view, and every listener forwards to the activity's
 * single onClick. The clickable views are also kept in private fields so that unbind can detach
 * their listeners later. Construction happens on the UI thread once the layout exists, and unbind
 * may run only once; after it, target is null and a second call throws.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableOrderDetailActivity_ViewBinding<T extends ReliableOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared at the end of
   * unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a click listener, so unbind can remove that
   * listener even after the activity's own fields are nulled. backView has no matching activity
   * field at all.
   */
  private View llAddressView;

  private View llCategoryView;

  private View llSizeView;

  private View llTimeSelectView;

  private View llUserView;

  private View tvConfirmView;

  private View tvCancelView;

  private View tvPayView;

  private View tvAfterView;

  private View tvChatView;

  private View tvEvaluateView;

  private View backView;

  @UiThread
  public ReliableOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for views that need both a field and a listener: each is found once, cast into the
    // activity field, then kept in the matching private field.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    // The description string only feeds the error message raised when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick, so the activity must tell them
        // apart by the view's id.
        target.onClick(v);
      }
    });
    // The address detail views get fields only, with no listener; taps are handled by the
    // enclosing ll_address row.
    target.addressTipTv = Utils.findRequiredViewAsType(source, R.id.tv_address_tip, "field 'addressTipTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'addressLl'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'addressNameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'addressPhoneTv'", TextView.class);
    target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_size, "field 'll_size' and method 'onClick'");
    target.ll_size = Utils.castView(view, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    llSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_select, "field 'll_time_select' and method 'onClick'");
    target.ll_time_select = Utils.castView(view, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
    llTimeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_content = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tv_user_content'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_bottom gets a field only and reacts to no clicks; the six action texts that follow,
    // tv_confirm through tv_evaluate, each get a field and a listener.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tv_after' and method 'onClick'");
    target.tv_after = Utils.castView(view, R.id.tv_after, "field 'tv_after'", TextView.class);
    tvAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tv_evaluate' and method 'onClick'");
    target.tv_evaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_status is bound as a plain field with no click handling.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The back button is bound for its click only; the activity gets no field for it, so backView
    // is the one reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.pre_image_top_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local, so the null check and the field clearing use one reference.
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's fields releases the views; activity code that reads them after unbind
    // will see null.
    target.titleTv = null;
    target.ll_address = null;
    target.addressTipTv = null;
    target.addressLl = null;
    target.addressNameTv = null;
    target.addressPhoneTv = null;
    target.addressAddressTv = null;
    target.ll_category = null;
    target.tv_category = null;
    target.ll_size = null;
    target.tv_size = null;
    target.ll_time_select = null;
    target.tv_time = null;
    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_user_content = null;
    target.et_note = null;
    target.ll_user = null;
    target.ll_bottom = null;
    target.tv_confirm = null;
    target.tv_cancel = null;
    target.tv_pay = null;
    target.tv_after = null;
    target.tv_chat = null;
    target.tv_evaluate = null;
    target.tv_status = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target and would otherwise keep the activity reachable from a view.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llSizeView.setOnClickListener(null);
    llSizeView = null;
    llTimeSelectView.setOnClickListener(null);
    llTimeSelectView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvAfterView.setOnClickListener(null);
    tvAfterView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Clearing target last marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
