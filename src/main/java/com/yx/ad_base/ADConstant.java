/*
 * Holds the ad layer's constants: a log tag, app and slot ids grouped by prefix (TTAD_, GDT_, HW_,
 * KS_, VIVO_, OPPO_, XM_), and the ad-space type codes. All are static final fields set from
 * literals, so Java copies their values into each class that reads them when that class is
 * compiled. After changing a value, recompile every module that uses it. ADManager reads TAG for
 * its logs and TTAD_AppId both to start the TTAdSdk and as a switch case label, which only works
 * while TTAD_AppId stays a constant String.
 */
package com.yx.ad_base;

/**
 * 各广告平台的广告id
 */
public class ADConstant {

    /**
     * Shared log tag. ADManager writes its init and slot-selection messages under it, so filtering
     * on this one tag shows which ad space each getter returned.
     */
    public static final String TAG = "AD_SDK_INIT_STATUS";

    /**
     ******************************************穿山甲ad*****************************************
     */
    public static final String TTAD_AppId = "YOUR_TTAD_APP_ID";
    /**
     * TTAD_ slot ids are Strings, as in every group except KS_, whose ids are declared long; code
     * that passes an id on must use the type of its group.
     */
    public static final String TTAD_SPLASH_Id = "887764867";
    public static final String TTAD_NATIVE_EXPRESS = "949360103";
    public static final String TTAD_NATIVE_EXPRESS_VIDEO = "947683926";
    public static final String TTAD_BannerId = "949346273";
    public static final String TTAD_BannerId_CALL = "950772939";
    public static final String TTAD_FULL_VIDEO = "949346353";
    public static final String TTAD_REWARD_VIDEO = "947685225";
    public static final String TTAD_REWARD_VIDEO_REPLY = "952270756";

    /**
     ******************************************广点通ad*****************************************
     */
    public static final String GDT_AppId = "YOUR_GDT_APP_ID";
    /**
     * GDT_ ids are Strings like the TTAD_ ones; none of them is a case label in ADManager, so
     * changing them does not change which ADSpace its getters return.
     */
    public static final String GDT_SPLASH_Id = "3063931302835155";
    public static final String GDT_REWARD_VIDEO = "3013974353043410";
    public static final String GDT_NATIVE_EXPRESS = "2062290502587724";
    public static final String GDT_BannerId = "7043303029685979";
    public static final String GDT_FULL_VIDEO = "";


    /**
     ******************************************华为ad*****************************************
     */
    public static final String HW_AppId = "YOUR_HW_APP_ID";
    //华为开屏ID
    public static final String HW_SPLASH_Id = "h9fwb0ygff";
    //横幅ID
    public static final String HW_BannerId = "z52rfupzgc";
    //激励视频ID
    public static final String HW_REWARD_VIDEO = "k3bvd5zv96";
    //插屏ID
    public static final String HW_FULL_VIDEO = "h3q30ix6el";
    //原生模板
    public static final String HW_NATIVE_EXPRESS = "v2t4wwiwq0";

    /**
     ******************************************KS ad*****************************************
     */
    public static final String KS_AppId = "YOUR_KS_APP_ID";
    //开屏ID
    public static final long KS_SPLASH_Id = 10853000001L;
    //激励视频ID
    public static final long KS_REWARD_VIDEO = 10853000003L;
    //插屏ID
    public static final long KS_FULL_VIDEO = 10853000002L;
    //原生模板
    public static final long KS_NATIVE_EXPRESS = 0L;
    //横幅
    public static final long KS_BannerId = 0L;
    //FEED流广告
    public static final long KS_FEED = 10853000006L;
    //DRAW广告
    public static final long KS_DRAW_VIDEO = 10853000007L;


    /**
     ******************************************vivoad*****************************************
     */
    public static final String VIVO_AppId = "YOUR_VIVO_APP_ID";
    //插屏ID
    public static final String VIVO_FULL_VIDEO = "33d89ac113a54bd4b5ee0b5dca86cc22";
    //开屏Id
    public static final String VIVO_SPLASH_Id = "dff066f6efbe4ce082f06c8e233532fc";
    //激励视频ID
    public static final String VIVO_REWARD_VIDEO = "e126940bcd574af1a0d158b0f8489c0c";
    //横幅ID
    public static final String VIVO_BannerId = "4e5a8493e06445ffb158666e9c89607b";
    //原生模板
    public static final String VIVO_NATIVE_EXPRESS = "b3f9f19d43eb4d56b77ade15b450b060";


    /**
     ******************************************OPPOad*****************************************
     */
    public static final String OPPO_AppId = "YOUR_OPPO_APP_ID";
    //激励视频ID
    public static final String OPPO_REWARD_VIDEO = "575675";
    //插屏ID
    public static final String OPPO_FULL_VIDEO = "575652";
    //开屏Id
    public static final String OPPO_SPLASH_Id = "575662";
    //横幅ID
    public static final String OPPO_BannerId = "575638";
    //原生模板
    public static final String OPPO_NATIVE_EXPRESS = "575667";

    /**
     ******************************************小米ad*****************************************
     */
    public static final String XM_AppId = "YOUR_XM_APP_ID";
    //激励视频ID
    public static final String XM_REWARD_VIDEO = "f8806285d6214e05fdd46f5f97d12579";
    //插屏ID
    public static final String XM_FULL_VIDEO = "e1099e9c0f94d720f6621486c7218c6c";
    //开屏Id
    public static final String XM_SPLASH_Id = "011934b16a8398b1c9449cff003e8b8a";
    //横幅ID
    public static final String XM_BannerId = "31b4be57877cc98dc52d950fbd446321";
    //原生模板
    public static final String XM_NATIVE_EXPRESS = "b97ead421f3d1eebebe64e1add4ff787";


    // 广告空间类型  开机1；小视频flow流2；动态3；视频和语音通话4
    public static final String AD_SPACE_TYPE_SPLASH = "1";
    /**
     * Space type codes are digit Strings, not ints, so callers must compare them with equals
     * rather than ==. The comment above stops at 4; 5 and 6 continue the sequence for
     * LOOK_VIDEO_GET_REWARD and LOOK_VIDEO_BANNER.
     */
    public static final String AD_SPACE_TYPE_SMALL_VIDEO = "2";
    public static final String AD_SPACE_TYPE_DYNAMIC_CIRCLE = "3";
    public static final String AD_SPACE_TYPE_AUDIO_AND_VIDEO_CALL = "4";
    public static final String AD_SPACE_TYPE_LOOK_VIDEO_GET_REWARD = "5";
    public static final String AD_SPACE_TYPE_LOOK_VIDEO_BANNER = "6";
}
