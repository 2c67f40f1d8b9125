/*
 * Holds the integer IDs used to look up the app's drawable resources at run time. There is one
 * public static final int per drawable, and the class has no methods and no state beyond these
 * constants. Each value follows Android's packed resource ID layout: the top byte 0x7F is the app
 * package, the next byte 0x08 is a type slot shared by every entry here, and the low 16 bits are
 * the entry index. Callers pass a field to framework calls such as Resources.getDrawable or
 * ImageView.setImageResource, which resolve it against the compiled resource table. The IDs rise
 * strictly down the file as the names rise in text order, so every value is distinct.
 */
package com.ad.ad_kuaishou;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated; it serves only as a namespace. Each field is static final with a constant
 * initializer, so javac copies the number into every class that reads it. A changed value here
 * therefore reaches callers only after they are recompiled too. The same property lets these
 * fields serve as case labels in a switch, with no clash, because no two values are equal.
 */
public final class R$drawable {
  /**
   * Splitting the first entry: 0x7F08000B >>> 24 gives 0x7F (127), (0x7F08000B >>> 16) & 0xFF
   * gives 0x08, and 0x7F08000B & 0xFFFF gives 0x000B, entry 11. The first field is therefore entry
   * 11, not entry 0. A field's position in this class is not its entry index, so code must use the
   * named constant rather than count down the list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08000B;

  /**
   * This is entry 12 (0x0C), one above the field before it. The abc_ run stays consecutive up to
   * abc_vector_test at entry 94, so its 84 fields fill 0x0B through 0x5E with no gap.
   */
  public static final int abc_action_bar_item_background_material = 0x7F08000C;

  public static final int abc_btn_borderless_material = 0x7F08000D;

  public static final int abc_btn_check_material = 0x7F08000E;

  /**
   * The _000 and _015 suffixes belong to the names only. This field is 0x7F08000F and the _015
   * field below is 0x7F080010, one apart, not fifteen. No code may compute one frame's ID from
   * another by adding the number in its name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000F;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080010;

  public static final int abc_btn_colored_material = 0x7F080011;

  public static final int abc_btn_default_mtrl_shape = 0x7F080012;

  public static final int abc_btn_radio_material = 0x7F080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080015;

  /**
   * The same rule holds with wider suffixes. _00001 is 0x7F080016 and _00012 is 0x7F080017,
   * adjacent entries 22 and 23, because the IDs follow the order of the names rather than the
   * digits inside them.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080017;

  public static final int abc_cab_background_internal_bg = 0x7F080018;

  public static final int abc_cab_background_top_material = 0x7F080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7F08001A;

  public static final int abc_control_background_material = 0x7F08001B;

  public static final int abc_dialog_material_background = 0x7F08001C;

  public static final int abc_edit_text_material = 0x7F08001D;

  public static final int abc_ic_ab_back_material = 0x7F08001E;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001F;

  public static final int abc_ic_clear_material = 0x7F080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080021;

  public static final int abc_ic_go_search_api_material = 0x7F080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F080024;

  public static final int abc_ic_menu_overflow_material = 0x7F080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080028;

  public static final int abc_ic_search_api_material = 0x7F080029;

  public static final int abc_ic_star_black_16dp = 0x7F08002A;

  public static final int abc_ic_star_black_36dp = 0x7F08002B;

  public static final int abc_ic_star_black_48dp = 0x7F08002C;

  public static final int abc_ic_star_half_black_16dp = 0x7F08002D;

  public static final int abc_ic_star_half_black_36dp = 0x7F08002E;

  public static final int abc_ic_star_half_black_48dp = 0x7F08002F;

  public static final int abc_ic_voice_search_api_material = 0x7F080030;

  public static final int abc_item_background_holo_dark = 0x7F080031;

  public static final int abc_item_background_holo_light = 0x7F080032;

  public static final int abc_list_divider_material = 0x7F080033;

  public static final int abc_list_divider_mtrl_alpha = 0x7F080034;

  public static final int abc_list_focused_holo = 0x7F080035;

  public static final int abc_list_longpressed_holo = 0x7F080036;

  public static final int abc_list_pressed_holo_dark = 0x7F080037;

  public static final int abc_list_pressed_holo_light = 0x7F080038;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080039;

  public static final int abc_list_selector_background_transition_holo_light = 0x7F08003A;

  public static final int abc_list_selector_disabled_holo_dark = 0x7F08003B;

  public static final int abc_list_selector_disabled_holo_light = 0x7F08003C;

  public static final int abc_list_selector_holo_dark = 0x7F08003D;

  public static final int abc_list_selector_holo_light = 0x7F08003E;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08003F;

  public static final int abc_popup_background_mtrl_mult = 0x7F080040;

  public static final int abc_ratingbar_indicator_material = 0x7F080041;

  public static final int abc_ratingbar_material = 0x7F080042;

  public static final int abc_ratingbar_small_material = 0x7F080043;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080045;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080046;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080047;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080048;

  public static final int abc_seekbar_thumb_material = 0x7F080049;

  public static final int abc_seekbar_tick_mark_material = 0x7F08004A;

  public static final int abc_seekbar_track_material = 0x7F08004B;

  public static final int abc_spinner_mtrl_am_alpha = 0x7F08004C;

  public static final int abc_spinner_textfield_background_material = 0x7F08004D;

  public static final int abc_switch_thumb_material = 0x7F08004E;

  public static final int abc_switch_track_mtrl_alpha = 0x7F08004F;

  public static final int abc_tab_indicator_material = 0x7F080050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7F080051;

  public static final int abc_text_cursor_material = 0x7F080052;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7F080053;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7F080054;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F080055;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7F080056;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080057;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7F080058;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080059;

  public static final int abc_textfield_default_mtrl_alpha = 0x7F08005A;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08005B;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08005C;

  public static final int abc_textfield_search_material = 0x7F08005D;

  /**
   * This is the last abc_ entry, 0x5E or 94. alert_bg on the next line takes 95, so the run
   * carries straight on across the change of prefix. That adjacency is a fact about these values,
   * not a rule callers may lean on.
   */
  public static final int abc_vector_test = 0x7F08005E;

