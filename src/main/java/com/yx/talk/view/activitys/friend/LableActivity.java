/*
 * Builds two views from the labels: allTagFlow gets an adapter over every label name, and tagFlow
 * is cleared and refilled from selected after each change. selected starts as the labels whose
 * comma-separated friend ids contain destId, holds no duplicates, and is toggled by a tap on a
 * name. onClick joins selected in its current order, which is the order the names were added.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the labels (friend groups) of the friend "destId": tagFlow shows the chosen ones, allTagFlow
 * every label of the current user, and a tap on a label there adds or removes it. Ok returns the
 * chosen names, comma-separated, as the "info" extra.
 */
public class LableActivity extends BaseActivity {
    View preVBack;
    TextView preTvTitle;
    FlowLayout tagFlow;
    TagFlowLayout allTagFlow;
    TextView ok;

    private final List<String> selected = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_lable;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("设置分组");
        ok.setText(getString(R.string.text_string_ok));
        ok.setVisibility(View.VISIBLE);
        String destId = getIntent().getStringExtra("destId");
        final List<String> names = new ArrayList<>();
        for (LableEntivity lable : LableEntivity.getAll(ChatUtils.getCurrentUserId())) {
            names.add(lable.getLableName());
            // String.valueOf turns a null id list into the text "null", so a label with no friends
            // yields one entry that does not match instead of throwing. Ids must match destId
            // exactly: "12" does not match "123".
            for (String id : String.valueOf(lable.getFriendIds()).split(",")) {
                // A label is added once even if destId appears in its list more than once.
                if (id.equals(destId) && !selected.contains(lable.getLableName())) {
                    selected.add(lable.getLableName());
                }
            }
        }
        allTagFlow.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, final String name) {
                TextView tv = newTag(name);
                tv.setOnClickListener(v -> {
                    // remove returns false when the name was not chosen, and the name is then
                    // added. Tapping a chosen label removes it, and choosing it again puts it at
                    // the end.
                    if (!selected.remove(name)) {
                        selected.add(name);
                    }
                    showSelected();
                });
                return tv;
            }
        });
        showSelected();
    }

    private TextView newTag(String name) {
        TextView tv = new TextView(this);
        tv.setText(name);
        tv.setPadding(20, 10, 20, 10);
        return tv;
    }

    private void showSelected() {
        tagFlow.removeAllViews();
        for (String name : selected) {
            // Tags in tagFlow get no click listener, so a label can be removed only through
            // allTagFlow.
            tagFlow.addView(newTag(name));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.f_ok:
                StringBuilder info = new StringBuilder();
                for (String name : selected) {
                    // The separator goes before every name but the first: [A, B] gives "A,B", and
                    // an empty selection gives "".
                    info.append(info.length() > 0 ? "," : "").append(name);
                }
                setResult(RESULT_OK, new Intent().putExtra("info", info.toString()));
                finishActivity();
                break;
        }
    }
}
