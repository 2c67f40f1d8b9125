/*
 * Assigns each name in a fixed list its own int constant, so the rest of the program can pass
 * color identifiers by name instead of as raw numbers. The class holds no state and no behavior.
 * Every field is a public static final int set from a literal, and the private constructor keeps
 * anyone from creating an instance. The values rise down the list and all share the high half
 * 0x7f06, but they skip numbers in places, so code must refer to an entry by its name and never
 * compute one by adding an offset to another.
 */
package com.ad.ad_kuaishou;

/**
 * Final, with only static fields, so it works purely as a namespace; the dollar sign is part of
 * this class's own name, so references to it spell it out as R$color.
 */
public final class R$color {
  /**
   * White comes ahead of the abc_ entries because the list follows character-code order, where
   * every uppercase letter sorts before every lowercase one; that is why it holds the lowest
   * value, 0x7f060000.
   */
  public static final int White = 0x7f060000;

  /**
   * The step from White at 0x7f060000 to this entry at 0x7f060004 skips three numbers, which is
   * the first of several gaps; a check such as value minus White equals list position already
   * fails here, at position 1 with a difference of 4.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

  /**
   * Each field is a static final int set from a literal, so Java treats it as a constant variable
   * and copies the number into every class that reads it at compile time. Editing a value here
   * without rebuilding those classes leaves them holding the old number.
   */
  public static final int abc_btn_colored_text_material = 0x7f060007;

  public static final int abc_color_highlight_material = 0x7f060008;

  public static final int abc_hint_foreground_material_dark = 0x7f060009;

  public static final int abc_hint_foreground_material_light = 0x7f06000a;

  /**
   * As compile-time constants, these fields can serve as switch case labels; because the values in
   * this class are distinct, no two labels taken from it can clash.
   */
  public static final int abc_input_method_navigation_guard = 0x7f06000b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;

  public static final int abc_primary_text_material_dark = 0x7f06000e;

  public static final int abc_primary_text_material_light = 0x7f06000f;

  public static final int abc_search_url_text = 0x7f060010;

  public static final int abc_search_url_text_normal = 0x7f060011;

  public static final int abc_search_url_text_pressed = 0x7f060012;

  public static final int abc_search_url_text_selected = 0x7f060013;

  public static final int abc_secondary_text_material_dark = 0x7f060014;

  public static final int abc_secondary_text_material_light = 0x7f060015;

  public static final int abc_tint_btn_checkable = 0x7f060016;

  public static final int abc_tint_default = 0x7f060017;

  public static final int abc_tint_edittext = 0x7f060018;

  public static final int abc_tint_seek_thumb = 0x7f060019;

  public static final int abc_tint_spinner = 0x7f06001a;

  public static final int abc_tint_switch_track = 0x7f06001b;

  public static final int accent_material_dark = 0x7f06001c;

  public static final int accent_material_light = 0x7f06001d;

  public static final int actionsheet_blue = 0x7f06001e;

  public static final int addrs = 0x7f06001f;

  public static final int alertdialog_line = 0x7f060020;

  public static final int background = 0x7f060021;

  public static final int background_floating_material_dark = 0x7f060022;

  public static final int background_floating_material_light = 0x7f060023;

  public static final int background_material_dark = 0x7f060024;

  public static final int background_material_light = 0x7f060025;

  public static final int bg_black = 0x7f060026;

  public static final int bg_circle_con = 0x7f060027;

  public static final int bg_color = 0x7f060028;

  public static final int bg_no_photo = 0x7f060029;

  public static final int black = 0x7f06002a;

  public static final int black1 = 0x7f06002b;

  public static final int black2 = 0x7f06002c;

  public static final int black3 = 0x7f06002d;

  public static final int black_87 = 0x7f06002e;

  public static final int black_divider = 0x7f06002f;

  public static final int black_hint = 0x7f060030;

  public static final int black_normal = 0x7f060031;

  public static final int black_secondary = 0x7f060032;

  /**
   * blue is 0x7f060034, but black_secondary just above is 0x7f060032, so 0x7f060033 is skipped.
   * Adjacent names do not imply adjacent values.
   */
  public static final int blue = 0x7f060034;

  public static final int blue5 = 0x7f060035;

