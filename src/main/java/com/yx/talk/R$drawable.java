/*
 * Holds one int constant for each drawable name, 1039 in all, as public static final fields of a
 * final class that cannot be instantiated. The values rise by exactly one in declaration order,
 * from 0x7F080007 to 0x7F080415, and all share the high half 0x7F08, so no two fields hold the
 * same number. Each field is a compile-time constant, so Java copies the number into every class
 * that reads it when that class is compiled, and a changed value here only reaches callers after
 * they are recompiled. Names are listed in character-code order, with '_' sorting before lowercase
 * letters and digits before both, so fields that share a prefix form one unbroken run of values.
 * There are no methods, no mutable state and no call order to respect.
 */
package com.yx.talk;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and callers reach every field as R$drawable.name. Because each field is a constant
 * variable, it may be used as a case label in a switch; since the values are all distinct, two
 * such labels never clash. The fields are plain ints, so the compiler does not stop a caller from
 * passing one where a different kind of int is expected.
 */
public final class R$drawable {
  /**
   * The first and lowest value. Any later field's value equals 0x7F080007 plus its zero-based
   * position in the list; for example, _xpopup_shadow is third, so it holds 0x7F080007 + 2 =
   * 0x7F080009. No field here holds a value from 0x7F080000 through 0x7F080006. The leading
   * underscore (0x5F) sorts before 'a' (0x61), which places these three fields ahead of abc.
   */
  public static final int _xpopup_round3_bg = 0x7F080007;

  public static final int _xpopup_round3_dark_bg = 0x7F080008;

  public static final int _xpopup_shadow = 0x7F080009;

  /**
   * abc holds 0x7F08000A, the fourth value (0x7F080007 + 3). It sorts ahead of every abc_ name
   * because it is a prefix of all of them, and in character order a shorter prefix comes first.
   */
  public static final int abc = 0x7F08000A;

  /**
   * This starts the abc_ run, which ends at abc_vector_test and covers 0x7F08000B to 0x7F08005E.
   * That is 0x5E - 0x0B + 1 = 84 fields with no other name between them, so a test of whether a
   * value falls in this range matches only abc_ fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08000B;

  public static final int abc_action_bar_item_background_material = 0x7F08000C;

  public static final int abc_btn_borderless_material = 0x7F08000D;

  public static final int abc_btn_check_material = 0x7F08000E;

  /**
   * The suffixes 000 and 015 are compared as text, not as numbers. Both are three digits wide, so
   * text order and numeric order agree: _000 gets 0x7F08000F and _015 gets 0x7F080010.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000F;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080010;

  public static final int abc_btn_colored_material = 0x7F080011;

  public static final int abc_btn_default_mtrl_shape = 0x7F080012;

  public static final int abc_btn_radio_material = 0x7F080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080015;

  /**
   * Both switch suffixes are five digits wide, so 00001 sorts before 00012 and takes the lower
   * value, 0x7F080016 against 0x7F080017.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080017;

  public static final int abc_cab_background_internal_bg = 0x7F080018;

  public static final int abc_cab_background_top_material = 0x7F080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7F08001A;

  public static final int abc_control_background_material = 0x7F08001B;

  public static final int abc_dialog_material_background = 0x7F08001C;

  public static final int abc_edit_text_material = 0x7F08001D;

  /**
   * The abc_ic_ names run from here through abc_ic_voice_search_api_material, taking 0x7F08001E to
   * 0x7F080030, which is 0x30 - 0x1E + 1 = 19 consecutive values.
   */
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

  /**
   * The six star fields come as three full sizes followed by three half sizes, because "star_b"
   * sorts before "star_h". The 16dp, 36dp and 48dp full forms take 0x7F08002A to 0x7F08002C, and
   * the half forms take 0x7F08002D to 0x7F08002F. The half form of a given size is therefore its
   * full form plus 3.
   */
  public static final int abc_ic_star_black_16dp = 0x7F08002A;

  public static final int abc_ic_star_black_36dp = 0x7F08002B;

  public static final int abc_ic_star_black_48dp = 0x7F08002C;

  public static final int abc_ic_star_half_black_16dp = 0x7F08002D;

  public static final int abc_ic_star_half_black_36dp = 0x7F08002E;

  public static final int abc_ic_star_half_black_48dp = 0x7F08002F;

  public static final int abc_ic_voice_search_api_material = 0x7F080030;

  /**
   * In the dark/light pairs of this abc_ run, the _dark name sorts first because 'd' precedes 'l',
   * so it always holds the lower value of the two. Here dark is 0x7F080031 and light is
   * 0x7F080032.
   */
  public static final int abc_item_background_holo_dark = 0x7F080031;

  public static final int abc_item_background_holo_light = 0x7F080032;

  public static final int abc_list_divider_material = 0x7F080033;

  public static final int abc_list_divider_mtrl_alpha = 0x7F080034;

  public static final int abc_list_focused_holo = 0x7F080035;

  public static final int abc_list_longpressed_holo = 0x7F080036;

  public static final int abc_list_pressed_holo_dark = 0x7F080037;

  public static final int abc_list_pressed_holo_light = 0x7F080038;

  /**
   * This pair follows the same dark-before-light rule. The two long transition names take
   * 0x7F080039 and 0x7F08003A, one apart, even though they are the longest names in the run.
   */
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

  /**
   * Five abc_scrubber_ fields take 0x7F080044 to 0x7F080048. The zero-padded suffixes _000 and
   * _005 keep the pressed-transition pair in numeric order, at 0x7F080045 and 0x7F080046.
   */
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

  /**
   * The six text-select-handle fields are ordered left, middle, right, with dark before light
   * within each. The value of any one is therefore 0x7F080053 + 2 × side + shade, where side is 0,
   * 1 or 2 and shade is 0 for dark or 1 for light. For example, right and light gives 0x53 + 4 + 1
   * = 0x58.
   */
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
   * This field closes the abc_ run at 0x7F08005E. The next name, alert_bg, takes 0x7F08005F, so
   * the run's upper bound is exactly one below it.
   */
  public static final int abc_vector_test = 0x7F08005E;

  public static final int alert_bg = 0x7F08005F;

  public static final int alertdialog_left_selector = 0x7F080060;

  public static final int alertdialog_right_selector = 0x7F080061;

  /**
   * Three all_label_ states follow in text order, not state order. "normal" (0x7F080062) comes
   * before "press" (0x7F080063), which comes before "selected" (0x7F080064).
   */
  public static final int all_label_normal = 0x7F080062;

  public static final int all_label_press = 0x7F080063;

  public static final int all_label_selected = 0x7F080064;

  /**
   * The four arrow_ fields are ordered by spelling, not by direction: down, go_out, right, up.
   * They take 0x7F080065 to 0x7F080068, so you cannot derive one direction from another by adding
   * a fixed offset.
   */
  public static final int arrow_down = 0x7F080065;

  public static final int arrow_go_out = 0x7F080066;

  public static final int arrow_right = 0x7F080067;

  public static final int arrow_up = 0x7F080068;

  public static final int auth_gary = 0x7F080069;

  public static final int auth_green = 0x7F08006A;

  public static final int auth_red = 0x7F08006B;

  public static final int av_float_bg = 0x7F08006C;

  public static final int av_switch_camera_selector = 0x7F08006D;

  /**
   * The hide and show password fields sit next to each other only because no other name falls
   * between "avd_h" and "avd_s". They hold 0x7F08006E and 0x7F08006F.
   */
  public static final int avd_hide_password = 0x7F08006E;

  public static final int avd_show_password = 0x7F08006F;

  public static final int back_bg = 0x7F080070;

  public static final int background_adbalance_with_draw = 0x7F080071;

  public static final int bank_of_china = 0x7F080072;

