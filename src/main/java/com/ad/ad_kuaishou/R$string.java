/*
 * Names each string resource with the int ID that the Android resource system uses to find it, as
 * a table of public static final int constants with no behaviour. Every value has the upper half
 * 0x7f10, and the lower half is an entry index that rises down the list but skips some numbers.
 * Each constant is a compile-time constant, so Java inlines the value at every use site, and a
 * changed value reaches a caller only when that caller is built again. No state is held, no call
 * order is needed, and the class can be neither instantiated nor extended.
 */
package com.ad.ad_kuaishou;

/**
 * Being final with only a private constructor, the type works purely as a namespace for constants.
 * Its binary name is R$string, so Class.forName("com.ad.ad_kuaishou.R$string") loads it, and Java
 * source must spell it R$string, since it is a top-level class and not a class nested in R.
 */
public final class R$string {
  /**
   * This is the lowest value in the table, with index 0: (a_new_circle & 0xffff) == 0. As a whole
   * int it is still nonzero, which matters because Android uses 0 to mean no resource
   * (Resources.ID_NULL). Callers can keep 0 as an unset marker for any field here without a clash,
   * since every value is at least 0x7f100000.
   */
  public static final int a_new_circle = 0x7f100000;

  /**
   * The index steps by one from a_new_circle here (0x0 to 0x1), but that spacing breaks further
   * down. A neighbour must never be derived by adding 1 to a field; refer to each constant by its
   * name.
   */
  public static final int aa_brife = 0x7f100001;

  public static final int aa_get_money = 0x7f100002;

  public static final int aa_getmoney_bottom0 = 0x7f100003;

  public static final int aa_getmoney_bottom1 = 0x7f100004;

  /**
   * Digits inside a name do not affect its value: aa_getmoney_out5000 is just index 0x5, and it
   * sorts after aa_getmoney_bottom1 (0x4) because '1' comes before 'o' as text.
   */
  public static final int aa_getmoney_out5000 = 0x7f100005;

  public static final int aa_mei_pers = 0x7f100006;

  public static final int aa_pay_money = 0x7f100007;

  public static final int aa_pers_mei = 0x7f100008;

  public static final int aa_person_bottom2 = 0x7f100009;

  public static final int aa_renjun = 0x7f10000a;

  /**
   * The abc_ names share the same numeric range as every other name here. The prefix gives them no
   * range of their own, so masking the upper bits cannot tell an abc_ entry from any other entry.
   */
  public static final int abc_action_bar_home_description = 0x7f10000b;

  public static final int abc_action_bar_up_description = 0x7f10000c;

  public static final int abc_action_menu_overflow_description = 0x7f10000d;

  public static final int abc_action_mode_done = 0x7f10000e;

  public static final int abc_activity_chooser_view_see_all = 0x7f10000f;

  public static final int abc_activitychooserview_choose_application = 0x7f100010;

  public static final int abc_capital_off = 0x7f100011;

  public static final int abc_capital_on = 0x7f100012;

  /**
   * The abc_font_family_ run fills twelve consecutive indices, 0x13 to 0x1e. Its values follow the
   * alphabetical position of the names and not the digits in them: display_1 is 0x17 and display_4
   * is 0x1a, so display_2 - display_1 == 1 only because nothing sorts between them.
   */
  public static final int abc_font_family_body_1_material = 0x7f100013;

  public static final int abc_font_family_body_2_material = 0x7f100014;

  public static final int abc_font_family_button_material = 0x7f100015;

  public static final int abc_font_family_caption_material = 0x7f100016;

  public static final int abc_font_family_display_1_material = 0x7f100017;

  public static final int abc_font_family_display_2_material = 0x7f100018;

  public static final int abc_font_family_display_3_material = 0x7f100019;

  public static final int abc_font_family_display_4_material = 0x7f10001a;

  public static final int abc_font_family_headline_material = 0x7f10001b;

  public static final int abc_font_family_menu_material = 0x7f10001c;

  public static final int abc_font_family_subhead_material = 0x7f10001d;

  public static final int abc_font_family_title_material = 0x7f10001e;

  /**
   * The nine shortcut label names take 0x1f to 0x27 in name order (alt, ctrl, delete, enter,
   * function, meta, shift, space, sym). A caller that needs them by modifier should map each key
   * to its constant explicitly rather than compute an offset from alt.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f10001f;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f100020;

  public static final int abc_menu_delete_shortcut_label = 0x7f100021;

  public static final int abc_menu_enter_shortcut_label = 0x7f100022;

  public static final int abc_menu_function_shortcut_label = 0x7f100023;

  public static final int abc_menu_meta_shortcut_label = 0x7f100024;

  public static final int abc_menu_shift_shortcut_label = 0x7f100025;

  public static final int abc_menu_space_shortcut_label = 0x7f100026;

  public static final int abc_menu_sym_shortcut_label = 0x7f100027;

  public static final int abc_prepend_shortcut_label = 0x7f100028;

  public static final int abc_search_hint = 0x7f100029;

  public static final int abc_searchview_description_clear = 0x7f10002a;

  public static final int abc_searchview_description_query = 0x7f10002b;

  public static final int abc_searchview_description_search = 0x7f10002c;

  public static final int abc_searchview_description_submit = 0x7f10002d;

  public static final int abc_searchview_description_voice = 0x7f10002e;

  public static final int abc_shareactionprovider_share_with = 0x7f10002f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f100030;

  public static final int abc_toolbar_collapse_description = 0x7f100031;

  public static final int about_us = 0x7f100032;

  public static final int accept_transfer = 0x7f100033;

  public static final int account_security = 0x7f100034;

  public static final int action_bar_up_description = 0x7f100035;

  public static final int action_clear_cache = 0x7f100036;

  public static final int action_clear_history = 0x7f100037;

  public static final int action_float_window = 0x7f100038;

  public static final int action_settings = 0x7f100039;

  public static final int add_auto_reply = 0x7f10003a;

  public static final int add_black_list = 0x7f10003b;

  public static final int add_black_list_success = 0x7f10003c;

  public static final int add_block = 0x7f10003d;

  /**
   * This is the first skipped index: add_call_log is 0x7f10003e and add_common is 0x7f100040, so
   * 0x7f10003f has no field here. A loop that steps by +1 from one constant to the next would pass
   * 0x7f10003f to Resources.getString, which throws Resources.NotFoundException when no string has
   * that ID.
   */
  public static final int add_call_log = 0x7f10003e;

  /**
   * Because of the skipped 0x3f, add_common - add_call_log is 2, not 1. Any table that stores an
   * offset from a base constant to find this entry has to use the real difference taken from these
   * fields.
   */
  public static final int add_common = 0x7f100040;

  public static final int add_defeat = 0x7f100041;

  public static final int add_friend = 0x7f100042;

  public static final int add_group_apply = 0x7f100043;

  public static final int add_group_pers = 0x7f100044;

  public static final int add_group_set = 0x7f100045;

  public static final int add_linkman = 0x7f100046;

  public static final int add_me_friend_need_auth = 0x7f100047;

  public static final int add_mobile_linkman = 0x7f100048;

  public static final int add_person_lx = 0x7f100049;

  public static final int add_ring_once_call_log = 0x7f10004a;

  public static final int add_success = 0x7f10004b;

  public static final int add_to_contacts = 0x7f10004c;

  public static final int add_you_to_be_friend = 0x7f10004d;

  public static final int address = 0x7f10004e;

  public static final int address_list = 0x7f10004f;

  /**
   * Index 0x51 has no name between advanced (0x50) and advertising (0x52). A range test such as id
   * >= advanced && id <= advertising admits three ints but only two named entries.
   */
  public static final int advanced = 0x7f100050;

  public static final int advertising = 0x7f100052;

  public static final int advertising_payments = 0x7f100053;

  public static final int advertising_refund = 0x7f100054;

  public static final int advertising_revenue = 0x7f100055;

  /**
   * The number 100 in this name has no bearing on the value 0x56. Only the alphabetical place of
   * the whole name, between advertising_revenue and affirm_new_psd, sets it.
   */
  public static final int advise_recharge_100_yuan_over_money = 0x7f100056;

  public static final int affirm_new_psd = 0x7f100057;

  public static final int affirm_out_time = 0x7f100058;

  public static final int affirm_pay_psd = 0x7f100059;

  public static final int affirm_psd = 0x7f10005a;

  public static final int affirm_receive = 0x7f10005b;

  public static final int affirm_transfer = 0x7f10005c;

  /**
   * agree (0x5d), disagree (0x13a), unagree (0x539) and already_unagree (0x6b) are four separate
   * constants. Swapping one for another still compiles, because every constant is a plain int, but
   * it resolves a different string, so the compiler cannot catch a wrong pick.
   */
  public static final int agree = 0x7f10005d;

  public static final int agree_your_friend_apply = 0x7f10005e;

  public static final int aiteisread = 0x7f10005f;

  public static final int album = 0x7f100060;

  public static final int aleardy_receive_money = 0x7f100061;

  public static final int all_media = 0x7f100062;

  public static final int all_money = 0x7f100063;

  public static final int all_num = 0x7f100064;

  public static final int all_txt = 0x7f100065;

  public static final int all_video = 0x7f100066;

  public static final int already_add = 0x7f100067;

  public static final int already_agree = 0x7f100068;

  public static final int already_best_new_version = 0x7f100069;

  public static final int already_receive = 0x7f10006a;

  public static final int already_unagree = 0x7f10006b;

  public static final int alter_group_name = 0x7f10006c;

  public static final int alter_group_nick = 0x7f10006d;

  public static final int alter_nick = 0x7f10006e;

  public static final int alter_psd = 0x7f10006f;

  public static final int alter_remark = 0x7f100070;

  public static final int alter_sign = 0x7f100071;

  public static final int alter_success = 0x7f100072;

  public static final int alter_to_normal_red_package = 0x7f100073;

  public static final int an_hour_ago = 0x7f100074;

  public static final int an_input_kl = 0x7f100075;

  /**
   * an_input_kl is 0x75 and this is 0x77, so 0x76 is unnamed. When an ID shows up in decimal in a
   * log, subtract 2131755008 (0x7f100000) to get the index: this field prints as 2131755127, which
   * leaves 119, that is 0x77.
   */
  public static final int app_name = 0x7f100077;

  public static final int appbar_scrolling_view_behavior = 0x7f100078;

  public static final int assignment_group = 0x7f100079;

  public static final int at_my = 0x7f10007a;

  public static final int audio_error_nopawr = 0x7f10007b;

  public static final int audio_txt = 0x7f10007c;

  public static final int auth_code = 0x7f10007d;

  public static final int auth_code_1 = 0x7f10007e;

  public static final int auth_google_play_services_client_facebook_display_name = 0x7f10007f;

  public static final int auth_google_play_services_client_google_display_name = 0x7f100080;

  public static final int auth_idcard_have = 0x7f100081;

  public static final int auth_look_ing = 0x7f100082;

  public static final int author = 0x7f100083;

  public static final int auto_hangup = 0x7f100084;

  /**
   * auto_hangup is 0x84 and this is 0x86, leaving 0x85 unnamed. The three auto_report names are
   * also not contiguous with each other, as the next two entries show.
   */
  public static final int auto_report = 0x7f100086;

  public static final int auto_report_confirm = 0x7f100087;

