/*
 * Names the integer type codes for system, account, group and social notifications as public
 * static final int compile-time constants. The values fall in loose bands: low numbers for friend
 * and group requests, the 30s to 60s for circles, calls and group management, 101 to 103 for the
 * automatic service, 170 to 199 for computer and platform notices, and the 300s for payment and
 * friend-recovery notices. Two seven-digit values stand apart from every band. No value repeats
 * within the class or with SingleTalkConstant.
 */
package com.base.baselib.constant;

public class SystemConstant {
    /**
     * 电脑扫码APP 登陆
     */
    public static final int PCScanToLogin=170;
    /**
     * 在电脑上登陆
     */
    public static final int PCLoGin=183;
    /**
     * PC端退出
     */
    public static final int HangUp=185;
    /**
     * APP 同步头像
     */
    public static final int PCSync=186;

    /**
     * 180 sits inside the computer band between 170 and 183 but is declared apart from the other
     * codes in that band.
     */
    public static final int MSG_TYPE_PC_CANCEL=180;

    /**
     * 187 and 188 run straight into the 189 to 199 run below, which uses every value in that range
     * once.
     */
    public static final int GroupClosure=187;
    public static final int GroupUnseal=188;
    /**
     *  系统广播消息类型
     */
    public static final int MSG_SYS_ADVERT_MSG_TYPE = 189;

    public static final int MSG_SYS_LOGOUT_MSG_TYPE=190;

    public static final int MSG_SETWILL_MSG_TYPE=191;

    public static final int MSG_FRONT_MSG_TYPY=192;

    public static final int MSG_REPORT_MSG_TYPE=193;

    public static final int MSG_SYSTEM_MSG_TYPE=194;
    /**
     * 资质审核
     */
    public static final int MSG_AUDIT_CENTER_TYPE=195;

    public static final int MSG_VIP_RECHARGE_TYPE=196;
    /**
     * 给APP 的建议
     */
    public static final int MSG_SUGGEST_MESSAGE_TYPE=197;

    public static final int MSG_RECHARGE_MESSAGE_TYPE= 198;
    /**
     *  提现
     */
    public static final int MSG_WITHDRAWAL_MESSAGE_TYPE= 199;
    /*群申请*/
    public static final int MESSAGE_GROUP_ADD_APPLY= 59;
    //创建发布广告
    public static final int MESSAGE_ISSUE_BILLING_SERVICE= 65;
    //关注，收益
    public static final int MESSAGE_ISSUE_INCOME_SERVICE= 67;
    /**
     * 需要自动拉人服务
     */
    public static final int MESSAGE_TYPE_AUTO=101;
    /**
     * 确认自动拉人服务
     */
    public static final int MESSAGE_TYPE_STATUS_AUTO=102;
    /**
     * 自动拉人服务成功
     */
    public static final int MESSAGE_TYPE_STATUS_AUTO_SUCCESS=103;
    /**
     * 支付宝支付成功通知
     */
    public static final int MSG_TYPE_ALIPAY_SUCCESS = 300;

    /**
     * 恢复好友
     */
    public static final int RECOVERY_FRIEND=305;
    /**
     *  数字对应好友
     */
    public static final int MSG_MAP_ID=304;
//系统消息此处
    //发布云广
    public static final int MESSAGE_TYPE_ISSUE_BILLING=43;
    /**
     * 68 closes the 58 to 68 run, whose values are all taken by codes declared throughout this
     * class.
     */
    public static final int MESSAGE_GROUP_FACE=68;

    //申请聊天
    public static final int MSG_TYPE_NO_FRIEND= 66;
    /**
     * 7 to 15 are all taken here, declared out of numeric order; 2, 3 and 4 belong to
     * SingleTalkConstant, so a new low code has to be checked against both classes.
     */
    public static final int MESSAGE_TYPR_OTHER_LOGIN=15;
    public static final int MESSAGE_TYPR_APPLE_GROUP=13;
    public static final int MESSAGE_TYPR_APPLY_GROUP_AGREE=14;
    public static final int MESSAGE_TYPR_BYE_FRIEND=7;
    public static final int MESSAGE_TYPR_BYE_GROUP=9;
    public static final int MESSAGE_TYPR_INVITE_GROUP=10;
    public static final int MESSAGE_TYPR_ADD_GROUP=8;
    public static final int MESSAGE_TYPR_APPLE_ADD_FRIEND_AGREE=12;
    public static final int MESSAGE_TYPR_APPLY_FRIEND=11;
    public static final int MESSAGE_TYPR_GROUP_CHANGE=25;
    /**
     * 1111111 lies far outside every other band, so codes added in sequence cannot collide with
     * it.
     */
    public static final int MESSAGE_TYPR_TOPAYFOR=1111111;

    // 圈子 梦币 赞赏
    public static final int MESSAGE_TYPR_CIRCLE=36;
    public static final int MESSAGE_TYPR_CIRCLE_COMMON=37;
    public static final int MESSAGE_TYPR_CIRCLE_PRASIE=38;
    public static final int MESSAGE_TYPR_TRANSFOR_ISCOME=39;

    //好友添加
    public static final int MESSAGE_TYPR_FRIEND_ADD=23;

    // 音频对话 请求
    public static final int MESSAGE_TYPR_CALL_OFFER=47;
    /**
     * The call codes are declared as 47, 50, 48; the 49 between them lives in SingleTalkConstant.
     */
    public static final int MESSAGE_TYPR_CANCLE_CALLVIDEO=50;
    public static final int MESSAGE_TYPR_CALL_ANSWER=48;

    //群主转让
    public static final int MESSAGE_TYPR_GROUP_TRANS_ME=52;
    /**
     * 51 to 55 are all used here, with 51 declared after 52 to 54.
     */
    public static final int MESSAGE_TYPR_GROUP_TRANS_AGREE=53;
    public static final int MESSAGE_TYPR_GROUP_TRANS_UNAGREE=54;
    public static final int MESSAGE_TYPR_GROUP_DISMISS=51;
    public static final int MESSAGE_TYPR_GROUP_SET_MANAGER=55;
    //群头像业务 改变头像
    public static final int MESSAGE_TYPR_CHANGE_GROUP_HEAD=46;

    //关闭群聊
    public static final int NOTICE_OF_GROUP_LEVEL_NO= 58;
    //通知 关闭 同意 群聊需要多个
    public static final int NOTICE_OF_GROUP_REQUEST_YES= 60;
    public static final int NOTICE_OF_GROUP_REQUEST_NO= 61;
    //禁言 和 取消禁言
    public static final int NOTICE_OF_GROUP_SILENCE_YES= 62;
    public static final int NOTICE_OF_GROUP_SILENCE_NO= 63;
    //群通知 强制退群 踢人
    public static final int NOTICE_OF_GROUP_OUT= 64;
    /**
     * 新版本弹框提示
     */
    public static final int NEW_VERSION_SHOW_TIP=1243424;
}
