/*
 * Connects ChatGroupMgrActivity's view fields to the views under a source view and forwards every
 * bound click to the activity's single onClick, which must tell the views apart by id. The
 * constructor fills 30 fields, 16 of which also get a click listener, and puts one more listener
 * on a view that has no field. Each lookup fails at once if the layout lacks the view or it has
 * the wrong type. unbind nulls the fields, then removes all 17 listeners, and may run only once.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.talk.R;

/**
 * The type parameter lets the binding serve subclasses of the activity, since only fields the
 * activity declares are touched.
 */
public class ChatGroupMgrActivity_ViewBinding<T extends ChatGroupMgrActivity> implements Unbinder {
    protected T target;
    /**
     * One reference per clickable view, kept so unbind can remove listeners even after the
     * matching target fields have been nulled.
     */
    private View preVBackView;
    private View addView;
    private View groupEwmView;
    private View lookUsersView;
    private View findAllChatMessageView;
    private View clearChatMessageView;
    private View exitGroupView;
    private View assignmentGroupView;
    private View linearGroupNameView;
    private View linearGroupNickView;
    private View linearGroupGgView;
    private View groupNickHeadView;
    private View linearGroupComplaintView;
    private View addSetView;
    private View groupManagementView;
    private View groupUpView;
    /**
     * The one clickable view with no activity field, so this holder is the only way unbind can
     * reach it.
     */
    private View clickRowView;

