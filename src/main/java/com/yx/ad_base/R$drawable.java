/*
 * Integer constants for drawable resources, one public static final int per name, grouped in a
 * single holder class that is never instantiated. Callers read a field such as abc_vector_test and
 * pass the int on wherever a drawable ID is expected. No logic, state or call order is involved.
 * Every value shares the high bits 0x7f08 and differs only in the low bits. Going down the list,
 * names run in ASCII order and values only rise, which helps when searching for a value seen in a
 * log.
 */
package com.yx.ad_base;

/**
 * Final with a private constructor and only static members, so nothing here depends on an
 * instance. A maintainer only ever reads fields through the class name. Adding behaviour here
 * would mix logic into a plain table of IDs.
 */
public final class R$drawable {
  /**
   * Each field is a compile-time constant because it is static final with a literal initializer.
   * The Java compiler copies the value into every class that reads it, so a changed value reaches
   * callers only when they are recompiled. Being a constant also lets these fields serve as case
   * labels in a switch. In decimal this first value is 0x7f080000 (2131230720) plus 0x0b (11),
   * giving 2131230731, which is the form it takes when printed as a plain int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000b;

  public static final int abc_action_bar_item_background_material = 0x7f08000c;

  public static final int abc_btn_borderless_material = 0x7f08000d;

  public static final int abc_btn_check_material = 0x7f08000e;

  /**
   * The numeric suffixes _000 and _015 are part of the names and sort as text. Here text order and
   * number order agree because both suffixes have the same width.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000f;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080010;

  public static final int abc_btn_colored_material = 0x7f080011;

  public static final int abc_btn_default_mtrl_shape = 0x7f080012;

  public static final int abc_btn_radio_material = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  /**
   * The three sizes 16dp, 36dp and 48dp sort the same as text and as numbers, so their IDs rise
   * with size (0x2a, 0x2b, 0x2c). That holds only because every suffix has two digits.
   */
  public static final int abc_ic_star_black_16dp = 0x7f08002a;

  public static final int abc_ic_star_black_36dp = 0x7f08002b;

  public static final int abc_ic_star_black_48dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002e;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002f;

  public static final int abc_ic_voice_search_api_material = 0x7f080030;

  public static final int abc_item_background_holo_dark = 0x7f080031;

  public static final int abc_item_background_holo_light = 0x7f080032;

  public static final int abc_list_divider_material = 0x7f080033;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080034;

  public static final int abc_list_focused_holo = 0x7f080035;

  public static final int abc_list_longpressed_holo = 0x7f080036;

  public static final int abc_list_pressed_holo_dark = 0x7f080037;

  public static final int abc_list_pressed_holo_light = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;

  public static final int abc_list_selector_holo_dark = 0x7f08003d;

  public static final int abc_list_selector_holo_light = 0x7f08003e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;

  public static final int abc_popup_background_mtrl_mult = 0x7f080040;

  public static final int abc_ratingbar_indicator_material = 0x7f080041;

  public static final int abc_ratingbar_material = 0x7f080042;

  public static final int abc_ratingbar_small_material = 0x7f080043;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;

  public static final int abc_seekbar_thumb_material = 0x7f080049;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004a;

  public static final int abc_seekbar_track_material = 0x7f08004b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;

  public static final int abc_spinner_textfield_background_material = 0x7f08004d;

  public static final int abc_switch_thumb_material = 0x7f08004e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;

  public static final int abc_tab_indicator_material = 0x7f080050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;

  public static final int abc_text_cursor_material = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080057;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080058;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;

  public static final int abc_textfield_search_material = 0x7f08005d;

  /**
   * This is the last entry in the block of abc_ names, whose values run without a gap from 0x0b to
   * 0x5e. That is 84 consecutive IDs, matching the 84 fields from here back to the first one.
   */
  public static final int abc_vector_test = 0x7f08005e;

  public static final int alert_bg = 0x7f08005f;

  public static final int alertdialog_left_selector = 0x7f080060;

  public static final int alertdialog_right_selector = 0x7f080061;

