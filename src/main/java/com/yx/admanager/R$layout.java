/*
 * Maps layout resource names to the int ids Android's resource system uses to locate each layout,
 * so code can pass a named constant wherever a platform API such as an inflater or setContentView
 * expects a layout id. Every member is a public static final int and the only constructor is
 * private, so the class holds no state, needs no call order and is never instantiated. Each value
 * follows the platform's packed 0xPPTTEEEE form: 0x7f in the top byte, 0x0c in the next byte for
 * every entry here, and an entry index in the low 16 bits.
 */
package com.yx.admanager;

/**
 * Final, with only static constants and a private constructor, so there is nothing to subclass,
 * override or construct; every use is a plain static field read.
 */
public final class R$layout {
  /**
   * Worked decode of the first value: 0x7f0c000c >>> 24 = 0x7f (127), (0x7f0c000c >> 16) & 0xff =
   * 0x0c (12), and 0x7f0c000c & 0xffff = 0x000c (12). As a decimal int it is 2130706432 + 786432 +
   * 12 = 2131492876.
   */
  public static final int abc_action_bar_title_item = 0x7f0c000c;

  /**
   * Each field is a compile-time constant, so javac copies the number into every class that reads
   * it; a class compiled against an older value keeps that old number until it is recompiled too,
   * so any change here needs a full rebuild.
   */
  public static final int abc_action_bar_up_container = 0x7f0c000d;

  public static final int abc_action_menu_item_layout = 0x7f0c000e;

  public static final int abc_action_menu_layout = 0x7f0c000f;

  public static final int abc_action_mode_bar = 0x7f0c0010;

  public static final int abc_action_mode_close_item_material = 0x7f0c0011;

  public static final int abc_activity_chooser_view = 0x7f0c0012;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0013;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;

  public static final int abc_alert_dialog_material = 0x7f0c0015;

  public static final int abc_alert_dialog_title_material = 0x7f0c0016;

  public static final int abc_cascading_menu_item_layout = 0x7f0c0017;

  /**
   * Because the top byte is 0x7f, below 0x80, every value in this class is a positive int, and
   * none of them is zero.
   */
  public static final int abc_dialog_title_material = 0x7f0c0018;

  public static final int abc_expanded_menu_layout = 0x7f0c0019;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001a;

  public static final int abc_list_menu_item_icon = 0x7f0c001b;

  public static final int abc_list_menu_item_layout = 0x7f0c001c;

  public static final int abc_list_menu_item_radio = 0x7f0c001d;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c001e;

  public static final int abc_popup_menu_item_layout = 0x7f0c001f;

  public static final int abc_screen_content_include = 0x7f0c0020;

  public static final int abc_screen_simple = 0x7f0c0021;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0022;

  public static final int abc_screen_toolbar = 0x7f0c0023;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024;

  public static final int abc_search_view = 0x7f0c0025;

  public static final int abc_select_dialog_material = 0x7f0c0026;

  /**
   * abc_tooltip, at 0x0027, closes a run of 28 abc_ entries with consecutive indices starting at
   * 0x000c (0x27 - 0x0c + 1 = 28, one field per index).
   */
  public static final int abc_tooltip = 0x7f0c0027;

  /**
   * The index jumps here from 0x0027 (39) to 0x003e (62), so values are not dense; never compute
   * one layout id by adding an offset to another, always name the constant.
   */
  public static final int activity_base = 0x7f0c003e;

  /**
   * 0x0069 is entry 105; the activity_ entries that follow also have uneven steps (0x008c, 0x00c3,
   * 0x00fd), another reason not to rely on arithmetic between ids.
   */
  public static final int activity_endisable_service = 0x7f0c0069;

  public static final int activity_imagepicker = 0x7f0c008c;

  public static final int activity_pre_image = 0x7f0c00c3;

  public static final int activity_reward_video = 0x7f0c00fd;

