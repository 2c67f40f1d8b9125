/*
 * Previews a chat background image and, when the user confirms, saves its path. initView reads
 * "path", "toid" and "type" from the intent and loads the image. On the OK click, type 0 stores
 * the path as the current user's background for every chat in a BGsetAll record. Any other type
 * stores it only for the session "toid" in a BGchat record. In both cases the first matching
 * record is updated, or a new one is created if none exists. The screen then closes whether or not
 * saving succeeded.
 */
package com.yx.talk.view.activitys.images;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.BGchat;
import com.base.baselib.entry.sugar.BGsetAll;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import java.util.List;

/**
 * 查看聊天背景
 */
public class LookBGImageActivity extends BaseActivity {
    /**
     * These empty-string defaults are replaced in initView, where getStringExtra yields null for a
     * missing extra.
     */
    String path = "";
    String toid = "";
    int type = 0;

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.image_big)
    ImageView imageBig;

    @Override
    public int getContentViewId() {
        return R.layout.activity_look_bg_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.lookbgimage));
        ok.setText(R.string.apply);
        ok.setVisibility(View.VISIBLE);
        path = getIntent().getStringExtra("path");
        toid = getIntent().getStringExtra("toid");
        // A missing "type" extra gives 0, which selects the save for every chat.
        type = getIntent().getIntExtra("type", 0);
        ImageLoader.loadImage(this, path, imageBig);
    }


    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok://确定，保存或者设置聊天背景
                try {
                    List<BGsetAll> allList;
                    List<BGchat> bGchats;
                    BGsetAll bGsetAll;
                    BGchat bGchat;
                    if (type == 0) {
                        // Only the first matching row is changed; any further rows for the same
                        // user are left as they are.
                        allList = SugarRecord.find(BGsetAll.class, "creatid=?", ChatUtils.getCurrentUserId());
                        if (allList != null && allList.size() > 0) {
                            bGsetAll = allList.get(0);
                            bGsetAll.setBgpath(path);
                            bGsetAll.save();
                        } else {
                            bGsetAll = new BGsetAll();
                            bGsetAll.setCreatid(ChatUtils.getCurrentUserId());
                            bGsetAll.setBgpath(path);
                            bGsetAll.save();
                        }
                    } else {
                        // The arguments follow the placeholder order: the user id for creatid,
                        // then toid for sessionid.
                        bGchats = SugarRecord.find(BGchat.class, "creatid=? and sessionid=?", ChatUtils.getCurrentUserId(), toid);
                        if (bGchats != null && bGchats.size() > 0) {
                            bGchat = bGchats.get(0);
                            bGchat.setBgchat(path);
                            bGchat.save();
                        } else {
                            bGchat = new BGchat();
                            bGchat.setCreatid(ChatUtils.getCurrentUserId());
                            bGchat.setSessionid(toid);
                            bGchat.setBgchat(path);
                            bGchat.save();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishActivity();
                break;
        }
    }
}
