/*
 * Lets the user pick a paid level for a group and pay for it with a pay password. initView
 * attaches a GroupLevelPresenter and asks it for the level list, and QueryGroupConfigSuccess
 * appends the returned items to the list the adapter already holds. Choosing a row stores the
 * level and opens either a prompt to set a pay password or a password dialog. Confirming the
 * dialog hashes the input with MD5 and sends the group id, level, hash and user id through the
 * presenter. On success the locally stored group gets the new level and expiry, and the screen
 * closes.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.GroupLevelBean;
import com.base.baselib.entry.GroupLevelEntity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupLevelContract;
import com.yx.talk.presenter.GroupLevelPresenter;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.view.adapters.GroupLevelAdapter;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GroupLevelSelectActivity extends BaseMvpActivity<GroupLevelPresenter> implements GroupLevelContract.GroupLevelView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so filling it and calling notifyDataSetChanged is how
     * rows appear.
     */
    private List<GroupLevelBean> groupLevelBeanList = new ArrayList<>();
    private GroupLevelAdapter mAdapter;
    private String groupid;
    /**
     * Text form of the level last chosen in the adapter. It is read both when paying and when
     * writing the new level to the local group after success.
     */
    private String level = "0";
    /**
     * Taken from the intent extra "type" (default 0) and passed straight to the adapter.
     */
    private int type = 0;

    PasswordEditText payPSD;
    private AlertDialog payDialog;


    @Override
    public int getContentViewId() {
        return R.layout.activity_level_select;
    }


    /**
     * payPassword arrives already MD5-hashed from the dialog's OK button.
     */
    private void payForGroupLevel(String payPassword) {
        String userid = ChatUtils.getCurrentUserId();
        mPresenter.payForGroupLevel(groupid, level, payPassword, userid);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before any call in this screen uses
        // mPresenter.
        mPresenter = new GroupLevelPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("升级群");

        groupid = getIntent().getStringExtra("groupid");
        type = getIntent().getIntExtra("type", 0);
        mAdapter = new GroupLevelAdapter(this, groupLevelBeanList);
        // Tells the adapter the group's current level. This is skipped when no local record exists
        // for groupid.
        ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem(groupid);
        if (group != null) {
            mAdapter.setThisLevel(group.getLevel());
        }

        mAdapter.setType(type);
        mAdapter.setOnclick(new GroupLevelAdapter.OnLevelClickListener() {
            @Override
            public void onLevelSelected(int level1) {
                // The adapter's int becomes text, e.g. a selected 3 becomes "3".
                level = level1 + "";
                ImFriendEntivity user = ChatUtils.getCurrentUser();
                // Null or empty pay info means no pay password is set, so the user is offered the
                // settings screen instead of the password dialog.
                if (user.getPayInfo() == null || user.getPayInfo().equals("")) {
                    //未设置支付密码
                    showSetPSWdialog();
                } else {
                    showPayDialog();
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the results can be shown through
        // notifyDataSetChanged.
        queryGroupConfig();
    }

    private void queryGroupConfig() {
        mPresenter.queryGroupConfig(ChatUtils.getCurrentUserId());
    }

    private void showSetPSWdialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.set_psw_pay));
        builder.setMessage(getResources().getString(R.string.psw_pay_hints));
        // Cancel only closes the dialog.
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.next), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(GroupLevelSelectActivity.this, SettingPayActivity.class);
                // SettingPayActivity receives a string resource as its "type" extra, not a number.
                intent.putExtra("type", getResources().getString(R.string.set_pay_psd));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    @Override
    public void QueryGroupConfigSuccess(GroupLevelEntity loginEntity) {
        // Appends rather than replaces, so each successful query adds to the rows already listed.
        groupLevelBeanList.addAll(loginEntity.getInfo());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void QueryGroupConfigError(ApiException e) {
    }

    @Override
    public void PayForGroupLevelSuccess(ImGroupEntivity entivity) {
        ToastUtils("升级成功！");
        // Overwrites level and expiry on the stored group. The level comes from the last selection
        // here and the expiry from the server's reply.
        ImGroupEntivity entivity1 = ImGroupDao.getInstance().getGroupItem(groupid);
        entivity1.setLevel(level);
        entivity1.setExpire(entivity.getExpire());
        entivity1.save();
        finishActivity();
    }

    @Override
    public void PayForGroupLevelError(ApiException e) {
        // Error code 2 is shown as a wrong pay password; any other code shows the exception's own
        // message.
        if (e.getCode() == 2) {
            ToastUtils("支付密码不正确！");
        } else {
            ToastUtils(e.getDisplayMessage());
        }
    }

    @Override
    public void onError(ApiException e) {

    }


    @OnClick({R.id.pre_v_back})
    @Override
    public void onClick(View v) {
        finishActivity();
    }

    /**
     * 软键盘弹出
     */
    private void popupKeyboard(final PasswordEditText editText) {
        // Shows the keyboard after a 200 ms delay. The single task cancels its own Timer, so the
        // timer stops after one run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }


    private void showPayDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_pay_password, null);
        try {
            // A failure to show the dialog is only printed; the views below are still looked up
            // from layout.
            payDialog = new AlertDialog.Builder(this).setView(layout).create();
            payDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        payPSD = (PasswordEditText) layout.findViewById(R.id.et_pwd);


        payPSD.setSpacingWidth(0);
        //软键盘显示
        popupKeyboard(payPSD);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The input is trimmed, so a password of only spaces counts as empty and is
                // refused.
                String edPass = payPSD.getText().toString().trim();
                if ("".equals(edPass)) {
                    ToastUtils(getResources().getString(R.string.please_input_password));
                } else {
                    // Only the MD5 hash of the password is sent. The dialog closes right after the
                    // request starts, before any reply.
                    String md5Pass = Md5Utils.md5(edPass);
                    payForGroupLevel(md5Pass);
                    payDialog.dismiss();
                }

            }
        });

    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


}