  /**
   * Consecutive values, here 0x00fd and 0x00fe, carry no meaning about how two layouts relate;
   * only the name chosen in code decides which layout is used.
   */
  public static final int activity_rit_detail = 0x7f0c00fe;

  /**
   * activity_title, activity_toolbar and activity_tools sit at 0x0155, 0x0158 and 0x0159, so even
   * neighbours sharing a prefix need not be adjacent.
   */
  public static final int activity_title = 0x7f0c0155;

  public static final int activity_toolbar = 0x7f0c0158;

  public static final int activity_tools = 0x7f0c0159;

  public static final int browser_actions_context_menu_page = 0x7f0c0179;

  public static final int browser_actions_context_menu_row = 0x7f0c017a;

  public static final int brvah_quick_view_load_more = 0x7f0c017b;

  /**
   * The name is used as it stands; callers must spell the field exactly as declared, since the
   * compiler resolves it by name and rejects any variant.
   */
  public static final int chat_tiop_layout_item = 0x7f0c0184;

  public static final int city_select_level = 0x7f0c0187;

  /**
   * design_ entries run consecutively from 0x0190 to 0x019d, 14 fields for 14 indices.
   */
  public static final int design_bottom_navigation_item = 0x7f0c0190;

  public static final int design_bottom_sheet_dialog = 0x7f0c0191;

  public static final int design_layout_snackbar = 0x7f0c0192;

  public static final int design_layout_snackbar_include = 0x7f0c0193;

  public static final int design_layout_tab_icon = 0x7f0c0194;

  public static final int design_layout_tab_text = 0x7f0c0195;

  public static final int design_menu_item_action_area = 0x7f0c0196;

  public static final int design_navigation_item = 0x7f0c0197;

  public static final int design_navigation_item_header = 0x7f0c0198;

  public static final int design_navigation_item_separator = 0x7f0c0199;

  public static final int design_navigation_item_subheader = 0x7f0c019a;

  public static final int design_navigation_menu = 0x7f0c019b;

  public static final int design_navigation_menu_item = 0x7f0c019c;

  public static final int design_text_input_password_icon = 0x7f0c019d;

  /**
   * The dialog_ entries are not consecutive (0x01a1, 0x01a6, 0x01a8, 0x01a9, 0x01b3), so a loop
   * over a numeric range would not visit only these layouts.
   */
  public static final int dialog_audio_txt = 0x7f0c01a1;

  public static final int dialog_common_layout = 0x7f0c01a6;

  public static final int dialog_content_radio_switch_layout = 0x7f0c01a8;

  public static final int dialog_content_value_edit_layout = 0x7f0c01a9;

  public static final int dialog_radio = 0x7f0c01b3;

  /**
   * The three dlg_ entries take consecutive indices 0x01d1 through 0x01d3.
   */
  public static final int dlg_dislike_custom = 0x7f0c01d1;

  public static final int dlg_full_video = 0x7f0c01d2;

  public static final int dlg_quick_msg = 0x7f0c01d3;

  public static final int fragment_base = 0x7f0c01e5;

  public static final int fragment_tools = 0x7f0c020e;

  /**
   * hms_ entries hold 0x021b to 0x021f and the hwpush_ entries continue at 0x0220 to 0x0225, so
   * one unbroken numeric run spans two different name prefixes.
   */
  public static final int hms_download_progress = 0x7f0c021b;

  public static final int hms_game_buoy_hide_guide_dialog = 0x7f0c021c;

  public static final int hms_game_buoy_hide_notice = 0x7f0c021d;

  public static final int hms_game_buoy_window_small = 0x7f0c021e;

  public static final int hms_game_top_async_login = 0x7f0c021f;

  public static final int hwpush_buttons_layout = 0x7f0c0220;

  public static final int hwpush_icons_layout = 0x7f0c0221;

  public static final int hwpush_layout2 = 0x7f0c0222;

