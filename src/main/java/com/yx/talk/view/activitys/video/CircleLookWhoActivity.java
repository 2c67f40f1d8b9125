/*
 * Lets the user choose one of four sharing options for a moment, kept as 1 to 4 in type, where
 * options 3 and 4 also need a list of friends. Clicking an option row sets type, and closeAll then
 * shows only that row's check mark; rows 3 and 4 also open SelecteGroupFriendActivity for a
 * result. onActivityResult stores the returned uids and uheads and splits uheads into datas, which
 * it shows as a horizontal strip of avatars under row 3 or row 4. The ok button sends type, uids
 * and uheads back to the caller with result code 10.
 */
package com.yx.talk.view.activitys.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.adapters.AtHeadAdapter;

/**
 * 描述：动态可以查看我或对我的人
 */

public class CircleLookWhoActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.img_slct1)
    ImageView imgSlct1;
    @BindView(R.id.relative1)
    RelativeLayout relative1;
    @BindView(R.id.img_slct2)
    ImageView imgSlct2;
    @BindView(R.id.relative2)
    RelativeLayout relative2;
    @BindView(R.id.recyclerViewSm)
    RecyclerView recyclerViewSm;
    @BindView(R.id.img_slct3)
    ImageView imgSlct3;
    @BindView(R.id.relative3)
    RelativeLayout relative3;
    @BindView(R.id.recyclerViewNl)
    RecyclerView recyclerViewNl;
    @BindView(R.id.img_slct4)
    ImageView imgSlct4;
    @BindView(R.id.relative4)
    RelativeLayout relative4;
    AtHeadAdapter mAtHeadAdapter;
    /**
     * Values 1 to 4 stand for relative1 to relative4; closeAll and onActivityResult both read it,
     * so it is set before either runs.
     */
    private int type = 1;
    public static final int SELECT_LLOK_WHO_FOR_RESULT = 1010;
    /**
     * Comma-joined values as the picker returns them; datas holds uheads split into single
     * entries.
     */
    String uids;
    String uheads;
    String datas[];


    /**
     * Hides all four check marks, then shows the one for type; a value outside 1 to 4 leaves none
     * visible.
     */
    private void closeAll() {
        imgSlct1.setVisibility(View.GONE);
        imgSlct2.setVisibility(View.GONE);
        imgSlct3.setVisibility(View.GONE);
        imgSlct4.setVisibility(View.GONE);

        switch (type) {
            case 1:
                imgSlct1.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgSlct2.setVisibility(View.VISIBLE);
                break;
            case 3:
                imgSlct3.setVisibility(View.VISIBLE);
                break;
            case 4:
                imgSlct4.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick({R.id.pre_v_back, R.id.ok, R.id.relative1, R.id.relative2, R.id.relative3, R.id.relative4})
    public void onClick(View view) {

        // Built on every click, but passed on only when the picker opens for rows 3 and 4.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("goGroup", 0);
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:

                // uids and uheads are sent as they stand and may be null, for example when no
                // picker result was ever accepted.
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("uids", uids);
                intent.putExtra("uheads", uheads);
                setResult(10, intent);
                finishActivity();
                break;
            case R.id.relative1:
                type = 1;
                closeAll();
                break;
            case R.id.relative2:
                type = 2;
                closeAll();
                break;
            case R.id.relative3:
                // Coming from another option drops the earlier pick, so friends chosen under
                // option 4 do not carry over to option 3; clicking option 3 again keeps them while
                // the picker reopens.
                if (type != 3) {
                    uids = null;
                    uheads = null;
                    datas = null;
                }
                type = 3;
                closeAll();
                startActivityForResult(SelecteGroupFriendActivity.class, SelecteGroupFriendActivity.SELECT_FRIEND_IDS_FOR_RESULT, bundle);

                break;
            case R.id.relative4:
                if (type != 4) {
                    uids = null;
                    uheads = null;
                    datas = null;
                }
                type = 4;
                closeAll();
                startActivityForResult(SelecteGroupFriendActivity.class, SelecteGroupFriendActivity.SELECT_FRIEND_IDS_FOR_RESULT, bundle);
                break;
        }


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_look_who;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.jc_77));
        ok.setText(getResources().getString(R.string.stop_ok));
        ok.setVisibility(View.VISIBLE);
        type = 1;
        closeAll();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the old uids and uheads, which are cleared whenever type changes.
        if (requestCode == SelecteGroupFriendActivity.SELECT_FRIEND_IDS_FOR_RESULT && resultCode == RESULT_OK) {
            uids = data.getStringExtra("uids");
            uheads = data.getStringExtra("uheads");
            if (uheads != null) {
                // For example, uheads "a,b,c" gives datas of length 3, and the strip is shown; a
                // null uheads leaves datas as it was.
                datas = uheads.split(",");
            }
            // The strip goes under whichever row was chosen before the picker opened, read from
            // type.
            if (3 == type) {
                initHeadsm();
            } else if (4 == type) {
                initHeadnl();
            }

        }
    }

    /**
     * Only one strip shows at a time: this hides the option 4 strip, shows the option 3 strip only
     * if datas has entries, and rebuilds its adapter and horizontal layout on every result.
     */
    private void initHeadsm() {
        recyclerViewNl.setVisibility(View.GONE);
        if (datas != null && datas.length > 0) {
            recyclerViewSm.setVisibility(View.VISIBLE);
        } else {
            recyclerViewSm.setVisibility(View.GONE);
        }
        mAtHeadAdapter = new AtHeadAdapter(this, datas);
        LinearLayoutManager mLiL2 = new LinearLayoutManager(this);
        mLiL2.setOrientation(OrientationHelper.HORIZONTAL);
        mLiL2.setStackFromEnd(false);
        recyclerViewSm.setLayoutManager(mLiL2);
        recyclerViewSm.setAdapter(mAtHeadAdapter);
    }

    /**
     * Same steps as initHeadsm with the two strips swapped, so a new result for option 4 hides the
     * option 3 strip.
     */
    private void initHeadnl() {
        recyclerViewSm.setVisibility(View.GONE);
        if (datas != null && datas.length > 0) {
            recyclerViewNl.setVisibility(View.VISIBLE);
        } else {
            recyclerViewNl.setVisibility(View.GONE);
        }
        mAtHeadAdapter = new AtHeadAdapter(this, datas);
        LinearLayoutManager mLiL2 = new LinearLayoutManager(this);
        mLiL2.setOrientation(OrientationHelper.HORIZONTAL);
        mLiL2.setStackFromEnd(false);
        recyclerViewNl.setLayoutManager(mLiL2);
        recyclerViewNl.setAdapter(mAtHeadAdapter);
    }
}