  public static final int blue_color = 0x7f060036;

  public static final int blue_light = 0x7f060037;

  public static final int blues = 0x7f060038;

  /**
   * This entry jumps from 0x7f060038 for blues to 0x7f060068, a gap of 48 unused numbers, which is
   * the widest step in the list.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f060068;

  public static final int bright_foreground_disabled_material_light = 0x7f060069;

  public static final int bright_foreground_inverse_material_dark = 0x7f06006a;

  public static final int bright_foreground_inverse_material_light = 0x7f06006b;

  public static final int bright_foreground_material_dark = 0x7f06006c;

  public static final int bright_foreground_material_light = 0x7f06006d;

  public static final int browser_actions_bg_grey = 0x7f06006e;

  public static final int browser_actions_divider_color = 0x7f06006f;

  public static final int browser_actions_text_color = 0x7f060070;

  public static final int browser_actions_title_color = 0x7f060071;

  public static final int btn_bg = 0x7f060072;

  public static final int btn_filled_blue_bg_disabled = 0x7f060073;

  public static final int btn_filled_blue_bg_normal = 0x7f060074;

  public static final int btn_filled_blue_bg_pressed = 0x7f060075;

  public static final int btn_ghost_blue_border_disabled = 0x7f060076;

  public static final int btn_ghost_blue_border_normal = 0x7f060077;

  public static final int btn_ghost_blue_border_pressed = 0x7f060078;

  public static final int btn_ghost_blue_text_disabled = 0x7f060079;

  public static final int btn_ghost_blue_text_normal = 0x7f06007a;

  public static final int btn_ghost_blue_text_pressed = 0x7f06007b;

  public static final int button_material_dark = 0x7f06007c;

  public static final int button_material_light = 0x7f06007d;

  public static final int cardview_dark_background = 0x7f06007e;

  public static final int cardview_light_background = 0x7f06007f;

  public static final int cardview_shadow_end_color = 0x7f060080;

  public static final int cardview_shadow_start_color = 0x7f060081;

  /**
   * cf0f2f7 sorts after the cardview_ names because 'f' follows 'a', and its value 0x7f060083
   * leaves 0x7f060082 unused.
   */
  public static final int cf0f2f7 = 0x7f060083;

  public static final int chat_backgroud = 0x7f060084;

  public static final int chat_con = 0x7f060085;

  public static final int chat_time = 0x7f060086;

  public static final int chat_txt = 0x7f060087;

  public static final int chattxt = 0x7f060088;

  public static final int circle_back = 0x7f060089;

  public static final int click_bg = 0x7f06008a;

  public static final int cmbkb_limit_buy_green = 0x7f06008b;

  public static final int colorAccent = 0x7f06008c;

  public static final int colorPrimary = 0x7f06008d;

  public static final int colorPrimaryDark = 0x7f06008e;

  public static final int colorRed = 0x7f06008f;

  public static final int colorWhite = 0x7f060090;

  /**
   * In the color_ group, digits sort before uppercase and uppercase before lowercase. So
   * color_8290AF at 0x7f060095 and color_FFEFEFEF at 0x7f060098 come ahead of color_aeaeae at
   * 0x7f060099.
   */
  public static final int color_161924 = 0x7f060091;

  public static final int color_232323 = 0x7f060092;

  public static final int color_414141 = 0x7f060093;

  public static final int color_808080 = 0x7f060094;

  public static final int color_8290AF = 0x7f060095;

  public static final int color_E7E7E7 = 0x7f060096;

  public static final int color_ECECEC = 0x7f060097;

  public static final int color_FFEFEFEF = 0x7f060098;

  public static final int color_aeaeae = 0x7f060099;

  public static final int color_b4 = 0x7f06009a;

  public static final int color_bb = 0x7f06009b;

  public static final int color_coupon = 0x7f06009c;

  public static final int color_ff2c54 = 0x7f06009d;

  public static final int color_ffd217 = 0x7f06009e;

  public static final int color_link = 0x7f06009f;

  public static final int color_price = 0x7f0600a0;

  public static final int comment_popup_bg = 0x7f0600a1;

  public static final int common_action_bar_splitter = 0x7f0600a2;

