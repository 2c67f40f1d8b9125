/*
 * Receives the redirect back from an Alipay signing flow and reads isvBizId, orderNo and sign from
 * the incoming link's query string. It sends them to the server through
 * YunxinService.invitecallback. initView does the parsing and makes the call right away. Either
 * outcome shows a toast and closes the activity, so the screen lasts for one server round trip.
 */
package com.yx.talk.view.activitys.user.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

/**
 * 该Activity用于获取支付宝签约回跳的schema参数，并回调服务端确认签约结果
 */
public class AlipayInviteResult extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 从回跳链接的查询部分解析签约参数（参数以"&amp;"分隔）
        Intent intent = this.getIntent();
        Uri uri = intent.getData();
        // Splitting on a literal "?" puts the query text at index 1, which the parsing below
        // reads.
        String[] resultString=uri.toString().split("\\?");

        String isvBizId=null;
        String orderNo=null;
        String sign=null;
        resultString=resultString[1].split("&amp;");
        // Each piece is matched by its prefix, and any other parameter is ignored. A parameter
        // that is absent stays null and is passed on as null. For example, the piece orderNo=123
        // yields orderNo "123".
        for(int a=0;a<resultString.length;a++){
            if(resultString[a].startsWith("isvBizId=")){
                isvBizId=resultString[a].replace("isvBizId=","");
            }else  if(resultString[a].startsWith("orderNo=")){
                orderNo=resultString[a].replace("orderNo=","");
            }else if(resultString[a].startsWith("sign=")){
                sign=resultString[a].replace("sign=","");
            }
        }
        invitecallback(isvBizId,orderNo,sign);

    }



    /**
     * The request goes through the shared scheduler transform, and the subscriber turns the server
     * reply into a toast plus finishActivity.
     */
    public void invitecallback(String isvBizId,String orderNo,String sign) {
        YunxinService.getInstance().invitecallback(isvBizId,orderNo,sign)
                .compose(RxSchedulers.applySchedulers()).
                subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error the server's display message is shown before closing, so
                        // the user returns to whatever started this screen.
                        ToastUtils(e.getDisplayMessage());
                        finishActivity();
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils("签约成功");
                        finishActivity();
                    }
                });
    }


}
