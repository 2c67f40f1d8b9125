/*
 * Lists stored messages between the current user and one peer (uid) from the local ImMessage
 * table, and scrolls to the first text message containing a typed query. initView reads the intent
 * extras, installs the Enter-key search handler, then runs the query and binds an adapter. An
 * isGroup of 1 (the default) selects FROM_TYPE 1 with ChatRecyclerAdapter; any other value selects
 * FROM_TYPE 2 with ChatGroupRecyclerAdapter. The search walks the same datas list the adapter
 * displays, so list positions match adapter positions.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.chat.AffirmReceiveTransferActivity;
import com.yx.talk.view.adapters.ChatGroupRecyclerAdapter;
import com.yx.talk.view.adapters.ChatRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.contentLv)
    RecyclerView contentLv;
    private String uid;
    private List<ImMessage>datas;
    private String startMsgId;
    private int isGroup=1;
    private ChatGroupRecyclerAdapter groupAdapter;
    private ChatRecyclerAdapter tbAdapter;
    private String redPackageId;
    private Dialog redDialog;
    /**
     * Request code passed when opening the transfer screen for a result.
     */
    private static final int RESULT_TRANSFER_GET = 103;

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.chat_history));
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        // getPassData must run before getMsgHistory, because the query needs uid and isGroup.
        getPassData();
        initNeedData();
        getMsgHistory();
    }

    /**
     * 获取所有聊天记录;
     */
    private void getMsgHistory() {
        // The initial empty list is replaced by the query result in either branch.
        datas=new ArrayList<>();
        contentLv.setLayoutManager(new LinearLayoutManager(this));
        String userId = ChatUtils.getCurrentUserId();
        if(isGroup==1){
            // Matches rows owned by the current user (BELONG_TO) in either direction: from the
            // user to uid, or from uid to the user.
            datas = ImMessage.find(ImMessage.class,"FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))"
                    ,"1",userId,userId,uid,uid,userId);
           tbAdapter  = new ChatRecyclerAdapter(this, datas, new ChatRecyclerAdapter.OnMessagesReadListener() {
                @Override
                public void onMessagesRead(List<String> messageIds) {

                }
            },new ChatRecyclerAdapter.LongClickListener(){
                @Override
                public void onLongClick2(int a, int i, View v) {

                }
            });
            tbAdapter.setOnclickDownloadListenler(new ChatRecyclerAdapter.OnDownloadClickListener() {
                @Override
                public void onDownloadClick(int i, int position) {

                }
            });
            contentLv.setAdapter(tbAdapter);
            tbAdapter.setRedPacketListener(new ChatRecyclerAdapter.OnRedPacketClickListener() {
                 @Override
                 public void onRedPacketClick(ImMessage message, int type) {
                     Bundle bundle=new Bundle();
                     // The red packet id is recorded before the type check, so it is stored for
                     // every click type.
                     redPackageId=message.getContent().getRedPacketId();
                     // Type 2 opens the transfer screen with type 1 and waits for a result; type 3
                     // opens it with type 0 without a result; other types do nothing.
                     switch (type) {
                         case 2:
                             bundle.putString("transferId", message.getContent().getTransId());
                             bundle.putInt("type", 1);
                             startActivityForResult(AffirmReceiveTransferActivity.class, RESULT_TRANSFER_GET, bundle);
                             break;
                         case 3:
                             bundle.putString("transferId", message.getContent().getTransId());
                             bundle.putInt("type", 0);
                             startActivity(AffirmReceiveTransferActivity.class, bundle);
                             break;
                         default:
                             break;
                     }
                 }
             });
        }else{
            datas = ImMessage.find(ImMessage.class,"FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))"
                    ,"2",userId,userId,uid,uid,userId);
            groupAdapter=new ChatGroupRecyclerAdapter(this, datas, new ChatGroupRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int isOwn, int pos) {

                }
            });
            contentLv.setAdapter(groupAdapter);
        }

    }
    private void getPassData(){
        Intent intent=getIntent();
        uid=intent.getStringExtra("uid");
        startMsgId=intent.getStringExtra("startMsgId");
        // Falls back to 1 when the extra is missing.
        isGroup=intent.getIntExtra("isGroup",1);
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat_history;
    }

    private void initNeedData() {
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-down of Enter and consumes it; all other keys return false
                // and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {  //当键盘是回车键时候处理
                    String trim = search.getText().toString().trim();
                    // An empty or whitespace-only query shows a toast instead of searching.
                    if(trim!=null&&!StringUtils.isEmpty(trim)){
                        searchHistomsg(trim);
                    }else{
                        ToastUtils(getResources().getString(R.string.content_null));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索聊天记录;
     */
    private void searchHistomsg(String trim) {
        // Linear scan in list order; only types 2 and 34 are checked, and matching is
        // case-sensitive. For example, searching "hi" over [image, "ok", "hi there"] scrolls to
        // position 2. With no match, the toast below is shown.
        int msgCount = datas.size();
        for (int i = 0; i < msgCount; i++) {
            ImMessage entity = datas.get(i);
            Integer messageType = entity.getMessageType();
            switch (messageType) {
                case 2:
                case 34:
                    try {
                        if(entity.getContent().getMsgString().contains(trim)){
                            RecyclerView.LayoutManager layoutManager = contentLv.getLayoutManager();
                            layoutManager.scrollToPosition(i);
                            return;
                        }
                    } catch (Exception e) {
                        // If reading the text throws, this retries with null checks on the content
                        // and its text.
                        if(entity.getContent()!=null&&entity.getContent().getMsgString()!=null&&entity.getContent().getMsgString().contains(trim)){
                            RecyclerView.LayoutManager layoutManager = contentLv.getLayoutManager();
                            layoutManager.scrollToPosition(i);
                            return;
                        }
                    }
                    break;
            }
        }
        ToastUtils(getResources().getString(R.string.cannot_find));
    }

    @OnClick({R.id.pre_v_back})
    @Override
    public void onClick(View v) {
        // The back view's click, wired by the generated binding, closes the screen.
        finishActivity();
    }
}