  /**
   * The bare bg field, 0x7F080073, comes before every bg_ name. The bg_ run that follows covers
   * 0x7F080074 through 0x7F0800B8, which is 0xB8 - 0x74 + 1 = 69 fields.
   */
  public static final int bg = 0x7F080073;

  public static final int bg_account_item = 0x7F080074;

  public static final int bg_bg_lt_rt_round10 = 0x7F080075;

  public static final int bg_big_rect_white = 0x7F080076;

  public static final int bg_black_circle = 0x7F080077;

  public static final int bg_black_stroke_round5_shape = 0x7F080078;

  public static final int bg_blue_round25_shape = 0x7F080079;

  public static final int bg_blue_stroke_round25_shape = 0x7F08007A;

  public static final int bg_bord_grey_squre_shape = 0x7F08007B;

  public static final int bg_btn_blue_round25_shape = 0x7F08007C;

  /**
   * Digit and letter groups inside names, such as 666, fe5005 or f2f6f9, are only part of the
   * identifier. Nothing in this class reads them, and a field's value depends only on its
   * position; this one, for example, is 0x7F08007D.
   */
  public static final int bg_btn_fe5005_round25_shape = 0x7F08007D;

  public static final int bg_btn_selector = 0x7F08007E;

  public static final int bg_bubble = 0x7F08007F;

  public static final int bg_chat_from = 0x7F080080;

  public static final int bg_chat_send = 0x7F080081;

  public static final int bg_circle_btn = 0x7F080082;

  /**
   * The digit '2' (0x32) sorts before '_' (0x5F). As a result, bg_circle_btn is 0x7F080082,
   * bg_circle_btn2 is 0x7F080083 and bg_circle_btn_con is 0x7F080084, even though btn_con looks
   * like the closer relative of btn.
   */
  public static final int bg_circle_btn2 = 0x7F080083;

  public static final int bg_circle_btn_con = 0x7F080084;

  public static final int bg_circle_btn_gray = 0x7F080085;

  public static final int bg_circle_btn_gray2 = 0x7F080086;

  public static final int bg_circle_edit = 0x7F080087;

  public static final int bg_circle_yellow_btn = 0x7F080088;

  public static final int bg_dash_shape = 0x7F080089;

  public static final int bg_dialog = 0x7F08008A;

  public static final int bg_et = 0x7F08008B;

  public static final int bg_evaluate_type_selector = 0x7F08008C;

  public static final int bg_f2f6f9_round5_shape = 0x7F08008D;

  public static final int bg_f6_round14_shape = 0x7F08008E;

  public static final int bg_f76607_stroke_round5_shape = 0x7F08008F;

  public static final int bg_fb_round10_shape = 0x7F080090;

  public static final int bg_fe5005_round12_shape = 0x7F080091;

  public static final int bg_few_transparency_round = 0x7F080092;

  public static final int bg_fff2ee_round10_shape = 0x7F080093;

  public static final int bg_fff6f2_lb_rb_round5_shape = 0x7F080094;

  public static final int bg_fff6f2_round10_shape = 0x7F080095;

  public static final int bg_focus = 0x7F080096;

  public static final int bg_gradual_black_bottom = 0x7F080097;

  /**
   * bg_gray_round10 (0x7F080098) and bg_gray_round10_shape (0x7F080099) differ only by a suffix
   * but are separate constants. Because both are ints, picking the wrong one still compiles.
   */
  public static final int bg_gray_round10 = 0x7F080098;

  public static final int bg_gray_round10_shape = 0x7F080099;

  public static final int bg_grey_round5_shape = 0x7F08009A;

  public static final int bg_grey_stroke_round2 = 0x7F08009B;

  public static final int bg_label_ffe5e5_lt_shape = 0x7F08009C;

  public static final int bg_of_btn_selector = 0x7F08009D;

  public static final int bg_operate_window = 0x7F08009E;

  /**
   * The three speed-level fields are ordered base, then _left, then _right, and take 0x7F08009F to
   * 0x7F0800A1. Each side variant sits one or two above the base name.
   */
  public static final int bg_personal_show_video_speed_level = 0x7F08009F;

  public static final int bg_personal_show_video_speed_level_left = 0x7F0800A0;

  public static final int bg_personal_show_video_speed_level_right = 0x7F0800A1;

  public static final int bg_popup_guide = 0x7F0800A2;

  public static final int bg_red_round15_shape = 0x7F0800A3;

  public static final int bg_red_strick_round5_shape = 0x7F0800A4;

  public static final int bg_red_stroke_round5_shape = 0x7F0800A5;

  public static final int bg_round_white = 0x7F0800A6;

  public static final int bg_shop_activity_tag = 0x7F0800A7;

  public static final int bg_shop_buy_size_selector = 0x7F0800A8;

  public static final int bg_stroke_white_blue_selector = 0x7F0800A9;

  public static final int bg_tab_gray_round3_shape = 0x7F0800AA;

  public static final int bg_tab_round3_shape = 0x7F0800AB;

  /**
   * Five bg_tidal_pat_ fields run unbroken from 0x7F0800AC to 0x7F0800B0, between bg_tab_ and
   * bg_tran in spelling order.
   */
  public static final int bg_tidal_pat_filter_selected = 0x7F0800AC;

  public static final int bg_tidal_pat_prop_selected = 0x7F0800AD;

  public static final int bg_tidal_pat_record_gray = 0x7F0800AE;

  public static final int bg_tidal_pat_record_time_count = 0x7F0800AF;

  public static final int bg_tidal_pat_upload_send_btn = 0x7F0800B0;

  public static final int bg_tran = 0x7F0800B1;

  public static final int bg_wallet = 0x7F0800B2;

  public static final int bg_white_bg_selector = 0x7F0800B3;

  public static final int bg_white_lr_round5_shape = 0x7F0800B4;

  public static final int bg_white_lt_rt_round10 = 0x7F0800B5;

  public static final int bg_white_round10 = 0x7F0800B6;

  public static final int bg_white_round30_shape = 0x7F0800B7;

  /**
   * This field closes the bg_ run at 0x7F0800B8. bga_sbl_shadow follows at 0x7F0800B9 because the
   * '_' in "bg_" sorts before the 'a' in "bga", so that field is not part of the bg_ range.
   */
  public static final int bg_white_round5 = 0x7F0800B8;

  public static final int bga_sbl_shadow = 0x7F0800B9;

  public static final int black_background = 0x7F0800BA;

  public static final int border = 0x7F0800BB;

  public static final int border_focused = 0x7F0800BC;

  /**
   * The bqmm_ run covers 0x7F0800BD through 0x7F0800CF, which is 19 fields.
   */
  public static final int bqmm_back = 0x7F0800BD;

  public static final int bqmm_bg_chat_time_tag = 0x7F0800BE;

  /**
   * chatfrom_bg, _focused and _normal take 0x7F0800BF, 0x7F0800C0 and 0x7F0800C1. The chatto_ trio
   * that follows uses the same layout three values higher, at 0x7F0800C2 to 0x7F0800C4, so each
   * chatto field is its chatfrom counterpart plus 3.
   */
  public static final int bqmm_chatfrom_bg = 0x7F0800BF;

  public static final int bqmm_chatfrom_bg_focused = 0x7F0800C0;

  public static final int bqmm_chatfrom_bg_normal = 0x7F0800C1;

  public static final int bqmm_chatto_bg = 0x7F0800C2;

  public static final int bqmm_chatto_bg_focused = 0x7F0800C3;

  public static final int bqmm_chatto_bg_normal = 0x7F0800C4;

  public static final int bqmm_emoji_delete_img = 0x7F0800C5;

  public static final int bqmm_emoji_eo_fail_default = 0x7F0800C6;

  public static final int bqmm_emoji_loadfail = 0x7F0800C7;

  public static final int bqmm_emoji_loading = 0x7F0800C8;

  public static final int bqmm_keyboard_store_bg = 0x7F0800C9;