  /**
   * A name that is a prefix of another sorts first, so the plain
   * common_google_signin_btn_text_dark takes 0x7f0600a3 and its _default variant takes the next
   * number, 0x7f0600a4.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f0600a3;

  public static final int common_google_signin_btn_text_dark_default = 0x7f0600a4;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600a5;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0600a6;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600a7;

  public static final int common_google_signin_btn_text_light = 0x7f0600a8;

  public static final int common_google_signin_btn_text_light_default = 0x7f0600a9;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f0600aa;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0600ab;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f0600ac;

  public static final int common_plus_signin_btn_text_dark = 0x7f0600ad;

  public static final int common_plus_signin_btn_text_dark_default = 0x7f0600ae;

  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0600af;

  public static final int common_plus_signin_btn_text_dark_focused = 0x7f0600b0;

  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0600b1;

  public static final int common_plus_signin_btn_text_light = 0x7f0600b2;

  public static final int common_plus_signin_btn_text_light_default = 0x7f0600b3;

  public static final int common_plus_signin_btn_text_light_disabled = 0x7f0600b4;

  public static final int common_plus_signin_btn_text_light_focused = 0x7f0600b5;

  public static final int common_plus_signin_btn_text_light_pressed = 0x7f0600b6;

  /**
   * cursor_handle_color at 0x7f0600b8 follows 0x7f0600b6, leaving 0x7f0600b7 unused between the
   * common_ and cursor_ names.
   */
  public static final int cursor_handle_color = 0x7f0600b8;

  public static final int dark_gray_1 = 0x7f0600b9;

  public static final int dark_yellow_1 = 0x7f0600ba;

  public static final int design_bottom_navigation_shadow_color = 0x7f0600bb;

  public static final int design_default_color_primary = 0x7f0600bc;

  public static final int design_default_color_primary_dark = 0x7f0600bd;

  public static final int design_error = 0x7f0600be;

  public static final int design_fab_shadow_end_color = 0x7f0600bf;

  public static final int design_fab_shadow_mid_color = 0x7f0600c0;

  public static final int design_fab_shadow_start_color = 0x7f0600c1;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600c2;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600c3;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600c4;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600c5;

  public static final int design_snackbar_background_color = 0x7f0600c6;

  public static final int design_tint_password_toggle = 0x7f0600c7;

  public static final int dialogColor = 0x7f0600c8;

  public static final int dialog_gray = 0x7f0600c9;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600ca;

  public static final int dim_foreground_disabled_material_light = 0x7f0600cb;

  public static final int dim_foreground_material_dark = 0x7f0600cc;

  public static final int dim_foreground_material_light = 0x7f0600cd;

  public static final int editact = 0x7f0600cf;

  public static final int editnomar = 0x7f0600d0;

  public static final int emui_color_gray_1 = 0x7f0600d1;

  /**
   * Suffixes compare character by character, not as numbers. emui_color_gray_10 (0x7f0600d2) lands
   * before emui_color_gray_7 (0x7f0600d3) because '1' sorts before '7'.
   */
  public static final int emui_color_gray_10 = 0x7f0600d2;

  public static final int emui_color_gray_7 = 0x7f0600d3;

  public static final int error_color_material_dark = 0x7f0600d5;

  public static final int error_color_material_light = 0x7f0600d6;

  public static final int few_10_transparency_white = 0x7f0600d9;

  public static final int few_20_transparency_white = 0x7f0600da;

  public static final int few_30_transparency_white = 0x7f0600db;

  public static final int few_3a_transparency = 0x7f0600dc;

  public static final int few_50_transparency_white = 0x7f0600dd;

  public static final int few_60_transparency_white = 0x7f0600de;

  public static final int few_66_transparency = 0x7f0600df;

  public static final int few_80_transparency_white = 0x7f0600e0;

  public static final int few_b4_transparency = 0x7f0600e1;

  public static final int foreground_material_dark = 0x7f0600e2;

  public static final int foreground_material_light = 0x7f0600e3;

  public static final int gray = 0x7f0600e4;

  public static final int gray_normal = 0x7f0600e5;

  public static final int gray_normal_999 = 0x7f0600e6;

  public static final int grayc4 = 0x7f0600e7;