  public static final int alert_bg = 0x7F08005F;

  public static final int alertdialog_left_selector = 0x7F080060;

  public static final int alertdialog_right_selector = 0x7F080061;

  /**
   * The numbering jumps here. alertdialog_right_selector above is 0x7F080061 and this entry is
   * 0x7F08006E, a step of 0x0D, which is 13. Code that walks the integers between two fields would
   * hit twelve values that no field in this class holds.
   */
  public static final int avd_hide_password = 0x7F08006E;

  public static final int avd_show_password = 0x7F08006F;

  /**
   * bg (0x7F080073, entry 115) sorts before bg_bg_lt_rt_round10 below (0x7F080075, entry 117)
   * because a name that is a prefix of another comes first in text order. Field names match
   * resource names, so renaming a field without renaming its resource breaks the link.
   */
  public static final int bg = 0x7F080073;

  public static final int bg_bg_lt_rt_round10 = 0x7F080075;

  public static final int bg_black_circle = 0x7F080077;

  public static final int bg_black_stroke_round5_shape = 0x7F080078;

  public static final int bg_circle_btn2 = 0x7F080083;

  public static final int bg_dialog = 0x7F08008A;

  public static final int bg_f6_round14_shape = 0x7F08008E;

  public static final int bg_f76607_stroke_round5_shape = 0x7F08008F;

  public static final int bg_fb_round10_shape = 0x7F080090;

  public static final int bg_fe5005_round12_shape = 0x7F080091;

  public static final int bg_fff2ee_round10_shape = 0x7F080093;

  public static final int bg_grey_stroke_round2 = 0x7F08009B;

  public static final int bg_label_ffe5e5_lt_shape = 0x7F08009C;

  public static final int bg_operate_window = 0x7F08009E;

  /**
   * bg_operate_window is 0x9E (158) and this entry is 0xB5 (181), a gap of 23. This is another
   * place where adjacent fields are not adjacent entries.
   */
  public static final int bg_white_lt_rt_round10 = 0x7F0800B5;

  public static final int bg_white_round30_shape = 0x7F0800B7;

  /**
   * Every bga_ name sorts after every bg_ name because '_' (0x5F) is below 'a' (0x61) in character
   * order. That is why this field follows bg_white_round30_shape (0xB7) and holds 0xB9.
   */
  public static final int bga_sbl_shadow = 0x7F0800B9;

  public static final int brvah_sample_footer_loading = 0x7F0800D0;

  public static final int brvah_sample_footer_loading_progress = 0x7F0800D1;

  public static final int btn_bg_blue_shape = 0x7F0800D6;

  public static final int btn_bg_red_shape = 0x7F0800D7;

  public static final int btn_bg_selector = 0x7F0800D8;

  public static final int btn_bg_shape = 0x7F0800D9;

  public static final int common_bg = 0x7F0800FA;

  public static final int common_full_open_on_phone = 0x7F0800FB;

  public static final int common_google_signin_btn_icon_dark = 0x7F0800FC;

  public static final int common_google_signin_btn_icon_dark_disabled = 0x7F0800FD;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7F0800FE;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7F0800FF;

  /**
   * This value, 0x7F080100, is entry 256. The entry index has carried past one byte, yet (id >>>
   * 16) & 0xFF is still 0x08. Masking an ID with 0xFF to get its entry index would wrongly give 0
   * here; the entry index needs the full 0xFFFF mask.
   */
  public static final int common_google_signin_btn_icon_dark_pressed = 0x7F080100;

  public static final int common_google_signin_btn_icon_light = 0x7F080101;

  public static final int common_google_signin_btn_icon_light_disabled = 0x7F080102;

  public static final int common_google_signin_btn_icon_light_focused = 0x7F080103;

  public static final int common_google_signin_btn_icon_light_normal = 0x7F080104;

  public static final int common_google_signin_btn_icon_light_pressed = 0x7F080105;

  /**
   * This bare stem, 0x7F080106 (262), is followed by four suffixed variants in the text order
   * _disabled, _focused, _normal, _pressed. The five IDs therefore run 0x106 to 0x10A. The same
   * stem-then-variants pattern repeats for each stem in this group.
   */
  public static final int common_google_signin_btn_text_dark = 0x7F080106;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7F080107;

  public static final int common_google_signin_btn_text_dark_focused = 0x7F080108;

  public static final int common_google_signin_btn_text_dark_normal = 0x7F080109;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7F08010A;

  public static final int common_google_signin_btn_text_light = 0x7F08010B;

  public static final int common_google_signin_btn_text_light_disabled = 0x7F08010C;

  public static final int common_google_signin_btn_text_light_focused = 0x7F08010D;

  public static final int common_google_signin_btn_text_light_normal = 0x7F08010E;

  public static final int common_google_signin_btn_text_light_pressed = 0x7F08010F;

  public static final int common_ic_googleplayservices = 0x7F080110;

  /**
   * The common_plus_ group starts right after 0x110 and repeats the stem-then-variants pattern.
   * Its twenty fields fill 0x111 to 0x124 with no gap.
   */
  public static final int common_plus_signin_btn_icon_dark = 0x7F080111;

  public static final int common_plus_signin_btn_icon_dark_disabled = 0x7F080112;