  public static final int bqmm_pic_bg = 0x7F0800CA;

  public static final int bqmm_point_normal = 0x7F0800CB;

  public static final int bqmm_point_selected = 0x7F0800CC;

  public static final int bqmm_selector_tab_bg = 0x7F0800CD;

  public static final int bqmm_setting2x = 0x7F0800CE;

  public static final int bqmm_shortcut_emoji_bg = 0x7F0800CF;

  public static final int brvah_sample_footer_loading = 0x7F0800D0;

  public static final int brvah_sample_footer_loading_progress = 0x7F0800D1;

  /**
   * The btn_ run takes 0x7F0800D2 to 0x7F0800DF, which is 14 fields. btn_666_round5_shape leads
   * because digits sort before letters. button_recordnormal, at 0x7F0800E0, falls outside the run
   * because "bt" differs from "bu" at the second letter.
   */
  public static final int btn_666_round5_shape = 0x7F0800D2;

  public static final int btn_back_selector = 0x7F0800D3;

  public static final int btn_bg = 0x7F0800D4;

  public static final int btn_bg_blue_gray_selector = 0x7F0800D5;

  public static final int btn_bg_blue_shape = 0x7F0800D6;

  public static final int btn_bg_red_shape = 0x7F0800D7;

  public static final int btn_bg_selector = 0x7F0800D8;

  public static final int btn_bg_shape = 0x7F0800D9;

  public static final int btn_blue_save = 0x7F0800DA;

  public static final int btn_ffffff_top_20_bg = 0x7F0800DB;

  public static final int btn_foreground_selector = 0x7F0800DC;

  public static final int btn_grand_ff7600_ff4a00_shape = 0x7F0800DD;

  public static final int btn_green_shape = 0x7F0800DE;

  public static final int btn_open_selector = 0x7F0800DF;

  public static final int button_recordnormal = 0x7F0800E0;

  /**
   * bw03_lut is one of ten _lut fields: bw03, cf17, cf19, fm05, fm10, fs10, ins02, mod09, re03 and
   * sf03. They hold 0x7F0800E1, 0x7F0800E5, 0x7F0800E6, 0x7F080159, 0x7F08015A, 0x7F08015F,
   * 0x7F0801AC, 0x7F08031F, 0x7F080375 and 0x7F080393. Sorting goes by the leading letters, so
   * these fields form no contiguous range.
   */
  public static final int bw03_lut = 0x7F0800E1;

  public static final int call_friend_no = 0x7F0800E2;

  public static final int call_frieng = 0x7F0800E3;

  public static final int cb_item_selector = 0x7F0800E4;

  public static final int cf17_lut = 0x7F0800E5;

  public static final int cf19_lut = 0x7F0800E6;

  /**
   * chat_content_background_blue and _white take 0x7F0800E7 and 0x7F0800E8. They come before
   * chatfrom_, chatlift and chatright because '_' sorts before any letter.
   */
  public static final int chat_content_background_blue = 0x7F0800E7;

  public static final int chat_content_background_white = 0x7F0800E8;

  public static final int chat_msg_voice = 0x7F0800E9;

  /**
   * Several names are close relatives of this one: chatfrom_bg_focused (0x7F0800EA),
   * bqmm_chatfrom_bg_focused (0x7F0800C0), from_bg_focused (0x7F08015D) and to_bg_focused
   * (0x7F0803C2). Each is a separate value, and they are far apart in the list.
   */
  public static final int chatfrom_bg_focused = 0x7F0800EA;

  public static final int chatlift = 0x7F0800EB;

  public static final int chatright = 0x7F0800EC;

  public static final int chatto_bg_focused = 0x7F0800ED;

  public static final int checked_bg = 0x7F0800EE;

  public static final int checked_bg_blue = 0x7F0800EF;

  public static final int china_merchants_bank = 0x7F0800F0;

  public static final int choose_eara_item_selector = 0x7F0800F1;

  public static final int circle_drawable = 0x7F0800F2;

  public static final int circle_red = 0x7F0800F3;

  /**
   * Four clear_button_ fields run from 0x7F0800F4 to 0x7F0800F7. The base bg comes first, then
   * bg_enable, bg_selector and text_selector.
   */
  public static final int clear_button_bg = 0x7F0800F4;

  public static final int clear_button_bg_enable = 0x7F0800F5;

  public static final int clear_button_bg_selector = 0x7F0800F6;

  public static final int clear_button_text_selector = 0x7F0800F7;

  public static final int click_bg = 0x7F0800F8;

  public static final int close = 0x7F0800F9;

  /**
   * common_bg (0x7F0800FA) and common_full_open_on_phone (0x7F0800FB) open the common_ run, which
   * continues to 0x7F080124.
   */
  public static final int common_bg = 0x7F0800FA;

  public static final int common_full_open_on_phone = 0x7F0800FB;

  /**
   * This begins a block of twenty common_ sign-in fields at 0x7F0800FC to 0x7F08010F, ordered icon
   * then text, dark then light, and each with the states base, disabled, focused, normal, pressed.
   * The value is 0xFC + 10 × kind + 5 × shade + state, where kind is 0 for icon or 1 for text,
   * shade is 0 for dark or 1 for light, and state is 0 to 4. For example, text, light, focused
   * gives 0xFC + 10 + 5 + 2 = 0x10D, which matches the text_light_focused field.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7F0800FC;

  public static final int common_google_signin_btn_icon_dark_disabled = 0x7F0800FD;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7F0800FE;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7F0800FF;

  public static final int common_google_signin_btn_icon_dark_pressed = 0x7F080100;

  public static final int common_google_signin_btn_icon_light = 0x7F080101;

  public static final int common_google_signin_btn_icon_light_disabled = 0x7F080102;

  public static final int common_google_signin_btn_icon_light_focused = 0x7F080103;

  public static final int common_google_signin_btn_icon_light_normal = 0x7F080104;

  public static final int common_google_signin_btn_icon_light_pressed = 0x7F080105;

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

  /**
   * This single common_ic_ field, at 0x7F080110, sits between the two twenty-field sign-in blocks.
   * As a result, the second block starts 21 values after the first, not 20.
   */
  public static final int common_ic_googleplayservices = 0x7F080110;

  /**
   * The second sign-in block, 0x7F080111 to 0x7F080124, repeats the same icon/text, dark/light,
   * state layout. Each field here equals its counterpart in the first block plus 0x15. For
   * example, icon_dark_pressed is 0x100 in the first block and 0x115 here.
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
   * corner (0x7F080125) sorts before the four corners_ fields (0x7F080126 to 0x7F080129) because
   * it is their prefix.
   */
  public static final int corner = 0x7F080125;

  public static final int corners_left_white_gray_selecter = 0x7F080126;

  public static final int corners_right_white_gray_selecter = 0x7F080127;

  public static final int corners_white_gray_selecter = 0x7F080128;

  public static final int corners_white_shape = 0x7F080129;

  public static final int custom_dialog_bg = 0x7F08012A;

  public static final int cutting_line = 0x7F08012B;

  public static final int danmu_tv_style = 0x7F08012C;

  public static final int demo_social_sns_bg = 0x7F08012D;

  /**
   * Six design_ fields take 0x7F08012E to 0x7F080133. The visibility pair, design_ic_visibility
   * and design_ic_visibility_off, sits one apart at 0x130 and 0x131.
   */
  public static final int design_bottom_navigation_item_background = 0x7F08012E;

  public static final int design_fab_background = 0x7F08012F;

  public static final int design_ic_visibility = 0x7F080130;

  public static final int design_ic_visibility_off = 0x7F080131;

  public static final int design_password_eye = 0x7F080132;

  public static final int design_snackbar_background = 0x7F080133;

  /**
   * Four dlg_ fields take 0x7F080134 to 0x7F080137. The full-video cancel button field sorts
   * before the three quick_msg fields.
   */
  public static final int dlg_full_video_cancel_btn = 0x7F080134;

