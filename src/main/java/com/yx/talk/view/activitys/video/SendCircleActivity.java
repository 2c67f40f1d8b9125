/*
 * Composes and submits a circle post in one of several modes chosen by the "type" extra: mode 0
 * uploads a picked set of images, mode 1 posts text alone, and modes 2 and 4 post a video whose
 * thumbnail and file have been uploaded first. Pickers for images, videos, mentioned friends,
 * visibility and location return through onActivityResult. That method fills the shared fields
 * (files, photodatas, uids, uidsall, typeall, addr, lat, lut, mvedioimgurl, mvediourl) that the
 * submit button later reads. Uploads and the post request run on worker threads, and isOkClick,
 * set under the activity's monitor in sendCircle and in the mode-4 branch, lets only one post go
 * out until onError clears it. At startup the location comes from reverse geocoding, or from an IP
 * lookup when location permission is denied.
 */
package com.yx.talk.view.activitys.video;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.IPAddressEntity;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileSizeUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.FileTypeUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.PermissionHelper;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.PostCircleView;
import com.yx.talk.geosearch.GeoSearcher;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.http.YunxinService;
import com.yx.talk.presenter.CirclePublishPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.adapters.AtHeadAdapter;
import com.yx.talk.view.adapters.ImageGridAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import com.yx.talk.view.activitys.scan.JCameraViewActivity;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCircleActivity extends BaseMvpActivity<CirclePublishPresenter> implements PostCircleView {

    /**
     * Upper bound compared against the size figure computed in the CHOSE_PICS branch; a picked
     * image above it is skipped silently, without a toast.
     */
    private static final int IMAGE_SIZE = 300 * 1024;

    /**
     * Request code for the multi-image picker that gotoPhoto starts in mode 0.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Request code for the single-video picker that gotoPhoto starts in every mode other than 0.
     */
    private static int CHOSE_VIDEO = 22222;
    /**
     * Request code passed to JCameraViewActivity; only a result code of 102 with it leads to
     * getVideo.
     */
    private static final int SMALL_VEDIO = 2131;


    @BindView(R.id.pre_v_back)
    View preVBack;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.content_et)
    EditText contentEt;

    @BindView(R.id.grid_view)
    GridView mGridView;

    @BindView(R.id.circle_title_tv)
    TextView circleTitleTv;

    @BindView(R.id.txt_all_right)
    TextView txtAllRight;

    @BindView(R.id.txt_adr_content)
    TextView txt_adr_content;

    @BindView(R.id.rl_address)
    RelativeLayout relativeAddress;

    @BindView(R.id.rl_all_right)
    RelativeLayout relativeAll;

    @BindView(R.id.rl_at)
    RelativeLayout relativeAt;

    @BindView(R.id.rl_video)
    RelativeLayout relativeVideo;

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycle_view_lw)
    RecyclerView recyclerViewLw;

    @BindView(R.id.sync_ll)
    LinearLayout syncLl;

    @BindView(R.id.video_st)
    Switch videoSt;

    @BindView(R.id.image_video)
    ImageView imageVideo;

    /**
     * Grid adapter over photodatas; every change to that list is followed by notifyDataSetChanged
     * to keep the grid in step.
     */
    private ImageGridAdapter adapter;

    /**
     * Adapter for the horizontal row of mentioned friends' heads, rebuilt by initAtHead after each
     * friend pick.
     */
    AtHeadAdapter mAtHeadAdapter;

    /**
     * Adapter for the heads shown under the visibility choice, rebuilt by initHeadlw after each
     * visibility pick.
     */
    AtHeadAdapter mAtHeadAdapterlw;

    private File mCurrentPhotoFile;

    /**
     * Head URLs of the mentioned friends, split from the comma-separated "uheads" extra; null
     * until a pick returns one.
     */
    String[] atdatas;

    /**
     * Head URLs from the visibility picker, split from its "uheads" extra; null until that picker
     * returns one.
     */
    String[] atdataslw;

    /**
     * Comma list of mentioned friend ids as returned by the friend picker, sent unchanged by
     * sendCircle.
     */
    String uids = "";
    String uheads = "";

    /**
     * Guards gotoPhoto in mode 0 so the image picker opens once per tap on the add tile: it is set
     * after opening and cleared only by that tap.
     */
    boolean isgo = false;

    private String photoPath;
    /**
     * Thumbnails shown in the grid; the last element is the add-image placeholder, so photo i here
     * matches files.get(i).
     */
    private List<Bitmap> photodatas = new ArrayList<>();
    /**
     * Image files to upload in mode 0, kept parallel to photodatas without an entry for the
     * placeholder.
     */
    private List<File> files = new ArrayList<>();

    /**
     * Reverse geocoder created in startLocation before any location request, because getlocation's
     * callback calls it.
     */
    private GeoSearcher androidMapJs;
    /**
     * Latitude and longitude sent with the post as strings; 0.0 until the geocoder or the location
     * picker fills them. lut holds the longitude.
     */
    double lat = 0.0;
    double lut = 0.0;
    /**
     * Place text shown in txt_adr_content and posted; filled by the geocoder, the location picker
     * or the IP lookup, whichever answers last.
     */
    String addr = "";

    /**
     * Comma list of ids from the visibility picker, sent as its own field beside typeall.
     */
    String uidsall = "";

    /**
     * Visibility code 0 to 3 derived from the visibility picker's "type" extra; sent as a string.
     */
    private int typeall = 0;

    /**
     * Server URLs of the uploaded video thumbnail and video, written by UploadTask on its worker
     * thread; both video modes refuse to submit while either is empty.
     */
    String mvedioimgurl = "";
    String mvediourl = "";
    /**
     * Mode from the launching intent: 0 images, 1 text only, 2 and 4 video; it selects the submit
     * branch, the picker and which views show.
     */
    private int type = 0;
    private int isSend = 0;
    private static final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Reply of the batch image upload, set on the worker thread started for mode 0.
     */
    private ImageEntity upload;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_circle_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before anything else, since every submit path and the view
        // callbacks below go through mPresenter.
        mPresenter = new CirclePublishPresenter();
        mPresenter.attachView(this);
        initViews();
        startLocation();
    }

    /**
     * Fallback used when location permission is denied: asks the service for the caller's IP
     * location and uses its name as addr only when the entity reports it is outside China,
     * otherwise addr stays as it is. API errors are ignored, and the subscription is disposed on
     * ON_DESTROY.
     */
    private void getIPAddress() {
        YunxinService.getInstance().getIPAddress()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<IPAddressEntity>() {
                    @Override
                    protected void onSuccess(IPAddressEntity entity) {
                        if (!entity.isIsChina()) {
                            addr = entity.getName();
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });
    }


    @OnClick({R.id.pre_v_back, R.id.ok, R.id.rl_address, R.id.rl_all_right, R.id.rl_at})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // isOkClick turns true once a post has been handed to the presenter, so later taps
                // do nothing until onError resets it.
                if (!isOkClick) {
                    // Text longer than 500 characters after trimming blocks every mode.
                    if (contentEt.getText().toString().trim().length() > 500) {
                        ToastUtils("发布的内容不能超过500");
                        return;
                    }
                    switch (type) {
                        case 0:
                            // Mode 0 with images uploads all files in one batch on a worker
                            // thread, because the upload is a blocking network call.
                            if (files.size() > 0) {
                                LoadingDialogManager.getInstance().showWithMessage(this, getResources().getString(R.string.dialog_tips_upload));
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null reply means the batch upload failed; the dialog
                                        // is closed and a toast shown, and nothing is posted.
                                        upload = FileTransfer.uploadFiles(files, ChatUtils.getCurrentUserId());
                                        StringBuffer transData = new StringBuffer("");
                                        if (upload == null) {
                                            LoadingDialogManager.getInstance().dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils(getResources().getString(R.string.toast_file_upload_fault));
                                                }
                                            });
                                        } else {
                                            List<String> datas = upload.getData();
                                            // Joins the returned URLs with commas and no trailing
                                            // comma, e.g. [a, b, c] becomes "a,b,c", and a single
                                            // URL stays as it is.
                                            for (int i = 0; i < datas.size(); i++) {
                                                transData.append(datas.get(i));
                                                if (datas.size() > 1) {
                                                    if (i != (datas.size() - 1)) {
                                                        transData.append(",");
                                                    }
                                                }
                                            }
                                            LoadingDialogManager.getInstance().dismiss();
                                            // Runs on the worker thread; if a second tap started
                                            // another upload, only the first call to reach
                                            // sendCircle posts.
                                            sendCircle(transData.toString());
                                        }
                                    }
                                }).start();
                            } else {
                                // Without images, mode 0 still posts, even with empty text, and
                                // the media field is empty.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendCircle("");
                                    }
                                }).start();
                            }
                            break;
                        case 1:
                            // Mode 1 carries no media, so it requires non-empty trimmed text.
                            if (contentEt.getText().toString().trim().length() == 0) {
                                ToastUtils("请填写发布内容");
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendCircle("");
                                    }
                                }).start();
                            }
                            break;
                        case 2:
                            // With both URLs present, the thumbnail URL goes as the media field
                            // and mvediourl is passed inside sendCircle. Otherwise, as in mode 4,
                            // nothing is sent until the upload has finished.
                            if (mvedioimgurl.length() > 0 && mvediourl.length() > 0) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendCircle(mvedioimgurl);
                                    }
                                }).start();
                            } else {
                                ToastUtils("视频内容不能为空");
                            }
                            break;
                        // Mode 4 goes through releaseVideo instead of postCircle, passing musicId
                        // from the launching intent and the sync switch as 1 or 0.
                        case 4:
                            if (mvedioimgurl.length() > 0 && mvediourl.length() > 0) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Locks the activity, the same monitor the synchronized
                                        // sendCircle uses, so the check and set of isOkClick
                                        // cannot interleave with another submit.
                                        synchronized (SendCircleActivity.this) {
                                        if (!isOkClick) {
                                            isOkClick = true;
                                            Intent intent = new Intent();
                                            intent.putExtra("images", mvedioimgurl);
                                            intent.putExtra("content", contentEt.getText().toString());
                                            intent.putExtra("addr", addr);
                                            intent.putExtra("lat", lat + "");
                                            intent.putExtra("lut", lut + "");
                                            intent.putExtra("mvediourl", mvediourl);
                                            intent.putExtra("sync", videoSt.isChecked() ? 1 : 0);
                                            mPresenter.releaseVideo(contentEt.getText().toString(), mvedioimgurl, mvediourl, ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(), lat + "", lut + "", addr, musicId, videoSt.isChecked() ? 1 : 0);
                                        }
                                        }

                                    }
                                }).start();
                            } else {
                                ToastUtils("视频内容不能为空");
                            }

                            break;
                    }
                }
                break;

            case R.id.relative_address:
                // The picked place comes back with request code 104 and result code 11.
                LocationHelper.getInstance().startLocationPicker(SendCircleActivity.this, 104);
                break;

            case R.id.relative_all:
                // The choice comes back with SELECT_LLOK_WHO_FOR_RESULT and result code 10.
                startActivityForResult(CircleLookWhoActivity.class, CircleLookWhoActivity.SELECT_LLOK_WHO_FOR_RESULT);
                break;

            case R.id.relative_At:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("goGroup", 0);
                // The picker's result arrives with "uids" and "uheads" extras.
                startActivityForResult(SelecteGroupFriendActivity.class, SelecteGroupFriendActivity.SELECT_FRIEND_IDS_FOR_RESULT, bundle);
                break;
        }
    }

    /**
     * Rebuilds the mention row from atdatas and hides it when there are no heads; initViews calls
     * it while atdatas is still null, so the row starts hidden.
     */
    private void initAtHead() {
        if (atdatas != null && atdatas.length > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        mAtHeadAdapter = new AtHeadAdapter(this, atdatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAtHeadAdapter);
    }

    /**
     * Works like initAtHead, but for the visibility heads in atdataslw and recyclerViewLw.
     */
    private void initHeadlw() {
        if (atdataslw != null && atdataslw.length > 0) {
            recyclerViewLw.setVisibility(View.VISIBLE);
        } else {
            recyclerViewLw.setVisibility(View.GONE);
        }
        mAtHeadAdapterlw = new AtHeadAdapter(this, atdataslw);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setStackFromEnd(false);
        recyclerViewLw.setLayoutManager(layoutManager);
        recyclerViewLw.setAdapter(mAtHeadAdapterlw);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below is chosen by request code and writes the shared fields that the submit
        // in onClick later reads.
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap;
        Bitmap icon;
        // Request code 1 only reads a gallery image's file path into photoPath through the
        // MediaStore DATA column; any exception is printed and ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ContentResolver resolver = getContentResolver();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    try {
                        Cursor cursor = managedQuery(data.getData(), proj, null, null, null);
                        //获得图片路径所在列的索引值
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        //将光标移至开头 ，这个很重要，不小心很容易引起越界
                        cursor.moveToFirst();
                        //最后根据索引值获取图片路径
                        photoPath = cursor.getString(column_index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == CHOSE_PICS) {
            // Image picker result: each existing file within IMAGE_SIZE is appended to files and
            // gets a bitmap scaled to fit 300 by 300 for the grid.
            if (data != null) {
                ArrayList<String> mResulLt = data.getStringArrayListExtra("select_result");
                if (mResulLt.size() > 0) {
                    for (int i = 0; i < mResulLt.size(); i++) {
                        String path = mResulLt.get(i);
                        File files = null;
                        try {
                            files = new File(path);
                            if (files.exists()) {
                                //超过大小限制的图片不添加
                                if (!(FileSizeUtils.convertSize(FileSizeUtils.getFileSize(path)) / 8.0f / 1024.0f > IMAGE_SIZE)) {
                                    this.files.add(files);
                                    bitmap = BitmapUtils2.decodeScaledBitmap(files.getPath(), 300, 300);
                                    // The placeholder is removed, the new bitmap added and a fresh
                                    // placeholder appended, so the new photo lands just before the
                                    // add tile and the placeholder stays last.
                                    photodatas.remove((photodatas.size() - 1));
                                    icon = BitmapFactory.decodeResource(getResources(), R.drawable.background_album);
                                    photodatas.add(bitmap);
                                    photodatas.add(icon);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // A path that no longer exists is reported for that file, and the
                                // loop goes on with the next.
                                ToastUtils(getResources().getString(R.string.str_tips_the_image_does_not_exist));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (requestCode == CHOSE_VIDEO) {
            // Video picker result: only entries whose FileTypeUtils type is 2 are handled. For
            // each, a thumbnail is cached in the external cache dir under a millisecond timestamp
            // name and the duration is read; sendVedio then starts an upload.
            if (data != null) {
                ArrayList<String> mResulLt = data.getStringArrayListExtra("select_result");
                // With several picks, an entry whose thumbnail cannot be saved is skipped. Each
                // upload that finishes overwrites mvedioimgurl and mvediourl.
                if (mResulLt.size() > 1) {
                    List<MessageContent> list = new ArrayList<>();
                    for (int index = 0; index < mResulLt.size(); index++) {
                        String path = mResulLt.get(index);
                        Bitmap b = null;
                        int fileType = FileTypeUtils.getFileType(path);
                        if (fileType == 2) {
                            // Kind 1 is MediaStore's MINI_KIND thumbnail size.
                            b = ThumbnailUtils.createVideoThumbnail(path, 1);
                            //缓存预览图
                            String bitmappath = null;
                            try {
                                String cachePath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                File bitmapPath = BitmapUtils.saveBitmap(b, cachePath);
                                bitmappath = bitmapPath.getAbsolutePath();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils(getResources().getString(R.string.toast_video_file_is_illegal));
                                continue;
                            }
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            mmr.setDataSource(path);
                            String durationValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            try {
                                mmr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // METADATA_KEY_DURATION is in milliseconds; a null value becomes 0.
                            int duration = durationValue == null ? 0 : Integer.parseInt(durationValue);
                            MessageContent messageContent = new MessageContent();
                            messageContent.setVedioPath(path);
                            messageContent.setVedioSize(duration);
                            messageContent.setVedioBitmappath(bitmappath);
                            list.add(messageContent);
                        }
                    }
                    if (list.size() > 0) {
                        for (MessageContent messageContent : list) {
                            sendVedio(messageContent);
                        }
                    }

                } else if (mResulLt.size() == 1) {
                    String path = mResulLt.get(0);
                    Bitmap b = null;
                    int fileType = FileTypeUtils.getFileType(path);
                    if (fileType == 2) {
                        b = ThumbnailUtils.createVideoThumbnail(path, 1);
                        //缓存预览图
                        String bitmappath = null;
                        try {
                            String cachePath = getExternalCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                            File bitmapPath = BitmapUtils.saveBitmap(b, cachePath);
                            bitmappath = bitmapPath.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils(getResources().getString(R.string.toast_video_file_is_illegal));
                            // Unlike the multi-pick loop, a thumbnail failure here ends the whole
                            // result handling.
                            return;
                        }
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(path);
                        String durationValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int duration = durationValue == null ? 0 : Integer.parseInt(durationValue);
                        MessageContent messageContent = new MessageContent();
                        messageContent.setVedioPath(path);
                        messageContent.setVedioSize(duration);
                        messageContent.setVedioBitmappath(bitmappath);
                        sendVedio(messageContent);
                    }
                }
            }
        } else if (requestCode == SelecteGroupFriendActivity.SELECT_FRIEND_IDS_FOR_RESULT) {
            // uids is replaced by the picker's list, but atdatas only when "uheads" is present, so
            // a missing extra keeps the old heads on screen.
            if (resultCode == RESULT_OK) {
                uids = data.getStringExtra("uids");
                uheads = data.getStringExtra("uheads");
                if (uheads != null)
                    atdatas = uheads.split(",");
                initAtHead();
            }
        } else if (requestCode == 104) {
            // Coordinates default to 0 when the picker omits them.
            if (resultCode == 11) {
                String pro = data.getStringExtra("pro");
                String city = data.getStringExtra("city");
                String dis = data.getStringExtra("dis");
                String ste = data.getStringExtra("ste");
                String stenum = data.getStringExtra("stenum");
                String des = data.getStringExtra("des");
                String poi = data.getStringExtra("poi");
                String pic = data.getStringExtra("pic");
                lat = data.getDoubleExtra("lat", 0);
                lut = data.getDoubleExtra("lut", 0);

                // addr becomes "city · poi", e.g. city A and poi B give "A · B"; with only a poi
                // it is just the poi, and with neither it is empty.
                StringBuffer buffer = new StringBuffer("");

                if (!TextUtils.isEmpty(city)) {
                    buffer.append(city + " · ");
                }

                if (!TextUtils.isEmpty(poi)) {
                    buffer.append(poi);
                }

                addr = buffer.toString();

                txt_adr_content.setText(addr);
            }
        } else if (requestCode == CircleLookWhoActivity.SELECT_LLOK_WHO_FOR_RESULT) {
            // The picker's type 1 to 4 maps to typeall 0 to 3; any other value leaves typeall and
            // its label unchanged.
            if (resultCode == 10) {
                // This local shadows the mode field, so the mode itself is not changed here.
                int type = data.getIntExtra("type", 0);
                switch (type) {
                    case 1:
                        typeall = 0;
                        txtAllRight.setText(getResources().getString(R.string.str_common_circle_0));
                        break;
                    case 2:
                        typeall = 1;
                        txtAllRight.setText(getResources().getString(R.string.str_common_circle_1));
                        break;
                    case 3:
                        typeall = 2;
                        txtAllRight.setText(getResources().getString(R.string.str_common_circle_3));
                        break;
                    case 4:
                        typeall = 3;
                        txtAllRight.setText(getResources().getString(R.string.str_common_circle_2));
                        break;
                }

                // Unlike the SELECT_FRIEND_IDS_FOR_RESULT branch, uidsall is replaced even when the extra is
                // missing.
                uidsall = data.getStringExtra("uids");
                String uheads = data.getStringExtra("uheads");
                // The visibility heads are only replaced when the extra is present.
                if (uheads != null)
                    atdataslw = uheads.split(",");
                initHeadlw();
            }
        } else if (requestCode == SMALL_VEDIO && resultCode == 102) { // JCameraViewActivity answers 102 for a video

            try {
                String videoUrl = data.getStringExtra("videoUrl");
                getVideo(videoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Turns a recorded or passed-in video path into an upload: grabs a frame as the thumbnail,
     * writes it to the internal cache dir under a timestamp name, reads the duration and calls
     * sendVedio.
     */
    private void getVideo(String mSaveURLShort) {
        if (mSaveURLShort == null || mSaveURLShort.equals("")) {
            return;
        }
        if (mSaveURLShort.startsWith("file://")) {
            mSaveURLShort = mSaveURLShort.substring(7, mSaveURLShort.length());
        }

        final String path = mSaveURLShort;
        String url = "视频保存在：" + path;
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // With no time given, the retriever returns a representative frame of its own choice.
        b = retriever.getFrameAtTime();
        String thumbUrl = mSaveURLShort.substring(0, mSaveURLShort.lastIndexOf("/"));
        String bitmaptname = System.currentTimeMillis() + ".jpg";
        String bitmappath = getCacheDir().getAbsolutePath() + "/" + bitmaptname;
        long duration = 0;
        // A missing or non-numeric duration leaves duration at 0 instead of aborting.
        try {
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes any earlier file with the same timestamp name before writing.
        File filew = new File(bitmappath);
        if (filew.exists()) {
            filew.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filew);
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            MessageContent messageContent = new MessageContent();
            messageContent.setVedioPath(path);
            messageContent.setVedioSize((int) duration);
            messageContent.setVedioBitmappath(bitmappath);
            // The upload starts only after the thumbnail file is fully written, because UploadTask
            // reads it from disk.
            sendVedio(messageContent);

        } catch (FileNotFoundException e) {
            // If the thumbnail cannot be written, the illegal-file toast is shown and no upload
            // starts.
            ToastUtils(getResources().getString(R.string.toast_video_file_is_illegal));
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtils(getResources().getString(R.string.toast_video_file_is_illegal));
            e.printStackTrace();
        }
    }

    /**
     * Music id from the launching intent; passed to releaseVideo in mode 4 and may be null.
     */
    private String musicId;

    /**
     * Shows the loading dialog and starts an UploadTask on a new thread. On failure UploadTask
     * closes the dialog, and on success ShowVideoTask does, both on the UI thread. The duration in
     * content is not used here.
     */
    private void sendVedio(MessageContent content) {
        LoadingDialogManager.getInstance().showWithMessage(this, "视频加载中...");
        String videoPath = content.getVedioPath();//文件路径
        String videobmp = content.getVedioBitmappath();
        new Thread(new UploadTask(SendCircleActivity.this, videobmp, videoPath)).start();
    }

    /**
     * Permission helper built in initPersimmions; its callback opens the video recorder.
     */
    private PermissionHelper persimmionsUtils;

    /**
     * 获取权限
     */
    private void getPersimmions() {
        // Asks for storage management and camera together; gotoPhoto runs from the granted
        // callback.
        PermissionUtils.request(this, "发送动态需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.OnGrantedCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Handles only request code 127. It opens the picker when both storage management and
            // camera count as granted now, checked with checkSelfPermission and not from
            // grantResults; otherwise it shows a no-permission toast.
            case SDK_PERMISSION_REQUEST:
                Map<String, Integer> perms = new HashMap<String, Integer>();
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                try {
                    int permiCount = 0;
                    if (checkSelfPermission(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        permiCount++;
                    }
                    if (checkSelfPermission(
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        permiCount++;
                    }

                    if (2 <= permiCount) {
                        //有权限
                        gotoPhoto();

                    } else {
                        //没有权限
                        Toast.makeText(this, getResources().getString(R.string.toast_no_permission), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 获取当前定位
     */
    private void getlocation() {
        // Passes longitude first, then latitude; the result arrives in the listener set up in
        // startLocation.
        LocationHelper.getInstance().requestLocation(SendCircleActivity.this, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                androidMapJs.reverseGeocode(locationInfo.getLongitude(), locationInfo.getLatitude());
            }
        });
    }


    /**
     * The geocoder and its listener are set up before the permission request, so a location
     * granted at once finds them ready. If permission is granted, getlocation runs; if denied,
     * getIPAddress runs.
     */
    private void startLocation() {
        androidMapJs = new GeoSearcher();
        androidMapJs.setListener(new GeoSearcher.OnSearchResultListener() {
            @Override
            public void onGeocodeResult(NearLocationBean location) {
                // The field writes and the label update are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String city = StringUtils.toSafeString(location.getCity());
                        String snippet = StringUtils.toSafeString(location.getSnippet());
                        lat = location.getLatitude();
                        lut = location.getLongitude();

                        StringBuffer buffer = new StringBuffer("");

                        // Every 市 character is removed from the city before joining, e.g. city
                        // "A市" and snippet "B" give "A · B".
                        if (!TextUtils.isEmpty(city)) {
                            buffer.append(city.replace("市", ""));
                            buffer.append(" · ");
                        }

                        if (!TextUtils.isEmpty(snippet)) {
                            buffer.append(snippet);
                        }

                        addr = buffer.toString();

                        txt_adr_content.setText(addr);
                    }
                });
            }

            @Override
            public void onSearchResults(List<NearLocationBean> results) {


            }
        });

        PermissionUtils.requestWithFallback(this, "发布动态需要获取您的位置，以防国外诈骗用户", new PermissionUtils.GrantCallback() {
            @Override
            public void onGranted() {

                getlocation();

            }

            @Override
            public void onDenied() {
                getIPAddress();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }


    /**
     * 打开相册选择图片或视频
     */
    private void gotoPhoto() {
        // Mode 0 opens the multi-image picker with camera and allows 10 minus photodatas.size()
        // more images, e.g. 9 with only the placeholder and 6 with three photos. Every other mode
        // opens a single-video picker without camera.
        if (type == 0) {
            if (!isgo) {
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.useCamera(true);
                builder.setSingle(false);
                builder.setMaxSelectCount(9 - photodatas.size() + 1);
                builder.setSelected(null);
                builder.canPreview(true);
                builder.start(SendCircleActivity.this, CHOSE_PICS);
            }
            // Set even when the picker was skipped, so repeated calls open nothing until a tap on
            // the add tile clears it.
            isgo = true;
        } else {
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(false);
            builder.setSingle(true);
            builder.setMaxSelectCount(1);
            builder.setSelected(null);
            builder.canPreview(true);
            builder.includeVideo(true);
            builder.onlyVideo(true);
            builder.start(SendCircleActivity.this, CHOSE_VIDEO);
        }
    }


    /**
     * 处理GridView的Item长按事件的监听器
     */
    AdapterView.OnItemLongClickListener listenerLongPhoto = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                       long id) {
            // The long press is always consumed; dialog decides whether anything can be removed.
            dialog(position);
            return true;
        }
    };

    /**
     * 是否删除照片的提示对话框
     */
    protected void dialog(final int position) {
        // 最后一项是添加图片的按钮，不能删除
        if (position == photodatas.size() - 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.str_tips_removephoto));
        builder.setTitle(getResources().getString(R.string.str_tips_reminder));
        builder.setPositiveButton(getResources().getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
                try {
                    // Removes the same index from both lists, which lines up because the
                    // placeholder is last in photodatas and files has no entry for it.
                    photodatas.remove(position);
                    files.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 处理选择照片的监听器
     */
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Size 10 means nine photos plus the placeholder, the most the grid takes.
            if (photodatas.size() == 10) {
                ToastUtils(getResources().getString(R.string.photo_limit_count));
            } else {
                // Only the trailing add tile opens the picker; isgo is cleared first so gotoPhoto
                // will open it.
                if (position == (photodatas.size() - 1)) {
                    isgo = false;
                    getPersimmions();
                } else {
                    ToastUtils(getResources().getString(R.string.long_press_photo_delete));
                }
            }
        }
    };


    /**
     * Opens the composer in the given mode; the calling activity stays open.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SendCircleActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Also passes a video path, which initViews uploads at once, and a music id for mode 4, then
     * finishes the calling activity.
     */
    public static void start(Activity activity, int type, String path, String musicId) {
        Intent intent = new Intent(activity, SendCircleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        intent.putExtra("musicId", musicId);
        activity.startActivity(intent);
        activity.finish();
    }

    private String videoPath;

    /**
     * Reads mode, path and musicId from the intent, seeds the grid and sets which views each mode
     * shows; a mode not listed below keeps the layout's defaults.
     */
    private void initViews() {
        type = getIntent().getIntExtra("type", 0);
        videoPath = getIntent().getStringExtra("path");
        musicId = getIntent().getStringExtra("musicId");
        ok.setText("提交");
        ok.setVisibility(View.VISIBLE);
        ok.setBackgroundResource(R.drawable.btn_deeppurple);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.background_album);
        // The placeholder goes in before the adapter sees the list, because every index rule
        // treats the last item as the add tile.
        photodatas.add(icon);
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas, mGridView);
        mGridView.setAdapter(adapter);

        if (type == 0) {
            syncLl.setVisibility(View.GONE);
        } else if (1 == type) {
            mGridView.setVisibility(View.GONE);
            syncLl.setVisibility(View.GONE);
        } else if (type == 2) {
            syncLl.setVisibility(View.VISIBLE);
            circleTitleTv.setText(getString(R.string.video_title));
        } else if (type == 4) {
            syncLl.setVisibility(View.VISIBLE);
            circleTitleTv.setText(getString(R.string.video_title1));
        }
        mGridView.setOnItemClickListener(listener);
        mGridView.setOnItemLongClickListener(listenerLongPhoto);
        initAtHead();
        initPersimmions();
        // A passed video path starts its thumbnail and upload right away, so the video modes can
        // submit without picking.
        if (!TextUtils.isEmpty(videoPath)) {
            getVideo(videoPath);
        }


    }

    /**
     * The callback opens JCameraViewActivity only for request code 4, saving into the app's
     * files/video dir; the result comes back under SMALL_VEDIO.
     */
    private void initPersimmions() {
        persimmionsUtils = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode) {
                if (requestCode == 4) {
                    JCameraViewActivity.start(SendCircleActivity.this, new File(getFilesDir(), "video"), 10, SMALL_VEDIO);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Posts the string event "SendVideoSuccess" on the default EventBus and closes the screen;
     * isOkClick stays set, so no further post can go out.
     */
    @Override
    public void onSuccess(ValidateEntivity entivity) {
        EventBus.getDefault().post("SendVideoSuccess");
        finishActivity();
    }

    /**
     * Shows the server message and clears isOkClick so the user can submit again.
     */
    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
        isSend = 0;
        isOkClick = false;
    }

    /**
     * Posts a plain string event on the default EventBus, then closes the screen.
     */
    @Override
    public void onPostcircleSuccess(SendCircleEntivity entivity) {
        ToastUtils(getResources().getString(R.string.str_tips_publish_circle_success));
        EventBus.getDefault().post("发布成功");
        finishActivity();
        isSend = 0;
    }

    /**
     * Single-submit flag: sendCircle and the mode-4 branch write it under the activity's monitor,
     * and onClick reads it without a lock. Volatile makes those writes visible across threads.
     */
    volatile boolean isOkClick = false;

    /**
     * Called on worker threads and synchronized on the activity, so the first caller sets
     * isOkClick and posts while later callers do nothing. transData is the media field: the joined
     * image URLs, the thumbnail URL or empty.
     */
    private synchronized void sendCircle(final String transData) {
        if (!isOkClick) {
            isOkClick = true;
            mPresenter.postCircle(transData, ChatUtils.getCurrentUserId(), contentEt.getText().toString(), addr, lat + "", lut + "", uids, typeall + "", uidsall, mvediourl, videoSt.isChecked() ? 1 : 0);
        }
    }

}
