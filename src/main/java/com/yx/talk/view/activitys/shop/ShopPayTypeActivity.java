/*
 * Lets the user pick how to pay for an existing payment number and, for choice 1, requests payment
 * data and hands its URL to AlipayHelper. payType is the shared state: -1 means no choice, 0 the
 * yue row and 1 the zfb row; updatePayType sets it together with both icons' selection. initView
 * reads the "payNo" extra, wires the rows and the send button, then preselects 1. The server
 * request is dropped automatically when the activity is destroyed.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopPayZfbBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;

/**
 * 购物支付类型选择
 */

public class ShopPayTypeActivity extends BaseActivity {
  @BindView(R.id.ibBack) View backV;
  @BindView(R.id.preTvTitle)
  TextView titleTv;

  @BindView(R.id.ll_pay_type_zfb) LinearLayout ll_pay_type_zfb;
  @BindView(R.id.iv_pay_type_zfb) ImageView iv_pay_type_zfb;

  @BindView(R.id.ll_pay_type_yue) LinearLayout ll_pay_type_yue;
  @BindView(R.id.tv_pay_type_yue) TextView tv_pay_type_yue;
  @BindView(R.id.iv_pay_type_yue) ImageView iv_pay_type_yue;

  @BindView(R.id.sendBtn) Button sendBtn;

  /**
   * Taken from the "payNo" extra and sent unchanged with every payment request; it stays null if
   * the extra is absent.
   */
  private String payNo;
  /**
   * -1 until the first updatePayType call; 0 and 1 match the values passed by the two row
   * listeners.
   */
  private int payType = -1;

  @Override public int getContentViewId() {
    return R.layout.activity_shop_pay_type;
  }


  @Override public void initView(Bundle savedInstanceState) {

    payNo = getIntent().getStringExtra("payNo");

    backV.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finishActivity();
      }
    });
    titleTv.setText("支付方式");

    ll_pay_type_zfb.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        updatePayType(1);
      }
    });

    ll_pay_type_yue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        updatePayType(0);
      }
    });

    sendBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no method chosen, a prompt is shown and nothing is sent.
        if (payType < 0) {
          ToastUtils2.show("请选择支付方式");
          return;
        }
        if (payType == 0) {
          // balance payment triggers nothing here
        } else if (payType == 1) {
          startPay();
        }
      }
    });

    // Preselecting 1 means the screen opens with the zfb row already marked and payType no longer
    // -1.
    updatePayType(1);
  }

  /**
   * Both icons are set from one value, so for 0 or 1 exactly one of them shows as selected.
   */
  private void updatePayType(int payType) {
    this.payType = payType;

    iv_pay_type_yue.setSelected(payType == 0);
    iv_pay_type_zfb.setSelected(this.payType == 1);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Requests payment data for payNo and the chosen payType; AutoDispose ends the subscription at
   * ON_DESTROY so these callbacks cannot run on a destroyed activity.
   */
  private void startPay() {
    YunxinService.getInstance().getPayInfo(payNo, payType).compose(RxSchedulers.<ShopPayZfbBean>ioMain())
        .as(AutoDispose.<ShopPayZfbBean>autoDisposable(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new ErrorObserver<ShopPayZfbBean>() {
          // A server error only shows its message; the screen stays open so the user can try
          // again.
          @Override protected void onApiError(ApiException e1) {
              ToastUtils2.show(e1.getDisplayMessage());
          }

          @Override protected void onSuccess(ShopPayZfbBean shopPayZfbBean) {
            // A null response is ignored without any message.
            if (shopPayZfbBean != null) {
              AlipayHelper.pay(ShopPayTypeActivity.this, shopPayZfbBean.getPayUrl(), new AlipayHelper.PayCallback() {
                @Override public void onSuccess(String s) {
                  // Only a successful payment closes this screen; onFailure below just shows the
                  // error and leaves it open.
                  ToastUtils("支付成功");
                  finishActivity();
                }

                @Override public void onFailure(String error) {
                  ToastUtils2.show(error);
                }
              });
            }
          }
        });

  }
}