  public static final int dlg_quick_msg_editv = 0x7F080135;

  public static final int dlg_quick_msg_send = 0x7F080136;

  public static final int dlg_quick_msg_sendto = 0x7F080137;

  public static final int edittextcurcor = 0x7F080138;

  public static final int empty = 0x7F080139;

  public static final int ensure_button_bg = 0x7F08013A;

  /**
   * The exo_ run covers 0x7F08013B to 0x7F080156, 28 fields in four parts: twelve exo_controls_
   * (0x13B to 0x146), one exo_edit_mode_logo (0x147), seven exo_icon_ (0x148 to 0x14E) and eight
   * exo_notification_ (0x14F to 0x156).
   */
  public static final int exo_controls_fastforward = 0x7F08013B;

  public static final int exo_controls_fullscreen_enter = 0x7F08013C;

  public static final int exo_controls_fullscreen_exit = 0x7F08013D;

  public static final int exo_controls_next = 0x7F08013E;

  public static final int exo_controls_pause = 0x7F08013F;

  public static final int exo_controls_play = 0x7F080140;

  public static final int exo_controls_previous = 0x7F080141;

  public static final int exo_controls_repeat_all = 0x7F080142;

  public static final int exo_controls_repeat_off = 0x7F080143;

  public static final int exo_controls_repeat_one = 0x7F080144;

  public static final int exo_controls_rewind = 0x7F080145;

  public static final int exo_controls_shuffle = 0x7F080146;

  public static final int exo_edit_mode_logo = 0x7F080147;

  /**
   * The exo_icon_ group has its own alphabetical order: fastforward, next, pause, play, previous,
   * rewind, stop. The same action therefore sits at different offsets in the controls, icon and
   * notification groups; play, for example, is 0x140, 0x14B and 0x152.
   */
  public static final int exo_icon_fastforward = 0x7F080148;

  public static final int exo_icon_next = 0x7F080149;

  public static final int exo_icon_pause = 0x7F08014A;

  public static final int exo_icon_play = 0x7F08014B;

  public static final int exo_icon_previous = 0x7F08014C;

  public static final int exo_icon_rewind = 0x7F08014D;

  public static final int exo_icon_stop = 0x7F08014E;

  /**
   * The eight exo_notification_ fields include small_icon between rewind and stop, at 0x7F080155.
   * This is why stop here is 0x156 rather than one above rewind.
   */
  public static final int exo_notification_fastforward = 0x7F08014F;

  public static final int exo_notification_next = 0x7F080150;

  public static final int exo_notification_pause = 0x7F080151;

  public static final int exo_notification_play = 0x7F080152;

  public static final int exo_notification_previous = 0x7F080153;

  public static final int exo_notification_rewind = 0x7F080154;

  public static final int exo_notification_small_icon = 0x7F080155;

  public static final int exo_notification_stop = 0x7F080156;

  public static final int filled = 0x7F080157;

  public static final int filter_original = 0x7F080158;

  public static final int fm05_lut = 0x7F080159;

  public static final int fm10_lut = 0x7F08015A;

  public static final int folder_bg = 0x7F08015B;

  public static final int frame_bg = 0x7F08015C;

  /**
   * from_bg_focused and from_bg_normal take 0x7F08015D and 0x7F08015E. The to_bg_ pair with the
   * same suffixes sits at 0x7F0803C2 and 0x7F0803C3, exactly 0x265 higher.
   */
  public static final int from_bg_focused = 0x7F08015D;

  public static final int from_bg_normal = 0x7F08015E;

  public static final int fs10_lut = 0x7F08015F;

  /**
   * The gdt_ run covers 0x7F080160 to 0x7F08017B, which is 28 fields. Inside it, the seven
   * gdt_ic_express_ names form a sub-run from 0x7F080165 to 0x7F08016B.
   */
  public static final int gdt_ic_back = 0x7F080160;

  public static final int gdt_ic_browse = 0x7F080161;

  public static final int gdt_ic_download = 0x7F080162;

  public static final int gdt_ic_enter_fullscreen = 0x7F080163;

  public static final int gdt_ic_exit_fullscreen = 0x7F080164;

  public static final int gdt_ic_express_back_to_port = 0x7F080165;

  public static final int gdt_ic_express_close = 0x7F080166;

  public static final int gdt_ic_express_enter_fullscreen = 0x7F080167;

  public static final int gdt_ic_express_pause = 0x7F080168;

  public static final int gdt_ic_express_play = 0x7F080169;

  public static final int gdt_ic_express_volume_off = 0x7F08016A;

  public static final int gdt_ic_express_volume_on = 0x7F08016B;

  /**
   * Three gesture fields take 0x7F08016C to 0x7F08016E, ordered arrow_down, arrow_right, hand.
   */
  public static final int gdt_ic_gesture_arrow_down = 0x7F08016C;

  public static final int gdt_ic_gesture_arrow_right = 0x7F08016D;

  public static final int gdt_ic_gesture_hand = 0x7F08016E;

  public static final int gdt_ic_native_back = 0x7F08016F;

  public static final int gdt_ic_native_download = 0x7F080170;

  public static final int gdt_ic_native_volume_off = 0x7F080171;

  public static final int gdt_ic_native_volume_on = 0x7F080172;

  public static final int gdt_ic_pause = 0x7F080173;

  public static final int gdt_ic_play = 0x7F080174;

  public static final int gdt_ic_progress_thumb_normal = 0x7F080175;

  public static final int gdt_ic_replay = 0x7F080176;

  public static final int gdt_ic_seekbar_background = 0x7F080177;

  public static final int gdt_ic_seekbar_progress = 0x7F080178;

  public static final int gdt_ic_video_detail_close = 0x7F080179;

  public static final int gdt_ic_volume_off = 0x7F08017A;

  public static final int gdt_ic_volume_on = 0x7F08017B;

  /**
   * Five gray_ fields take 0x7F08017C to 0x7F080180. gray_thumb and gray_track (0x17F and 0x180)
   * line up with green_thumb and green_track (0x182 and 0x183), three values higher, because
   * green_dian sits at 0x181 between them.
   */
  public static final int gray_circle_bg = 0x7F08017C;

  public static final int gray_radius = 0x7F08017D;

  public static final int gray_square_circle_bg_white_stroke = 0x7F08017E;

  public static final int gray_thumb = 0x7F08017F;

  public static final int gray_track = 0x7F080180;

  public static final int green_dian = 0x7F080181;

  public static final int green_thumb = 0x7F080182;

  public static final int green_track = 0x7F080183;

  public static final int hide = 0x7F080184;

  /**
   * Eight hms_game_ fields run unbroken from 0x7F080185 to 0x7F08018C.
   */
  public static final int hms_game_buoy_hide_shape = 0x7F080185;

  public static final int hms_game_buoy_hide_shape_red = 0x7F080186;

  public static final int hms_game_buoy_icon_normal = 0x7F080187;

  public static final int hms_game_buoy_red_dot = 0x7F080188;

  public static final int hms_game_hide_float_eye_off_gray = 0x7F080189;

  public static final int hms_game_hide_float_top = 0x7F08018A;

  public static final int hms_game_hide_guide = 0x7F08018B;

  public static final int hms_game_icon = 0x7F08018C;

  public static final int home_search = 0x7F08018D;

  public static final int home_tablayout_orange_bg = 0x7F08018E;

  public static final int huiyuan_cebianlan_mengban = 0x7F08018F;

  /**
   * The ic_ run holds 16 fields, from 0x7F080190 to 0x7F08019F. The icon_ run of 8 follows at
   * 0x7F0801A0 to 0x7F0801A7, because "ic_" sorts before "ico".
   */
  public static final int ic_action_close = 0x7F080190;

  public static final int ic_camera = 0x7F080191;

  public static final int ic_circle = 0x7F080192;

