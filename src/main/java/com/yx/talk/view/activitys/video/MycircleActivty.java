/*
 * Shows the current user's own posts in a paged pull-to-refresh list, under a header whose
 * background picture the user can change. initView attaches the presenter, wires the adapter and
 * the refresh callbacks, starts a refresh and then runs the identity check. Every list request
 * goes through inidata to MyCirclePresenter.getMyCircle. The replies arrive in onMycircleSuccess
 * or onMycircleError, which both read the shared pageNo to decide whether to replace or append and
 * whether to undo a failed step. A new background moves from the image picker (CHOSE_IMG) to the
 * crop screen (3333) and then to an upload on a worker thread, while String events on EventBus
 * trigger reloads, removals and background saves.
 */
package com.yx.talk.view.activitys.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.NoAutoDismissDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.CircleView2;
import com.yx.talk.presenter.MyCirclePresenter;
import com.base.baselib.entry.ImageEntity;
import com.yx.talk.view.activitys.images.ImageCropViewActivity;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.adapters.MycircleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 我的朋友圈
 *
 */
@EventBusRegistered
public class MycircleActivty extends BaseMvpActivity<MyCirclePresenter> implements CircleView2 {

    /**
     * Request code given to ImageSelector; onActivityResult matches it to receive the picked
     * picture.
     */
    public static final int CHOSE_IMG = 101;
    private MycircleAdapter adapter;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Page number sent to the presenter as a string. It starts at 1, onRefresh and a new post reset
     * it to 1 and onLoadMore adds one. onMycircleSuccess replaces the list only when it is 1 and
     * appends otherwise.
     */
    private int pageNo = 1;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.nocircle)
    LinearLayout nocircle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycircle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before the refresh listener is set and the refresh
        // is started, because both call mPresenter through inidata.
        mPresenter = new MyCirclePresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("我的动态");
        time.setVisibility(View.GONE);
        adapter = new MycircleAdapter(this);
        adapter.setShowHead(true);
        recyclerView.setAdapter(adapter);
        ok.setText(getResources().getString(R.string.circle_message));
        ok.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // onLoadMore raises pageNo before it sends the request, and onMycircleError lowers it
        // again on failure. For example, on page 2 a load-more asks for "3"; if that fails, pageNo
        // goes back to 2, so the next load-more asks for "3" again.
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {//加载啊
                pageNo = pageNo + 1;
                inidata("" + pageNo, ChatUtils.getCurrentUserId());
            }

            @Override
            public void onRefresh() { //刷新
                pageNo = 1;
                inidata("" + pageNo, ChatUtils.getCurrentUserId());
            }
        });
        refresh.autoRefresh();
        // The adapter reports which header area was tapped. Position 1 offers a new cover taken as
        // a single image from the gallery or the camera. Position 2 offers three kinds of new
        // post. Any other position does nothing.
        adapter.setOnbackgroudClickListenler(new MycircleAdapter.OnBackgroundClickListener() {

            @Override
            public void onBackgroundClick(View view, int pos) {
                if (pos == 1) {
                    DialogUtils.showRadioDialog(MycircleActivty.this, "", new String[]{
                            getResources().getString(R.string.update_album_fm)},
                            new DialogUtils.ConfirmListener() {

                                @Override
                                public void confirm(String singleChose) {
                                    ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
                                    imageSelectorBuilder.useCamera(true);
                                    imageSelectorBuilder.setSingle(true);
                                    imageSelectorBuilder.canPreview(true);
                                    imageSelectorBuilder.start(MycircleActivty.this, CHOSE_IMG);
                                }
                            }).show();
                } else if (pos == 2) {
                    DialogUtils.showRadioDialog(MycircleActivty.this, "", new String[]{
                            getResources().getString(R.string.file_video_release),
                            getResources().getString(R.string.file_release),
                            getResources().getString(R.string.file_voice_release)},
                            new DialogUtils.ConfirmListener() {

                                @Override
                                public void confirm(String singleChose) {
                                    // The choice is found by comparing the returned label with the
                                    // same string resources that built the dialog, so the labels
                                    // and the checks must stay in step. Video opens
                                    // SendCircleActivity with 1, voice with 2, and plain file
                                    // release starts it with no mode.
                                    if (getResources().getString(R.string.file_video_release).equals(singleChose)) {
                                        SendCircleActivity.start(MycircleActivty.this, 1);
                                    } else if (getResources().getString(R.string.file_release).equals(singleChose)) {
                                        startActivity(new Intent(MycircleActivty.this, SendCircleActivity.class));
                                    } else if (getResources().getString(R.string.file_voice_release).equals(singleChose)) {
                                        SendCircleActivity.start(MycircleActivty.this, 2);
                                    }
                                }
                            }).show();
                }
            }
        });
        checkAuthForce();
    }

    /**
     * EventBus delivers every posted String to both String subscribers here, so each one filters.
     * This one reloads from page 1 only on the exact publish-success text, so a new post shows at
     * the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getsendmsg(String msg) {
        if (msg.equals("发布成功")) {
            pageNo = 1;
            inidata("" + pageNo, ChatUtils.getCurrentUserId());
        }
    }

    /**
     * A String that contains "http" is taken as a new background URL and sent to setCircleBack
     * with the current user id. Any other String, including the publish-success text, is taken as
     * a feed id and compared with each entry's getFeedId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeletiss(String urlOrFeedId) {
        if (urlOrFeedId.contains("http")) {
            mPresenter.setCircleBack(urlOrFeedId, ChatUtils.getCurrentUserId());
        } else {
            // This is the adapter's own list, so removing an entry here changes what the adapter
            // shows once it is notified.
            List<MyCircleItem.ListBean> list = adapter.getDatas();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFeedId().equals(urlOrFeedId)) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The page number goes to the presenter as a string; for example, page 3 is sent as "3".
     */
    private void inidata(String start, String userId) {
        mPresenter.getMyCircle(start, userId);
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        // The ok view is bound to this handler too, but only the back view has a case, so a click
        // on ok does nothing.
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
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

    /**
     * Holds the picked file path across the crop round trip so that case 3333 can show and upload
     * it. It stays null until a picture has been picked.
     */
    private String chosepath;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOSE_IMG:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its paths under "select_result". Only the first path is
                    // used, because the picker is set to single selection. An empty list does
                    // nothing.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (paths.size() > 0) {
                        chosepath = paths.get(0);
                        String s = "返回的路径s==" + chosepath;
                        File file = new File(chosepath);

                        // Only an existing file goes on to ImageCropViewActivity, which is given
                        // the path, x and y of 100 and a nested requestCode of 333. The crop
                        // result comes back here under 3333.
                        if (file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", chosepath);
                            bundle.putInt("x", 100);
                            bundle.putInt("y", 100);
                            bundle.putInt("requestCode", 333);
                            startActivityForResult(ImageCropViewActivity.class, 3333, bundle);
                        } else {
                            ToastUtils(getResources().getString(R.string.file_no));
                        }
                    }
                }
                break;
            // Returned from the crop screen. Once the crop is confirmed, the list shows the local
            // path at once, before the upload finishes; a cancelled crop changes nothing.
            case 3333:
                if (resultCode == Activity.RESULT_OK && chosepath != null) {
                    adapter.setBackgroudUrl(chosepath);
                    // The upload runs off the main thread. Its JSON reply is parsed and the first
                    // entry of getData() is passed to EventBus.getDefault(). A parse failure or an
                    // empty list is caught and told in a toast; the header keeps the local image
                    // while this screen stays open.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            String s1 = "";
                            // The upload blocks this worker thread until the server's reply string
                            // comes back.
                            s1 = FileTransfer.uploadChatFile(new File(chosepath), "", ChatUtils.getCurrentUserId(), false);
                            String s = "s1==" + s1;
                            try {
                                Gson gson = new Gson();
                                ImageEntity bgImageEntity = gson.fromJson(s1, ImageEntity.class);
                                EventBus.getDefault().post(bgImageEntity.getData().get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils(getResources().getString(R.string.network_erro));
                            }
                        }
                    }).start();
                }
                break;
        }
    }

    /**
     * On page 1 the list is replaced, and on later pages the rows are appended. For example, 10
     * rows on page 1 and then 10 on page 2 give 20 rows. The empty-state view is not changed here.
     */
    @Override
    public void onMycircleSuccess(MyCircleItem datas) {
        if (pageNo == 1) {
            adapter.setDatas(datas.getList());
        } else {
            adapter.getDatas().addAll(datas.getList());
        }
        adapter.notifyDataSetChanged();
        refresh.stopLoading();
    }

    /**
     * For the non-null result: an empty list shows the nocircle view and keeps the current rows,
     * while a non-empty list hides nocircle and replaces the rows. A null result changes nothing
     * and does not stop the refresh indicator.
     */
    public void onFriendcircleSuccess(MyCircleItem datas) {
        if (datas != null) {
            if (datas.getList().size() == 0) {
                nocircle.setVisibility(View.VISIBLE);
            } else {
                nocircle.setVisibility(View.GONE);
                String s = "data==" + datas.toString();
                adapter.setDatas(datas.getList());
                adapter.notifyDataSetChanged();
            }
            refresh.stopLoading();
        }
    }

    @Override
    public void onError(ApiException error) {

    }

    public void onFriendcircleError(ApiException error) {
        refresh.stopLoading();
    }

    /**
     * Sets the header background to the returned string; a null reply leaves the current picture
     * in place.
     */
    @Override
    public void onFriendCirclebackSuccess(String datas) {
        if (datas != null) {
            adapter.setBackgroudUrl(datas);
        }
    }

    /**
     * After the server accepts the new background URL, the URL is stored on the local user record
     * with save(). The background is then requested again for that user's id.
     */
    @Override
    public void onCirclebackSuccess(ValidateEntivity datas, String url) {
        if (datas != null) {
            UserEntivity userEntivity = ChatUtils.getCurrentUser();
            if (userEntivity != null) {
                userEntivity.setFeedBackImage(url);
                userEntivity.save();
            }
            mPresenter.getFriendCircleBack("" + userEntivity.getUserId());
        }
    }

    /**
     * pageNo is lowered only above 1, so a failed refresh stays on page 1. The refresh indicator
     * is stopped on every error.
     */
    @Override
    public void onMycircleError(ApiException error) {
        if (pageNo > 1) {
            pageNo--;
        }
        refresh.stopLoading();
    }

    @Override
    public void onFriendCirclebackError(ApiException error) {
        ToastUtils(error.getDisplayMessage());
    }


    @Override
    public void onCirclebackError(ApiException error) {
        ToastUtils(error.getDisplayMessage());
    }

    /**
     * Only when getmAuth() is 1, a dialog that cannot be cancelled asks for a second real-name
     * check. The positive button opens AutoCheckNewActvity and the negative button closes this
     * screen, so the user must choose one before using the list. Any other value shows no dialog.
     */
    private void checkAuthForce() {
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        if (userEntivity.getmAuth() == 1) {
            NoAutoDismissDialog dialog = new NoAutoDismissDialog(this);
            dialog.init();
            dialog.setCanCancel(false);
            dialog.setTitleText("提示");

            dialog.setMessageText("过滤到风险，需二次实名，请根据提示操作完成即可（注意：1.手机需具有NFC功能，并开启NFC，2.若无NFC，请先找个带NFC功能的手机，完成国家数字身份注册后，然后再在你本机上登录国家数字身份，3.最后回到示例聊天再次点 去实名，即可完成实名绑定。此实名不会泄露你的身份隐私，且无需等待审核）");
            dialog.setPositiveButton("去实名", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MycircleActivty.this, AutoCheckNewActvity.class));
                    overridePendingTransition(2130772042, 2130772041);
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishActivity();
                }
            });
            dialog.showDialog();
        }
    }

}
