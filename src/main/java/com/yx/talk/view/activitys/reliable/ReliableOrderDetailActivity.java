/*
 * Loads one service booking by the number passed in the "id" extra, renders it, and shows fields
 * and actions according to its status. getOrderDetail runs on each resume and stores the server's
 * order in reliableOrderBean, which updateView then draws; most click handlers read that field, so
 * they expect a load to have finished first. At status 1 the user can change the address, time,
 * note and engineer, using picker dialogs and child screens that return through onActivityResult,
 * and submit them with appointmentReliable. Other statuses offer pay, cancel, after-sale, chat or
 * evaluate. Each network call runs on the scheduler pair from RxSchedulers.ioMain and is disposed
 * at ON_DESTROY.
 */
package com.yx.talk.view.activitys.reliable;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.entry.reliable.ReliableOrderBean;
import com.base.baselib.entry.reliable.ReliablePayZfbBean;
import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.pay.AlipayHelper;
import com.yx.talk.view.dialogs.ReliableAppointmentTimeDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定服务-订单详情
 */
public class ReliableOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_have_address)
    LinearLayout addressLl;
    @BindView(R.id.tv_address_name)
    TextView addressNameTv;
    @BindView(R.id.tv_address_phone)
    TextView addressPhoneTv;
    @BindView(R.id.tv_address)
    TextView addressAddressTv;
    @BindView(R.id.tv_address_tip)
    TextView addressTipTv;
    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_content)
    TextView tv_user_content;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_after)
    TextView tv_after;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.ll_size)
    LinearLayout ll_size;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    /**
     * Address id sent when confirming. It is set from a picked address, or by updateView from the
     * order's own id.
     */
    private String selectAddressId = "";
    /**
     * Date and time from the time dialog. They start as empty strings, so confirming without
     * picking a time sends empty values.
     */
    private String date = "";
    private String time = "";
    /**
     * Category id used to fetch sizes. updateView resets it to the order's service id, and the
     * category picker overwrites it.
     */
    private String serviceId = "";
    /**
     * Id of the picked size, as a string, set by the size picker.
     */
    private String sizeId = "";
    /**
     * Order returned by the last successful detail request, or set locally by cancel; null until
     * the first load succeeds.
     */
    private ReliableOrderBean reliableOrderBean;
    /**
     * Categories offered by the order's engineer. Null until the first fetch; after that the
     * picker reuses this list without asking again.
     */
    private List<ReliableCategoryBean> reliableCategoryBeans;
    /**
     * Decides whether a category fetch only labels the current category or opens the picker. A tap
     * on the category row sets it to true, and nothing here sets it back.
     */
    private boolean isUpdateCategory = false;
    /**
     * Booking number from the launching intent; only getOrderDetail reads it.
     */
    private String bookNo = "";
    /**
     * Size list cached from the first size fetch, reused by later taps on the size row.
     */
    private List<ReliableServiceBean> reliableSizeBeans;
    /**
     * Set in onActivityResult, which runs before onResume when a child screen returns, so that
     * onResume can skip exactly one reload.
     */
    private boolean keepPicks = false;


    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("订单详情");
        // If the extra is absent this is null, and getOrderDetail passes that null on.
        bookNo = getIntent().getStringExtra("id");
    }


    /**
     * 预约
     */
    private void appointmentReliable() {
        // The note is trimmed. The request sends the order's book number and engineer jid, which
        // an engineer pick may have replaced, plus the chosen address id, date and time. On
        // success the screen closes instead of reloading.
        String content = et_note.getText().toString().trim();
        YunxinService.getInstance()
                .updateAppointmentReliable(reliableOrderBean.getBookNo(), selectAddressId, date, time, content, reliableOrderBean.getJid())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.showToast(validateEntivity.getInfo());
                        finishActivity();
                    }
                });
    }

    /**
     * 根据用户id获取服务分类
     */
    private void getReliableByUserId() {
        // Fetches the categories offered by the order's engineer (its jid) and caches them.
        YunxinService.getInstance()
                .getReliableListByUser(reliableOrderBean.getJid())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> reliableCategoryBeanList) {
                        // Cached before branching, so later taps on the category row open the
                        // picker at once.
                        reliableCategoryBeans = reliableCategoryBeanList;
                        // Label mode: the first category whose id equals the order's service id
                        // names the row. If none match, the label stays as it was.
                        if (!isUpdateCategory) {
                            for (int i = 0; i < reliableCategoryBeanList.size(); i++) {
                                if (reliableCategoryBeanList.get(i).getId() == reliableOrderBean.getServiceId()) {
                                    tv_category.setText(reliableCategoryBeanList.get(i).getName());
                                    break;
                                }
                            }

                        } else {
                            // Picker mode, reached after a tap on the category row set the flag.
                            showCategoryDialog();
                        }
                    }
                });
    }

    /**
     * One handler for every row and button. updateView makes the rows unclickable except at status
     * 1, which is what limits editing to that status.
     */
    @OnClick({R.id.pre_v_back, R.id.ll_address, R.id.ll_time_select, R.id.ll_category, R.id.ll_size, R.id.ll_user, R.id.tv_confirm, R.id.tv_cancel, R.id.tv_pay, R.id.tv_after, R.id.tv_chat, R.id.tv_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_image_top_back:
                finishActivity();
                break;
            case R.id.ll_address:
                // isSelect asks the address list to return a choice. Request code 100 is matched
                // in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                startActivityForResult(ReliableAddressActivity.class, 100, bundle);
                break;
            case R.id.ll_time_select://选择预约时间
                showSelectTimeDialog();
                break;
            case R.id.ll_category://服务分类
                // The flag is set before the fetch so that its callback opens the picker instead
                // of only relabelling.
                isUpdateCategory = true;
                if (reliableCategoryBeans == null) {
                    getReliableByUserId();
                } else {
                    showCategoryDialog();
                }
                break;
            case R.id.ll_size://服务尺寸
                // The first tap fetches sizes for the current serviceId; later taps reuse the
                // cached list.
                if (reliableSizeBeans == null) {
                    getReliablePriceByService(serviceId);
                } else {
                    showSizeDialog();
                }
                break;
            case R.id.ll_user://服务人员
                // Engineer list filtered by the order's category id, opened in select mode.
                // Request code 200 is matched in onActivityResult.
                Intent intent = new Intent(this, ReliableUserListActivity.class);
                intent.putExtra("id", reliableOrderBean.getCategoryId());
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_confirm://确认
                appointmentReliable();
                break;
            case R.id.tv_cancel://取消
                cancelAppointment();
                break;
            case R.id.tv_pay://付款
                startPay();
                break;
            case R.id.tv_after:
                Bundle b = new Bundle();
                // After-sale screen keyed by booking number. Returning from it triggers the
                // onResume reload.
                b.putString("no", reliableOrderBean.getBookNo());
                startActivity(ReliableAfterActivity.class, b);
                break;
            case R.id.tv_chat:
                //跳转到聊天页面
                if (ReliableUserDao.getInstance().getUserByUserId(reliableOrderBean.getEngineerUserId() + "") == null) {
                    //数据库没查到这个人，就保存到数据库
                    ReliableUserEntity reliableUserEntity = new ReliableUserEntity();
                    // A local record for the engineer is saved only when the lookup by the
                    // engineer's user id finds none, so repeat taps add no duplicates. The record
                    // is scoped to the current user.
                    reliableUserEntity.setCurrentUserId(ChatUtils.getCurrentUserId());
                    reliableUserEntity.setUserId(reliableOrderBean.getEngineerUserId() + "");
                    reliableUserEntity.setUserName(reliableOrderBean.getEngineerName());
                    reliableUserEntity.setHeadUrl(reliableOrderBean.getEngineerPhotos());
                    reliableUserEntity.save();
                }
                Bundle b3 = new Bundle();
                // The chat screen gets both ids as longs. The current user id is kept as a string,
                // so it is parsed here.
                b3.putLong("destid", reliableOrderBean.getEngineerUserId());
                b3.putLong("fromid", Long.parseLong(ChatUtils.getCurrentUserId()));
                b3.putString("head", reliableOrderBean.getEngineerPhotos());
                b3.putString("name", reliableOrderBean.getEngineerName());
                startActivity(ReliableChatActivity.class, b3);
                break;
            case R.id.tv_evaluate:
                Bundle b2 = new Bundle();
                // Evaluate screen gets the engineer id as a string plus the booking number.
                b2.putString("userId", reliableOrderBean.getEngineerUserId() + "");
                b2.putString("bookNo", reliableOrderBean.getBookNo());
                startActivity(ReliableEvaluateActivity.class, b2);
                break;
        }
    }

    /**
     * Fetches payment info for this booking and hands its info string to the payment helper. A
     * null response does nothing. On failure the helper's error text is shown; on success the
     * order is reloaded so the status and buttons match the server.
     */
    private void startPay() {
        YunxinService.getInstance()
                .getReliablePayInfo(reliableOrderBean.getBookNo())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliablePayZfbBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ReliablePayZfbBean reliablePayZfbBean) {
                        if (reliablePayZfbBean != null) {
                            AlipayHelper.pay(ReliableOrderDetailActivity.this, reliablePayZfbBean.getInfo(), new AlipayHelper.PayCallback() {
                                @Override
                                public void onFailure(String error) {
                                    ToastUtils2.showToast(error);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    ToastUtils("支付成功");
                                    // Reload from the server rather than setting a status locally,
                                    // so the screen shows whatever state the server now reports.
                                    getOrderDetail();
                                }
                            });
                        }
                    }
                });

    }

    //取消预约
    private void cancelAppointment() {
        // Cancels on the server. On success it sets the status locally and redraws instead of
        // reloading.
        YunxinService.getInstance()
                .cancelAppointment(reliableOrderBean.getBookNo())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.showToast(validateEntivity.getInfo());
                        // 0 is the status updateView draws as cancelled, with the bottom bar and
                        // every action hidden.
                        reliableOrderBean.setBookStatus(0);
                        updateView();
                    }
                });
    }

    private void showCategoryDialog() {
        // Names are added in list order, so the picker's first index maps straight back into
        // reliableCategoryBeans. Callers make sure the list is loaded first.
        List<String> categoryList = new ArrayList<>();
        for (ReliableCategoryBean reliableCategoryBean : reliableCategoryBeans) {
            categoryList.add(reliableCategoryBean.getName());
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: categories [A id 3, B id 7], user picks B, options1 is 1, so serviceId
                // becomes "7" and the label reads B.
                serviceId = reliableCategoryBeans.get(options1).getId() + "";
                tv_category.setText(reliableCategoryBeans.get(options1).getName());
            }
        }).build();
        pvOptions.setPicker(categoryList);
        pvOptions.show();
    }

    private void showSizeDialog() {
        // Same index mapping as the category picker, over the cached size list.
        List<String> categoryList = new ArrayList<>();
        for (ReliableServiceBean reliableServiceBean : reliableSizeBeans) {
            categoryList.add(reliableServiceBean.getName());
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The size id is kept as a string; the row label shows the picked name.
                sizeId = reliableSizeBeans.get(options1).getId() + "";
                tv_size.setText(reliableSizeBeans.get(options1).getName());
            }
        }).build();
        pvOptions.setPicker(categoryList);
        pvOptions.show();
    }

    /**
     * 获取服务尺寸
     *
     * @param serviceId 服务分类id
     */
    private void getReliablePriceByService(String serviceId) {
        // Uses the parameter, which shadows the serviceId field, together with the order's
        // engineer jid. On success it caches the list and opens the size picker.
        YunxinService.getInstance()
                .getReliablePriceByService(serviceId, reliableOrderBean.getJid())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableServiceBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableServiceBean> reliableServiceBeans) {
                        reliableSizeBeans = reliableServiceBeans;
                        showSizeDialog();
                    }
                });
    }


    /**
     * 获取预定详情
     */
    private void getOrderDetail() {
        // Loads the booking by the number from the intent. On success it replaces the order field
        // and redraws; errors only show a toast and leave the screen as it was.
        YunxinService.getInstance()
                .getReliableOrderDetail(bookNo)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableOrderBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ReliableOrderBean reliableOrderBean) {
                        ReliableOrderDetailActivity.this.reliableOrderBean = reliableOrderBean;
                        // The engineer category line is shown only after an engineer pick, so each
                        // reload hides it again.
                        tv_user_content.setVisibility(View.GONE);
                        updateView();
                    }
                });
    }

    private void showSelectTimeDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        BasePopupView basePopupView = new ReliableAppointmentTimeDialog(this, new ReliableAppointmentTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String date, String time) {
                // Date and time are joined with no separator here, while updateView puts a space
                // between them. The raw values are kept for appointmentReliable.
                tv_time.setText(date + time);
                ReliableOrderDetailActivity.this.date = date;
                ReliableOrderDetailActivity.this.time = time;
            }
        });
        builder.asCustom(basePopupView);
        basePopupView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every resume, including returns from the after-sale, evaluate and chat screens, so
     * the screen shows the server's latest state. A return with an address or engineer pick skips
     * the reload so the pick is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Holds only for the first resume after an OK address or engineer pick; it is cleared here
        // so the next resume reloads again.
        if (keepPicks) {
            keepPicks = false;
        } else {
            getOrderDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled pick changes neither the screen nor
        // keepPicks, so onResume reloads. Example: address screen returns OK with request 100,
        // keepPicks becomes true, onResume skips getOrderDetail, and the picked address stays on
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 100 and 200 set the flag; any other OK result clears it.
            keepPicks = requestCode == 100 || requestCode == 200;
            if (requestCode == 100) {
                if (data != null) {
                    // The picked address comes in the "result" extra. If it is null the tip
                    // replaces the address block, and selectAddressId keeps its earlier value.
                    ReliableAddressBean reliableAddressBean = (ReliableAddressBean) data.getSerializableExtra("result");
                    if (reliableAddressBean != null) {
                        addressLl.setVisibility(View.VISIBLE);
                        addressTipTv.setVisibility(View.GONE);
                        addressNameTv.setText(reliableAddressBean.getName());
                        addressPhoneTv.setText(reliableAddressBean.getPhone());
                        addressAddressTv.setText(reliableAddressBean.getAddress());
                        selectAddressId = reliableAddressBean.getId() + "";
                    } else {
                        addressLl.setVisibility(View.GONE);
                        addressTipTv.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 200) {
                if (data != null) {
                    ReliableUserBean reliableUserBean = (ReliableUserBean) data.getSerializableExtra("data");
                    // The picked engineer's jid is written into the order, so confirm and later
                    // category or size fetches use the new engineer.
                    reliableOrderBean.setJid(reliableUserBean.getJid());
                    tv_user_name.setText(reliableUserBean.getName());
                    tv_user_content.setText(reliableUserBean.getCategoryName());
                    tv_user_content.setVisibility(View.VISIBLE);
                    ImageLoader.load(this, reliableUserBean.getPhotos(), iv_head);
                }
            }
        }
    }

    /**
     * 刷新视图
     */
    private void updateView() {
        //禁用点击
        if (reliableOrderBean != null) {
            // Does nothing while the order is null. Every input is locked first, and only the
            // status-1 branch unlocks some of them again. serviceId is reset to the order's
            // category.
            serviceId = reliableOrderBean.getServiceId() + "";
            ll_address.setClickable(false);
            ll_time_select.setClickable(false);
            et_note.setEnabled(false);
            ll_user.setClickable(false);
            ll_category.setClickable(false);
            ll_size.setClickable(false);
            ImageLoader.load(this, reliableOrderBean.getEngineerPhotos(), iv_head);
            addressLl.setVisibility(View.VISIBLE);
            addressTipTv.setVisibility(View.GONE);
            addressNameTv.setText(reliableOrderBean.getName());
            // The phone line is blanked; the address block shows the order's name and address.
            addressPhoneTv.setText("");
            addressAddressTv.setText(reliableOrderBean.getAddr());
            // The address id is taken from the order's own id.
            selectAddressId = reliableOrderBean.getId() + "";

            tv_time.setText(reliableOrderBean.getBookDate() + " " + reliableOrderBean.getBookTime());
            et_note.setText(reliableOrderBean.getReason());
            tv_user_name.setText(reliableOrderBean.getEngineerName());
            tv_category.setText(reliableOrderBean.getServiceName());

            // Builds one line per item as name, space, yen sign and amount with two decimals.
            // Example: items (Fan, 50.0) and (Filter, 12.5) give "Fan ¥50.00\nFilter ¥12.50".
            // String.format uses the default locale, so the decimal mark can differ by device.
            StringBuilder stringBuilder = new StringBuilder();
            for (ReliableOrderBean.ItemsDTO itemsDTO : reliableOrderBean.getItems()) {
                stringBuilder.append(itemsDTO.getName() + " \u00A5" + String.format("%.2f", itemsDTO.getAmount()));
                stringBuilder.append("\n");
            }
            // Only the trailing newline is removed. With no items the builder is empty, and the
            // check avoids deleteCharAt(-1), which would throw.
            if (!TextUtils.isEmpty(stringBuilder)) {//删除最后一个换行符
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("\n"));
            }
            tv_size.setText(stringBuilder.toString());
            // Each branch sets the status label and the visibility of the bottom bar and its seven
            // buttons. Chat shows at 1 to 6, at 11 and for unknown codes. Cancel shows at 1 to 4.
            // Confirm shows only at 1, pay only at 4, after-sale at 5, 6 and 11, and evaluate only
            // at 6.
            if (reliableOrderBean.getBookStatus() == 0) {
                tv_status.setText("已取消");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 1) {
                tv_status.setText("待确认");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);

                // Only status 1 unlocks the address, time, note and engineer inputs. The category
                // and size rows stay locked at every status.
                ll_address.setClickable(true);
                ll_time_select.setClickable(true);
                et_note.setEnabled(true);
                ll_user.setClickable(true);
            } else if (reliableOrderBean.getBookStatus() == 2) {
                tv_status.setText("待上门");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
            } else if (reliableOrderBean.getBookStatus() == 3) {
                tv_status.setText("已检修");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
            } else if (reliableOrderBean.getBookStatus() == 4) {
                tv_status.setText("待付款");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
            } else if (reliableOrderBean.getBookStatus() == 5) {
                tv_status.setText("已付款");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.VISIBLE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 6) {
                tv_status.setText("已完成");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.VISIBLE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 7) {
                tv_status.setText("退款中");
                // Statuses 7, 8, 9 and 10, like 0, hide the whole bottom bar and every button.
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 8) {
                tv_status.setText("已退款");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 9) {
                tv_status.setText("已完结");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 10) {
                tv_status.setText("已拒绝");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else if (reliableOrderBean.getBookStatus() == 11) {
                tv_status.setText("已评价");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.VISIBLE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else {
                // Any code not handled above gets a blank label and a bottom bar showing only
                // chat.
                tv_status.setText("");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_after.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
                tv_evaluate.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            }
        }
    }
}
