/*
 * Shows images in a full-screen pager built on XPopup's image viewer, with a page counter and a
 * "more" button. showImagePreviewDialog is the entry point: it sets the URLs, the start page, and
 * a loader that picks local or network loading for each URL. The more button opens an option
 * dialog for sending, saving or scanning the image. At the same moment a worker thread tries to
 * decode a QR code from that image; on success it stores the text in qrCodeStr and makes hidden
 * rows of the option dialog visible. qrCodeStr and dialog are shared between that thread's
 * callback and the option handler.
 */
package com.yx.talk.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片预览弹窗
 */
public class ImagePreviewPopuDialog extends ImageViewerPopupView {

    private static final String TAG = "ImagePreviewPopuDialog";


    private TextView numTv;
    private ImageView moreIv;
    private FrameLayout frameLayout;

 /**
  * The option dialog from showLongClickDlg; the QR success callback only changes it while it is
  * showing.
  */
 private Dialog dialog;

 /**
  * Cleared before each scan and filled only when a decode succeeds, so the scan option sends
  * whatever it holds at the moment of the tap.
  */
 private String qrCodeStr;

    public ImagePreviewPopuDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs on a worker thread: it maps the URL to a local name and then to an absolute file path
     * before decoding. Any exception is printed, and then no result is stored.
     */
    private void QRCodeCheck(String galleryImageUrl) {

        try {


        String UrlName="";
        String urlMessage = "onAnalyzeSuccess: 识别二维码url: " + galleryImageUrl;
        UrlName = ImageLoader.getLocalPath(galleryImageUrl);
        String absolutePath = ImageLoader.getAbsolutePath(getContext(), UrlName);
        String pathMessage = "onAnalyzeSuccess: 识别二维码absolutePath: " + absolutePath;
        CodeUtils.analyzeBitmap(absolutePath, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                //result 识别的二维码结果

                qrCodeStr =  result;
                String successMessage = "onAnalyzeSuccess: 识别二维码成功:" + result;

               ((Activity)getContext()).runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           if (dialog != null && dialog.isShowing()) {

                               // Makes every GONE child of the option list visible; if the option
                               // dialog was closed before decoding finished, nothing changes.
                               LinearLayout layout = dialog.getWindow().findViewById(R.id.ll_dialog_option);
                               for (int i = 0; i < layout.getChildCount(); i++) {
                                   View childAt = layout.getChildAt(i);
                                   if (childAt.getVisibility() == View.GONE) {
                                       childAt.setVisibility(View.VISIBLE);
                                   }
                               }
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }

                   }
               });




            }

            // On failure qrCodeStr stays null and the option rows keep their visibility.
            @Override
            public void onAnalyzeFailed() {
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        numTv = findViewById(R.id.tv_number);
        // position counts from zero but is shown from one, so page 0 of 3 URLs reads "1/3".
        numTv.setText((position + 1) + "/" + urls.size());
        moreIv = findViewById(R.id.iv_chat_more);
        frameLayout = findViewById(R.id.fly);

        //监听viewpager滚动到第几页
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This parameter hides the position field; the counter follows the page that was
                // just selected.
                numTv.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        moreIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the viewer's position field, and the option dialog acts on the URL at
                // that index.
                showLongClickDlg(position);
            }
        });
    }

    /**
     * 显示图片
     */
    public static BasePopupView showImagePreviewDialog(Context context, int position, List<String> url_arr) {
        ImagePreviewPopuDialog dialog = new ImagePreviewPopuDialog(context);
        dialog.setImageUrls(url_arr);
        // Gives a new ImageView that is in no layout as the source view, together with the page to
        // open on.
        dialog.setSrcView(new ImageView(context), position);
        dialog.setXPopupImageLoader(new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                String url = (String) uri;
                if (!TextUtils.isEmpty(url)) {
                    // Strings that start with "/storage/" load as local files and any other
                    // non-empty string loads from the network; null or empty strings load nothing.
                    if (url.startsWith("/storage/")) {
                        ImageLoader.loadLocalImage(context, url, imageView);
                    } else {
                        ImageLoader.loadNetworkImage(context, url, imageView);
                    }

                }

            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                try {
                    // Blocks until Glide has fetched the file; any failure is printed and null is
                    // returned.
                    return Glide.with(context).asFile().load(uri).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        dialog.isShowIndicator(false);
        dialog.isShowSaveButton(false);

        // asCustom applies the builder's popup settings to this view before it is shown; the
        // returned BasePopupView lets callers dismiss it.
        new XPopup.Builder(context).asCustom(dialog);
        return dialog.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_image_preview_popu;
    }

    /**
     * 图片的长按功能
     */
    private void showLongClickDlg(int position) {

       // The URL is captured now, so the send option and the QR scan both use the image that was
       // current when the button was tapped.
       final String url = (String) urls.get(position);
       // Cleared first so that a code decoded from an earlier image is never reported for this
       // one.
       qrCodeStr = null;



        // Decoding runs off the UI thread; its result can only reveal options once the dialog
        // assigned below exists and is showing.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                QRCodeCheck(url);
            }
        });

        thread.start();




        // The option labels are also the keys compared in confirm, so a label and its matching
        // branch must keep identical text.
        dialog = DialogUtils.showRadioDialog(getContext(), "", new String[]{"发送给朋友", "保存图片", "识别图中二维码"}, new DialogUtils.ConfirmListener() {
            @Override
            public void confirm(String a) {
                if (a.equals("发送给朋友")) {
                    //转发
                    ImFriendEntivity user = ChatUtils.getCurrentUser();
                    MessageContent content = new MessageContent();
                    content.setImageIconUrl(user.getHeadUrl());
                    content.setFilePath(url);
                    content.setFileUrl(url);
                    // Builds a message that carries the image URL as both file path and file URL,
                    // with the current user's id as sender and the server time; it is handed to
                    // the friend picker, and the viewer is then dismissed.
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1,
                            UUID.randomUUID().toString(), Long.parseLong(ChatUtils.getCurrentUserId()), 1,
                            0L, "", "", content, 3, ChatTimeUtils.getServerTime());
                    Intent intent = new Intent(getContext(), SelecteLocalFriendActivity.class);
                    intent.putExtra("msg", imMessage);
                    intent.putExtra("tag", 11);
                    getContext().startActivity(intent);
                    dismiss();
                } else if (a.equals("保存图片")) {
                    //保存图片
                    String local_path = ImageLoader.getLocalPath((String) urls.get(ImagePreviewPopuDialog.this.position));
                    ImageLoader.saveImage(getContext(), local_path);
                }else if (a.equals("识别图中二维码")){
                    // Posts a string event made of a fixed prefix and the decoded text; if
                    // decoding has not succeeded yet, the text after the prefix is "null".
                    EventBus.getDefault().post("bigImgLongClickCheckQRCode:" + qrCodeStr);
                } else {
                    // Any other choice only dismisses the viewer.
                    dismiss();
                }

            }
        });
        // The option dialog opens only while the viewer is still showing.
        if (!isDismiss()) dialog.show();

    }


}
