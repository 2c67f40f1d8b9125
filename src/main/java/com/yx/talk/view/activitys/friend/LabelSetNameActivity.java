/*
 * Shows one text field, filled with the incoming name and its cursor at the end, plus a visible OK
 * button; both OK and the back view route into onClick. Back sets no result, so only OK returns a
 * name.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

/**
 * Edits a label's name. Opened for a result with the current name under "name"; on OK the new name
 * goes back under "labelName" with RESULT_OK, which CreateLableActivity and LabelSettingActivity
 * read.
 */
public class LabelSetNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText editName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_label_set_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("设置标签名字");
        TextView ok = findViewById(R.id.ok);
        ok.setText(getString(R.string.text_string_ok));
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(this);
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        editName = findViewById(R.id.edit_label_name);
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            editName.setText(name);
            // Puts the cursor after the last character so typing appends to the name; a
            // 4-character name gives selection 4.
            editName.setSelection(name.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // The text is trimmed first, so a name of only spaces counts as empty: it is
                // refused with a toast and the screen stays open.
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils("请输入组名称");
                    return;
                }
                Intent data = new Intent();
                // The reply uses the key labelName, not the name key that carries the input.
                data.putExtra("labelName", name);
                setResult(RESULT_OK, data);
                finishActivity();
                break;
        }
    }
}
