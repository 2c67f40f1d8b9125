/*
 * Shows one feedback entry passed under the "bean" extra: its text, phone, status and any
 * pictures. The picture field holds comma-separated image addresses, and each one becomes an
 * ImageView added to a horizontal container. An empty picture field hides that container.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.FeedFackListEntivity;

/**
 * 反馈建议结果
 */
public class FeedFackResultsActivity extends BaseActivity {
    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_image)
    LinearLayout layoutImage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private FeedFackListEntivity.ListBean mListBean;

    @Override
    public int getContentViewId() {
        return R.layout.ac_feedfackresult;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("投诉建议");
        // Expects the entry FeedFackListActivity puts under "bean"; initUI reads its fields
        // directly.
        mListBean = (FeedFackListEntivity.ListBean) getIntent().getSerializableExtra("bean");
        initUI(mListBean);
    }

    private void initUI(FeedFackListEntivity.ListBean bean) {
        tvContent.setText(bean.getProposals());
        tvPhone.setText(bean.getTelPhone());
        // A picture value such as "u1,u2" yields two images; null or empty hides the image row.
        if (!TextUtils.isEmpty(bean.getPicture())) {
            layoutImage.setVisibility(View.VISIBLE);
            addGroupImage(bean.getPicture().split(","));
        } else {
            layoutImage.setVisibility(View.GONE);
        }
        tvStatus.setText(bean.getFeedback());
    }

    @OnClick(R.id.preVBack)
    public void onClick(View view) {
        finishActivity();
    }

    private void addGroupImage(String[] strings) {
        // Clears earlier images first, so calling this again does not duplicate them.
        layoutImage.removeAllViews();

        for (int i = 0; i < strings.length; i++) {
            ImageView mImageView = new ImageView(this);
            ViewGroup.LayoutParams para = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mImageView.setLayoutParams(para);
            ImageLoader.displayImage(this, strings[i], mImageView);
            layoutImage.addView(mImageView);
        }
    }
}
