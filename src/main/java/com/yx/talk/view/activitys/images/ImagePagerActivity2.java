/*
 * Shows a full-screen, swipeable gallery of images in a ViewPager, opened from a single or group
 * chat, from a feed post, or from a plain list of urls. The static starters put the source into
 * intent extras, and initView reads them through getIntentData. It then either loads image
 * messages on a worker thread and hands the list back to the UI thread, or fills the title bar,
 * counts and like button from the feed item; in both cases setData builds the adapter, the page
 * counter and a DragCloseHelper that sees touches first. A long press opens an option dialog while
 * a worker thread scans the same image for a QR code, and the like button goes through the
 * presenter, whose callbacks update the count.
 */
package com.yx.talk.view.activitys.images;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.FeedPraisesEntity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.blankj.utilcode.util.StringUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.CirclePraiseView;
import com.yx.talk.presenter.ImagePagerPresenter;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;
import com.yx.talk.view.adapters.ImageAdapter;
import com.yx.talk.view.adapters.ImageAdapter2;
import com.yx.talk.widgets.widget.DragCloseHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片查看
 */
public class ImagePagerActivity2 extends BaseMvpActivity<ImagePagerPresenter> implements CirclePraiseView {
    /**
     * Extra keys used by the feed and url-list starters and read back in getIntentData; the chat
     * starters use their own literal keys instead.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";
    public static final String INTENT_BEAN = "circlebean";

    @BindView(R.id.ac_pre_v_back)
    View preVBack;
    @BindView(R.id.ac_pre_v_back_title_nums)
    TextView titleNums;

    @BindView(R.id.ac_image_pager_v_title)
    RelativeLayout activityTitle;
    @BindView(R.id.ac_title_year)
    TextView tvYear;
    @BindView(R.id.ac_title_time)
    TextView tvTime;
    @BindView(R.id.ac_title_text)
    TextView tvtext;
    @BindView(R.id.ac_image_pager_v_bt_parise)
    Button btParise;
    @BindView(R.id.ac_image_pager_tv_parisenum)
    TextView tvParise;
    @BindView(R.id.ac_image_pager_tv_talknum)
    TextView tvComment;
    @BindView(R.id.ac_image_pager_v_back)
    RelativeLayout dtail;
    //引导页
    @BindView(R.id.ac_viewpager_layout_guide)
    LinearLayout guideGroup;
    @BindView(R.id.ac_viewpager)
    ViewPager pager;
    @BindView(R.id.iv_preview_cl)
    LinearLayout ivPreviewCl;

    private ImageAdapter2 mAdapter;
    private MyCircleItem.ListBean circleItem;
    private ArrayList<String> imgUrls;
    private List<View> list;
    private List<View> guideViewList = new ArrayList<>();
    private DragCloseHelper dragCloseHelper;
    /**
     * Size handed to the adapter: taken from the intent, or for a feed item the screen width by
     * the screen height less 95dp.
     */
    public ImageSize mImageSize;
    /**
     * Page currently shown, kept by setData and onPageSelected; the save option reads it.
     */
    private int selectePos = 0;
    private Dialog dialog;
    private String myId;
    /**
     * Like count for the feed item; -1 until initView copies the praise list size, then moved by
     * one on each successful like or unlike.
     */
    private int parise = -1;

    //是否从IM处进入图片浏览
    private int isFromIM = 0;
    /**
     * Chat peer or group id and the id of the tapped image message, used only when isFromIM is
     * above 0.
     */
    private String fromId;
    private String msgId;

    //跳转至大图查看页面，从单聊
    public static void startImageFromIM(Context context, String msgId/*图片Id*/, String fromId) {
        // Only the message id is passed; the image list is rebuilt from stored messages in
        // initIMData.
        Intent intent = new Intent(context, ImagePagerActivity2.class);
        intent.putExtra("fromIM", 1);
        intent.putExtra("fromId", fromId);
        intent.putExtra("IM_MSG_ID", msgId);
        context.startActivity(intent);
    }

