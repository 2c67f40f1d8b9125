/*
 * Collects and submits a paid promotion posting. The user fills in a title, text, range, audience
 * size, type and start and end hours, and, depending on the launching intent's contentType,
 * attaches pictures, an audio clip or a video. Each attachment is uploaded on a worker thread as
 * soon as it is chosen, and the resulting URLs are kept in string fields. The submit button
 * validates the form, packs those URLs and the text into a JSON IssBillEntivity and passes it to
 * the presenter. The presenter callbacks then drive payment: they fetch the balance, then either
 * send the user to recharge or to set a pay password, or ask for the password and verify it
 * against the order.
 */
package com.yx.talk.view.activitys.billing;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.webkit.MimeTypeMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.IssueBillingEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.BitmapUtils3;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CityPickerDialog;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.FileUtils;
import com.base.baselib.utils.GlideImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.PermissionHelper;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.BalanceView;
import com.yx.talk.entivity.IssBillEntivity;
import com.yx.talk.presenter.IssueBillingPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.user.pay.SelectRechargeTypeActivity;
import com.yx.talk.view.activitys.user.setting.SettingPayActivity;
import com.yx.talk.view.adapters.ImageGridAdapter;
import com.yx.talk.widgets.view.PasswordEditText;
import com.yx.talk.widgets.view.RecordButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view through BalanceView. It also listens for city picks, radio changes,
 * and edits to the range field edKm through the TextWatcher methods below.
 */
