package com.base.baselib.dbEntry.msg;

import com.base.baselib.entry.content.ChatMsgManContent;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMsgMan  implements MultiItemEntity {
    private String msgId;
    private int mapId;

    /**
     * 发送的消息时 是否 查收
     */
  private int sync;

    /**
     * 发送的消息时 是否 查收 付钱 或者开启消息 红包消息 作用
     */
    private boolean isklopen=false;
// 自己发发送的消息 查看 不需要显示 好友查看了对方的消息 自己收到消息不查看 都让 自己的消息 闪现
    private boolean  isSendBySelf =false;
// 收到消息 查看了
    private boolean isRead;
    private int messageType;
    /**
     * receiveTime and sendTime are boxed, so they may be null. Unboxing them to long would then
     * throw.
     */
    private Long receiveTime;
    //usedTask 谁 付款 他人 朋友发给他的 转账 别人给我的消息 付款
    private boolean isPayed;
    /**
     * 对话
     */
    private int fromId;
    private int destId;
    private int version;
    //消息 的构造
    private ChatMsgManContent content;
    private int chatMsgType;
    private int fromType;
    private int belongTo;
    private int sendState;
    private Long sendTime;



    /**
     * The view type is messageType. Each distinct message code therefore selects its own adapter
     * layout.
     */
    @Override
    public int getItemType() {
        return messageType;
    }


}
