// Stand-in for LFilePicker's browsing screen (com.leon:lfilepickerlibrary), built from plain views:
// a folder listing (folders first, then the files that pass the size filter), an "up" button, tick
// boxes in multi mode, and a done button. Returns the chosen paths under Constant.RESULT_INFO.
// Needs <activity android:name="com.leon.lfilepickerlibrary.ui.LFilePickerActivity"/> in the manifest.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only browsing, tick boxes and a done button are offered; the LFilePicker options for file-type
 * filters, choosing folders and title or style settings have no effect on this screen, unlike the
 * library's own.
 */
public class LFilePickerActivity extends Activity {

    public static final String KEY_START_PATH = "start_path";
    public static final String KEY_IS_GREATER = "is_greater";
    public static final String KEY_FILE_SIZE = "file_size";
    public static final String KEY_MUTILY_MODE = "mutily_mode";

    private boolean isGreater;
    private long fileSize;
    private boolean mutilyMode;
    private File root;
    private File current;
    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private TextView pathView;
    private Button doneButton;
    private ListView list;
    private ArrayAdapter<File> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        isGreater = in.getBooleanExtra(KEY_IS_GREATER, true);
        fileSize = in.getLongExtra(KEY_FILE_SIZE, 0);
        mutilyMode = in.getBooleanExtra(KEY_MUTILY_MODE, true);
        String start = in.getStringExtra(KEY_START_PATH);
        root = start != null && new File(start).isDirectory() ? new File(start) : Environment.getExternalStorageDirectory();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button up = new Button(this);
        up.setText("上一级");
        up.setOnClickListener(v -> {
            if (!current.equals(root) && current.getParentFile() != null) {
                show(current.getParentFile());
            }
        });
        bar.addView(up);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(chosen));
        bar.addView(doneButton);
        layout.addView(bar);
        pathView = new TextView(this);
        layout.addView(pathView);
        list = new ListView(this);
        list.setChoiceMode(mutilyMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        adapter = new ArrayAdapter<File>(this, mutilyMode ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, entries) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                File f = getItem(position);
                row.setText(f.isDirectory() ? f.getName() + "/" : f.getName() + "  (" + Formatter.formatFileSize(getContext(), f.length()) + ")");
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f.isDirectory()) {
                show(f);
            } else if (!mutilyMode) {
                ArrayList<String> one = new ArrayList<>();
                one.add(f.getAbsolutePath());
                finishWith(one);
            } else {
                if (!chosen.remove(f.getAbsolutePath())) {
                    chosen.add(f.getAbsolutePath());
                }
                updateDone();
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        show(root);
    }

    private void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : files) {
                if (f.isHidden()) {
                    continue;
                }
                if (f.isDirectory() || fileSize <= 0 || (isGreater ? f.length() > fileSize : f.length() < fileSize)) {
                    entries.add(f);
                }
            }
        }
        adapter.notifyDataSetChanged();
        list.clearChoices();
        for (int i = 0; i < entries.size(); i++) {
            if (chosen.contains(entries.get(i).getAbsolutePath())) {
                list.setItemChecked(i, true);
            }
        }
        updateDone();
    }

    private void updateDone() {
        doneButton.setText("选中(" + chosen.size() + ")");
        doneButton.setEnabled(!chosen.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(Constant.RESULT_INFO, paths);
        setResult(RESULT_OK, result);
        finish();
    }
}