  public static final int hwpush_layout4 = 0x7f0c0223;

  public static final int hwpush_layout7 = 0x7f0c0224;

  public static final int hwpush_layout8 = 0x7f0c0225;

  public static final int include_layout_actionbar = 0x7f0c0226;

  /**
   * The four item_recyclerview_ entries occupy 0x024d to 0x0250 in a row.
   */
  public static final int item_recyclerview_camera = 0x7f0c024d;

  public static final int item_recyclerview_folder = 0x7f0c024e;

  public static final int item_recyclerview_image = 0x7f0c024f;

  public static final int item_recyclerview_video = 0x7f0c0250;

  /**
   * jz_ entries run from 0x025f to 0x0264, six consecutive indices, and ksad_ entries start right
   * after at 0x0265.
   */
  public static final int jz_dialog_brightness = 0x7f0c025f;

  public static final int jz_dialog_progress = 0x7f0c0260;

  public static final int jz_dialog_volume = 0x7f0c0261;

  public static final int jz_layout_clarity = 0x7f0c0262;

  public static final int jz_layout_clarity_item = 0x7f0c0263;

  public static final int jz_layout_std = 0x7f0c0264;

  /**
   * ksad_ entries form the largest block in this class: 0x0265 (613) through 0x0314 (788), which
   * is 788 - 613 + 1 = 176 indices and 176 fields, with no skipped index.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0c0265;

  public static final int ksad_activity_ad_video_webview = 0x7f0c0266;

  public static final int ksad_activity_ad_webview = 0x7f0c0267;

  public static final int ksad_activity_apk_info_landscape = 0x7f0c0268;

  public static final int ksad_activity_feed_download = 0x7f0c0269;

  public static final int ksad_activity_fullscreen_native = 0x7f0c026a;

  public static final int ksad_activity_fullscreen_tk = 0x7f0c026b;

  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0c026c;

  public static final int ksad_activity_land_page_horizontal = 0x7f0c026d;

  public static final int ksad_activity_landpage = 0x7f0c026e;

  public static final int ksad_activity_playable = 0x7f0c026f;

  public static final int ksad_activity_preview_topbar = 0x7f0c0270;

  public static final int ksad_activity_reward_neo = 0x7f0c0271;

  public static final int ksad_activity_reward_neo_native = 0x7f0c0272;

  public static final int ksad_activity_reward_preview = 0x7f0c0273;

  public static final int ksad_activity_reward_video_legacy = 0x7f0c0274;

  public static final int ksad_activity_simple_ad_webview = 0x7f0c0275;

  public static final int ksad_activity_title_bar = 0x7f0c0276;

  public static final int ksad_ad_land_page_native = 0x7f0c0277;

  public static final int ksad_ad_landingpage_layout = 0x7f0c0278;

  public static final int ksad_ad_web_card_layout = 0x7f0c0279;

  public static final int ksad_app_score = 0x7f0c027a;

  public static final int ksad_author_icon = 0x7f0c027b;

  public static final int ksad_auto_close = 0x7f0c027c;

  public static final int ksad_banner_base = 0x7f0c027d;

  public static final int ksad_banner_item = 0x7f0c027e;

  public static final int ksad_banner_item_land = 0x7f0c027f;

  public static final int ksad_card_tips = 0x7f0c0280;

  public static final int ksad_common_app_card = 0x7f0c0281;

  public static final int ksad_common_app_card_land = 0x7f0c0282;

  public static final int ksad_content_alliance_toast = 0x7f0c0283;

  public static final int ksad_content_alliance_toast_2 = 0x7f0c0284;

  public static final int ksad_content_alliance_toast_light = 0x7f0c0285;

  public static final int ksad_datail_webview_container = 0x7f0c0286;

  public static final int ksad_detail_webview = 0x7f0c0287;

  public static final int ksad_download_dialog_layout = 0x7f0c0288;

  public static final int ksad_download_progress_bar = 0x7f0c0289;

  public static final int ksad_download_progress_biserial_layout = 0x7f0c028a;

  public static final int ksad_download_progress_layout = 0x7f0c028b;

  public static final int ksad_download_progress_novel_layout = 0x7f0c028c;

  public static final int ksad_draw_actionbar_live_base = 0x7f0c028d;

  public static final int ksad_draw_actionbar_live_shop = 0x7f0c028e;

  public static final int ksad_draw_ad_live_layout = 0x7f0c028f;

  public static final int ksad_draw_author_end_icon = 0x7f0c0290;

  public static final int ksad_draw_author_icon = 0x7f0c0291;

  public static final int ksad_draw_card_app = 0x7f0c0292;

  public static final int ksad_draw_card_h5 = 0x7f0c0293;

  public static final int ksad_draw_download_bar = 0x7f0c0294;

  public static final int ksad_draw_layout = 0x7f0c0295;

  public static final int ksad_draw_live_end_card = 0x7f0c0296;

  public static final int ksad_draw_tk_layout = 0x7f0c0297;

  public static final int ksad_draw_video_tailframe = 0x7f0c0298;

  public static final int ksad_endcard_close_view = 0x7f0c0299;

  public static final int ksad_feed_app_download = 0x7f0c029a;

  public static final int ksad_feed_app_download_novel = 0x7f0c029b;

  public static final int ksad_feed_biserial_image = 0x7f0c029c;

  public static final int ksad_feed_biserial_video = 0x7f0c029d;

  public static final int ksad_feed_label_dislike = 0x7f0c029e;

  public static final int ksad_feed_novel_regular_image = 0x7f0c029f;

  public static final int ksad_feed_novel_regular_video = 0x7f0c02a0;

  public static final int ksad_feed_open_biserial_h5 = 0x7f0c02a1;

  public static final int ksad_feed_open_h5 = 0x7f0c02a2;

  public static final int ksad_feed_shake = 0x7f0c02a3;

  public static final int ksad_feed_text_above_group_image = 0x7f0c02a4;

  public static final int ksad_feed_text_above_image = 0x7f0c02a5;

  public static final int ksad_feed_text_above_video = 0x7f0c02a6;

  public static final int ksad_feed_text_below_image = 0x7f0c02a7;

  public static final int ksad_feed_text_below_video = 0x7f0c02a8;

  public static final int ksad_feed_text_immerse_image = 0x7f0c02a9;

  public static final int ksad_feed_text_left_image = 0x7f0c02aa;

  public static final int ksad_feed_text_right_image = 0x7f0c02ab;

  public static final int ksad_feed_tkview = 0x7f0c02ac;

  public static final int ksad_feed_video = 0x7f0c02ad;

  /**
   * Field names are kept exactly as spelled, including unusual spellings, since renaming one
   * changes the identifier every caller must use.
   */
  public static final int ksad_feed_video_palyer_controller = 0x7f0c02ae;

