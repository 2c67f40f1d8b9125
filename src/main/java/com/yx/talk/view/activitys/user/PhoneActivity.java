/*
 * Runs a phone-dialing helper that pulls numbers one at a time from a server on the local network,
 * dials them, and reports each call's outcome back. The user enters the server IP and a work
 * number. getPhone requests a number, and parsePhoneData shows it, stores its record id in
 * serviceId and dials it once CALL_PHONE is granted. Tapping a status button sends updateResult
 * with the button's label. On success, parseUpdateData clears serviceId and fetches the next
 * number, so the fetch, dial and report steps repeat in a loop. The IP, the work number and the
 * last shown number are kept in SpUtils between visits.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.HandlerUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.MessageDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class PhoneActivity extends BaseActivity{


    @BindView(R.id.btn_call_self)
    TextView phoneTv;

    @BindView(R.id.btn_call_start)
    Button callStartBtn;

    @BindView(R.id.btn_call_stop)
    Button callStopBtn;

    @BindView(R.id.btn_call_again)
    Button callAgainBtn;


    @BindView(R.id.btn_phone_empty)
    Button emptyPhoneBtn;

    @BindView(R.id.btn_phone_like)
    Button likePhoneBtn;

    @BindView(R.id.btn_phone_offine)
    Button offPhoneBtn;

    @BindView(R.id.btn_phone_no_like)
    Button noLikePhoneBtn;

    @BindView(R.id.btn_phone_no_person)
    Button noPersonPhoneBtn;

    @BindView(R.id.btn_no_time)
    Button noTimePhoneBtn;

    @BindView(R.id.btn_phone_ring)
    Button ringPhoneBtn;

    @BindView(R.id.btn_phone_already)
    Button alreadyPhoneBtn;

    @BindView(R.id.btn_no_ring)
    Button noRingPhoneBtn;

    @BindView(R.id.btn_phone_angry)
    Button angryPhoneBtn;

    @BindView(R.id.et_server_ip)
    EditText serverPhoneEt;

    @BindView(R.id.et_work_no)
    EditText noPhoneEt;

    @BindView(R.id.et_phone_note)
    EditText phoneNoteEt;

    @BindView(R.id.tv_pre_title)
    TextView preTvTitle;

    @BindView(R.id.tv_ok)
    TextView okTv;

    @BindView(R.id.v_back)
    View preVBack;

    /**
     * Record id of the number currently being worked; -1 means none is held. updateResult refuses
     * to report while it is -1, and onDestroy uses it to decide whether the shown number is worth
     * saving.
     */
    private int serviceId = -1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_status;
    }

    private void getPhone() {
        String url = "http://"+serverPhoneEt.getText().toString().trim()+"/quhao.asp?zuoxi="+noPhoneEt.getText().toString().trim();
        // Both the success body and the error's display message go to parsePhoneData. A non-JSON
        // error text is caught there, leaving the screen unchanged. The subscription is disposed
        // at ON_DESTROY, so a late reply cannot touch destroyed views.
        YunxinService.getInstance().getOtherAPI(url)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<String>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String msg = ex.getDisplayMessage();
                        parsePhoneData(msg);
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        parsePhoneData(msg);
                    }
                });
    }

    /**
     * Expects JSON holding "code", "data" (the number) and "id". Only code 1 counts as a number
     * being handed out. optInt returns 0 for a missing key, so a body without "code" falls into
     * the no-number branch.
     */
    private void parsePhoneData(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            int code = object.optInt("code");
            if (code == 1){
                String phone  = object.optString("data");
                phoneTv.setText(phone);
                serviceId = object.optInt("id");

                // Once a number is held, the stop and again controls replace the start control,
                // which stays INVISIBLE so it keeps its space.
                callStopBtn.setVisibility(View.VISIBLE);
                callAgainBtn.setVisibility(View.VISIBLE);
                callStartBtn.setVisibility(View.INVISIBLE);

                // Dialing happens only from onGranted. A denial is handed to handleDenied and no
                // call is placed.
                PermissionRequest request = PermissionRequest.with(PhoneActivity.this);
                request.permission(Manifest.permission.CALL_PHONE);
                request.callback(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean areAllGranted) {
                        Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List permissions, boolean areAllRejected) {
                        PermissionRequest.handleDenied(PhoneActivity.this, permissions, areAllRejected);
                    }
                });
            }else {
                // No number is available, so the screen returns to its start state with the start
                // control visible.
                phoneTv.setText("没有号码");
                callStopBtn.setVisibility(View.GONE);
                callAgainBtn.setVisibility(View.GONE);
                callStartBtn.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the reply to a status report, where code 200 means the server accepted the mark. Any
     * other code leaves serviceId set, so the same record can be marked again.
     */
    private void parseUpdateData(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            int code = object.optInt("code");
            if (code == 200){
                ToastUtils("标记成功");
                phoneNoteEt.setText("");
                // Clearing the id before the next fetch stops a second status tap from reporting
                // against a record that was already marked.
                serviceId = -1;
                // The next fetch is posted 200 ms later on the view's handler, which closes the
                // fetch, dial and mark loop without further user action.
                phoneTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPhone();
                    }
                },200);
            }else {
                phoneTv.setText("标记失败");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the usage instructions in a MessageDialog. Its single button has an empty listener, so
     * tapping it only closes the dialog.
     */
    private void showTipDialog(){
        MessageDialog messageDialog = new MessageDialog(PhoneActivity.this);
        messageDialog.init();
        messageDialog.setTitle("使用说明");
        messageDialog.setContent("1.此功能主要是用于电脑手机同步代拨,免去手动输入号码的麻烦。需到星讯官网http://xingxun.example下载星讯伴侣（电脑端服务程序,适用win系统,里面有具体使用说明）。\n" +
                "2.在本功能页面,配置输入服务端电脑的IP和您的工号。\n" +
                "3.点开始即可自动取号拨打。\n" +
                "4.拨打完毕,点相应状态标记,才能自动取下一个号码。\n" +
                "5.若要停止,点停止即可。");
        messageDialog.setPositiveButton(getString(R.string.canle), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.show();

    }



    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("星讯伴侣");
        okTv.setText("说明");
        okTv.setVisibility(View.VISIBLE);

        // Restores the values saved by earlier visits. The IP and work number default to empty.
        // The number display defaults to "hello!", the same placeholder that onDestroy writes when
        // no number was held.
        String serverIp = (String) SpUtils.get(PhoneActivity.this,"phone_serverip","");
        String workNo = (String) SpUtils.get(PhoneActivity.this,"phone_workno","");
        String phoneNo = (String) SpUtils.get(PhoneActivity.this,"phone_number","hello!");
        serverPhoneEt.setText(serverIp);
        noPhoneEt.setText(workNo);
        phoneTv.setText(phoneNo);
    }

    @OnClick({R.id.v_back,R.id.tv_ok,R.id.btn_call_start,R.id.btn_call_stop,R.id.btn_call_again,R.id.btn_phone_empty,R.id.btn_phone_like,
            R.id.btn_phone_offine,R.id.btn_phone_no_like,R.id.btn_phone_no_person,R.id.btn_no_time,
            R.id.btn_phone_ring,R.id.btn_phone_already,R.id.btn_no_ring,R.id.btn_phone_angry})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.pre_v_back:
                finishActivity();
                break;

            case R.id.ok_tv:
                showTipDialog();
                break;

            case R.id.call_start_btn:
                // Checks run in order and each stops at the first failure: the IP is non-empty,
                // the IP is on the same LAN as the phone, the IP starts with "192.168.", and the
                // work number is non-empty.
                if (TextUtils.isEmpty(serverPhoneEt.getText().toString().trim())){
                    ToastUtils("请输入服务IP");
                    return;
                }
                if (!HandlerUtils.isSameLan(serverPhoneEt.getText().toString().trim())){
                    ToastUtils("请检查输入的服务ip与手机网络在同一局域网内");
                    return;
                }
                if (serverPhoneEt.getText().toString().trim().startsWith("192.168.")){
                    if (TextUtils.isEmpty(noPhoneEt.getText().toString().trim())){
                        ToastUtils("请输入工号");
                        return;
                    }

                    // The fields are saved only after they pass every check, so a bad IP never
                    // replaces the last good one.
                    SpUtils.put(PhoneActivity.this,"phone_serverip",serverPhoneEt.getText().toString().trim());
                    SpUtils.put(PhoneActivity.this,"phone_workno",noPhoneEt.getText().toString().trim());
                    getPhone();
                }else {
                    ToastUtils("局域网IP");
                }

                break;

            // Resets the buttons and the display only. serviceId is not touched, so a status can
            // still be reported for the last number.
            case R.id.call_stop_btn:
                callStartBtn.setVisibility(View.VISIBLE);
                callAgainBtn.setVisibility(View.GONE);
                callStopBtn.setVisibility(View.GONE);
                phoneTv.setText("hello!");
                break;

            case R.id.call_again_btn:
                // Redials whatever text phoneTv shows, with no permission request on this path.
                Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phoneTv.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;


            case R.id.empty_phone_btn:
                // The button's visible label is sent as the state, so changing a label changes the
                // value the server receives.
                updateResult(emptyPhoneBtn.getText().toString());
                break;

            case R.id.like_phone_btn:
                updateResult(likePhoneBtn.getText().toString());
                break;
            case R.id.off_phone_btn:
                updateResult(offPhoneBtn.getText().toString());
                break;
            case R.id.no_like_phone_btn:
                updateResult(noLikePhoneBtn.getText().toString());
                break;
            case R.id.no_person_phone_btn:
                updateResult(noPersonPhoneBtn.getText().toString());
                break;
            case R.id.no_time_phone_btn:
                updateResult(noTimePhoneBtn.getText().toString());
                break;
            case R.id.ring_phone_btn:
                updateResult(ringPhoneBtn.getText().toString());
                break;
            case R.id.already_phone_btn:
                updateResult(alreadyPhoneBtn.getText().toString());
                break;
            case R.id.no_ring_phone_btn:
                updateResult(noRingPhoneBtn.getText().toString());
                break;
            case R.id.angry_phone_btn:
                updateResult(angryPhoneBtn.getText().toString());
                break;

        }
    }

    /**
     * Guards on serviceId, then builds the report URL and sends it, passing the reply or the error
     * message to parseUpdateData.
     */
    private void updateResult(String state){
        if (serviceId == -1){
            ToastUtils("请先获取手机号");
            return;
        }
        try {
            // State and note are URL-encoded as GBK. An UnsupportedEncodingException or any other
            // failure while building the request lands in the catch, and nothing is sent.
            String state1 = URLEncoder.encode(state,"gbk");
            String beizhu = URLEncoder.encode(phoneNoteEt.getText().toString().trim(),"gbk");
            String subbody ="id="+serviceId+"&state="+state1+"&beizhu="+beizhu;
            String url = "http://"+serverPhoneEt.getText().toString().trim()+"/callupdate.asp?"+subbody;
            YunxinService.getInstance().getOtherAPI(url)
                    .compose(RxSchedulers.ioToMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<String>() {
                        @Override
                        protected void onApiError(ApiException ex) {
                            String msg = ex.getDisplayMessage();
                            parseUpdateData(msg);
                        }

                        @Override
                        protected void onSuccess(String msg) {
                            parseUpdateData(msg);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected void onDestroy() {

        // Runs before super.onDestroy so the view text can still be read. The shown number is
        // saved only while a record is held; otherwise the placeholder is saved.
        if (serviceId != -1){
            SpUtils.put(PhoneActivity.this,"phone_number",phoneTv.getText().toString().trim());
        }else {
            SpUtils.put(PhoneActivity.this,"phone_number","hello!");
        }

        super.onDestroy();
    }
}