  /**
   * auto_report_confirm is 0x87 but auto_report_summary is 0x89. A base name and its variants are
   * not a fixed distance apart, so auto_report + 3 finding the summary is a coincidence of this
   * table and not a rule.
   */
  public static final int auto_report_summary = 0x7f100089;

  public static final int av_audio_invite = 0x7f10008a;

  public static final int av_video_invite = 0x7f10008b;

  public static final int av_waiting = 0x7f10008c;

  public static final int balance_lack_please_recharge = 0x7f10008d;

  public static final int be_group_manager = 0x7f10008e;

  public static final int billing_aging = 0x7f10008f;

  public static final int billing_image = 0x7f100090;

  public static final int billing_setting = 0x7f100091;

  public static final int billing_start = 0x7f100092;

  public static final int billing_txt = 0x7f100093;

  public static final int billing_vedio = 0x7f100094;

  public static final int black_delete = 0x7f100095;

  public static final int black_list = 0x7f100096;

  public static final int black_or_white_list = 0x7f100097;

  public static final int black_title = 0x7f100098;

  public static final int blacklist = 0x7f100099;

  public static final int bottom_sheet_behavior = 0x7f10009a;

  /**
   * This is one of the wide gaps: bottom_sheet_behavior is 0x9a and brvah_app_name is 0xa9, so
   * fourteen indices, 0x9b through 0xa8, carry no field. Any count of strings taken as last ID
   * minus first ID plus one overstates how many are named here.
   */
  public static final int brvah_app_name = 0x7f1000a9;

  public static final int brvah_load_end = 0x7f1000aa;

  public static final int brvah_load_failed = 0x7f1000ab;

  public static final int brvah_loading = 0x7f1000ac;

  /**
   * brvah_loading is 0xac and business_super is 0xae. So the brvah_ group ends at a skipped index,
   * and a caller cannot treat brvah_loading + 1 as the next named entry.
   */
  public static final int business_super = 0x7f1000ae;

  public static final int buy_im = 0x7f1000af;

  public static final int bzm_nonull = 0x7f1000b0;

  public static final int cache_delete_fail_hint = 0x7f1000b1;

  public static final int call = 0x7f1000b2;

  public static final int call_friend = 0x7f1000b3;

  public static final int call_log = 0x7f1000b4;

  public static final int callvideo = 0x7f1000b5;

  /**
   * cancel (0xb6), chat_cancle (0xc3) and want_to_cancle (0x55f) are distinct values far apart.
   * Names are taken exactly as they are spelled, so cancle and cancel are different identifiers
   * and neither resolves to the other.
   */
  public static final int cancel = 0x7f1000b6;

  public static final int canler_fail = 0x7f1000b7;

  public static final int caozuo_fail = 0x7f1000b8;

  public static final int caozuo_success = 0x7f1000b9;

  /**
   * caozuo_success is 0xb9 and chain is 0xbb, so 0xba is unnamed. Code that caches strings in an
   * array indexed by (id & 0xffff) must size the array by the largest index, not by the number of
   * fields, or it will leave slots for unnamed indices such as this one.
   */
  public static final int chain = 0x7f1000bb;

  public static final int change_to_common_red_package = 0x7f1000bc;

  public static final int character_counter_content_description = 0x7f1000bd;

  public static final int character_counter_pattern = 0x7f1000be;

  public static final int chat_bg_title = 0x7f1000bf;

  public static final int chat_bottom_redp = 0x7f1000c0;

  public static final int chat_bottom_tran = 0x7f1000c1;

  public static final int chat_button_fanyi = 0x7f1000c2;

  public static final int chat_cancle = 0x7f1000c3;

  public static final int chat_cancle_refuse = 0x7f1000c4;

  public static final int chat_friend_no = 0x7f1000c5;

  public static final int chat_history = 0x7f1000c6;

  public static final int chat_history_clean_success = 0x7f1000c7;

  public static final int chat_info = 0x7f1000c8;

  public static final int chat_time = 0x7f1000c9;

  public static final int check_details = 0x7f1000ca;

  public static final int circle_all_friend_look = 0x7f1000cb;

  public static final int circle_bufen = 0x7f1000cc;

  public static final int circle_bufen_xz = 0x7f1000cd;

  public static final int circle_del = 0x7f1000ce;

  public static final int circle_delete_o = 0x7f1000cf;

  public static final int circle_image = 0x7f1000d0;

  public static final int circle_message = 0x7f1000d1;

  public static final int circle_my_look = 0x7f1000d2;

  public static final int circle_nolook = 0x7f1000d3;

  public static final int circle_nolook_xz = 0x7f1000d4;

  public static final int circle_private = 0x7f1000d5;

  public static final int circle_public = 0x7f1000d6;

  public static final int circle_this_is_your = 0x7f1000d7;

  public static final int circle_txt = 0x7f1000d8;

  public static final int circle_vedio = 0x7f1000d9;

  public static final int clean_chat_history = 0x7f1000da;

  public static final int clean_message_ok = 0x7f1000db;

  public static final int clear_cache_confirm_message = 0x7f1000dc;

  public static final int clear_cache_message = 0x7f1000dd;

  public static final int clear_history_message = 0x7f1000de;

  public static final int clear_unread = 0x7f1000df;

  public static final int click_to_restart = 0x7f1000e0;

  public static final int close = 0x7f1000e1;

  public static final int close_float_window = 0x7f1000e2;

  /**
   * colaction (0xe3) and collection (0xe4) differ by one character and one value. A typo in either
   * direction still compiles and silently picks the neighbouring string, so a caller's choice
   * between them needs checking against the text it expects.
   */
  public static final int colaction = 0x7f1000e3;

  public static final int collection = 0x7f1000e4;

  public static final int collection_time = 0x7f1000e5;

  public static final int commit = 0x7f1000e6;

  public static final int commit_now = 0x7f1000e7;

  public static final int commit_success = 0x7f1000e8;

  public static final int common = 0x7f1000e9;

  /**
   * The common_google_play_services_ names form one unbroken block of 26 entries from 0xea to
   * 0x103. Inside this block alone, an offset from api_unavailable_text lands on a named entry,
   * but the block boundaries give no such guarantee.
   */
  public static final int common_google_play_services_api_unavailable_text = 0x7f1000ea;

  public static final int common_google_play_services_enable_button = 0x7f1000eb;

  public static final int common_google_play_services_enable_text = 0x7f1000ec;

  public static final int common_google_play_services_enable_title = 0x7f1000ed;

  public static final int common_google_play_services_install_button = 0x7f1000ee;

  /**
   * The _phone and _tablet variants of the install text are adjacent (0xef and 0xf0). A caller
   * choosing between them by device must select the constant itself and not add a flag to the
   * phone value, because the order comes from the names alone.
   */
  public static final int common_google_play_services_install_text_phone = 0x7f1000ef;

  public static final int common_google_play_services_install_text_tablet = 0x7f1000f0;

  public static final int common_google_play_services_install_title = 0x7f1000f1;

  public static final int common_google_play_services_invalid_account_text = 0x7f1000f2;

  public static final int common_google_play_services_invalid_account_title = 0x7f1000f3;

  public static final int common_google_play_services_network_error_text = 0x7f1000f4;

  public static final int common_google_play_services_network_error_title = 0x7f1000f5;

  public static final int common_google_play_services_notification_ticker = 0x7f1000f6;

  public static final int common_google_play_services_restricted_profile_text = 0x7f1000f7;

  public static final int common_google_play_services_restricted_profile_title = 0x7f1000f8;

  public static final int common_google_play_services_sign_in_failed_text = 0x7f1000f9;

  public static final int common_google_play_services_sign_in_failed_title = 0x7f1000fa;

  public static final int common_google_play_services_unknown_issue = 0x7f1000fb;

  public static final int common_google_play_services_unsupported_text = 0x7f1000fc;

  public static final int common_google_play_services_unsupported_title = 0x7f1000fd;

  public static final int common_google_play_services_update_button = 0x7f1000fe;

  public static final int common_google_play_services_update_text = 0x7f1000ff;

  public static final int common_google_play_services_update_title = 0x7f100100;

  public static final int common_google_play_services_updating_text = 0x7f100101;

  public static final int common_google_play_services_updating_title = 0x7f100102;

  public static final int common_google_play_services_wear_update_text = 0x7f100103;

  public static final int common_open_on_phone = 0x7f100104;

  public static final int common_signin_button_text = 0x7f100105;

  public static final int common_signin_button_text_long = 0x7f100106;

  public static final int complaint = 0x7f100107;

  /**
   * Each constant is a compile-time int, so it can serve as a case label, for example switch (id)
   * { case R$string.confirm: ... }. No two fields here share a value, since the values strictly
   * rise down the list, so such labels cannot collide.
   */
  public static final int confirm = 0x7f100108;

  public static final int confirm_msg = 0x7f100109;

  public static final int connect_server_fail_prompt_toast = 0x7f10010a;

  public static final int conot_add_self_be_friend = 0x7f10010b;

  public static final int contact = 0x7f10010c;

  public static final int contact_offline = 0x7f10010d;

  /**
   * contact_offline is 0x10d and content_emoje_no is 0x10f, so 0x10e has no name. A lookup that
   * validates an ID only by checking it lies between the first and last constants would wrongly
   * accept 0x7f10010e.
   */
  public static final int content_emoje_no = 0x7f10010f;

  public static final int context_msg = 0x7f100110;

  public static final int copy = 0x7f100111;

  public static final int copy_to_jqb = 0x7f100112;

  /**
   * Three indices, 0x113 and 0x114 and the gap below, separate copy_to_jqb (0x112) from
   * country_or_region (0x115); strictly 0x113 and 0x114 are the two unnamed ones. The width of a
   * gap varies from place to place, so no fixed stride can step across them.
   */
  public static final int country_or_region = 0x7f100115;

  public static final int create_group = 0x7f100116;

  public static final int create_group_success = 0x7f100117;

  /**
   * Names with capitals such as customLoadingIcon sit in the same ordering as the rest: 0x118
   * follows create_group_success (0x117) because 'u' sorts after 'r'. Java identifiers are
   * case-sensitive, so customloadingicon would not compile against this class.
   */
  public static final int customLoadingIcon = 0x7f100118;

  public static final int customPlayIcon = 0x7f100119;

  public static final int customStopIcon = 0x7f10011a;

  public static final int daohang = 0x7f10011b;

  public static final int data_authentication = 0x7f10011c;

  public static final int data_encrypt_to_pay_psd_retrieve = 0x7f10011d;

  public static final int data_manage = 0x7f10011e;

  public static final int de_album = 0x7f10011f;

  public static final int de_red_package = 0x7f100120;

  public static final int default_add = 0x7f100121;

  /**
   * default_add is 0x121 and delete is 0x123. The name delete is an ordinary identifier in Java,
   * so it can be used as a field name here without escaping.
   */
  public static final int delete = 0x7f100123;

  public static final int delete_chat = 0x7f100124;

  public static final int delete_comment_ok = 0x7f100125;

  public static final int delete_friend = 0x7f100126;

  public static final int delete_image_ok = 0x7f100127;

  public static final int delete_notice_ok = 0x7f100128;

  public static final int delete_ok = 0x7f100129;

  public static final int delete_success = 0x7f10012a;