  public static final int common_plus_signin_btn_icon_dark_focused = 0x7F080113;

  public static final int common_plus_signin_btn_icon_dark_normal = 0x7F080114;

  public static final int common_plus_signin_btn_icon_dark_pressed = 0x7F080115;

  public static final int common_plus_signin_btn_icon_light = 0x7F080116;

  public static final int common_plus_signin_btn_icon_light_disabled = 0x7F080117;

  public static final int common_plus_signin_btn_icon_light_focused = 0x7F080118;

  public static final int common_plus_signin_btn_icon_light_normal = 0x7F080119;

  public static final int common_plus_signin_btn_icon_light_pressed = 0x7F08011A;

  public static final int common_plus_signin_btn_text_dark = 0x7F08011B;

  public static final int common_plus_signin_btn_text_dark_disabled = 0x7F08011C;

  public static final int common_plus_signin_btn_text_dark_focused = 0x7F08011D;

  public static final int common_plus_signin_btn_text_dark_normal = 0x7F08011E;

  public static final int common_plus_signin_btn_text_dark_pressed = 0x7F08011F;

  public static final int common_plus_signin_btn_text_light = 0x7F080120;

  public static final int common_plus_signin_btn_text_light_disabled = 0x7F080121;

  public static final int common_plus_signin_btn_text_light_focused = 0x7F080122;

  public static final int common_plus_signin_btn_text_light_normal = 0x7F080123;

  public static final int common_plus_signin_btn_text_light_pressed = 0x7F080124;

  /**
   * The step from the field above (0x124, entry 292) to this one (0x12E, entry 302) skips ten
   * indexes, so the design_ block starts at 302.
   */
  public static final int design_bottom_navigation_item_background = 0x7F08012E;

  public static final int design_fab_background = 0x7F08012F;

  public static final int design_ic_visibility = 0x7F080130;

  public static final int design_ic_visibility_off = 0x7F080131;

  public static final int design_password_eye = 0x7F080132;

  public static final int design_snackbar_background = 0x7F080133;

  public static final int dlg_full_video_cancel_btn = 0x7F080134;

  public static final int dlg_quick_msg_editv = 0x7F080135;

  public static final int dlg_quick_msg_send = 0x7F080136;

  public static final int dlg_quick_msg_sendto = 0x7F080137;

  /**
   * The hms_ entries begin at 0x185 (389), right after dlg_quick_msg_sendto at 0x137 (311), a jump
   * of 78. The eight hms_ fields that follow are consecutive up to 0x18C (396).
   */
  public static final int hms_game_buoy_hide_shape = 0x7F080185;

  public static final int hms_game_buoy_hide_shape_red = 0x7F080186;

  public static final int hms_game_buoy_icon_normal = 0x7F080187;

  public static final int hms_game_buoy_red_dot = 0x7F080188;

  public static final int hms_game_hide_float_eye_off_gray = 0x7F080189;

  public static final int hms_game_hide_float_top = 0x7F08018A;

  public static final int hms_game_hide_guide = 0x7F08018B;

  public static final int hms_game_icon = 0x7F08018C;

  public static final int ic_mtrl_chip_checked_black = 0x7F08019B;

  public static final int ic_mtrl_chip_checked_circle = 0x7F08019C;

  public static final int ic_mtrl_chip_close_circle = 0x7F08019D;

  /**
   * ic_ names come before icon_ names because '_' sorts below 'o'. This field, at 0x1A7 (423),
   * follows ic_mtrl_chip_close_circle at 0x19D (413).
   */
  public static final int icon_reliable_down_selector = 0x7F0801A7;

  public static final int jz_add_volume = 0x7F0801B3;

  public static final int jz_back_normal = 0x7F0801B4;

  public static final int jz_back_pressed = 0x7F0801B5;

  public static final int jz_back_tiny_normal = 0x7F0801B6;

  public static final int jz_back_tiny_pressed = 0x7F0801B7;

  public static final int jz_backward_icon = 0x7F0801B8;

  /**
   * The battery-level fields are ordered by the text of their suffixes, not by their numbers. _10
   * is 0x1B9, _100 is 0x1BA, and then _30, _50, _70 and _90 run from 0x1BB to 0x1BE. Code that
   * picks an icon from a level must map each level to its named field explicitly; stepping up by
   * one from _10 lands on _100, not _30.
   */
  public static final int jz_battery_level_10 = 0x7F0801B9;

  public static final int jz_battery_level_100 = 0x7F0801BA;

  public static final int jz_battery_level_30 = 0x7F0801BB;

  public static final int jz_battery_level_50 = 0x7F0801BC;

  public static final int jz_battery_level_70 = 0x7F0801BD;

  public static final int jz_battery_level_90 = 0x7F0801BE;

  public static final int jz_bottom_bg = 0x7F0801BF;

  public static final int jz_bottom_progress = 0x7F0801C0;

  public static final int jz_bottom_seek_progress = 0x7F0801C1;

  public static final int jz_bottom_seek_thumb = 0x7F0801C2;

  public static final int jz_brightness_video = 0x7F0801C3;

  public static final int jz_clarity_popwindow_bg = 0x7F0801C4;

  public static final int jz_click_back_selector = 0x7F0801C5;

  public static final int jz_click_back_tiny_selector = 0x7F0801C6;

  public static final int jz_click_pause_selector = 0x7F0801C7;

  public static final int jz_click_play_selector = 0x7F0801C8;

  public static final int jz_click_replay_selector = 0x7F0801C9;

  public static final int jz_click_share_selector = 0x7F0801CA;

  public static final int jz_close_volume = 0x7F0801CB;

  public static final int jz_dialog_progress = 0x7F0801CC;

