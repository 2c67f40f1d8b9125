/*
 * Loads the image at the file path passed in the launching Intent into a crop view whose aspect
 * ratio comes from the Intent's "x" and "y" extras. When the user confirms, it crops the image and
 * passes the result to BitmapUtils2.saveBitmap. initView reads the extras and loads the bitmap;
 * onClick handles the back and confirm views. RESULT_OK is set only when a non-null crop was
 * produced and nothing in the save step threw. Otherwise the activity finishes without setting it
 * here.
 */
package com.yx.talk.view.activitys.images;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.LoadingDialogManager;
import com.edmodo.cropper.CropImageView;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCropViewActivity extends BaseActivity {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.imageBit)
    CropImageView imageBit;
    @BindView(R.id.img)
    ImageView img;
    String path = "";
    /**
     * x and y form the crop ratio x:y, so x=1 and y=1 gives a square crop; both default to 0 when
     * the extras are absent.
     */
    int x = 0, y = 0;
    int requestCode = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_crop_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("图片裁切");
        path = getIntent().getStringExtra("path");
        x = getIntent().getIntExtra("x", 0);
        y = getIntent().getIntExtra("y", 0);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        ok.setVisibility(View.VISIBLE);
        // Ratio and decode failures are only logged, so the screen stays open with whatever the
        // crop view shows; decodeFile returns null rather than throwing for a missing or
        // undecodable file.
        try {
            imageBit.setAspectRatio(x, y);
            Bitmap bitmap=BitmapFactory.decodeFile(path);
            imageBit.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // saved stays false if getCroppedImage returns null or anything in the try throws,
                // and then the caller gets no RESULT_OK.
                boolean saved = false;
                try {
                    LoadingDialogManager.getInstance()
                            .showWithMessage(ImageCropViewActivity.this, "裁剪中...");
                    Bitmap bitmap = imageBit.getCroppedImage();
                    img.setImageBitmap(bitmap);
                    if (bitmap != null)
                        BitmapUtils2.saveBitmap(ImageCropViewActivity.this, bitmap);
                    saved = bitmap != null;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils("图片剪切失败！");
                }
                // Dismissed after the try/catch so the loading dialog closes on both the success
                // and the failure path.
                LoadingDialogManager.getInstance().dismiss();
                // The result Intent carries no extras, so RESULT_OK only signals that a crop was
                // produced and the save call returned normally.
                if (saved)
                    setResult(RESULT_OK, new Intent());
                finishActivity();
                break;
        }

    }

    public void saveBitmap(Bitmap b) {
        String path = this.path;
        File f = new File(path);
        Bitmap mBm = BitmapFactory.decodeFile(path);
        if (f.exists()) {
            f.delete();
        }
try (FileOutputStream fos = new FileOutputStream(f)) {
    b.compress(Bitmap.CompressFormat.PNG, 60, fos);
    fos.flush();
    fos.close();
}catch (Exception e){
    e.printStackTrace();
    // Writing the new bitmap failed: write the original image back instead
    try {
        FileOutputStream fos = new FileOutputStream(f);
        mBm.compress(Bitmap.CompressFormat.PNG, 60, fos);
        fos.flush();
        fos.close();
    }catch (Exception e2){
        e2.printStackTrace();
    }
}
    }
}