  public static final int ksad_feed_webview = 0x7f0c02af;

  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0c02b0;

  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0c02b1;

  public static final int ksad_hand_slide = 0x7f0c02b2;

  public static final int ksad_image_player_sweep = 0x7f0c02b3;

  public static final int ksad_install_dialog = 0x7f0c02b4;

  public static final int ksad_install_tips = 0x7f0c02b5;

  public static final int ksad_install_tips_bottom = 0x7f0c02b6;

  public static final int ksad_interstitial = 0x7f0c02b7;

  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0c02b8;

  public static final int ksad_interstitial_download = 0x7f0c02b9;

  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0c02ba;

  public static final int ksad_interstitial_left_slide_to_next = 0x7f0c02bb;

  public static final int ksad_interstitial_multi_ad = 0x7f0c02bc;

  public static final int ksad_interstitial_native = 0x7f0c02bd;

  public static final int ksad_interstitial_native_above = 0x7f0c02be;

  public static final int ksad_interstitial_native_element = 0x7f0c02bf;

  public static final int ksad_interstitial_right_slide_to_return = 0x7f0c02c0;

  public static final int ksad_interstitial_toast_layout = 0x7f0c02c1;

  public static final int ksad_layout_splash_slideview = 0x7f0c02c2;

  public static final int ksad_live_origin_dialog = 0x7f0c02c3;