public class IssueBillingActivity extends BaseMvpActivity<IssueBillingPresenter> implements BalanceView, CityPickerDialog.CitySelectListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.llLayout_billing_title)
    LinearLayout llLayoutBillingTitle;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.rel_type)
    RelativeLayout relType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_km)
    EditText edKm;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ed_sum)
    EditText edSum;
    @BindView(R.id.tv_aims)
    TextView tvAims;
    @BindView(R.id.voice_btn)
    RecordButton voiceBtn;
    @BindView(R.id.ll_layout_audio)
    LinearLayout ll_layout_audio;

    @BindView(R.id.radio_btn_cloud_push)
    RadioButton radioBtnCloudPush;
    @BindView(R.id.radio_btn_hardware)
    RadioButton radioBtnHardware;
    @BindView(R.id.group1)
    RadioGroup group1;
    @BindView(R.id.image_video_audio)
    ImageView image_video_audio;
    @BindView(R.id.rel_startTime)
    RelativeLayout relStartTime;
    @BindView(R.id.rel_endTime)
    RelativeLayout relEndTime;
    @BindView(R.id.ll_layout_hint)
    LinearLayout ll_layout_hint;
    @BindView(R.id.imageVideo)
    ImageView imageVideo;
    @BindView(R.id.realtive_video)
    RelativeLayout relativeVideo;
    @BindView(R.id.rel_aims)
    RelativeLayout relAims;
    @BindView(R.id.rel_layout_region)
    RelativeLayout relLayoutRegion;
    /**
     * One picker serves both the start and end fields: the TextView passed to show() comes back as
     * the callback's view, and the chosen hour is written into it.
     */
    private TimePickerView pickerView;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * selectedDate is the picker's initial selection, and startDate and endDate bound the range it
     * allows.
     */
    private Calendar selectedDate, startDate, endDate;
    /**
     * contentType is compared against "text", "iv" and "video". adverType is set only from the
     * index chosen in the type dialog.
     */
    private String adverType,contentType;
    private ImageGridAdapter adapter;
    /**
     * Grid thumbnails. The add icon is kept as the last element: initView adds it first, each
     * accepted image removes it and re-appends it, and dialog() refuses to delete the last index.
     */
    private List<Bitmap> photodatas = new ArrayList<Bitmap>();
    /**
     * Request code for the single-image selector, handled in onActivityResult.
     */
    private static int CHOSE_PICS = 1111;
    /**
     * Threshold for the scaled size check in onActivityResult; images above it are not added.
     */
    private static final int IMAGE_SIZE = 307200;
    /**
     * Request code for the system audio picker opened from image_video_audio.
     */
    private static final int SMALL_AUDIO = 3333;
    /**
     * Request code for the video picker opened in initPersimmions.
     */
    private static final int SMALL_VEDIO = 2222;
    /**
     * Set once the image selector has been launched, so gotoPhoto does not open it again. A click
     * on the add cell resets it to false.
     */
    boolean isgo = false;
    /**
     * Accepted image files, kept index-aligned with photodatas minus the trailing add icon, so
     * dialog() can remove the same position from both lists.
     */
    private List<File> files = new ArrayList<File>();
    private PermissionHelper persimmionsUtils;



    /**
     * Video thumbnail and video URLs, filled by VideoUploadTask; an empty string means no video
     * has been uploaded yet.
     */
    String mvedioimgurl ="";
    String mvediourl ="";
    /**
     * Audio URL and length in whole seconds, set by sendVoice after a successful upload and sent
     * unchanged on submit.
     */
    String audiourl="";
    String audioTime="";
    /**
     * Each successful image upload overwrites this, so it holds only the URL of the most recent
     * image.
     */
    private String imgpathUrl ="";
    private ArrayList<String> mImagePaths;
    /**
     * Push-mode code sent to the presenter: "S" or "E" on submit, or the cloud-push button's label
     * from onCheckedChanged.
     */
    private String str="";

    @Override
    public int getContentViewId() {
        // Layout whose view ids the @BindView fields above refer to.
        return R.layout.activity_issue_billing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before anything else, because the range field's watcher and
        // the submit button call into it.
        mPresenter = new IssueBillingPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.Recruitment_bill));
        ok.setVisibility(View.VISIBLE);
        ok.setText(getResources().getString(R.string.issue));

        // The launching intent must carry a contentType extra; without it, the equals calls below
        // throw.
        contentType = getIntent().getStringExtra("contentType");
        // The add icon goes in before the adapter is built, so the grid starts with a single add
        // cell.
        Bitmap addbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.nim_static_message_ic_add);
        photodatas.add(addbitmap);
        // Kept for onGetBalanceSuccess, which reads its pay info to choose between the
        // set-password and pay dialogs.
        user = ChatUtils.getCurrentUser();
        adapter = new ImageGridAdapter(getApplicationContext(), photodatas,mGridView);
        mGridView.setAdapter(adapter);
        // "text" hides the picture grid, audio row and hint, and "iv" shows the audio row and
        // hint; any other value leaves these views as the layout declares them.
        if (contentType.equals("text")){
            mGridView.setVisibility(View.GONE);
            ll_layout_audio.setVisibility(View.GONE);
            ll_layout_hint.setVisibility(View.GONE);
        }else if (contentType.equals("iv")){
            ll_layout_audio.setVisibility(View.VISIBLE);
            ll_layout_hint.setVisibility(View.VISIBLE);
        }
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ten entries means nine pictures plus the add icon, so once nine are added every
                // click only shows the limit message.
                if (photodatas.size() == 10) {
                    ToastUtils(getResources().getString(R.string.photo_max_hint));
                } else {
                    // Only the last cell, the add icon, opens the picker; a click on a picture
                    // hints that a long press deletes it.
                    if (position == photodatas.size() - 1) {
                        isgo = false;
                        getPersimmions();
                    } else {
                        ToastUtils(getResources().getString(R.string.long_preess_to_delect));
                    }
                }
            }
        });
        mGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true consumes the long press, so the plain click handler does not also
                // run for it.
                dialog(position);
                return true;
            }
        });
        image_video_audio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_GET_CONTENT with an audio MIME filter lets any app that offers audio
                // return a content URI, handled under SMALL_AUDIO.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("audio/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent , SMALL_AUDIO);
            }
        });
        // Every edit to the range re-queries the nearby count through the presenter; the answer
        // becomes edSum's hint in onGetNearNumSuccess.
        edKm.addTextChangedListener(this);

        //语音设置
        voiceBtn.setSavePath(FileUtils.getVoiceDir());
        // A random UUID name is generated once here, when the view is set up.
        voiceBtn.setSaveName(UUID.randomUUID().toString()+".amr");
        voiceBtn.setPrefix("yunxin");
        voiceBtn.setMaxIntervalTime(61000);
        voiceBtn.setMinIntervalTime(1000);
        voiceBtn.setTooShortToastMessage(getResources().getString(R.string.tip2));
        voiceBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {

            @Override
            public void onFinishedRecord(String audioPath) {

                // The recording's length comes from preparing a MediaPlayer. getDuration is in
                // milliseconds and integer division truncates, so 4500 becomes 4. The player is
                // released in finally even if prepare throws.
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioPath);
                    player.prepare();
                    int duration = player.getDuration()/1000;
                    sendVoice(duration,audioPath);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    player.release();
                }
            }


            @Override
            public void onActionMove() {

            }

            @Override
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionDown() {

            }

        });
        initPersimmions();
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        //月份从0开始计
        startDate.set(2020,0,1);
        // The picker can choose from the first day of 2020 through the last day of 2100.
        endDate.set(2100,11,31);

        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The view is the TextView that was passed to pickerView.show, so one callback
                // fills either the start or the end field.
                TextView textView = (TextView) v;
                SimpleDateFormat simpleDateFormat = null;
                try {
                    // Both the choice and the current time are cut to hour precision and parsed
                    // back. A time is accepted only if its hour is strictly later: at 14:40,
                    // picking 14 o'clock the same day gives a difference of 0 and is rejected,
                    // while 15 o'clock is accepted.
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
                    String da = simpleDateFormat.format(new Date());
                    Date dadd = simpleDateFormat.parse(getTimes(date));
                    long jdadd = dadd.getTime();
                    Date today = simpleDateFormat.parse(da);
                    long jtoday = today.getTime();
                    if (jdadd - jtoday > 0) {
                        textView.setText(getTimes(date));
                    }else {
                        ToastUtils("时间不能小于当前时间");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // The flags follow year, month, day, hour, minute, second, so only down to the hour is
        // shown, matching the hour-precision format in getTimes.
        pickerBuilder.setType(new boolean[]{true, true, true, true, false, false});//显示类型
        pickerBuilder.setCancelText(getResources().getString(R.string.cancel));
        pickerBuilder.setSubmitText(getResources().getString(R.string.sure));
        pickerBuilder.setContentTextSize(14);
        pickerBuilder.setTitleSize(16);
        pickerBuilder.setTitleText("请选择时间");
        pickerBuilder.setOutSideCancelable(false);
        pickerBuilder.setTitleColor(Color.BLACK);
        pickerBuilder.setSubmitColor(Color.BLUE);
        pickerBuilder.setCancelColor(Color.BLUE);
        pickerBuilder.setTitleBgColor(getResources().getColor(R.color.bg_height));
        pickerBuilder.setBgColor(getResources().getColor(R.color.bg_bottom));
        pickerBuilder.setDate(selectedDate);//默认选中项
        pickerBuilder.setRangDate(startDate,endDate);//可选时间范围

        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.setDecorView(null);
        pickerView = pickerBuilder.build();

    }

    private void getPersimmions() {
        // Opens the picker only from onGranted; if either permission is refused, nothing happens.
        PermissionUtils.requestPermissions(this, "需要相册或相机和存储权限,用于读取照片和拍摄存储照片", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // The pattern keeps year, month, day and hour only. It is the same string shown in the
        // time fields and sent as the start and end times.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }

    private String copyAudioToCache(Uri uri) throws IOException {
        // The extension comes from the URI's MIME type. When MimeTypeMap knows none, the cache
        // file has no extension and only a random UUID name.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File target = new File(getCacheDir(), UUID.randomUUID().toString() + (ext == null ? "" : "." + ext));
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null; it is turned into FileNotFoundException so the caller's
        // IOException branch reports the failure.
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                // Copies in 8 KB chunks until read returns -1. The output is closed in the inner
                // finally and the input in the outer one, so both close even when a write fails.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getPath();
    }

    private void gotoPhoto(){
        // Pictures are only picked for "iv". Every other content type goes through the
        // PermissionHelper path that opens the video picker.
        if(contentType.equals("iv")){
            if (!isgo) {
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.useCamera(true);
                builder.setSingle(true);
                builder.canPreview(true);
                builder.start(this, CHOSE_PICS);
            }
            isgo = true;
        }else{
            // Request code 4 is the value the callback built in initPersimmions matches to launch
            // the video picker.
            persimmionsUtils.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        }
    }

    private void initPersimmions(){
        // Called from initView, so persimmionsUtils exists before gotoPhoto can use it.
        persimmionsUtils = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode) {
                if (requestCode == 4) {
                    // The picker allows one video and no images; its result comes back under
                    // SMALL_VEDIO.
                    ImagePicker.getInstance().setTitle("视频").setMaxCount(1).showImage(false).showVideo(true).setImageLoader(new GlideImageLoader()).start(IssueBillingActivity.this, SMALL_VEDIO);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOSE_PICS) {
            if (data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("select_result");
                // Each path is checked to exist, size-checked, uploaded and then shown. A missing
                // file gives the broken-image toast, and an image over the size limit is skipped
                // without a message.
                if (results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        String imgpath = results.get(i);
                        String msg = "选择的图片路劲==" + imgpath;
                        try {
                            File compressFile = new File(imgpath);
                            if (compressFile.exists()) {
                                Bitmap bitmap2 = BitmapUtils3.loadBitmap(imgpath);
                                // The scaled value is getBitmapSize / 8 / 1024, compared against
                                // IMAGE_SIZE. A size of 8,192,000 gives 1000, far below 307200, so
                                // that image is accepted.
                                boolean canbe = (float) BitmapUtils3.getBitmapSize(bitmap2) / 8.0F / 1024 > IMAGE_SIZE ? true : false;
                                if (!canbe) {
                                    // The file is added before the thumbnail so files and
                                    // photodatas stay index-aligned for deletion.
                                    files.add(compressFile);
                                    sendImage(compressFile);
                                    // The grid gets a decoded thumbnail bounded by 300 by 300
                                    // rather than the full image.
                                    Bitmap bitmap1 = BitmapUtils2.decodeBitmap(compressFile.getPath(), 300, 300);
                                    // The add icon is replaced by the new thumbnail and appended again after it.
                                    photodatas.remove(photodatas.size() - 1);
                                    Bitmap plusbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.nim_static_message_ic_add);
                                    photodatas.add(bitmap1);
                                    photodatas.add(plusbitmap);
                                    adapter.notifyDataSetChanged();

                                }
                            } else {
                                ToastUtils(getResources().getString(R.string.broken_image));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } else if (requestCode == SMALL_VEDIO) {
            if (resultCode == RESULT_OK) {
                // The picker was limited to one item, so joining the list below yields that single
                // video path.
                mImagePaths = data.getStringArrayListExtra("selectItems");

                StringBuffer mStringBuffer = new StringBuffer();
                for (int i = 0; i < mImagePaths.size(); i++) {
                    mStringBuffer.append(mImagePaths.get(i));
                }
                mStringBuffer.toString();

                MediaMetadataRetriever media = new MediaMetadataRetriever();

                media.setDataSource(mStringBuffer.toString());
                Bitmap bitmap = media.getFrameAtTime();                    //最近视频帧

                String imgfile = mStringBuffer.toString().substring(0, mStringBuffer.toString().lastIndexOf("/"));
                String imgname = System.currentTimeMillis() + ".jpg";                                    // /sdcard/放在sd卡根目录

                // The thumbnail goes to the external storage root, named with the current time in
                // milliseconds, and any file already there with that name is deleted first.
                String fileName = Environment.getExternalStorageDirectory() + "/" + imgname;

                int duration=0;
                try {
                    // Duration is kept in milliseconds and stays 0 if the metadata is missing or
                    // not numeric.
                    duration = Integer.parseInt(media.extractMetadata(media.METADATA_KEY_DURATION));
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // Release is in its own try, so a failure there does not stop the thumbnail
                    // from being written and the upload from starting.
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                File file = new File(fileName);
                if (file.exists()) {
                    file.delete();
                }

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                    MessageContent messageContent=new MessageContent();
                    messageContent.setVedioPath(mStringBuffer.toString());
                    messageContent.setVedioSize(duration);
                    messageContent.setVedioBitmappath(fileName);
                    // The upload starts only after the thumbnail file is fully written and closed;
                    // an IOException before this point shows the open-failed toast instead.
                    sendVedio(messageContent);

                } catch (FileNotFoundException e) {
                    ToastUtils(getResources().getString(R.string.Openfailed));
                    e.printStackTrace();
                } catch (IOException e) {
                    ToastUtils(getResources().getString(R.string.Openfailed));
                    e.printStackTrace();
                }
            }
        }
        else if ( requestCode == SMALL_AUDIO) {

            if (resultCode == RESULT_OK) {
                // The file path is first read from MediaStore's DATA column. When the cursor is
                // null, has no such column or row, or the query throws, the content is copied into
                // the cache instead.
                Uri audioUri = data.getData();
                //将uri作为参数传入到query中去得到一个cursor对象
                String audioFilePath = null;
                try {
                    Cursor cursor = managedQuery(audioUri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                        if (column_index >= 0 && cursor.moveToFirst()) {
                            audioFilePath = cursor.getString(column_index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (audioFilePath == null) {
                    try {
                        audioFilePath = copyAudioToCache(audioUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils(getResources().getString(R.string.Openfailed));
                        // If the copy also fails, nothing is uploaded and the previous audio
                        // fields stay as they were.
                        return;
                    }
                }
                File audioFile=new File(audioFilePath);
                // The icon shows the chosen state right away, before the upload result is known.
                image_video_audio.setImageDrawable(getResources().getDrawable(R.mipmap.bill_audio_chose));

                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(audioFilePath);
                    player.prepare();
                    int duration = player.getDuration()/1000;
                    sendVoice(duration,audioFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    player.release();
                }
            }
        }
        else if (requestCode == 1000) {
            // Location result: isLat is set and the returned address text is shown as the
            // promotion target.
            isLat=true;
            String lat = data.getStringExtra("latitude");
            String lon = data.getStringExtra("longtitude");
            String address = data.getStringExtra("address");

            tvAims.setText(address);
        }
    }

    private void sendImage(File compressFile) {
        // The loading dialog is shown on the calling (UI) thread. The upload and JSON parsing then
        // run on a new thread, and every branch dismisses the dialog.
        LoadingDialogManager.getInstance().showWithMessage(this, "正在上传...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String fileStr =FileTransfer.uploadChatFile(compressFile,"", ChatUtils.getCurrentUserId(),false);
                try {
                    JSONObject json =new JSONObject(fileStr);
                    // Success requires the response's "code" to be the string "1"; the first
                    // element of "data" becomes imgpathUrl.
                    if(json.getString("code").equals("1")){
                        JSONArray array = json.getJSONArray("data");
                        imgpathUrl = array.getString(0);
                        LoadingDialogManager.getInstance().dismiss();
                    }else {
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.failed_to_send_pictures));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.failed_to_send_pictures));
                }
            }
        }).start();

    }

    private void sendVedio(MessageContent messageContent) {
        final String avinfoPath =messageContent.getVedioPath();

        String fileName =messageContent.getVedioBitmappath();
        // VideoUploadTask uploads the thumbnail and video off the UI thread, writes mvedioimgurl
        // and mvediourl on success, and posts VideoPreviewTask.
        new Thread (new VideoUploadTask(IssueBillingActivity.this,fileName,avinfoPath)).start();
    }

    /**
     * sec is already whole seconds from both callers. The upload counts as successful only when
     * the parsed response has code 1.
     */
    private void sendVoice(final float sec,final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().showWithMessage(IssueBillingActivity.this,"正在上传");
                final String fileStr =FileTransfer.uploadChatFile(new File(path),"", ChatUtils.getCurrentUserId(),false);
                final ImageEntity entity =new Gson().fromJson(fileStr, ImageEntity.class);
                if (entity != null && entity.getCode() == 1) {
                    // The fields and icon are updated inside runOnUiThread, so submit reads them
                    // only after the upload has finished.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            audioTime= (int) sec+""; // whole seconds, as the detail screen reads it
                            audiourl=entity.getData().get(0);
                            image_video_audio.setImageDrawable(getResources().getDrawable(R.mipmap.bill_audio_chose));
                            LoadingDialogManager.getInstance().dismiss();
                        }
                    });
                }else {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.failed_to_send_pictures));
                }
            }
        }).start();
    }

    protected void dialog(final int ids) {
        // The last index is the add icon, which cannot be deleted.
        if (ids == photodatas.size() - 1) { // 或者超出了界限
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.buildAlertView();
            builder.setMessage(getResources().getString(R.string.are_you_sure_delete));
            builder.setPositiveButton(getString(R.string.sure),new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The same position is removed from the thumbnails and the files. An
                        // exception from either removal is caught and printed, and the grid is
                        // refreshed either way.
                        photodatas.remove(ids);
                        files.remove(ids);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel),new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            builder.show();
        }
    }

    @Override
    public void onCitySelect(String province,String city,String area) {
        // The picked region is stored; a null area shows only province and city. Changed records
        // that a region was chosen.
        this.province =province;
        this.cityStr =city;
        this.area =area;
        if (area ==null){
            tv_city.setText(province+" "+city);
        }else {
            tv_city.setText(province+" "+city+" "+area);
        }
        Changed=true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called on every change, including when the field is cleared, so the presenter can
        // receive an empty range string.
        mPresenter.getNearNum(ChatUtils.getCurrentUserId(),s.toString());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the cloud-push button updates str here; on submit, str is set again from whichever
        // button is checked.
        if (checkedId ==radioBtnCloudPush.getId()) {
            str = radioBtnCloudPush.getText().toString();
        }
    }
    String area;
    /**
     * Changed is set by a city pick and cleared by the location dialog's cancel. isLat is set when
     * a location result arrives.
     */
    private boolean Changed=false;
    private boolean isLat=false;
    String cityStr;
    String province;

    @OnClick({R.id.pre_v_back,R.id.ok ,R.id.rel_type, R.id.rel_aims,R.id.rel_startTime,R.id.rel_endTime})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ok:
                //发布
                if (radioBtnCloudPush.isChecked()) {
                    str = "S";
                }else if(radioBtnHardware.isChecked()){
                    str = "E";
                }
                // Checks run in a fixed order: title, content for the type, range, type, count,
                // start time, end time. The first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(editTitle.getText().toString())){
                    ToastUtils("标题不能为空");
                    return;
                }
                if(contentType.equals("text")){
                    if (TextUtils.isEmpty(editContent.getText().toString())){
                        ToastUtils("推广内容不能为空");
                        return;
                    }
                }else if(contentType.equals("iv")){
                    // For "iv", exactly one of image and audio must be uploaded. Neither set and
                    // both set both give the same either-or toast; only one set passes.
                    if(TextUtils.isEmpty(imgpathUrl)){
                        if(TextUtils.isEmpty(audiourl)){
                            ToastUtils("音频内容与图片内容二选一");
                            return;
                        }
                    }else if(!TextUtils.isEmpty(audiourl)){
                        ToastUtils("音频内容与图片内容二选一");
                        return;
                    }
                }else if(contentType.equals("video") && TextUtils.isEmpty(mvediourl)){
                    ToastUtils("视频内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edKm.getText().toString())){
                    ToastUtils("推广范围不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvType.getText().toString())){
                    ToastUtils("推广类型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edSum.getText().toString())){
                    ToastUtils("推广人数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvStartTime.getText().toString())){
                    ToastUtils("开始推广时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvEndTime.getText().toString())){
                    ToastUtils("结束推广时间不能为空");
                    return;
                }
                // Every URL field is packed whether or not it is filled, so unused ones go out as
                // empty strings, and the adver id is left empty.
                IssBillEntivity issBillEntivity=new IssBillEntivity();
                issBillEntivity.setAudioTime(audioTime);
                issBillEntivity.setAudiourl(audiourl);
                issBillEntivity.setMsgString(editContent.getText().toString());
                issBillEntivity.setMvedioimgurl(mvedioimgurl);
                issBillEntivity.setMvediourl(mvediourl);
                issBillEntivity.setTitle(editTitle.getText().toString());
                issBillEntivity.setUrl(imgpathUrl);
                issBillEntivity.setAdverId("");
                // Longitude is passed before latitude. BaseApp.lnt and lat must be numeric strings
                // and edSum an integer, or parsing throws here. The result returns through
                // onSuccess or onError.
                mPresenter.getAdver(ChatUtils.getCurrentUserId(),adverType,contentType,new Gson().toJson(issBillEntivity), Double.parseDouble(BaseApp.lnt), Double.parseDouble(BaseApp.lat),tvStartTime.getText().toString(),tvEndTime.getText().toString(),edKm.getText().toString(),Integer.parseInt(edSum.getText().toString()),str);
                break;
            case R.id.rel_type://推广类型
                // The option labels and the index-to-code switch below share one order, so
                // inserting a label means shifting every code after it.
                DialogUtils.showIndexedRadioDialog(this, "", new String[]{getResources().getString(R.string.conmodity), getResources().getString(R.string.service), getResources().getString(R.string.entertainment), getResources().getString(R.string.realty), getResources().getString(R.string.food_supermarket),
                        getResources().getString(R.string.settlement_trading), getResources().getString(R.string.property_services), getResources().getString(R.string.other)}, new DialogUtils.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String text, int p) {
                        tvType.setText(text);
                        switch (p) {
                            case 0:
                                adverType="CS";
                                break;
                            case 1:
                                adverType="SP";
                                break;
                            case 2:
                                adverType="ET";
                                break;
                            case 3:
                                adverType="RE";
                                break;
                            case 4:
                                adverType="FS";
                                break;
                            case 5:
                                adverType="STS";
                                break;
                            case 6:
                                adverType="PS";
                                break;
                            case 7:
                                adverType="other";
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.rel_aims://推广地点
                AlertDialogBuilder builder=new AlertDialogBuilder(this);
                builder.buildAlertView();
                builder.setMessage(getString(R.string.inquiries_ok));
                // Cancelling the location prompt clears Changed.
                builder.setNegativeButton(getString(R.string.cancel),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Changed=false;
                    }
                });
                builder.setPositiveButton(getString(R.string.sure),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                builder.show();
                break;
            case R.id.rel_start_time:
                pickerView.show(tvStartTime);//弹出时间选择器，传递参数过去，回调的时候则可以绑定此参数，实现不同的点击触发不同的时间选择器
                break;
            case R.id.rel_end_time:
                pickerView.show(tvEndTime);//弹出时间选择器，传递参数过去，回调的时候则可以绑定此参数，实现不同的点击触发不同的时间选择器

                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.tv_cancel://取消支付密码
                // Closes the pay dialog; the order from onSuccess stays in orderId.
                payDialog.dismiss();
                break;
            case R.id.tv_confirm://确定支付密码
                // payPSD exists only after showPayDialog, which is the only place tv_confirm gets
                // this listener. An empty or all-space entry only shows a prompt.
                String psdStr = payPSD.getText().toString().trim();
                if (null != psdStr && !"".equals(psdStr)) {
                    validatePayPwd(psdStr);
                } else {
                    ToastUtils(getResources().getString(R.string.please_enter_your_transaction_password));
                }
                break;
        }

    }
    /**
     * Set in initView; onGetBalanceSuccess reads its pay info.
     */
    private UserEntivity user;
    @Override
    public void onError(ApiException e) {
        // Any presenter failure is shown as the exception's display message.
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(IssueBillingEntivity data) {
        // The total price and order id are stored before the balance request, because the balance
        // callback compares against money and validatePayPwd sends orderId.
        this.money=data.getInfo().getToalPrice();
        this.orderId =data.getInfo().getAdverId();
        mPresenter.getBalance(ChatUtils.getCurrentUserId());
    }

    @Override
    public void onValidatePayPwdError(ApiException e) {
        // A wrong password closes the dialog; to pay, the user has to go through the flow again.
        ToastUtils(getResources().getString(R.string.transaction_password_error));
        payDialog.dismiss();
    }
    private String orderId;

    @Override
    public void onValidatePayPwdSuccess(ValidateEntivity data) {
        // Successful payment ends the screen.
        ToastUtils("付款成功");
        payDialog.dismiss();
        finishActivity();
    }
    @Override
    public void onGetNearNumError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetNearNumSuccess(ValidateEntivity data) {
        // The online count only becomes a hint; edSum keeps whatever the user typed.
        edSum.setHint("当前在线人数:"+data.getInfo());
    }

    @Override
    public void onGetBalanceError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetBalanceSuccess(String money) {
        // Balance and price are compared as floats. A price of "12.5" against a balance of "10"
        // opens recharge, while an equal balance goes on to payment.
        Float mm =Float.valueOf(money);
        if(Float.valueOf(this.money)>mm){
            ToastUtils(getString(R.string.balance_not_enough));
            startActivity(new Intent(IssueBillingActivity.this, SelectRechargeTypeActivity.class));
        }else {
            // A null or empty pay info means no password is set yet, so the user is offered the
            // settings screen instead of the password prompt.
            if(user.getPayInfo()==null||user.getPayInfo().equals("")){
                showSetPSWdialog();
            }else {
                showPayDialog();
            }
        }
    }

    private AlertDialog payDialog;
    private PasswordEditText payPSD;
    private String money;

    /**
     * 输入支付密码dialog
     */
    private void showPayDialog() {
        // Each call builds a new dialog and replaces payPSD. Its cancel and confirm buttons route
        // to onClick, and the keyboard is raised for the password field.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_psd, null);
        payDialog = new AlertDialog.Builder(this).setView(layout).create();
        payDialog.show();
        TextView tvCancel, tvConfirm;
        tvCancel = layout.findViewById(R.id.tv_cancel);
        tvConfirm = layout.findViewById(R.id.tv_confirm);
        payPSD = layout.findViewById(R.id.dpe_psd);
        payPSD.setSpacingWidth(0);
        popupKeyboard(payPSD);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }
    private void showSetPSWdialog() {

        // Neither button resumes payment: "not now" only closes, and "go set" opens
        // SettingPayActivity with the set-up label as its type.
        AlertDialogBuilder builder=new AlertDialogBuilder(this);
        builder.buildAlertView();
        builder.setTitle(getResources().getString(R.string.bill_alertdialog));
        builder.setMessage(getResources().getString(R.string.To_Set_Pay_Password));
        builder.setNegativeButton(getResources().getString(R.string.not_now),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.go_set),new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IssueBillingActivity.this, SettingPayActivity.class);
                intent.putExtra("type", getResources().getString(R.string.set_up));
                startActivity(intent);
            }
        });
        builder.show();
    }
    /**
     * 验证支付密码
     */
    private void validatePayPwd(String psdStr) {
        // Only the MD5 of the entered password is sent, with the order id stored by onSuccess.
        String psdMd5 = Md5Utils.md5(psdStr);
        mPresenter.getPay(ChatUtils.getCurrentUserId(), orderId, psdMd5);
    }
    @Override
    public void showLoading() {
        // The presenter calls these around its requests; both use the same shared
        // LoadingDialogManager as the uploads.
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