  public static final int graye3 = 0x7f0600e8;

  /**
   * headgreen at 0x7f0600eb follows graye3 at 0x7f0600e8, so two numbers go unused here.
   */
  public static final int headgreen = 0x7f0600eb;

  public static final int highlighted_text_material_dark = 0x7f0600ee;

  public static final int highlighted_text_material_light = 0x7f0600ef;

  public static final int home_search_sk = 0x7f0600f0;

  public static final int home_search_txt = 0x7f0600f1;

  public static final int im_font_color_text_hint = 0x7f0600f2;

  public static final int im_line_color = 0x7f0600f3;

  public static final int im_social_dig_name_bg = 0x7f0600f4;

  /**
   * The ksad_ block runs without gaps from 0x7f0600f5 to 0x7f060116 and continues to 0x7f060117
   * over 35 entries. Only inside such a run does the difference between two values equal their
   * distance in the list.
   */
  public static final int ksad_88_white = 0x7f0600f5;

  public static final int ksad_99_black = 0x7f0600f6;

  public static final int ksad_99_white = 0x7f0600f7;

  public static final int ksad_black_6c = 0x7f0600f8;

  public static final int ksad_black_alpha100 = 0x7f0600f9;

  public static final int ksad_black_alpha20 = 0x7f0600fa;

  public static final int ksad_black_alpha35 = 0x7f0600fb;

  public static final int ksad_black_alpha50 = 0x7f0600fc;

  public static final int ksad_default_dialog_bg_color = 0x7f0600fd;

  public static final int ksad_default_privacy_link_color = 0x7f0600fe;

  public static final int ksad_default_shake_btn_bg_color = 0x7f0600ff;

  public static final int ksad_feed_main_color = 0x7f060100;

  public static final int ksad_gray_9c = 0x7f060101;

  public static final int ksad_jinniu_end_origin_color = 0x7f060102;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f060103;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f060104;

  public static final int ksad_play_again_horizontal_bg = 0x7f060105;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f060106;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f060107;

  public static final int ksad_reward_main_color = 0x7f060108;

  public static final int ksad_reward_original_price = 0x7f060109;

  public static final int ksad_reward_undone_color = 0x7f06010a;

  public static final int ksad_secondary_btn_color = 0x7f06010b;

  public static final int ksad_shake_icon_bg_start_color = 0x7f06010c;

  public static final int ksad_splash_endcard_appdesc_color = 0x7f06010d;

  public static final int ksad_splash_endcard_appversion_color = 0x7f06010e;

  public static final int ksad_splash_endcard_bg_color = 0x7f06010f;

  public static final int ksad_splash_endcard_developer_color = 0x7f060110;

  public static final int ksad_splash_endcard_name_color = 0x7f060111;

  public static final int ksad_splash_endcard_ompliance_color = 0x7f060112;

  public static final int ksad_splash_endcard_title_color = 0x7f060113;

  public static final int ksad_text_black_222 = 0x7f060114;

  public static final int ksad_translucent = 0x7f060115;

  public static final int ksad_white = 0x7f060116;

  public static final int ksad_white_alpha_20 = 0x7f060117;

  /**
   * left_ball_color at 0x7f060118 is followed by light_blue5 at 0x7f060121, a step of 9 that
   * leaves eight numbers unused.
   */
  public static final int left_ball_color = 0x7f060118;

  public static final int light_blue5 = 0x7f060121;

  public static final int light_blue6 = 0x7f060122;

  public static final int light_blue_2 = 0x7f060123;

  public static final int light_gray_1 = 0x7f060124;

  /**
   * light_gray_10 (0x7f060125) precedes light_gray_2 (0x7f060126) under the same character-order
   * rule, so the numeric suffix says nothing about where an entry sits.
   */
  public static final int light_gray_10 = 0x7f060125;

  public static final int light_gray_2 = 0x7f060126;

  public static final int light_gray_20 = 0x7f060127;

  public static final int light_gray_23 = 0x7f060128;

  public static final int light_gray_25 = 0x7f060129;

  public static final int light_gray_5 = 0x7f06012a;

  public static final int light_gray_6 = 0x7f06012b;

  public static final int light_gray_8 = 0x7f06012c;

  public static final int line = 0x7f06012d;