  public static final int delete_user_ok = 0x7f10012b;

  /**
   * deleting (0x12c) and deletting (0x12d) are separate adjacent constants. Each resolves its own
   * string, so replacing one with the other changes which text is shown even though both compile.
   */
  public static final int deleting = 0x7f10012c;

  public static final int deletting = 0x7f10012d;

  public static final int deng_other_pay = 0x7f10012e;

  /**
   * detail (0x12f), detail_data (0x130), details (0x131) and detal (0x132) are four consecutive
   * and distinct constants. Nothing merges names that look alike, so each caller must name the
   * exact field it means.
   */
  public static final int detail = 0x7f10012f;

  public static final int detail_data = 0x7f100130;

  public static final int details = 0x7f100131;

  public static final int detal = 0x7f100132;

  public static final int disable_move = 0x7f100133;

  /**
   * disable_move is 0x133 and disable_notify is 0x135, with 0x134 unnamed. The disable_ names are
   * not packed together, so iterating from disable_move by +1 would not visit only disable_
   * entries.
   */
  public static final int disable_notify = 0x7f100135;

  /**
   * disable_notify is 0x135 and this is 0x138, so two indices, 0x136 and 0x137, are unnamed. The
   * wider step shows that the distance between two named entries cannot be predicted from their
   * names.
   */
  public static final int disable_picture_permission_will_make_send_picture_unusable = 0x7f100138;

  public static final int disable_record_will_make_voice_unusable = 0x7f100139;

  public static final int disagree = 0x7f10013a;

  public static final int display_on_outgoing = 0x7f10013b;

  /**
   * display_on_outgoing is 0x13b and docheck is 0x13d, skipping 0x13c. Values that only look
   * consecutive in the source are not consecutive as ints.
   */
  public static final int docheck = 0x7f10013d;

  public static final int done = 0x7f10013e;

  public static final int down_fail = 0x7f10013f;

  public static final int down_more_song = 0x7f100140;

  public static final int down_more_xiala = 0x7f100141;

  public static final int down_no = 0x7f100142;

  public static final int down_success = 0x7f100143;

  public static final int down_yes = 0x7f100144;

  public static final int edit = 0x7f100145;

  public static final int edit_info_modify_head = 0x7f100146;

  public static final int edit_info_save = 0x7f100147;

  public static final int edit_sms = 0x7f100148;

  public static final int edit_text_max_length_hint = 0x7f100149;

  public static final int edit_text_max_length_hint_not_line_feed = 0x7f10014a;

  public static final int education_and_training = 0x7f10014b;

  /**
   * enable_marking is 0x14d, after education_and_training at 0x14b. Its summary entry follows at
   * 0x14f, so the pair is two apart and not one.
   */
  public static final int enable_marking = 0x7f10014d;

  /**
   * Sitting two above enable_marking, enable_marking_summary has an unnamed index between them.
   * The same two-apart spacing recurs for other base and _summary or _message pairs below, but it
   * is a property of this table, not something to compute with.
   */
  public static final int enable_marking_summary = 0x7f10014f;

  public static final int enterprise_certification = 0x7f100150;

  public static final int entrie = 0x7f100151;

  public static final int entrie_common = 0x7f100152;

  public static final int entrie_red_package = 0x7f100153;

  public static final int entrie_red_package_common = 0x7f100154;

  public static final int error_phone = 0x7f100155;

  public static final int eula_message = 0x7f100156;

  public static final int eula_title = 0x7f100157;

  public static final int example = 0x7f100158;

  public static final int exit_group = 0x7f100159;

  public static final int exit_login = 0x7f10015a;

  public static final int exited_group = 0x7f10015b;

  /**
   * This is a wide gap: exited_group is 0x15b and explain_red_packet_random is 0x17c, so 32
   * indices, 0x15c to 0x17b, have no name. A dense array keyed by index would waste those slots.
   */
  public static final int explain_red_packet_random = 0x7f10017c;

  /**
   * express_delivery is 0x17e, with 0x17d unnamed between it and explain_red_packet_random. Two
   * neighbours in name order can therefore differ by 2, not only by 1.
   */
  public static final int express_delivery = 0x7f10017e;

  public static final int fab_transformation_scrim_behavior = 0x7f10017f;

  public static final int fab_transformation_sheet_behavior = 0x7f100180;

  public static final int feedback = 0x7f100181;

  public static final int female = 0x7f100182;

  public static final int file = 0x7f100183;

  public static final int file_daxiao = 0x7f100184;

  public static final int file_jiexi_fail = 0x7f100185;

  public static final int file_no = 0x7f100186;

  public static final int file_select_fail = 0x7f100187;

  public static final int file_send_fail = 0x7f100188;

  public static final int fileisdelete = 0x7f100189;

  public static final int financial_loan = 0x7f10018a;

  public static final int find = 0x7f10018b;

  public static final int find_chat_history = 0x7f10018c;

  public static final int find_psd = 0x7f10018d;

  public static final int finish = 0x7f10018e;

  public static final int float_window = 0x7f10018f;

  public static final int float_window_hint = 0x7f100190;

  /**
   * float_window_hint is 0x190 and fragment_set_my_wall is 0x193, leaving 0x191 and 0x192 unnamed.
   */
  public static final int fragment_set_my_wall = 0x7f100193;

  public static final int fraud = 0x7f100194;

  public static final int frent = 0x7f100195;

  public static final int friend_apply_already_commit = 0x7f100196;

  public static final int friend_apply_already_commitno = 0x7f100197;

  public static final int friend_mp = 0x7f100198;

  public static final int friend_renjun = 0x7f100199;

  public static final int from = 0x7f10019a;

  public static final int from_album = 0x7f10019b;

  public static final int get_auth_code = 0x7f10019c;

  public static final int get_collect_fail = 0x7f10019d;

  public static final int get_data_all = 0x7f10019e;

  public static final int get_data_defeat = 0x7f10019f;

  public static final int get_money = 0x7f1001a0;

  public static final int get_money_e = 0x7f1001a1;

  public static final int get_money_e1 = 0x7f1001a2;

  public static final int get_money_save_you = 0x7f1001a3;

  public static final int get_money_success = 0x7f1001a4;

  public static final int get_money_yes = 0x7f1001a5;

  public static final int get_older_fail = 0x7f1001a6;

  public static final int get_other = 0x7f1001a7;

  public static final int get_red_money = 0x7f1001a8;

  public static final int get_smallsp_fail = 0x7f1001a9;

  public static final int get_txt = 0x7f1001aa;

  public static final int getback_message = 0x7f1001ab;

  /**
   * The unprefixed getting_message_fail_prompt_toast (0x1ac) and
   * upsdk_getting_message_fail_prompt_toast (0x547) are different constants. A caller that shows
   * one cannot reach the other by any fixed offset, since they are 0x39b apart.
   */
  public static final int getting_message_fail_prompt_toast = 0x7f1001ac;

  public static final int gong = 0x7f1001ad;

  public static final int good = 0x7f1001ae;

  public static final int goto_mt = 0x7f1001af;

  public static final int goto_tt = 0x7f1001b0;

  /**
   * goto_tt is 0x1b0 and group is 0x1b4, so three indices, 0x1b1 to 0x1b3, are unnamed. The group_
   * block that starts here then runs without gaps up to group_z at 0x1d1.
   */
  public static final int group = 0x7f1001b4;

  public static final int group_brife = 0x7f1001b5;

  public static final int group_compaint = 0x7f1001b6;

  public static final int group_complaint_cheat = 0x7f1001b7;

  public static final int group_details = 0x7f1001b8;

  public static final int group_details_all = 0x7f1001b9;

  public static final int group_details_apply = 0x7f1001ba;

  public static final int group_details_apply_add = 0x7f1001bb;

  public static final int group_details_per = 0x7f1001bc;

  public static final int group_details_title = 0x7f1001bd;

  public static final int group_gambling = 0x7f1001be;

  public static final int group_gg = 0x7f1001bf;

  public static final int group_harassment = 0x7f1001c0;

  public static final int group_has_been_disbanded = 0x7f1001c1;

  public static final int group_head = 0x7f1001c2;

  public static final int group_information = 0x7f1001c3;

  public static final int group_look_all_users = 0x7f1001c4;

  public static final int group_management = 0x7f1001c5;

  public static final int group_name = 0x7f1001c6;

  public static final int group_nick = 0x7f1001c7;

  public static final int group_no_spike = 0x7f1001c8;

  public static final int group_notice = 0x7f1001c9;

  public static final int group_notifiction = 0x7f1001ca;

  public static final int group_qr_code = 0x7f1001cb;

  public static final int group_renewal = 0x7f1001cc;

  public static final int group_rumor = 0x7f1001cd;

  public static final int group_trans = 0x7f1001ce;

  public static final int group_trans_agree = 0x7f1001cf;

  public static final int group_trans_refuse = 0x7f1001d0;

  public static final int group_z = 0x7f1001d1;

  public static final int guan_result = 0x7f1001d2;

  public static final int gx_facai = 0x7f1001d3;

  /**
   * hangup_geo_keyword is 0x1d4 and its summary is 0x1d6. The three hangup families below each
   * place their _summary two above the entry before it, never directly next to it.
   */
  public static final int hangup_geo_keyword = 0x7f1001d4;

  public static final int hangup_geo_keyword_summary = 0x7f1001d6;

  public static final int hangup_keyword = 0x7f1001d7;

  public static final int hangup_keyword_default = 0x7f1001d8;

  public static final int hangup_keyword_hint = 0x7f1001d9;

  /**
   * hangup_keyword_hint is 0x1d9 and hangup_keyword_summary is 0x1db, so 0x1da is unnamed.
   * hangup_keyword_default (0x1d8) sits between the base and the hint.
   */
  public static final int hangup_keyword_summary = 0x7f1001db;

  public static final int hangup_number_keyword = 0x7f1001dc;

  /**
   * hangup_number_keyword is 0x1dc and its summary is 0x1de, again two apart. That makes three
   * families, geo, plain and number, with the same spacing, but no code here enforces it.
   */
  public static final int hangup_number_keyword_summary = 0x7f1001de;

  public static final int harassment = 0x7f1001df;

  public static final int have_money_get = 0x7f1001e0;

  public static final int have_money_pay = 0x7f1001e1;

  public static final int have_people = 0x7f1001e2;

  public static final int head_img = 0x7f1001e3;

  public static final int hello_blank_fragment = 0x7f1001e4;

  /**
   * hello_blank_fragment is 0x1e4, help_feedback is 0x1e6, and hide_bottom_view_on_scroll_behavior
   * is 0x1e8, so 0x1e5 and 0x1e7 are unnamed. Three entries in a row each step by 2.
   */
  public static final int help_feedback = 0x7f1001e6;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1001e8;

  public static final int hide_when_off_hook = 0x7f1001e9;

  /**
   * hide_when_off_hook is 0x1e9 and hide_when_touch is 0x1eb. Then
   * hint_24hour_no_affirm_money_back_to_other is 0x1ed, so the two-step pattern continues here.
   */
  public static final int hide_when_touch = 0x7f1001eb;

  public static final int hint_24hour_no_affirm_money_back_to_other = 0x7f1001ed;

  public static final int hint_24hour_opposite_no_back_to_you = 0x7f1001ee;

