// Stand-in for LFilePicker (com.leon:lfilepickerlibrary) LFilePicker: the builder that opens
// LFilePickerActivity; the chosen paths come back under Constant.RESULT_INFO.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Activity activity;
    private int requestCode;
    private String startPath;
    private boolean isGreater = true;
    private boolean mutilyMode = true;
    private long fileSize;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The plain list of this stand-in has one look, so the style changes nothing. */
    public LFilePicker withIconStyle(int style) {
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    /** With withFileSize: true lists only files larger than the size, false only smaller ones. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    public LFilePicker withMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public void start() {
        if (activity == null) {
            throw new IllegalStateException("withActivity must be called before start");
        }
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.KEY_START_PATH, startPath);
        intent.putExtra(LFilePickerActivity.KEY_IS_GREATER, isGreater);
        intent.putExtra(LFilePickerActivity.KEY_FILE_SIZE, fileSize);
        intent.putExtra(LFilePickerActivity.KEY_MUTILY_MODE, mutilyMode);
        activity.startActivityForResult(intent, requestCode);
    }
}