  public static final int ic_expand_more_black_24dp = 0x7F080193;

  public static final int ic_favorite_black_24dp = 0x7F080194;

  /**
   * The three flash fields are ordered auto, off, on (0x7F080195 to 0x7F080197). That is spelling
   * order, not any cycle order.
   */
  public static final int ic_flash_auto = 0x7F080195;

  public static final int ic_flash_off = 0x7F080196;

  public static final int ic_flash_on = 0x7F080197;

  public static final int ic_gif = 0x7F080198;

  public static final int ic_launcher_background = 0x7F080199;

  public static final int ic_launcher_foreground = 0x7F08019A;

  public static final int ic_mtrl_chip_checked_black = 0x7F08019B;

  public static final int ic_mtrl_chip_checked_circle = 0x7F08019C;

  public static final int ic_mtrl_chip_close_circle = 0x7F08019D;

  public static final int ic_photo = 0x7F08019E;

  public static final int ic_photo_camera = 0x7F08019F;

  public static final int icon_back = 0x7F0801A0;

  public static final int icon_download_new = 0x7F0801A1;

  public static final int icon_good_collection_selector = 0x7F0801A2;

  /**
   * icon_image_select (0x7F0801A3) and icon_image_un_select (0x7F0801A4) are adjacent, so select +
   * 1 gives the unselected form. This holds only while no name sorts between them.
   */
  public static final int icon_image_select = 0x7F0801A3;

  public static final int icon_image_un_select = 0x7F0801A4;

  public static final int icon_ok = 0x7F0801A5;

  public static final int icon_pwd_selector = 0x7F0801A6;

  public static final int icon_reliable_down_selector = 0x7F0801A7;

  public static final int im_distribute_comm_bg = 0x7F0801A8;

  public static final int im_selector_social_dig_name_bg = 0x7F0801A9;

  public static final int income_bg = 0x7F0801AA;

  public static final int income_notes_bg = 0x7F0801AB;

  public static final int ins02_lut = 0x7F0801AC;

  /**
   * Six item_ fields take 0x7F0801AD to 0x7F0801B2. item_bg_selector_top sorts right after
   * item_bg_selector, and item_select comes before item_unselect.
   */
  public static final int item_bg_selector = 0x7F0801AD;

  public static final int item_bg_selector_top = 0x7F0801AE;

  public static final int item_divider_line = 0x7F0801AF;

  public static final int item_head = 0x7F0801B0;

  public static final int item_select = 0x7F0801B1;

  public static final int item_unselect = 0x7F0801B2;

  /**
   * The jz_ run covers 0x7F0801B3 to 0x7F0801DF, which is 0x2D = 45 fields. The back fields form
   * two normal/pressed pairs: 0x1B4/0x1B5 and, for the tiny form, 0x1B6/0x1B7.
   */
  public static final int jz_add_volume = 0x7F0801B3;

  public static final int jz_back_normal = 0x7F0801B4;

  public static final int jz_back_pressed = 0x7F0801B5;

  public static final int jz_back_tiny_normal = 0x7F0801B6;

  public static final int jz_back_tiny_pressed = 0x7F0801B7;

  public static final int jz_backward_icon = 0x7F0801B8;

  /**
   * The battery levels sort as text: 10, 100, 30, 50, 70, 90, taking 0x7F0801B9 to 0x7F0801BE.
   * Level 100 is 0x1BA, between 10 and 30, so stepping from jz_battery_level_10 by a fixed amount
   * per level lands on the wrong name. Choose each level by its field.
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

  /**
   * Six jz_click_ selectors take 0x7F0801C5 to 0x7F0801CA, ordered back, back_tiny, pause, play,
   * replay, share.
   */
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
   * Five normal/pressed pairs follow, with pressed always one above normal: pause 0x1D2/0x1D3,
   * play 0x1D4/0x1D5, restart 0x1D6/0x1D7, seek_thumb 0x1D8/0x1D9, share 0x1DA/0x1DB.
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
   * This starts the largest run, ksad_, at 0x7F0801E0. It ends at ksad_web_tip_bar_close_button,
   * 0x7F0802D4, which is 0xF5 = 245 fields.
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
   * The sixteen ksad_feed_ fields take 0x7F0801FF to 0x7F08020E. Within them, the actionbar
   * cover's normal and pressed states are adjacent at 0x201 and 0x202.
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

  /**
   * Twelve ksad_ic_ fields run from 0x7F08020F to 0x7F08021A. arrow_right and
   * arrow_right_main_color sit one apart, at 0x20F and 0x210.
   */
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

  /**
   * Sixteen ksad_interstitial_ fields take 0x7F080224 to 0x7F080233.
   */
  public static final int ksad_interstitial_actionbar_app_progress = 0x7F080224;

  public static final int ksad_interstitial_btn_bg = 0x7F080225;

  public static final int ksad_interstitial_btn_voice = 0x7F080226;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7F080227;

  public static final int ksad_interstitial_close = 0x7F080228;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7F080229;

  public static final int ksad_interstitial_left_arrow = 0x7F08022A;

  public static final int ksad_interstitial_left_slide_bg = 0x7F08022B;

  /**
   * mute (0x7F08022C) and unmute (0x7F080232) are six apart, because the playable, right-arrow,
   * slide and toast names sort between "m" and "u".
   */
  public static final int ksad_interstitial_mute = 0x7F08022C;

  public static final int ksad_interstitial_playable_timer_bg = 0x7F08022D;

  public static final int ksad_interstitial_right_arrow = 0x7F08022E;

  public static final int ksad_interstitial_right_slide_bg = 0x7F08022F;

  public static final int ksad_interstitial_toast_bg = 0x7F080230;

  public static final int ksad_interstitial_toast_logo = 0x7F080231;

  public static final int ksad_interstitial_unmute = 0x7F080232;

  public static final int ksad_interstitial_video_play = 0x7F080233;

  public static final int ksad_jinniu_light_sweep = 0x7F080234;

  /**
   * The three names with a doubled ksad_ksad_ prefix take 0x7F080235 to 0x7F080237. Spelling order
   * places them after ksad_jinniu_ and before ksad_live_.
   */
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

  /**
   * Four ksad_navigation_ fields are back, back_pressed, close and close_pressed (0x7F080247 to
   * 0x7F08024A). Each _pressed form is one above its base.
   */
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

  /**
   * The ksad_reward_ run covers 0x7F080258 to 0x7F080278, which is 33 fields.
   */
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

  /**
   * The ksad_splash_ run covers 0x7F080285 to 0x7F0802AC, which is 0x28 = 40 fields.
   */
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

  /**
   * The five hand fields are ordered base, lb, lt, rb, rt, taking 0x7F080291 to 0x7F080295.
   */
  public static final int ksad_splash_hand = 0x7F080291;

  public static final int ksad_splash_hand_lb = 0x7F080292;

  public static final int ksad_splash_hand_lt = 0x7F080293;

  public static final int ksad_splash_hand_rb = 0x7F080294;

  public static final int ksad_splash_hand_rt = 0x7F080295;

  public static final int ksad_splash_left_highlight_arrow = 0x7F080296;

  public static final int ksad_splash_logo = 0x7F080297;

  public static final int ksad_splash_logo_bg = 0x7F080298;

  /**
   * mute and mute_pressed (0x7F080299 and 0x7F08029A) sit 16 below unmute and unmute_pressed
   * (0x7F0802A9 and 0x7F0802AA), because fifteen other splash names sort between them.
   */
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

  public static final int ksad_splash_unmute = 0x7F0802A9;

  public static final int ksad_splash_unmute_pressed = 0x7F0802AA;

  public static final int ksad_splash_up_highlight_arrow = 0x7F0802AB;

  public static final int ksad_splash_vplus_close = 0x7F0802AC;

  public static final int ksad_split_mini_video_close_btn = 0x7F0802AD;