  public static final int ksad_live_subscribe_card = 0x7f0c02c4;

  public static final int ksad_live_subscribe_dialog = 0x7f0c02c5;

  public static final int ksad_live_subscribe_end_dialog = 0x7f0c02c6;

  public static final int ksad_logo_layout = 0x7f0c02c7;

  public static final int ksad_native_live_layout = 0x7f0c02c8;

  public static final int ksad_native_rotate_layout = 0x7f0c02c9;

  public static final int ksad_native_video_layout = 0x7f0c02ca;

  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0c02cb;

  public static final int ksad_notification_download_completed = 0x7f0c02cc;

  public static final int ksad_notification_download_progress_with_control = 0x7f0c02cd;

  public static final int ksad_notification_download_progress_without_control = 0x7f0c02ce;

  public static final int ksad_play_card_default_info = 0x7f0c02cf;

  public static final int ksad_playable_end_info = 0x7f0c02d0;

  public static final int ksad_playable_pre_tips = 0x7f0c02d1;

  public static final int ksad_promote_ad_click = 0x7f0c02d2;

  public static final int ksad_push_ad_container = 0x7f0c02d3;

  public static final int ksad_reward_actionbar_live_shop = 0x7f0c02d4;

  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0c02d5;

  public static final int ksad_reward_apk_info_card = 0x7f0c02d6;

  public static final int ksad_reward_apk_info_card_native = 0x7f0c02d7;

  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0c02d8;

  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0c02d9;

  public static final int ksad_reward_coupon_dialog = 0x7f0c02da;

  public static final int ksad_reward_detail_top_toolbar = 0x7f0c02db;

  public static final int ksad_reward_end_top_toolbar = 0x7f0c02dc;

  public static final int ksad_reward_jinniu_dialog = 0x7f0c02dd;

  public static final int ksad_reward_jinniu_end = 0x7f0c02de;

  public static final int ksad_reward_live_end_page = 0x7f0c02df;

  public static final int ksad_reward_live_end_page_landscape = 0x7f0c02e0;

  public static final int ksad_reward_order_card = 0x7f0c02e1;

  public static final int ksad_reward_order_card_coupon = 0x7f0c02e2;

  public static final int ksad_reward_order_dialog = 0x7f0c02e3;

  public static final int ksad_reward_order_end_dialog = 0x7f0c02e4;

  public static final int ksad_reward_order_jinniu = 0x7f0c02e5;

  public static final int ksad_reward_playend_native = 0x7f0c02e6;

  public static final int ksad_reward_task_dialog_dash = 0x7f0c02e7;

  public static final int ksad_reward_task_launch_app_dialog = 0x7f0c02e8;

  public static final int ksad_reward_task_step_item_checked = 0x7f0c02e9;

  public static final int ksad_reward_task_step_item_unchecked = 0x7f0c02ea;

  public static final int ksad_reward_time_close_dialog = 0x7f0c02eb;

  public static final int ksad_reward_video_area = 0x7f0c02ec;

  /**
   * Same rule for this spelling: the identifier must match character for character, while the int
   * value alone is what the platform receives.
   */
  public static final int ksad_seconed_confirm_dialog_layout = 0x7f0c02ed;

  public static final int ksad_shake_center = 0x7f0c02ee;

  public static final int ksad_shake_tips_title = 0x7f0c02ef;

  public static final int ksad_skip_view = 0x7f0c02f0;

  public static final int ksad_splash_action_native = 0x7f0c02f1;

