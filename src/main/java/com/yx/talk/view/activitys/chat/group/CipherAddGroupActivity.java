/*
 * Builds or joins a group from a four-digit code typed on a custom keypad, sent together with the
 * device's coordinates. Once location permission is granted, initData starts a location request,
 * builds the keypad and binds the member grid. Each key press appends to strPass; the fourth digit
 * triggers the presenter's faceToFace, and onSuccess swaps the keypad for a member grid and a join
 * button. Members announced later over EventBus are merged by head image URL; a successful join
 * saves the group locally and opens its chat, and leaving by back asks the presenter to clear the
 * code.
 */
package com.yx.talk.view.activitys.chat.group;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.EventBusFaceData;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FaceToFaceView;
import com.yx.talk.presenter.CipherAddGroupPresenter;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.adapters.FriendAdapter;
import com.yx.talk.widgets.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@EventBusRegistered
public class CipherAddGroupActivity extends BaseMvpActivity<CipherAddGroupPresenter> implements FaceToFaceView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.gvPass)
    GridView gvPass;

    @BindView(R.id.gridView1)
    MyGridView gridView1;
    /**
     * 输入密码;
     */
    private TextView[] mTvPass;
    /**
     * Digits entered so far, 0 to 4 characters; its length picks which mTvPass slot shows or
     * clears a digit.
     */
    private String strPass = "";
    /**
     * Keypad values in grid order: 1–9 at positions 0–8, 10 at position 9 (shown blank), 0 at
     * position 10, and the delete drawable's resource id at position 11.
     */
    private List<Integer> listNumber;
    @BindView(R.id.login)
    Button login;
    /**
     * Coordinates as strings, empty until the location callback fires; presenter calls made before
     * then send empty strings.
     */
    private String latitude = "";
    private String longitude = "";
    private FriendAdapter mCipherAddGroupAdapter;
    private UserEntivity userEntivity;

    /**
     * 位置9不显示数字，显示为空并设置背景色；位置11显示删除图标
     */
    BaseAdapter mAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return listNumber.size();
        }

        @Override
        public Object getItem(int position) {
            return listNumber.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // A recycled convertView brings its ViewHolder through the view tag; the text and click
        // listener are set on every call so the view takes on this position's behaviour.
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder touchHolder = null;
            if (convertView == null) {
                convertView = View.inflate(CipherAddGroupActivity.this, R.layout.item_number, null);
                final ViewHolder holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
                touchHolder = holder;
            } else {
                touchHolder = (ViewHolder) convertView.getTag();
            }

            touchHolder.text.setText("" + listNumber.get(position));

            // 位置9的10不显示数字，显示为空并设置背景色
            if (position == 9) {
                touchHolder.text.setText("");
                touchHolder.text.setBackgroundColor(getResources().getColor(com.yx.talk.R.color.app_bg));
            }

            // 位置11不显示文字，以删除图标作为背景
            if (position == 11) {
                touchHolder.text.setText("");
                // The value stored at this position is a drawable resource id, not a digit, so it
                // becomes the background.
                touchHolder.text.setBackgroundResource((int) listNumber.get(position));
            }

            // 触摸删除图片时与点击默认效果一样、
            if (position == 11) {
                final ViewHolder finalTouchHolder = touchHolder;
                // The touch listener returns false, so the click listener still receives the tap;
                // it only swaps the background.
                touchHolder.text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (position == 11) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    finalTouchHolder.text.setBackgroundResource(R.mipmap.ic_pay_del1);
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    finalTouchHolder.text.setBackgroundResource(R.mipmap.ic_pay_del1);
                                    break;
                                case MotionEvent.ACTION_UP:
                                    finalTouchHolder.text.setBackgroundResource(R.mipmap.ic_pay_del1);
                                    break;
                            }
                        }
                        return false;
                    }
                });
            }

            touchHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 数字位置 和 删除的位置
                    if (position < 11 && position != 9) {
                        // Presses after the fourth digit are dropped.
                        if (strPass.length() == 4) {
                            return;
                        }
                        // 添加进输入中
                        strPass = strPass + listNumber.get(position);

                        // 显示输入的数字
                        mTvPass[strPass.length() - 1].setText("" + listNumber.get(position));

                        if (strPass.length() == 4) {

                            // Sent each time the length reaches four, so deleting and retyping a
                            // digit sends the code again.
                            mPresenter.faceToFace(longitude, latitude, strPass);
                        }

                    } else if (position == 11) {
                        // Delete on an empty code does nothing; otherwise the last slot is blanked
                        // before the string is shortened, since the slot index comes from the
                        // current length.
                        if (strPass.length() > 0) {
                            mTvPass[strPass.length() - 1].setText("");
                            strPass = strPass.substring(0, strPass.length() - 1);
                        }
                    }
                }
            });

            return convertView;
        }

    };
    static class ViewHolder {
        public TextView text;
    }

    /**
     * 获取经纬度;
     */
    private void getlocation() {
        // The result arrives by callback; besides filling the fields, the coordinates are stored
        // through ChatUtils.saveMyShareMap under the keys "lat" and "lnt".
        LocationHelper.getInstance().requestLocation(CipherAddGroupActivity.this, new LocationCallback() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                latitude = locationInfo.getLatitude() + "";
                longitude = locationInfo.getLongitude() + "";
                HashMap<String, String> coordinate = new HashMap<>();
                coordinate.put("lat", locationInfo.getLatitude() + "");
                coordinate.put("lnt", locationInfo.getLongitude() + "");
                ChatUtils.saveMyShareMap(CipherAddGroupActivity.this, coordinate);
            }
        });
    }


    private void initData() {
        getlocation();

        mCipherAddGroupAdapter = new FriendAdapter(this);
        gridView1.setAdapter(mCipherAddGroupAdapter);

        // Only the first four slots are looked up, matching the four-digit limit enforced in the
        // click handler.
        mTvPass = new TextView[6];
        mTvPass[0] = (TextView) findViewById(R.id.tvPass1);
        mTvPass[1] = (TextView) findViewById(R.id.tvPass2);
        mTvPass[2] = (TextView) findViewById(R.id.tvPass3);
        mTvPass[3] = (TextView) findViewById(R.id.tvPass4);

        listNumber = new ArrayList<Integer>();
        // Adds 1 through 9, then 10, 0 and the delete icon id: 12 entries for the keypad grid.
        for (int i = 1; i < 10; i++) {
            listNumber.add(i);
        }
        listNumber.add(10);
        listNumber.add(0);
        listNumber.add(R.mipmap.ic_pay_del1);
        gvPass.setAdapter(mAdapter);
    }

    /**
     * initData, and with it the keypad and the location request, runs only from the permission
     * callback's onGranted.
     */
    private void showContacts() {
        PermissionUtils.requestPermission(this, "需要位置访问权限,用于位置相近的朋友加群", new PermissionUtils.PermissionCallback() {
            @Override public void onGranted() {
               initData();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Handles events of type 9025 on the main thread by adding the sender to the member grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(EventBusFaceData mEvents) {
        if (mEvents.getType() == 9025) {
            // Deduplicates by head image URL, so a member already shown, including one that
            // onSuccess added by URL alone, is not added twice.
            boolean isExist = false;
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i).getHeadUrl(), mEvents.getHeadUrl())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                ImFriendEntivity imFriendEntivity = new ImFriendEntivity();
                imFriendEntivity.setNickName(mEvents.getNickName());
                imFriendEntivity.setHeadUrl(mEvents.getHeadUrl());
                imFriendEntivity.setUserId(mEvents.getUserId());
                mList.add(imFriendEntivity);
                mCipherAddGroupAdapter.setFriends(mList);
            }
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_cipher_add_group;
    }

    /**
     * Member list behind gridView1; onSuccess rebuilds it and the event handler appends to it.
     */
    private List<ImFriendEntivity> mList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new CipherAddGroupPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("口令建群");
        showContacts();
        userEntivity = ChatUtils.getCurrentUser();
    }

    @Override
    public void onBackPressed() {
        // Asks the presenter to clear the code with the current coordinates before finishing, even
        // if fewer than four digits were entered.
        mPresenter.clearFace(longitude, latitude,strPass);
        finishActivity();
    }

    @OnClick({R.id.pre_v_back, R.id.login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                mPresenter.clearFace(longitude, latitude,strPass);
                finishActivity();
                break;
            case R.id.login:
                // Joins with whatever strPass and coordinates are current; the button is made
                // visible only in onSuccess.
                mPresenter.joinGroupByFace(longitude,latitude,strPass);
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());

    }

    /**
     * getInfo() is read as a comma-separated list of head image URLs with empty pieces skipped;
     * e.g. "a,,b" yields two members with only headUrl set.
     */
    @Override
    public void onSuccess(ValidateEntivity entivity) {
        gvPass.setVisibility(View.GONE);
        gridView1.setVisibility(View.VISIBLE);
        login.setVisibility(View.VISIBLE);
        mList.clear();
        if (!TextUtils.isEmpty(entivity.getInfo())) {
            String[] str = entivity.getInfo().split(",");
            for (String string : str) {
                if (!TextUtils.isEmpty(string)) {
                    ImFriendEntivity imFriendEntivity = new ImFriendEntivity();
                    imFriendEntivity.setHeadUrl(string);
                    mList.add(imFriendEntivity);
                }
            }
        }
        // Appends the current user, with id, image and nickname, unless one of the URLs already
        // equals their head image.
        boolean isExit = false;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(ChatUtils.getCurrentUser().getHeadUrl(),mList.get(i).getHeadUrl())) {
                isExit = true;
                break;
            }
        }
        if (!isExit) {
            ImFriendEntivity entivity1 = new ImFriendEntivity();
            entivity1.setUserId(Long.parseLong(ChatUtils.getCurrentUserId()));
            entivity1.setHeadUrl(ChatUtils.getCurrentUser().getHeadUrl());
            entivity1.setNickName(ChatUtils.getCurrentUser().getNickName());
            mList.add(entivity1);
        }
        mCipherAddGroupAdapter.setFriends(mList);
    }

    @Override
    public void onClearFaceSuccess(ValidateEntivity entivity) {
        finishActivity();
    }

    @Override
    public void onJoinGroupSuccess(ImGroupEntivity entivity) {
        // Copies the server group into a new local record tagged with the current user's id, saves
        // it, opens its chat by "groupid", and still issues clearFace after finishActivity.
        ImGroupEntivity imGroupEntivity = new ImGroupEntivity();
        imGroupEntivity.setGroupId(entivity.getId());
        imGroupEntivity.setQid(entivity.getQid());
        imGroupEntivity.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
        imGroupEntivity.setCreaterId(entivity.getCreaterId());
        imGroupEntivity.setName(entivity.getName());
        imGroupEntivity.save();
        Bundle bundle = new Bundle();
        bundle.putLong("groupid",imGroupEntivity.getGroupId());
        startActivity(ChatGroupActivity.class,bundle);
        finishActivity();
        mPresenter.clearFace(longitude, latitude,strPass);
    }

}