  /**
   * checked, half and unchecked take 0x7F0802AE to 0x7F0802B0 in spelling order, so half lies
   * between the two whole states.
   */
  public static final int ksad_star_checked = 0x7F0802AE;

  public static final int ksad_star_half = 0x7F0802AF;

  public static final int ksad_star_unchecked = 0x7F0802B0;

  public static final int ksad_tips_card_bg = 0x7F0802B1;

  public static final int ksad_toast_corner_bg = 0x7F0802B2;

  public static final int ksad_toast_text = 0x7F0802B3;

  /**
   * The ksad_video_ run holds 27 fields, from 0x7F0802B4 to 0x7F0802CE.
   */
  public static final int ksad_video_actionbar_app_progress = 0x7F0802B4;

  public static final int ksad_video_actionbar_cover_bg = 0x7F0802B5;

  public static final int ksad_video_actionbar_cover_normal = 0x7F0802B6;

  public static final int ksad_video_actionbar_cover_pressed = 0x7F0802B7;

  public static final int ksad_video_actionbar_h5_bg = 0x7F0802B8;

  /**
   * The suffixes 12, 16 and 20 are all two digits wide, so text order matches numeric order:
   * 0x7F0802B9, 0x7F0802BA, 0x7F0802BB. ksad_video_play_165 and _176 follow the same rule at 0x2BF
   * and 0x2C0.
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

  /**
   * The last six ksad_ names, the ksad_web_ group, take 0x7F0802CF to 0x7F0802D4. That closes the
   * ksad_ range; label_add, next at 0x7F0802D5, lies outside it.
   */
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7F0802CF;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7F0802D0;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7F0802D1;

  public static final int ksad_web_reward_task_img = 0x7F0802D2;

  public static final int ksad_web_reward_task_text_bg = 0x7F0802D3;

  public static final int ksad_web_tip_bar_close_button = 0x7F0802D4;

  /**
   * Four label_ fields run from 0x7F0802D5 to 0x7F0802D8, ordered add, del, normal, text_selected.
   */
  public static final int label_add = 0x7F0802D5;

  public static final int label_del = 0x7F0802D6;

  public static final int label_normal = 0x7F0802D7;

  public static final int label_text_selected = 0x7F0802D8;

  public static final int layout_ed_bg = 0x7F0802D9;

  public static final int lfile_back_bg = 0x7F0802DA;

  public static final int lfile_btn_bg = 0x7F0802DB;

  public static final int line = 0x7F0802DC;

  public static final int line_divider = 0x7F0802DD;

  public static final int live_loading_anim = 0x7F0802DE;

  public static final int live_loading_background = 0x7F0802DF;

  public static final int load_failed = 0x7F0802E0;

  public static final int location_back_selector = 0x7F0802E1;

  public static final int location_select_selector = 0x7F0802E2;

  public static final int main_bg_adjust_seek_bar = 0x7F0802E3;

  public static final int main_bg_seek_bar_thumb = 0x7F0802E4;

  public static final int maximize = 0x7F0802E5;

  /**
   * The md_ run holds 13 fields, from 0x7F0802E6 to 0x7F0802F2. Each _dark form sits one above its
   * base name: btn_selected 0x2E6/0x2E7, btn_selector 0x2E8/0x2E9, btn_selector_ripple
   * 0x2EA/0x2EB.
   */
  public static final int md_btn_selected = 0x7F0802E6;

  public static final int md_btn_selected_dark = 0x7F0802E7;

  public static final int md_btn_selector = 0x7F0802E8;

  public static final int md_btn_selector_dark = 0x7F0802E9;

  public static final int md_btn_selector_ripple = 0x7F0802EA;

  public static final int md_btn_selector_ripple_dark = 0x7F0802EB;

  public static final int md_btn_shape = 0x7F0802EC;

  public static final int md_item_selected = 0x7F0802ED;

  public static final int md_item_selected_dark = 0x7F0802EE;

  public static final int md_nav_back = 0x7F0802EF;

  public static final int md_selector = 0x7F0802F0;

  public static final int md_selector_dark = 0x7F0802F1;

  public static final int md_transparent = 0x7F0802F2;

  /**
   * Digits sort before '_', so bottom2 (0x7F0802F3) and bottom3 (0x7F0802F4) come before the plain
   * bottom (0x7F0802F5). In the same way, top2 (0x7F0802F7) precedes top (0x7F0802F8).
   */
  public static final int menudialog_bottom2_selector = 0x7F0802F3;

  public static final int menudialog_bottom3_selector = 0x7F0802F4;

  public static final int menudialog_bottom_selector = 0x7F0802F5;

  public static final int menudialog_center_selector = 0x7F0802F6;

  public static final int menudialog_top2_selector = 0x7F0802F7;

  public static final int menudialog_top_selector = 0x7F0802F8;

  /**
   * The four message_sys_ fields are ordered bgbot, bgcenter, bgfirst, bgtop (0x7F0802F9 to
   * 0x7F0802FC), which is spelling order rather than vertical position.
   */
  public static final int message_sys_bgbot = 0x7F0802F9;

  public static final int message_sys_bgcenter = 0x7F0802FA;

  public static final int message_sys_bgfirst = 0x7F0802FB;

  public static final int message_sys_bgtop = 0x7F0802FC;

  /**
   * The mimo_ run covers 0x7F0802FD to 0x7F08031D, which is 33 fields.
   */
  public static final int mimo_activate_icon_defalut = 0x7F0802FD;

  public static final int mimo_activate_popup_bg = 0x7F0802FE;

  public static final int mimo_activate_popup_cancel_btn_selector = 0x7F0802FF;

  public static final int mimo_activate_popup_close = 0x7F080300;

  public static final int mimo_activate_popup_open_btn_selector = 0x7F080301;

  public static final int mimo_banner_border = 0x7F080302;

  public static final int mimo_banner_circle_close = 0x7F080303;

  public static final int mimo_banner_download_solid_bg = 0x7F080304;

  public static final int mimo_banner_download_stroke_bg = 0x7F080305;

  public static final int mimo_banner_next = 0x7F080306;

  public static final int mimo_close_v2_bg = 0x7F080307;

  public static final int mimo_dsp_background = 0x7F080308;

  public static final int mimo_feed_close = 0x7F080309;

  public static final int mimo_internal_webview_back = 0x7F08030A;

  public static final int mimo_internal_webview_close = 0x7F08030B;

  public static final int mimo_interstitial_count_down_bg = 0x7F08030C;

  public static final int mimo_interstitial_dsp_bg = 0x7F08030D;

  public static final int mimo_interstitial_video_bottom_bg = 0x7F08030E;

  /**
   * Ten mimo_reward_ fields take 0x7F08030F to 0x7F080318. Among the video_ names, close_black
   * sits right after close, at 0x313 after 0x312.
   */
  public static final int mimo_reward_banner_btn_bg = 0x7F08030F;

  public static final int mimo_reward_end_bg = 0x7F080310;

  public static final int mimo_reward_round_btn_small = 0x7F080311;

  public static final int mimo_reward_video_close = 0x7F080312;

  public static final int mimo_reward_video_close_black = 0x7F080313;

  public static final int mimo_reward_video_silent = 0x7F080314;

  public static final int mimo_reward_video_sound = 0x7F080315;

  public static final int mimo_reward_video_tips_abandon_btn_selector = 0x7F080316;

  public static final int mimo_reward_video_tips_bg = 0x7F080317;

  public static final int mimo_reward_video_tips_continue_btn_selector = 0x7F080318;

  public static final int mimo_right_arrow = 0x7F080319;

  public static final int mimo_skip_background = 0x7F08031A;

  public static final int mimo_start_download_btn_bg = 0x7F08031B;

  public static final int mimo_video_progress = 0x7F08031C;

  public static final int mimo_video_volume_button_image = 0x7F08031D;