    //跳转至大图查看页面，从群聊
    public static void startImageFromGroup(Context context, String msgId/*图片Id*/, String fromId) {
        Intent intent = new Intent(context, ImagePagerActivity2.class);
        intent.putExtra("fromIM", 2);
        intent.putExtra("fromId", fromId);
        intent.putExtra("IM_MSG_ID", msgId);
        context.startActivity(intent);
    }

    /**
     * Copies the list into an ArrayList because putStringArrayListExtra needs one; position is the
     * page to open first.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity2.class);
        ArrayList list = new ArrayList(imgUrls);
        intent.putStringArrayListExtra(INTENT_IMGURLS, list);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    /**
     * Same as above plus the feed item, which makes initView rebuild the urls and title bar from
     * it.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize, MyCircleItem.ListBean bean) {
        Intent intent = new Intent(context, ImagePagerActivity2.class);
        ArrayList list = new ArrayList(imgUrls);
        intent.putStringArrayListExtra(INTENT_IMGURLS, list);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.putExtra(INTENT_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_image_pager2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Attaching here lets the presenter call back into the CirclePraiseView methods below,
        // which onClick relies on.
        mPresenter = new ImagePagerPresenter();
        mPresenter.attachView(this);

        getIntentData();
        // Chat path: the message lookup runs off the UI thread and initIMData posts setData back
        // to it, so for this path setData is reached only there.
        if (isFromIM > 0) {
            //从IM进入的大图查看
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initIMData();
                }
            }).start();
        } else {
            //从朋友圈进入的大图查看
            if (circleItem != null) {
                String friendid = circleItem.getUserId();

                // The author id must parse as a long; a non-numeric id throws
                // NumberFormatException here.
                boolean isMyFriend = ChatUtils.findFriendById(Long.parseLong(friendid)) != null;

                if (friendid.equals(myId) | isMyFriend) {
                    dtail.setVisibility(View.GONE);
                } else {
                    dtail.setVisibility(View.GONE);
                }
                activityTitle.setVisibility(View.VISIBLE);
                String listDateTime = circleItem.getCreateTime();
                String geturl = circleItem.getFeedImgs();
                String feedText = circleItem.getFeedText();
                List<FeedPraisesEntity> imFeedPraises = circleItem.getImFeedPraises();
                List imFeedComments = circleItem.getImFeedComments();
                //存储图片url
                imgUrls = new ArrayList<>();
                if (!StringUtils.isEmpty(geturl)) {
                    if (geturl.contains(",")) {
                        String[] split = geturl.split(",");
                        for (int i = 0; i < split.length; i++) {
                            imgUrls.add(split[i]);
                        }
                    } else {
                        imgUrls.add(geturl);
                    }
                }
                mImageSize = new ImageSize(DensityUtils2.getScreenWidth(this), DensityUtils2.getScreenHeight(this) - DensityUtils2.dpToPxSystem(95.0F));
                // Seeds the counter that onPariseSuccer and onDelpariseSuccess adjust.
                parise = imFeedPraises.size();
                tvParise.setText(imFeedPraises.size() + "");
                tvComment.setText(imFeedComments.size() + "");

                //格式化时间数据显示文本
                String dateTime = DateUtils.formatFullDateTime(Long.parseLong(listDateTime));
                // Expects a space in the formatted text: the part before it goes to tvYear and the
                // part after to tvTime; with no space split[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] split = dateTime.split(" ");
                tvYear.setText(split[0]);
                tvTime.setText(split[1]);

                if (!StringUtils.isEmpty(feedText)) {
                    tvtext.setVisibility(View.VISIBLE);
                    tvtext.setText(feedText);
                }

                //查询是否被当前用户赞过了；
                boolean ischeck = false;
                if (imFeedPraises.size() > 0) {
                    for (int i = 0; i < imFeedPraises.size(); i++) {
                        if (imFeedPraises.get(i).getUserId().equals(myId)) {
                            ischeck = true;
                            break;
                        }
                    }
                }
                if (ischeck) {
                    btParise.setText(getResources().getString(R.string.cancel));
                } else {
                    btParise.setText(getResources().getString(R.string.circle_parise));
                }
            }
            // Runs for the feed item and for a plain url list; when circleItem is null the urls,
            // start position and size come straight from the intent.
            setData();
        }
    }

    private void getIntentData() {
        // A missing fromIM extra reads as 0, selecting the feed or url-list path.
        isFromIM = getIntent().getIntExtra("fromIM", 0);
        if (isFromIM > 0) {
            fromId = getIntent().getStringExtra("fromId");
            msgId = getIntent().getStringExtra("IM_MSG_ID");
        } else {
            startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
            imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
            mImageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
            circleItem = (MyCircleItem.ListBean) getIntent().getSerializableExtra(INTENT_BEAN);
        }

        // Needed on every path: initIMData, the praise check and the like calls all use it.
        myId = ChatUtils.getCurrentUserId();
    }

    /**
     * Runs on a worker thread and touches no views; only the final setData is posted to the UI
     * thread.
     */
    private void initIMData() {

        imgUrls = new ArrayList<>();
        List<ImMessage> msgs = null;
        // Messages of type 3 are read from the single-chat handler or the group manager, and the
        // order they come back in sets the page order.
        if(isFromIM ==1){
            msgs = ImMessageHandler.getInstance().loadMessagesByType(3, myId, fromId);
        }else if(isFromIM ==2) {
            msgs = GroupMessageManager.getInstance().getMessagesByType(3, myId, fromId);
        }
        // With no messages imgUrls stays empty, so the pager has no pages and the counter reads
        // "1/0".
        if(msgs==null||msgs.size()<=0){
        }else{
            for (int i = 0; i < msgs.size(); i++) {
                ImMessage imMessage = msgs.get(i);
                // The tapped message's index becomes the start page; if several match the last
                // wins, and if none match startPos keeps its earlier value, 0 on a fresh activity.
                if(TextUtils.equals(imMessage.getMsgId(),msgId)){
                    startPos = i;
                }
                String url;
                // Source chosen per message: an existing local file first, then the remote file
                // url, then the message text as a last resort.
                if (!TextUtils.isEmpty(imMessage.getContent().getFilePath()) && new File(imMessage.getContent().getFilePath()).exists()) {
                    url = imMessage.getContent().getFilePath();
                } else if (!TextUtils.isEmpty(imMessage.getContent().getFileUrl())) {
                    url = imMessage.getContent().getFileUrl();
                } else {
                    url = imMessage.getContent().getMsgString();
                }
                imgUrls.add(url);
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        });
    }