  public static final int jz_dialog_progress_bg = 0x7F0801CD;

  public static final int jz_enlarge = 0x7F0801CE;

  public static final int jz_forward_icon = 0x7F0801CF;

  public static final int jz_loading = 0x7F0801D0;

  public static final int jz_loading_bg = 0x7F0801D1;

  /**
   * Each _normal field is followed at once by its _pressed partner: pause is 0x1D2/0x1D3, play is
   * 0x1D4/0x1D5 and restart is 0x1D6/0x1D7. This pairing comes from 'n' sorting before 'p', so a
   * pressed ID should still be read from its own field rather than derived as the normal ID plus
   * one.
   */
  public static final int jz_pause_normal = 0x7F0801D2;

  public static final int jz_pause_pressed = 0x7F0801D3;

  public static final int jz_play_normal = 0x7F0801D4;

  public static final int jz_play_pressed = 0x7F0801D5;

  public static final int jz_restart_normal = 0x7F0801D6;

  public static final int jz_restart_pressed = 0x7F0801D7;

  public static final int jz_seek_thumb_normal = 0x7F0801D8;

  public static final int jz_seek_thumb_pressed = 0x7F0801D9;

  public static final int jz_share_normal = 0x7F0801DA;

  public static final int jz_share_pressed = 0x7F0801DB;

  public static final int jz_shrink = 0x7F0801DC;

  public static final int jz_title_bg = 0x7F0801DD;

  public static final int jz_volume_icon = 0x7F0801DE;

  public static final int jz_volume_progress_bg = 0x7F0801DF;

  /**
   * The ksad_ block starts here at 0x7F0801E0 (entry 480) and ends at
   * ksad_web_tip_bar_close_button, 0x7F0802D4 (entry 724). That span holds 245 values, which
   * matches the 245 ksad_ fields, so the block has no gap.
   */
  public static final int ksad_ad_dislike_bottom = 0x7F0801E0;

  public static final int ksad_ad_dislike_gray = 0x7F0801E1;

  public static final int ksad_ad_hand = 0x7F0801E2;

  public static final int ksad_ad_icon = 0x7F0801E3;

  public static final int ksad_ad_live_end = 0x7F0801E4;

  public static final int ksad_api_default_app_icon = 0x7F0801E5;

  public static final int ksad_arrow_left = 0x7F0801E6;

  public static final int ksad_author_circle = 0x7F0801E7;

  public static final int ksad_author_icon_bg = 0x7F0801E8;

  public static final int ksad_button_bg = 0x7F0801E9;

  public static final int ksad_click_wave_bg = 0x7F0801EA;

  public static final int ksad_close_bg = 0x7F0801EB;

  public static final int ksad_compliance_view_bg = 0x7F0801EC;

  public static final int ksad_compliance_white_bg = 0x7F0801ED;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7F0801EE;

  public static final int ksad_coupon_dialog_bg = 0x7F0801EF;

  public static final int ksad_default_app_icon = 0x7F0801F0;

  public static final int ksad_download_progress_mask_bg = 0x7F0801F1;

  public static final int ksad_draw_bottom_bg = 0x7F0801F2;

  public static final int ksad_draw_card_close = 0x7F0801F3;

  public static final int ksad_draw_card_white_bg = 0x7F0801F4;

  public static final int ksad_draw_concert_light_bg = 0x7F0801F5;

  public static final int ksad_draw_convert_light_press = 0x7F0801F6;

  public static final int ksad_draw_convert_light_unpress = 0x7F0801F7;

  public static final int ksad_draw_convert_normal_bg = 0x7F0801F8;

  public static final int ksad_draw_download_progress = 0x7F0801F9;

  public static final int ksad_draw_follow_arrow_down = 0x7F0801FA;

  public static final int ksad_draw_follow_btn_bg = 0x7F0801FB;

  public static final int ksad_draw_live_actionbar_shop_bg = 0x7F0801FC;

  public static final int ksad_draw_live_bottom_base_bg = 0x7F0801FD;

  public static final int ksad_draw_live_button_bg = 0x7F0801FE;

  /**
   * 0x7F0801FF here and 0x7F080200 on the next line are neighbours. The carry from 0x1FF to 0x200
   * is ordinary counting within the 16-bit entry field and marks no boundary.
   */
  public static final int ksad_feed_actionbar_before_bg = 0x7F0801FF;

  public static final int ksad_feed_actionbar_cover_bg = 0x7F080200;

  public static final int ksad_feed_actionbar_cover_normal = 0x7F080201;

  public static final int ksad_feed_actionbar_cover_pressed = 0x7F080202;

  public static final int ksad_feed_actionbar_h5_cover = 0x7F080203;

  public static final int ksad_feed_app_download_before_bg = 0x7F080204;

  public static final int ksad_feed_app_h5_before_bg = 0x7F080205;

  public static final int ksad_feed_biserial_bg = 0x7F080206;

  public static final int ksad_feed_download_progress = 0x7F080207;

  public static final int ksad_feed_download_progress_novel = 0x7F080208;

  public static final int ksad_feed_immerse_image_bg = 0x7F080209;

  public static final int ksad_feed_immerse_video_bg = 0x7F08020A;

  public static final int ksad_feed_novel_bg = 0x7F08020B;

  public static final int ksad_feed_novel_bottom_bg = 0x7F08020C;

  public static final int ksad_feed_shake_bg = 0x7F08020D;

  public static final int ksad_feed_webview_bg = 0x7F08020E;

  public static final int ksad_ic_arrow_right = 0x7F08020F;

  public static final int ksad_ic_arrow_right_main_color = 0x7F080210;

  public static final int ksad_ic_clock = 0x7F080211;

