/*
 * Names the integer type codes for one-to-one chat messages as public static final int
 * compile-time constants, grouped by comments into text and media, money, read-state, call and
 * multimedia-request codes. Java copies such constants into the classes that read them when those
 * classes compile, so changing a value means recompiling every user. Each value in this class
 * appears once.
 */
package com.base.baselib.constant;

public class SingleTalkConstant {
    //发送文字
    public static final int MESSAGE_TYPR_TEXT=2;

    //发送音频
    public static final int MESSAGE_TYPR_VOICE=16;

    //发送图片
    public static final int MESSAGE_TYPR_IMAGE=3;

    //赞赏
    public static final int MESSAGE_TYPR_GET_REDPACKET=19;
    /**
     * Together with the 19 above, 17 through 22 form one contiguous block; 21 and 22 are declared
     * in reverse order, so read the numbers rather than the positions when adding a code.
     */
    public static final int MESSAGE_TYPR_REDPACKTE=17;
    public static final int MESSAGE_TYPR_TRANSFRE=18;
    public static final int MESSAGE_TYPR_TRANSFRE_OK=20;
    public static final int MESSAGE_TYPR_REDPACKET_BACK=22;
    public static final int MESSAGE_TYPR_TRANSFRE_BACK=21;

    //发送文件
    public static final int MESSAGE_TYPR_FILE=4;

    //发送表情消息
    public static final int MESSAGE_TYPR_BQEMOJI=34;

    //好友头像
    public static final int MESSAGE_TYPR_FRIEND_HEAD=28;
    //好友位置
    public static final int MESSAGE_TYPR_LOCATION=29;
    //好友视频
    public static final int MESSAGE_TYPR_VEDIO=30;

    //自己是否查看了
    public static final int MESSAGE_TYPR_READ_DELETE=31;
    //撤回
    public static final int MESSAGE_TYPR_WITHDRAW=32;
    //已读
    public static final int MESSAGE_TYPR_READ=33;

    //付款消息
    public static final int MESSAGE_TYPR_TRANSFOR_TOPAY=41;

    // 聊天信息无法显示，请提示升级app展示该消息,消息类型過高，版本過低
    public static final int MESSAGE_TYPE_ERR_TIP=444444;

    //赞赏领取提示
    public static final int MESSAGE_TYPR_AAMONEY_GET=40;

    // 语音对话 请求
    public static final int MESSAGE_TYPR_CALL_VIDEO_FROM=44;
    public static final int MESSAGE_TYPR_CALL_VIDEO_AS=45;

    // 本地改变显示为视频聊天
    public static final int MESSAGE_AUDIO_SWITCH_VIDEO=88;

    //对方授权隐私信息
    public static final int MESSAGE_TYPE_AUTH_FROM = 42;

    /**
     * 49 does not clash with 47, 48 or 50, which are declared in SystemConstant.
     */
    public static final int MESSAGE_TYPR_CALL_ICE=49;
    public static final int USER_BLACK_ME_STATE_CHANGE=303;
    /**
     * 301, 303 and 306 to 308 share the 300 range with 300, 304 and 305 in SystemConstant, and no
     * value repeats across the two classes.
     */
    public static final int MSG_TYPE_ALIPAY_TRANSFER=301;
    public static final int MSG_TYPE_ALIPAY_C2C_REDPACKET=306;
    public static final int MSG_TYPE_ALIPAY_C2C_REDPACKET_REFUND=307;
    public static final int MSG_TYPE_ALIPAY_C2C_REDPACKET_RECV=308;
    /**
     *  多媒体请求
     */
    public static final int TOMessageTypeVoiceRequest=80;
    public static final int TOMessageTypeVideoRequest=81;
    public static final int TOMessageTypeCancleVoiceVideo=82;
    public static final int TOMessageTypeRefuseVideoRequest=83;
    public static final int TOMessageTypeAgreeVoiceRequest=84;
    public static final int TOMessageTypeAgreeVideoRequest=85;
    public static final int TOMessageTypeHangUpVoiceVideo=86;
    public static final int TOVIDEOTHREECALLEXIT=87;
    /**
     * Numbering resumes at 89 because 88 belongs to MESSAGE_AUDIO_SWITCH_VIDEO, so the block from
     * 80 to 94 uses each value exactly once.
     */
    public static final int TOMessageTypeCleanVoiceInstruction=89;
    public static final int TOMessageTypeCleanVideoInstruction=90;
    public static final int TOMessageTypeTimeOut=91;
    public static final int TOMessageTypeCancleVideo=92;
    public static final int TOMessageTypeRefuseVoiceRequest=93;
    public static final int TOMessageTypeHangUpVideo=94;
}