  /**
   * The low bits jump from 0x61 on the line above to 0x6e here, so IDs in this class are not
   * consecutive. No ID should be derived from another by adding an offset. Always read the named
   * field instead.
   */
  public static final int avd_hide_password = 0x7f08006e;

  public static final int avd_show_password = 0x7f08006f;

  public static final int bg = 0x7f080073;

  /**
   * Names sort by character code, and '_' (0x5F) comes before lowercase letters. That is why
   * bg_bg_lt_rt_round10 follows bg and comes before bg_black_circle, while bga_sbl_shadow appears
   * only after every bg_ name.
   */
  public static final int bg_bg_lt_rt_round10 = 0x7f080075;

  public static final int bg_black_circle = 0x7f080077;

  public static final int bg_black_stroke_round5_shape = 0x7f080078;

  public static final int bg_circle_btn2 = 0x7f080083;

  public static final int bg_dialog = 0x7f08008a;

  public static final int bg_f6_round14_shape = 0x7f08008e;

  public static final int bg_f76607_stroke_round5_shape = 0x7f08008f;

  public static final int bg_fb_round10_shape = 0x7f080090;

  public static final int bg_fe5005_round12_shape = 0x7f080091;

  public static final int bg_fff2ee_round10_shape = 0x7f080093;

  public static final int bg_grey_stroke_round2 = 0x7f08009b;

  public static final int bg_label_ffe5e5_lt_shape = 0x7f08009c;

  public static final int bg_operate_window = 0x7f08009e;

  public static final int bg_white_lt_rt_round10 = 0x7f0800b5;

  public static final int bg_white_round30_shape = 0x7f0800b7;

  public static final int bga_sbl_shadow = 0x7f0800b9;

  public static final int brvah_sample_footer_loading = 0x7f0800d0;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800d1;

  public static final int btn_bg_blue_shape = 0x7f0800d6;

  public static final int btn_bg_red_shape = 0x7f0800d7;

  public static final int btn_bg_selector = 0x7f0800d8;

  public static final int btn_bg_shape = 0x7f0800d9;

  public static final int common_bg = 0x7f0800fa;

  public static final int common_full_open_on_phone = 0x7f0800fb;

  /**
   * The names in this group differ only by suffixes such as _dark, _light, _disabled, _focused,
   * _normal and _pressed, and each suffix set gets its own ID. Picking one variant by
   * concatenating names at runtime would need a name lookup rather than these fields.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800fc;

  public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0800fd;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800fe;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800ff;

  public static final int common_google_signin_btn_icon_dark_pressed = 0x7f080100;

  public static final int common_google_signin_btn_icon_light = 0x7f080101;

  public static final int common_google_signin_btn_icon_light_disabled = 0x7f080102;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f080103;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080104;

  public static final int common_google_signin_btn_icon_light_pressed = 0x7f080105;

  public static final int common_google_signin_btn_text_dark = 0x7f080106;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f080107;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080108;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080109;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f08010a;

  public static final int common_google_signin_btn_text_light = 0x7f08010b;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f08010c;

  public static final int common_google_signin_btn_text_light_focused = 0x7f08010d;

  public static final int common_google_signin_btn_text_light_normal = 0x7f08010e;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f08010f;

  public static final int common_ic_googleplayservices = 0x7f080110;

  public static final int common_plus_signin_btn_icon_dark = 0x7f080111;

  public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f080112;

  public static final int common_plus_signin_btn_icon_dark_focused = 0x7f080113;

  public static final int common_plus_signin_btn_icon_dark_normal = 0x7f080114;

  public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f080115;

  public static final int common_plus_signin_btn_icon_light = 0x7f080116;

  public static final int common_plus_signin_btn_icon_light_disabled = 0x7f080117;

  public static final int common_plus_signin_btn_icon_light_focused = 0x7f080118;

  public static final int common_plus_signin_btn_icon_light_normal = 0x7f080119;

  public static final int common_plus_signin_btn_icon_light_pressed = 0x7f08011a;

  public static final int common_plus_signin_btn_text_dark = 0x7f08011b;

  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f08011c;

  public static final int common_plus_signin_btn_text_dark_focused = 0x7f08011d;

  public static final int common_plus_signin_btn_text_dark_normal = 0x7f08011e;

  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f08011f;

  public static final int common_plus_signin_btn_text_light = 0x7f080120;

  public static final int common_plus_signin_btn_text_light_disabled = 0x7f080121;

  public static final int common_plus_signin_btn_text_light_focused = 0x7f080122;

  public static final int common_plus_signin_btn_text_light_normal = 0x7f080123;

  public static final int common_plus_signin_btn_text_light_pressed = 0x7f080124;

  public static final int design_bottom_navigation_item_background = 0x7f08012e;

  public static final int design_fab_background = 0x7f08012f;

  public static final int design_ic_visibility = 0x7f080130;

  public static final int design_ic_visibility_off = 0x7f080131;

  public static final int design_password_eye = 0x7f080132;

  public static final int design_snackbar_background = 0x7f080133;

  public static final int dlg_full_video_cancel_btn = 0x7f080134;

  public static final int dlg_quick_msg_editv = 0x7f080135;

  public static final int dlg_quick_msg_send = 0x7f080136;

  public static final int dlg_quick_msg_sendto = 0x7f080137;

  public static final int hms_game_buoy_hide_shape = 0x7f080185;

  public static final int hms_game_buoy_hide_shape_red = 0x7f080186;

  public static final int hms_game_buoy_icon_normal = 0x7f080187;

  public static final int hms_game_buoy_red_dot = 0x7f080188;

  public static final int hms_game_hide_float_eye_off_gray = 0x7f080189;

  public static final int hms_game_hide_float_top = 0x7f08018a;

  public static final int hms_game_hide_guide = 0x7f08018b;

  public static final int hms_game_icon = 0x7f08018c;

  /**
   * The values jump again, from 0x18c on the line above to 0x19b here. Ordering across groups
   * reflects only name order, not any grouping by prefix.
   */
  public static final int ic_mtrl_chip_checked_black = 0x7f08019b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08019c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08019d;