  public static final int ksad_ic_clock_grey = 0x7F080212;

  public static final int ksad_ic_default_user_avatar = 0x7F080213;

  public static final int ksad_ic_fire = 0x7F080214;

  public static final int ksad_ic_reflux_recommend = 0x7F080215;

  public static final int ksad_ic_rotate_line = 0x7F080216;

  public static final int ksad_ic_rotate_phone = 0x7F080217;

  public static final int ksad_ic_shake_combo_hand = 0x7F080218;

  public static final int ksad_ic_shake_hand = 0x7F080219;

  public static final int ksad_ic_shake_phone = 0x7F08021A;

  public static final int ksad_icon_auto_close = 0x7F08021B;

  public static final int ksad_image_player_sweep1 = 0x7F08021C;

  public static final int ksad_image_player_sweep2 = 0x7F08021D;

  public static final int ksad_install_dialog_bg = 0x7F08021E;

  public static final int ksad_install_tips_bg = 0x7F08021F;

  public static final int ksad_install_tips_bottom_bg = 0x7F080220;

  public static final int ksad_install_tips_btn_install_bg = 0x7F080221;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7F080222;

  public static final int ksad_install_tips_ic_close = 0x7F080223;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7F080224;

  public static final int ksad_interstitial_btn_bg = 0x7F080225;

  public static final int ksad_interstitial_btn_voice = 0x7F080226;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7F080227;

  public static final int ksad_interstitial_close = 0x7F080228;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7F080229;

  public static final int ksad_interstitial_left_arrow = 0x7F08022A;

  public static final int ksad_interstitial_left_slide_bg = 0x7F08022B;

  public static final int ksad_interstitial_mute = 0x7F08022C;

  public static final int ksad_interstitial_playable_timer_bg = 0x7F08022D;

  public static final int ksad_interstitial_right_arrow = 0x7F08022E;

  public static final int ksad_interstitial_right_slide_bg = 0x7F08022F;

  public static final int ksad_interstitial_toast_bg = 0x7F080230;

  public static final int ksad_interstitial_toast_logo = 0x7F080231;

  public static final int ksad_interstitial_unmute = 0x7F080232;

  public static final int ksad_interstitial_video_play = 0x7F080233;

  public static final int ksad_jinniu_light_sweep = 0x7F080234;

  public static final int ksad_ksad_reward_btn_blue_bg = 0x7F080235;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7F080236;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7F080237;

  public static final int ksad_live_icon_corner_badge_bg = 0x7F080238;

  public static final int ksad_live_top_back = 0x7F080239;

  public static final int ksad_logo_bg_big_radius = 0x7F08023A;

  public static final int ksad_logo_gray = 0x7F08023B;

  public static final int ksad_logo_white = 0x7F08023C;

  public static final int ksad_main_color_card_bg = 0x7F08023D;

  public static final int ksad_message_toast_2_bg = 0x7F08023E;

  public static final int ksad_message_toast_bg = 0x7F08023F;

  public static final int ksad_native_rotate_alpha_phone = 0x7F080240;

  public static final int ksad_native_rotate_circle = 0x7F080241;

  public static final int ksad_native_rotate_line = 0x7F080242;

  public static final int ksad_native_rotate_phone = 0x7F080243;

  public static final int ksad_native_video_duration_bg = 0x7F080244;

  public static final int ksad_navi_back_selector = 0x7F080245;

  public static final int ksad_navi_close_selector = 0x7F080246;

  public static final int ksad_navigation_back = 0x7F080247;

  public static final int ksad_navigation_back_pressed = 0x7F080248;

  public static final int ksad_navigation_close = 0x7F080249;

  public static final int ksad_navigation_close_pressed = 0x7F08024A;

  public static final int ksad_notification_control_btn_bg_checked = 0x7F08024B;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7F08024C;

  public static final int ksad_notification_default_icon = 0x7F08024D;

  public static final int ksad_notification_install_bg = 0x7F08024E;

  public static final int ksad_notification_progress = 0x7F08024F;

  public static final int ksad_notification_small_icon = 0x7F080250;

  public static final int ksad_page_close = 0x7F080251;

  public static final int ksad_photo_video_play_icon_2 = 0x7F080252;

  public static final int ksad_play_again_dialog_img = 0x7F080253;

  public static final int ksad_play_again_dialog_img_bg = 0x7F080254;

  public static final int ksad_playable_pre_tips_bg = 0x7F080255;

  public static final int ksad_reward_apk_stars_divider = 0x7F080256;

  public static final int ksad_reward_apk_tags_divider = 0x7F080257;

  public static final int ksad_reward_call_bg = 0x7F080258;

  public static final int ksad_reward_card_bg = 0x7F080259;

  public static final int ksad_reward_card_close = 0x7F08025A;

  public static final int ksad_reward_card_tag_bg = 0x7F08025B;

  public static final int ksad_reward_card_tag_white_bg = 0x7F08025C;

  public static final int ksad_reward_deep_task_icon_bg = 0x7F08025D;

  public static final int ksad_reward_deep_task_view_bg = 0x7F08025E;

  public static final int ksad_reward_follow_add = 0x7F08025F;

  public static final int ksad_reward_follow_arrow_down = 0x7F080260;

  public static final int ksad_reward_gift = 0x7F080261;

  public static final int ksad_reward_install_btn_bg = 0x7F080262;

  public static final int ksad_reward_jinniu_close = 0x7F080263;

  public static final int ksad_reward_live_action_bottom_bg = 0x7F080264;

  public static final int ksad_reward_live_app_download_bg = 0x7F080265;

  public static final int ksad_reward_live_download_progress = 0x7F080266;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7F080267;

  public static final int ksad_reward_live_end_bottom_bg = 0x7F080268;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7F080269;

