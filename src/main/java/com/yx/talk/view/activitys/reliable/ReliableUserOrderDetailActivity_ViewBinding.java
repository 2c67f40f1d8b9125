/*
 * Binds the order-detail screen's views into fields of a ReliableUserOrderDetailActivity and
 * routes taps on ten of them to its single onClick(View). The constructor looks up each view in
 * the given source view by resource id and stores it on the target. Nine of the clickable views
 * are also stored as target fields, and all ten are kept in private fields here. unbind() undoes
 * this: it nulls the target's view fields, detaches every click listener and drops the kept
 * references, so it can run only once per binding.
 */
package com.yx.talk.view.activitys.reliable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class ReliableUserOrderDetailActivity_ViewBinding<T extends ReliableUserOrderDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, which is also how a second unbind() is detected
   * and rejected.
   */
  protected T target;

  /**
   * Each private view field below holds a view that received a click listener, so unbind() can
   * remove that listener even after the target's own fields are cleared.
   */
  private View viewLlAddress;

  private View viewLlTimeSelect;

  private View viewLlSize;

  private View viewLlCategory;

  private View viewTvConfirm;

  private View viewTvRefuse;

  private View viewTvChat;

  private View viewTvGo;

  private View viewTvPrice;

  private View viewPreVBack;

  @UiThread
  public ReliableUserOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'titleTv'", TextView.class);
    // Clickable views are looked up once as plain Views, then cast for the target field and kept
    // here for the listener, so one lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    viewLlAddress = view;
    // The debouncing listener drops rapid repeat taps so that a burst of taps on one view reaches
    // target.onClick once; every bound view forwards to the same onClick, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_select, "field 'll_time_select' and method 'onClick'");
    target.ll_time_select = Utils.castView(view, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
    viewLlTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_size, "field 'll_size' and method 'onClick'");
    target.ll_size = Utils.castView(view, R.id.ll_size, "field 'll_size'", LinearLayout.class);
    viewLlSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTipTv = Utils.findRequiredViewAsType(source, R.id.address_tip_tv, "field 'addressTipTv'", TextView.class);
    target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone_tv, "field 'addressPhoneTv'", TextView.class);
    target.addressAddressTv = Utils.findRequiredViewAsType(source, R.id.address_address_tv, "field 'addressAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'll_category' and method 'onClick'");
    target.ll_category = Utils.castView(view, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tv_time'", TextView.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    viewTvRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'");
    target.tv_go = Utils.castView(view, R.id.tv_go, "field 'tv_go'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id tv_status_0d96 backs the field tv_status; only the field name matches the
    // description string.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status_0d96, "field 'tv_status'", TextView.class);
    // The back view is needed only for its click, so it gets no field on the target, only the
    // private reference kept for unbind().
    view = Utils.findRequiredView(source, R.id.pre_v_back, "method 'onClick'");
    viewPreVBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target first means a repeated call fails fast with
    // IllegalStateException instead of clearing fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.ll_address = null;
    target.ll_time_select = null;
    target.ll_size = null;
    target.addressTipTv = null;
    target.addressLl = null;
    target.addressNameTv = null;
    target.addressPhoneTv = null;
    target.addressAddressTv = null;
    target.ll_category = null;
    target.tv_category = null;
    target.tv_size = null;
    target.tv_time = null;
    target.et_note = null;
    target.ll_bottom = null;
    target.tv_confirm = null;
    target.tv_refuse = null;
    target.tv_chat = null;
    target.tv_go = null;
    target.tv_price = null;
    target.tv_status = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them
    // attached would keep the activity reachable through its views.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlTimeSelect.setOnClickListener(null);
    viewLlTimeSelect = null;
    viewLlSize.setOnClickListener(null);
    viewLlSize = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvRefuse.setOnClickListener(null);
    viewTvRefuse = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewPreVBack.setOnClickListener(null);
    viewPreVBack = null;
  }
}
