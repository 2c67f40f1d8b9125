/*
 * Maps color resource names of the com.yx.ad_xiaomi package to the integer IDs the Android
 * resource system uses, so code can refer to a color by a constant rather than by a string lookup.
 * Each field is a static final int with a literal initializer, which makes it a compile-time
 * constant that javac copies into every class that reads it. Every listed value starts with
 * 0x7f05: in the platform's resource ID layout the top byte marks the application package, the
 * next byte the resource type, and the low 16 bits the entry. The class holds no state and only
 * exposes these read-only fields.
 */
package com.yx.ad_xiaomi;

/**
 * Final with only static members, so it acts purely as a namespace for IDs and cannot be
 * subclassed. Because the values are inlined at compile time, changing a number here without
 * recompiling the classes that read it leaves them holding the old value, which then names a
 * different resource or none.
 */
public final class R$color {
  /**
   * Entry index 0x0000, the lowest in the listing. Java names are case-sensitive, so White, white
   * (0x7f050213) and colorWhite (0x7f050090) are three separate IDs; comparing any two with ==
   * gives false even if their resources define the same color.
   */
  public static final int White = 0x7f050000;
  
  /**
   * The fields run in ascending ID order, and that order matches the names sorted by character
   * code: digits first, then uppercase letters, then the underscore, then lowercase letters. White
   * comes before this field because 'W' has a lower code than 'a'.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050004;
  
  /**
   * An ID is not an ARGB color value. To paint with it, resolve it first through the platform's
   * Resources or Context color lookup; passing the raw int straight to a method that expects a
   * color would read the ID bits themselves as alpha and RGB.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f050005;
  
  /**
   * Because every field is a final constant, code can use these IDs as switch case labels or as
   * annotation arguments. If the fields were made non-final, those uses would stop compiling.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f050006;
  
  public static final int abc_btn_colored_text_material = 0x7f050007;
  
  public static final int abc_color_highlight_material = 0x7f050008;
  
  public static final int abc_hint_foreground_material_dark = 0x7f050009;
  
  public static final int abc_hint_foreground_material_light = 0x7f05000a;
  
  public static final int abc_input_method_navigation_guard = 0x7f05000b;
  
  public static final int abc_primary_text_disable_only_material_dark = 0x7f05000c;
  
  public static final int abc_primary_text_disable_only_material_light = 0x7f05000d;
  
  public static final int abc_primary_text_material_dark = 0x7f05000e;
  
  public static final int abc_primary_text_material_light = 0x7f05000f;
  
  public static final int abc_search_url_text = 0x7f050010;
  
  public static final int abc_search_url_text_normal = 0x7f050011;
  
  public static final int abc_search_url_text_pressed = 0x7f050012;
  
  public static final int abc_search_url_text_selected = 0x7f050013;
  
  public static final int abc_secondary_text_material_dark = 0x7f050014;
  
  public static final int abc_secondary_text_material_light = 0x7f050015;
  
  public static final int abc_tint_btn_checkable = 0x7f050016;
  
  public static final int abc_tint_default = 0x7f050017;
  
  public static final int abc_tint_edittext = 0x7f050018;
  
  public static final int abc_tint_seek_thumb = 0x7f050019;
  
  public static final int abc_tint_spinner = 0x7f05001a;
  
  public static final int abc_tint_switch_track = 0x7f05001b;
  
  /**
   * The _dark and _light variants get adjacent entries, 0x1c and 0x1d, only because their names
   * sort next to each other. The numbers carry no link between the two, so code that needs the
   * other variant must name its field rather than add or subtract one.
   */
  public static final int accent_material_dark = 0x7f05001c;
  
  public static final int accent_material_light = 0x7f05001d;
  
  public static final int actionsheet_blue = 0x7f05001e;
  
  public static final int addrs = 0x7f05001f;
  
  public static final int alertdialog_line = 0x7f050020;
  