  public static final int ksad_splash_bottom_view = 0x7f0c02f2;

  public static final int ksad_splash_end_card_area = 0x7f0c02f3;

  public static final int ksad_splash_end_card_area_land = 0x7f0c02f4;

  public static final int ksad_splash_end_card_native = 0x7f0c02f5;

  public static final int ksad_splash_rotate_combo_layout = 0x7f0c02f6;

  public static final int ksad_splash_rotate_layout = 0x7f0c02f7;

  public static final int ksad_splash_screen_layout = 0x7f0c02f8;

  public static final int ksad_splash_shake_combo_layout = 0x7f0c02f9;

  public static final int ksad_splash_shake_layout = 0x7f0c02fa;

  public static final int ksad_splash_slide_combo_layout = 0x7f0c02fb;

  public static final int ksad_splash_slidelayout = 0x7f0c02fc;

  public static final int ksad_split_land_page = 0x7f0c02fd;

  public static final int ksad_split_mini_video = 0x7f0c02fe;

  public static final int ksad_tk_page = 0x7f0c02ff;

  public static final int ksad_toast_corner = 0x7f0c0300;

  public static final int ksad_video_action_bar_landscape_layout = 0x7f0c0301;

  public static final int ksad_video_action_bar_portrait_layout = 0x7f0c0302;

  public static final int ksad_video_actionbar_app_landscape = 0x7f0c0303;

  public static final int ksad_video_actionbar_app_portrait = 0x7f0c0304;

  public static final int ksad_video_actionbar_h5 = 0x7f0c0305;

  public static final int ksad_video_close_dialog = 0x7f0c0306;

  public static final int ksad_video_close_extend_dialog = 0x7f0c0307;

  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0c0308;

  public static final int ksad_video_tf_bar_app_landscape = 0x7f0c0309;

  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0c030a;

  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0c030b;

  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0c030c;

  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0c030d;

  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0c030e;

  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0c030f;

  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0c0310;

  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0c0311;

  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0c0312;

  public static final int ksad_video_tk_dialog_layout = 0x7f0c0313;

  /**
   * 0x0314 is the last ksad_ index; the next field jumps to 0x033c.
   */
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0c0314;

  /**
   * layout_input at 0x033c (828) starts a group of layout_ entries whose indices skip around:
   * 0x0349, 0x034c, then 0x0354 to 0x0358 consecutively.
   */
  public static final int layout_input = 0x7f0c033c;

  public static final int layout_operate_windows = 0x7f0c0349;

  public static final int layout_preview_dialog = 0x7f0c034c;

  public static final int layout_rit_item = 0x7f0c0354;

  public static final int layout_rit_preview_input = 0x7f0c0355;

  public static final int layout_rit_preview_select = 0x7f0c0356;

  public static final int layout_rit_priview_dialog = 0x7f0c0357;

  public static final int layout_rit_priview_dialog_header = 0x7f0c0358;

  /**
   * layout_text_item, layout_text_item_global and layout_text_item_image take 0x0364 to 0x0366 in
   * a row.
   */
  public static final int layout_text_item = 0x7f0c0364;

  public static final int layout_text_item_global = 0x7f0c0365;

  public static final int layout_text_item_image = 0x7f0c0366;

  /**
   * From 0x0366 (870) this value leaps to 0x03d0 (976), again showing that the low 16 bits are an
   * index, not a count of fields above.
   */
  public static final int live_init_progress_dialog = 0x7f0c03d0;

  /**
   * mimo_ entries run consecutively from 0x03eb (1003) to 0x040a (1034), 32 indices for 32 fields.
   */
  public static final int mimo_active_popup_style_a = 0x7f0c03eb;

  public static final int mimo_active_popup_style_b = 0x7f0c03ec;

  public static final int mimo_banner_c = 0x7f0c03ed;

  public static final int mimo_banner_d = 0x7f0c03ee;

  public static final int mimo_banner_item_image = 0x7f0c03ef;