  public static final int hint_common = 0x7f1001ef;

  public static final int hint_problem = 0x7f1001f0;

  public static final int hint_reply = 0x7f1001f1;

  public static final int hipsters_play_number = 0x7f1001f2;

  public static final int history = 0x7f1001f3;

  /**
   * The hms_ block runs unbroken for 37 entries, 0x1f4 through 0x218. The last one,
   * hms_update_title, is followed directly by home_data_error at 0x219.
   */
  public static final int hms_abort = 0x7f1001f4;

  public static final int hms_abort_message = 0x7f1001f5;

  public static final int hms_bindfaildlg_message = 0x7f1001f6;

  public static final int hms_bindfaildlg_title = 0x7f1001f7;

  public static final int hms_cancel = 0x7f1001f8;

  public static final int hms_check_failure = 0x7f1001f9;

  public static final int hms_check_no_update = 0x7f1001fa;

  public static final int hms_checking = 0x7f1001fb;

  public static final int hms_confirm = 0x7f1001fc;

  public static final int hms_download_failure = 0x7f1001fd;

  public static final int hms_download_no_space = 0x7f1001fe;

  public static final int hms_download_retry = 0x7f1001ff;

  public static final int hms_downloading = 0x7f100200;

  public static final int hms_downloading_loading = 0x7f100201;

  public static final int hms_downloading_new = 0x7f100202;

  public static final int hms_game_auto_hide_notice = 0x7f100203;

  public static final int hms_game_floatwindow_click_fail_toast = 0x7f100204;

  public static final int hms_game_hide_guide_btn_cancel = 0x7f100205;

  public static final int hms_game_hide_guide_btn_confirm = 0x7f100206;

  public static final int hms_game_hide_guide_content_nosensor = 0x7f100207;

  public static final int hms_game_hide_guide_content_sensor = 0x7f100208;

  public static final int hms_game_hide_guide_noremind = 0x7f100209;

  public static final int hms_game_hide_guide_title = 0x7f10020a;

  public static final int hms_game_login_notice = 0x7f10020b;

  public static final int hms_gamebox_name = 0x7f10020c;

  public static final int hms_install = 0x7f10020d;

  public static final int hms_install_message = 0x7f10020e;

  public static final int hms_push_channel = 0x7f10020f;

  public static final int hms_push_google = 0x7f100210;

  public static final int hms_push_vmall = 0x7f100211;

  public static final int hms_retry = 0x7f100212;

  public static final int hms_update = 0x7f100213;

  public static final int hms_update_continue = 0x7f100214;

  public static final int hms_update_message = 0x7f100215;

  public static final int hms_update_message_new = 0x7f100216;

  public static final int hms_update_nettype = 0x7f100217;

  public static final int hms_update_title = 0x7f100218;

  public static final int home_data_error = 0x7f100219;

  public static final int home_number_from_w = 0x7f10021a;

  public static final int home_number_from_x = 0x7f10021b;

  public static final int home_play_time_hour = 0x7f10021c;

  public static final int home_play_time_minute = 0x7f10021d;

  public static final int home_play_time_sec = 0x7f10021e;

  public static final int icon_comment = 0x7f10021f;

  public static final int icon_like_fill = 0x7f100220;

  public static final int icon_more = 0x7f100221;

  public static final int idcade_1 = 0x7f100222;

  public static final int idcard = 0x7f100223;

  public static final int identity_proving = 0x7f100224;

  public static final int ignore = 0x7f100225;

  public static final int ignore_known_contact = 0x7f100226;

  /**
   * ignore_known_contact is 0x226 and ignore_regex is 0x228. ignore_regex_hint follows at 0x229,
   * and image_man_5 at 0x22b, so gaps fall on both sides of the hint.
   */
  public static final int ignore_regex = 0x7f100228;

  public static final int ignore_regex_hint = 0x7f100229;

  /**
   * image_man_5 (0x22b) and image_man_9 (0x22c) are adjacent values even though their digits
   * differ by four. The digit is part of the name only and cannot be recovered from the value.
   */
  public static final int image_man_5 = 0x7f10022b;

  public static final int image_man_9 = 0x7f10022c;

  public static final int image_num = 0x7f10022d;

  public static final int image_output_fail = 0x7f10022e;

  public static final int image_picker = 0x7f10022f;

  public static final int image_save_success = 0x7f100230;

  public static final int image_select = 0x7f100231;

  /**
   * image_select is 0x231 and injoin_success is 0x235, leaving 0x232 to 0x234 unnamed.
   */
  public static final int injoin_success = 0x7f100235;

  public static final int input_gj_search = 0x7f100236;

  public static final int input_group_brife = 0x7f100237;

  public static final int input_group_name = 0x7f100238;

  public static final int input_kl = 0x7f100239;

  public static final int input_mobile = 0x7f10023a;

  public static final int input_money_nonull = 0x7f10023b;

  public static final int input_nick = 0x7f10023c;

  public static final int input_notice_content = 0x7f10023d;

  public static final int input_notice_title = 0x7f10023e;

  public static final int input_referrer = 0x7f10023f;

  public static final int intercept_sms = 0x7f100240;

  public static final int invite_send_success = 0x7f100241;

  public static final int is_zhuan_you = 0x7f100242;

  public static final int issue_billing = 0x7f100243;

  public static final int item_all_day = 0x7f100244;

  public static final int item_no_rest = 0x7f100245;

  public static final int japan = 0x7f100246;

  public static final int join_group = 0x7f100247;

  public static final int just = 0x7f100248;

  public static final int kill_and_loot = 0x7f100249;

  public static final int korea = 0x7f10024a;

  public static final int kouling = 0x7f10024b;

  /**
   * The ksad_ block is 40 contiguous entries, 0x24c through 0x273. Within it the values follow
   * name order, so ksad_left_slide_to_next (0x258) comes before ksad_right_slide_to_return (0x269)
   * only because 'l' sorts before 'r'.
   */
  public static final int ksad_ad_default_username_normal = 0x7f10024c;

  public static final int ksad_card_tips_interested = 0x7f10024d;

  public static final int ksad_card_tips_pre = 0x7f10024e;

  public static final int ksad_click_immediate = 0x7f10024f;

  public static final int ksad_data_error_toast = 0x7f100250;

  public static final int ksad_deep_link_dialog_content = 0x7f100251;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f100252;

  public static final int ksad_download_kwai_waiting = 0x7f100253;

  public static final int ksad_half_page_loading_error_tip = 0x7f100254;

  public static final int ksad_install_tips = 0x7f100255;

  public static final int ksad_launch_tips = 0x7f100256;

  public static final int ksad_leave_persist = 0x7f100257;

  public static final int ksad_left_slide_to_next = 0x7f100258;

  public static final int ksad_live_end = 0x7f100259;

  public static final int ksad_network_error_toast = 0x7f10025a;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f10025b;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f10025c;

  public static final int ksad_page_load_no_more_tip = 0x7f10025d;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f10025e;

  public static final int ksad_page_loading_data_error_title = 0x7f10025f;

  public static final int ksad_page_loading_error_retry = 0x7f100260;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f100261;

  public static final int ksad_page_loading_network_error_title = 0x7f100262;

  public static final int ksad_request_install_content = 0x7f100263;

  public static final int ksad_request_install_nagative = 0x7f100264;

  public static final int ksad_request_install_positive = 0x7f100265;

  public static final int ksad_request_install_title = 0x7f100266;

  public static final int ksad_reward_playable_load_error_toast = 0x7f100267;

  public static final int ksad_reward_success_tip = 0x7f100268;

  public static final int ksad_right_slide_to_return = 0x7f100269;

  public static final int ksad_see_detail = 0x7f10026a;

  public static final int ksad_skip_text = 0x7f10026b;

  public static final int ksad_splash_preload_tips_text = 0x7f10026c;

  public static final int ksad_splash_rotate_combo_rotate_text = 0x7f10026d;

  public static final int ksad_splash_shake_combo_action_text = 0x7f10026e;

  public static final int ksad_splash_shake_combo_sub_text = 0x7f10026f;

  public static final int ksad_splash_slide_combo_guide_text = 0x7f100270;

  public static final int ksad_splash_slide_combo_sub_text = 0x7f100271;

  public static final int ksad_splash_slide_guide_text = 0x7f100272;

  public static final int ksad_watch_continue = 0x7f100273;

  /**
   * ksad_watch_continue is 0x273 and ling_red_save is 0x28b, so 23 indices, 0x274 to 0x28a, are
   * unnamed here.
   */
  public static final int ling_red_save = 0x7f10028b;

  public static final int ling_red_save_zfb = 0x7f10028c;

  /**
   * ling_red_save_zfb is 0x28c and location is 0x290, so 0x28d to 0x28f have no field.
   */
  public static final int location = 0x7f100290;

  public static final int location_info = 0x7f100291;

  public static final int login = 0x7f100292;

  public static final int long_an_delete = 0x7f100293;

  public static final int long_look = 0x7f100294;

  public static final int look = 0x7f100295;

  public static final int look_at = 0x7f100296;

  public static final int look_detail = 0x7f100297;

  public static final int look_look = 0x7f100298;

  public static final int look_persion = 0x7f100299;

  public static final int luck_best = 0x7f10029a;

  public static final int luyin_no1 = 0x7f10029b;

  public static final int lxr = 0x7f10029c;

  public static final int ma_get = 0x7f10029d;

  public static final int ma_pay = 0x7f10029e;

  public static final int main_exit_app = 0x7f10029f;

  public static final int mainland_recharge = 0x7f1002a0;

  public static final int mainland_reflect = 0x7f1002a1;

  public static final int male = 0x7f1002a2;

  public static final int man_pay = 0x7f1002a3;

  public static final int mark_confirm = 0x7f1002a4;

  public static final int mark_number = 0x7f1002a5;

  public static final int mark_window = 0x7f1002a6;

  /**
   * mark_window is 0x2a6 and me is 0x2a9, leaving 0x2a7 and 0x2a8 unnamed.
   */
  public static final int me = 0x7f1002a9;

  public static final int mes_tip_billing = 0x7f1002aa;

  public static final int message = 0x7f1002ab;

  public static final int message_no_disturb = 0x7f1002ac;

  public static final int message_nocoll = 0x7f1002ad;

  /**
   * message_nocoll is 0x2ad and mobile is 0x2af, so 0x2ae has no field.
   */
  public static final int mobile = 0x7f1002af;

  public static final int mobile_can_search_me = 0x7f1002b0;

  public static final int mobile_yx_copyright_own = 0x7f1002b1;

  public static final int mobile_yx_red_package = 0x7f1002b2;

  public static final int mobile_zfb_red_package = 0x7f1002b3;

  public static final int money_aleardy_deposit_other_balance = 0x7f1002b4;

  public static final int money_aleardy_to_other_balance = 0x7f1002b5;

  public static final int money_all = 0x7f1002b6;

  public static final int money_out_5000 = 0x7f1002b7;

  public static final int more = 0x7f1002b8;

  public static final int more_faction_l = 0x7f1002b9;

  public static final int more_lan = 0x7f1002ba;

  /**
   * The msg_tip_ names form 19 contiguous entries from 0x2bb to 0x2cd, in name order.
   */
  public static final int msg_tip = 0x7f1002bb;

  public static final int msg_tip_audio = 0x7f1002bc;