  public static final int line_bg = 0x7f06012e;

  public static final int lines_view = 0x7f06012f;

  public static final int material_blue_grey_800 = 0x7f060130;

  public static final int material_blue_grey_900 = 0x7f060131;

  public static final int material_blue_grey_950 = 0x7f060132;

  public static final int material_deep_teal_200 = 0x7f060133;

  public static final int material_deep_teal_500 = 0x7f060134;

  public static final int material_grey_100 = 0x7f060135;

  public static final int material_grey_300 = 0x7f060136;

  /**
   * material_grey_50 gets 0x7f060137, after material_grey_300 at 0x7f060136, because '5' sorts
   * after '3'. A list that looks out of numeric order here is still correctly sorted.
   */
  public static final int material_grey_50 = 0x7f060137;

  public static final int material_grey_600 = 0x7f060138;

  public static final int material_grey_800 = 0x7f060139;

  public static final int material_grey_850 = 0x7f06013a;

  public static final int material_grey_900 = 0x7f06013b;

  public static final int middle_gray_1 = 0x7f060143;

  public static final int middle_gray_2 = 0x7f060144;

  /**
   * The mtrl_ entries start at 0x7f06014d, eight numbers past middle_gray_2 at 0x7f060144.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06014d;

  public static final int mtrl_bottom_nav_item_tint = 0x7f06014e;

  public static final int mtrl_btn_bg_color_disabled = 0x7f06014f;

  public static final int mtrl_btn_bg_color_selector = 0x7f060150;

  public static final int mtrl_btn_ripple_color = 0x7f060151;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060152;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060153;

  public static final int mtrl_btn_text_color_disabled = 0x7f060154;

  public static final int mtrl_btn_text_color_selector = 0x7f060155;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060156;

  public static final int mtrl_chip_background_color = 0x7f060157;

  public static final int mtrl_chip_close_icon_tint = 0x7f060158;

  public static final int mtrl_chip_ripple_color = 0x7f060159;

  public static final int mtrl_chip_text_color = 0x7f06015a;

  public static final int mtrl_fab_ripple_color = 0x7f06015b;

  public static final int mtrl_scrim_color = 0x7f06015c;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f06015d;

  public static final int mtrl_tabs_icon_color_selector = 0x7f06015e;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06015f;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060160;

  public static final int mtrl_tabs_ripple_color = 0x7f060161;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060162;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060163;

  public static final int mtrl_textinput_disabled_color = 0x7f060164;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060165;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060166;

  public static final int name_selector_color = 0x7f060167;

  public static final int navpage = 0x7f060168;

  public static final int new_frient_look = 0x7f060169;

  public static final int new_frient_txt = 0x7f06016a;

  public static final int notification_action_color_filter = 0x7f06016b;

  public static final int notification_icon_bg_color = 0x7f06016c;

  public static final int notification_material_background_media_default_color = 0x7f06016d;

  public static final int orange_dark = 0x7f06016e;

  /**
   * praise_item at 0x7f060179 follows orange_dark at 0x7f06016e, a step of 11 and one of the
   * larger gaps near the end of the list.
   */
  public static final int praise_item = 0x7f060179;

  public static final int praise_item_default = 0x7f06017a;

  public static final int praise_item_selector_default = 0x7f06017b;

  public static final int primary_dark_material_dark = 0x7f06017c;

  public static final int primary_dark_material_light = 0x7f06017d;

  public static final int primary_material_dark = 0x7f06017e;

  public static final int primary_material_light = 0x7f06017f;

  public static final int primary_text_default_material_dark = 0x7f060180;

  public static final int primary_text_default_material_light = 0x7f060181;

  public static final int primary_text_disabled_material_dark = 0x7f060182;

  public static final int primary_text_disabled_material_light = 0x7f060183;

  public static final int project_detail_purple = 0x7f060184;

  public static final int pure_transparency_90_white = 0x7f060185;

  public static final int purple_200 = 0x7f060186;

  public static final int purple_500 = 0x7f060187;

  public static final int purple_700 = 0x7f060188;

  public static final int qmui_btn_blue_bg = 0x7f060189;

  public static final int qmui_btn_blue_border = 0x7f06018a;