  public static final int ksad_reward_open_land_page_time_bg = 0x7F08026A;

  public static final int ksad_reward_order_card_coupon_divider = 0x7F08026B;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7F08026C;

  public static final int ksad_reward_origrin_live_button_bg = 0x7F08026D;

  public static final int ksad_reward_preview_bottom_bg = 0x7F08026E;

  public static final int ksad_reward_preview_close = 0x7F08026F;

  public static final int ksad_reward_preview_top_gift = 0x7F080270;

  public static final int ksad_reward_preview_topbar_progress = 0x7F080271;

  public static final int ksad_reward_red_right_arrow = 0x7F080272;

  public static final int ksad_reward_reflux_recommand = 0x7F080273;

  public static final int ksad_reward_reflux_title_close = 0x7F080274;

  public static final int ksad_reward_step_big_icon_forground = 0x7F080275;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7F080276;

  public static final int ksad_reward_step_icon_checked = 0x7F080277;

  public static final int ksad_reward_task_dialog_bg = 0x7F080278;

  public static final int ksad_sdk_logo = 0x7F080279;

  public static final int ksad_seconed_confirm_bg = 0x7F08027A;

  public static final int ksad_seekbar_btn_slider = 0x7F08027B;

  public static final int ksad_seekbar_btn_slider_gray = 0x7F08027C;

  public static final int ksad_shake_center_bg = 0x7F08027D;

  public static final int ksad_shake_layout_bg = 0x7F08027E;

  public static final int ksad_shake_tips_bg = 0x7F08027F;

  public static final int ksad_shake_tips_icon_bg = 0x7F080280;

  public static final int ksad_skip_view_bg = 0x7F080281;

  public static final int ksad_slide_hand = 0x7F080282;

  public static final int ksad_slide_hand_bg = 0x7F080283;

  public static final int ksad_slide_square_bg_shape = 0x7F080284;

  public static final int ksad_splash_actionbar_bg = 0x7F080285;

  public static final int ksad_splash_base_arrows = 0x7F080286;

  public static final int ksad_splash_bg_slide = 0x7F080287;

  public static final int ksad_splash_default_bgimg = 0x7F080288;

  public static final int ksad_splash_default_icon = 0x7F080289;

  public static final int ksad_splash_down_highlight_arrow = 0x7F08028A;

  public static final int ksad_splash_endcard_btn_bg = 0x7F08028B;

  public static final int ksad_splash_endcard_close = 0x7F08028C;

  public static final int ksad_splash_endcard_close_bg = 0x7F08028D;

  public static final int ksad_splash_endcard_giftbox = 0x7F08028E;

  public static final int ksad_splash_endcard_title = 0x7F08028F;

  public static final int ksad_splash_float_white_bg = 0x7F080290;

  public static final int ksad_splash_hand = 0x7F080291;

  public static final int ksad_splash_hand_lb = 0x7F080292;

  public static final int ksad_splash_hand_lt = 0x7F080293;

  public static final int ksad_splash_hand_rb = 0x7F080294;

  public static final int ksad_splash_hand_rt = 0x7F080295;

  public static final int ksad_splash_left_highlight_arrow = 0x7F080296;

  public static final int ksad_splash_logo = 0x7F080297;

  public static final int ksad_splash_logo_bg = 0x7F080298;

  public static final int ksad_splash_mute = 0x7F080299;

  public static final int ksad_splash_mute_pressed = 0x7F08029A;

  public static final int ksad_splash_right_highlight_arrow = 0x7F08029B;

  public static final int ksad_splash_rotate_combo_left_arrow = 0x7F08029C;

  public static final int ksad_splash_rotate_combo_phone = 0x7F08029D;

  public static final int ksad_splash_rotate_combo_right_arrow = 0x7F08029E;

  public static final int ksad_splash_rotate_type_two = 0x7F08029F;

  public static final int ksad_splash_shake_combo_border = 0x7F0802A0;

  public static final int ksad_splash_shake_combo_button = 0x7F0802A1;

  public static final int ksad_splash_side_bg = 0x7F0802A2;

  public static final int ksad_splash_slide_animation_hand = 0x7F0802A3;

  public static final int ksad_splash_slide_round_bg = 0x7F0802A4;

  public static final int ksad_splash_slide_round_white_bg = 0x7F0802A5;

  public static final int ksad_splash_slide_square_bg = 0x7F0802A6;

  public static final int ksad_splash_slide_tag = 0x7F0802A7;

  public static final int ksad_splash_sound_selector = 0x7F0802A8;

  /**
   * The unmute pair (0x2A9 and 0x2AA) sits exactly sixteen indexes above the mute pair (0x299 and
   * 0x29A) because other splash names sort between them. Each state's ID must come from its own
   * field.
   */
  public static final int ksad_splash_unmute = 0x7F0802A9;

  public static final int ksad_splash_unmute_pressed = 0x7F0802AA;

  public static final int ksad_splash_up_highlight_arrow = 0x7F0802AB;

  public static final int ksad_splash_vplus_close = 0x7F0802AC;

  public static final int ksad_split_mini_video_close_btn = 0x7F0802AD;

  public static final int ksad_star_checked = 0x7F0802AE;

  public static final int ksad_star_half = 0x7F0802AF;

  public static final int ksad_star_unchecked = 0x7F0802B0;

  public static final int ksad_tips_card_bg = 0x7F0802B1;

  public static final int ksad_toast_corner_bg = 0x7F0802B2;

  public static final int ksad_toast_text = 0x7F0802B3;

  public static final int ksad_video_actionbar_app_progress = 0x7F0802B4;

  public static final int ksad_video_actionbar_cover_bg = 0x7F0802B5;