  public static final int background = 0x7f050021;
  
  public static final int background_floating_material_dark = 0x7f050022;
  
  public static final int background_floating_material_light = 0x7f050023;
  
  public static final int background_material_dark = 0x7f050024;
  
  public static final int background_material_light = 0x7f050025;
  
  public static final int bg_black = 0x7f050026;
  
  public static final int bg_circle_con = 0x7f050027;
  
  public static final int bg_color = 0x7f050028;
  
  public static final int bg_no_photo = 0x7f050029;
  
  public static final int black = 0x7f05002a;
  
  public static final int black1 = 0x7f05002b;
  
  public static final int black2 = 0x7f05002c;
  
  public static final int black3 = 0x7f05002d;
  
  public static final int black_87 = 0x7f05002e;
  
  public static final int black_divider = 0x7f05002f;
  
  public static final int black_hint = 0x7f050030;
  
  public static final int black_normal = 0x7f050031;
  
  public static final int black_secondary = 0x7f050032;
  
  /**
   * The entry index is the low 16 bits of the value: 0x7f050034 minus the base 0x7f050000 gives
   * 0x34, which is 52. The index says where the entry sits in the color table and nothing about
   * the color itself.
   */
  public static final int blue = 0x7f050034;
  
  public static final int blue5 = 0x7f050035;
  
  public static final int blue_color = 0x7f050036;
  
  public static final int blue_light = 0x7f050037;
  
  public static final int blues = 0x7f050038;
  
  public static final int bright_foreground_disabled_material_dark = 0x7f050068;
  
  public static final int bright_foreground_disabled_material_light = 0x7f050069;
  
  public static final int bright_foreground_inverse_material_dark = 0x7f05006a;
  
  public static final int bright_foreground_inverse_material_light = 0x7f05006b;
  
  public static final int bright_foreground_material_dark = 0x7f05006c;
  
  public static final int bright_foreground_material_light = 0x7f05006d;
  
  public static final int browser_actions_bg_grey = 0x7f05006e;
  
  public static final int browser_actions_divider_color = 0x7f05006f;
  
  public static final int browser_actions_text_color = 0x7f050070;
  
  public static final int browser_actions_title_color = 0x7f050071;
  
  public static final int btn_bg = 0x7f050072;
  
  public static final int btn_filled_blue_bg_disabled = 0x7f050073;
  
  public static final int btn_filled_blue_bg_normal = 0x7f050074;
  
  public static final int btn_filled_blue_bg_pressed = 0x7f050075;
  
  public static final int btn_ghost_blue_border_disabled = 0x7f050076;
  
  public static final int btn_ghost_blue_border_normal = 0x7f050077;
  
  public static final int btn_ghost_blue_border_pressed = 0x7f050078;
  
  public static final int btn_ghost_blue_text_disabled = 0x7f050079;
  
  public static final int btn_ghost_blue_text_normal = 0x7f05007a;
  
  public static final int btn_ghost_blue_text_pressed = 0x7f05007b;
  
  public static final int button_material_dark = 0x7f05007c;
  
  public static final int button_material_light = 0x7f05007d;
  
  public static final int cardview_dark_background = 0x7f05007e;
  
  public static final int cardview_light_background = 0x7f05007f;
  
  public static final int cardview_shadow_end_color = 0x7f050080;
  
  public static final int cardview_shadow_start_color = 0x7f050081;
  
  /**
   * cf0f2f7 (0x83) falls after the cardview fields (up to 0x81) and before chat_backgroud (0x84):
   * 'f' sorts after the 'a' in "cardview" and before the 'h' in "chat".
   */
  public static final int cf0f2f7 = 0x7f050083;
  
  public static final int chat_backgroud = 0x7f050084;
  
  public static final int chat_con = 0x7f050085;
  
  public static final int chat_time = 0x7f050086;
  
  public static final int chat_txt = 0x7f050087;
  
