/*
 * Shows a list of options in a dialog, built from a string array, a DialogItem array or a
 * DialogItem list given to the constructor, and reports picks through a ResultCallback. The
 * chained setters store title, cancel text, footer, select type and initial selection; bindView
 * reads them once, when it builds the adapter and loads the rows, so they must be set before the
 * view is bound. In Normal and SingleClick mode a row tap reports an index and dismisses; in
 * SingleCheck mode a tap only moves the mark, and the close button reports the adapter's selected
 * item.
 */
package com.yx.talk.widgets.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.base.BaseDialog;
import com.base.baselib.utils.callbacks.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.widgets.dialog.adapter.MyCommonDlgAdapter;
import com.yx.talk.widgets.dialog.model.DialogItem;
import com.yx.talk.widgets.widget.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The options and callback arrive through constructor arguments, so the lint rule about fragments
 * needing a default constructor is silenced here.
 */
@SuppressLint("ValidFragment")
public class MyCommonDlg extends BaseDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    //普通弹出选项列表
    public static final int Normal = 0;
    //单选选项列表
    public static final int SingleCheck = 1;
    //单击选项列表
    public static final int SingleClick = 2;
    //多选选项列表
    public static final int Multiple = 3;

    //设置选项列表的类型，比如普通弹出选项列表，单选选项列表....
    private int SelectType = Normal;
    //设置选中的position
    private int selPosition = -1;

    //设置弹出选项Title
    private String title;
    /**
     * Set only through setTitle with a non-empty title, together with titleColor below.
     */
    private float titleTextSize;
    private int titleColor;

    //取消按钮文字设置
    private String CancelText;
    //底部View
    private View footerView;

    private ResultCallback mListener;
    private RecyclerView mRvFindReleaseSetting;
    private TextView mTvFindReleaseSettingClose;
    private TextView tvTitle;

    /**
     * 字符串
     */
    private String[] values;

    private DialogItem[] values2;
    private List<DialogItem> values3;
    private MyCommonDlgAdapter settingAdapter;

    /**
     * Each constructor fills exactly one of the three sources, and bindView loads whichever source
     * is non-null.
     */
    public MyCommonDlg(ResultCallback listener, String... values) {
        this.mListener = listener;
        this.values = values;
    }

    public MyCommonDlg(ResultCallback listener, DialogItem... values2) {
        this.mListener = listener;
        this.values2 = values2;
    }

    public MyCommonDlg(ResultCallback listener, List<DialogItem> values3) {
        this.mListener = listener;
        this.values3 = values3;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_setting_dialog;
    }

    private void setadapter() {

        mRvFindReleaseSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFindReleaseSetting.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 1.0F, R.color.recyclerview_divider_color));
        List<DialogItem> list = new ArrayList<>();
        // Each string becomes a DialogItem with only its title set, so the row's position decides
        // the reported index unless the item's selectedIndex differs from -1.
        for (int i = 0; i < values.length; i++) {
            DialogItem dialogItem = new DialogItem();
            dialogItem.setTitle(values[i]);
            list.add(dialogItem);
        }
        settingAdapter.setNewData(list);
        settingAdapter.setOnItemClickListener(this);
        mRvFindReleaseSetting.setAdapter(settingAdapter);

    }

    private void setadapter2() {

        mRvFindReleaseSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFindReleaseSetting.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 1.0F, R.color.recyclerview_divider_color));

        // Arrays.asList wraps the array as a fixed-size list, so the adapter's rows follow the
        // caller's array.
        settingAdapter.setNewData(Arrays.asList(values2));
        settingAdapter.setOnItemClickListener(this);
        mRvFindReleaseSetting.setAdapter(settingAdapter);

    }


    private void setadapter3() {

        mRvFindReleaseSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvFindReleaseSetting.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, 1.0F, R.color.recyclerview_divider_color));
        settingAdapter.setNewData(values3);
        settingAdapter.setOnItemClickListener(this);
        mRvFindReleaseSetting.setAdapter(settingAdapter);

    }


    @Override
    public void bindView(View v) {
        mRvFindReleaseSetting = v.findViewById(R.id.rv_find_release_setting);
        mTvFindReleaseSettingClose = v.findViewById(R.id.tv_find_release_setting_close);
        tvTitle = v.findViewById(R.id.tv_title);
        mTvFindReleaseSettingClose.setOnClickListener(this);

        //Title为空时，不显示Title
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            tvTitle.setTextSize(titleTextSize);
            tvTitle.setTextColor(titleColor);
        }

        //设置取消按钮文字
        if (!TextUtils.isEmpty(CancelText)) {
            mTvFindReleaseSettingClose.setText(CancelText);
        }
        // The adapter is created here, so the select type and footer must already be set by the
        // time the view is bound.
        settingAdapter = new MyCommonDlgAdapter();
        settingAdapter.setSelectType(SelectType);

        //设置底部View
        if (footerView != null) {
            settingAdapter.addFooterView(footerView);
        }
        if (values != null) {
            setadapter();
        }
        if (values2 != null) {
            setadapter2();
        }
        if (values3 != null) {
            setadapter3();
        }
        // The selection is applied after the data load, so the index refers to loaded rows.
        if (selPosition >= 0) {
            settingAdapter.setSelect(selPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_release_setting_close:
                //单选内容提交
                if (SelectType == SingleCheck && mListener != null) {
                    // Only SingleCheck reports on close; in every mode the close button then
                    // dismisses the dialog.
                    mListener.onResult(settingAdapter.selectedItem);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof MyCommonDlgAdapter) {
            if (SelectType == Normal) {
                DialogItem dialogItem = settingAdapter.getData().get(position);
                if (mListener != null) {
                    // An item's own selectedIndex wins unless it is -1: an item with selectedIndex
                    // 5 in row 0 reports 5, and one with -1 in row 2 reports 2.
                    mListener.onResult(dialogItem.getSelectedIndex() != -1 ? dialogItem.getSelectedIndex() : position);
                }
                dismiss();
            } else if (SelectType == SingleCheck) {
                // Only moves the mark; nothing is reported until the close button is tapped.
                settingAdapter.setSelect(position);
            } else if (SelectType == SingleClick) {
                DialogItem dialogItem = settingAdapter.getData().get(position);
                if (mListener != null) {
                    mListener.onResult(dialogItem.getSelectedIndex() != -1 ? dialogItem.getSelectedIndex() : position);
                }
                dismiss();
            }
        }
    }

    public MyCommonDlg setCancelText(String cancelText) {
        CancelText = cancelText;
        return this;
    }

    public MyCommonDlg setDialogSelectType(int selectType) {
        this.SelectType = selectType;
        return this;
    }

    public MyCommonDlg setFooterView(View footerView) {
        this.footerView = footerView;
        return this;
    }

    public MyCommonDlg setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        return this;
    }

    public MyCommonDlg setTitle(String title) {
        // Defaults to text size 14 and colour #FFEBEBEB; the String overloads below parse their
        // colour with Color.parseColor.
        return setTitle(title, 14, Color.parseColor("#FFEBEBEB"));
    }

    public MyCommonDlg setTitle(String title, float titleTextSize) {
        return setTitle(title, titleTextSize, Color.parseColor("#FFEBEBEB"));
    }

    public MyCommonDlg setTitle(String title, String titleColor) {
        return setTitle(title, 14, Color.parseColor(titleColor));
    }

    public MyCommonDlg setTitle(String title, float titleTextSize, String titleColor) {
        return setTitle(title, titleTextSize, Color.parseColor(titleColor));
    }

    public MyCommonDlg setTitle(String title, float titleTextSize, int titleColor) {
        // A null or empty title is ignored and the earlier values are kept, so bindView leaves the
        // title view as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            this.titleTextSize = titleTextSize;
            this.titleColor = titleColor;
        }
        return this;
    }


}
