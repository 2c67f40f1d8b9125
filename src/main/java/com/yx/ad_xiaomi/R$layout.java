/*
 * Maps each layout resource name to a fixed int id that Android calls such as view inflation or
 * setting an activity's content take in place of the name. Callers read these static constants
 * directly; nothing is computed at run time and no instance is ever made, so the class has no
 * state beyond the values themselves. Every id here shares the upper half 0x7f0c, and the values
 * rise strictly from each field to the next in declaration order.
 */
package com.yx.ad_xiaomi;

/**
 * Being final with only static final int fields, the class acts purely as a namespace, and a
 * reference such as R$layout.abc_tooltip is just a field read.
 */
public final class R$layout {
  /**
   * Each field is a compile-time constant, so javac copies its value into any calling code; if a
   * value here changes, every class that used it must be recompiled or it keeps using the old id.
   */
  public static final int abc_action_bar_title_item = 0x7f0c000c;

  public static final int abc_action_bar_up_container = 0x7f0c000d;

  public static final int abc_action_menu_item_layout = 0x7f0c000e;

  public static final int abc_action_menu_layout = 0x7f0c000f;

  /**
   * From 0x7f0c000c up to here the ids step by exactly one, which can make it look as if one id
   * could be computed from its neighbour, but that pattern does not hold across the file.
   */
  public static final int abc_action_mode_bar = 0x7f0c0010;

  public static final int abc_action_mode_close_item_material = 0x7f0c0011;

  public static final int abc_activity_chooser_view = 0x7f0c0012;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0013;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;

  public static final int abc_alert_dialog_material = 0x7f0c0015;

  public static final int abc_alert_dialog_title_material = 0x7f0c0016;

  public static final int abc_cascading_menu_item_layout = 0x7f0c0017;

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

  public static final int abc_tooltip = 0x7f0c0027;

  /**
   * The jump from 0x7f0c0027 to 0x7f0c003e is why code must never derive one layout id by adding
   * an offset to another constant; always name the constant it needs.
   */
  public static final int activity_base = 0x7f0c003e;

  public static final int activity_endisable_service = 0x7f0c0069;

  public static final int activity_imagepicker = 0x7f0c008c;

  public static final int activity_pre_image = 0x7f0c00c3;

  public static final int activity_title = 0x7f0c0155;

  public static final int browser_actions_context_menu_page = 0x7f0c0179;

  public static final int browser_actions_context_menu_row = 0x7f0c017a;

  public static final int brvah_quick_view_load_more = 0x7f0c017b;

  /**
   * The field name chat_tiop_layout_item must be used exactly as spelled, because the field name
   * is the only handle callers have on this id.
   */
  public static final int chat_tiop_layout_item = 0x7f0c0184;

  public static final int city_select_level = 0x7f0c0187;

  /**
   * The design_ ids run from 0x7f0c0190 to 0x7f0c019d with no gap, which gives 0x19d minus 0x190
   * plus one, or fourteen constants.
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
   * Names that sort next to each other need not have nearby ids: dialog_audio_txt is 0x7f0c01a1
   * and dialog_radio is 0x7f0c01b3, 0x12 or eighteen apart.
   */
  public static final int dialog_audio_txt = 0x7f0c01a1;

  public static final int dialog_radio = 0x7f0c01b3;

  public static final int dlg_full_video = 0x7f0c01d2;

  public static final int dlg_quick_msg = 0x7f0c01d3;

  /**
   * The hms_ ids end at 0x7f0c021f and the hwpush_ ids begin right after at 0x7f0c0220, so a name
   * prefix does not start on any round id boundary.
   */
  public static final int hms_download_progress = 0x7f0c021b;

  public static final int hms_game_buoy_hide_guide_dialog = 0x7f0c021c;

  public static final int hms_game_buoy_hide_notice = 0x7f0c021d;

  public static final int hms_game_buoy_window_small = 0x7f0c021e;

  public static final int hms_game_top_async_login = 0x7f0c021f;

  public static final int hwpush_buttons_layout = 0x7f0c0220;

  public static final int hwpush_icons_layout = 0x7f0c0221;

  /**
   * Digits inside a name carry no numeric meaning for the id: hwpush_layout7 is 0x7f0c0224, only
   * one above hwpush_layout4.
   */
  public static final int hwpush_layout2 = 0x7f0c0222;

  public static final int hwpush_layout4 = 0x7f0c0223;

  public static final int hwpush_layout7 = 0x7f0c0224;

