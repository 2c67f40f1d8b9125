/*
 * Shows a popup with a text field, a preview image and close, save and change controls, and
 * reports save and change taps to one InputListener. The constructor inflates the layout, routes
 * all three clicks to onClick and sets up the window. setPreviewBitmap and setmItemClickListener
 * are called on the instance afterwards.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yx.talk.R;

public class InputPopupWindow extends PopupWindow implements View.OnClickListener{

    private View contentView;
    private Context context;

    private ImageView closeView;
    private EditText editText;
    private ImageView previewImage;
    private TextView changeText;
    private Button saveButton;

    private InputListener listener;

    /**
     * Callbacks for the two actions: onBtnSaveListener receives the typed text, and
     * onTxtHuanListener fires on the change control.
     */
    public interface InputListener{
        void onBtnSaveListener(String text);
        void onTxtHuanListener();
    }

    public InputPopupWindow(Context context) {
        this.context = context;
        contentView= LayoutInflater.from(context).inflate(R.layout.layout_feedback_settings, null);
        closeView = contentView.findViewById(R.id.iv_colse);
        editText = contentView.findViewById(R.id.et_text);
        previewImage = contentView.findViewById(R.id.mReplyImageView);
        changeText = contentView.findViewById(R.id.tv_change);
        saveButton = contentView.findViewById(R.id.btn_action_ok);

        closeView.setOnClickListener(this::onClick);
        saveButton.setOnClickListener(this::onClick);
        changeText.setOnClickListener(this::onClick);

        setContentView(contentView);
        // -2 and -1 are the WRAP_CONTENT and MATCH_PARENT values, so the window is as tall as its
        // content and as wide as its parent.
        setHeight(-2);
        setWidth(-1);
        setFocusable(true);
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.GroupPopupWindow);
    }

    public void setPreviewBitmap(Bitmap previewBitmap){
        previewImage.setImageBitmap(previewBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_colse:
                dismiss();
                break;
            // The popup closes even when no listener is set. The field is cleared only after a
            // listener has received the text, so without a listener the typed text is still there
            // on the next show.
            case R.id.btn_action_ok:
                dismiss();
                if(listener!=null){
                    listener.onBtnSaveListener(editText.getText().toString());
                    editText.setText("");
                }
                break;
            // Unlike the other two controls, the change control leaves the popup open.
            case R.id.tv_change:
                if(listener!=null){
                    listener.onTxtHuanListener();
                }
                break;
        }
    }
    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setmItemClickListener(InputListener listener) {
        this.listener = listener;
    }
}