  public static final int msg_tip_emoj = 0x7f1002bd;

  public static final int msg_tip_file = 0x7f1002be;

  public static final int msg_tip_friendhead = 0x7f1002bf;

  public static final int msg_tip_getback = 0x7f1002c0;

  public static final int msg_tip_image = 0x7f1002c1;

  public static final int msg_tip_location = 0x7f1002c2;

  /**
   * msg_tip_red is 0x2c3 but msg_tip_red_zfb is 0x2c6, because msg_tip_red_lqn and
   * msg_tip_red_lqn_zfb sort between them. A base name and its _zfb form are therefore not a fixed
   * distance apart.
   */
  public static final int msg_tip_red = 0x7f1002c3;

  public static final int msg_tip_red_lqn = 0x7f1002c4;

  public static final int msg_tip_red_lqn_zfb = 0x7f1002c5;

  public static final int msg_tip_red_zfb = 0x7f1002c6;

  public static final int msg_tip_redback = 0x7f1002c7;

  public static final int msg_tip_redback_zfb = 0x7f1002c8;

  public static final int msg_tip_sendaa = 0x7f1002c9;

  public static final int msg_tip_smallvedio = 0x7f1002ca;

  public static final int msg_tip_trans = 0x7f1002cb;

  public static final int msg_tip_transfer_return = 0x7f1002cc;

  public static final int msg_tip_yhjf = 0x7f1002cd;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1002ce;

  public static final int music_draft_no_title_tip = 0x7f1002cf;

  public static final int my_album = 0x7f1002d0;

  public static final int my_collect = 0x7f1002d1;

  public static final int my_issue_billing = 0x7f1002d2;

  public static final int my_know = 0x7f1002d3;

  public static final int my_sign = 0x7f1002d4;

  public static final int my_wallet = 0x7f1002d5;

  public static final int name_1 = 0x7f1002d6;

  public static final int name_out_10 = 0x7f1002d7;

  public static final int nearby_tidal_pat = 0x7f1002d8;

  public static final int net_busy_please_wait_try = 0x7f1002d9;

  public static final int net_error = 0x7f1002da;

  public static final int net_visit_exception = 0x7f1002db;

  public static final int new_friend = 0x7f1002dc;

  public static final int new_message_num = 0x7f1002dd;

  public static final int new_notification = 0x7f1002de;

  public static final int new_phone = 0x7f1002df;

  public static final int new_psd = 0x7f1002e0;

  public static final int new_tidal_pat = 0x7f1002e1;

  public static final int new_version = 0x7f1002e2;

  public static final int news_hipster_content = 0x7f1002e3;

  public static final int news_no_disturb = 0x7f1002e4;

  public static final int newsletter = 0x7f1002e5;

  public static final int next = 0x7f1002e6;

  public static final int next_time = 0x7f1002e7;

  public static final int nick = 0x7f1002e8;

  public static final int niname = 0x7f1002e9;

  public static final int no_add_friend = 0x7f1002ea;

  /**
   * no_available_network_prompt_toast (0x2eb) and upsdk_no_available_network_prompt_toast (0x54a)
   * are separate constants. Each caller resolves only the one it names.
   */
  public static final int no_available_network_prompt_toast = 0x7f1002eb;

  public static final int no_friend = 0x7f1002ec;

  public static final int no_friend_not_look = 0x7f1002ed;

  public static final int no_friend_qrcode_getm = 0x7f1002ee;

  public static final int no_friend_qrcode_pay = 0x7f1002ef;

  public static final int no_konw_qrcode = 0x7f1002f0;

  public static final int no_money = 0x7f1002f1;

  public static final int no_pawr_nouse = 0x7f1002f2;

  public static final int no_pay_psw = 0x7f1002f3;

  public static final int no_search_referrer_id = 0x7f1002f4;

  public static final int no_send_circle = 0x7f1002f5;

  public static final int no_set = 0x7f1002f6;

  public static final int no_speek_all = 0x7f1002f7;

  public static final int no_url = 0x7f1002f8;

  public static final int nofile_fail = 0x7f1002f9;

  public static final int nolook_his_circle = 0x7f1002fa;

  public static final int none_find_chat_history = 0x7f1002fb;

  public static final int nonull_name = 0x7f1002fc;

  public static final int nonull_phone = 0x7f1002fd;

  public static final int nonull_sfz = 0x7f1002fe;

  public static final int nonull_yzm = 0x7f1002ff;

  public static final int normal = 0x7f100300;

  /**
   * nospick_time_1 through nospick_time_5 happen to be contiguous (0x301 to 0x305), so
   * nospick_time_1 + 4 equals nospick_time_5 in this table. An explicit array {nospick_time_1,
   * ..., nospick_time_5} ties a choice to the names rather than to their spacing.
   */
  public static final int nospick_time_1 = 0x7f100301;

  public static final int nospick_time_2 = 0x7f100302;

  public static final int nospick_time_3 = 0x7f100303;

  public static final int nospick_time_4 = 0x7f100304;

  public static final int nospick_time_5 = 0x7f100305;

  public static final int not_0 = 0x7f100306;

  public static final int not_be_group_manager = 0x7f100307;

  public static final int not_have_result = 0x7f100308;

  public static final int not_know = 0x7f100309;

  public static final int not_know_type_message = 0x7f10030a;

  public static final int not_mark_contact = 0x7f10030b;

  /**
   * not_mark_contact is 0x30b and its summary is 0x30d. This is the same two-apart spacing seen
   * for enable_marking.
   */
  public static final int not_mark_contact_summary = 0x7f10030d;

  public static final int not_null = 0x7f10030e;

  public static final int not_search = 0x7f10030f;

  public static final int not_yet_dredge = 0x7f100310;

  public static final int not_yet_dredge_y = 0x7f100311;

  public static final int notice = 0x7f100312;

  public static final int notice_group = 0x7f100313;

  public static final int now_down = 0x7f100314;

  public static final int now_go = 0x7f100315;

  public static final int now_lianjie = 0x7f100316;

  public static final int now_no = 0x7f100317;

  public static final int now_no_black = 0x7f100318;

  public static final int now_open = 0x7f100319;

  public static final int nowred_change_all = 0x7f10031a;

  public static final int nowred_change_per = 0x7f10031b;

  public static final int nowred_get_all = 0x7f10031c;

  public static final int nowred_get_per = 0x7f10031d;

  public static final int offline_failed = 0x7f10031e;

  /**
   * ok (0x31f) and ok_ (0x320) are distinct identifiers with adjacent values. A trailing
   * underscore is a legal part of a Java name, so each resolves its own entry.
   */
  public static final int ok = 0x7f10031f;

  public static final int ok_ = 0x7f100320;

  public static final int old_phone = 0x7f100321;

  public static final int one_num_100 = 0x7f100322;

  public static final int one_red_package_common = 0x7f100323;

  public static final int one_redpacket_out200 = 0x7f100324;

  public static final int online_failed = 0x7f100325;

  public static final int only_offline = 0x7f100326;

  /**
   * only_offline is 0x326 and open is 0x328, leaving 0x327 unnamed.
   */
  public static final int open = 0x7f100328;

  public static final int open_fail = 0x7f100329;

  public static final int order = 0x7f10032a;

  public static final int ordinary_red_packet_black = 0x7f10032b;

  public static final int ordinary_red_packet_input_money = 0x7f10032c;

  public static final int ordinary_red_packet_message = 0x7f10032d;

  public static final int ordinary_red_packet_messagemr = 0x7f10032e;

  public static final int ordinary_red_packet_money = 0x7f10032f;

  public static final int ordinary_red_packet_money_user = 0x7f100330;

  public static final int ordinary_red_packet_pay = 0x7f100331;

  public static final int ordinary_red_packet_pay_type = 0x7f100332;

  public static final int other = 0x7f100333;

  public static final int outgoing_window_position = 0x7f100334;

  /**
   * outgoing_window_position is 0x334 and its _message entry is 0x336, again two apart.
   */
  public static final int outgoing_window_position_message = 0x7f100336;

  public static final int p_agree_regist = 0x7f100337;

  public static final int p_input_group = 0x7f100338;

  public static final int p_input_notice_title = 0x7f100339;

  /**
   * p_input_notice_title is 0x339 and password is 0x33b, so 0x33a has no field.
   */
  public static final int password = 0x7f10033b;

  /**
   * The six in password_least_six and the 15 in password_out_15 (0x33d) are only parts of the
   * names. No length limit can be read from the values 0x33c or 0x33d.
   */
  public static final int password_least_six = 0x7f10033c;

  public static final int password_out_15 = 0x7f10033d;

  public static final int password_toggle_content_description = 0x7f10033e;

  public static final int password_unify = 0x7f10033f;

  public static final int path_password_eye = 0x7f100340;

  public static final int path_password_eye_mask_strike_through = 0x7f100341;

  public static final int path_password_eye_mask_visible = 0x7f100342;

  public static final int path_password_strike_through = 0x7f100343;

  public static final int pay_aa = 0x7f100344;

  public static final int pay_fail = 0x7f100345;

  public static final int pay_grade = 0x7f100346;

  /**
   * pay_money, pay_money_1, pay_money_2, pay_money_e, pay_money_pers and pay_money_person take
   * 0x347 through 0x34c. Because the suffixes sort as text, _1 and _2 come before _e.
   */
  public static final int pay_money = 0x7f100347;

  public static final int pay_money_1 = 0x7f100348;

  public static final int pay_money_2 = 0x7f100349;

  public static final int pay_money_e = 0x7f10034a;

  public static final int pay_money_pers = 0x7f10034b;

  public static final int pay_money_person = 0x7f10034c;

  public static final int pay_ok_ed = 0x7f10034d;

  public static final int pay_ok_person = 0x7f10034e;

  public static final int pay_old = 0x7f10034f;

  public static final int pay_plus_group = 0x7f100350;

  public static final int pay_psd = 0x7f100351;

  public static final int pay_psd_approve_defeat = 0x7f100352;

  public static final int pay_psd_verify_defeat = 0x7f100353;

  public static final int pay_psw_error = 0x7f100354;

  public static final int pay_psw_must6 = 0x7f100355;

  public static final int pay_result = 0x7f100356;

  public static final int pay_success = 0x7f100357;

  public static final int permission_camera = 0x7f100358;

  public static final int permission_default = 0x7f100359;

  public static final int permission_guide = 0x7f10035a;

  public static final int permission_line = 0x7f10035b;

  public static final int permission_location = 0x7f10035c;

  public static final int permission_phone = 0x7f10035d;

  public static final int permission_prohibit_tip = 0x7f10035e;

  public static final int permission_record = 0x7f10035f;

  public static final int permission_storage = 0x7f100360;

  public static final int permission_tip = 0x7f100361;

  public static final int person = 0x7f100362;

  public static final int person_at_you = 0x7f100363;

  public static final int person_info = 0x7f100364;

  public static final int person_mingp = 0x7f100365;

  public static final int personal_loading = 0x7f100366;

  public static final int personal_show_camera_open_fail = 0x7f100367;

  public static final int personal_show_combining_hint = 0x7f100368;

  public static final int personal_show_download_fail_not_net = 0x7f100369;

  public static final int personal_show_music_download = 0x7f10036a;