  public static final int mimo_banner_view_layout = 0x7f0c03f0;

  public static final int mimo_banner_view_layout_bata = 0x7f0c03f1;

  public static final int mimo_feed_video = 0x7f0c03f2;

  public static final int mimo_feed_video_ad = 0x7f0c03f3;

  public static final int mimo_interstitial_end_page_landscape = 0x7f0c03f4;

  public static final int mimo_interstitial_end_page_portrait = 0x7f0c03f5;

  public static final int mimo_interstitial_media_controller_horizontal = 0x7f0c03f6;

  public static final int mimo_interstitial_media_controller_screenvertical_e = 0x7f0c03f7;

  public static final int mimo_interstitial_media_controller_screenvertical_f = 0x7f0c03f8;

  public static final int mimo_interstitial_media_controller_screenvertical_g = 0x7f0c03f9;

  public static final int mimo_interstitial_media_controller_screenvertical_h = 0x7f0c03fa;

  public static final int mimo_interstitial_video = 0x7f0c03fb;

  public static final int mimo_interstitial_view_horizontal = 0x7f0c03fc;

  public static final int mimo_interstitial_view_horizontal_no_title = 0x7f0c03fd;

  public static final int mimo_interstitial_view_vertical = 0x7f0c03fe;

  public static final int mimo_interstitial_view_vertical_no_title = 0x7f0c03ff;

  public static final int mimo_interstitial_view_video_ad = 0x7f0c0400;

  public static final int mimo_reward_activity = 0x7f0c0401;

  public static final int mimo_reward_item_icon = 0x7f0c0402;

  public static final int mimo_reward_video_tips_dialog = 0x7f0c0403;

  public static final int mimo_reward_view_end_page_landscape = 0x7f0c0404;

  public static final int mimo_reward_view_end_page_portrait = 0x7f0c0405;

  public static final int mimo_reward_view_end_page_portrait_video = 0x7f0c0406;

  public static final int mimo_reward_view_media_controller = 0x7f0c0407;

  public static final int mimo_reward_view_video_ad = 0x7f0c0408;

  public static final int mimo_splash_view_ad = 0x7f0c0409;

  public static final int mimo_view_webview = 0x7f0c040a;

  /**
   * mtrl_layout_snackbar and its include variant sit at 0x040f and 0x0410, next to each other like
   * the design_ snackbar pair at 0x0192 and 0x0193.
   */
  public static final int mtrl_layout_snackbar = 0x7f0c040f;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0410;

  public static final int new_version_alertdialog = 0x7f0c0416;

  /**
   * notification_ entries span 0x0417 to 0x0426, 16 consecutive indices, and the two
   * pager_navigator_ fields continue at 0x0427 and 0x0428.
   */
  public static final int notification_action = 0x7f0c0417;

  public static final int notification_action_tombstone = 0x7f0c0418;

  public static final int notification_item = 0x7f0c0419;

  public static final int notification_media_action = 0x7f0c041a;

  public static final int notification_media_cancel_action = 0x7f0c041b;

  public static final int notification_template_big_media = 0x7f0c041c;

  public static final int notification_template_big_media_custom = 0x7f0c041d;

  public static final int notification_template_big_media_narrow = 0x7f0c041e;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c041f;

  public static final int notification_template_custom_big = 0x7f0c0420;

  public static final int notification_template_icon_group = 0x7f0c0421;

  public static final int notification_template_lines_media = 0x7f0c0422;

  public static final int notification_template_media = 0x7f0c0423;

  public static final int notification_template_media_custom = 0x7f0c0424;

  public static final int notification_template_part_chronometer = 0x7f0c0425;

  public static final int notification_template_part_time = 0x7f0c0426;

  public static final int pager_navigator_layout = 0x7f0c0427;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c0428;

  public static final int pull_to_refresh_header_custom = 0x7f0c043d;

