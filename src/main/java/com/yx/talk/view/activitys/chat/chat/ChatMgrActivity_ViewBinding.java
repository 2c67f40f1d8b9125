/*
 * Binds ChatMgrActivity's view fields to views found under a root view and sends clicks on seven
 * of them to the activity's one onClick(View) method, following ButterKnife's Unbinder contract.
 * The constructor finds each view by id, casts it to the field's type and stores it in the target.
 * For clickable views it also keeps its own reference so unbind can later remove the listener.
 * unbind may run only once after construction; it empties every bound field and listener so the
 * activity and its views stop referring to each other.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class ChatMgrActivity_ViewBinding<T extends ChatMgrActivity> implements Unbinder {
  /**
   * Activity being filled in; unbind sets it back to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * These private view references exist only for clickable views, so unbind can detach their
   * listeners; views bound without a click handler get none.
   */
  private View preVBackView;

  private View headImageView;

  private View createGroupView;

  private View findAllChatMessageView;

  private View clearChatMessageView;

  private View linearOmplaintView;

  private View chatBgView;

  /**
   * Must run on the main thread. A missing id makes findRequiredView throw IllegalStateException,
   * and a view of the wrong class makes castView throw; each message names the field, so a layout
   * change fails here at bind time.
   */
  @UiThread
  public ChatMgrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // preVBack is declared as a plain View, so no cast step follows.
    view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
    target.preVBack = view;
    preVBackView = view;
    // All seven listeners call the same target.onClick, so the activity tells clicks apart by the
    // view passed in, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Checked for type but given no listener, so no private reference is kept for it.
    target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", NiceImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group, "field 'createGroup' and method 'onClick'");
    target.createGroup = Utils.castView(view, R.id.create_group, "field 'createGroup'", ImageView.class);
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both switches are only looked up; nothing here listens to their toggles.
    target.isNotDisturb = Utils.findRequiredViewAsType(source, R.id.is_not_disturb, "field 'isNotDisturb'", Switch.class);
    target.isTopChat = Utils.findRequiredViewAsType(source, R.id.is_top_chat, "field 'isTopChat'", Switch.class);
    view = Utils.findRequiredView(source, R.id.find_all_chat_message, "field 'findAllChatMessage' and method 'onClick'");
    target.findAllChatMessage = Utils.castView(view, R.id.find_all_chat_message, "field 'findAllChatMessage'", LinearLayout.class);
    findAllChatMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_chat_message, "field 'clearChatMessage' and method 'onClick'");
    target.clearChatMessage = Utils.castView(view, R.id.clear_chat_message, "field 'clearChatMessage'", LinearLayout.class);
    clearChatMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_omplaint, "field 'linearOmplaint' and method 'onClick'");
    target.linearOmplaint = Utils.castView(view, R.id.linear_omplaint, "field 'linearOmplaint'", LinearLayout.class);
    linearOmplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_bg, "field 'chatBg' and method 'onClick'");
    target.chatBg = Utils.castView(view, R.id.chat_bg, "field 'chatBg'", LinearLayout.class);
    chatBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields, detaches each listener, whose anonymous class holds target,
   * and nulls target last so a repeat call fails the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preVBack = null;
    target.preTvTitle = null;
    target.headImage = null;
    target.createGroup = null;
    target.isNotDisturb = null;
    target.isTopChat = null;
    target.findAllChatMessage = null;
    target.clearChatMessage = null;
    target.linearOmplaint = null;
    target.chatBg = null;

    preVBackView.setOnClickListener(null);
    preVBackView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;
    findAllChatMessageView.setOnClickListener(null);
    findAllChatMessageView = null;
    clearChatMessageView.setOnClickListener(null);
    clearChatMessageView = null;
    linearOmplaintView.setOnClickListener(null);
    linearOmplaintView = null;
    chatBgView.setOnClickListener(null);
    chatBgView = null;

    this.target = null;
  }
}