  /**
   * chattxt (0x88) follows chat_txt (0x87) because '_' has a lower character code than 't'. The
   * two are separate IDs whose names differ only by the underscore, so picking the wrong one still
   * compiles.
   */
  public static final int chattxt = 0x7f050088;
  
  public static final int circle_back = 0x7f050089;
  
  public static final int click_bg = 0x7f05008a;
  
  public static final int cmbkb_limit_buy_green = 0x7f05008b;
  
  /**
   * colorAccent (0x8c), colorPrimary (0x8d) and colorPrimaryDark (0x8e) are ordinary fields in
   * this class. Nothing here ties them to a theme, so what they affect depends entirely on where
   * the ID is used.
   */
  public static final int colorAccent = 0x7f05008c;
  
  public static final int colorPrimary = 0x7f05008d;
  
  public static final int colorPrimaryDark = 0x7f05008e;
  
  public static final int colorRed = 0x7f05008f;
  
  public static final int colorWhite = 0x7f050090;
  
  /**
   * The characters after color_ are only part of the identifier. The field's value is the resource
   * ID 0x7f050091, so the name cannot be parsed to get a color, and editing the name does not
   * change what the resource resolves to.
   */
  public static final int color_161924 = 0x7f050091;
  
  public static final int color_232323 = 0x7f050092;
  
  public static final int color_414141 = 0x7f050093;
  
  public static final int color_808080 = 0x7f050094;
  
  public static final int color_8290AF = 0x7f050095;
  
  public static final int color_E7E7E7 = 0x7f050096;
  
  public static final int color_ECECEC = 0x7f050097;
  
  /**
   * color_FFEFEFEF (0x98) comes before color_aeaeae (0x99) because uppercase 'F' has a lower
   * character code than lowercase 'a'.
   */
  public static final int color_FFEFEFEF = 0x7f050098;
  
  public static final int color_aeaeae = 0x7f050099;
  
  public static final int color_b4 = 0x7f05009a;
  
  public static final int color_bb = 0x7f05009b;
  
  public static final int color_coupon = 0x7f05009c;
  
  public static final int color_ff2c54 = 0x7f05009d;
  
  public static final int color_ffd217 = 0x7f05009e;
  
  public static final int color_link = 0x7f05009f;
  
  public static final int color_price = 0x7f0500a0;
  
  public static final int comment_popup_bg = 0x7f0500a1;
  
  public static final int common_action_bar_splitter = 0x7f0500a2;
  
  public static final int common_google_signin_btn_text_dark = 0x7f0500a3;
  
  public static final int common_google_signin_btn_text_dark_default = 0x7f0500a4;
  
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0500a5;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0500a6;
  
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0500a7;
  
  public static final int common_google_signin_btn_text_light = 0x7f0500a8;
  
  public static final int common_google_signin_btn_text_light_default = 0x7f0500a9;
  
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0500aa;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f0500ab;
  
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0500ac;
  
  public static final int common_plus_signin_btn_text_dark = 0x7f0500ad;
  
  public static final int common_plus_signin_btn_text_dark_default = 0x7f0500ae;
  
  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0500af;
  
  public static final int common_plus_signin_btn_text_dark_focused = 0x7f0500b0;
  
  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0500b1;
  
  public static final int common_plus_signin_btn_text_light = 0x7f0500b2;
  
  public static final int common_plus_signin_btn_text_light_default = 0x7f0500b3;
  
  public static final int common_plus_signin_btn_text_light_disabled = 0x7f0500b4;
  
  public static final int common_plus_signin_btn_text_light_focused = 0x7f0500b5;
  
  public static final int common_plus_signin_btn_text_light_pressed = 0x7f0500b6;
  
  public static final int cursor_handle_color = 0x7f0500b8;
  
  public static final int dark_gray_1 = 0x7f0500b9;
  
  public static final int dark_yellow_1 = 0x7f0500ba;
  