  public static final int qmui_btn_blue_text = 0x7f06018b;

  public static final int qmui_common_list_item_text_color = 0x7f06018c;

  public static final int qmui_config_color_10_pure_black = 0x7f06018d;

  public static final int qmui_config_color_10_white = 0x7f06018e;

  public static final int qmui_config_color_15_pure_black = 0x7f06018f;

  public static final int qmui_config_color_15_white = 0x7f060190;

  public static final int qmui_config_color_25_pure_black = 0x7f060191;

  public static final int qmui_config_color_25_white = 0x7f060192;

  public static final int qmui_config_color_50_blue = 0x7f060193;

  public static final int qmui_config_color_50_pure_black = 0x7f060194;

  public static final int qmui_config_color_50_white = 0x7f060195;

  public static final int qmui_config_color_60_pure_black = 0x7f060196;

  public static final int qmui_config_color_75_pure_black = 0x7f060197;

  public static final int qmui_config_color_75_white = 0x7f060198;

  public static final int qmui_config_color_background = 0x7f060199;

  public static final int qmui_config_color_background_pressed = 0x7f06019a;

  public static final int qmui_config_color_black = 0x7f06019b;

  public static final int qmui_config_color_blue = 0x7f06019c;

  public static final int qmui_config_color_gray_1 = 0x7f06019d;

  public static final int qmui_config_color_gray_2 = 0x7f06019e;

  public static final int qmui_config_color_gray_3 = 0x7f06019f;

  public static final int qmui_config_color_gray_4 = 0x7f0601a0;

  public static final int qmui_config_color_gray_5 = 0x7f0601a1;

  public static final int qmui_config_color_gray_6 = 0x7f0601a2;

  public static final int qmui_config_color_gray_7 = 0x7f0601a3;

  public static final int qmui_config_color_gray_8 = 0x7f0601a4;

  public static final int qmui_config_color_gray_9 = 0x7f0601a5;

  public static final int qmui_config_color_link = 0x7f0601a6;

  public static final int qmui_config_color_pressed = 0x7f0601a7;

  public static final int qmui_config_color_pure_black = 0x7f0601a8;

  public static final int qmui_config_color_red = 0x7f0601a9;

  public static final int qmui_config_color_separator = 0x7f0601aa;

  public static final int qmui_config_color_separator_darken = 0x7f0601ab;

  public static final int qmui_config_color_transparent = 0x7f0601ac;

  public static final int qmui_config_color_white = 0x7f0601ad;

  public static final int qmui_drawable_color_list_pressed = 0x7f0601ae;

  public static final int qmui_drawable_color_list_separator = 0x7f0601af;

  public static final int qmui_group_list_section_header_text_color = 0x7f0601b0;

  public static final int qmui_s_link_color = 0x7f0601b1;

  public static final int qmui_s_list_item_text_color = 0x7f0601b2;

  public static final int qmui_s_switch_text_color = 0x7f0601b3;

  public static final int qmui_s_transparent = 0x7f0601b4;

  public static final int qmui_tab_segment_bottom_line_color = 0x7f0601b5;

  public static final int qmui_tab_segment_text_color = 0x7f0601b6;

  public static final int qmui_topbar_text_color = 0x7f0601b7;

  public static final int red = 0x7f0601b8;

  /**
   * red10 (0x7f0601b9) sorts between red (0x7f0601b8) and red2 (0x7f0601ba), since a shorter
   * prefix comes first and '1' sorts before '2'.
   */
  public static final int red10 = 0x7f0601b9;

  public static final int red2 = 0x7f0601ba;

  public static final int red9 = 0x7f0601bb;

  public static final int red_light = 0x7f0601bc;

  /**
   * right_ball_color takes 0x7f0601c2, six past red_light at 0x7f0601bc.
   */
  public static final int right_ball_color = 0x7f0601c2;

  public static final int ripple_material_dark = 0x7f0601c3;

  public static final int ripple_material_light = 0x7f0601c4;

  public static final int scan_bg = 0x7f0601cb;

  public static final int scan_corner_color = 0x7f0601cc;

  public static final int search_bg = 0x7f0601cd;

  public static final int secondary_text_default_material_dark = 0x7f0601ce;

