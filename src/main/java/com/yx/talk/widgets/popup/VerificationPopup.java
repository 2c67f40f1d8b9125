/*
 * PopupWindow, built directly on the platform class, for typing a code next to a bitmap the caller
 * supplies. The constructor inflates the layout, wires the close, save and txt_huan views to
 * onClick, and sets size, focus and animation. Callers set a listener, supply the image with
 * setImage, then call openPopWindow. Tapping txt_huan notifies the listener without closing, while
 * save closes the popup and hands over the typed code.
 */
package com.yx.talk.widgets.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yx.talk.R;

public class VerificationPopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View contentView;
    private OnItemClickListener mItemClickListener;
    private EditText editCode;
    private Button btnSave;
    private TextView txtHuan;
    private ImageView imgClose,imgTu;
    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public VerificationPopup(Context context){
        this.mContext = context;
        this.contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_register_bottom,null);
        imgClose = contentView.findViewById(R.id.img_close);
        editCode = contentView.findViewById(R.id.edit_code);
        imgTu = contentView.findViewById(R.id.img_tu);
        txtHuan = contentView.findViewById(R.id.txt_huan);
        btnSave = contentView.findViewById(R.id.btn_save);
        imgClose.setOnClickListener(this::onClick);
        btnSave.setOnClickListener(this::onClick);
        txtHuan.setOnClickListener(this::onClick);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the code field can take keyboard input; touches outside the popup are set
        // not to dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    public void setImage(Bitmap bm){
        imgTu.setImageBitmap(bm);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_close:
                this.dismiss();
                break;
            case R.id.txt_huan:
                if (mItemClickListener !=null){
                    mItemClickListener.onTxtHuanListener();
                }
                break;
            case R.id.btn_save:
                // The popup closes before the listener runs. The field is cleared only when a
                // listener exists, so without one the typed code remains for the next show.
                this.dismiss();
                if (mItemClickListener !=null){
                    mItemClickListener.onBtnSaveListener(editCode.getText().toString());
                    editCode.setText("");
                }
                break;
        }
    }

    public void openPopWindow(){
        // Casts the stored context to Activity to reach its decor view, so the popup must be built
        // with an Activity context; it is centered vertically with no offset.
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER_VERTICAL,0,0);
    }

    public interface OnItemClickListener{
        void onBtnSaveListener(String code);

        void onTxtHuanListener();
    }
}