  public static final int design_bottom_navigation_shadow_color = 0x7f0500bb;
  
  public static final int design_default_color_primary = 0x7f0500bc;
  
  public static final int design_default_color_primary_dark = 0x7f0500bd;
  
  public static final int design_error = 0x7f0500be;
  
  public static final int design_fab_shadow_end_color = 0x7f0500bf;
  
  public static final int design_fab_shadow_mid_color = 0x7f0500c0;
  
  public static final int design_fab_shadow_start_color = 0x7f0500c1;
  
  public static final int design_fab_stroke_end_inner_color = 0x7f0500c2;
  
  public static final int design_fab_stroke_end_outer_color = 0x7f0500c3;
  
  public static final int design_fab_stroke_top_inner_color = 0x7f0500c4;
  
  public static final int design_fab_stroke_top_outer_color = 0x7f0500c5;
  
  public static final int design_snackbar_background_color = 0x7f0500c6;
  
  public static final int design_tint_password_toggle = 0x7f0500c7;
  
  public static final int dialogColor = 0x7f0500c8;
  
  public static final int dialog_gray = 0x7f0500c9;
  
  public static final int dim_foreground_disabled_material_dark = 0x7f0500ca;
  
  public static final int dim_foreground_disabled_material_light = 0x7f0500cb;
  
  public static final int dim_foreground_material_dark = 0x7f0500cc;
  
  public static final int dim_foreground_material_light = 0x7f0500cd;
  
  public static final int editact = 0x7f0500cf;
  
  public static final int editnomar = 0x7f0500d0;
  
  public static final int emui_color_gray_1 = 0x7f0500d1;
  
  public static final int emui_color_gray_10 = 0x7f0500d2;
  
  public static final int emui_color_gray_7 = 0x7f0500d3;
  
  public static final int error_color_material_dark = 0x7f0500d5;
  
  public static final int error_color_material_light = 0x7f0500d6;
  
  /**
   * The number inside names such as few_10_transparency_white is text only. The field holds a
   * resource ID, and any transparency comes from the resource it resolves to, not from this int.
   */
  public static final int few_10_transparency_white = 0x7f0500d9;
  
  public static final int few_20_transparency_white = 0x7f0500da;
  
  public static final int few_30_transparency_white = 0x7f0500db;
  
  /**
   * few_3a_transparency (0xdc) sits between few_30 (0xdb) and few_50 (0xdd): its first differing
   * character, '3', sorts before '5', and within the "3" names 'a' sorts after '0'.
   */
  public static final int few_3a_transparency = 0x7f0500dc;
  
  public static final int few_50_transparency_white = 0x7f0500dd;
  
  public static final int few_60_transparency_white = 0x7f0500de;
  
  public static final int few_66_transparency = 0x7f0500df;
  
  public static final int few_80_transparency_white = 0x7f0500e0;
  
  public static final int few_b4_transparency = 0x7f0500e1;
  
  public static final int foreground_material_dark = 0x7f0500e2;
  
  public static final int foreground_material_light = 0x7f0500e3;
  
  public static final int gray = 0x7f0500e4;
  
  public static final int gray_normal = 0x7f0500e5;
  
  public static final int gray_normal_999 = 0x7f0500e6;
  
  public static final int grayc4 = 0x7f0500e7;
  
  public static final int graye3 = 0x7f0500e8;
  
  public static final int headgreen = 0x7f0500eb;
  
  public static final int highlighted_text_material_dark = 0x7f0500ee;
  
  public static final int highlighted_text_material_light = 0x7f0500ef;
  
  public static final int home_search_sk = 0x7f0500f0;
  
  public static final int home_search_txt = 0x7f0500f1;
  
  public static final int im_font_color_text_hint = 0x7f0500f2;
  
  public static final int im_line_color = 0x7f0500f3;
  