  /**
   * icon_ follows ic_mtrl_ because '_' sorts before 'o', so names with a shared start can sit
   * apart from their siblings.
   */
  public static final int icon_reliable_down_selector = 0x7f0801a7;

  public static final int jz_add_volume = 0x7f0801b3;

  public static final int jz_back_normal = 0x7f0801b4;

  public static final int jz_back_pressed = 0x7f0801b5;

  public static final int jz_back_tiny_normal = 0x7f0801b6;

  public static final int jz_back_tiny_pressed = 0x7f0801b7;

  public static final int jz_backward_icon = 0x7f0801b8;

  /**
   * These six battery levels sort as text, so _100 (0x1ba) comes directly after _10 (0x1b9) and
   * before _30 (0x1bb). Code that picks an entry by numeric level must map each level to its field
   * by name. Walking the IDs in order would visit 10, 100, 30, 50, 70, 90.
   */
  public static final int jz_battery_level_10 = 0x7f0801b9;

  public static final int jz_battery_level_100 = 0x7f0801ba;

  public static final int jz_battery_level_30 = 0x7f0801bb;

  public static final int jz_battery_level_50 = 0x7f0801bc;

  public static final int jz_battery_level_70 = 0x7f0801bd;

  public static final int jz_battery_level_90 = 0x7f0801be;

  public static final int jz_bottom_bg = 0x7f0801bf;

  public static final int jz_bottom_progress = 0x7f0801c0;

  public static final int jz_bottom_seek_progress = 0x7f0801c1;

  public static final int jz_bottom_seek_thumb = 0x7f0801c2;

  public static final int jz_brightness_video = 0x7f0801c3;

  public static final int jz_clarity_popwindow_bg = 0x7f0801c4;

  public static final int jz_click_back_selector = 0x7f0801c5;

  public static final int jz_click_back_tiny_selector = 0x7f0801c6;

  public static final int jz_click_pause_selector = 0x7f0801c7;

  public static final int jz_click_play_selector = 0x7f0801c8;

  public static final int jz_click_replay_selector = 0x7f0801c9;

  public static final int jz_click_share_selector = 0x7f0801ca;

  public static final int jz_close_volume = 0x7f0801cb;

  public static final int jz_dialog_progress = 0x7f0801cc;

