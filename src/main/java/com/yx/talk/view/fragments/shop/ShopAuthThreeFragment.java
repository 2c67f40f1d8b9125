/*
 * Collects the four images of a shop application and sends the whole shared ShopMyInfoBean to the
 * server, either through saveShop or through openShop. updateView must run first: it stores the
 * bean that every later step reads or writes, and it shows each image or its placeholder text.
 * Tapping one of the four rows records that row's index (0 to 3) in imgPosition and opens a
 * single-image picker. onActivityResult previews the chosen file and uploads it on a new thread;
 * the returned URL goes into the logo, bizimg, idcardimg1 or idcardimg2 field that imgPosition
 * selects. The save and submit buttons send the bean, and a non-null reply shows its info and
 * finishes the host activity.
 */
package com.yx.talk.view.fragments.shop;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopAuthThreeFragment extends BaseFragment {

    @BindView(R.id.auth_logo_ll)
    LinearLayout authLogoLl;
    @BindView(R.id.auth_logo_tv)
    TextView authLogoTv;
    @BindView(R.id.auth_logo_iv)
    ImageView authLogoIv;
    @BindView(R.id.auth_zl_ll)
    LinearLayout authZlLl;
    @BindView(R.id.auth_zl_tv)
    TextView authZlTv;
    @BindView(R.id.auth_zl_iv)
    ImageView authZlIv;
    @BindView(R.id.auth_id1_ll)
    LinearLayout authId1Ll;
    @BindView(R.id.auth_id_tv_1)
    TextView authId1Tv;
    @BindView(R.id.auth_id1_iv)
    ImageView authId1Iv;
    @BindView(R.id.auth_id2_ll)
    LinearLayout authId2Ll;
    @BindView(R.id.auth_id_tv_2)
    TextView authId2Tv;
    @BindView(R.id.auth_id2_iv)
    ImageView authId2Iv;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Request code handed to the picker in selectPhoto; onActivityResult handles only results that
     * carry it.
     */
    public static final int CHOSE_IMG = 101;
    /**
     * Selects the slot that the current pick and upload belong to: 0 is the logo row, 1 the zl
     * row, 2 the id1 row and 3 the id2 row. The click handlers set it, and both onActivityResult
     * and the upload thread read it.
     */
    private int imgPosition = 0;

    /**
     * Null until updateView stores it. commit, save and uploadImage all dereference it, so
     * updateView has to run before any of them is used.
     */
    private ShopMyInfoBean bean;

    /**
     * Sends every bean field to openShop exactly as stored, including mobile and idcard, in the
     * positional order the service method expects. Appending "" turns whatever getSaleDistance
     * returns into its string form.
     */
    private void commit() {
        YunxinService.getInstance().openShop(bean.getName(), bean.getStoreAddr(), bean.getSaleArea(), bean.getStoreClass(),
                bean.getIdentity(), bean.getSaleDistance() + "", bean.getIndustry(), bean.getIdValidDate(), bean.getContact(), bean.getMobile(), bean.getAddress(), bean.getBizAddr(), bean.getFactoryName(),
                bean.getFactoryPhone(), bean.getFactoryAddr(), bean.getBrandName(), bean.getCompName(), bean.getJuridicalName(), bean.getIdcard(),
                bean.getBizid(), bean.getLogo(), bean.getBizimg(), bean.getIdcardimg1(), bean.getIdcardimg2(), bean.getLongitude(), bean.getLatitude())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity o) {
                        // A null reply shows no message and leaves the screen open.
                        if (o != null) {
                            ToastUtils2.showToast(o.getInfo());
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Sends the same fields as commit, except that mobile and idcard first pass through
     * NumericCipher.decode with keys "1" and "2". A null or empty value skips decoding and is sent
     * as "".
     */
    private void save() {
        String mobile = "";
        String idcard = "";
        if(!TextUtils.isEmpty(bean.getMobile())){
            mobile = NumericCipher.decode(bean.getMobile(), "1");
        }
        if(!TextUtils.isEmpty(bean.getIdcard())){
            idcard = NumericCipher.decode(bean.getIdcard(), "2");
        }
        YunxinService.getInstance().saveShop(bean.getName(), bean.getStoreAddr(), bean.getSaleArea(), bean.getStoreClass(),
                bean.getIdentity(), bean.getSaleDistance() + "", bean.getIndustry(), bean.getIdValidDate(), bean.getContact(), mobile, bean.getAddress(), bean.getBizAddr(), bean.getFactoryName(),
                bean.getFactoryPhone(), bean.getFactoryAddr(), bean.getBrandName(), bean.getCompName(), bean.getJuridicalName(), idcard,
                bean.getBizid(), bean.getLogo(), bean.getBizimg(), bean.getIdcardimg1(), bean.getIdcardimg2(), bean.getLongitude(), bean.getLatitude())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.showToast(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity o) {
                        if (o != null) {
                            ToastUtils2.showToast(o.getInfo());
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Allows a single selection with camera and preview. The chosen path comes back to
     * onActivityResult under CHOSE_IMG as the "select_result" list extra.
     */
    private void selectPhoto() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.start(this, CHOSE_IMG);
    }

    /**
     * Shows a loading dialog and then calls the blocking FileTransfer.uploadMallFile on a plain
     * Thread. The response string is parsed as JSON, and the dialog is dismissed on every path.
     */
    private void uploadImage(File file) {
        LoadingDialogManager.getInstance().showWithMessage(getActivity(), "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                String result = FileTransfer.uploadMallFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject obj = new JSONObject(result);
                    // The upload counts as successful only when "code" is the string "1". The
                    // first element of the "data" array is taken as the image URL.
                    if (obj.getString("code").equals("1")) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        String imgUrl = jsonArray.getString(0);
                        // Writes the URL into the bean field for the current slot. An imgPosition
                        // outside 0 to 3 stores nothing, but the dialog is still dismissed.
                        if(imgPosition == 0){
                            bean.setLogo(imgUrl);
                        }else if(imgPosition == 1){
                            bean.setBizimg(imgUrl);
                        }else if(imgPosition == 2){
                            bean.setIdcardimg1(imgUrl);
                        }else if(imgPosition == 3){
                            bean.setIdcardimg2(imgUrl);
                        }
                        // Each branch dismisses the dialog itself because there is no finally
                        // block.
                        LoadingDialogManager.getInstance().dismiss();
                    } else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.txt_upload_img_fail));
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing key or an empty "data" array ends here and is
                    // reported as a failed upload.
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.txt_upload_img_fail));
                }
            }
        }.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_auth_three;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Each image row sets imgPosition before it opens the picker, so the later result and upload
     * land in that row's slot. Save and submit call save and commit directly, with no checks on
     * the fields.
     */
    @Override
    protected void initView(View rootView) {
        authLogoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPosition = 0;
                selectPhoto();
            }
        });
        authZlLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPosition = 1;
                selectPhoto();
            }
        });
        authId1Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPosition = 2;
                selectPhoto();
            }
        });
        authId2Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPosition = 3;
                selectPhoto();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit();
            }
        });
    }

    /**
     * Handles only RESULT_OK results that carry CHOSE_IMG. The preview changes from the local path
     * before the upload starts, whatever the upload's outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOSE_IMG) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // An empty selection changes nothing and uploads nothing.
                if (images.size() > 0) {
                    String imgPath = images.get(0);
                    try {
                        if (imgPosition == 0){
                            ImageLoader.loadFile(getActivity(), imgPath, authLogoIv);
                            authLogoIv.setVisibility(View.VISIBLE);
                            authLogoTv.setVisibility(View.GONE);
                        }else if (imgPosition == 1){
                            ImageLoader.loadFile(getActivity(), imgPath, authZlIv);
                            authZlIv.setVisibility(View.VISIBLE);
                            authZlTv.setVisibility(View.GONE);
                        }else if (imgPosition == 2){
                            ImageLoader.loadFile(getActivity(), imgPath, authId1Iv);
                            authId1Iv.setVisibility(View.VISIBLE);
                            authId1Tv.setVisibility(View.GONE);
                        }else if (imgPosition == 3){
                            ImageLoader.loadFile(getActivity(), imgPath, authId2Iv);
                            authId2Iv.setVisibility(View.VISIBLE);
                            authId2Tv.setVisibility(View.GONE);
                        }
                        // This runs after the preview for whichever slot matched. An imgPosition
                        // outside 0 to 3 still uploads, but it shows no preview.
                        uploadImage(new File(imgPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Stores the bean and sets up the four slots the same way. A null or empty URL shows the
     * placeholder text and hides the image; otherwise the placeholder is hidden and the URL is
     * loaded into the ImageView. The bound views are used, so this must be called after the views
     * are bound.
     */
    public void updateView(ShopMyInfoBean bean){
        this.bean = bean;
        if(TextUtils.isEmpty(bean.getLogo())){
            authLogoTv.setVisibility(View.VISIBLE);
            authLogoIv.setVisibility(View.GONE);
        }else{
            authLogoTv.setVisibility(View.GONE);
            authLogoIv.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(getActivity(), bean.getLogo(), authLogoIv);
        }

        if(TextUtils.isEmpty(bean.getBizimg())){
            authZlTv.setVisibility(View.VISIBLE);
            authZlIv.setVisibility(View.GONE);
        }else{
            authZlTv.setVisibility(View.GONE);
            authZlIv.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(getActivity(), bean.getBizimg(), authZlIv);
        }

        if(TextUtils.isEmpty(bean.getIdcardimg1())){
            authId1Tv.setVisibility(View.VISIBLE);
            authId1Iv.setVisibility(View.GONE);
        }else{
            authId1Tv.setVisibility(View.GONE);
            authId1Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(getActivity(), bean.getIdcardimg1(), authId1Iv);
        }

        if(TextUtils.isEmpty(bean.getIdcardimg2())){
            authId2Tv.setVisibility(View.VISIBLE);
            authId2Iv.setVisibility(View.GONE);
        }else{
            authId2Tv.setVisibility(View.GONE);
            authId2Iv.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(getActivity(), bean.getIdcardimg2(), authId2Iv);
        }
    }
}