  public static final int im_social_dig_name_bg = 0x7f0500f4;
  
  public static final int left_ball_color = 0x7f050118;
  
  /**
   * light_blue5 (0x121) and light_blue6 (0x122) come before light_blue_2 (0x123) because the
   * digits '5' and '6' have lower character codes than '_'.
   */
  public static final int light_blue5 = 0x7f050121;
  
  public static final int light_blue6 = 0x7f050122;
  
  public static final int light_blue_2 = 0x7f050123;
  
  public static final int light_gray_1 = 0x7f050124;
  
  /**
   * light_gray_10 (0x7f050125) lies between light_gray_1 (0x124) and light_gray_2 (0x126) because
   * the suffixes sort as characters: "1", then "10", then "2". The numbers in these names say
   * nothing about the order or spacing of the IDs.
   */
  public static final int light_gray_10 = 0x7f050125;
  
  public static final int light_gray_2 = 0x7f050126;
  
  public static final int light_gray_20 = 0x7f050127;
  
  public static final int light_gray_23 = 0x7f050128;
  
  public static final int light_gray_25 = 0x7f050129;
  
  public static final int light_gray_5 = 0x7f05012a;
  
  public static final int light_gray_6 = 0x7f05012b;
  
  public static final int light_gray_8 = 0x7f05012c;
  
  public static final int line = 0x7f05012d;
  
  public static final int line_bg = 0x7f05012e;
  
  public static final int lines_view = 0x7f05012f;
  
  public static final int material_blue_grey_800 = 0x7f050130;
  
  public static final int material_blue_grey_900 = 0x7f050131;
  
  public static final int material_blue_grey_950 = 0x7f050132;
  
  public static final int material_deep_teal_200 = 0x7f050133;
  
  public static final int material_deep_teal_500 = 0x7f050134;
  
  public static final int material_grey_100 = 0x7f050135;
  
  public static final int material_grey_300 = 0x7f050136;
  
  public static final int material_grey_50 = 0x7f050137;
  
  public static final int material_grey_600 = 0x7f050138;
  
  public static final int material_grey_800 = 0x7f050139;
  
  public static final int material_grey_850 = 0x7f05013a;
  
  public static final int material_grey_900 = 0x7f05013b;
  
  public static final int middle_gray_1 = 0x7f050143;
  
  public static final int middle_gray_2 = 0x7f050144;
  
  /**
   * Whether an ID resolves to a single color or to a list that varies with view state is decided
   * by the resource it points at. The int looks the same either way, so a name ending in _selector
   * does not by itself show which lookup call fits.
   */
  public static final int mimo_activate_popup_cancel_btn_text_color_selector = 0x7f050145;
  
  public static final int mimo_activate_popup_open_btn_text_color_selector = 0x7f050146;
  
  public static final int mimo_adBlack = 0x7f050147;
  
  public static final int mimo_adMarkTextGray = 0x7f050148;
  
  public static final int mimo_adWhite = 0x7f050149;
  
  public static final int mimo_interstitial_btn_bg = 0x7f05014a;
  
  public static final int mimo_reward_video_tips_abandon_btn_text_color_selector = 0x7f05014b;
  
  public static final int mimo_reward_video_tips_continue_btn_text_color_selector = 0x7f05014c;
  
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f05014d;
  
  public static final int mtrl_bottom_nav_item_tint = 0x7f05014e;
  
  public static final int mtrl_btn_bg_color_disabled = 0x7f05014f;
  
  public static final int mtrl_btn_bg_color_selector = 0x7f050150;
  
  public static final int mtrl_btn_ripple_color = 0x7f050151;
  
  public static final int mtrl_btn_stroke_color_selector = 0x7f050152;
  
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f050153;
  
  public static final int mtrl_btn_text_color_disabled = 0x7f050154;
  
  public static final int mtrl_btn_text_color_selector = 0x7f050155;
  