  public static final int mobile = 0x7F08031E;

  public static final int mod09_lut = 0x7F08031F;

  public static final int msg = 0x7F080320;

  public static final int mtrl_snackbar_background = 0x7F080321;

  public static final int mtrl_tabs_default_indicator = 0x7F080322;

  public static final int my_video_seek_bar = 0x7F080323;

  public static final int my_video_seek_bar_thumb = 0x7F080324;

  public static final int navigation_empty_icon = 0x7F080325;

  public static final int new_frient = 0x7F080326;

  public static final int no_banner = 0x7F080327;

  /**
   * Eleven notification_ fields take 0x7F080328 to 0x7F080332. notify_panel_notification_icon_bg
   * follows at 0x7F080333 but lies outside that range, because "notifi" sorts before "notify".
   */
  public static final int notification_action_background = 0x7F080328;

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

  public static final int payview_btn_selector = 0x7F080334;

  public static final int payview_stroke_gray_shape = 0x7F080335;

  public static final int play_arrow = 0x7F080336;

  public static final int pop_dialog_style = 0x7F080337;

  public static final int popup_bg = 0x7F080338;

  /**
   * press_selector (0x7F080339) precedes press_selector2 (0x7F08033A), because a name that is a
   * prefix of another sorts first.
   */
  public static final int press_selector = 0x7F080339;

  public static final int press_selector2 = 0x7F08033A;

  public static final int preview_dialog_header_bg = 0x7F08033B;

  public static final int progress_drawable = 0x7F08033C;

  /**
   * The qmui_ run covers 0x7F08033D to 0x7F080371, which is 0x35 = 53 fields.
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

  /**
   * Fourteen list-item fields take 0x7F08034D to 0x7F08035A. A _pressed form is not always one
   * above its base: bottom is 0x34D but bottom_pressed is 0x352, because the inset variants sort
   * between them.
   */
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
   * Thirteen qmui_s_ fields take 0x7F08035E to 0x7F08036A. They come before
   * qmui_sign_count_view_bg because "s_" sorts before "si".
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

  /**
   * The switch thumb and track pairs are ordered base then _checked: thumb 0x36C/0x36D and track
   * 0x36E/0x36F.
   */
  public static final int qmui_switch_thumb = 0x7F08036C;

  public static final int qmui_switch_thumb_checked = 0x7F08036D;

  public static final int qmui_switch_track = 0x7F08036E;

  public static final int qmui_switch_track_checked = 0x7F08036F;

  public static final int qmui_tip_dialog_bg = 0x7F080370;

  public static final int qmui_tips_point = 0x7F080371;

  /**
   * radio_checked, radio_selector and radio_unchecked take 0x7F080372 to 0x7F080374. Spelling
   * order puts the selector between the two states.
   */
  public static final int radio_checked = 0x7F080372;

  public static final int radio_selector = 0x7F080373;

  public static final int radio_unchecked = 0x7F080374;

  public static final int re03_lut = 0x7F080375;

  public static final int read_bg = 0x7F080376;

  public static final int recommed_bg = 0x7F080377;

  public static final int recommed_bg2 = 0x7F080378;

  public static final int red_dian = 0x7F080379;

  public static final int red_packt_oval_top = 0x7F08037A;

  public static final int retry_bg = 0x7F08037B;

  public static final int round_blue_stoken_5 = 0x7F08037C;

  public static final int round_gray_stoken_5 = 0x7F08037D;

  public static final int round_white_50 = 0x7F08037E;

  public static final int rp_bg_circle_btn = 0x7F08037F;

  public static final int rp_bg_circle_btn_y = 0x7F080380;

  public static final int scan_light = 0x7F080381;

  public static final int search_bg = 0x7F080382;

  public static final int search_iv_bg = 0x7F080383;

  public static final int seek_bar_circle = 0x7F080384;

  public static final int seek_bar_progress = 0x7F080385;

  /**
   * Each seekbar thumb transition is followed by its _animation form. The pressed-to-unpressed
   * pair is 0x386/0x387, and the unpressed-to-pressed pair is 0x388/0x389.
   */
  public static final int seekbar_thumb_pressed_to_unpressed = 0x7F080386;

  public static final int seekbar_thumb_pressed_to_unpressed_animation = 0x7F080387;

  public static final int seekbar_thumb_unpressed_to_pressed = 0x7F080388;

  public static final int seekbar_thumb_unpressed_to_pressed_animation = 0x7F080389;

  /**
   * selector (0x7F08038A) comes before the five selector_ fields (0x7F08038B to 0x7F08038F),
   * following the prefix-first rule.
   */
  public static final int selector = 0x7F08038A;

  public static final int selector_bt_commit = 0x7F08038B;

  public static final int selector_guide_bg = 0x7F08038C;

  public static final int selector_lines_edit_view_bg = 0x7F08038D;

  public static final int selector_pickerview_btn = 0x7F08038E;

  public static final int selector_sure_bt = 0x7F08038F;

  public static final int send_common_bg = 0x7F080390;

  public static final int sex_select_female = 0x7F080391;

  public static final int sex_select_male = 0x7F080392;

  public static final int sf03_lut = 0x7F080393;

  public static final int shake_shake_bottom_back_tv = 0x7F080394;

  /**
   * shap_edittextback (0x7F080395) sorts before the shape_ run because '_' (0x5F) is lower than
   * 'e' (0x65). The shape_ run itself covers 0x7F080396 to 0x7F0803AB, which is 22 fields.
   */
  public static final int shap_edittextback = 0x7F080395;

  public static final int shape_aite_text = 0x7F080396;

  public static final int shape_circle_halfwhite = 0x7F080397;

  public static final int shape_circle_layout = 0x7F080398;

  public static final int shape_dialog_header_bg = 0x7F080399;

  public static final int shape_divider_identifying = 0x7F08039A;

  public static final int shape_guide_bg_defaut = 0x7F08039B;

  public static final int shape_guide_bg_focus = 0x7F08039C;

  public static final int shape_icv_et_bg_focus = 0x7F08039D;

  public static final int shape_icv_et_bg_normal = 0x7F08039E;

  public static final int shape_indicator_bg = 0x7F08039F;

  public static final int shape_progressbar_bg = 0x7F0803A0;

  public static final int shape_progressbar_mini = 0x7F0803A1;

  public static final int shape_round_blue = 0x7F0803A2;

  public static final int shape_round_follow_button = 0x7F0803A3;

  public static final int shape_round_followed_button = 0x7F0803A4;

  public static final int shape_round_halfwhite = 0x7F0803A5;

  public static final int shape_round_red = 0x7F0803A6;

  /**
   * shape_sure_bt, _false and _press take 0x7F0803A7 to 0x7F0803A9. The suffix forms follow the
   * base name in spelling order.
   */
  public static final int shape_sure_bt = 0x7F0803A7;

  public static final int shape_sure_bt_false = 0x7F0803A8;

  public static final int shape_sure_bt_press = 0x7F0803A9;

  public static final int shape_textwithdraw = 0x7F0803AA;

  public static final int shape_top_round_white = 0x7F0803AB;

  /**
   * shat_, the three shouquan_qrcode_ fields and shpe_ take 0x7F0803AC to 0x7F0803B0. They sit
   * next to the shape_ names only through spelling order.
   */
  public static final int shat_white_comment = 0x7F0803AC;

  public static final int shouquan_qrcode_g_gallery = 0x7F0803AD;

  public static final int shouquan_qrcode_ic_back = 0x7F0803AE;

  public static final int shouquan_qrcode_s_flashgun = 0x7F0803AF;

  public static final int shpe_editcursor = 0x7F0803B0;

  public static final int stat_sys_third_app_notify = 0x7F0803B1;

  public static final int stroke_gray_white_shape = 0x7F0803B2;

  public static final int style_chat_bottom_sheet_dlg_top = 0x7F0803B3;