    /**
     * Runs on the UI thread after the layout holding every id below is in source. A missing id
     * throws partway through, leaving only the fields set before it bound.
     */
    @UiThread
    public ChatGroupMgrActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back view is stored as a plain View, so it needs no cast or type check.
        view = Utils.findRequiredView(source, R.id.pre_v_back, "field 'preVBack' and method 'onClick'");
        target.preVBack = view;
        preVBackView = view;
        // Every listener here has the same body: the debouncing wrapper drops rapid repeat clicks,
        // then hands the clicked view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views like this get a field but no listener; findRequiredViewAsType finds
        // and type-checks in one step.
        target.preTvTitle = Utils.findRequiredViewAsType(source, R.id.pre_tv_title, "field 'preTvTitle'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
        target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", GridView.class);
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
        // For clickable fields with a narrower type, the view is found first and then checked by
        // castView, so one instance serves both the field and the listener below.
        target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.group_ewm, "field 'groupEwm' and method 'onClick'");
        target.groupEwm = Utils.castView(view, R.id.group_ewm, "field 'groupEwm'", LinearLayout.class);
        groupEwmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.groupNick = Utils.findRequiredViewAsType(source, R.id.group_nick, "field 'groupNick'", TextView.class);
        // The field is txt_look_users while the holder is lookUsersView; the names need not match,
        // only the id ties them together.
        view = Utils.findRequiredView(source, R.id.txt_look_users, "field 'txt_look_users' and method 'onClick'");
        target.txt_look_users = Utils.castView(view, R.id.txt_look_users, "field 'txt_look_users'", TextView.class);
        lookUsersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three switches get no listener here, so any handling of their changes is left to the
        // activity.
        target.isNotDisturb = Utils.findRequiredViewAsType(source, R.id.is_not_disturb, "field 'isNotDisturb'", Switch.class);
        target.isTopChat = Utils.findRequiredViewAsType(source, R.id.is_top_chat, "field 'isTopChat'", Switch.class);
        target.is_show_username = Utils.findRequiredViewAsType(source, R.id.is_show_username, "field 'is_show_username'", Switch.class);
        // The two message rows and the two buttons that follow all route into the same onClick,
        // which must separate them by id.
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
        // castView throws here unless the view at this id is a Button, and the same holds for
        // assignment_group below.
        view = Utils.findRequiredView(source, R.id.exit_group, "field 'exitGroup' and method 'onClick'");
        target.exitGroup = Utils.castView(view, R.id.exit_group, "field 'exitGroup'", Button.class);
        exitGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.assignment_group, "field 'assignment_group' and method 'onClick'");
        target.assignment_group = Utils.castView(view, R.id.assignment_group, "field 'assignment_group'", Button.class);
        assignmentGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three containers are bound only so the activity can read or change them; they take
        // no clicks.
        target.activityChatGroupMgr = Utils.findRequiredViewAsType(source, R.id.activity_chat_group_mgr, "field 'activityChatGroupMgr'", LinearLayout.class);
        target.linear_group_head = Utils.findRequiredViewAsType(source, R.id.linear_group_head, "field 'linear_group_head'", LinearLayout.class);
        target.layout_lin = Utils.findRequiredViewAsType(source, R.id.layout_lin, "field 'layout_lin'", LinearLayout.class);
        // The name, nickname and announcement rows are clickable containers, so a tap anywhere in
        // a row reaches onClick with the row itself as v.
        view = Utils.findRequiredView(source, R.id.linear_group_name, "field 'linearGroupName' and method 'onClick'");
        target.linearGroupName = Utils.castView(view, R.id.linear_group_name, "field 'linearGroupName'", LinearLayout.class);
        linearGroupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_group_nick, "field 'linearGroupNick' and method 'onClick'");
        target.linearGroupNick = Utils.castView(view, R.id.linear_group_nick, "field 'linearGroupNick'", LinearLayout.class);
        linearGroupNickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_group_gg, "field 'linear_group_gg' and method 'onClick'");
        target.linear_group_gg = Utils.castView(view, R.id.linear_group_gg, "field 'linear_group_gg'", LinearLayout.class);
        linearGroupGgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the rows around it, this clickable view is an ImageView.
        view = Utils.findRequiredView(source, R.id.group_nick_head, "field 'group_nick_head' and method 'onClick'");
        target.group_nick_head = Utils.castView(view, R.id.group_nick_head, "field 'group_nick_head'", ImageView.class);
        groupNickHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_group_complaint, "field 'linear_group_complaint' and method 'onClick'");
        target.linear_group_complaint = Utils.castView(view, R.id.linear_group_complaint, "field 'linear_group_complaint'", LinearLayout.class);
        linearGroupComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Text fields the activity fills; they take no clicks.
        target.txt_brife = Utils.findRequiredViewAsType(source, R.id.txt_brife, "field 'txt_brife'", TextView.class);
        target.txt_gonggao = Utils.findRequiredViewAsType(source, R.id.txt_gonggao, "field 'txt_gonggao'", TextView.class);
        // add_set, group_management and group_up follow the same find, cast and listen steps as
        // the rows above.
        view = Utils.findRequiredView(source, R.id.add_set, "field 'add_set' and method 'onClick'");
        target.add_set = Utils.castView(view, R.id.add_set, "field 'add_set'", LinearLayout.class);
        addSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_management, "field 'group_management' and method 'onClick'");
        target.group_management = Utils.castView(view, R.id.group_management, "field 'group_management'", LinearLayout.class);
        groupManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_up, "field 'group_up' and method 'onClick'");
        target.group_up = Utils.castView(view, R.id.group_up, "field 'group_up'", LinearLayout.class);
        groupUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for display only, with no listener.
        target.group_id = Utils.findRequiredViewAsType(source, R.id.group_id, "field 'group_id'", TextView.class);
        // Looked up by a literal id and bound to onClick without any field, so the activity can
        // recognise this click only by comparing v.getId() with that same id.
        view = Utils.findRequiredView(source, 2131298152, "method 'onClick'");
        clickRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the null check and the clearing below use one reference.
        T target = this.target;
        // A second call throws, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's fields no longer point at the bound views; any use of them
        // after unbind sees null.
        target.preVBack = null;
        target.preTvTitle = null;
        target.right = null;
        target.gridView1 = null;
        target.add = null;
        target.groupName = null;
        target.groupEwm = null;
        target.groupNick = null;
        target.txt_look_users = null;
        target.isNotDisturb = null;
        target.isTopChat = null;
        target.is_show_username = null;
        target.findAllChatMessage = null;
        target.clearChatMessage = null;
        target.exitGroup = null;
        target.assignment_group = null;
        target.activityChatGroupMgr = null;
        target.linear_group_head = null;
        target.layout_lin = null;
        target.linearGroupName = null;
        target.linearGroupNick = null;
        target.linear_group_gg = null;
        target.group_nick_head = null;
        target.linear_group_complaint = null;
        target.txt_brife = null;
        target.txt_gonggao = null;
        target.add_set = null;
        target.group_management = null;
        target.group_up = null;
        target.group_id = null;

        // Each listener is removed before its holder is cleared, since the anonymous listeners
        // capture target and would keep the activity reachable from its views.
        preVBackView.setOnClickListener(null);
        preVBackView = null;
        addView.setOnClickListener(null);
        addView = null;
        groupEwmView.setOnClickListener(null);
        groupEwmView = null;
        lookUsersView.setOnClickListener(null);
        lookUsersView = null;
        findAllChatMessageView.setOnClickListener(null);
        findAllChatMessageView = null;
        clearChatMessageView.setOnClickListener(null);
        clearChatMessageView = null;
        exitGroupView.setOnClickListener(null);
        exitGroupView = null;
        assignmentGroupView.setOnClickListener(null);
        assignmentGroupView = null;
        linearGroupNameView.setOnClickListener(null);
        linearGroupNameView = null;
        linearGroupNickView.setOnClickListener(null);
        linearGroupNickView = null;
        linearGroupGgView.setOnClickListener(null);
        linearGroupGgView = null;
        groupNickHeadView.setOnClickListener(null);
        groupNickHeadView = null;
        linearGroupComplaintView.setOnClickListener(null);
        linearGroupComplaintView = null;
        addSetView.setOnClickListener(null);
        addSetView = null;
        groupManagementView.setOnClickListener(null);
        groupManagementView = null;
        groupUpView.setOnClickListener(null);
        groupUpView = null;
        // The view without a field is released like the others, through its holder alone.
        clickRowView.setOnClickListener(null);
        clickRowView = null;

        // Clearing target marks the binding as spent for the check at the top.
        this.target = null;
    }
}
