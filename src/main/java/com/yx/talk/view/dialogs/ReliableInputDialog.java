/*
 * Shows a centred popup where the user types text and builds a list of up to five pictures, then
 * hands both to an OnInputListener on confirm. The picture list always ends with an "添加"
 * placeholder item: tapping it checks storage and camera permissions and then opens the image
 * selector, and the hosting Activity receives the result under the CHOSE_PICS request code. Each
 * returned path is meant to be inserted through setSelectPics, which keeps the placeholder last.
 * Long-pressing a real picture asks for confirmation and then removes it. initView runs from
 * onCreate, so the adapter exists only after the popup has been created.
 */
package com.yx.talk.view.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;
import com.yx.talk.view.adapters.ReliableEditPicAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ReliableInputDialog extends CenterPopupView {


    /**
     * Receives the trimmed text and the picture paths when the confirm button is tapped; a null
     * listener means confirm only dismisses.
     */
    private OnInputListener onInputListener;
    /**
     * Grid adapter whose data holds the picture paths followed by the placeholder, so the real
     * picture count is always its size minus one.
     */
    private ReliableEditPicAdapter adapter;

    /**
     * Guards gotoPhoto against starting the selector twice; the placeholder tap clears it before
     * each permission check.
     */
    boolean isgo=false;

    /**
     * Starts true; when false, item taps and long presses are ignored.
     */
    private boolean isCanEdit=true;

    /**
     * Request code passed to ImageSelector.start, so the host Activity can recognise the
     * selector's result in its activity-result callback.
     */
    private static int CHOSE_PICS=1111;

    public ReliableInputDialog(@NonNull Context context, OnInputListener onInputListener) {
        super(context);
        this.onInputListener = onInputListener;
    }

    /**
     * Below API 23 permissions are granted at install time, so the selector opens directly;
     * otherwise it opens at once if both permissions are held, or after a runtime request in which
     * every permission is granted.
     */
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(getContext(),
                    "android.permission.MANAGE_EXTERNAL_STORAGE",
                    "android.permission.CAMERA")) {
                gotoPhoto();
            } else {//申请权限
                PermissionRequest request = PermissionRequest.with(getContext());
                request.permission("android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA");
                request.request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // A partial grant does nothing, so the selector opens only when all
                        // requested permissions are granted.
                        if (isAll) {
                            gotoPhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtils2.show("获取权限失败");
                    }
                });
            }
        } else {//系统小于6.0直接执行
            gotoPhoto();
        }
    }



    private void gotoPhoto() {
        if (!isgo){
            ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
            builder.useCamera(true);
            builder.setSingle(false);
            // 最多5张，列表末尾的“添加”项不计入
            builder.setMaxSelectCount(5-adapter.getData().size()+1);
            builder.setSelected(null);
            builder.canPreview(true);
            // The context is cast to Activity, so the popup must be built with an Activity context
            // or this cast throws.
            builder.start((Activity) getContext(), CHOSE_PICS);
        }
        // Set even when the selector was not started, so further calls stay blocked until the next
        // placeholder tap resets it.
        isgo=true;

    }

    private void initView() {
        EditText inputText = findViewById(R.id.inputText);
        TextView sureBt = findViewById(R.id.sureBt);
        sureBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing placeholder is dropped before the list goes to the listener. With
                // no pictures the listener receives an empty list.
                dismiss();
                // The popup is already dismissed when the listener runs.
                if (onInputListener!=null){
                    if (adapter.getData().size()>0){
                        // Removing the placeholder changes the adapter's own list, which is the
                        // list passed to the listener.
                        adapter.remove(adapter.getData().size()-1);
                    }
                    onInputListener.onInput(inputText.getText().toString().trim(),adapter.getData());
                }
            }
        });
        RecyclerView recyclerView=findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReliableEditPicAdapter();
        recyclerView.setAdapter(adapter );


        // Seeds the grid with the placeholder so the first cell opens the picker.
        adapter.addData("添加");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (!isCanEdit) return;
                // More than 5 items means 5 pictures plus the placeholder, so the grid is full and
                // no picker opens.
                if(adapter.getData().size()>5){
                    ToastUtils2.show("图片数5张已满");
                }else if(position==adapter.getData().size()-1){//添加
                    isgo=false;
                    getPersimmions();
                }else{
                    ToastUtils2.show(getResources().getString(R.string.activity_show_image_text1));
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isCanEdit) return false;
                    // Returns false whether or not the dialog is shown.
                    dialog(position);
                return false;
            }
        });

    }

    protected void dialog(final int position) {
        // A long press on the trailing placeholder is ignored, so the placeholder can never be
        // deleted.
        if (position==adapter.getData().size()-1){
            return;
        }
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.activity_show_image_text2));
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setPositiveButton(getResources().getString(R.string.Xdialog_info), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    // Removes the item straight from the backing list, which is why a full
                    // notifyDataSetChanged follows instead of an item-level notify.
                    adapter.getData().remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();// 刷新下数据
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.go_back), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Requires onCreate to have run, because adapter is created in initView. The placeholder is
     * removed, the path is appended and a new placeholder is added. Example: [a, 添加] becomes [a,
     * path, 添加].
     */
    public void setSelectPics(final String path){
        adapter.remove(adapter.getData().size()-1);
        adapter.addData(path);
        adapter.addData("添加");

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_dialog_reliable_input;
    }

    public interface OnInputListener{
        /**
         * outUrl carries the trimmed input text, and urls carries the picture paths with the
         * placeholder removed.
         */
        void onInput(String outUrl,List<String> urls);
    }
}
