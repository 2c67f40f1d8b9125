/*
 * Runs the store-opening form: it loads the user's existing store application, shows it, lets the
 * user edit it, and submits it again. initView wires each row to a picker, the location screen or
 * the image selector, then calls getMyShopInfo, whose result fills the form through setDataView.
 * Pickers and activity results write into on-screen text views and a few fields (type, idType, the
 * four image strings, latitude and longitude). sendContent later reads all of these back and sends
 * them in one openShop call. imgPosition is shared state that tells the image result handler and
 * the upload thread which of the four image slots is being filled.
 */
package com.yx.talk.view.activitys.shop;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.CityPicker;
import com.yx.talk.util.location.LocationHelper;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the region picker's callback: CityPicker reports the chosen region back through
 * onCitySelect.
 */
public class ShopCompanyAuthActivity extends BaseActivity implements CityPicker.CitySelectListener {

    /**
     * Request code passed to the image selector; onActivityResult matches on it to handle a picked
     * photo.
     */
    public static final int CHOSE_IMG = 101;
    /**
     * Request code passed to LocationHelper; the location screen answers under this code with
     * result code 11, not RESULT_OK.
     */
    public static final int RESULT_LOCATION = 104;
    @BindView(R.id.pre_ll_back)
    View back;
    @BindView(R.id.auth_type_ll)
    LinearLayout authTypeLl;
    @BindView(R.id.auth_name_et)
    EditText authNameEt;
    @BindView(R.id.auth_type_tv)
    TextView authTypeTv;
    @BindView(R.id.auth_address_ll)
    LinearLayout authAddressLl;
    @BindView(R.id.auth_address_tv)
    TextView authAddressTv;
    @BindView(R.id.auth_area_ll)
    LinearLayout authAreaLl;
    @BindView(R.id.auth_area_tv)
    TextView authAreaTv;
    @BindView(R.id.auth_id_ll)
    LinearLayout authIdLl;
    @BindView(R.id.auth_id_tv)
    TextView authIdTv;
    @BindView(R.id.dis_ll)
    LinearLayout disLl;
    @BindView(R.id.auth_category_ll)
    LinearLayout authCategoryLl;
    @BindView(R.id.auth_category_tv)
    TextView authCategoryTv;
    @BindView(R.id.auth_tel_name_et)
    EditText authTelNameEt;
    @BindView(R.id.auth_tel_address_et)
    EditText authTelAddressEt;
    @BindView(R.id.auth_company_name_et)
    EditText authCompanyNameEt;
    @BindView(R.id.auth_address_et)
    EditText authAddressEt;
    @BindView(R.id.auth_company_code_et)
    EditText authCompanyCodeEt;
    @BindView(R.id.auth_card_ll)
    LinearLayout cardLl;
    @BindView(R.id.auth_company_person_et)
    EditText authCompanyPersonEt;
    @BindView(R.id.auth_company_id_et)
    EditText authCompanyIdEt;
    @BindView(R.id.auth_phone_et)
    EditText authPhoneEt;
    @BindView(R.id.auth_logo_iv)
    ImageView authLogoIv;
    @BindView(R.id.auth_logo_ll)
    LinearLayout authLogoLl;
    @BindView(R.id.auth_zl_iv)
    ImageView authZlIv;
    @BindView(R.id.auth_zl_ll)
    LinearLayout authZlLl;
    @BindView(R.id.auth_id1_iv)
    ImageView authId1Iv;
    @BindView(R.id.auth_id1_ll)
    LinearLayout authId1Ll;
    @BindView(R.id.auth_id2_iv)
    ImageView authId2Iv;
    @BindView(R.id.auth_id2_ll)
    LinearLayout authId2Ll;
    @BindView(R.id.auth_logo_tv)
    TextView authLogoTv;
    @BindView(R.id.auth_zl_tv)
    TextView authZlTv;
    @BindView(R.id.auth_id1_tv)
    TextView authId1Tv;
    @BindView(R.id.auth_id2_tv)
    TextView authId2Tv;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.send_content_btn)
    Button sendContentBtn;
    @BindView(R.id.auth_result_tv)
    TextView authResultTv;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dis_tv)
    TextView disTv;

    @BindView(R.id.auth_address_view)
    View authAddressView;
    @BindView(R.id.dis_view)
    View disView;
    @BindView(R.id.et_shop_auth_factory_name)
    EditText et_shop_auth_factory_name;
    @BindView(R.id.et_shop_auth_factory_phone)
    EditText et_shop_auth_factory_phone;
    @BindView(R.id.et_shop_auth_factory_address)
    EditText et_shop_auth_factory_address;
    @BindView(R.id.et_shop_auth_brand)
    EditText et_shop_auth_brand;


    /**
     * Remote image paths for the logo, the licence and the two ID photos. They are filled from the
     * loaded record or from upload responses, and sent as they are by sendContent, so a slot never
     * loaded or uploaded is sent as null.
     */
    private String logoImgStr;
    private String zlImgStr;
    private String id1Str;
    private String id2Str;

    private String saleAddress;
    /**
     * Coordinates sent with the application. They are set by the location result, and from the
     * loaded record only when its status is 3; otherwise they stay 0.0.
     */
    private double latitude;
    private double longitude;

    /**
     * Store kind sent to the server. It stays 0 until the record loads or the user picks from
     * showSelectTypeDialog.
     */
    private int type = 0;//1:网店  2:实体店
    /**
     * Identity kind sent to the server. It stays 0 until the record loads or the user picks from
     * showSelectIdTypeDialog.
     */
    private int idType = 0;//1.公司 2.个体工商户
    /**
     * Index of the image slot being filled: 0 logo, 1 licence, 2 first ID photo, 3 second ID
     * photo. Each slot's click handler sets it before opening the selector, and both
     * onActivityResult and the upload thread read it later.
     */
    private int imgPosition = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_company_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires every clickable row to its picker or screen. The listeners are attached before the
     * record is fetched because setOnClickListener makes a view clickable again; if they were
     * attached afterwards, they would undo the setClickable(false) calls in unEnableView.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

        preTvTitle.setText("店铺开通");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        authTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeDialog();
            }
        });

        authIdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectIdTypeDialog();
            }
        });
        // The four image rows differ only in the slot index they store before opening the shared
        // selector.
        authLogoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 0;
                selectPhoto();
            }
        });
        authZlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 1;
                selectPhoto();
            }
        });
        authId1Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 2;
                selectPhoto();
            }
        });
        authId2Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPosition = 3;
                selectPhoto();
            }
        });

        disLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDisDialog();
            }
        });

        // The region picker is chosen by UI language; its choice comes back through onCitySelect.
        authAreaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isZh = isZh();
                if (isZh) {
                    CityPicker.showChinese(ShopCompanyAuthActivity.this, ShopCompanyAuthActivity.this);
                } else {
                    CityPicker.showEnglish(ShopCompanyAuthActivity.this, ShopCompanyAuthActivity.this);
                }
            }
        });
        authAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLocation();
            }
        });

        cardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectCardDateDialog();
            }
        });


        authCategoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectCategoryDialog();
            }
        });

        sendContentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContent();
            }
        });

        // Runs last, so a loaded record with status 1 can lock rows whose listeners are already in
        // place.
        getMyShopInfo();

    }

    /**
     * Fetches the current user's store record on the IO scheduler and handles it on the main
     * thread. The subscription is disposed on ON_DESTROY, so neither callback touches views after
     * the activity is gone.
     */
    private void getMyShopInfo() {
        YunxinService.getInstance().getMyShopInfo().compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopCompanyAuthActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopMyInfoBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // An API error is treated as having no application yet: the submit button
                        // shows its first-time label and the result text is hidden.
                        sendContentBtn.setVisibility(View.VISIBLE);
                        sendContentBtn.setText("确认提交");
                        authResultTv.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(ShopMyInfoBean entivity) {
                        setDataView(entivity);
                    }
                });
    }

    /**
     * Copies every field of the loaded record into the form and the backing fields, then sets the
     * button and result text by status. Any status other than 1, 2 or 3 leaves those two views as
     * the layout defines them.
     */
    private void setDataView(ShopMyInfoBean entivity) {
        authNameEt.setText(entivity.getName());
        // Store class 1 hides the address and distance rows; any other value is shown as a
        // physical store with both rows visible.
        type = entivity.getStoreClass();
        if (entivity.getStoreClass() == 1) {
            authTypeTv.setText("网店");
            authAddressLl.setVisibility(View.GONE);
            disLl.setVisibility(View.GONE);
        } else {
            authTypeTv.setText("实体店");
            authAddressTv.setText(entivity.getStoreAddr());
            // The distance is shown with a "km" suffix, and sendContent strips it again. For
            // example, 10 is shown as "10km" and sent back as "10".
            disTv.setText(entivity.getSaleDistance() + "km");
            authAddressLl.setVisibility(View.VISIBLE);
            disLl.setVisibility(View.VISIBLE);
        }
        authAreaTv.setText(entivity.getSaleArea());
        idType = entivity.getIdentity();
        if (entivity.getIdentity() == 1) {
            authIdTv.setText("公司");
        } else
            authIdTv.setText("个体工商户");
        authCategoryTv.setText(entivity.getIndustry());
        authTelNameEt.setText(entivity.getContact());
        authTelAddressEt.setText(entivity.getAddress());
        // The mobile and ID card numbers are passed through NumericCipher.encode with different
        // second arguments ("1" and "2") before display, so the edit boxes hold the encoded form.
        authPhoneEt.setText(NumericCipher.encode(entivity.getMobile(), "1"));
        et_shop_auth_factory_name.setText(entivity.getFactoryName());
        et_shop_auth_factory_phone.setText(entivity.getFactoryPhone());
        et_shop_auth_factory_address.setText(entivity.getFactoryAddr());
        et_shop_auth_brand.setText(entivity.getBrandName());
        authCompanyNameEt.setText(entivity.getCompName());
        authAddressEt.setText(entivity.getBizAddr());
        authCompanyCodeEt.setText(entivity.getBizid());
        authCompanyPersonEt.setText(entivity.getJuridicalName());
        authCompanyIdEt.setText(NumericCipher.encode(entivity.getIdcard(), "2"));
        cardTv.setText(entivity.getIdValidDate());
        // Keeps the server paths, so resubmitting without choosing new photos sends the same
        // images again.
        logoImgStr = entivity.getLogo();
        zlImgStr = entivity.getBizimg();
        id1Str = entivity.getIdcardimg1();
        id2Str = entivity.getIdcardimg2();
        // For each image slot, an empty path shows the placeholder text, and a non-empty one shows
        // the image view and loads the remote picture into it.
        if (TextUtils.isEmpty(entivity.getLogo())) {
            authLogoTv.setVisibility(View.VISIBLE);
            authLogoIv.setVisibility(View.GONE);
        } else {
            authLogoTv.setVisibility(View.GONE);
            authLogoIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ShopCompanyAuthActivity.this, entivity.getLogo(), authLogoIv);
        }

        if (TextUtils.isEmpty(entivity.getBizimg())) {
            authZlTv.setVisibility(View.VISIBLE);
            authZlIv.setVisibility(View.GONE);
        } else {
            authZlTv.setVisibility(View.GONE);
            authZlIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ShopCompanyAuthActivity.this, entivity.getBizimg(), authZlIv);
        }

        if (TextUtils.isEmpty(entivity.getIdcardimg1())) {
            authId1Tv.setVisibility(View.VISIBLE);
            authId1Iv.setVisibility(View.GONE);
        } else {
            authId1Tv.setVisibility(View.GONE);
            authId1Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ShopCompanyAuthActivity.this, entivity.getIdcardimg1(), authId1Iv);
        }

        if (TextUtils.isEmpty(entivity.getIdcardimg2())) {
            authId2Tv.setVisibility(View.VISIBLE);
            authId2Iv.setVisibility(View.GONE);
        } else {
            authId2Tv.setVisibility(View.GONE);
            authId2Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ShopCompanyAuthActivity.this, entivity.getIdcardimg2(), authId2Iv);
        }

        // Status 1: the form is locked, the button is hidden, and the result text becomes a
        // message with a clickable, underlined link section.
        if (entivity.getStatus() == 1) {
            unEnableView();
            sendContentBtn.setVisibility(View.GONE);
            authResultTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String text = "审核通过！请打开网址https://store.mallsite.example，请使用星语手机号和密码登录";
            stringBuilder.append(text);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // characters 10..40 of the text are the link address
                    Uri uri = Uri.parse(text.substring(10, 40));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.nim_blue));
                    ds.setUnderlineText(true);
                }
            };
            // The end index is 30 + 10 = 40, so the span covers exactly the characters that the
            // click handler passes to Uri.parse.
            stringBuilder.setSpan(clickableSpan, 10, text.substring(10, 40).length()+10, 0);
            // Without LinkMovementMethod, the ClickableSpan would render but would not receive
            // taps.
            authResultTv.setMovementMethod(LinkMovementMethod.getInstance());
            authResultTv.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        } else if (entivity.getStatus() == 2) {
            sendContentBtn.setVisibility(View.GONE);
            authResultTv.setVisibility(View.VISIBLE);
            authResultTv.setText("您的申请已提交，请等待审核");
        } else if (entivity.getStatus() == 3) {
            sendContentBtn.setVisibility(View.VISIBLE);
            authResultTv.setVisibility(View.VISIBLE);
            sendContentBtn.setText("重新提交");
            authResultTv.setText(entivity.getAuthInfo());
            latitude = entivity.getLatitude();
            longitude = entivity.getLongitude();
        }
    }


    /**
     * Asks for fine location permission and opens the location screen only if every requested
     * permission is granted. On denial it shows a toast. The chosen place returns through
     * onActivityResult under RESULT_LOCATION.
     */
    private void gotoLocation() {
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied, boolean isNeverAsk) {
                ToastUtils2.show("没有权限，请开启");
            }

            @Override
            public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                if (isAllGranted) {
                    LocationHelper.getInstance().startShopLocation(ShopCompanyAuthActivity.this, RESULT_LOCATION);
                }
            }
        });
    }


    /**
     * Checks whether the configured locale's language code ends with "zh". For example, "zh" gives
     * true and "en" gives false.
     */
    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


    /**
     * Opens a single-pick image selector with camera and preview enabled. The chosen path comes
     * back in onActivityResult under CHOSE_IMG.
     */
    private void selectPhoto() {
        ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
        imageSelectorBuilder.useCamera(true);
        imageSelectorBuilder.setSingle(true);
        imageSelectorBuilder.canPreview(true);
        imageSelectorBuilder.start(ShopCompanyAuthActivity.this, CHOSE_IMG);
    }


    /**
     * Reads every field as currently shown, trimmed, and submits it without checking it here.
     * Validation happens on the server, and its error message is shown as a toast.
     */
    private void sendContent() {
        String authNameStr = authNameEt.getText().toString().trim();
        String authAddressStr = authAddressTv.getText().toString().trim();
        String authAreaStr = authAreaTv.getText().toString().trim();
        // Removes the "km" suffix added by the pickers and by setDataView, so "50km" is sent as
        // "50".
        String disStr = disTv.getText().toString().trim().replace("km","");
        String authCategoryStr = authCategoryTv.getText().toString().trim();
        String authTelNameStr = authTelNameEt.getText().toString().trim();
        String authPhoneStr = authPhoneEt.getText().toString().trim();
        String authTelAddressStr = authTelAddressEt.getText().toString().trim();
        String authCompanyNameStr = authCompanyNameEt.getText().toString().trim();
        String authCompanyPersonStr = authCompanyPersonEt.getText().toString().trim();
        String authCompanyIdStr = authCompanyIdEt.getText().toString().trim();
        String authCompanyCodeStr = authCompanyCodeEt.getText().toString().trim();
        String authDateStr = cardTv.getText().toString().trim();
        String authCompanyAddressStr = authAddressEt.getText().toString().trim();
        String et_shop_auth_factory_nameStr = et_shop_auth_factory_name.getText().toString().trim();
        String et_shop_auth_factory_phoneStr = et_shop_auth_factory_phone.getText().toString().trim();
        String et_shop_auth_factory_addressStr = et_shop_auth_factory_address.getText().toString().trim();
        String et_shop_auth_brandStr = et_shop_auth_brand.getText().toString().trim();

        // The arguments mix on-screen text with the backing fields type, idType, the four image
        // paths and the coordinates. Their order must match the openShop signature exactly.
        YunxinService.getInstance()
                .openShop(authNameStr, authAddressStr, authAreaStr, type, idType, disStr,
                        authCategoryStr, authDateStr, authTelNameStr, authPhoneStr, authTelAddressStr,
                        authCompanyAddressStr, et_shop_auth_factory_nameStr, et_shop_auth_factory_phoneStr,
                        et_shop_auth_factory_addressStr, et_shop_auth_brandStr, authCompanyNameStr,
                        authCompanyPersonStr, authCompanyIdStr, authCompanyCodeStr, logoImgStr,
                        zlImgStr, id1Str, id2Str, longitude, latitude)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ShopCompanyAuthActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        // The screen closes only for a non-null response; the toast shows the
                        // server's info text.
                        if (entivity != null) {
                            ToastUtils2.show(entivity.getInfo());
                            finishActivity();
                        }
                    }
                });
    }

    /**
     * Makes the form read-only for an approved application. Edit boxes are disabled, and rows lose
     * clickability, so their click listeners are no longer triggered by taps.
     */
    private void unEnableView() {
        authNameEt.setEnabled(false);
        authTypeLl.setClickable(false);
        authAddressLl.setClickable(false);
        authAreaLl.setClickable(false);
        disLl.setClickable(false);
        authAreaLl.setClickable(false);
        authIdLl.setClickable(false);
        authCategoryLl.setClickable(false);
        authTelNameEt.setEnabled(false);
        authPhoneEt.setEnabled(false);
        et_shop_auth_factory_name.setEnabled(false);
        et_shop_auth_factory_phone.setEnabled(false);
        et_shop_auth_factory_address.setEnabled(false);
        et_shop_auth_brand.setEnabled(false);
        authCompanyNameEt.setEnabled(false);
        authAddressEt.setEnabled(false);
        authCompanyCodeEt.setEnabled(false);
        authCompanyPersonEt.setEnabled(false);
        authTelAddressEt.setEnabled(false);
        authCompanyIdEt.setEnabled(false);

        cardLl.setClickable(false);
        authLogoLl.setClickable(false);
        authZlLl.setClickable(false);
        authId1Ll.setClickable(false);
        authId2Ll.setClickable(false);

    }

    /**
     * Distance picker: the selected index picks the label from the same list that was shown, so
     * choosing the third entry (index 2) sets "20km". The label keeps its suffix until sendContent
     * strips it.
     */
    private void showSelectDisDialog() {
        KeyboardUtils.hideSoftInput(ShopCompanyAuthActivity.this);

        final List<String> picksList = new ArrayList<>();
        picksList.add("5km");
        picksList.add("10km");
        picksList.add("20km");
        picksList.add("50km");
        picksList.add("100km");

        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopCompanyAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                disTv.setText(picksList.get(options1));

            }
        }).build();
        pickerView.setPicker(picksList);
        pickerView.show();

    }

    /**
     * Maps the first picker index to identity 1 and the second to 2, updating both the label and
     * idType.
     */
    private void showSelectIdTypeDialog() {
        KeyboardUtils.hideSoftInput(ShopCompanyAuthActivity.this);

        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopCompanyAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    authIdTv.setText("公司");
                    idType = 1;

                } else if (options1 == 1) {
                    authIdTv.setText("个体工商户");
                    idType = 2;
                }
            }
        }).build();
        List<String> picksList = new ArrayList<>();
        picksList.add("公司");
        picksList.add("个体工商户");
        pickerView.setPicker(picksList);
        pickerView.show();
    }

    /**
     * Maps the first picker index to store type 1 and hides the address and distance rows and
     * their dividers; the second maps to type 2 and shows them.
     */
    private void showSelectTypeDialog() {
        KeyboardUtils.hideSoftInput(ShopCompanyAuthActivity.this);

        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopCompanyAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    authTypeTv.setText("网店");
                    type = 1;
                    authAddressLl.setVisibility(View.GONE);
                    authAddressView.setVisibility(View.GONE);
                    disLl.setVisibility(View.GONE);
                    disView.setVisibility(View.GONE);
                } else if (options1 == 1) {
                    authTypeTv.setText("实体店");
                    type = 2;
                    authAddressLl.setVisibility(View.VISIBLE);
                    authAddressView.setVisibility(View.VISIBLE);
                    disLl.setVisibility(View.VISIBLE);
                    disView.setVisibility(View.VISIBLE);
                }
            }
        }).build();
        List<String> picksList = new ArrayList<>();
        picksList.add("网店");
        picksList.add("实体店");
        pickerView.setPicker(picksList);
        pickerView.show();
    }

    /**
     * The first option writes its own label as the card validity text. The second opens the date
     * picker, which fills the same text view.
     */
    private void showSelectCardDateDialog() {
        KeyboardUtils.hideSoftInput(ShopCompanyAuthActivity.this);

        final List<String> picksList = new ArrayList<>();
        picksList.add("长期");
        picksList.add("选择时间");

        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopCompanyAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    cardTv.setText(picksList.get(options1));
                } else {
                    showSelectDateDialog();
                }


            }
        }).build();
        pickerView.setPicker(picksList);
        pickerView.show();
    }

    /**
     * Date-only picker for the card expiry date, limited to the range between startDate and
     * endDate and opened on the current date.
     */
    private void showSelectDateDialog() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 make the range run from the first month of
        // the start year to the last month of the end year.
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);

        TimePickerBuilder builder = new TimePickerBuilder(ShopCompanyAuthActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is stored as year-month-day text with zero-padded month and day,
                // and sendContent sends it as that text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String str = format.format(date);
                cardTv.setText(str);
            }
        });
        // Only the year, month and day wheels are shown; the three time wheels are turned off.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText(getResources().getString(R.string.cancel));
        builder.setSubmitText(getResources().getString(R.string.confirm));
        builder.setContentTextSize(14);
        builder.setTitleSize(16);
        builder.setTitleText("请选择时间");
        builder.setOutSideCancelable(false);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(getResources().getColor(R.color.theme_color));
        builder.setCancelColor(getResources().getColor(R.color.white));
        builder.setTitleBgColor(getResources().getColor(R.color.text_666));
        builder.setBgColor(getResources().getColor(R.color.line_color));
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.setDecorView(null);

        builder.build().show();
    }

    /**
     * The whole entry, including its description after the colon, becomes the category text sent
     * by sendContent.
     */
    private void showSelectCategoryDialog() {
        KeyboardUtils.hideSoftInput(ShopCompanyAuthActivity.this);

        final List<String> picksList = new ArrayList<>();
        picksList.add("服装鞋帽类:男装女装童装内衣鞋靴帽子等");
        picksList.add("数码家电类:手机电脑相机家电办公设备等");
        picksList.add("家居生活类:家具家纺厨具家装日用品等");
        picksList.add("美妆个护类:化妆品护肤品个人护理用品等");
        picksList.add("运动户外类:运动装备户外用品健身器材等");
        picksList.add("母婴玩具类:孕婴用品玩具童车孕妇用品等");
        picksList.add("食品饮料类:食品饮料保健食品烟酒等");
        picksList.add("图书音像类:图书音乐影视制品等");
        picksList.add("宠物生活类:宠物用品宠物食品宠物医疗保健等");
        picksList.add("礼品鲜花类:礼品鲜花节庆用品等");

        OptionsPickerView pickerView = new OptionsPickerBuilder(ShopCompanyAuthActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                authCategoryTv.setText(picksList.get(options1));

            }
        }).build();
        pickerView.setPicker(picksList);
        pickerView.show();

    }


    /**
     * Handles two results: a picked photo (RESULT_OK with CHOSE_IMG) and a chosen location
     * (RESULT_LOCATION with result code 11).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOSE_IMG) {
                // The selector returns its paths under "select_result". Only the first is used,
                // because the selector runs in single mode.
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                if (images.size() > 0) {
                    String imgPath = images.get(0);
                    try {
                        if (imgPosition == 0) {
                            ImageLoader.loadLocalImage(ShopCompanyAuthActivity.this, imgPath, authLogoIv);
                            authLogoIv.setVisibility(View.VISIBLE);
                            authLogoTv.setVisibility(View.GONE);
                        } else if (imgPosition == 1) {
                            ImageLoader.loadLocalImage(ShopCompanyAuthActivity.this, imgPath, authZlIv);
                            authZlIv.setVisibility(View.VISIBLE);
                            authZlTv.setVisibility(View.GONE);
                        } else if (imgPosition == 2) {
                            ImageLoader.loadLocalImage(ShopCompanyAuthActivity.this, imgPath, authId1Iv);
                            authId1Iv.setVisibility(View.VISIBLE);
                            authId1Tv.setVisibility(View.GONE);
                        } else if (imgPosition == 3) {
                            ImageLoader.loadLocalImage(ShopCompanyAuthActivity.this, imgPath, authId2Iv);
                            authId2Iv.setVisibility(View.VISIBLE);
                            authId2Tv.setVisibility(View.GONE);
                        }
                        // The local preview is shown first, then the file is uploaded; the slot's
                        // server path changes only when the upload succeeds.
                        uploadImage(new File(imgPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        } else if (requestCode == RESULT_LOCATION && resultCode == 11) {

            // The address text joins the street, street number and place name, skipping empty
            // parts. For example, "A", "" and "B" give "AB".
            String ste = data.getStringExtra("ste");
            String stenum = data.getStringExtra("stenum");
            String poi = data.getStringExtra("poi");
            // The coordinates are read under the keys "lat" and "lut" and default to 0.0 if
            // missing.
            latitude = data.getDoubleExtra("lat", 0.0);
            longitude = data.getDoubleExtra("lut", 0.0);
            StringBuffer buffer = new StringBuffer("");
            if (!ste.equals("")) {
                buffer.append(ste);
            }
            if (!stenum.equals("")) {
                buffer.append(stenum);
            }
            if (!poi.equals("")) {
                buffer.append(poi);
            }
            String address = buffer.toString();
            authAddressTv.setText(address);
        }
    }


    /**
     * Shows a loading dialog, then uploads on a new thread. A success response stores the returned
     * path in the slot named by imgPosition, which is read when the response arrives. Every path
     * through the thread dismisses the dialog.
     */
    private void uploadImage(File file) {
        LoadingDialogManager.getInstance().showWithMessage(ShopCompanyAuthActivity.this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The response is parsed as JSON; text that cannot be parsed falls into the catch
                // block and is reported as a failed upload.
                String result = FileTransfer.uploadMallFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Success means the string code "1"; the first element of the "data" array is
                    // taken as the stored image path.
                    if (code.equals("1")) {
                        JSONArray datas = jsonObject.getJSONArray("data");
                        String photoStr = datas.getString(0);
                        if (imgPosition == 0) {
                            logoImgStr = photoStr;
                        } else if (imgPosition == 1) {
                            zlImgStr = photoStr;
                        } else if (imgPosition == 2) {
                            id1Str = photoStr;
                        } else if (imgPosition == 3) {
                            id2Str = photoStr;
                        }
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.upload_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.upload_failed));
                }
            }
        }.start();
    }

    /**
     * In Chinese, the nationwide option is shown alone and any other choice joins the two names.
     * In other languages only the city name is shown.
     */
    @Override
    public void onCitySelect(String county, String city) {

        if (isZh()) {
            if ("全国".equals(county)) {
                authAreaTv.setText("全国");
            } else {
                authAreaTv.setText(county + city);
            }
        } else {
            authAreaTv.setText(city);
        }
    }
}