  public static final int push_expandable_big_image_notification = 0x7f0c043e;

  public static final int push_expandable_big_text_notification = 0x7f0c043f;

  public static final int push_pure_pic_notification = 0x7f0c0440;

  /**
   * qmui_ entries fill 0x0442 to 0x044e, 13 consecutive indices, and radio_bar_item follows at
   * 0x044f.
   */
  public static final int qmui_bottom_sheet_grid = 0x7f0c0442;

  public static final int qmui_bottom_sheet_grid_item = 0x7f0c0443;

  public static final int qmui_bottom_sheet_grid_item_subscript = 0x7f0c0444;

  public static final int qmui_bottom_sheet_list = 0x7f0c0445;

  public static final int qmui_bottom_sheet_list_item = 0x7f0c0446;

  public static final int qmui_bottom_sheet_list_item_mark = 0x7f0c0447;

  public static final int qmui_common_list_item = 0x7f0c0448;

  public static final int qmui_common_list_item_tip_new_layout = 0x7f0c0449;

  public static final int qmui_dialog_layout = 0x7f0c044a;

  public static final int qmui_empty_view = 0x7f0c044b;

  public static final int qmui_group_list_section_layout = 0x7f0c044c;

  public static final int qmui_popup_layout = 0x7f0c044d;

  public static final int qmui_tip_dialog_layout = 0x7f0c044e;

  public static final int radio_bar_item = 0x7f0c044f;

  /**
   * The three select_dialog_ entries occupy 0x0455 to 0x0457; support_simple_spinner_dropdown_item
   * then jumps to 0x0463.
   */
  public static final int select_dialog_item_material = 0x7f0c0455;

  public static final int select_dialog_multichoice_material = 0x7f0c0456;

  public static final int select_dialog_singlechoice_material = 0x7f0c0457;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0463;

  /**
   * tt_appdownloader_notification_layout at 0x046a and the ttdownloader_ fields at 0x046b to
   * 0x046f make one consecutive run of six.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c046a;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0c046b;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c046c;

  public static final int ttdownloader_dialog_appinfo = 0x7f0c046d;

  public static final int ttdownloader_dialog_select_operation = 0x7f0c046e;

  public static final int ttdownloader_item_permission = 0x7f0c046f;

  /**
   * 0x0473 to 0x0476 are consecutive across three prefixes (ui_, upsdk_, utils_), so a shared
   * numeric range does not mean a shared prefix.
   */
  public static final int ui_layout_swipeback = 0x7f0c0473;

  public static final int upsdk_app_dl_progress_dialog = 0x7f0c0474;

  public static final int upsdk_ota_update_view = 0x7f0c0475;

  public static final int utils_toast_view = 0x7f0c0476;

  /**
   * view_ entries are not consecutive: 0x047a to 0x047c, then 0x047e, then 0x0481 to 0x0485.
   */
  public static final int view_alertdialog = 0x7f0c047a;

  public static final int view_alertdialog_edit = 0x7f0c047b;

  public static final int view_auth_tip = 0x7f0c047c;

  public static final int view_fold_spinner = 0x7f0c047e;

  public static final int view_preview_input_item = 0x7f0c0481;

  public static final int view_sex_agree_alertdialog = 0x7f0c0482;

  public static final int view_sex_agree_date_alertdialog = 0x7f0c0483;

  public static final int view_sex_agree_send_alertdialog = 0x7f0c0484;

  public static final int view_tipdialog = 0x7f0c0485;

  public static final int widget_view_send_btn = 0x7f0c0489;

  /**
   * 0x048d (1165) is the highest index here. Values rise in the same order as the fields are
   * listed, so every value is distinct and a map keyed on these ints sees no collisions.
   */
  public static final int window_image_folders = 0x7f0c048d;

  /**
   * The only constructor, private and empty; nothing in this class calls it, so no instance ever
   * exists and all access is static.
   */
  private R$layout() {}
}
