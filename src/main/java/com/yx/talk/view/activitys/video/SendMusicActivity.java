/*
 * Collects the fields of a music entry from a form and submits them through MusicPresenter,
 * closing the screen when the server reports success. initView attaches the presenter and sets up
 * the notification switch, which keeps newNotification at "1" or "2". onClick reads every text
 * field, rejects the submit if path, description or author is empty, and otherwise passes all
 * values to addMusic. The presenter's callbacks show or dismiss the shared loading dialog and
 * toast the server's message.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.SimpleResultView2;
import com.yx.talk.presenter.MusicPresenter;

public class SendMusicActivity extends BaseMvpActivity<MusicPresenter> implements SimpleResultView2, CompoundButton.OnCheckedChangeListener {


    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // The text fields are read again on each tap, so a retry after a failed submit
                // sends whatever is on screen at that moment.
                music_url = editPath.getText().toString();
                music_text = editDescription.getText().toString();
                music_author = editAuthor.getText().toString();
                music_source = editSource.getText().toString();
                music_time = editDuration.getText().toString();
                music_images = editCover.getText().toString();
                music_type = editClassification.getText().toString();
                // Only path, description and author are required, and the checks stop at the first
                // empty one, so each tap shows one toast. Source, duration, cover and
                // classification may be sent as empty strings.
                if (TextUtils.isEmpty(music_url)) {
                    ToastUtils("mp3路径不能为空");
                    return;
                }
                if (TextUtils.isEmpty(music_text)) {
                    ToastUtils("音乐描述不能为空");
                    return;
                }
                if (TextUtils.isEmpty(music_author)) {
                    ToastUtils("音乐作者不能为空");
                    return;
                }

                // Arguments are positional: source comes before author here, and newNotification
                // carries the switch state as "1" or "2".
                mPresenter.addMusic(music_url, music_text, music_source, music_author, newNotification, music_time, music_images, music_type);
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.edit_path)
    EditText editPath;
    @BindView(R.id.edit_description)
    EditText editDescription;
    @BindView(R.id.edit_author)
    EditText editAuthor;
    @BindView(R.id.edit_source)
    EditText editSource;
    @BindView(R.id.edit_duration)
    EditText editDuration;
    @BindView(R.id.edit_cover)
    EditText editCover;
    @BindView(R.id.edit_classification)
    EditText editClassification;
    @BindView(R.id.is_notification)
    Switch isNotification;
    String music_url;
    String music_text;
    String music_author;
    String music_source;
    String music_time;
    String music_images;
    String music_type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_music;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Starts at "1", so the switch shows as checked on open; onCheckedChanged keeps it in step
     * afterwards.
     */
    String newNotification = "1";

    @Override
    public void initView(Bundle savedInstanceState) {


        mPresenter = new MusicPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("原创音乐");
        ok.setVisibility(View.VISIBLE);
        ok.setText("完成");
        // The initial state is set before the listener is attached, so this call does not run
        // onCheckedChanged.
        isNotification.setChecked(judgeValue(newNotification));
        isNotification.setOnCheckedChangeListener(this);
    }

    /**
     * True only for the exact string "1"; null or any other value, such as "2", gives false.
     */
    public boolean judgeValue(String value) {
        return "1".equals(value);
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }


    @Override
    public void onSuccess(ValidateEntivity result) {
        // Success closes the screen, while onError leaves it open so the form can be sent again.
        ToastUtils(result.getInfo());
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked maps to "1" and unchecked to "2"; this is the value addMusic receives.
        if (isChecked) {
            newNotification = "1";
        } else {
            newNotification = "2";
        }
    }
}