  public static final int hwpush_layout8 = 0x7f0c0225;

  public static final int include_layout_actionbar = 0x7f0c0226;

  /**
   * The four item_recyclerview_ layouts hold consecutive ids from 0x7f0c024d to 0x7f0c0250.
   */
  public static final int item_recyclerview_camera = 0x7f0c024d;

  public static final int item_recyclerview_folder = 0x7f0c024e;

  public static final int item_recyclerview_image = 0x7f0c024f;

  public static final int item_recyclerview_video = 0x7f0c0250;

  public static final int jz_dialog_brightness = 0x7f0c025f;

  public static final int jz_dialog_progress = 0x7f0c0260;

  public static final int jz_dialog_volume = 0x7f0c0261;

  public static final int jz_layout_clarity = 0x7f0c0262;

  public static final int jz_layout_clarity_item = 0x7f0c0263;

  public static final int jz_layout_std = 0x7f0c0264;

  /**
   * This id sits 0xE5, or 229, above jz_layout_std (0x349 minus 0x264), the widest step in the
   * file.
   */
  public static final int layout_operate_windows = 0x7f0c0349;

  /**
   * The mimo_ ids run unbroken from 0x7f0c03eb to 0x7f0c040a; 0x40a minus 0x3eb is 0x1f, so the
   * block holds thirty-two constants.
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

  /**
   * The four screenvertical_ variants, suffixed e to h, take consecutive ids 0x7f0c03f7 through
   * 0x7f0c03fa, one per suffix in order.
   */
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
   * Although the names match design_layout_snackbar apart from the prefix, this id (0x7f0c040f)
   * differs from that one (0x7f0c0192), so passing one in place of the other makes Android load a
   * different layout.
   */
  public static final int mtrl_layout_snackbar = 0x7f0c040f;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0410;

  public static final int new_version_alertdialog = 0x7f0c0416;

  /**
   * The notification_ ids fill 0x7f0c0417 through 0x7f0c0426, sixteen constants, since 0x426 minus
   * 0x417 is fifteen and the range includes both ends.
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

  /**
   * This id follows pager_navigator_layout_no_scroll (0x7f0c0428) after a step of 0x15, so the
   * pull and push ids do not continue the pager sequence.
   */
  public static final int pull_to_refresh_header_custom = 0x7f0c043d;

  public static final int push_expandable_big_image_notification = 0x7f0c043e;

  public static final int push_expandable_big_text_notification = 0x7f0c043f;

  public static final int push_pure_pic_notification = 0x7f0c0440;

  /**
   * The qmui_ ids cover 0x7f0c0442 to 0x7f0c044e, thirteen consecutive values.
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

  /**
   * The three select_dialog_ layouts take consecutive ids 0x7f0c0455, 0x7f0c0456 and 0x7f0c0457.
   */
  public static final int select_dialog_item_material = 0x7f0c0455;

  public static final int select_dialog_multichoice_material = 0x7f0c0456;

  public static final int select_dialog_singlechoice_material = 0x7f0c0457;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0463;

  public static final int ui_layout_swipeback = 0x7f0c0473;

  public static final int upsdk_app_dl_progress_dialog = 0x7f0c0474;

  public static final int upsdk_ota_update_view = 0x7f0c0475;

  public static final int utils_toast_view = 0x7f0c0476;

  public static final int view_alertdialog = 0x7f0c047a;

  public static final int view_alertdialog_edit = 0x7f0c047b;

  public static final int view_auth_tip = 0x7f0c047c;

  /**
   * The three view_sex_agree_ layouts share one prefix but are separate resources with ids
   * 0x7f0c0482, 0x7f0c0483 and 0x7f0c0484.
   */
  public static final int view_sex_agree_alertdialog = 0x7f0c0482;

  public static final int view_sex_agree_date_alertdialog = 0x7f0c0483;

  public static final int view_sex_agree_send_alertdialog = 0x7f0c0484;

  public static final int view_tipdialog = 0x7f0c0485;

  public static final int widget_view_send_btn = 0x7f0c0489;

  /**
   * This is the largest value in the class, so every layout id here lies between 0x7f0c000c and
   * 0x7f0c048d inclusive.
   */
  public static final int window_image_folders = 0x7f0c048d;

  /**
   * The constructor is private and never invoked inside the class, so code outside it cannot write
   * new R$layout() and the class is used only through its static fields.
   */
  private R$layout() {}
}
