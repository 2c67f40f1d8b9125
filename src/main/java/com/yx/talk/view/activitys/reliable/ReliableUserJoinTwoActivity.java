/*
 * Second step of the sign-up flow. It collects office location, phone, service hours, category and
 * introduction into the locally stored ReliableMyUserEntity. Pickers and dialogs write straight
 * into the entity, while the two text fields are copied in by saveInfo, which runs on back and
 * before moving on. Next validates, saves and opens ReliableUserJoinThreeActivity with request
 * code 333; the entity is reloaded from the DAO when that screen returns. The location picker
 * answers through onActivityResult with RESULT_LOCATION, and a ReliableCommitUserEvent from the
 * submission finishes this screen.
 */
package com.yx.talk.view.activitys.reliable;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.dao.ReliableMyUserDao;
import com.base.baselib.entry.reliable.ReliableCommitUserEvent;
import com.base.baselib.entry.sugar.ReliableMyUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.StringCodec;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.GeoUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.dialogs.ReliableTypeSelectDialog;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@EventBusRegistered
public class ReliableUserJoinTwoActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.et_introduce)
    EditText et_introduce;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.ll_reliable_address)
    LinearLayout ll_reliable_address;
    @BindView(R.id.tv_reliable_address)
    TextView tv_reliable_address;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;

    /**
     * Entity shared with ReliableUserJoinThreeActivity via ReliableMyUserDao; reloaded after that
     * screen returns because it saves its own copy.
     */
    private ReliableMyUserEntity bean;
    /**
     * Created on the first tap and reused afterwards, so the same dialog instance is shown each
     * time.
     */
    private ReliableTypeSelectDialog reliableTypeSelectDialog;
    /**
     * Request code passed to the location helper and matched in onActivityResult.
     */
    public static final int RESULT_LOCATION = 104;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_join_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv.setText("师傅技师认证");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
                finishActivity();
            }
        });
        okTv.setText("下一步");
        okTv.setVisibility(View.VISIBLE);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving first matters because ReliableUserJoinThreeActivity reads the entity from
                // the DAO in its initView.
                if (!checkData()) return;
                saveInfo();
                // 333 is matched in onActivityResult to reload the entity once the next step
                // returns.
                ReliableUserJoinTwoActivity.this.startActivityForResult(ReliableUserJoinThreeActivity.class, 333);
            }
        });
        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(ReliableUserJoinTwoActivity.this);
                showCategoryDialog();
            }
        });
        ll_reliable_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLocation();
            }
        });
        tv_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDateDialog(0);
            }
        });
        tv_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDateDialog(1);
            }
        });
        bean = ReliableMyUserDao.getInstance().getMyUserInfo();

        // A null result means no draft exists yet: a new entity is created for the current user
        // and the views stay blank.
        if (bean == null) {
            bean = new ReliableMyUserEntity();
            bean.setUserId(ChatUtils.getCurrentUserId());
        } else {
            setDataView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posted by ReliableUserJoinThreeActivity after a successful upload, so this screen closes
     * too.
     */
    @Subscribe
    public void onCommitUserInfo(ReliableCommitUserEvent event) {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveInfo();
    }

    /**
     * Only phone and introduction are copied from views here; address, coordinates, category and
     * times are written to the entity when picked.
     */
    private void saveInfo() {
        bean.setPhone(et_phone.getText().toString().trim());
        bean.setIntroduce(et_introduce.getText().toString().trim());
        bean.save();
    }

    /**
     * Checks run in order and stop at the first missing value with a toast. The address is read
     * from the entity, which is set only after reverse geocoding returns; the times are read from
     * their labels.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(bean.getAddress())) {
            ToastUtils2.show("请选择办公地址");
            return false;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils2.show("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(tv_time_start.getText().toString())) {
            ToastUtils2.show("请选择服务开始时间");
            return false;
        }
        if (TextUtils.isEmpty(tv_time_end.getText().toString())) {
            ToastUtils2.show("请选择服务结束时间");
            return false;
        }
        if (TextUtils.isEmpty(bean.getCategoryId())) {
            ToastUtils2.show("请选择服务项目");
            return false;
        }

        return true;
    }

    /**
     * Restores a saved draft into the views; the address label shows the stored address string as
     * is, which onActivityResult saves after StringCodec.encode.
     */
    private void setDataView() {
        tv_reliable_address.setText(bean.getAddress());
        et_phone.setText(bean.getPhone());
        tv_category.setText(bean.getCategoryName());
        et_introduce.setText(bean.getIntroduce());
        tv_time_start.setText(bean.getStartTime());
        tv_time_end.setText(bean.getEndTime());
    }

    private void showCategoryDialog() {
        if (reliableTypeSelectDialog == null)
            reliableTypeSelectDialog = new ReliableTypeSelectDialog(this, null, new ReliableTypeSelectDialog.OnSelectTypeListener() {
                @Override
                public void onSelect(String id, String name) {
                    bean.setCategoryId(id);
                    bean.setCategoryName(name);
                    tv_category.setText(name);
                    // Clearing items makes the next step fetch the price list for the new category
                    // instead of showing the old one's prices.
                    bean.setItems("");
                }
            });
        XPopup.Builder builder = new XPopup.Builder(this);
        BasePopupView popupView = reliableTypeSelectDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Location picking starts only when every requested permission is granted; a denial shows a
     * toast and changes nothing.
     */
    private void gotoLocation() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new PermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean permanently) {
                ToastUtils2.show("没有权限，请开启");
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    LocationHelper.getInstance().startReliableLocation(ReliableUserJoinTwoActivity.this, RESULT_LOCATION);
                }
            }
        });
    }

    /**
     * type 0 sets the start time and 1 the end time; the chosen time is formatted as "HH:mm", so
     * 9:05 becomes "09:05".
     */
    private void showSelectDateDialog(int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the year.
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String dateStr = sdf.format(date);
                if (type == 0) {
                    tv_time_start.setText(dateStr);
                    bean.setStartTime(dateStr);
                } else if (type == 1) {
                    tv_time_end.setText(dateStr);
                    bean.setEndTime(dateStr);
                }
            }
        });
        // The flags follow the year, month, day, hour, minute, second order used by setLabel, so
        // only hour and minute columns are shown.
        timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
        timePickerBuilder.setCancelText(getResources().getString(R.string.cancel));
        timePickerBuilder.setSubmitText(getResources().getString(R.string.confirm));
        timePickerBuilder.setContentTextSize(14);
        timePickerBuilder.setTitleSize(16);
        timePickerBuilder.setTitleText("请选择时间");
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.setTitleColor(Color.BLACK);
        timePickerBuilder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
        timePickerBuilder.setCancelColor(getResources().getColor(R.color.dk_login_green_normal));
        timePickerBuilder.setTitleBgColor(getResources().getColor(R.color.gray_888));
        timePickerBuilder.setBgColor(getResources().getColor(R.color.gray_610));
        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate, endDate);
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setDecorView(null);
        TimePickerView timePickerView = timePickerBuilder.build();
        timePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_LOCATION) {
            // Only result code 11 is handled; any other result leaves the entity and label
            // unchanged.
            if (resultCode == 11) {
                String address = data.getStringExtra("ste");
                String street = data.getStringExtra("stenum");
                String name = data.getStringExtra("poi");
                // Coordinates come from the "lat" and "lut" extras and default to 0 when absent.
                bean.setLat(data.getDoubleExtra("lat", 0));
                bean.setLon(data.getDoubleExtra("lut", 0));
                // Non-empty parts are joined without separators, e.g. "Main Rd" + "12" + "Plaza"
                // gives "Main Rd12Plaza".
                StringBuffer sb = new StringBuffer("");
                if (!address.equals("")) {
                    sb.append(address);
                }
                if (!street.equals("")) {
                    sb.append(street);
                }
                if (!name.equals("")) {
                    sb.append(name);
                }
                String addressName = sb.toString();
                tv_reliable_address.setText(addressName);

                // The entity's address is set only when this callback runs, from the geocoded
                // address rather than the label. Until then checkData still sees the previous
                // address. Longitude is passed before latitude.
                GeoUtils.reverseGeocode(bean.getLon(), bean.getLat(), new GeoUtils.NearLocationCallback() {
                    @Override
                    public void onResult(NearLocationBean nearLocationBean) {
                        bean.setAddress(StringCodec.encode(nearLocationBean.getAddress()));
                    }
                });
            }
        } else if (requestCode == 333) {
            // The next step saved its own copy of the entity, including items, so it is reloaded
            // here so that later saves from this screen do not overwrite those items.
            bean = ReliableMyUserDao.getInstance().getMyUserInfo();
        }
    }
}
