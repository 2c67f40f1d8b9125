/*
 * Builds the about screen: it shows the installed version and routes each row's click to a web
 * agreement page, the browser, the phone dialer, an update check, a chat with a fixed contact, or
 * a hidden server-switch screen. The update check posts to the configured check URL and parses the
 * version info nested in the reply. Only when the server's version code is higher than the
 * installed one does it back up the database and show an update dialog. The chat row opens the
 * chat at once if the contact is in the local friend store; otherwise it fetches the contact,
 * saves it, then opens the chat.
 */
package com.yx.talk.view.activitys.user.setting;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ApkDownloader;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DatabaseBackup;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.calllog.network.CallLogHttpClient;
import com.yx.talk.calllog.network.ResponseCallback;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.UpBean;
import com.yx.talk.entivity.UpdataEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;

import com.base.baselib.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.current_version)
    TextView currentVersion;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.rel_protocol)
    RelativeLayout rel_protocol;

    /**
     * Tap-sequence counter shared by the icon and privacy clicks. It starts at 0 for each new
     * instance and only grows, so once it is pushed to 10 the hidden screen cannot be reached
     * until the activity is recreated.
     */
    int num = 0;
    private NoAutoDismissDialog alertDialog = null;   // 更新App

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.about_us)); // 关于我们

        String version = ChatUtils.getVersionName();
        // The version name is appended straight after the localized label, so any spacing between
        // them must come from the string resource.
        currentVersion.setText(getResources().getString(R.string.current_version) + version);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.pre_v_back, R.id.phone, R.id.icon, R.id.rel_protocol, R.id.rel_software, R.id.rel_about, R.id.privacy, R.id.check,
            R.id.im_client_developer_forum, R.id.tv_forum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back: // 返回点击事件
                finishActivity();
                break;
            case R.id.icon:
                // 与 privacy 的点击组合起来，按特定顺序点击才会进入切换服务器页面
                num++;
                // An icon tap must land on an odd count, or the sequence is spoiled by jumping to
                // 10. Tracing from 0: icon→1, privacy→2, icon→3, privacy→4, icon→5 opens
                // ChangeDomainActivity. Two icon taps in a row give 2, which becomes 10.
                if (num % 2 == 0) {
                    num = 10;
                }
                if (num == 5) {
                    startActivity(ChangeDomainActivity.class);
                }
                break;
            case R.id.rel_protocol:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "隐私协议");
                bundle3.putString("url", "http://app.example/ysxy.html");
                startActivity(RegisterAgreementActivity.class, bundle3);
                break;
            case R.id.rel_software:
                Bundle bundle = new Bundle();
                bundle.putString("title", "软件许可服务协议");
                bundle.putString("url", "http://app.example/rjxy-android.html");
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.rel_about:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "开源协议");
                bundle2.putString("url", "http://app.example/rjxkxy-android.html");
                startActivity(RegisterAgreementActivity.class, bundle2);
                break;
            case R.id.tv_forum:
                // 用浏览器打开网址
                Uri uri = Uri.parse("http://app.example");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.check:
                checkUpdate();
                break;
            case R.id.privacy:
                num++;
                // A privacy tap must land on an even count. An odd result means the order was
                // broken, so the counter jumps to 10, past the 5 the icon branch looks for.
                if (num % 2 != 0) {
                    num = 10;
                }
                break;
            case R.id.im_client_developer_forum:
                // The friend is looked up by its fixed ID as a string. When it is absent,
                // getUserById fetches and stores it first, so both branches end by opening
                // ChatActivity with the same destid/fromid bundle.
                if (ImFriendDao.getInstance().getFriendItem("95660370") != null) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putLong("destid", 95660370);// 好友ID
                    // parseLong throws NumberFormatException if the current user ID is not
                    // numeric.
                    bundle4.putLong("fromid", Long.parseLong(ChatUtils.getCurrentUserId()));// 用户ID
                    startActivity(ChatActivity.class, bundle4);
                } else {
                    getUserById(95660370, "yx009aljh2rtfh655m");// 好友ID
                }

                break;
            case R.id.phone: // 拨打电话
                call();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is requested here.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri data = Uri.parse("tel:00000000000");
        intent.setData(data);
        this.startActivity(intent);
    }


    private void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("device", "1");
        CallLogHttpClient callLogHttpClient = new CallLogHttpClient();
        callLogHttpClient.post(ServerConfig.getInstance().getUpCheckUrl(), params, UpdataEntivity.class, new ResponseCallback() {
            @Override
            public void onFailure(int code, String cause) {
                // The failure cause from the HTTP client is shown as is, with no retry.
                ToastUtils2.show(cause);
            }

            @Override
            public void onSuccess(Object object) {
                // Replies that were not parsed into an UpdataEntivity are ignored without any
                // message.
                if (object instanceof UpdataEntivity) {
                    UpdataEntivity info = (UpdataEntivity) object;
                    UpdataEntivity.DataBean infon = info.getData();
                    // The version info arrives as a JSON string inside the response. The literal
                    // text "null" means there is no info, and then nothing is shown, not even the
                    // up-to-date toast.
                    if (!infon.getInfo().equals("null")) {
                        UpBean upBean = GsonUtils.fromJson(infon.getInfo(), UpBean.class);
                        // Only a strictly higher version code counts as an update; an equal code
                        // falls through to the "already latest" toast.
                        if (upBean.getCode() > ChatUtils.getVersionCode()) {
                            // A failed database backup is only logged, so the update dialog is
                            // still shown.
                            try {
                                DatabaseBackup backup = new DatabaseBackup();
                                backup.compress();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            StringBuffer sbf = new StringBuffer().append("当前版本：" + ChatUtils.getVersionName() + "\n").append("发现新版本：" + upBean.getVersions() + "\n")
                                    .append("更新内容：" + upBean.getContent() + "\n").append("是否更新？");
                            alertDialog = new NoAutoDismissDialog(AboutUsActivity.this);
                            alertDialog.builder();
                            alertDialog.setTitle("软件更新");
                            alertDialog.setMessage(sbf.toString());
                            alertDialog.setPositiveButton("更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.requestPermissions(AboutUsActivity.this, "更新下载应用需要文件存储权限", new PermissionUtils.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            // The dialog is dismissed only when
                                            // ApkDownloader.download returns true; on false it is
                                            // left as it is.
                                            if (ApkDownloader.download(AboutUsActivity.this, AboutUsActivity.this.getString(R.string.current_version), R.mipmap.ic_logo,
                                                    upBean.getUrl())) {
                                                alertDialog.dismiss();
                                            }
                                        }
                                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                                }
                            });
                            // When yxforce is "1" the update is forced: no negative button is
                            // added and the dialog is not cancelable, so the update button is the
                            // only choice. Calling equals on the literal also makes a null yxforce
                            // count as optional.
                            if (!"1".equals(upBean.getYxforce())) {
                                alertDialog.setNegativeButton("暂不更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                alertDialog.setCancelable(true);
                            } else {
                                alertDialog.setCancelable(false);
                            }
                            alertDialog.show();
                        } else {
                            ToastUtils2.show("已经是最新版本");
                        }
                    }
                }

            }
        });
    }


    private void getUserById(long friendId, String yxId) {
        // The request runs on an IO thread with results delivered on the main thread. AutoDispose
        // ends the subscription at ON_DESTROY, so the callbacks do not run after the activity is
        // destroyed.
        YunxinService.getInstance().getUserById(ChatUtils.getCurrentUserId(), friendId + "", yxId).compose(RxSchedulers.ioMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ImFriendEntivity>() {
                    @Override
                    protected void onSuccess(ImFriendEntivity entivity) {
                        // A null entity ends here without opening the chat or showing a message.
                        if (entivity != null) {
                            // An existing local record for this friend is updated in place; a new
                            // record is created only when none exists, and either way it is saved
                            // before the chat opens.
                            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(friendId + "");
                            if (null == friendEntivity) {
                                friendEntivity = new ImFriendEntivity();
                            }
                            friendEntivity.setCurrentid(Long.parseLong(ChatUtils.getCurrentUserId()));
                            friendEntivity.setNickName(entivity.getNickName());
                            friendEntivity.setUserId(friendId);
                            friendEntivity.setHeadUrl(entivity.getHeadUrl());
                            friendEntivity.setYxId(entivity.getYxId());
                            friendEntivity.save();
                            Bundle bundle = new Bundle();
                            bundle.putLong("destid", friendId);// 好友ID
                            bundle.putLong("fromid", Long.parseLong(ChatUtils.getCurrentUserId()));// 用户ID
                            startActivity(ChatActivity.class, bundle);
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show("获取用户信息失败");
                    }
                });
    }


}