  public static final int jz_dialog_progress_bg = 0x7f0801cd;

  public static final int jz_enlarge = 0x7f0801ce;

  public static final int jz_forward_icon = 0x7f0801cf;

  public static final int jz_loading = 0x7f0801d0;

  public static final int jz_loading_bg = 0x7f0801d1;

  public static final int jz_pause_normal = 0x7f0801d2;

  public static final int jz_pause_pressed = 0x7f0801d3;

  public static final int jz_play_normal = 0x7f0801d4;

  public static final int jz_play_pressed = 0x7f0801d5;

  public static final int jz_restart_normal = 0x7f0801d6;

  public static final int jz_restart_pressed = 0x7f0801d7;

  public static final int jz_seek_thumb_normal = 0x7f0801d8;

  public static final int jz_seek_thumb_pressed = 0x7f0801d9;

  public static final int jz_share_normal = 0x7f0801da;

  public static final int jz_share_pressed = 0x7f0801db;

  public static final int jz_shrink = 0x7f0801dc;

  public static final int jz_title_bg = 0x7f0801dd;

  public static final int jz_volume_icon = 0x7f0801de;

  public static final int jz_volume_progress_bg = 0x7f0801df;

  /**
   * The low bits jump from 0x1df to 0x2f3, a span of 276 values with no field in this class. Any
   * table sized from the first and last IDs here would be mostly empty.
   */
  public static final int menudialog_bottom2_selector = 0x7f0802f3;

  public static final int menudialog_bottom3_selector = 0x7f0802f4;

  public static final int menudialog_bottom_selector = 0x7f0802f5;

  public static final int menudialog_center_selector = 0x7f0802f6;

  public static final int menudialog_top2_selector = 0x7f0802f7;

  /**
   * Within the menudialog_ names, bottom, bottom2 and bottom3 sort as bottom2, bottom3, bottom,
   * because the digit characters come before '_' in ASCII. The same rule puts top2 before top.
   */
  public static final int menudialog_top_selector = 0x7f0802f8;

  public static final int mtrl_snackbar_background = 0x7f080321;

  public static final int mtrl_tabs_default_indicator = 0x7f080322;

  public static final int navigation_empty_icon = 0x7f080325;

  public static final int notification_action_background = 0x7f080328;

  public static final int notification_bg = 0x7f080329;

  public static final int notification_bg_low = 0x7f08032a;

  public static final int notification_bg_low_normal = 0x7f08032b;

  public static final int notification_bg_low_pressed = 0x7f08032c;

  public static final int notification_bg_normal = 0x7f08032d;

  public static final int notification_bg_normal_pressed = 0x7f08032e;

  public static final int notification_icon_background = 0x7f08032f;

  public static final int notification_template_icon_bg = 0x7f080330;

  public static final int notification_template_icon_low_bg = 0x7f080331;

  public static final int notification_tile_bg = 0x7f080332;

  public static final int notify_panel_notification_icon_bg = 0x7f080333;

  /**
   * The qmui_ entries from here through qmui_tips_point run without a gap, from 0x33d to 0x371.
   * That covers 53 consecutive IDs for 53 fields.
   */
  public static final int qmui_dialog_bg = 0x7f08033d;

  public static final int qmui_divider = 0x7f08033e;

  public static final int qmui_divider_bottom_bitmap = 0x7f08033f;

  public static final int qmui_divider_top_bitmap = 0x7f080340;

  public static final int qmui_edittext_bg_border_bottom = 0x7f080341;

  public static final int qmui_icon_checkbox_checked = 0x7f080342;

  public static final int qmui_icon_checkbox_normal = 0x7f080343;

  public static final int qmui_icon_checkmark = 0x7f080344;

  public static final int qmui_icon_chevron = 0x7f080345;

  public static final int qmui_icon_notify_done = 0x7f080346;

  public static final int qmui_icon_notify_error = 0x7f080347;

  public static final int qmui_icon_notify_info = 0x7f080348;

  public static final int qmui_icon_switch_checked = 0x7f080349;

  public static final int qmui_icon_switch_normal = 0x7f08034a;

  public static final int qmui_icon_tip_new = 0x7f08034b;

