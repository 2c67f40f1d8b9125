/*
 * Shows a conversation's message history so that a complaint can pick one message, or shows a
 * fixed set of already chosen messages read-only. initView reads the intent extras first and then
 * takes one of two paths. showReporterSelectChat parses a JSON array of messages passed in, while
 * getMsgHistory loads the stored messages for uid. Both paths build ChatAdapter when isGroup is 1
 * and ChatGroupAdapter otherwise, and onClick reads the selection back from whichever adapter was
 * built. The chosen entry goes back to the caller as the activity result.
 */
package com.yx.talk.view.activitys.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ChatAdapter;
import com.yx.talk.view.adapters.ChatGroupAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ComplaintsHistoryActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Picks both the adapter and the message source. A value of 1 means ChatAdapter with
     * ImMessageHandler, and 1 is also the default when the extra is missing. Any other value means
     * ChatGroupAdapter with GroupMessageManager.
     */
    private int isGroup = 1;
    private String uid, startMsgId;


    private List<ImMessage> datas;
    private ChatAdapter mChatAdapter;
    private String redPackageId;
    private ChatGroupAdapter mAdapter;
    /**
     * Toggle shared by the item clicks of both adapters; it is true while an item has been marked.
     */
    private boolean isStart = false;


    @Override
    public int getContentViewId() {
        return R.layout.activity_complaints_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.complaints_order));
        // Must run before either branch below, because both branches read uid and isGroup.
        getPassData();
        String selectChat = getIntent().getStringExtra("selectChatShow");
        boolean isSelectChatShow = getIntent().getBooleanExtra("isSelectChatShow",false);
        // In the read-only path the OK button is hidden, so no selection can be returned.
        if(isSelectChatShow){
            showReporterSelectChat(selectChat);
        }else{
            getMsgHistory();
        }

    }

    private void getMsgHistory() {
        datas = new ArrayList<>();
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        String uuid = ChatUtils.getCurrentUserId();
        if (isGroup == 1) {
            // The list returned by the loader replaces the empty one created above, and the
            // adapter is built on that returned list.
            datas = ImMessageHandler.getInstance().loadMessages(uuid + "", uid + "", -1L, 0);
            mChatAdapter = new ChatAdapter(this, datas, new ChatAdapter.ReadMessageListener() {
                @Override
                public void readMessages(List<String> list) {

                }
            }, new ChatAdapter.LongClickListener() {
                @Override
                public void longClick(int type, int position, View view) {
                }
            }, isGroup);
            mChatAdapter.setOnItemListenler(new ChatAdapter.ItemClickListener() {
                @Override
                public void itemClick(int type) {
                    // The first tap marks the tapped item. The next tap passes -1 whichever item
                    // it lands on, and the tap after that marks again.
                    if (!isStart) {
                        mChatAdapter.setCheak(type);
                        isStart = true;
                    } else {
                        mChatAdapter.setCheak(-1);
                        isStart = false;
                    }
                }
            });
            recyLayout.setAdapter(mChatAdapter);
            // Builds the image list for the adapter from type-3 messages sent by this user only,
            // taking the best source for each. For example, a message whose file path is set but
            // whose file no longer exists falls back to its file URL. With no URL either, it falls
            // back to its message string.
            if (datas != null && datas.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getMessageType() == 3) {
                        if (datas.get(i).isSendBySelf()) {
                            ImMessage talkHistoryEntity = datas.get(i);
                            if (!TextUtils.isEmpty(talkHistoryEntity.getContent().getFilePath()) && new File(talkHistoryEntity.getContent().getFilePath()).exists()) {
                                list.add(talkHistoryEntity.getContent().getFilePath());
                            } else if (!TextUtils.isEmpty(talkHistoryEntity.getContent().getFileUrl())) {
                                list.add(talkHistoryEntity.getContent().getFileUrl());
                            } else {
                                list.add(talkHistoryEntity.getContent().getMsgString());
                            }
                        }
                    }
                }
                mChatAdapter.setImageList(list);
            }
        } else {
            datas = GroupMessageManager.getInstance().getChatList(uuid + "", uid + "", -1L, 0);
            mAdapter = new ChatGroupAdapter(this, datas, new ChatGroupAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int type, int pos) {
                }
            });

            mAdapter.setOnItemListenler(new ChatGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same toggle as in the other branch: a tap marks the item at its position,
                    // and the following tap clears the mark with -1.
                    if (!isStart) {
                        mAdapter.setCheak(position);
                        isStart = true;
                    } else {
                        mAdapter.setCheak(-1);
                        isStart = false;
                    }
                }
            });

            recyLayout.setAdapter(mAdapter);
        }
    }

    //从上一个页面接收需要的数据
    private void getPassData() {
        // Reads uid, startMsgId and isGroup from the launching intent; isGroup falls back to 1
        // when absent.
        Intent intent = this.getIntent();
        uid = intent.getStringExtra("uid");
        startMsgId = intent.getStringExtra("startMsgId");
        isGroup = intent.getIntExtra("isGroup", 1);
    }

    @OnClick({R.id.pre_v_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Intent intent = new Intent();
                Map<String, Integer> selected = new HashMap<>();
                // Reads the selection from the same adapter that getMsgHistory built for this
                // isGroup value.
                if (isGroup == 1) {
                    selected = mChatAdapter.getSelected();
                } else {
                    selected = mAdapter.getSelected();
                }
                // Each entry overwrites the json and index extras, so the map's iteration order
                // decides which entry is returned. With an empty map, the result carries no extras
                // at all.
                Iterator<String> iterator = selected.keySet().iterator();

                while (iterator.hasNext()) {
                    String next = iterator.next();
                    intent.putExtra("json", next);
                    intent.putExtra("index", selected.get(next));
                }
                // The result is RESULT_OK even when nothing was selected.
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    private void showReporterSelectChat(String selectChat){
        btnOk.setVisibility(View.GONE);
        datas = new ArrayList();
        try {
            // Each array element is a JSON string that is converted to an ImMessage. An exception
            // stops the loop but keeps the messages already added, so a bad element at index 2
            // still leaves elements 0 and 1 on screen.
            JSONArray jsonArray = new JSONArray(selectChat);
            for (int i = 0; i < jsonArray.length(); i++) {
                ImMessage imMessage = ImMessageConverter.fromJson(jsonArray.getString(i));
                datas.add(imMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        // Unlike getMsgHistory, this sets no item click listener and no image list, so items
        // cannot be marked here.
        if (isGroup == 1) {
            mChatAdapter = new ChatAdapter(this, datas, new ChatAdapter.ReadMessageListener() {
                @Override
                public void readMessages(List<String> list) {

                }
            }, new ChatAdapter.LongClickListener() {
                @Override
                public void longClick(int type, int position, View view) {
                }
            }, isGroup);
            recyLayout.setAdapter(mChatAdapter);
        } else {
            mAdapter = new ChatGroupAdapter(this, datas, new ChatGroupAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int type, int pos) {
                }
            });
            recyLayout.setAdapter(mAdapter);
        }
    }

}