  public static final int mtrl_btn_transparent_bg_color = 0x7f050156;
  
  public static final int mtrl_chip_background_color = 0x7f050157;
  
  public static final int mtrl_chip_close_icon_tint = 0x7f050158;
  
  public static final int mtrl_chip_ripple_color = 0x7f050159;
  
  public static final int mtrl_chip_text_color = 0x7f05015a;
  
  public static final int mtrl_fab_ripple_color = 0x7f05015b;
  
  public static final int mtrl_scrim_color = 0x7f05015c;
  
  public static final int mtrl_tabs_colored_ripple_color = 0x7f05015d;
  
  public static final int mtrl_tabs_icon_color_selector = 0x7f05015e;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05015f;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050160;
  
  public static final int mtrl_tabs_ripple_color = 0x7f050161;
  
  public static final int mtrl_text_btn_text_color_selector = 0x7f050162;
  
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050163;
  
  public static final int mtrl_textinput_disabled_color = 0x7f050164;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050165;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050166;
  
  public static final int name_selector_color = 0x7f050167;
  
  public static final int navpage = 0x7f050168;
  
  public static final int new_frient_look = 0x7f050169;
  
  public static final int new_frient_txt = 0x7f05016a;
  
  public static final int notification_action_color_filter = 0x7f05016b;
  
  public static final int notification_icon_bg_color = 0x7f05016c;
  
  public static final int notification_material_background_media_default_color = 0x7f05016d;
  
  public static final int orange_dark = 0x7f05016e;
  
  public static final int praise_item = 0x7f050179;
  
  public static final int praise_item_default = 0x7f05017a;
  
  public static final int praise_item_selector_default = 0x7f05017b;
  
  public static final int primary_dark_material_dark = 0x7f05017c;
  
  public static final int primary_dark_material_light = 0x7f05017d;
  
  public static final int primary_material_dark = 0x7f05017e;
  
  public static final int primary_material_light = 0x7f05017f;
  
  public static final int primary_text_default_material_dark = 0x7f050180;
  
  public static final int primary_text_default_material_light = 0x7f050181;
  
  public static final int primary_text_disabled_material_dark = 0x7f050182;
  
  public static final int primary_text_disabled_material_light = 0x7f050183;
  
  public static final int project_detail_purple = 0x7f050184;
  
  public static final int pure_transparency_90_white = 0x7f050185;
  
  public static final int qmui_btn_blue_bg = 0x7f050189;
  
  public static final int qmui_btn_blue_border = 0x7f05018a;
  
  public static final int qmui_btn_blue_text = 0x7f05018b;
  
  public static final int qmui_common_list_item_text_color = 0x7f05018c;
  
  /**
   * Across these config colors, the number after color_ sorts as text: _10_pure_black (0x18d) and
   * _10_white (0x18e) come before _15_pure_black (0x18f), and numbered names come before lettered
   * ones such as _background (0x199).
   */
  public static final int qmui_config_color_10_pure_black = 0x7f05018d;
  
  public static final int qmui_config_color_10_white = 0x7f05018e;
  
  public static final int qmui_config_color_15_pure_black = 0x7f05018f;
  
  public static final int qmui_config_color_15_white = 0x7f050190;
  
  public static final int qmui_config_color_25_pure_black = 0x7f050191;
  
  public static final int qmui_config_color_25_white = 0x7f050192;
  
  public static final int qmui_config_color_50_blue = 0x7f050193;
  
  public static final int qmui_config_color_50_pure_black = 0x7f050194;
  
  public static final int qmui_config_color_50_white = 0x7f050195;
  
  public static final int qmui_config_color_60_pure_black = 0x7f050196;
  
  public static final int qmui_config_color_75_pure_black = 0x7f050197;
  
  public static final int qmui_config_color_75_white = 0x7f050198;
  
  public static final int qmui_config_color_background = 0x7f050199;
  