  public static final int personal_show_music_download_done = 0x7f10036b;

  public static final int personal_show_music_selector_disposing = 0x7f10036c;

  public static final int personal_show_please_input_video_title = 0x7f10036d;

  public static final int personal_show_record_video_combine_fail = 0x7f10036e;

  public static final int personal_show_upload_video = 0x7f10036f;

  public static final int personal_show_upload_video_delete = 0x7f100370;

  public static final int personal_show_upload_video_personal_show = 0x7f100371;

  public static final int phone = 0x7f100372;

  public static final int phone_modify = 0x7f100373;

  public static final int phone_title = 0x7f100374;

  public static final int phone_user_yaoqing = 0x7f100375;

  public static final int phone_user_yaoqing_bu = 0x7f100376;

  public static final int photograph = 0x7f100377;

  /**
   * photograph is 0x377 and pinglun is 0x380, so eight indices, 0x378 to 0x37f, are unnamed.
   */
  public static final int pinglun = 0x7f100380;

  public static final int pinput_money = 0x7f100381;

  public static final int pinput_notice_content = 0x7f100382;

  public static final int pl_content_nonull = 0x7f100383;

  public static final int pl_success = 0x7f100384;

  /**
   * pl_success is 0x384 and please_again_input_six_pay_psd is 0x386, leaving 0x385 unnamed.
   */
  public static final int please_again_input_six_pay_psd = 0x7f100386;

  /**
   * This name mixes capitals (SD). It sorts after please_again_input_six_pay_psd because 'c'
   * follows 'a', and it must be written with exactly this casing in source.
   */
  public static final int please_check_up_SD_card = 0x7f100387;

  public static final int please_import_auth_code = 0x7f100388;

  public static final int please_import_correct_phone = 0x7f100389;

  public static final int please_import_correct_red_package_count = 0x7f10038a;

  public static final int please_import_nick = 0x7f10038b;

  public static final int please_import_pay_psd = 0x7f10038c;

  public static final int please_import_psd = 0x7f10038d;

  public static final int please_import_right_phone_and_psd = 0x7f10038e;

  public static final int please_imput_six_psd = 0x7f10038f;

  public static final int please_input_group_name = 0x7f100390;

  public static final int please_input_mobile = 0x7f100391;

  public static final int please_input_mobile_im = 0x7f100392;

  public static final int please_input_nick = 0x7f100393;

  public static final int please_input_remark = 0x7f100394;

  public static final int please_input_sign = 0x7f100395;

  public static final int please_input_six_pay_psd = 0x7f100396;

  public static final int please_input_transfer_money = 0x7f100397;

  public static final int please_inspect_memory_card = 0x7f100398;

  public static final int please_select_recharge_type = 0x7f100399;

  public static final int please_select_reflect_type = 0x7f10039a;

  public static final int please_set_pay_psd = 0x7f10039b;

  public static final int please_shuru_psd = 0x7f10039c;

  public static final int pleaseinputthismobile = 0x7f10039d;

  /**
   * pleaseinputthismobile is 0x39d and pok_pay_psw is 0x39f, so 0x39e is unnamed.
   */
  public static final int pok_pay_psw = 0x7f10039f;

  public static final int populairy_music_use_times = 0x7f1003a0;

  public static final int positioning = 0x7f1003a1;

  public static final int privacy_set = 0x7f1003a2;

  public static final int psd = 0x7f1003a3;

  public static final int psd_alter_defeat_please_try_again = 0x7f1003a4;

  public static final int psd_error = 0x7f1003a5;

  public static final int psw_getold_fail = 0x7f1003a6;

  public static final int psw_getold_success = 0x7f1003a7;

  public static final int psw_two_fail = 0x7f1003a8;

  public static final int public_welfare = 0x7f1003a9;

  public static final int push_cat_body = 0x7f1003aa;

  public static final int push_cat_head = 0x7f1003ab;

  public static final int ql = 0x7f1003ac;

  public static final int qmui_tool_fixellipsize = 0x7f1003ad;

  public static final int qrcode_sao = 0x7f1003ae;

  public static final int quit_group = 0x7f1003af;

  public static final int read_delete = 0x7f1003b0;

  public static final int read_no = 0x7f1003b1;

  public static final int read_no_bj = 0x7f1003b2;

  public static final int read_yes = 0x7f1003b3;

  public static final int read_yes_bj = 0x7f1003b4;

  public static final int real_estate = 0x7f1003b5;

  public static final int real_name_approve = 0x7f1003b6;

  public static final int receive_money_already_to_your_balance = 0x7f1003b7;

  public static final int receive_success = 0x7f1003b8;

  public static final int receive_time = 0x7f1003b9;

  public static final int receive_your_red_package = 0x7f1003ba;

  public static final int rechage_alipay = 0x7f1003bb;

  public static final int rechage_reflect = 0x7f1003bc;

  public static final int recharge = 0x7f1003bd;

  public static final int recharge_success = 0x7f1003be;

  public static final int recording_studio_unfinished_hint = 0x7f1003bf;

  public static final int red_is_old = 0x7f1003c0;

  public static final int red_package = 0x7f1003c1;

  public static final int red_package_already_overtime = 0x7f1003c2;

  public static final int red_package_back = 0x7f1003c3;

  public static final int red_package_count = 0x7f1003c4;

  public static final int red_package_money = 0x7f1003c5;

  /**
   * red_package_overtime_balance_already_back (0x3c6) and red_package_overtime_zfb_already_back
   * (0x3c7) are adjacent but separate. A caller must pick one by the name it needs and not by
   * adding 1.
   */
  public static final int red_package_overtime_balance_already_back = 0x7f1003c6;

  public static final int red_package_overtime_zfb_already_back = 0x7f1003c7;

  public static final int red_packet_count1 = 0x7f1003c8;

  public static final int red_packet_details = 0x7f1003c9;

  public static final int red_packet_zfb_txt = 0x7f1003ca;

  public static final int redpacket_kl = 0x7f1003cb;

  public static final int redpacket_psq = 0x7f1003cc;

  public static final int redpacket_pt = 0x7f1003cd;

  public static final int referrer = 0x7f1003ce;

  public static final int referrer_id = 0x7f1003cf;

  public static final int referrer_mobile = 0x7f1003d0;

  public static final int refund_notice = 0x7f1003d1;

  public static final int refuse_apply_success = 0x7f1003d2;

  public static final int refuse_frdapply_success = 0x7f1003d3;

  public static final int regex_example = 0x7f1003d4;

  public static final int region = 0x7f1003d5;

  public static final int register = 0x7f1003d6;

  public static final int register_agreement = 0x7f1003d7;

  public static final int register_success = 0x7f1003d8;

  public static final int registr_account = 0x7f1003d9;

  public static final int reject_group = 0x7f1003da;

  public static final int remark = 0x7f1003db;

  public static final int ren_gong = 0x7f1003dc;

  public static final int renzheng_old = 0x7f1003dd;

  /**
   * The four repeat-count names rise in name order, not in count order: fifth 0x3df, fourth 0x3e0,
   * third 0x3e1, twice 0x3e2. So a caller that picks one by repeat count needs an explicit
   * mapping; twice + n does not give the (n+2)th.
   */
  public static final int repeated_incoming_fifth = 0x7f1003df;

  public static final int repeated_incoming_fourth = 0x7f1003e0;

  public static final int repeated_incoming_third = 0x7f1003e1;

  public static final int repeated_incoming_twice = 0x7f1003e2;

  public static final int replay = 0x7f1003e3;

  public static final int reply_log = 0x7f1003e4;

  public static final int restaurant_deliver = 0x7f1003e5;

  public static final int richscan_up_qr_code_add_me_be_friend = 0x7f1003e6;

  public static final int richscan_up_qr_code_add_our_group = 0x7f1003e7;

  public static final int ring_once = 0x7f1003e8;

  /**
   * ring_once is 0x3e8 and sam_trans is 0x3ea, leaving 0x3e9 unnamed.
   */
  public static final int sam_trans = 0x7f1003ea;

  public static final int samim_pay = 0x7f1003eb;

  public static final int samim_pay_zheng = 0x7f1003ec;

  public static final int sao_sao = 0x7f1003ed;

  public static final int save = 0x7f1003ee;

  public static final int scan_allcode_hint = 0x7f1003ef;

  public static final int scanner_image = 0x7f1003f0;

  public static final int scanner_image_no_found = 0x7f1003f1;

  public static final int search = 0x7f1003f2;

  public static final int search_content_null = 0x7f1003f3;

  public static final int search_group = 0x7f1003f4;

  public static final int search_menu_title = 0x7f1003f5;

  public static final int search_mobile = 0x7f1003f6;

  public static final int searching = 0x7f1003f7;

  public static final int searchmyfriend = 0x7f1003f8;

  public static final int seconds_ago = 0x7f1003f9;

  public static final int securities_stocks = 0x7f1003fa;

  public static final int select_all = 0x7f1003fb;

  public static final int select_county_and_area = 0x7f1003fc;

  public static final int select_friend = 0x7f1003fd;

  public static final int select_group = 0x7f1003fe;

  public static final int select_group_menber = 0x7f1003ff;

  public static final int select_image_max = 0x7f100400;

  public static final int select_recharge_type = 0x7f100401;

  public static final int select_reflect_type = 0x7f100402;

  public static final int select_sex = 0x7f100403;

  public static final int selecte_group_friend = 0x7f100404;

  /**
   * selecte_group_friend is 0x404 and selfdom_sign is 0x414, so fifteen indices, 0x405 to 0x413,
   * have no field.
   */
  public static final int selfdom_sign = 0x7f100414;

  public static final int send = 0x7f100415;

  public static final int send_a_red_package = 0x7f100416;

  public static final int send_a_red_package_zfb = 0x7f100417;

  public static final int send_aa_ed = 0x7f100418;

  public static final int send_aa_getmoney = 0x7f100419;

  public static final int send_agn_code = 0x7f10041a;

  public static final int send_call = 0x7f10041b;

  public static final int send_code_agn = 0x7f10041c;

  public static final int send_faild = 0x7f10041d;

  public static final int send_ing = 0x7f10041e;

  public static final int send_message = 0x7f10041f;

  public static final int send_notice_qzgl = 0x7f100420;

  public static final int send_red_package = 0x7f100421;

  public static final int send_red_package_success = 0x7f100422;

  public static final int send_success = 0x7f100423;

  public static final int send_title_phone = 0x7f100424;

  public static final int send_yes = 0x7f100425;

  public static final int set_circle_pawr = 0x7f100426;

  public static final int set_circle_qx = 0x7f100427;

  public static final int set_finish = 0x7f100428;

  public static final int set_he_nolook = 0x7f100429;

  public static final int set_kl = 0x7f10042a;

  public static final int set_money = 0x7f10042b;

  public static final int set_pay_psd = 0x7f10042c;

  public static final int set_success = 0x7f10042d;

  public static final int set_top_no = 0x7f10042e;

  public static final int set_top_yes = 0x7f10042f;

  public static final int sex = 0x7f100430;

  public static final int shai_xuan = 0x7f100431;

  public static final int shouzhishanghua = 0x7f100432;

  public static final int show_group_name = 0x7f100433;

  public static final int single_money = 0x7f100434;

  public static final int single_type_choose = 0x7f100435;

  public static final int small_project = 0x7f100436;