  public static final int ksad_video_actionbar_cover_normal = 0x7F0802B6;

  public static final int ksad_video_actionbar_cover_pressed = 0x7F0802B7;

  public static final int ksad_video_actionbar_h5_bg = 0x7F0802B8;

  /**
   * ksad_video_app_12_bg, _16_bg and _20_bg hold 0x2B9, 0x2BA and 0x2BB. Here text order and
   * numeric order agree only because the three suffixes have the same number of digits, unlike the
   * battery-level group.
   */
  public static final int ksad_video_app_12_bg = 0x7F0802B9;

  public static final int ksad_video_app_16_bg = 0x7F0802BA;

  public static final int ksad_video_app_20_bg = 0x7F0802BB;

  public static final int ksad_video_btn_bg = 0x7F0802BC;

  public static final int ksad_video_closedialog_bg = 0x7F0802BD;

  public static final int ksad_video_install_bg = 0x7F0802BE;

  public static final int ksad_video_play_165 = 0x7F0802BF;

  public static final int ksad_video_play_176 = 0x7F0802C0;

  public static final int ksad_video_player_back_btn = 0x7F0802C1;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7F0802C2;

  public static final int ksad_video_player_fullscreen_btn = 0x7F0802C3;

  public static final int ksad_video_player_pause_btn = 0x7F0802C4;

  public static final int ksad_video_player_pause_center = 0x7F0802C5;

  public static final int ksad_video_player_play_btn = 0x7F0802C6;

  public static final int ksad_video_progress = 0x7F0802C7;

  public static final int ksad_video_progress_normal = 0x7F0802C8;

  public static final int ksad_video_reward_deep_task_icon = 0x7F0802C9;

  public static final int ksad_video_reward_icon = 0x7F0802CA;

  public static final int ksad_video_skip_icon = 0x7F0802CB;

  public static final int ksad_video_sound_close = 0x7F0802CC;

  public static final int ksad_video_sound_open = 0x7F0802CD;

  public static final int ksad_video_sound_selector = 0x7F0802CE;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7F0802CF;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7F0802D0;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7F0802D1;

  public static final int ksad_web_reward_task_img = 0x7F0802D2;

  public static final int ksad_web_reward_task_text_bg = 0x7F0802D3;

  public static final int ksad_web_tip_bar_close_button = 0x7F0802D4;

  /**
   * The menudialog_ entries start at 0x2F3 (755), 31 indexes after the last ksad_ value, 0x2D4
   * (724). The six menudialog_ fields then run unbroken to 0x2F8.
   */
  public static final int menudialog_bottom2_selector = 0x7F0802F3;

  public static final int menudialog_bottom3_selector = 0x7F0802F4;

  public static final int menudialog_bottom_selector = 0x7F0802F5;

  public static final int menudialog_center_selector = 0x7F0802F6;

  public static final int menudialog_top2_selector = 0x7F0802F7;

  public static final int menudialog_top_selector = 0x7F0802F8;

  /**
   * This field sits at 0x321 (801), after menudialog_top_selector at 0x2F8 (760), so 41 index
   * values are skipped between the two.
   */
  public static final int mtrl_snackbar_background = 0x7F080321;

  public static final int mtrl_tabs_default_indicator = 0x7F080322;

  public static final int navigation_empty_icon = 0x7F080325;

  public static final int notification_action_background = 0x7F080328;

  /**
   * notification_bg_low and its two variants (0x32A to 0x32C) come before notification_bg_normal
   * (0x32D) because 'l' sorts before 'n'. The families interleave by text, not by any grouping of
   * meaning.
   */
  public static final int notification_bg = 0x7F080329;

  public static final int notification_bg_low = 0x7F08032A;

  public static final int notification_bg_low_normal = 0x7F08032B;

  public static final int notification_bg_low_pressed = 0x7F08032C;

  public static final int notification_bg_normal = 0x7F08032D;

  public static final int notification_bg_normal_pressed = 0x7F08032E;

  public static final int notification_icon_background = 0x7F08032F;

  public static final int notification_template_icon_bg = 0x7F080330;

  public static final int notification_template_icon_low_bg = 0x7F080331;

  public static final int notification_tile_bg = 0x7F080332;

  public static final int notify_panel_notification_icon_bg = 0x7F080333;

  /**
   * The qmui_ block spans 0x33D (829) to qmui_tips_point at 0x371 (881). That is 53 consecutive
   * entries for 53 fields, so within this block each field is exactly one above the field before
   * it.
   */
  public static final int qmui_dialog_bg = 0x7F08033D;

  public static final int qmui_divider = 0x7F08033E;

  public static final int qmui_divider_bottom_bitmap = 0x7F08033F;

  public static final int qmui_divider_top_bitmap = 0x7F080340;

  public static final int qmui_edittext_bg_border_bottom = 0x7F080341;

  public static final int qmui_icon_checkbox_checked = 0x7F080342;

  public static final int qmui_icon_checkbox_normal = 0x7F080343;

  public static final int qmui_icon_checkmark = 0x7F080344;

  public static final int qmui_icon_chevron = 0x7F080345;

  public static final int qmui_icon_notify_done = 0x7F080346;

  public static final int qmui_icon_notify_error = 0x7F080347;

  public static final int qmui_icon_notify_info = 0x7F080348;

  public static final int qmui_icon_switch_checked = 0x7F080349;

  public static final int qmui_icon_switch_normal = 0x7F08034A;

  public static final int qmui_icon_tip_new = 0x7F08034B;

  public static final int qmui_icon_topbar_back = 0x7F08034C;

  public static final int qmui_list_item_bg_with_border_bottom = 0x7F08034D;

