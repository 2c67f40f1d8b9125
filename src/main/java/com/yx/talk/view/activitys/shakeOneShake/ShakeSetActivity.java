/*
 * Settings screen for the shake search. A seek bar picks the distance and a dialog picks the sex
 * filter, and each change is written at once to the shakeSearchDistance and shakeSearchSex
 * preferences that ShakeAndShakeActivity rereads when it resumes. getShakeSet loads both values
 * into the views on open, and setDistance turns progress into the distance label.
 */
package com.yx.talk.view.activitys.shakeOneShake;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.widgets.dialog.AppDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇设置
 */

public class ShakeSetActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.pre_iv_back)
    View preVBack;
    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;
    @BindView(R.id.main_sex)
    TextView mainSex;
    @BindView(R.id.main_seekbar)
    SeekBar mainSeekbar;
    @BindView(R.id.main_tv_distance)
    TextView mainTvDistance;
    private String sex;
    private int progress;
    private int shakeSearchDistance;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_shake_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("设置");
        preVBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Progress runs up to 1000 steps of 100 m; the minimum of 1 can only be set from API 26,
        // so older devices can reach 0.
        mainSeekbar.setMax(1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mainSeekbar.setMin(1);
        }
        getShakeSet();
        // Attached after getShakeSet, so the setProgress there does not call onProgressChanged and
        // write the loaded value back.
        mainSeekbar.setOnSeekBarChangeListener(this);
    }


    @OnClick(R.id.ll_sex)
    public void onClick() {
        List<String> list = new ArrayList<>();
        list.add("男生");
        list.add("女生");
        list.add("不限");
        AppDialog.Builder builder = new AppDialog.Builder(this);
        builder.setType(3);
        builder.setItems(list, (position, itemValue) ->
                selectSex(position, itemValue)
        );
        AppDialog appDialog = builder.build();
        appDialog.show();
    }

    /**
     * Dialog position 0 stores "2", 1 stores "3" and 2 stores "1", matching the labels in
     * getShakeSet. Any other position keeps the previous code but still shows the item text and
     * saves.
     */
    private void selectSex(int position, String itemValue) {
        switch (position) {
            case 0:
                sex = "2";
                break;
            case 1:
                sex = "3";
                break;
            case 2:
                sex = "1";
                break;
            default:
        }
        mainSex.setText(itemValue);
        saveShakeSet();
    }

    private void getShakeSet() {
        // Defaults match ShakeAndShakeActivity: progress 50 and sex "1", shown as 不限.
        progress = (int) SpUtils.get(this, "shakeSearchDistance", 50);

        mainSeekbar.setProgress(progress);

        setDistance(progress);

        sex = (String) SpUtils.get(this, "shakeSearchSex", "1");
        switch (sex) {
            case "2":
                mainSex.setText("男生");
                break;
            case "3":
                mainSex.setText("女生");
                break;
            case "1":
                mainSex.setText("不限");
                break;
            default:
                break;
        }
    }

    /**
     * Writes both settings together, so a sex change also re-stores the current distance.
     */
    private void saveShakeSet() {
        SpUtils.put(this, "shakeSearchDistance", progress);
        SpUtils.put(this, "shakeSearchSex", sex);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called on each move of the thumb, so the preference is rewritten repeatedly while
        // dragging.
        this.progress = progress;
        setDistance(progress);
        saveShakeSet();
    }

    /**
     * Examples: 1000 gives 100公里; 0 gives 100米 with the distance forced to 100 instead of 0; 25
     * gives 25 / 10 = 2 by integer division, so 2公里 (2500 m); 7 gives 700米.
     */
    private void setDistance(int progress) {
        shakeSearchDistance = progress * 100;
        if (progress == 1000) {
            mainTvDistance.setText("100公里");
        } else if (progress == 0) {
            mainTvDistance.setText("100米");
            shakeSearchDistance = 100;
        } else if (progress >= 10) {
            mainTvDistance.setText(progress / 10 + "公里");
        } else {
            mainTvDistance.setText(shakeSearchDistance + "米");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