    /**
     * Must run on the UI thread and after imgUrls is set, since the adapter, counter and click
     * listener all read it.
     */
    private void setData() {
        mAdapter = new ImageAdapter2(this);
        mAdapter.setDatas(imgUrls);
        mAdapter.setImageSize(mImageSize);
        mAdapter.setOnLongClickListener(new ImageAdapter.LongClickListener() {
            @Override
            public void onLongClick() {
                finish();
            }
        });
        pager.setAdapter(mAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                // True while the pager is dragging or settling, false once it is idle.
                scrolling = position != ViewPager.SCROLL_STATE_IDLE;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {

                // The counter is one-based: page 0 of 5 shows "1/5".
                String text = (pos + 1) + "/" + imgUrls.size();
                titleNums.setText(text);
                selectePos = pos;
            }
        });

        // With startPos 2 and seven urls the pager opens on the third image and the counter shows
        // "3/7".
        pager.setCurrentItem(startPos);
        String text = (startPos + 1) + "/" + imgUrls.size();
        titleNums.setText(text);
        selectePos = startPos;
        dragCloseHelper = new DragCloseHelper(ImagePagerActivity2.this);
        dragCloseHelper.setDragEnabled(true);
        dragCloseHelper.setDragThreshold(10);
        dragCloseHelper.setTargets(ivPreviewCl, pager);
        dragCloseHelper.setDragCallback(new DragCloseHelper.DragCallback() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDrag(float progress) {
            }

            @Override
            public void onDragEnd() {

            }

            @Override
            public boolean intercept() {
                return false;
            }

            @Override
            public void onClose(boolean anim) {
                // Only an animated close goes back through onBackPressed; a close without
                // animation leaves the activity open.
                if (anim) {
                    onBackPressed();
                }
            }
        });
        dragCloseHelper.setClickListener(new DragCloseHelper.ClickListener() {
            @Override
            public void onClick(View v, boolean isLongClick, boolean isConsumedByCallback) {
                // The cast assumes the clicked view is the pager given to setTargets; any other
                // view would throw ClassCastException.
                ViewPager vp = (ViewPager) v;
                int position = vp.getCurrentItem();
                String logText = (isLongClick ? "被长按" : "被点击") + (position < imgUrls.size() ? imgUrls.get(position) : "");
                // A click the callback already consumed does nothing; otherwise a short tap closes
                // the viewer and a long press opens the options dialog, but only when position is
                // inside the list.
                if (!isConsumedByCallback) {
                    if (!isLongClick) {
                        finish();
                    } else if (position < imgUrls.size()) {
                        showLongClickDlg(position);
                    }
                }
            }
        });

    }

    /**
     * Builds the three-option dialog for the image at position and starts QR decoding of the same
     * image in parallel, so decoding may finish before or after the dialog appears.
     */
    private void showLongClickDlg(int position) {
        final String imgUrl = imgUrls.get(position);
        // Cleared first so a result decoded for an earlier image is not reused for this one.
        qrCodeStr = null;

        //开个子线程二维码识别
        new Thread(new Runnable() {
            @Override
            public void run() {
                QRCodeCheck(imgUrl);
            }
        }).start();

        dialog = DialogUtils.showRadioDialog(this, "", new String[]{"发送给朋友", "保存图片", "识别图中二维码"}, new DialogUtils.ConfirmListener() {
            @Override
            public void confirm(String result) {

                if (result.equals("发送给朋友")) {
                    UserEntivity currentUser = ChatUtils.getCurrentUser();
                    MessageContent msgContentEntity = new MessageContent();
                    msgContentEntity.setImageIconUrl(currentUser.getHeadUrl());
                    msgContentEntity.setFilePath(imgUrl);
                    msgContentEntity.setFileUrl(imgUrl);
                    // The image path is stored as both file path and url, and a fresh random UUID
                    // string and the server time are passed to buildMessage with the other fixed
                    // arguments.
                    ImMessage msgEntity = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(),
                            Long.parseLong(myId), 1, 0L, "", "", msgContentEntity,
                            3, ChatTimeUtils.getServerTime());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg", msgEntity);
                    bundle.putInt("tag", 11);
                    // The message travels in the bundle under "msg" with tag 11 to the friend
                    // picker, and this viewer closes.
                    startActivity(SelecteLocalFriendActivity.class, bundle);
                    finish();
                } else if (result.equals("保存图片")) {
                    // Uses selectePos, the current page kept by the pager listener, rather than
                    // the position argument.
                    final String txzimageCacahFilePath = ImageLoader.resolveImageUrl(imgUrls.get(selectePos));
                    ImageLoader.saveImage(ImagePagerActivity2.this, txzimageCacahFilePath);
                } else if (result.equals("识别图中二维码")) {//EventBus
                    // Posts whatever qrCodeStr holds at tap time; if decoding has not succeeded
                    // yet, the concatenation yields the text "null".
                    EventBus.getDefault().post("bigImgLongClickCheckQRCode:" + qrCodeStr);
                } else {
                    // Any other result closes the viewer.
                    finish();
                }
            }
        });

        // The dialog is built either way but shown only while the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private String qrCodeStr;

    /**
     * Called on the worker thread from showLongClickDlg; any exception from the path lookup or the
     * decode is caught and printed, leaving qrCodeStr null.
     */
    private void QRCodeCheck(String imgUrl) {

        try {
            String absolutePath = ImageLoader.getLocalImagePath(ImagePagerActivity2.this, ImageLoader.resolveImageUrl(imgUrl));

            CodeUtils.analyzeBitmap(absolutePath, new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    // Stored before the UI update so the third dialog option can post it.
                    qrCodeStr = result;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // The dialog may be closed by the time decoding ends, so it is
                                // checked first; then every GONE row in its option list is made
                                // visible.
                                if (dialog != null && dialog.isShowing()) {
                                    LinearLayout layout = (LinearLayout) dialog.getWindow().findViewById(R.id.dialog_radio_content);

                                    for (int i = 0; i < layout.getChildCount(); i++) {
                                        View child = layout.getChildAt(i);
                                        if (child.getVisibility() == View.GONE) {
                                            child.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                @Override
                public void onAnalyzeFailed() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wired up by the ViewBinding class through debouncing listeners; the comment-count view id
     * has no case here and does nothing.
     */
    @OnClick({R.id.ac_pre_v_back, R.id.ac_image_pager_v_bt_parise, R.id.ac_image_pager_v_tv_talk})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_pre_v_back:
                finish();
                break;
            case R.id.ac_image_pager_v_bt_parise:
                // Without a feed item, as on the chat and url-list paths, the like button does
                // nothing.
                if (circleItem != null) {
                    String feedid = circleItem.getFeedId();
                    String pariseStr = btParise.getText().toString();
                    // The current label decides the action: the like string adds a praise, any
                    // other label removes it.
                    if (getResources().getString(R.string.circle_parise).equals(pariseStr)) {
                        //点赞
                        String touserId;
                        // Target id: the current user's own YxId for their own post, the friend's
                        // YxId if the author is in the friend table, otherwise an empty string.
                        if (TextUtils.equals(circleItem.getUserId(), ChatUtils.getCurrentUserId())) {
                            touserId = ChatUtils.getCurrentUser().getYxId();
                        } else {
                            ImFriendEntivity friendEntity = ImFriendDao.getInstance().getFriendItem(circleItem.getUserId());
                            if (friendEntity != null) {
                                touserId = friendEntity.getYxId();
                            } else {
                                touserId = "";
                            }
                        }
                        mPresenter.loadPraise(myId, feedid, ChatUtils.getCurrentUser().getYxId(), touserId);
                    } else {
                        //取消
                        mPresenter.deletePraise(feedid, myId);
                    }
                }

                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException error) {
        ToastUtils(error.getDisplayMessage());
    }

    @Override
    public void onAddColactionSuccess(ValidateEntivity data) {
        ToastUtils(data.getInfo());
    }

    @Override
    public void onPariseSuccer(ValidateEntivity data) {
        // A null result leaves the label and the count unchanged.
        if (data != null) {
            ToastUtils(data.getInfo());
            btParise.setText(getResources().getString(R.string.cancel));
            // Example: starting from 3 likes, a like shows 4 and a later unlike shows 3 again.
            parise++;
            tvParise.setText(parise + "");
            // The same event string is posted after a like and after an unlike.
            EventBus.getDefault().post("点赞");
        }
    }

    @Override
    public void onDelpariseSuccess(ValidateEntivity data) {
        ToastUtils(data.getInfo());
        btParise.setText(getResources().getString(R.string.circle_parise));
        parise--;
        tvParise.setText(parise + "");
        EventBus.getDefault().post("点赞");
    }

    @Override
    public void onPariseError(ApiException error) {
        ToastUtils(getResources().getString(R.string.fail));
    }

    @Override
    public void onDelpariseError(ApiException error) {
        ToastUtils(getResources().getString(R.string.cancel_error));
    }

    private boolean scrolling;

    @Override
    protected void onDestroy() {
        // Cleared before the superclass teardown runs.
        guideViewList.clear();
        super.onDestroy();
    }

    /**
     * Serializable so it can travel as an intent extra and be read back with getSerializableExtra.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Index of the first page: from the intent, or on the chat path the index of the tapped
     * message.
     */
    private int startPos;


    /**
     * Every touch is offered to the drag helper first; when it reports the event handled, the
     * pager and other views never receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the helper only exists once setData() has run
        if (dragCloseHelper != null && dragCloseHelper.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