  public static final int qmui_list_item_bg_with_border_bottom_inset = 0x7F08034E;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left = 0x7F08034F;

  public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 0x7F080350;

  public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 0x7F080351;

  public static final int qmui_list_item_bg_with_border_bottom_pressed = 0x7F080352;

  public static final int qmui_list_item_bg_with_border_top = 0x7F080353;

  public static final int qmui_list_item_bg_with_border_top_inset = 0x7F080354;

  public static final int qmui_list_item_bg_with_border_top_inset_left = 0x7F080355;

  public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 0x7F080356;

  public static final int qmui_list_item_bg_with_border_top_inset_pressed = 0x7F080357;

  public static final int qmui_list_item_bg_with_border_top_pressed = 0x7F080358;

  public static final int qmui_list_item_bg_with_double_border = 0x7F080359;

  public static final int qmui_list_item_bg_with_double_border_pressed = 0x7F08035A;

  public static final int qmui_popup_arrow_down = 0x7F08035B;

  public static final int qmui_popup_arrow_up = 0x7F08035C;

  public static final int qmui_popup_bg = 0x7F08035D;

  /**
   * qmui_s_ names sort after qmui_popup_ and before qmui_sign_. So qmui_s_checkbox (0x35E) sits
   * far from qmui_icon_checkbox_checked and qmui_icon_checkbox_normal (0x342 and 0x343), even
   * though the names share a word; callers must pick a field by its full name.
   */
  public static final int qmui_s_checkbox = 0x7F08035E;

  public static final int qmui_s_dialog_check_mark = 0x7F08035F;

  public static final int qmui_s_icon_switch = 0x7F080360;

  public static final int qmui_s_list_item_bg_with_border_bottom = 0x7F080361;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset = 0x7F080362;

  public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 0x7F080363;

  public static final int qmui_s_list_item_bg_with_border_double = 0x7F080364;

  public static final int qmui_s_list_item_bg_with_border_none = 0x7F080365;

  public static final int qmui_s_list_item_bg_with_border_top = 0x7F080366;

  public static final int qmui_s_list_item_bg_with_border_top_inset = 0x7F080367;

  public static final int qmui_s_list_item_bg_with_border_top_inset_left = 0x7F080368;

  public static final int qmui_s_switch_thumb = 0x7F080369;

  public static final int qmui_s_switch_track = 0x7F08036A;

  public static final int qmui_sign_count_view_bg = 0x7F08036B;

  public static final int qmui_switch_thumb = 0x7F08036C;

  public static final int qmui_switch_thumb_checked = 0x7F08036D;

  public static final int qmui_switch_track = 0x7F08036E;

  public static final int qmui_switch_track_checked = 0x7F08036F;

  public static final int qmui_tip_dialog_bg = 0x7F080370;

  public static final int qmui_tips_point = 0x7F080371;

  /**
   * retry_bg at 0x37B (891) follows qmui_tips_point at 0x371 (881) after a gap of ten index
   * values.
   */
  public static final int retry_bg = 0x7F08037B;

  public static final int search_bg = 0x7F080382;

  public static final int search_iv_bg = 0x7F080383;

  public static final int selector_bt_commit = 0x7F08038B;

  public static final int shake_shake_bottom_back_tv = 0x7F080394;

  public static final int stat_sys_third_app_notify = 0x7F0803B1;

  public static final int style_chat_bottom_sheet_dlg_top = 0x7F0803B3;

  public static final int text_color_33_99_selector = 0x7F0803B9;

  public static final int text_color_code_selector = 0x7F0803BB;

  /**
   * The dark and light tooltip frames take 0x3C5 and 0x3C6 because 'd' sorts before 'l'. Their
   * adjacency follows from name order alone.
   */
  public static final int tooltip_frame_dark = 0x7F0803C5;

  public static final int tooltip_frame_light = 0x7F0803C6;

  /**
   * The three ui_shadow_ fields take 0x3E4, 0x3E5 and 0x3E6 in the text order bottom, left, right.
   */
  public static final int ui_shadow_bottom = 0x7F0803E4;

  public static final int ui_shadow_left = 0x7F0803E5;

  public static final int ui_shadow_right = 0x7F0803E6;

  public static final int upsdk_btn_emphasis_normal_layer = 0x7F0803FA;

  public static final int upsdk_cancel_bg = 0x7F0803FB;

  public static final int upsdk_cancel_normal = 0x7F0803FC;

  public static final int upsdk_cancel_pressed = 0x7F0803FD;

  public static final int upsdk_cancel_pressed_bg = 0x7F0803FE;

  public static final int upsdk_third_download_bg = 0x7F0803FF;

  /**
   * This field lands on 0x400, entry 1024. It closes the upsdk_ run of seven consecutive fields
   * that began at 0x3FA.
   */
  public static final int upsdk_update_all_button = 0x7F080400;

  public static final int utils_toast_bg = 0x7F080401;

  /**
   * video_bottom_progress (0x402) and jz_bottom_progress (0x1C0) have similar names but unrelated
   * IDs. Each drawable must be referenced through its own field.
   */
  public static final int video_bottom_progress = 0x7F080402;

  public static final int view_dash_line_red = 0x7F080406;

  public static final int wheel_bg = 0x7F08040D;

  /**
   * wheel_val, 0x7F08040E, is the highest ID in the class, entry 1038. With the lowest at entry
   * 11, the 567 fields here are spread over 1028 index values. An array indexed by entry number
   * therefore does not line up with field order.
   */
  public static final int wheel_val = 0x7F08040E;

  /**
   * This constructor is private and empty, so no instance can be created from outside. Every
   * member is static, so an instance would hold nothing of its own.
   */
  private R$drawable() {
  }
}