  public static final int qmui_config_color_background_pressed = 0x7f05019a;
  
  public static final int qmui_config_color_black = 0x7f05019b;
  
  public static final int qmui_config_color_blue = 0x7f05019c;
  
  public static final int qmui_config_color_gray_1 = 0x7f05019d;
  
  public static final int qmui_config_color_gray_2 = 0x7f05019e;
  
  public static final int qmui_config_color_gray_3 = 0x7f05019f;
  
  public static final int qmui_config_color_gray_4 = 0x7f0501a0;
  
  public static final int qmui_config_color_gray_5 = 0x7f0501a1;
  
  public static final int qmui_config_color_gray_6 = 0x7f0501a2;
  
  public static final int qmui_config_color_gray_7 = 0x7f0501a3;
  
  public static final int qmui_config_color_gray_8 = 0x7f0501a4;
  
  public static final int qmui_config_color_gray_9 = 0x7f0501a5;
  
  public static final int qmui_config_color_link = 0x7f0501a6;
  
  public static final int qmui_config_color_pressed = 0x7f0501a7;
  
  public static final int qmui_config_color_pure_black = 0x7f0501a8;
  
  public static final int qmui_config_color_red = 0x7f0501a9;
  
  public static final int qmui_config_color_separator = 0x7f0501aa;
  
  public static final int qmui_config_color_separator_darken = 0x7f0501ab;
  
  public static final int qmui_config_color_transparent = 0x7f0501ac;
  
  public static final int qmui_config_color_white = 0x7f0501ad;
  
  public static final int qmui_drawable_color_list_pressed = 0x7f0501ae;
  
  public static final int qmui_drawable_color_list_separator = 0x7f0501af;
  
  public static final int qmui_group_list_section_header_text_color = 0x7f0501b0;
  
  public static final int qmui_s_link_color = 0x7f0501b1;
  
  public static final int qmui_s_list_item_text_color = 0x7f0501b2;
  
  public static final int qmui_s_switch_text_color = 0x7f0501b3;
  
  public static final int qmui_s_transparent = 0x7f0501b4;
  
  public static final int qmui_tab_segment_bottom_line_color = 0x7f0501b5;
  
  public static final int qmui_tab_segment_text_color = 0x7f0501b6;
  
  public static final int qmui_topbar_text_color = 0x7f0501b7;
  
  /**
   * red (0x1b8), red10, red2, red9 and red_light (0x1bc) follow text order. "red10" precedes
   * "red2", and red_light comes last because '_' sorts after every digit.
   */
  public static final int red = 0x7f0501b8;
  
  public static final int red10 = 0x7f0501b9;
  
  public static final int red2 = 0x7f0501ba;
  
  public static final int red9 = 0x7f0501bb;
  
  public static final int red_light = 0x7f0501bc;
  
  public static final int right_ball_color = 0x7f0501c2;
  
  public static final int ripple_material_dark = 0x7f0501c3;
  
  public static final int ripple_material_light = 0x7f0501c4;
  
  public static final int scan_bg = 0x7f0501cb;
  
  public static final int scan_corner_color = 0x7f0501cc;
  
  public static final int search_bg = 0x7f0501cd;
  
  public static final int secondary_text_default_material_dark = 0x7f0501ce;
  
  public static final int secondary_text_default_material_light = 0x7f0501cf;
  
  public static final int secondary_text_disabled_material_dark = 0x7f0501d0;
  
  public static final int secondary_text_disabled_material_light = 0x7f0501d1;
  
  public static final int switch_thumb_disabled_material_dark = 0x7f0501d6;
  
  public static final int switch_thumb_disabled_material_light = 0x7f0501d7;
  
  public static final int switch_thumb_material_dark = 0x7f0501d8;
  
  public static final int switch_thumb_material_light = 0x7f0501d9;
  
  public static final int switch_thumb_normal_material_dark = 0x7f0501da;
  