  public static final int qmui_icon_topbar_back = 0x7f08034c;

  public static final int qmui_list_item_bg_with_border_bottom = 0x7f08034d;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7f08034e;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7f08034f;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7f080350;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7f080351;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7f080352;

  public static final int qmui_list_item_bg_with_border_top = 0x7f080353;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7f080354;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7f080355;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7f080356;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7f080357;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7f080358;

  public static final int qmui_list_item_bg_with_double_border = 0x7f080359;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7f08035a;

  public static final int qmui_popup_arrow_down = 0x7f08035b;

  public static final int qmui_popup_arrow_up = 0x7f08035c;

  public static final int qmui_popup_bg = 0x7f08035d;

  /**
   * The qmui_s_ names sort after every plain qmui_ name starting with a letter before 's', such as
   * qmui_popup_bg above. The switch entries without _s_ come later, after qmui_sign_count_view_bg,
   * so related names can be split across the list.
   */
  public static final int qmui_s_checkbox = 0x7f08035e;

  public static final int qmui_s_dialog_check_mark = 0x7f08035f;

  public static final int qmui_s_icon_switch = 0x7f080360;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7f080361;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7f080362;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7f080363;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7f080364;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7f080365;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7f080366;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7f080367;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7f080368;

  public static final int qmui_s_switch_thumb = 0x7f080369;

  public static final int qmui_s_switch_track = 0x7f08036a;

  public static final int qmui_sign_count_view_bg = 0x7f08036b;

  public static final int qmui_switch_thumb = 0x7f08036c;

  public static final int qmui_switch_thumb_checked = 0x7f08036d;

  public static final int qmui_switch_track = 0x7f08036e;

  public static final int qmui_switch_track_checked = 0x7f08036f;

  public static final int qmui_tip_dialog_bg = 0x7f080370;

  public static final int qmui_tips_point = 0x7f080371;

  public static final int retry_bg = 0x7f08037b;

  public static final int search_bg = 0x7f080382;

  public static final int search_iv_bg = 0x7f080383;

  public static final int selector_bt_commit = 0x7f08038b;

  public static final int shake_shake_bottom_back_tv = 0x7f080394;

  public static final int stat_sys_third_app_notify = 0x7f0803b1;

  public static final int style_chat_bottom_sheet_dlg_top = 0x7f0803b3;

  /**
   * text_color_33_99_selector and text_color_code_selector differ by two in the low bits (0x3b9
   * and 0x3bb). No field in this class holds the value between them.
   */
  public static final int text_color_33_99_selector = 0x7f0803b9;

  public static final int text_color_code_selector = 0x7f0803bb;

  public static final int tooltip_frame_dark = 0x7f0803c5;

  public static final int tooltip_frame_light = 0x7f0803c6;

  public static final int ui_shadow_bottom = 0x7f0803e4;

  public static final int ui_shadow_left = 0x7f0803e5;

  public static final int ui_shadow_right = 0x7f0803e6;

  /**
   * The upsdk_ entries run from 0x3fa to 0x400 with no gap, 7 values for 7 fields.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0803fa;

  public static final int upsdk_cancel_bg = 0x7f0803fb;

  public static final int upsdk_cancel_normal = 0x7f0803fc;

  public static final int upsdk_cancel_pressed = 0x7f0803fd;

  public static final int upsdk_cancel_pressed_bg = 0x7f0803fe;

  public static final int upsdk_third_download_bg = 0x7f0803ff;

  public static final int upsdk_update_all_button = 0x7f080400;

  public static final int utils_toast_bg = 0x7f080401;

  public static final int video_bottom_progress = 0x7f080402;

  public static final int view_dash_line_red = 0x7f080406;

  public static final int wheel_bg = 0x7f08040d;

  /**
   * This is the last and highest ID in the class, 0x7f08040e. Reading it as decimal gives
   * 2131230720 plus 1038, which is 2131231758.
   */
  public static final int wheel_val = 0x7f08040e;

  /**
   * A private, empty constructor blocks creating instances from outside the class. Together with
   * the final modifier, it means the fields can only be read as class constants.
   */
  private R$drawable() {
  }
}