  public static final int sms = 0x7f100437;

  public static final int sms_log = 0x7f100438;

  public static final int sms_setting = 0x7f100439;

  public static final int sms_title = 0x7f10043a;

  public static final int sp_hetpath_fail = 0x7f10043b;

  public static final int speack_somethan = 0x7f10043c;

  public static final int speack_your_heart = 0x7f10043d;

  public static final int speck_friend = 0x7f10043e;

  public static final int spell = 0x7f10043f;

  public static final int start_down_file = 0x7f100440;

  public static final int status_bar_notification_info_overflow = 0x7f100441;

  public static final int stay = 0x7f100442;

  public static final int stay_receive_money = 0x7f100443;

  /**
   * stay_receive_money is 0x443 and str_sms_rec_failed is 0x445, so 0x444 is unnamed. The three
   * str_sms_ names that follow are contiguous.
   */
  public static final int str_sms_rec_failed = 0x7f100445;

  public static final int str_sms_sent_failed = 0x7f100446;

  public static final int str_sms_sent_success = 0x7f100447;

  public static final int success = 0x7f100448;

  public static final int sync_circle = 0x7f100449;

  public static final int sync_video = 0x7f10044a;

  public static final int synchronize_recent_messages = 0x7f10044b;

  public static final int sys_msg = 0x7f10044c;

  public static final int system_default_channel = 0x7f10044d;

  public static final int system_reliable = 0x7f10044e;

  public static final int system_set = 0x7f10044f;

  /**
   * system_set is 0x44f and take_photo is 0x453, leaving 0x450 to 0x452 unnamed.
   */
  public static final int take_photo = 0x7f100453;

  public static final int temporary_disable_blacklist = 0x7f100454;

  /**
   * temporary_disable_blacklist is 0x454 and text_padding is 0x456, so 0x455 has no field.
   * window_text_padding at 0x570 is a different constant.
   */
  public static final int text_padding = 0x7f100456;

  public static final int text_size = 0x7f100457;

  public static final int text_transparent = 0x7f100458;

  /**
   * third_app_dl_cancel_download_prompt_ex (0x459) and
   * upsdk_third_app_dl_cancel_download_prompt_ex (0x552) are distinct. The same holds for the two
   * _install_failed and the two _sure_cancel_download names.
   */
  public static final int third_app_dl_cancel_download_prompt_ex = 0x7f100459;

  public static final int third_app_dl_install_failed = 0x7f10045a;

  public static final int third_app_dl_sure_cancel_download = 0x7f10045b;

  public static final int this_file_nonentity = 0x7f10045c;

  public static final int this_name = 0x7f10045d;

  public static final int this_old = 0x7f10045e;

  public static final int ti_you = 0x7f10045f;

  public static final int tidal_detail_save_draft_succeed = 0x7f100460;

  public static final int tidal_detail_selection = 0x7f100461;

  public static final int tidal_detail_upload_not_audio = 0x7f100462;

  public static final int tidal_detail_upload_video_not_find = 0x7f100463;

  /**
   * The tidal_pat_ names run unbroken for 89 entries, 0x464 through 0x4bc, after the four
   * tidal_detail_ names at 0x460 to 0x463.
   */
  public static final int tidal_pat_add_call_friend = 0x7f100464;

  public static final int tidal_pat_add_topic = 0x7f100465;

  public static final int tidal_pat_beauty = 0x7f100466;

  public static final int tidal_pat_beauty_close = 0x7f100467;

  public static final int tidal_pat_beauty_open = 0x7f100468;

  public static final int tidal_pat_click_more = 0x7f100469;

  public static final int tidal_pat_count_down = 0x7f10046a;

  public static final int tidal_pat_cover_selected = 0x7f10046b;

  public static final int tidal_pat_crop_video_edit_hint = 0x7f10046c;

  public static final int tidal_pat_crop_video_make_data_fail = 0x7f10046d;

  public static final int tidal_pat_crop_video_make_data_format_fail = 0x7f10046e;

  public static final int tidal_pat_crop_video_make_loading = 0x7f10046f;

  public static final int tidal_pat_crop_video_selected_time = 0x7f100470;

  public static final int tidal_pat_cut_audio_hint = 0x7f100471;

  public static final int tidal_pat_cut_music = 0x7f100472;

  public static final int tidal_pat_delete_fail = 0x7f100473;

  public static final int tidal_pat_delete_succeed = 0x7f100474;

  public static final int tidal_pat_draft_clear_msg = 0x7f100475;

  public static final int tidal_pat_draft_clear_tip = 0x7f100476;

  public static final int tidal_pat_draft_delete_msg = 0x7f100477;

  public static final int tidal_pat_draft_edit_tip = 0x7f100478;

  public static final int tidal_pat_draft_local_video_tip = 0x7f100479;

  public static final int tidal_pat_draft_no_title_tip = 0x7f10047a;

  public static final int tidal_pat_draft_title = 0x7f10047b;

  public static final int tidal_pat_filter = 0x7f10047c;

  /**
   * The eleven tidal_pat_filter_ suffixes take 0x47d through 0x487 in name order, with
   * tidal_pat_filter itself at 0x47c. The letter and digit groups in these names are used as they
   * stand; nothing in the values depends on them.
   */
  public static final int tidal_pat_filter_bw_03 = 0x7f10047d;

  public static final int tidal_pat_filter_cf_17 = 0x7f10047e;

  public static final int tidal_pat_filter_cf_19 = 0x7f10047f;

  public static final int tidal_pat_filter_fm_05 = 0x7f100480;

  public static final int tidal_pat_filter_fm_10 = 0x7f100481;

  public static final int tidal_pat_filter_fs_10 = 0x7f100482;

  public static final int tidal_pat_filter_ins_02 = 0x7f100483;

  public static final int tidal_pat_filter_mod_09 = 0x7f100484;

  public static final int tidal_pat_filter_original = 0x7f100485;

  public static final int tidal_pat_filter_re_03 = 0x7f100486;

  public static final int tidal_pat_filter_sf_03 = 0x7f100487;

  public static final int tidal_pat_give_up_alter_hint = 0x7f100488;

  public static final int tidal_pat_hint = 0x7f100489;

  public static final int tidal_pat_hui = 0x7f10048a;

  public static final int tidal_pat_music = 0x7f10048b;

  public static final int tidal_pat_music_share_flag = 0x7f10048c;

  public static final int tidal_pat_music_share_title_format = 0x7f10048d;

  public static final int tidal_pat_record_background_music = 0x7f10048e;

  public static final int tidal_pat_record_change_time_mode_hint = 0x7f10048f;

  public static final int tidal_pat_record_check_audio_permission = 0x7f100490;

  public static final int tidal_pat_record_combining = 0x7f100491;

  public static final int tidal_pat_record_delete_video_confirm = 0x7f100492;

  public static final int tidal_pat_record_delete_video_out = 0x7f100493;

  public static final int tidal_pat_record_give_up_upload = 0x7f100494;

  public static final int tidal_pat_record_music_cutting = 0x7f100495;

  public static final int tidal_pat_record_original_sound = 0x7f100496;

  public static final int tidal_pat_record_reset = 0x7f100497;

  public static final int tidal_pat_record_reset_recording = 0x7f100498;

  public static final int tidal_pat_record_save_draft = 0x7f100499;

  public static final int tidal_pat_record_share_qzone = 0x7f10049a;

  /**
   * Text ordering puts tidal_pat_record_time_120 (0x49b) and its _not_background_music variant
   * (0x49c) before tidal_pat_record_time_15 (0x49d), because '2' sorts before '5'. So the 15 entry
   * has the larger value despite the smaller number.
   */
  public static final int tidal_pat_record_time_120 = 0x7f10049b;

  public static final int tidal_pat_record_time_120_not_background_music = 0x7f10049c;

  public static final int tidal_pat_record_time_15 = 0x7f10049d;

  public static final int tidal_pat_record_time_second = 0x7f10049e;

  public static final int tidal_pat_record_unfinished_hint = 0x7f10049f;

  public static final int tidal_pat_save_to_local = 0x7f1004a0;

  public static final int tidal_pat_special_effects = 0x7f1004a1;

  public static final int tidal_pat_upload_call_friend_cant_me = 0x7f1004a2;

  public static final int tidal_pat_upload_call_friend_exist = 0x7f1004a3;

  public static final int tidal_pat_upload_call_friend_max_count = 0x7f1004a4;

  public static final int tidal_pat_upload_clear_se_exit_hint = 0x7f1004a5;

  public static final int tidal_pat_upload_clear_se_hint = 0x7f1004a6;

  public static final int tidal_pat_upload_clear_se_remove = 0x7f1004a7;

  public static final int tidal_pat_upload_combine_error = 0x7f1004a8;

  public static final int tidal_pat_upload_fail = 0x7f1004a9;

  public static final int tidal_pat_upload_fail_because_uploading = 0x7f1004aa;

  public static final int tidal_pat_upload_fail_hint = 0x7f1004ab;

  public static final int tidal_pat_upload_fail_save = 0x7f1004ac;

  public static final int tidal_pat_upload_play_error = 0x7f1004ad;

  public static final int tidal_pat_upload_position_selected_hint = 0x7f1004ae;

  public static final int tidal_pat_upload_remove_hint = 0x7f1004af;

  public static final int tidal_pat_upload_se_filter = 0x7f1004b0;

  public static final int tidal_pat_upload_se_soul_out = 0x7f1004b1;

  public static final int tidal_pat_upload_se_time = 0x7f1004b2;

  public static final int tidal_pat_upload_se_time_back = 0x7f1004b3;

  public static final int tidal_pat_upload_se_un_state = 0x7f1004b4;

  public static final int tidal_pat_upload_succeed = 0x7f1004b5;

  public static final int tidal_pat_upload_succeed_add = 0x7f1004b6;

  public static final int tidal_pat_upload_succeed_add_format = 0x7f1004b7;

  public static final int tidal_pat_upload_time_back_hint = 0x7f1004b8;

  public static final int tidal_pat_upload_title_sensitive = 0x7f1004b9;

  /**
   * tidal_pat_uploading (0x4ba) and tidal_pat_uploading_ (0x4bb) differ only by a trailing
   * underscore and are separate constants.
   */
  public static final int tidal_pat_uploading = 0x7f1004ba;

  public static final int tidal_pat_uploading_ = 0x7f1004bb;

  public static final int tidal_pat_volume = 0x7f1004bc;

  /**
   * There is no time_3, so time_1, time_2 and time_4 are 0x4bd, 0x4be and 0x4bf. time_1 + 2
   * therefore gives time_4, a trap for any code that builds the name's digit from an offset.
   */
  public static final int time_1 = 0x7f1004bd;

  public static final int time_2 = 0x7f1004be;

  public static final int time_4 = 0x7f1004bf;

  public static final int tip = 0x7f1004c0;

  public static final int tip_ask_open_gps = 0x7f1004c1;

  public static final int tip_group_closure = 0x7f1004c2;

  /**
   * tip_loginIn (0x4c3) sorts before tip_loginOut (0x4c5) because 'I' comes before 'O'. The
   * capitals are part of each identifier, so tip_loginin would not compile.
   */
  public static final int tip_loginIn = 0x7f1004c3;

  public static final int tip_loginIn_failed = 0x7f1004c4;

