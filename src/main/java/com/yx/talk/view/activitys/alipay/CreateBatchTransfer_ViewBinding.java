/*
 * Binds a CreateBatchTransfer screen's views to its fields and sends clicks on three of them to
 * the target's onClick(View). The constructor looks up each view by id in the source hierarchy and
 * stores it into the target. For the three clickable views it also keeps a private reference, so
 * unbind() can detach their listeners later. unbind() clears the target first, then every bound
 * field, then the three listeners. It may run only once; a second call throws.
 */
package com.yx.talk.view.activitys.alipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

public class CreateBatchTransfer_ViewBinding<T extends CreateBatchTransfer> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.backImg because unbind() nulls the target's fields before it removes
   * listeners, and this reference must still reach the view.
   */
  private View viewBackImg;

  private View viewLlTransfer;

  private View viewCommit;

  @UiThread
  public CreateBatchTransfer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string naming the
    // field and method is used in that error.
    view = Utils.findRequiredView(source, R.id.pre_VBack, "field 'backImg' and method 'onClick'");
    target.backImg = view;
    viewBackImg = view;
    // The debouncing listener lets a burst of rapid taps reach target.onClick once instead of
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickName'", TextView.class);
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    target.tvTransferType = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type, "field 'tvTransferType'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer' and method 'onClick'");
    // castView checks that the already-found view is a LinearLayout. The same View object then
    // serves as the typed field and as the listener holder kept in viewLlTransfer.
    target.ll_transfer = Utils.castView(view, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
    viewLlTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAliTransferTip = Utils.findRequiredViewAsType(source, R.id.tv_ali_transfer_tip, "field 'tvAliTransferTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call finds null and
    // throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.headImg = null;
    target.nickName = null;
    target.preTvTitle = null;
    target.tvTransferType = null;
    target.money = null;
    target.etRemark = null;
    target.ll_transfer = null;
    target.commit = null;
    target.tvAliTransferTip = null;

    // Listeners are removed through the private references because the target's matching fields
    // were already nulled above.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewLlTransfer.setOnClickListener(null);
    viewLlTransfer = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