  public static final int style_chat_transfer_back_lt = 0x7F0803B4;

  public static final int style_chat_transfer_back_rt = 0x7F0803B5;

  public static final int tag_selected = 0x7F0803B6;

  public static final int telecommunications = 0x7F0803B7;

  /**
   * Seven text_color_ fields run from 0x7F0803B8 to 0x7F0803BE.
   */
  public static final int text_color_3366_selector = 0x7F0803B8;

  public static final int text_color_33_99_selector = 0x7F0803B9;

  public static final int text_color_blue33_selector = 0x7F0803BA;

  public static final int text_color_code_selector = 0x7F0803BB;

  public static final int text_color_cover_selector = 0x7F0803BC;

  public static final int text_color_order_status_selector = 0x7F0803BD;

  public static final int text_color_sort_selector = 0x7F0803BE;

  public static final int text_indicator = 0x7F0803BF;

  public static final int thumb = 0x7F0803C0;

  public static final int title_red_packet_bg = 0x7F0803C1;

  public static final int to_bg_focused = 0x7F0803C2;

  public static final int to_bg_normal = 0x7F0803C3;

  public static final int toast_no_friend_to_send_invite_background = 0x7F0803C4;

  /**
   * tooltip_frame_dark (0x7F0803C5) and tooltip_frame_light (0x7F0803C6) follow the
   * dark-before-light order.
   */
  public static final int tooltip_frame_dark = 0x7F0803C5;

  public static final int tooltip_frame_light = 0x7F0803C6;

  public static final int track = 0x7F0803C7;

  public static final int transparent_20_bg = 0x7F0803C8;

  public static final int transparent_round = 0x7F0803C9;

  /**
   * The seven tt_appdownloader_ fields (0x7F0803CA to 0x7F0803D0) come before the eleven
   * ttdownloader_ fields (0x7F0803D1 to 0x7F0803DB), because "tt_" sorts before "ttd".
   */
  public static final int tt_appdownloader_action_bg = 0x7F0803CA;

  public static final int tt_appdownloader_action_new_bg = 0x7F0803CB;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7F0803CC;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7F0803CD;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7F0803CE;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7F0803CF;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7F0803D0;

  public static final int ttdownloader_bg_appinfo_btn = 0x7F0803D1;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7F0803D2;

  public static final int ttdownloader_bg_button_blue_corner = 0x7F0803D3;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7F0803D4;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7F0803D5;

  public static final int ttdownloader_bg_transparent = 0x7F0803D6;

  public static final int ttdownloader_bg_white_corner = 0x7F0803D7;

  public static final int ttdownloader_dash_line = 0x7F0803D8;

  public static final int ttdownloader_icon_back_arrow = 0x7F0803D9;

  public static final int ttdownloader_icon_download = 0x7F0803DA;

  public static final int ttdownloader_icon_yes = 0x7F0803DB;

  public static final int tv_item_selector = 0x7F0803DC;

  public static final int tv_reliable_item_selector = 0x7F0803DD;

  /**
   * Six txt_ fields take 0x7F0803DE to 0x7F0803E3. txt_transe_4 precedes txt_transe_gray8 because
   * digits sort before letters.
   */
  public static final int txt_accent_all8 = 0x7F0803DE;

  public static final int txt_color_evaluate_selector = 0x7F0803DF;

  public static final int txt_gray_top_all8 = 0x7F0803E0;

  public static final int txt_home_search = 0x7F0803E1;

  public static final int txt_transe_4 = 0x7F0803E2;

  public static final int txt_transe_gray8 = 0x7F0803E3;

  /**
   * The three ui_shadow_ fields are bottom, left and right, at 0x7F0803E4 to 0x7F0803E6.
   */
  public static final int ui_shadow_bottom = 0x7F0803E4;

  public static final int ui_shadow_left = 0x7F0803E5;

  public static final int ui_shadow_right = 0x7F0803E6;

  /**
   * The umcsdk_ run holds 18 fields, from 0x7F0803E7 to 0x7F0803F8.
   */
  public static final int umcsdk_check_image = 0x7F0803E7;

  public static final int umcsdk_exception_bg = 0x7F0803E8;

  public static final int umcsdk_exception_icon = 0x7F0803E9;

  public static final int umcsdk_get_smscode_btn_bg = 0x7F0803EA;

  public static final int umcsdk_load_complete_w = 0x7F0803EB;

  public static final int umcsdk_load_dot_white = 0x7F0803EC;

  /**
   * The four login_btn fields, bg, normal, press and unable, take 0x7F0803ED to 0x7F0803F0. The
   * sms trio further on (0x3F4 to 0x3F6) uses the same normal, press, unable order.
   */
  public static final int umcsdk_login_btn_bg = 0x7F0803ED;

  public static final int umcsdk_login_btn_normal = 0x7F0803EE;

  public static final int umcsdk_login_btn_press = 0x7F0803EF;

  public static final int umcsdk_login_btn_unable = 0x7F0803F0;

  public static final int umcsdk_mobile_logo = 0x7F0803F1;

  public static final int umcsdk_return_bg = 0x7F0803F2;

  public static final int umcsdk_shape_input = 0x7F0803F3;

  public static final int umcsdk_sms_normal = 0x7F0803F4;

  public static final int umcsdk_sms_press = 0x7F0803F5;

  public static final int umcsdk_sms_unable = 0x7F0803F6;

  public static final int umcsdk_toast_bg = 0x7F0803F7;

  public static final int umcsdk_uncheck_image = 0x7F0803F8;

  public static final int unicom = 0x7F0803F9;

  /**
   * Seven upsdk_ fields run from 0x7F0803FA to 0x7F080400.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7F0803FA;

  public static final int upsdk_cancel_bg = 0x7F0803FB;

  public static final int upsdk_cancel_normal = 0x7F0803FC;

  public static final int upsdk_cancel_pressed = 0x7F0803FD;

  public static final int upsdk_cancel_pressed_bg = 0x7F0803FE;

  public static final int upsdk_third_download_bg = 0x7F0803FF;

  public static final int upsdk_update_all_button = 0x7F080400;

  public static final int utils_toast_bg = 0x7F080401;

  public static final int video_bottom_progress = 0x7F080402;

  public static final int video_btn_bg = 0x7F080403;

  public static final int video_nick_back = 0x7F080404;

  public static final int video_start = 0x7F080405;

  public static final int view_dash_line_red = 0x7F080406;

  public static final int voice_play_receiver = 0x7F080407;

  public static final int voice_play_send = 0x7F080408;

  public static final int voice_press_selector = 0x7F080409;

  /**
   * Three webrtc_ fields take 0x7F08040A to 0x7F08040C.
   */
  public static final int webrtc_btn_voice_hand_free = 0x7F08040A;

  public static final int webrtc_btn_voice_mute = 0x7F08040B;

  public static final int webrtc_switch_camera = 0x7F08040C;

  public static final int wheel_bg = 0x7F08040D;

  public static final int wheel_val = 0x7F08040E;

  public static final int white_radius = 0x7F08040F;

  /**
   * Four wifi_ fields take 0x7F080410 to 0x7F080413, ordered close, lock, open, state.
   */
  public static final int wifi_close = 0x7F080410;

  public static final int wifi_lock = 0x7F080411;

  public static final int wifi_open = 0x7F080412;

  public static final int wifi_state = 0x7F080413;

  public static final int zeffect_recordbutton_dialog_tr_bg = 0x7F080414;

  /**
   * The last and highest value, 0x7F080415. Its zero-based position is 0x415 - 0x007 = 0x40E =
   * 1038, which makes it the 1039th field.
   */
  public static final int zeffect_recordbutton_micrphone = 0x7F080415;

  /**
   * This is the only constructor and it is private, so no code outside the class can create an
   * instance, and nothing inside the class calls it.
   */
  private R$drawable() {}
}