  public static final int secondary_text_default_material_light = 0x7f0601cf;

  public static final int secondary_text_disabled_material_dark = 0x7f0601d0;

  public static final int secondary_text_disabled_material_light = 0x7f0601d1;

  public static final int switch_thumb_disabled_material_dark = 0x7f0601d6;

  public static final int switch_thumb_disabled_material_light = 0x7f0601d7;

  public static final int switch_thumb_material_dark = 0x7f0601d8;

  public static final int switch_thumb_material_light = 0x7f0601d9;

  public static final int switch_thumb_normal_material_dark = 0x7f0601da;

  public static final int switch_thumb_normal_material_light = 0x7f0601db;

  public static final int teal_200 = 0x7f0601dc;

  public static final int teal_700 = 0x7f0601dd;

  public static final int text_bg_gray = 0x7f0601de;

  public static final int text_color_chat = 0x7f0601df;

  public static final int text_color_gray1 = 0x7f0601e0;

  public static final int text_color_white = 0x7f0601e1;

  public static final int text_color_wx = 0x7f0601e2;

  public static final int text_dark = 0x7f0601e3;

  public static final int text_gray = 0x7f0601e4;

  public static final int textback = 0x7f0601e5;

  public static final int theme_back = 0x7f0601e6;

  public static final int theme_dim_white_new = 0x7f0601e7;

  public static final int theme_pink = 0x7f0601e8;

  public static final int tidal_pat_yellow = 0x7f0601e9;

  public static final int tool_bar_color = 0x7f0601ec;

  public static final int tooltip_background_dark = 0x7f0601ed;

  public static final int tooltip_background_light = 0x7f0601ee;

  public static final int translucent = 0x7f0601ef;

  public static final int transparent = 0x7f0601f0;

  public static final int transparentGray = 0x7f0601f1;

  public static final int transparent_30_percent = 0x7f0601f2;

  /**
   * txt_20 at 0x7f0601fb comes nine numbers after transparent_30_percent at 0x7f0601f2.
   */
  public static final int txt_20 = 0x7f0601fb;

  public static final int txt_33 = 0x7f0601fc;

  public static final int txt_5c = 0x7f0601fd;

  public static final int txt_96 = 0x7f0601fe;

  /**
   * txt_A4 comes last in its group because an uppercase letter sorts after every digit, so it
   * follows txt_96.
   */
  public static final int txt_A4 = 0x7f0601ff;

  public static final int upsdk_black = 0x7f060204;

  public static final int upsdk_blue_text_007dff = 0x7f060205;

  public static final int upsdk_category_button_select_pressed = 0x7f060206;

  public static final int upsdk_category_button_select_stroke = 0x7f060207;

  public static final int upsdk_color_gray_1 = 0x7f060208;

  public static final int upsdk_color_gray_10 = 0x7f060209;

  public static final int upsdk_color_gray_7 = 0x7f06020a;

  public static final int upsdk_white = 0x7f06020b;

  public static final int view_b5 = 0x7f06020c;

  /**
   * The webrtc_ entries begin at 0x7f060210, four past view_b5 at 0x7f06020c.
   */
  public static final int webrtc_colorAccent = 0x7f060210;

  public static final int webrtc_colorPrimary = 0x7f060211;

  public static final int webrtc_colorPrimaryDark = 0x7f060212;

  /**
   * white (0x7f060213) and White (0x7f060000) differ only in letter case. Java treats them as
   * distinct identifiers with distinct values, so swapping one for the other still compiles.
   */
  public static final int white = 0x7f060213;

  public static final int white_hint = 0x7f060214;

  public static final int white_normal = 0x7f060215;

  public static final int yellow_3 = 0x7f060216;

  public static final int yellow_4 = 0x7f060217;

  public static final int yellow_5 = 0x7f060218;

  public static final int zz_divider = 0x7f060219;

  /**
   * This is the highest value. From 0x7f060000 to 0x7f06021a is a span of 539 numbers, but the
   * list holds 413 entries, so 126 numbers in that span belong to no name here.
   */
  public static final int zz_half_transparent = 0x7f06021a;

  /**
   * Private and empty, so no code outside the class can create an instance; every use goes through
   * the static fields.
   */
  private R$color() {}
}
