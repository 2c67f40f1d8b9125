/*
 * Maps 432 names to distinct int constants, all public, static, final and set from hex literals,
 * so callers pick an identifier by field name and pass or compare the int. The values run without
 * gaps from 0x7f0909ad at red_packet to 0x7f090b5c at tidal_pat_record_volume_layout, each exactly
 * one more than the field above it. Field order follows the code-point order of the names: digits
 * sort before capitals, capitals before the underscore, and the underscore before lowercase
 * letters. No field depends on another, and loading the class only assigns literals, so there is
 * no call order or shared state to keep.
 */
package com.yx.talk;

/**
 * The class is final and holds only static fields, so it needs no instance and cannot be extended.
 * Each field is a static final int set from a literal, which makes it a Java constant variable
 * that the compiler copies into every class that reads it. A class compiled against an older value
 * keeps that value until it is itself recompiled.
 */
public final class R$id {
    /**
     * This is the lowest value in the block. Any field's value equals this one plus the field's
     * position counted from zero; for example, red_type four lines down is 0x7f0909ad + 3 =
     * 0x7f0909b0.
     */
    public static final int red_packet = 0x7f0909ad;
    public static final int red_packet_count = 0x7f0909ae;
    public static final int red_packet_kl = 0x7f0909af;
    public static final int red_type = 0x7f0909b0;
    public static final int referrer = 0x7f0909b1;
    public static final int refresh = 0x7f0909b2;
    /**
     * refreshLayout sorts right after refresh because a name that is a prefix of another comes
     * first. Its value, 0x7f0909b3, is one past refresh at 0x7f0909b2.
     */
    public static final int refreshLayout = 0x7f0909b3;
    public static final int register = 0x7f0909b4;
    public static final int registration_protocol = 0x7f0909b5;
    public static final int registration_protocol2 = 0x7f0909b6;
    /**
     * Capital letters sort below the underscore (L is 0x4C, _ is 0x5F), so relLayout at 0x7f0909b7
     * comes before rel_aims at 0x7f0909b8. The rest of the block follows the same code-point rule.
     */
    public static final int relLayout = 0x7f0909b7;
    /**
     * The eighteen rel_ fields from rel_aims to rel_wifi take 0x7f0909b8 through 0x7f0909c9.
     * rel_layout (0x7f0909be) and relLayout (0x7f0909b7) are different ints, so the two always
     * compare unequal.
     */
    public static final int rel_aims = 0x7f0909b8;
    public static final int rel_answer = 0x7f0909b9;
    public static final int rel_authorize = 0x7f0909ba;
    public static final int rel_call = 0x7f0909bb;
    public static final int rel_cancel_authorize = 0x7f0909bc;
    public static final int rel_end_time = 0x7f0909bd;
    public static final int rel_layout = 0x7f0909be;
    public static final int rel_layout_add = 0x7f0909bf;
    public static final int rel_layout_bottom = 0x7f0909c0;
    public static final int rel_layout_region = 0x7f0909c1;
    public static final int rel_layout_title = 0x7f0909c2;
    public static final int rel_protocol = 0x7f0909c3;
    public static final int rel_protocol2 = 0x7f0909c4;
    public static final int rel_protocol3 = 0x7f0909c5;
    public static final int rel_start_time = 0x7f0909c6;
    public static final int rel_time_layout = 0x7f0909c7;
    public static final int rel_type = 0x7f0909c8;
    public static final int rel_wifi = 0x7f0909c9;
    /**
     * The relative run spans twenty-three fields, from 0x7f0909ca for relative up to 0x7f0909e0
     * for relative_video, with relative itself first as the prefix of all the others.
     */
    public static final int relative = 0x7f0909ca;
    /**
     * relative1 (0x7f0909cb) and relative_1 (0x7f0909cc) differ only by the underscore and are
     * separate values. relative1 comes first because the digit 1 (0x31) sorts below the
     * underscore.
     */
    public static final int relative1 = 0x7f0909cb;
    public static final int relative_1 = 0x7f0909cc;
    public static final int relative_2 = 0x7f0909cd;
    public static final int relative_3 = 0x7f0909ce;
    public static final int relative_4 = 0x7f0909cf;
    public static final int relative_5 = 0x7f0909d0;
    public static final int relative_6 = 0x7f0909d1;
    public static final int relative_7 = 0x7f0909d2;
    public static final int relative_address = 0x7f0909d3;
    public static final int relative_all = 0x7f0909d4;
    public static final int relative_allview = 0x7f0909d5;
    public static final int relative_at = 0x7f0909d6;
    public static final int relative_audio = 0x7f0909d7;
    public static final int relative_file = 0x7f0909d8;
    public static final int relative_level_all = 0x7f0909d9;
    public static final int relative_ni_name = 0x7f0909da;
    public static final int relative_noresult = 0x7f0909db;
    public static final int relative_redpacket = 0x7f0909dc;
    public static final int relative_select_per = 0x7f0909dd;
    public static final int relative_title = 0x7f0909de;
    public static final int relative_transfer = 0x7f0909df;
    public static final int relative_video = 0x7f0909e0;
    public static final int reliable = 0x7f0909e1;
    public static final int remark = 0x7f0909e2;
    public static final int remarks = 0x7f0909e3;
    /**
     * remoteVideoFrameLayout (0x7f0909e4) sits just before remote_view_render (0x7f0909e5) because
     * capital V sorts below the underscore, even though the second name reads shorter.
     */
    public static final int remoteVideoFrameLayout = 0x7f0909e4;
    public static final int remote_view_render = 0x7f0909e5;
    public static final int repeat = 0x7f0909e6;
    public static final int replay_text = 0x7f0909e7;
    public static final int restart = 0x7f0909e8;
    public static final int restart_preview = 0x7f0909e9;
    public static final int retry_btn = 0x7f0909ea;
    public static final int retry_layout = 0x7f0909eb;
    public static final int returnId = 0x7f0909ec;
    public static final int return_layout = 0x7f0909ed;
    public static final int return_scan_result = 0x7f0909ee;
    public static final int reverse = 0x7f0909ef;
    public static final int rich_scan = 0x7f0909f0;
    /**
     * right and right2 to right4 take 0x7f0909f1 to 0x7f0909f4. Their digits place them before
     * right_btn, so right4 plus one gives right_btn at 0x7f0909f5.
     */
    public static final int right = 0x7f0909f1;
    public static final int right2 = 0x7f0909f2;
    public static final int right3 = 0x7f0909f3;
    public static final int right4 = 0x7f0909f4;
    public static final int right_btn = 0x7f0909f5;
    public static final int right_commit = 0x7f0909f6;
    public static final int right_icon = 0x7f0909f7;
    public static final int right_side = 0x7f0909f8;
    public static final int ring_time = 0x7f0909f9;
    /**
     * The nineteen rit_detail_ fields occupy 0x7f0909fa through 0x7f090a0c. The low byte rolls
     * past 0xff inside this run, which is only a carry in the hex digits and not a gap in the
     * sequence.
     */
    public static final int rit_detail_ad_count = 0x7f0909fa;
    public static final int rit_detail_ad_count_group = 0x7f0909fb;
    public static final int rit_detail_et_aid = 0x7f0909fc;
    public static final int rit_detail_et_cid = 0x7f0909fd;
    public static final int rit_detail_express = 0x7f0909fe;
    public static final int rit_detail_express_group = 0x7f0909ff;
    /**
     * rit_detail_id is 0x7f090a00, exactly one above rit_detail_express_group at 0x7f0909ff. It
     * sits at position 83 counting red_packet as zero, and 0x7f0909ad + 83 = 0x7f090a00, so the
     * run has no holes up to this point.
     */
    public static final int rit_detail_id = 0x7f090a00;
    public static final int rit_detail_image = 0x7f090a01;
    public static final int rit_detail_image_group = 0x7f090a02;
    public static final int rit_detail_preview = 0x7f090a03;
    public static final int rit_detail_preview_clear = 0x7f090a04;
    public static final int rit_detail_preview_group = 0x7f090a05;
    public static final int rit_detail_preview_input = 0x7f090a06;
    public static final int rit_detail_preview_ok = 0x7f090a07;
    public static final int rit_detail_select_aid = 0x7f090a08;
    public static final int rit_detail_select_aid_et = 0x7f090a09;
    public static final int rit_detail_select_cid = 0x7f090a0a;
    public static final int rit_detail_select_cid_et = 0x7f090a0b;
    public static final int rit_detail_type = 0x7f090a0c;
    public static final int rit_setting = 0x7f090a0d;
    public static final int rit_setting_indication = 0x7f090a0e;
    public static final int rit_setting_text = 0x7f090a0f;
    /**
     * rlHead (0x7f090a10) comes before rl_bottom_bar (0x7f090a11) by the same
     * capital-before-underscore rule that orders relLayout and rel_aims.
     */
    public static final int rlHead = 0x7f090a10;
    public static final int rl_bottom_bar = 0x7f090a11;
    public static final int rl_container = 0x7f090a12;
    public static final int rl_goods_list_synthesize = 0x7f090a13;
    public static final int rl_like = 0x7f090a14;
    public static final int rl_main_bottom = 0x7f090a15;
    public static final int rl_my_product_list_filtrate_brand = 0x7f090a16;
    public static final int rl_my_product_list_filtrate_classify = 0x7f090a17;
    public static final int rl_pic = 0x7f090a18;
    public static final int rl_title = 0x7f090a19;
    public static final int rl_top_bar = 0x7f090a1a;
    public static final int rl_touch_help = 0x7f090a1b;
    /**
     * rll_ima at 0x7f090a1c follows rl_touch_help because the lowercase l (0x6C) sorts above the
     * underscore (0x5F), placing the rll names after every rl_ name.
     */
    public static final int rll_ima = 0x7f090a1c;
    public static final int rll_imas = 0x7f090a1d;
    /**
     * root, rootView and root_relate are three distinct values: 0x7f090a1e, 0x7f090a1f and
     * 0x7f090a20. Names that differ only in case or separator never share a value anywhere in the
     * block.
     */
    public static final int root = 0x7f090a1e;
    public static final int rootView = 0x7f090a1f;
    public static final int root_relate = 0x7f090a20;
    public static final int rotate_alpha_phone = 0x7f090a21;
    public static final int rotate_bg = 0x7f090a22;
    public static final int rotate_line = 0x7f090a23;
    public static final int rotate_phone = 0x7f090a24;
    public static final int round = 0x7f090a25;
    public static final int rtv_msg_tip = 0x7f090a26;
    /**
     * The eighty-three rv_ fields run from 0x7f090a27 (rv_add_detail) to 0x7f090a79 (rv_two).
     * rv_one through rv_four are ordered by spelling, not by the numbers their words name, so
     * rv_four (0x7f090a37) is lower than rv_one (0x7f090a51).
     */
    public static final int rv_add_detail = 0x7f090a27;
    public static final int rv_category_select = 0x7f090a28;
    public static final int rv_classify = 0x7f090a29;
    public static final int rv_classify_content = 0x7f090a2a;
    public static final int rv_classify_content_list = 0x7f090a2b;
    public static final int rv_confirm = 0x7f090a2c;
    public static final int rv_confirm_com_item = 0x7f090a2d;
    public static final int rv_content = 0x7f090a2e;
    public static final int rv_coupon_detail_good = 0x7f090a2f;
    public static final int rv_coupon_detail_shop = 0x7f090a30;
    public static final int rv_coupon_shop_content = 0x7f090a31;
    public static final int rv_detail_comment = 0x7f090a32;
    public static final int rv_detail_detail = 0x7f090a33;
    public static final int rv_detail_more = 0x7f090a34;
    public static final int rv_find_release_setting = 0x7f090a35;
    public static final int rv_folder = 0x7f090a36;
    public static final int rv_four = 0x7f090a37;
    public static final int rv_fragment_shop_order = 0x7f090a38;
    public static final int rv_fragment_shop_recommend = 0x7f090a39;
    public static final int rv_good_detail_content = 0x7f090a3a;
    public static final int rv_good_detail_tab = 0x7f090a3b;
    public static final int rv_good_list = 0x7f090a3c;
    public static final int rv_good_search = 0x7f090a3d;
    public static final int rv_good_select = 0x7f090a3e;
    public static final int rv_goods = 0x7f090a3f;
    public static final int rv_goods_list = 0x7f090a40;
    public static final int rv_image = 0x7f090a41;
    public static final int rv_item_evaluate_pic = 0x7f090a42;
    public static final int rv_item_order_goods = 0x7f090a43;
    public static final int rv_item_shopping_car_goods = 0x7f090a44;
    public static final int rv_left = 0x7f090a45;
    public static final int rv_link_good = 0x7f090a46;
    public static final int rv_list = 0x7f090a47;
    public static final int rv_main_imageFolders = 0x7f090a48;
    public static final int rv_main_images = 0x7f090a49;
    public static final int rv_map_tian = 0x7f090a4a;
    public static final int rv_my_collection = 0x7f090a4b;
    public static final int rv_my_coupon = 0x7f090a4c;
    public static final int rv_my_list = 0x7f090a4d;
    public static final int rv_my_product_list_filtrate_brand = 0x7f090a4e;
    public static final int rv_my_product_list_filtrate_classify = 0x7f090a4f;
    public static final int rv_my_product_list_filtrate_service = 0x7f090a50;
    public static final int rv_one = 0x7f090a51;
    public static final int rv_order_detail_goods_list = 0x7f090a52;
    public static final int rv_order_select = 0x7f090a53;
    public static final int rv_pic = 0x7f090a54;
    public static final int rv_publish_good = 0x7f090a55;
    public static final int rv_publish_size = 0x7f090a56;
    public static final int rv_recommend_select = 0x7f090a57;
    public static final int rv_red_packet_tip = 0x7f090a58;
    public static final int rv_refund_history = 0x7f090a59;
    public static final int rv_reliable_appoint = 0x7f090a5a;
    public static final int rv_reliable_classify_left = 0x7f090a5b;
    public static final int rv_reliable_classify_right = 0x7f090a5c;
    public static final int rv_reliable_good = 0x7f090a5d;
    public static final int rv_reliable_msg = 0x7f090a5e;
    public static final int rv_reliable_type = 0x7f090a5f;
    public static final int rv_reliable_user = 0x7f090a60;
    public static final int rv_repay_info = 0x7f090a61;
    public static final int rv_right = 0x7f090a62;
    public static final int rv_shop_cart = 0x7f090a63;
    public static final int rv_shop_classify = 0x7f090a64;
    public static final int rv_shop_classify_left = 0x7f090a65;
    public static final int rv_shop_classify_right = 0x7f090a66;
    public static final int rv_shop_comment = 0x7f090a67;
    public static final int rv_shop_coupon = 0x7f090a68;
    public static final int rv_shop_coupon_detail = 0x7f090a69;
    public static final int rv_shop_coupon_receive = 0x7f090a6a;
    public static final int rv_shop_detail_left = 0x7f090a6b;
    public static final int rv_shop_detail_right = 0x7f090a6c;
    public static final int rv_shop_evaluate_list = 0x7f090a6d;
    public static final int rv_shop_good = 0x7f090a6e;
    public static final int rv_shop_good_list = 0x7f090a6f;
    public static final int rv_shop_home_list = 0x7f090a70;
    public static final int rv_shop_list = 0x7f090a71;
    public static final int rv_shop_msg = 0x7f090a72;
    public static final int rv_shop_recommend_list = 0x7f090a73;
    public static final int rv_shop_sort = 0x7f090a74;
    public static final int rv_spec_select = 0x7f090a75;
    public static final int rv_spec_select_item = 0x7f090a76;
    public static final int rv_three = 0x7f090a77;
    public static final int rv_topbar = 0x7f090a78;
    public static final int rv_two = 0x7f090a79;
    /**
     * sans starts the names beginning with s at 0x7f090a7a, the next value after rv_two at
     * 0x7f090a79, so the sequence carries straight across the change of first letter.
     */
    public static final int sans = 0x7f090a7a;
    public static final int save_image_matrix = 0x7f090a7b;
    public static final int save_non_transition_alpha = 0x7f090a7c;
    public static final int save_scale_type = 0x7f090a7d;
    public static final int scan = 0x7f090a7e;
    public static final int scan_hint = 0x7f090a7f;
    public static final int scan_iv = 0x7f090a80;
    public static final int scan_tv = 0x7f090a81;
    public static final int screen = 0x7f090a82;
    public static final int scroll = 0x7f090a83;
    /**
     * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and scrollable follow I, V,
     * _ and a in code-point order. scrollView (0x7f090a86) and scroll_view (0x7f090a87) are
     * neighbours but remain two different ints.
     */
    public static final int scrollIndicatorDown = 0x7f090a84;
    public static final int scrollIndicatorUp = 0x7f090a85;
    public static final int scrollView = 0x7f090a86;
    public static final int scroll_view = 0x7f090a87;
    public static final int scrollable = 0x7f090a88;
    /**
     * The seventeen search fields take 0x7f090a89 through 0x7f090a99, with search itself first
     * because it is a prefix of all the others.
     */
    public static final int search = 0x7f090a89;
    public static final int search_badge = 0x7f090a8a;
    public static final int search_bar = 0x7f090a8b;
    public static final int search_book_contents_failed = 0x7f090a8c;
    public static final int search_book_contents_succeeded = 0x7f090a8d;
    public static final int search_button = 0x7f090a8e;
    public static final int search_close_btn = 0x7f090a8f;
    public static final int search_edit = 0x7f090a90;
    public static final int search_edit_frame = 0x7f090a91;
    public static final int search_go_btn = 0x7f090a92;
    public static final int search_group = 0x7f090a93;
    public static final int search_group_iv = 0x7f090a94;
    public static final int search_group_tv = 0x7f090a95;
    public static final int search_mag_icon = 0x7f090a96;
    public static final int search_plate = 0x7f090a97;
    public static final int search_src_text = 0x7f090a98;
    public static final int search_voice_btn = 0x7f090a99;
    public static final int second = 0x7f090a9a;
    public static final int section_label = 0x7f090a9b;
    /**
     * seekBar is 0x7f090a9c and seek_bar is 0x7f090a9d. A switch over these ints can list both as
     * separate case labels, because each is a distinct constant expression and duplicate labels
     * would not compile.
     */
    public static final int seekBar = 0x7f090a9c;
    public static final int seek_bar = 0x7f090a9d;
    public static final int select_address = 0x7f090a9e;
    public static final int select_dialog_listview = 0x7f090a9f;
    public static final int select_female = 0x7f090aa0;
    public static final int select_layout = 0x7f090aa1;
    public static final int select_male = 0x7f090aa2;
    public static final int select_per = 0x7f090aa3;
    public static final int selected = 0x7f090aa4;
    public static final int selector_group = 0x7f090aa5;
    public static final int selling = 0x7f090aa6;
    public static final int send = 0x7f090aa7;
    /**
     * The bare send at 0x7f090aa7 comes first as the common prefix. sendIv, send_btn, send_file,
     * send_video and sendto then run 0x7f090aa8 to 0x7f090aac in the character order I, _, _, _,
     * t.
     */
    public static final int sendIv = 0x7f090aa8;
    public static final int send_btn = 0x7f090aa9;
    public static final int send_file = 0x7f090aaa;
    public static final int send_video = 0x7f090aab;
    public static final int sendto = 0x7f090aac;
    public static final int serif = 0x7f090aad;
    public static final int set = 0x7f090aae;
    public static final int set_layout = 0x7f090aaf;
    public static final int set_num = 0x7f090ab0;
    public static final int set_over_head = 0x7f090ab1;
    public static final int sex = 0x7f090ab2;
    public static final int sex_select_group = 0x7f090ab3;
    public static final int sh_progress_text = 0x7f090ab4;
    public static final int sh_progress_view = 0x7f090ab5;
    public static final int shop = 0x7f090ab6;
    public static final int shortcut = 0x7f090ab7;
    /**
     * showCustom, showHome and showTitle sort by their capitals C, H and T. show_msg_send follows
     * them at 0x7f090abb because the underscore is above every capital letter.
     */
    public static final int showCustom = 0x7f090ab8;
    public static final int showHome = 0x7f090ab9;
    public static final int showTitle = 0x7f090aba;
    public static final int show_msg_send = 0x7f090abb;
    public static final int sign = 0x7f090abc;
    public static final int sign_o = 0x7f090abd;
    public static final int signal_img = 0x7f090abe;
    public static final int size_layout = 0x7f090abf;
    public static final int slideLayout = 0x7f090ac0;
    /**
     * smallLabel (0x7f090ac1) and smallicon (0x7f090ac5) bracket the small_ names. Capital L sorts
     * below the underscore and lowercase i sorts above it.
     */
    public static final int smallLabel = 0x7f090ac1;
    public static final int small_btn = 0x7f090ac2;
    public static final int small_icon = 0x7f090ac3;
    public static final int small_window_layout = 0x7f090ac4;
    public static final int smallicon = 0x7f090ac5;
    public static final int smartLayout = 0x7f090ac6;
    public static final int snackbar_action = 0x7f090ac7;
    public static final int snackbar_text = 0x7f090ac8;
    public static final int snap = 0x7f090ac9;
    public static final int snapMargins = 0x7f090aca;
    public static final int snsBtn = 0x7f090acb;
    public static final int snsBtn1 = 0x7f090acc;
    public static final int sp_bottom = 0x7f090acd;
    public static final int sp_head_line = 0x7f090ace;
    public static final int space = 0x7f090acf;
    public static final int spacer = 0x7f090ad0;
    public static final int spherical_view = 0x7f090ad1;
    /**
     * The eight splash_ fields occupy 0x7f090ad2 through 0x7f090ad9, ordered by the word after
     * splash_ and then by the words after that.
     */
    public static final int splash_container = 0x7f090ad2;
    public static final int splash_container_half_size = 0x7f090ad3;
    public static final int splash_end_card_view = 0x7f090ad4;
    public static final int splash_full_tk_play_card_view = 0x7f090ad5;
    public static final int splash_half_size_image = 0x7f090ad6;
    public static final int splash_half_size_layout = 0x7f090ad7;
    public static final int splash_play_card_view = 0x7f090ad8;
    public static final int splash_tk_play_card_view = 0x7f090ad9;
    public static final int split_action_bar = 0x7f090ada;
    public static final int spread = 0x7f090adb;
    public static final int spread_inside = 0x7f090adc;
    public static final int src_atop = 0x7f090add;
    public static final int src_in = 0x7f090ade;
    public static final int src_over = 0x7f090adf;
    /**
     * srl (0x7f090ae0) and the four srl_ names after it form one run ending at 0x7f090ae4, with
     * the bare prefix first.
     */
    public static final int srl = 0x7f090ae0;
    public static final int srl_all = 0x7f090ae1;
    public static final int srl_fragment_shop_order = 0x7f090ae2;
    public static final int srl_fragment_shop_recommend = 0x7f090ae3;
    public static final int srl_item = 0x7f090ae4;
    public static final int st_spec_common = 0x7f090ae5;
    public static final int st_spec_number = 0x7f090ae6;
    public static final int st_spec_search = 0x7f090ae7;
    public static final int st_state = 0x7f090ae8;
    public static final int st_video = 0x7f090ae9;
    public static final int standard = 0x7f090aea;
    public static final int start = 0x7f090aeb;
    public static final int start_layout = 0x7f090aec;
    public static final int state_hint_receive_no = 0x7f090aed;
    public static final int state_hint_received = 0x7f090aee;
    public static final int state_img = 0x7f090aef;
    public static final int state_title = 0x7f090af0;
    public static final int status = 0x7f090af1;
    public static final int status_bar_latest_event_content = 0x7f090af2;
    public static final int stl_my_order = 0x7f090af3;
    public static final int stl_my_recommend = 0x7f090af4;
    public static final int stl_shop_classify = 0x7f090af5;
    public static final int stretch = 0x7f090af6;
    public static final int submenuarrow = 0x7f090af7;
    public static final int submit_area = 0x7f090af8;
    public static final int sum_money = 0x7f090af9;
    public static final int summary = 0x7f090afa;
    public static final int sure = 0x7f090afb;
    public static final int sure_bt = 0x7f090afc;
    public static final int surface_container = 0x7f090afd;
    public static final int surface_view = 0x7f090afe;
    public static final int sw_switch = 0x7f090aff;
    public static final int swipe = 0x7f090b00;
    public static final int swipeMenuLayout = 0x7f090b01;
    public static final int swipe_refresh_layout = 0x7f090b02;
    public static final int switchCameraImageView = 0x7f090b03;
    public static final int switchHandFreeImageView = 0x7f090b04;
    public static final int switchVoiceImageview = 0x7f090b05;
    /**
     * The five switch_ fields take 0x7f090b06 to 0x7f090b0a. switcher follows at 0x7f090b0b
     * because lowercase e sorts above the underscore.
     */
    public static final int switch_black = 0x7f090b06;
    public static final int switch_compat = 0x7f090b07;
    public static final int switch_nolookher = 0x7f090b08;
    public static final int switch_nolookme = 0x7f090b09;
    public static final int switch_star = 0x7f090b0a;
    public static final int switcher = 0x7f090b0b;
    /**
     * tabMode (0x7f090b0c) comes first of the tab names because capital M is below the underscore;
     * tab_title, tablayout and tabs then follow in that code-point order.
     */
    public static final int tabMode = 0x7f090b0c;
    public static final int tab_title = 0x7f090b0d;
    public static final int tablayout = 0x7f090b0e;
    public static final int tabs = 0x7f090b0f;
    public static final int tag_flow = 0x7f090b10;
    public static final int tag_transition_group = 0x7f090b11;
    public static final int tag_unhandled_key_event_manager = 0x7f090b12;
    public static final int tag_unhandled_key_listeners = 0x7f090b13;
    public static final int takeout = 0x7f090b14;
    public static final int tb_my_user_icon = 0x7f090b15;
    public static final int tb_other_user_icon = 0x7f090b16;
    public static final int test = 0x7f090b17;
    public static final int tex_iphone_tag = 0x7f090b18;
    public static final int tex_iphone_tag_in = 0x7f090b19;
    public static final int tex_model = 0x7f090b1a;
    /**
     * text, text2 and the capitalised text names up to textView (0x7f090b23) all sort before
     * text_code (0x7f090b24), because digits and capitals are below the underscore.
     */
    public static final int text = 0x7f090b1b;
    public static final int text2 = 0x7f090b1c;
    public static final int textLastRefreshTime = 0x7f090b1d;
    public static final int textPlus = 0x7f090b1e;
    public static final int textSpacerNoButtons = 0x7f090b1f;
    public static final int textSpacerNoTitle = 0x7f090b20;
    public static final int textStart = 0x7f090b21;
    public static final int textTip = 0x7f090b22;
    public static final int textView = 0x7f090b23;
    public static final int text_code = 0x7f090b24;
    public static final int text_details = 0x7f090b25;
    public static final int text_error = 0x7f090b26;
    public static final int text_input_password_toggle = 0x7f090b27;
    public static final int text_msg = 0x7f090b28;
    public static final int text_name = 0x7f090b29;
    public static final int text_pinyin = 0x7f090b2a;
    public static final int text_pinyin_star = 0x7f090b2b;
    public static final int text_view = 0x7f090b2c;
    /**
     * textinput_counter (0x7f090b2d) follows text_view (0x7f090b2c) because lowercase i sorts
     * above the underscore that separates the text_ names.
     */
    public static final int textinput_counter = 0x7f090b2d;
    public static final int textinput_error = 0x7f090b2e;
    public static final int textinput_helper_text = 0x7f090b2f;
    public static final int texture_view = 0x7f090b30;
    public static final int third_app_dl_progress_text = 0x7f090b31;
    public static final int third_app_dl_progressbar = 0x7f090b32;
    public static final int third_app_warn_text = 0x7f090b33;
    public static final int thumb = 0x7f090b34;
    /**
     * The forty tidal_pat_ fields end the block, running from 0x7f090b35 to 0x7f090b5c. The crop_
     * names come before the record_ names by spelling.
     */
    public static final int tidal_pat_crop_video_back_img = 0x7f090b35;
    public static final int tidal_pat_crop_video_pv = 0x7f090b36;
    public static final int tidal_pat_crop_video_save_img = 0x7f090b37;
    public static final int tidal_pat_record_camera_view = 0x7f090b38;
    public static final int tidal_pat_record_cut_audio_confirm_img = 0x7f090b39;
    public static final int tidal_pat_record_cut_audio_current_time_txt = 0x7f090b3a;
    public static final int tidal_pat_record_cut_audio_layout = 0x7f090b3b;
    public static final int tidal_pat_record_cut_audio_max_time_txt = 0x7f090b3c;
    public static final int tidal_pat_record_cut_audio_scale_layout = 0x7f090b3d;
    public static final int tidal_pat_record_cut_audio_scale_view = 0x7f090b3e;
    public static final int tidal_pat_record_delete_view = 0x7f090b3f;
    public static final int tidal_pat_record_filter_layout = 0x7f090b40;
    public static final int tidal_pat_record_filter_recycler = 0x7f090b41;
    public static final int tidal_pat_record_focus_view = 0x7f090b42;
    public static final int tidal_pat_record_speed_controller_view = 0x7f090b43;
    public static final int tidal_pat_record_start_img = 0x7f090b44;
    public static final int tidal_pat_record_video_back_img = 0x7f090b45;
    public static final int tidal_pat_record_video_beauty_img = 0x7f090b46;
    public static final int tidal_pat_record_video_break_progress = 0x7f090b47;
    public static final int tidal_pat_record_video_btn_layout = 0x7f090b48;
    public static final int tidal_pat_record_video_camera_btn_layout = 0x7f090b49;
    public static final int tidal_pat_record_video_count_down_img = 0x7f090b4a;
    /**
     * The count-down image names ending in 3, 6 and 9 take 0x7f090b4b, 0x7f090b4c and 0x7f090b4d.
     * Their values come only from position in the sort order; the digits in the names are not
     * carried into the ints.
     */
    public static final int tidal_pat_record_video_count_down_img_3 = 0x7f090b4b;
    public static final int tidal_pat_record_video_count_down_img_6 = 0x7f090b4c;
    public static final int tidal_pat_record_video_count_down_img_9 = 0x7f090b4d;
    public static final int tidal_pat_record_video_count_down_txt = 0x7f090b4e;
    public static final int tidal_pat_record_video_cut_music_img = 0x7f090b4f;
    public static final int tidal_pat_record_video_filter_img = 0x7f090b50;
    public static final int tidal_pat_record_video_flash_img = 0x7f090b51;
    public static final int tidal_pat_record_video_flip_img = 0x7f090b52;
    public static final int tidal_pat_record_video_loading_txt = 0x7f090b53;
    public static final int tidal_pat_record_video_photo_img = 0x7f090b54;
    public static final int tidal_pat_record_video_save_img = 0x7f090b55;
    public static final int tidal_pat_record_video_upload_layout = 0x7f090b56;
    public static final int tidal_pat_record_video_upload_pv = 0x7f090b57;
    public static final int tidal_pat_record_video_upload_pv_btn = 0x7f090b58;
    public static final int tidal_pat_record_video_upload_pv_layout = 0x7f090b59;
    public static final int tidal_pat_record_voice_complete_btn = 0x7f090b5a;
    public static final int tidal_pat_record_volume_background_music_seek_bar = 0x7f090b5b;
    /**
     * This is the highest value. 0x7f090b5c minus 0x7f0909ad is 431, so the block holds 432 fields
     * with no repeats, and every value from one end to the other belongs to exactly one field.
     */
    public static final int tidal_pat_record_volume_layout = 0x7f090b5c;
}