  public static final int tip_loginOut = 0x7f1004c5;

  public static final int tip_loginOut_ailed = 0x7f1004c6;

  public static final int tip_psw = 0x7f1004c7;

  public static final int tip_setalias = 0x7f1004c8;

  public static final int tip_setalias_failed = 0x7f1004c9;

  public static final int tips_not_wifi = 0x7f1004ca;

  public static final int tips_not_wifi_cancel = 0x7f1004cb;

  public static final int tips_not_wifi_confirm = 0x7f1004cc;

  public static final int title = 0x7f1004cd;

  public static final int title_aa = 0x7f1004ce;

  /**
   * title_aa is 0x4ce and title_bg_mr is 0x4d0, leaving 0x4cf unnamed.
   */
  public static final int title_bg_mr = 0x7f1004d0;

  public static final int title_bg_tk = 0x7f1004d1;

  public static final int title_ordinary_red_packet = 0x7f1004d2;

  public static final int title_qr_mp = 0x7f1004d3;

  public static final int title_red_packet_kl = 0x7f1004d4;

  /**
   * title_red_packet_kl is 0x4d4 and toolong is 0x4da, so five indices, 0x4d5 to 0x4d9, have no
   * field.
   */
  public static final int toolong = 0x7f1004da;

  public static final int tooshort = 0x7f1004db;

  public static final int top_chat = 0x7f1004dc;

  public static final int total_money = 0x7f1004dd;

  public static final int trans_ok = 0x7f1004de;

  public static final int transfer_accounts = 0x7f1004df;

  public static final int transfer_accounts_defeat = 0x7f1004e0;

  public static final int transfer_accounts_success = 0x7f1004e1;

  public static final int transfer_already_overtime = 0x7f1004e2;

  public static final int transfer_back = 0x7f1004e3;

  public static final int transfer_details = 0x7f1004e4;

  public static final int transfer_leave_message = 0x7f1004e5;

  public static final int transfer_list = 0x7f1004e6;

  public static final int transfer_overtime_money_already_back = 0x7f1004e7;

  public static final int transfer_time = 0x7f1004e8;

  public static final int transfer_to = 0x7f1004e9;

  public static final int transfer_to_you = 0x7f1004ea;

  /**
   * This is the widest gap in the table: transfer_to_you is 0x4ea and tvlocation is 0x51c, so 49
   * indices, 0x4eb to 0x51b, are unnamed. tvlocation prints as 2131756316 in decimal.
   */
  public static final int tvlocation = 0x7f10051c;

  /**
   * The txt_ names form 26 contiguous entries from 0x51d to 0x536, ordered by name and not by any
   * grouping of their topics.
   */
  public static final int txt_cheat_content = 0x7f10051d;

  public static final int txt_complaint_cheat = 0x7f10051e;

  public static final int txt_complaint_fake = 0x7f10051f;

  public static final int txt_complaint_hacking = 0x7f100520;

  public static final int txt_complaint_infringement = 0x7f100521;

  public static final int txt_complaint_notice = 0x7f100522;

  public static final int txt_complaint_reason = 0x7f100523;

  public static final int txt_complaint_tempt = 0x7f100524;

  public static final int txt_contraband = 0x7f100525;

  public static final int txt_dispute_negotiation = 0x7f100526;

  public static final int txt_feed_fack = 0x7f100527;

  public static final int txt_feed_image = 0x7f100528;

  public static final int txt_feed_phone = 0x7f100529;

  public static final int txt_financial_loan = 0x7f10052a;

  public static final int txt_free_delivery = 0x7f10052b;

  public static final int txt_gambling = 0x7f10052c;

  public static final int txt_horror_blood_storm = 0x7f10052d;

  public static final int txt_illegal_content = 0x7f10052e;

  public static final int txt_illegal_other = 0x7f10052f;

  public static final int txt_impersonation = 0x7f100530;

  public static final int txt_issue_harass = 0x7f100531;

  public static final int txt_part_time_job = 0x7f100532;

  public static final int txt_pay_only = 0x7f100533;

  public static final int txt_political_rumors = 0x7f100534;

  public static final int txt_pornography = 0x7f100535;

  public static final int txt_scam_other = 0x7f100536;

  /**
   * txt_scam_other is 0x536 and un_open is 0x538, leaving 0x537 unnamed.
   */
  public static final int un_open = 0x7f100538;

  public static final int unagree = 0x7f100539;

  public static final int undo = 0x7f10053a;

  public static final int update_album_fm = 0x7f10053b;

  /**
   * The upsdk_ block is 27 contiguous entries, 0x53c through 0x556. upsdk_app_dl_installing
   * (0x53c) and upsdk_app_download_installing (0x53e) are separate constants despite their similar
   * names.
   */
  public static final int upsdk_app_dl_installing = 0x7f10053c;

  public static final int upsdk_app_download_info_new = 0x7f10053d;

  public static final int upsdk_app_download_installing = 0x7f10053e;

  public static final int upsdk_app_size = 0x7f10053f;

  public static final int upsdk_app_version = 0x7f100540;

  public static final int upsdk_appstore_install = 0x7f100541;

  public static final int upsdk_apptouch_store_url = 0x7f100542;

  public static final int upsdk_cancel = 0x7f100543;

  public static final int upsdk_checking_update_prompt = 0x7f100544;

  public static final int upsdk_choice_update = 0x7f100545;

  public static final int upsdk_detail = 0x7f100546;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f100547;

  public static final int upsdk_install = 0x7f100548;

  public static final int upsdk_mobile_dld_warn = 0x7f100549;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f10054a;

  public static final int upsdk_ota_app_name = 0x7f10054b;

  public static final int upsdk_ota_cancel = 0x7f10054c;

  public static final int upsdk_ota_force_cancel_new = 0x7f10054d;

  public static final int upsdk_ota_notify_updatebtn = 0x7f10054e;

  public static final int upsdk_ota_title = 0x7f10054f;

  public static final int upsdk_storage_utils = 0x7f100550;

  public static final int upsdk_store_url = 0x7f100551;

  /**
   * These three upsdk_third_app_dl_ names (0x552 to 0x554) mirror the unprefixed third_app_dl_
   * names at 0x459 to 0x45b, offset by exactly 0xf9. That offset only reflects how many names sort
   * between the two groups and is not a rule.
   */
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f100552;

  public static final int upsdk_third_app_dl_install_failed = 0x7f100553;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f100554;

  public static final int upsdk_update_check_no_new_version = 0x7f100555;

  public static final int upsdk_updating = 0x7f100556;

  public static final int use_bg = 0x7f100557;

  public static final int user_name_nonenitity = 0x7f100558;

  public static final int username = 0x7f100559;

  /**
   * uwithdrawamsg (0x55a) and withdrawamsg (0x57e) differ by one leading letter and sit 0x24
   * apart. Each resolves only its own entry.
   */
  public static final int uwithdrawamsg = 0x7f10055a;

  public static final int version_number = 0x7f10055b;

  public static final int video = 0x7f10055c;

  public static final int video_loading_failed = 0x7f10055d;

  public static final int voicecall = 0x7f10055e;

  public static final int want_to_cancle = 0x7f10055f;

  public static final int webrtc_chat_hands_free = 0x7f100560;

  public static final int webrtc_chat_hang_up = 0x7f100561;

  public static final int webrtc_chat_mute = 0x7f100562;

  public static final int webrtc_switch_camera = 0x7f100563;

  public static final int white_list = 0x7f100564;

  public static final int who_look = 0x7f100565;

  public static final int wifi_title = 0x7f100566;

  /**
   * From here the window_ names mostly step by 2: 0x567, 0x569, 0x56b, then 0x56e after a step of
   * 3, then 0x570, 0x572, 0x574 and 0x576.
   */
  public static final int window_close_anim = 0x7f100567;

  public static final int window_height = 0x7f100569;

  public static final int window_height_message = 0x7f10056b;

  /**
   * window_height_message is 0x56b and window_text_color is 0x56e, so two indices, 0x56c and
   * 0x56d, are unnamed, the one wider step in this run.
   */
  public static final int window_text_color = 0x7f10056e;

  public static final int window_text_padding = 0x7f100570;

  public static final int window_text_size = 0x7f100572;

  public static final int window_trans_back_only = 0x7f100574;

  public static final int window_transparent = 0x7f100576;

  /**
   * window_transparent is 0x576 and wish_get_rich is 0x578, so the two-step spacing carries past
   * the end of the window_ names.
   */
  public static final int wish_get_rich = 0x7f100578;

  public static final int wish_you_good_fortune_and_every_success = 0x7f100579;

  public static final int wish_you_prosperity = 0x7f10057a;

  public static final int withdraw = 0x7f10057b;

  public static final int withdraw_all = 0x7f10057c;

  public static final int withdraw_success = 0x7f10057d;

  public static final int withdrawamsg = 0x7f10057e;

  public static final int withdraws = 0x7f10057f;

  public static final int xiang = 0x7f100580;

  /**
   * xiang is 0x580 and xx_info is 0x584, leaving 0x581 to 0x583 unnamed.
   */
  public static final int xx_info = 0x7f100584;

  public static final int yaoqing = 0x7f100585;

  public static final int yaoqing_send_message = 0x7f100586;

  public static final int yet_receive_money = 0x7f100587;

  public static final int you_receive_youself_red_package = 0x7f100588;

  public static final int yout_friendship_already_finish = 0x7f100589;

  public static final int yout_red_package_already_received = 0x7f10058a;

  public static final int yout_zfb_red_package_already_received = 0x7f10058b;

  public static final int youth_setting = 0x7f10058c;

  public static final int yu_e_1 = 0x7f10058d;

  public static final int yuan = 0x7f10058e;

  public static final int yuan_already_overtime_back = 0x7f10058f;

  public static final int yuan_surplus = 0x7f100590;

  public static final int yuan_wait_other_receive = 0x7f100591;

  public static final int yue_nozu = 0x7f100592;

  public static final int yx_app_name = 0x7f100593;

  public static final int yzm_out_8 = 0x7f100594;

  public static final int zan = 0x7f100595;

  public static final int zan_1 = 0x7f100596;

  public static final int zan_fail = 0x7f100597;

  public static final int zan_success = 0x7f100598;

  public static final int zeffect_recordbutton_finger_up_to_cancal_send = 0x7f100599;

  public static final int zeffect_recordbutton_releasing_finger_to_cancal_send = 0x7f10059a;

  /**
   * zeffect_recordbutton_time_too_short (0x59b) and tooshort (0x4db) are different constants. Only
   * the exact name a caller writes decides which string it gets.
   */
  public static final int zeffect_recordbutton_time_too_short = 0x7f10059b;

  public static final int zhang = 0x7f10059c;

  public static final int zhuan_friend = 0x7f10059d;

  /**
   * This is the highest value, index 0x59e (1438), or 2131756446 in decimal. It stays below
   * Integer.MAX_VALUE (2147483647), so every value here is a positive int, and sorting these IDs
   * as signed ints gives the same order as unsigned.
   */
  public static final int zhuanfa = 0x7f10059e;

  /**
   * Private and empty, so no code outside can create an instance. Every member is static, so an
   * instance would carry no state; even one obtained by reflection with setAccessible would hold
   * nothing.
   */
  private R$string() {}
}