  public static final int switch_thumb_normal_material_light = 0x7f0501db;
  
  public static final int text_bg_gray = 0x7f0501de;
  
  public static final int text_color_chat = 0x7f0501df;
  
  public static final int text_color_gray1 = 0x7f0501e0;
  
  /**
   * text_color_white (0x1e1) is yet another distinct ID among the white-named fields. Code that
   * keys a map or a switch on these IDs treats each one as its own case.
   */
  public static final int text_color_white = 0x7f0501e1;
  
  public static final int text_color_wx = 0x7f0501e2;
  
  public static final int text_dark = 0x7f0501e3;
  
  public static final int text_gray = 0x7f0501e4;
  
  public static final int textback = 0x7f0501e5;
  
  public static final int theme_back = 0x7f0501e6;
  
  public static final int theme_dim_white_new = 0x7f0501e7;
  
  public static final int theme_pink = 0x7f0501e8;
  
  public static final int tidal_pat_yellow = 0x7f0501e9;
  
  public static final int tool_bar_color = 0x7f0501ec;
  
  public static final int tooltip_background_dark = 0x7f0501ed;
  
  public static final int tooltip_background_light = 0x7f0501ee;
  
  public static final int translucent = 0x7f0501ef;
  
  public static final int transparent = 0x7f0501f0;
  
  /**
   * transparentGray (0x1f1) precedes transparent_30_percent (0x1f2) because 'G' has a lower
   * character code than '_'. Both sort after transparent (0x1f0), whose name is a prefix of
   * theirs.
   */
  public static final int transparentGray = 0x7f0501f1;
  
  public static final int transparent_30_percent = 0x7f0501f2;
  
  public static final int txt_20 = 0x7f0501fb;
  
  public static final int txt_33 = 0x7f0501fc;
  
  public static final int txt_5c = 0x7f0501fd;
  
  public static final int txt_96 = 0x7f0501fe;
  
  /**
   * txt_A4 (0x1ff) follows txt_96 (0x1fe) because digits come before uppercase letters in
   * character code.
   */
  public static final int txt_A4 = 0x7f0501ff;
  
  public static final int upsdk_black = 0x7f050204;
  
  public static final int upsdk_blue_text_007dff = 0x7f050205;
  
  public static final int upsdk_category_button_select_pressed = 0x7f050206;
  
  public static final int upsdk_category_button_select_stroke = 0x7f050207;
  
  public static final int upsdk_color_gray_1 = 0x7f050208;
  
  public static final int upsdk_color_gray_10 = 0x7f050209;
  
  public static final int upsdk_color_gray_7 = 0x7f05020a;
  
  public static final int upsdk_white = 0x7f05020b;
  
  public static final int view_b5 = 0x7f05020c;
  
  public static final int webrtc_colorAccent = 0x7f050210;
  
  public static final int webrtc_colorPrimary = 0x7f050211;
  
  public static final int webrtc_colorPrimaryDark = 0x7f050212;
  
  /**
   * Entry index 0x213, which is 531. It shares no value with White (index 0) or colorWhite (index
   * 0x90, 144), so swapping one field for another changes which resource is looked up.
   */
  public static final int white = 0x7f050213;
  
  public static final int white_hint = 0x7f050214;
  
  public static final int white_normal = 0x7f050215;
  
  public static final int yellow_3 = 0x7f050216;
  
  public static final int yellow_4 = 0x7f050217;
  
  public static final int yellow_5 = 0x7f050218;
  
  public static final int zz_divider = 0x7f050219;
  
  /**
   * The highest ID in the listing. Its entry index 0x21a is 538, well within the 16 bits the low
   * half allows (up to 0xffff, 65535).
   */
  public static final int zz_half_transparent = 0x7f05021a;
  
  /**
   * Private and empty, so no code outside the class can create an instance. Every use goes through
   * the static fields, which need no object.
   */
  private R$color() {}
}
