/*
 * Declares a fixed table of named int identifiers as public static final fields in one final class
 * that cannot be instantiated or subclassed. The class has no methods, no state that changes and
 * no required call order: other code reads a field by name and uses the int it holds. Each
 * initializer is a constant expression, so the Java compiler copies the value into every class
 * that references it, and a changed value only reaches a caller once that caller is recompiled. As
 * listed, the names run in character-code order and the values climb with them, every one sharing
 * the high half 0x7f09.
 */
package com.ad.ad_kuaishou;

/**
 * Being final, with only a private constructor, the class cannot be extended or instantiated, so
 * all use goes through the static fields. Because every field is a constant variable, reading one
 * from another class does not trigger this class's static initialization under the Java language
 * rules, so callers do not depend on any load order between this table and themselves.
 */
public final class R$id {
  /**
   * 0x7f090004 equals 2131296260 in decimal (0x7f090000 is 127 × 16777216 + 9 × 65536 =
   * 2131296256, plus 4). The top byte 0x7f is below 0x80, so the sign bit is clear and the value
   * is positive. The same top byte begins every value here, so sorting, widening to long or
   * comparing with < keeps the listed order.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  /**
   * The four BaseQuickAdapter_ names take the consecutive values 0x7f090004 to 0x7f090007, one
   * apart. That spacing holds only for this run: elsewhere neighbours are several apart, so each
   * use should name its field directly rather than reach it as another field plus an offset.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  /**
   * Adding two of these values overflows int: 0x7f090004 + 0x7f090005 is 2131296260 + 2131296261 =
   * 4262592521, which is above 2147483647 and wraps to 4262592521 − 4294967296 = -32374775. Any
   * arithmetic that combines identifiers, such as a sum used as a key, needs long or a hash
   * function rather than plain int addition.
   */
  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  /**
   * Values this large lie far outside the −128 to 127 range that Integer.valueOf caches, so two
   * boxed copies of 0x7f090007 are normally separate objects. Compare identifiers as int, or with
   * equals on Integer; == on two boxed copies compares references and can report false for equal
   * numbers.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * SELECTOR and TOUCH sort ahead of every lowercase name because uppercase letters have lower
   * character codes ('S' is 0x53, 'a' is 0x61), and their values 0x7f090015 and 0x7f09001a fit
   * that place between the BaseQuickAdapter_ run and action.
   */
  public static final int SELECTOR = 0x7f090015;

  /**
   * 0x7f09001a lies five above SELECTOR's 0x7f090015 (0x1a − 0x15 = 26 − 21 = 5), while the
   * BaseQuickAdapter_ neighbours lie one apart. The gap between listed neighbours differs from
   * place to place, so no field can be computed from another.
   */
  public static final int TOUCH = 0x7f09001a;

  /**
   * A value depends only on its initializer, not on where the declaration sits. Moving this
   * declaration elsewhere in the class changes nothing at run time, whereas editing 0x7f090023
   * changes the number that every recompiled caller compares against.
   */
  public static final int action = 0x7f090023;

  /**
   * action0 follows action because a name that is a prefix of another sorts first, and it comes
   * before action_bar because the digit '0' (0x30) sorts before '_' (0x5F). The values match that
   * order: 0x7f090023, 0x7f090024, 0x7f090025.
   */
  public static final int action0 = 0x7f090024;

  public static final int action_bar = 0x7f090025;

  public static final int action_bar_activity_content = 0x7f090026;

  public static final int action_bar_container = 0x7f090027;

  public static final int action_bar_root = 0x7f090028;

  public static final int action_bar_spinner = 0x7f090029;

  public static final int action_bar_subtitle = 0x7f09002a;

  public static final int action_bar_title = 0x7f09002b;

  public static final int action_container = 0x7f09002e;

  public static final int action_context_bar = 0x7f09002f;

  public static final int action_divider = 0x7f090030;

  public static final int action_image = 0x7f090032;

  public static final int action_menu_divider = 0x7f090033;

  public static final int action_menu_presenter = 0x7f090034;

  public static final int action_mode_bar = 0x7f090035;

  public static final int action_mode_bar_stub = 0x7f090036;

  public static final int action_mode_close_button = 0x7f090037;

  /**
   * action_text holds 0x7f09003a, three above action_mode_close_button's 0x7f090037, while actions
   * right after it is 0x7f09003b because 's' (0x73) sorts after '_' (0x5F). Such steps of one and
   * three side by side show why neighbouring names give no reliable arithmetic link between their
   * values.
   */
  public static final int action_text = 0x7f09003a;

  public static final int actions = 0x7f09003b;

  public static final int activity_chooser_view_content = 0x7f090041;

  /**
   * add jumps from activity_chooser_view_content's 0x7f090041 to 0x7f090055, a step of 0x14, or
   * 20. Code that walks from one identifier to the next by adding one would pass through numbers
   * that match no field here.
   */
  public static final int add = 0x7f090055;

  public static final int adjust_height = 0x7f09005d;

  public static final int adjust_width = 0x7f09005e;

  public static final int alertTitle = 0x7f090064;

  /**
   * Names such as all, always, never and none are plain field names here, each holding a single
   * int; nothing in this class relates them to one another beyond their numeric order.
   */
  public static final int all = 0x7f090067;

  public static final int always = 0x7f09006d;

  public static final int anchor_bottom = 0x7f09006f;

  public static final int anchor_top = 0x7f090070;

  public static final int appsize_textview = 0x7f090075;

  public static final int arrow_down = 0x7f090076;

  public static final int arrow_up = 0x7f090077;

  public static final int async = 0x7f090079;

  public static final int auto = 0x7f090083;

  public static final int back = 0x7f090086;

  public static final int back_tiny = 0x7f090087;

  public static final int banner_full_tk_card_view = 0x7f09008f;

  public static final int base_popup_content_root = 0x7f090094;

  public static final int battery_level = 0x7f090098;

  public static final int battery_time_layout = 0x7f090099;

  public static final int beginning = 0x7f09009b;

  public static final int big_pic = 0x7f09009c;

  public static final int blocking = 0x7f0900a3;

  public static final int bold = 0x7f0900a6;

  public static final int bottom = 0x7f0900a7;

  public static final int bottom_dialog_list_item_img = 0x7f0900ab;

  public static final int bottom_dialog_list_item_mark = 0x7f0900ac;

  public static final int bottom_dialog_list_item_mark_view_stub = 0x7f0900ad;

  public static final int bottom_dialog_list_item_point = 0x7f0900ae;

  public static final int bottom_dialog_list_item_title = 0x7f0900af;

  public static final int bottom_progress = 0x7f0900b2;

  public static final int bottom_seek_progress = 0x7f0900b4;

  public static final int bottom_sheet_button_container = 0x7f0900b5;

  public static final int bottom_sheet_close_button = 0x7f0900b6;

  public static final int bottom_sheet_first_linear_layout = 0x7f0900b7;

  public static final int bottom_sheet_second_linear_layout = 0x7f0900b8;

  public static final int box = 0x7f0900ba;

  public static final int brightness_progressbar = 0x7f0900bf;

  public static final int browser_actions_header_text = 0x7f0900c0;

  public static final int browser_actions_menu_item_icon = 0x7f0900c1;

  public static final int browser_actions_menu_item_text = 0x7f0900c2;

  public static final int browser_actions_menu_items = 0x7f0900c3;

  public static final int browser_actions_menu_view = 0x7f0900c4;

  /**
   * btn_cancel at 0x7f0900de follows browser_actions_menu_view at 0x7f0900c4, a step of 0x1a, or
   * 26, so even names that sort next to each other can be far apart in value.
   */
  public static final int btn_cancel = 0x7f0900de;

  public static final int btn_common = 0x7f0900e2;

  public static final int btn_neg = 0x7f0900ed;

  public static final int btn_pos = 0x7f0900fc;

  public static final int btn_setting = 0x7f090104;

  public static final int buttonPanel = 0x7f09010f;

  /**
   * cancel, cancel_action and cancel_imageview are consecutive, 0x7f090115 to 0x7f090117. The bare
   * name comes first because it is a prefix of the other two; the two longer names share the
   * prefix cancel_ and then order by 'a' before 'i'.
   */
  public static final int cancel = 0x7f090115;

  public static final int cancel_action = 0x7f090116;

  public static final int cancel_imageview = 0x7f090117;

  public static final int center = 0x7f090124;

  public static final int checkbox = 0x7f090136;

  public static final int chevron = 0x7f090137;

  public static final int chronometer = 0x7f090138;

  public static final int cl_container = 0x7f09013f;

  public static final int clarity = 0x7f090141;

  public static final int collapseActionView = 0x7f090149;

  public static final int commit = 0x7f09014e;

  public static final int container = 0x7f09015e;

  /**
   * Splitting a value into halves recovers its parts: content is 0x7f090160, so content >>> 16
   * gives 0x7f09, which is 32521, and content & 0xFFFF gives 0x0160, which is 352. Every field
   * here yields 32521 from the shift, so only the low half tells them apart.
   */
  public static final int content = 0x7f090160;

  public static final int contentPanel = 0x7f090161;

  public static final int contentWrap = 0x7f090164;

  public static final int content_layout = 0x7f090168;

  public static final int content_textview = 0x7f09016b;

  public static final int coordinator = 0x7f09016f;

  public static final int ctl_container = 0x7f090178;

  public static final int current = 0x7f09017a;

  public static final int custom = 0x7f09017c;

  public static final int customPanel = 0x7f09017d;

  public static final int custom_loading = 0x7f09017e;

  public static final int dark = 0x7f090181;

  public static final int decor_content_parent = 0x7f090187;

  public static final int default_activity_button = 0x7f090188;

  public static final int design_bottom_sheet = 0x7f09018e;

  public static final int design_menu_item_action_area = 0x7f09018f;

  public static final int design_menu_item_action_area_stub = 0x7f090190;

  public static final int design_menu_item_text = 0x7f090191;

  public static final int design_navigation_view = 0x7f090192;

  public static final int dialog = 0x7f090194;

  public static final int dialogLayout = 0x7f090195;

  public static final int dialog_wrapper = 0x7f090199;

  public static final int disableHome = 0x7f09019e;

  public static final int disposable = 0x7f09019f;

  public static final int divider = 0x7f0901a3;

  public static final int download_info_progress = 0x7f0901aa;

  public static final int duration_image_tip = 0x7f0901b1;

  public static final int duration_progressbar = 0x7f0901b2;

  public static final int edit_query = 0x7f0901df;

  /**
   * The field can serve as a case label in a switch, because it is a compile-time constant. A
   * switch may not repeat a case value, and since no two fields here share a value, any set of
   * them can label one switch without a duplicate-label compile error.
   */
  public static final int edittext = 0x7f0901e7;

  public static final int empty_view_button = 0x7f0901ee;

  public static final int empty_view_detail = 0x7f0901ef;

  public static final int empty_view_loading = 0x7f0901f0;

  public static final int empty_view_title = 0x7f0901f1;

  public static final int enable_service_text = 0x7f0901f2;

  public static final int end = 0x7f0901f5;

  public static final int end_padder = 0x7f0901f6;

  /**
   * et_money, et_pwd and et_text sort together but hold 0x7f090215, 0x7f090222 and 0x7f090247,
   * steps of 0xd (13) and 0x25 (37). A check that tests for a range of identifiers, such as
   * between et_money and et_text, would also accept the numbers in those gaps that belong to no
   * field.
   */
  public static final int et_money = 0x7f090215;

  public static final int et_pwd = 0x7f090222;

  public static final int et_text = 0x7f090247;

  public static final int expand_activities_button = 0x7f090262;

  public static final int expanded_menu = 0x7f090264;

  public static final int fill = 0x7f09026c;

  public static final int filled = 0x7f09026f;

  public static final int fixed = 0x7f09027b;

  public static final int fl_inner = 0x7f090281;

  public static final int forever = 0x7f09028d;

  public static final int fullscreen = 0x7f090298;

  public static final int ghost_view = 0x7f09029f;

  /**
   * A caller compiled against 0x7f0902a1 keeps that literal in its own class file and no longer
   * reads this field at run time. If this initializer changes while that caller is not rebuilt,
   * the two disagree without any error, so the whole program must be recompiled together after a
   * change here.
   */
  public static final int glide_custom_view_target_tag = 0x7f0902a1;

  public static final int gline = 0x7f0902a2;

  public static final int gone = 0x7f0902a7;

  public static final int grid_item_image = 0x7f0902aa;

  public static final int grid_item_subscript = 0x7f0902ab;

  public static final int grid_item_title = 0x7f0902ac;

  public static final int group_divider = 0x7f0902b1;

  public static final int group_list_item_accessoryView = 0x7f0902b5;

  public static final int group_list_item_detailTextView = 0x7f0902b6;

  public static final int group_list_item_imageView = 0x7f0902b7;

  public static final int group_list_item_space = 0x7f0902b8;

  public static final int group_list_item_textContainer = 0x7f0902b9;

  public static final int group_list_item_textView = 0x7f0902ba;

  public static final int group_list_item_tips_dot = 0x7f0902bb;

  public static final int group_list_item_tips_new = 0x7f0902bc;

  public static final int group_list_section_header_textView = 0x7f0902bd;

  public static final int half_hide_small_icon = 0x7f0902c8;

  /**
   * The nine hms_ names occupy 0x7f0902db to 0x7f0902e3 with no unused value between them: 0x2e3 −
   * 0x2db is 8, plus one gives nine values for nine fields. Their shared prefix keeps them
   * together in the character-code order.
   */
  public static final int hms_game_id_buoy_hide_guide_checklayout = 0x7f0902db;

  public static final int hms_game_id_buoy_hide_guide_gif = 0x7f0902dc;

  public static final int hms_game_id_buoy_hide_guide_remind = 0x7f0902dd;

  public static final int hms_game_id_buoy_hide_guide_text = 0x7f0902de;

  public static final int hms_game_id_buoy_hide_notice_bg = 0x7f0902df;

  public static final int hms_game_id_buoy_hide_notice_view = 0x7f0902e0;

  public static final int hms_message_text = 0x7f0902e1;

  public static final int hms_progress_bar = 0x7f0902e2;

  public static final int hms_progress_text = 0x7f0902e3;

  /**
   * home and homeAsUp hold 0x7f0902e4 and 0x7f0902e5; homeAsUp follows because home is its prefix,
   * and horizontal follows at 0x7f0902e6 because 'A' (0x41) in homeAsUp sorts before 'r' in
   * horizontal.
   */
  public static final int home = 0x7f0902e4;

  public static final int homeAsUp = 0x7f0902e5;

  public static final int horizontal = 0x7f0902e6;

  public static final int icon = 0x7f0902ea;

  public static final int icon_group = 0x7f0902ee;

  public static final int icon_only = 0x7f0902f0;

  public static final int id_area = 0x7f0902f2;

  public static final int id_city = 0x7f0902f3;

  public static final int id_country = 0x7f0902f4;

  public static final int id_province = 0x7f0902f6;

  public static final int ifRoom = 0x7f0902fd;

  public static final int image = 0x7f0902fe;

  public static final int image_button = 0x7f090311;

  public static final int img_line = 0x7f090356;

  public static final int img_line_right = 0x7f090357;

  public static final int immersion_fits_layout_overlap = 0x7f090372;

  public static final int immersion_navigation_bar_view = 0x7f090373;

  public static final int immersion_status_bar_view = 0x7f090374;

  public static final int incompressible = 0x7f090378;

  public static final int indicator_container = 0x7f09037a;

  public static final int info = 0x7f09037b;

  public static final int invisible = 0x7f09037d;

  public static final int italic = 0x7f090398;

  /**
   * Field names are case-sensitive Java identifiers. A name that mixes underscores and capitals,
   * as here and in names like iv_item_imageCover, must be written exactly; a caller with a
   * different spelling fails to compile rather than silently picking another field.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0903a8;

  public static final int iv_actionBar_back = 0x7f0903b7;

  public static final int iv_back = 0x7f0903ba;

  public static final int iv_back2 = 0x7f0903bb;

  public static final int iv_item_check = 0x7f0903d6;

  public static final int iv_item_gif = 0x7f0903de;

  public static final int iv_item_image = 0x7f0903e2;

  public static final int iv_item_imageCover = 0x7f0903e3;

  public static final int iv_item_video = 0x7f0903f1;

  public static final int iv_main_play = 0x7f0903f7;

  public static final int iv_more = 0x7f0903fa;

  public static final int iv_viewpager = 0x7f09042c;

  /**
   * The ksad_ names form one unbroken run from 0x7f090435 to 0x7f0906c7, each value one above the
   * previous: 0x6c7 − 0x435 is 1735 − 1077 = 658, plus one gives 659 values, matching the 659
   * ksad_ fields. Inside this run, unlike elsewhere, stepping by one from any field lands on the
   * next name in order.
   */
  public static final int ksad_activity_apk_info_area_native = 0x7f090435;

  public static final int ksad_ad_biserial_info_container = 0x7f090436;

  public static final int ksad_ad_btn_sub_title = 0x7f090437;

  public static final int ksad_ad_btn_title = 0x7f090438;

  public static final int ksad_ad_cover = 0x7f090439;

  public static final int ksad_ad_desc = 0x7f09043a;

  public static final int ksad_ad_desc_layout = 0x7f09043b;

  public static final int ksad_ad_developer_text = 0x7f09043c;

  public static final int ksad_ad_dislike = 0x7f09043d;

  public static final int ksad_ad_dislike_logo = 0x7f09043e;

  public static final int ksad_ad_download_container = 0x7f09043f;

  public static final int ksad_ad_endcard_appdesc = 0x7f090440;

  public static final int ksad_ad_endcard_appname = 0x7f090441;

  public static final int ksad_ad_endcard_appversion = 0x7f090442;

  public static final int ksad_ad_endcard_close_root = 0x7f090443;

  public static final int ksad_ad_endcard_icon = 0x7f090444;

  public static final int ksad_ad_endcard_line = 0x7f090445;

  public static final int ksad_ad_endcard_logo = 0x7f090446;

  public static final int ksad_ad_endcard_second = 0x7f090447;

  public static final int ksad_ad_endcard_title_view = 0x7f090448;

  public static final int ksad_ad_h5_container = 0x7f090449;

  public static final int ksad_ad_image = 0x7f09044a;

  public static final int ksad_ad_image_left = 0x7f09044b;

  public static final int ksad_ad_image_mid = 0x7f09044c;

  public static final int ksad_ad_image_right = 0x7f09044d;

  /**
   * ksad_ad_info (0x7f09044e) sits after the three ksad_ad_image_ names (0x7f09044b to 0x7f09044d)
   * because "image" sorts before "info"; within the unbroken run, an insertion by name would shift
   * every later value by one, so values here are tied to the exact set of names present.
   */
  public static final int ksad_ad_info = 0x7f09044e;

  public static final int ksad_ad_interstitial_logo = 0x7f09044f;

  public static final int ksad_ad_label_play_bar = 0x7f090450;

  public static final int ksad_ad_land_page_native = 0x7f090451;

  public static final int ksad_ad_light_convert_btn = 0x7f090452;

  public static final int ksad_ad_normal_container = 0x7f090453;

  public static final int ksad_ad_normal_convert_btn = 0x7f090454;

  public static final int ksad_ad_normal_des = 0x7f090455;

  public static final int ksad_ad_normal_logo = 0x7f090456;

  public static final int ksad_ad_normal_title = 0x7f090457;

  public static final int ksad_ad_novel_container = 0x7f090458;

  public static final int ksad_ad_title = 0x7f090459;

  public static final int ksad_app_ad_desc = 0x7f09045a;

  public static final int ksad_app_container = 0x7f09045b;

  public static final int ksad_app_desc = 0x7f09045c;

  public static final int ksad_app_download = 0x7f09045d;

  public static final int ksad_app_download_btn = 0x7f09045e;

  public static final int ksad_app_download_count = 0x7f09045f;

  public static final int ksad_app_icon = 0x7f090460;

  public static final int ksad_app_introduce = 0x7f090461;

  public static final int ksad_app_name = 0x7f090462;

  public static final int ksad_app_score = 0x7f090463;

  public static final int ksad_app_title = 0x7f090464;

  public static final int ksad_author_animator = 0x7f090465;

  public static final int ksad_author_animator2 = 0x7f090466;

  public static final int ksad_author_arrow_down = 0x7f090467;

  public static final int ksad_author_btn_follow = 0x7f090468;

  public static final int ksad_author_icon = 0x7f090469;

  public static final int ksad_author_icon_frame = 0x7f09046a;

  public static final int ksad_author_icon_layout = 0x7f09046b;

  public static final int ksad_author_icon_outer = 0x7f09046c;

  public static final int ksad_author_name_txt = 0x7f09046d;

  /**
   * Portrait and landscape pairs sit next to each other with values one apart:
   * ksad_author_name_txt is 0x7f09046d and ksad_author_name_txt_landscape is 0x7f09046e. The
   * _landscape suffix makes the second name longer with the first as its prefix, so it sorts
   * directly after it.
   */
  public static final int ksad_author_name_txt_landscape = 0x7f09046e;

  public static final int ksad_auto_close_btn = 0x7f09046f;

  public static final int ksad_auto_close_text = 0x7f090470;

  public static final int ksad_back_icon = 0x7f090471;

  public static final int ksad_banner_base_content = 0x7f090472;

  public static final int ksad_banner_button_base = 0x7f090473;

  public static final int ksad_banner_item_button = 0x7f090474;

  public static final int ksad_banner_item_close = 0x7f090475;

  public static final int ksad_banner_item_content = 0x7f090476;

  public static final int ksad_banner_item_des = 0x7f090477;

  public static final int ksad_banner_item_image = 0x7f090478;

  public static final int ksad_banner_item_image_bg = 0x7f090479;

  public static final int ksad_banner_item_info = 0x7f09047a;

  public static final int ksad_banner_item_title = 0x7f09047b;

  public static final int ksad_banner_logo = 0x7f09047c;

  public static final int ksad_blur_end_cover = 0x7f09047d;

  public static final int ksad_blur_video_cover = 0x7f09047e;

  public static final int ksad_card_ad_desc = 0x7f09047f;

  public static final int ksad_card_app_close = 0x7f090480;

  public static final int ksad_card_app_container = 0x7f090481;

  public static final int ksad_card_app_desc = 0x7f090482;

  public static final int ksad_card_app_download_btn = 0x7f090483;

  public static final int ksad_card_app_download_count = 0x7f090484;

  public static final int ksad_card_app_icon = 0x7f090485;

  public static final int ksad_card_app_name = 0x7f090486;

  public static final int ksad_card_app_score = 0x7f090487;

  public static final int ksad_card_app_score_container = 0x7f090488;

  public static final int ksad_card_close = 0x7f090489;

  public static final int ksad_card_h5_container = 0x7f09048a;

  public static final int ksad_card_h5_open_btn = 0x7f09048b;

  public static final int ksad_card_logo = 0x7f09048c;

  public static final int ksad_card_tips_root = 0x7f09048d;

  public static final int ksad_card_tips_title = 0x7f09048e;

  public static final int ksad_card_tips_view = 0x7f09048f;

  public static final int ksad_center = 0x7f090490;

  public static final int ksad_click_mask = 0x7f090491;

  public static final int ksad_close_btn = 0x7f090492;

  public static final int ksad_common_app_action = 0x7f090493;

  public static final int ksad_common_app_card_land_stub = 0x7f090494;

  public static final int ksad_common_app_card_root = 0x7f090495;

  public static final int ksad_common_app_card_stub = 0x7f090496;

  /**
   * ksad_common_app_desc and ksad_common_app_desc2 are separate fields, 0x7f090497 and 0x7f090498;
   * the trailing digit makes the second name longer, so it sorts right after its prefix and takes
   * the next value.
   */
  public static final int ksad_common_app_desc = 0x7f090497;

  public static final int ksad_common_app_desc2 = 0x7f090498;

  public static final int ksad_common_app_icon = 0x7f090499;

  public static final int ksad_common_app_install_container = 0x7f09049a;

  public static final int ksad_common_app_logo = 0x7f09049b;

  public static final int ksad_common_app_name = 0x7f09049c;

  public static final int ksad_common_app_tags = 0x7f09049d;

  public static final int ksad_compliance_left_view = 0x7f09049e;

  public static final int ksad_compliance_right_view = 0x7f09049f;

  public static final int ksad_compliance_splash_endcard = 0x7f0904a0;

  public static final int ksad_compliance_view = 0x7f0904a1;

  public static final int ksad_container = 0x7f0904a2;

  public static final int ksad_continue_btn = 0x7f0904a3;

  public static final int ksad_coupon_dialog_bg = 0x7f0904a4;

  public static final int ksad_coupon_dialog_btn_action = 0x7f0904a5;

  public static final int ksad_coupon_dialog_card = 0x7f0904a6;

  public static final int ksad_coupon_dialog_content = 0x7f0904a7;

  public static final int ksad_coupon_dialog_desc = 0x7f0904a8;

  public static final int ksad_coupon_dialog_title = 0x7f0904a9;

  public static final int ksad_data_flow_container = 0x7f0904aa;

  public static final int ksad_data_flow_play_btn = 0x7f0904ab;

  public static final int ksad_data_flow_play_tip = 0x7f0904ac;

  public static final int ksad_detail_call_btn = 0x7f0904ad;

  public static final int ksad_detail_close_btn = 0x7f0904ae;

  public static final int ksad_detail_reward_deep_task_view = 0x7f0904af;

  public static final int ksad_detail_reward_deep_task_view_playend = 0x7f0904b0;

  public static final int ksad_detail_reward_icon = 0x7f0904b1;

  public static final int ksad_download_bar = 0x7f0904b2;

  public static final int ksad_download_bar_cover = 0x7f0904b3;

  public static final int ksad_download_container = 0x7f0904b4;

  public static final int ksad_download_control_bg_image = 0x7f0904b5;

  public static final int ksad_download_control_btn = 0x7f0904b6;

  public static final int ksad_download_control_view = 0x7f0904b7;

  public static final int ksad_download_icon = 0x7f0904b8;

  public static final int ksad_download_install = 0x7f0904b9;

  public static final int ksad_download_name = 0x7f0904ba;

  public static final int ksad_download_percent_num = 0x7f0904bb;

  public static final int ksad_download_progress = 0x7f0904bc;

  public static final int ksad_download_progress_cover = 0x7f0904bd;

  public static final int ksad_download_size = 0x7f0904be;

  public static final int ksad_download_status = 0x7f0904bf;

  public static final int ksad_download_tips_web_card_webView = 0x7f0904c0;

  public static final int ksad_download_title_view = 0x7f0904c1;

  public static final int ksad_draw_author_icon = 0x7f0904c2;

  public static final int ksad_draw_h5_logo = 0x7f0904c3;

  public static final int ksad_draw_live_base_stub = 0x7f0904c4;

  public static final int ksad_draw_live_card_bg = 0x7f0904c5;

  public static final int ksad_draw_live_end = 0x7f0904c6;

  public static final int ksad_draw_live_end_app_name = 0x7f0904c7;

  public static final int ksad_draw_live_end_text = 0x7f0904c8;

  public static final int ksad_draw_live_frame_bg = 0x7f0904c9;

  public static final int ksad_draw_live_kwai_logo = 0x7f0904ca;

  public static final int ksad_draw_live_shop_stub = 0x7f0904cb;

  public static final int ksad_draw_origin_live_base1 = 0x7f0904cc;

  public static final int ksad_draw_origin_live_relative = 0x7f0904cd;

  public static final int ksad_draw_origin_live_root = 0x7f0904ce;

  public static final int ksad_draw_tailframe_logo = 0x7f0904cf;

  public static final int ksad_draw_tk_container = 0x7f0904d0;

  public static final int ksad_draw_video_container = 0x7f0904d1;

  public static final int ksad_end_close_btn = 0x7f0904d2;

  public static final int ksad_end_left_call_btn = 0x7f0904d3;

  public static final int ksad_end_reward_icon = 0x7f0904d4;

  public static final int ksad_end_reward_icon_layout = 0x7f0904d5;

  public static final int ksad_end_right_call_btn = 0x7f0904d6;

  public static final int ksad_exit_intercept_content = 0x7f0904d7;

  public static final int ksad_exit_intercept_content_layout = 0x7f0904d8;

  public static final int ksad_exit_intercept_dialog_layout = 0x7f0904d9;

  public static final int ksad_fans_count = 0x7f0904da;

  public static final int ksad_fans_hot_icon = 0x7f0904db;

  public static final int ksad_feed_ad_label = 0x7f0904dc;

  public static final int ksad_feed_biserial_image = 0x7f0904dd;

  public static final int ksad_feed_biserial_video = 0x7f0904de;

  public static final int ksad_feed_bottombar_container = 0x7f0904df;

  public static final int ksad_feed_logo = 0x7f0904e0;

  public static final int ksad_feed_novel_image = 0x7f0904e1;

  public static final int ksad_feed_novel_video = 0x7f0904e2;

  public static final int ksad_feed_shake_bg = 0x7f0904e3;

  public static final int ksad_feed_shake_icon = 0x7f0904e4;

  public static final int ksad_feed_video_container = 0x7f0904e5;

  public static final int ksad_foreground_cover = 0x7f0904e6;

  public static final int ksad_h5_ad_desc = 0x7f0904e7;

  public static final int ksad_h5_container = 0x7f0904e8;

  public static final int ksad_h5_desc = 0x7f0904e9;

  public static final int ksad_h5_open = 0x7f0904ea;

  public static final int ksad_h5_open_btn = 0x7f0904eb;

  public static final int ksad_h5_open_cover = 0x7f0904ec;

  public static final int ksad_hand = 0x7f0904ed;

  public static final int ksad_hand_slide_hand = 0x7f0904ee;

  public static final int ksad_hand_slide_tail = 0x7f0904ef;

  public static final int ksad_image_container = 0x7f0904f0;

  public static final int ksad_info_container = 0x7f0904f1;

  public static final int ksad_inside_circle = 0x7f0904f2;

  public static final int ksad_install_cancel = 0x7f0904f3;

  public static final int ksad_install_tips_close = 0x7f0904f4;

  public static final int ksad_install_tips_content = 0x7f0904f5;

  public static final int ksad_install_tips_icon = 0x7f0904f6;

  public static final int ksad_install_tips_install = 0x7f0904f7;

  public static final int ksad_install_tv = 0x7f0904f8;

  public static final int ksad_interstitial_aggregate_convert = 0x7f0904f9;

  public static final int ksad_interstitial_aggregate_cut = 0x7f0904fa;

  public static final int ksad_interstitial_aggregate_refresh = 0x7f0904fb;

  public static final int ksad_interstitial_auto_close = 0x7f0904fc;

  public static final int ksad_interstitial_close_outer = 0x7f0904fd;

  public static final int ksad_interstitial_count_down = 0x7f0904fe;

  public static final int ksad_interstitial_desc = 0x7f0904ff;

  public static final int ksad_interstitial_download_btn = 0x7f090500;

  public static final int ksad_interstitial_full_bg = 0x7f090501;

  public static final int ksad_interstitial_intercept_app_icon = 0x7f090502;

  public static final int ksad_interstitial_intercept_app_title = 0x7f090503;

  public static final int ksad_interstitial_intercept_dialog_btn_continue = 0x7f090504;

  public static final int ksad_interstitial_intercept_dialog_btn_deny = 0x7f090505;

  public static final int ksad_interstitial_intercept_dialog_desc = 0x7f090506;

  public static final int ksad_interstitial_intercept_dialog_detail = 0x7f090507;

  public static final int ksad_interstitial_logo = 0x7f090508;

  public static final int ksad_interstitial_mute = 0x7f090509;

  public static final int ksad_interstitial_name = 0x7f09050a;

  public static final int ksad_interstitial_native = 0x7f09050b;

  public static final int ksad_interstitial_native_container = 0x7f09050c;

  public static final int ksad_interstitial_native_video_container = 0x7f09050d;

  public static final int ksad_interstitial_play_end = 0x7f09050e;

  public static final int ksad_interstitial_playable_timer = 0x7f09050f;

  public static final int ksad_interstitial_playing = 0x7f090510;

  public static final int ksad_interstitial_tail_frame = 0x7f090511;

  public static final int ksad_interstitial_toast_container = 0x7f090512;

  public static final int ksad_interstitial_video_blur = 0x7f090513;

  public static final int ksad_js_container = 0x7f090514;

  public static final int ksad_js_full_card = 0x7f090515;

  public static final int ksad_js_interact = 0x7f090516;

  public static final int ksad_js_live_card = 0x7f090517;

  public static final int ksad_js_reward_card = 0x7f090518;

  public static final int ksad_js_reward_image_card = 0x7f090519;

  public static final int ksad_js_task = 0x7f09051a;

  public static final int ksad_js_tk_back_dialog = 0x7f09051b;

  public static final int ksad_js_topfloor = 0x7f09051c;

  public static final int ksad_kwad_titlebar = 0x7f09051d;

  public static final int ksad_kwad_titlebar_title = 0x7f09051e;

  public static final int ksad_kwad_web_navi_back = 0x7f09051f;

  public static final int ksad_kwad_web_navi_close = 0x7f090520;

  public static final int ksad_kwad_web_title_bar = 0x7f090521;

  public static final int ksad_land_page_logo = 0x7f090522;

  public static final int ksad_land_page_root = 0x7f090523;

  public static final int ksad_landing_page_container = 0x7f090524;

  public static final int ksad_landing_page_root = 0x7f090525;

  public static final int ksad_landing_page_webview = 0x7f090526;

  public static final int ksad_left_slide = 0x7f090527;

  public static final int ksad_live_actionbar_btn = 0x7f090528;

  public static final int ksad_live_author_icon = 0x7f090529;

  public static final int ksad_live_bg_img = 0x7f09052a;

  public static final int ksad_live_container = 0x7f09052b;

  public static final int ksad_live_end_bg_mantle = 0x7f09052c;

  public static final int ksad_live_end_bottom_action_btn = 0x7f09052d;

  /**
   * The same adjacency holds in the live-end group: ksad_live_end_bottom_action_btn is 0x7f09052d,
   * its _landscape partner 0x7f09052e, and ksad_live_end_bottom_des_btn then 0x7f09052f. Each
   * _landscape field differs from its partner, so code that handles both orientations must pass
   * the matching one for each.
   */
  public static final int ksad_live_end_bottom_action_btn_landscape = 0x7f09052e;

  public static final int ksad_live_end_bottom_des_btn = 0x7f09052f;

  public static final int ksad_live_end_bottom_des_btn_landscape = 0x7f090530;

  public static final int ksad_live_end_bottom_divider = 0x7f090531;

  public static final int ksad_live_end_bottom_divider_landscape = 0x7f090532;

  public static final int ksad_live_end_bottom_title = 0x7f090533;

  public static final int ksad_live_end_bottom_title_landscape = 0x7f090534;

  public static final int ksad_live_end_detail_layout = 0x7f090535;

  public static final int ksad_live_end_detail_layout_landscape = 0x7f090536;

  public static final int ksad_live_end_detail_like_person_count = 0x7f090537;

  public static final int ksad_live_end_detail_like_person_count_landscape = 0x7f090538;

  public static final int ksad_live_end_detail_watch_person_count = 0x7f090539;

  public static final int ksad_live_end_detail_watch_person_count_landscape = 0x7f09053a;

  public static final int ksad_live_end_detail_watch_time = 0x7f09053b;

  public static final int ksad_live_end_detail_watch_time_landscape = 0x7f09053c;

  public static final int ksad_live_end_page_author_icon = 0x7f09053d;

  public static final int ksad_live_end_page_author_icon_landscape = 0x7f09053e;

  public static final int ksad_live_end_page_bg = 0x7f09053f;

  public static final int ksad_live_end_page_bg_landscape = 0x7f090540;

  public static final int ksad_live_end_page_close_btn = 0x7f090541;

  public static final int ksad_live_end_page_layout_root = 0x7f090542;

  public static final int ksad_live_end_page_layout_root_landscape = 0x7f090543;

  public static final int ksad_live_end_text = 0x7f090544;

  public static final int ksad_live_end_top_divider = 0x7f090545;

  public static final int ksad_live_end_top_divider_landscape = 0x7f090546;

  public static final int ksad_live_end_txt = 0x7f090547;

  public static final int ksad_live_end_txt_landscape = 0x7f090548;

  public static final int ksad_live_subscribe_dialog_btn_close = 0x7f090549;

  public static final int ksad_live_subscribe_dialog_btn_continue = 0x7f09054a;

  public static final int ksad_live_subscribe_dialog_btn_deny = 0x7f09054b;

  public static final int ksad_live_subscribe_dialog_content = 0x7f09054c;

  public static final int ksad_live_subscribe_dialog_content_txt = 0x7f09054d;

  public static final int ksad_live_subscribe_dialog_icon = 0x7f09054e;

  public static final int ksad_live_subscribe_dialog_title = 0x7f09054f;

  public static final int ksad_live_subscribe_dialog_vide_detail = 0x7f090550;

  public static final int ksad_live_subscribe_end_btn_close = 0x7f090551;

  public static final int ksad_live_subscribe_end_btn_subscribe = 0x7f090552;

  public static final int ksad_live_subscribe_end_icon = 0x7f090553;

  public static final int ksad_live_subscribe_end_root = 0x7f090554;

  public static final int ksad_live_subscribe_end_start_time = 0x7f090555;

  public static final int ksad_live_subscribe_end_subscribe_count = 0x7f090556;

  public static final int ksad_live_subscribe_end_title = 0x7f090557;

  public static final int ksad_live_video_container = 0x7f090558;

  public static final int ksad_logo_container = 0x7f090559;

  public static final int ksad_logo_icon = 0x7f09055a;

  public static final int ksad_logo_text = 0x7f09055b;

  public static final int ksad_manual_tips_view = 0x7f09055c;

  public static final int ksad_message_toast_txt = 0x7f09055d;

  public static final int ksad_middle_end_card = 0x7f09055e;

  public static final int ksad_middle_end_card_webview_container = 0x7f09055f;

  public static final int ksad_multi_ad_container = 0x7f090560;

  public static final int ksad_multi_ad_indicator = 0x7f090561;

  public static final int ksad_native_container_stub = 0x7f090562;

  /**
   * Integer.toHexString(ksad_no_title_common_content_layout) returns "7f090563", the same digits
   * as the initializer here, so an identifier printed in hexadecimal can be matched against this
   * table by text search; printed in decimal it would show as 2131297635 instead.
   */
  public static final int ksad_no_title_common_content_layout = 0x7f090563;

  public static final int ksad_no_title_common_content_text = 0x7f090564;

  public static final int ksad_no_title_common_dialog_layout = 0x7f090565;

  public static final int ksad_no_title_common_negative_btn = 0x7f090566;

  public static final int ksad_no_title_common_positive_btn = 0x7f090567;

  public static final int ksad_normal_text = 0x7f090568;

  public static final int ksad_origin_live_bottom_layout = 0x7f090569;

  public static final int ksad_origin_live_bottom_text = 0x7f09056a;

  public static final int ksad_outside_circle = 0x7f09056b;

  public static final int ksad_play_detail_top_toolbar = 0x7f09056c;

  public static final int ksad_play_end_top_toolbar = 0x7f09056d;

  public static final int ksad_play_end_web_card_container = 0x7f09056e;

  public static final int ksad_play_right_area = 0x7f09056f;

  public static final int ksad_play_right_area_bg_img = 0x7f090570;

  public static final int ksad_play_right_area_container = 0x7f090571;

  public static final int ksad_play_web_card_webView = 0x7f090572;

  /**
   * Three spellings sit side by side as distinct fields: ksad_playabale_ names from 0x7f090573 to
   * 0x7f09057d, ksad_playabel_ at 0x7f09057e and 0x7f09057f, and ksad_playable_ from 0x7f090580.
   * They order by their seventh letter, 'a' then 'e' then 'l', and each must be referenced with
   * its exact spelling.
   */
  public static final int ksad_playabale_end_blur_img = 0x7f090573;

  public static final int ksad_playabale_end_btn_action = 0x7f090574;

  public static final int ksad_playabale_end_btn_container = 0x7f090575;

  public static final int ksad_playabale_end_card = 0x7f090576;

  public static final int ksad_playabale_end_content = 0x7f090577;

  public static final int ksad_playabale_end_desc = 0x7f090578;

  public static final int ksad_playabale_end_icon = 0x7f090579;

  public static final int ksad_playabale_end_title = 0x7f09057a;

  public static final int ksad_playabale_logo = 0x7f09057b;

  public static final int ksad_playabale_middle_divider = 0x7f09057c;

  public static final int ksad_playabale_try = 0x7f09057d;

  public static final int ksad_playabel_pre_tips_icon = 0x7f09057e;

  public static final int ksad_playabel_pre_tips_text = 0x7f09057f;

  public static final int ksad_playable_activity_root = 0x7f090580;

  public static final int ksad_playable_end_stub = 0x7f090581;

  public static final int ksad_playable_end_tags = 0x7f090582;

  public static final int ksad_playable_pre_tips_root = 0x7f090583;

  public static final int ksad_playable_pre_tips_stub = 0x7f090584;

  public static final int ksad_playable_webview = 0x7f090585;

  /**
   * ksad_playend_native_container at 0x7f090586 follows ksad_playable_webview at 0x7f090585
   * because "playa" sorts before "playe". Order by name, not by any visual grouping in the names,
   * decides which value each field holds within the unbroken ksad_ run.
   */
  public static final int ksad_playend_native_container = 0x7f090586;

  public static final int ksad_playend_native_jinniu = 0x7f090587;

  public static final int ksad_pre_form_card = 0x7f090588;

  public static final int ksad_preload_left_container = 0x7f090589;

  public static final int ksad_preload_right_container = 0x7f09058a;

  public static final int ksad_preview_topbar_close = 0x7f09058b;

  public static final int ksad_preview_topbar_progress = 0x7f09058c;

  public static final int ksad_preview_topbar_reward_count = 0x7f09058d;

  public static final int ksad_preview_topbar_reward_gift_icon = 0x7f09058e;

  public static final int ksad_preview_topbar_reward_tips = 0x7f09058f;

  public static final int ksad_preview_webview_container = 0x7f090590;

  public static final int ksad_product_price = 0x7f090591;

  public static final int ksad_progress_bar = 0x7f090592;

  public static final int ksad_progress_bg = 0x7f090593;

  public static final int ksad_push_ad_contaiber = 0x7f090594;

  public static final int ksad_recycler_container = 0x7f090595;

  public static final int ksad_recycler_view = 0x7f090596;

  public static final int ksad_reward_apk_info_card_h5 = 0x7f090597;

  public static final int ksad_reward_apk_info_card_native_container = 0x7f090598;

  public static final int ksad_reward_apk_info_card_root = 0x7f090599;

  public static final int ksad_reward_apk_info_desc = 0x7f09059a;

  public static final int ksad_reward_apk_info_desc_2 = 0x7f09059b;

  public static final int ksad_reward_apk_info_icon = 0x7f09059c;

  public static final int ksad_reward_apk_info_install_action = 0x7f09059d;

  public static final int ksad_reward_apk_info_install_container = 0x7f09059e;

  public static final int ksad_reward_apk_info_install_start = 0x7f09059f;

  public static final int ksad_reward_apk_info_name = 0x7f0905a0;

  public static final int ksad_reward_apk_info_score = 0x7f0905a1;

  public static final int ksad_reward_apk_info_stub = 0x7f0905a2;

  public static final int ksad_reward_apk_info_tags = 0x7f0905a3;

  public static final int ksad_reward_app_download_btn = 0x7f0905a4;

  public static final int ksad_reward_btn_for_live_cover = 0x7f0905a5;

  public static final int ksad_reward_close_extend_dialog_btn_continue = 0x7f0905a6;

  public static final int ksad_reward_close_extend_dialog_btn_deny = 0x7f0905a7;

  public static final int ksad_reward_close_extend_dialog_gift = 0x7f0905a8;

  public static final int ksad_reward_close_extend_dialog_play_time_tips = 0x7f0905a9;

  public static final int ksad_reward_deep_task_count_down = 0x7f0905aa;

  public static final int ksad_reward_deep_task_count_down_playend = 0x7f0905ab;

  public static final int ksad_reward_deep_task_sound_switch = 0x7f0905ac;

  public static final int ksad_reward_jinniu_btn_buy = 0x7f0905ad;

  public static final int ksad_reward_jinniu_card = 0x7f0905ae;

  public static final int ksad_reward_jinniu_coupon = 0x7f0905af;

  public static final int ksad_reward_jinniu_coupon_layout = 0x7f0905b0;

  public static final int ksad_reward_jinniu_coupon_prefix = 0x7f0905b1;

  public static final int ksad_reward_jinniu_desc = 0x7f0905b2;

  public static final int ksad_reward_jinniu_dialog_btn_close = 0x7f0905b3;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 0x7f0905b4;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 0x7f0905b5;

  public static final int ksad_reward_jinniu_dialog_desc = 0x7f0905b6;

  public static final int ksad_reward_jinniu_dialog_detail = 0x7f0905b7;

  public static final int ksad_reward_jinniu_dialog_icon = 0x7f0905b8;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 0x7f0905b9;

  public static final int ksad_reward_jinniu_dialog_title = 0x7f0905ba;

  public static final int ksad_reward_jinniu_end_btn_buy = 0x7f0905bb;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 0x7f0905bc;

  public static final int ksad_reward_jinniu_end_card = 0x7f0905bd;

  public static final int ksad_reward_jinniu_end_card_root = 0x7f0905be;

  public static final int ksad_reward_jinniu_end_desc = 0x7f0905bf;

  public static final int ksad_reward_jinniu_end_icon = 0x7f0905c0;

  public static final int ksad_reward_jinniu_end_price = 0x7f0905c1;

  public static final int ksad_reward_jinniu_end_title = 0x7f0905c2;

  public static final int ksad_reward_jinniu_icon = 0x7f0905c3;

  public static final int ksad_reward_jinniu_light_sweep = 0x7f0905c4;

  public static final int ksad_reward_jinniu_price = 0x7f0905c5;

  public static final int ksad_reward_jinniu_price_layout = 0x7f0905c6;

  public static final int ksad_reward_jinniu_right_label = 0x7f0905c7;

  public static final int ksad_reward_jinniu_root = 0x7f0905c8;

  public static final int ksad_reward_jinniu_text_area = 0x7f0905c9;

  public static final int ksad_reward_jinniu_title = 0x7f0905ca;

  public static final int ksad_reward_land_page_open_colon = 0x7f0905cb;

  public static final int ksad_reward_land_page_open_desc = 0x7f0905cc;

  public static final int ksad_reward_land_page_open_minute = 0x7f0905cd;

  public static final int ksad_reward_land_page_open_second = 0x7f0905ce;

  public static final int ksad_reward_land_page_open_tip = 0x7f0905cf;

  public static final int ksad_reward_live_kwai_logo = 0x7f0905d0;

  public static final int ksad_reward_live_subscribe_badge = 0x7f0905d1;

  public static final int ksad_reward_live_subscribe_btn_follow = 0x7f0905d2;

  public static final int ksad_reward_live_subscribe_count = 0x7f0905d3;

  public static final int ksad_reward_live_subscribe_desc = 0x7f0905d4;

  public static final int ksad_reward_live_subscribe_follower_area = 0x7f0905d5;

  public static final int ksad_reward_live_subscribe_follower_icon1 = 0x7f0905d6;

  public static final int ksad_reward_live_subscribe_follower_icon2 = 0x7f0905d7;

  public static final int ksad_reward_live_subscribe_follower_icon3 = 0x7f0905d8;

  public static final int ksad_reward_live_subscribe_icon = 0x7f0905d9;

  public static final int ksad_reward_live_subscribe_kwai_logo = 0x7f0905da;

  public static final int ksad_reward_live_subscribe_name = 0x7f0905db;

  public static final int ksad_reward_live_subscribe_right = 0x7f0905dc;

  public static final int ksad_reward_live_subscribe_root = 0x7f0905dd;

  public static final int ksad_reward_live_subscribe_stub = 0x7f0905de;

  public static final int ksad_reward_order_btn_buy = 0x7f0905df;

  public static final int ksad_reward_order_card = 0x7f0905e0;

  public static final int ksad_reward_order_coupon = 0x7f0905e1;

  public static final int ksad_reward_order_coupon_list = 0x7f0905e2;

  public static final int ksad_reward_order_dialog_btn_close = 0x7f0905e3;

  public static final int ksad_reward_order_dialog_btn_deny = 0x7f0905e4;

  public static final int ksad_reward_order_dialog_btn_view_detail = 0x7f0905e5;

  public static final int ksad_reward_order_dialog_desc = 0x7f0905e6;

  public static final int ksad_reward_order_dialog_icon = 0x7f0905e7;

  public static final int ksad_reward_order_end_btn_buy = 0x7f0905e8;

  public static final int ksad_reward_order_end_btn_close = 0x7f0905e9;

  public static final int ksad_reward_order_end_card = 0x7f0905ea;

  public static final int ksad_reward_order_end_card_root = 0x7f0905eb;

  public static final int ksad_reward_order_end_desc = 0x7f0905ec;

  public static final int ksad_reward_order_end_icon = 0x7f0905ed;

  public static final int ksad_reward_order_end_price = 0x7f0905ee;

  public static final int ksad_reward_order_end_title = 0x7f0905ef;

  public static final int ksad_reward_order_icon = 0x7f0905f0;

  public static final int ksad_reward_order_kwai_logo = 0x7f0905f1;

  public static final int ksad_reward_order_price = 0x7f0905f2;

  public static final int ksad_reward_order_root = 0x7f0905f3;

  public static final int ksad_reward_order_text_area = 0x7f0905f4;

  public static final int ksad_reward_order_title = 0x7f0905f5;

  public static final int ksad_reward_origin_live_base1 = 0x7f0905f6;

  public static final int ksad_reward_origin_live_base_stub = 0x7f0905f7;

  public static final int ksad_reward_origin_live_end_page_stub = 0x7f0905f8;

  public static final int ksad_reward_origin_live_end_page_stub_landscape = 0x7f0905f9;

  public static final int ksad_reward_origin_live_relative = 0x7f0905fa;

  public static final int ksad_reward_origin_live_root = 0x7f0905fb;

  public static final int ksad_reward_origin_live_shop_stub = 0x7f0905fc;

  public static final int ksad_reward_play_layout = 0x7f0905fd;

  public static final int ksad_reward_preview_hand_slide = 0x7f0905fe;

  public static final int ksad_reward_preview_hand_slide_container = 0x7f0905ff;

  public static final int ksad_reward_preview_logo = 0x7f090600;

  public static final int ksad_reward_preview_topbar = 0x7f090601;

  public static final int ksad_reward_right_arrow = 0x7f090602;

  public static final int ksad_reward_task_dialog_abandon = 0x7f090603;

  public static final int ksad_reward_task_dialog_continue = 0x7f090604;

  public static final int ksad_reward_task_dialog_icon = 0x7f090605;

  public static final int ksad_reward_task_dialog_steps = 0x7f090606;

  public static final int ksad_reward_task_dialog_title = 0x7f090607;

  public static final int ksad_reward_task_step_item_icon = 0x7f090608;

  public static final int ksad_reward_task_step_item_icon_text = 0x7f090609;

  public static final int ksad_reward_task_step_item_text = 0x7f09060a;

  public static final int ksad_reward_text_aera = 0x7f09060b;

  public static final int ksad_reward_time_close_dialog_btn_continue = 0x7f09060c;

  public static final int ksad_reward_time_close_dialog_btn_deny = 0x7f09060d;

  public static final int ksad_reward_time_close_dialog_desc = 0x7f09060e;

  public static final int ksad_reward_time_close_dialog_detail = 0x7f09060f;

  public static final int ksad_reward_time_close_dialog_icon = 0x7f090610;

  public static final int ksad_reward_time_close_dialog_play_time_tips = 0x7f090611;

  public static final int ksad_reward_time_close_dialog_title = 0x7f090612;

  public static final int ksad_right_area_webview = 0x7f090613;

  public static final int ksad_right_area_webview_container = 0x7f090614;

  public static final int ksad_right_close = 0x7f090615;

  public static final int ksad_right_slide = 0x7f090616;

  public static final int ksad_root_container = 0x7f090617;

  public static final int ksad_root_live_container = 0x7f090618;

  public static final int ksad_rotate_action = 0x7f090619;

  public static final int ksad_rotate_combo_action_text = 0x7f09061a;

  public static final int ksad_rotate_combo_layout = 0x7f09061b;

  public static final int ksad_rotate_combo_root = 0x7f09061c;

  public static final int ksad_rotate_combo_rotate_view = 0x7f09061d;

  public static final int ksad_rotate_combo_slide_action_text = 0x7f09061e;

  public static final int ksad_rotate_combo_slide_arrow_bottom = 0x7f09061f;

  public static final int ksad_rotate_combo_slide_arrow_top = 0x7f090620;

  public static final int ksad_rotate_combo_slide_round_img = 0x7f090621;

  public static final int ksad_rotate_layout = 0x7f090622;

  public static final int ksad_rotate_root = 0x7f090623;

  public static final int ksad_rotate_text = 0x7f090624;

  public static final int ksad_rotate_view = 0x7f090625;

  /**
   * ksad_score_fifth (0x7f090626) comes before ksad_score_fourth (0x7f090627) because 'i' sorts
   * before 'o'; values follow the letters, not any counting sense of the names.
   */
  public static final int ksad_score_fifth = 0x7f090626;

  public static final int ksad_score_fourth = 0x7f090627;

  public static final int ksad_second_confirm_cancle = 0x7f090628;

  public static final int ksad_second_confirm_content_view = 0x7f090629;

  public static final int ksad_second_confirm_ensure = 0x7f09062a;

  public static final int ksad_second_confirm_root_view = 0x7f09062b;

  public static final int ksad_shake_action = 0x7f09062c;

  public static final int ksad_shake_center_circle_area = 0x7f09062d;

  public static final int ksad_shake_center_circle_area_bg = 0x7f09062e;

  public static final int ksad_shake_center_icon = 0x7f09062f;

  public static final int ksad_shake_center_root = 0x7f090630;

  public static final int ksad_shake_center_sub_title = 0x7f090631;

  public static final int ksad_shake_center_title = 0x7f090632;

  public static final int ksad_shake_combo_button_background = 0x7f090633;

  public static final int ksad_shake_combo_button_spread = 0x7f090634;

  public static final int ksad_shake_combo_layout = 0x7f090635;

  public static final int ksad_shake_combo_root = 0x7f090636;

  public static final int ksad_shake_combo_shake_icon = 0x7f090637;

  public static final int ksad_shake_combo_shake_main_text = 0x7f090638;

  public static final int ksad_shake_combo_slide_action_text = 0x7f090639;

  public static final int ksad_shake_combo_slide_arrow_bottom = 0x7f09063a;

  public static final int ksad_shake_combo_slide_arrow_top = 0x7f09063b;

  public static final int ksad_shake_combo_slide_popup_view = 0x7f09063c;

  public static final int ksad_shake_combo_sub_text = 0x7f09063d;

  public static final int ksad_shake_layout = 0x7f09063e;

  public static final int ksad_shake_root = 0x7f09063f;

  public static final int ksad_shake_text = 0x7f090640;

  public static final int ksad_shake_tips_label = 0x7f090641;

  public static final int ksad_shake_view = 0x7f090642;

  public static final int ksad_skip_icon = 0x7f090643;

  public static final int ksad_skip_view_area = 0x7f090644;

  public static final int ksad_skip_view_divider = 0x7f090645;

  public static final int ksad_skip_view_skip = 0x7f090646;

  public static final int ksad_skip_view_timer = 0x7f090647;

  public static final int ksad_slide_combo_action_sub_text = 0x7f090648;

  public static final int ksad_slide_combo_action_text = 0x7f090649;

  public static final int ksad_slide_combo_layout = 0x7f09064a;

  public static final int ksad_slide_combo_root = 0x7f09064b;

  public static final int ksad_slide_combo_round_bg = 0x7f09064c;

  public static final int ksad_slide_combo_slide_hand = 0x7f09064d;

  public static final int ksad_slide_layout = 0x7f09064e;

  public static final int ksad_space = 0x7f09064f;

  public static final int ksad_splash_actionbar_full_screen = 0x7f090650;

  public static final int ksad_splash_actionbar_native = 0x7f090651;

  public static final int ksad_splash_actionbar_native_root = 0x7f090652;

  public static final int ksad_splash_actionbar_native_stub = 0x7f090653;

  public static final int ksad_splash_actionbar_text = 0x7f090654;

  public static final int ksad_splash_background = 0x7f090655;

  public static final int ksad_splash_circle_skip_left_view = 0x7f090656;

  public static final int ksad_splash_circle_skip_right_view = 0x7f090657;

  public static final int ksad_splash_default_desc = 0x7f090658;

  public static final int ksad_splash_default_icon = 0x7f090659;

  public static final int ksad_splash_default_image_view = 0x7f09065a;

  public static final int ksad_splash_default_image_view_container = 0x7f09065b;

  public static final int ksad_splash_default_img = 0x7f09065c;

  public static final int ksad_splash_default_tips = 0x7f09065d;

  public static final int ksad_splash_default_title = 0x7f09065e;

  public static final int ksad_splash_end_card_giftbox_view = 0x7f09065f;

  public static final int ksad_splash_end_card_native_bg = 0x7f090660;

  public static final int ksad_splash_end_card_native_dialog_root = 0x7f090661;

  public static final int ksad_splash_end_card_native_root = 0x7f090662;

  public static final int ksad_splash_end_card_native_view = 0x7f090663;

  public static final int ksad_splash_endcard_actionbar = 0x7f090664;

  public static final int ksad_splash_endcard_close_img = 0x7f090665;

  public static final int ksad_splash_endcard_view_stub = 0x7f090666;

  public static final int ksad_splash_foreground = 0x7f090667;

  public static final int ksad_splash_left_top_root = 0x7f090668;

  public static final int ksad_splash_logo_container = 0x7f090669;

  public static final int ksad_splash_preload_left_tips = 0x7f09066a;

  public static final int ksad_splash_preload_right_tips = 0x7f09066b;

  public static final int ksad_splash_right_top_root = 0x7f09066c;

  public static final int ksad_splash_root_container = 0x7f09066d;

  public static final int ksad_splash_skip_left_view = 0x7f09066e;

  public static final int ksad_splash_skip_right_view = 0x7f09066f;

  /**
   * Case and underscores decide the order here: slideTouchView (0x7f090670), slideView
   * (0x7f090671), slide_actiontext (0x7f090672), slide_title (0x7f090673), then slideview_root
   * (0x7f090674), since 'T' 0x54 < 'V' 0x56 < '_' 0x5F < 'v' 0x76.
   */
  public static final int ksad_splash_slideTouchView = 0x7f090670;

  public static final int ksad_splash_slideView = 0x7f090671;

  public static final int ksad_splash_slide_actiontext = 0x7f090672;

  public static final int ksad_splash_slide_title = 0x7f090673;

  public static final int ksad_splash_slideview_root = 0x7f090674;

  public static final int ksad_splash_sound = 0x7f090675;

  public static final int ksad_splash_video_player = 0x7f090676;

  public static final int ksad_splash_webview_container = 0x7f090677;

  public static final int ksad_split_land_ad_feed_video = 0x7f090678;

  public static final int ksad_split_mini_close_btn = 0x7f090679;

  public static final int ksad_split_texture = 0x7f09067a;

  public static final int ksad_status_tv = 0x7f09067b;

  public static final int ksad_tf_h5_ad_desc = 0x7f09067c;

  public static final int ksad_tf_h5_open_btn = 0x7f09067d;

  public static final int ksad_title = 0x7f09067e;

  public static final int ksad_tk_dialog_container = 0x7f09067f;

  public static final int ksad_tk_root_container = 0x7f090680;

  public static final int ksad_tk_view = 0x7f090681;

  public static final int ksad_toast_view = 0x7f090682;

  public static final int ksad_top_flag_layout = 0x7f090683;

  public static final int ksad_top_layout = 0x7f090684;

  public static final int ksad_top_left = 0x7f090685;

  public static final int ksad_top_toolbar_close_tip = 0x7f090686;

  public static final int ksad_total_count_down_text = 0x7f090687;

  public static final int ksad_video_app_tail_frame = 0x7f090688;

  public static final int ksad_video_blur_bg = 0x7f090689;

  public static final int ksad_video_complete_app_container = 0x7f09068a;

  public static final int ksad_video_complete_app_icon = 0x7f09068b;

  public static final int ksad_video_complete_h5_container = 0x7f09068c;

  /**
   * Widening to long keeps the value unchanged because it is positive: (long) ksad_video_container
   * is 2131298957, the same as the int. Packing two identifiers into one long, one in each 32-bit
   * half, therefore loses nothing.
   */
  public static final int ksad_video_container = 0x7f09068d;

  public static final int ksad_video_control_button = 0x7f09068e;

  public static final int ksad_video_control_container = 0x7f09068f;

  public static final int ksad_video_control_fullscreen = 0x7f090690;

  public static final int ksad_video_control_fullscreen_container = 0x7f090691;

  public static final int ksad_video_control_fullscreen_title = 0x7f090692;

  public static final int ksad_video_control_play_button = 0x7f090693;

  public static final int ksad_video_control_play_duration = 0x7f090694;

  public static final int ksad_video_control_play_status = 0x7f090695;

  public static final int ksad_video_control_play_total = 0x7f090696;

  public static final int ksad_video_count_down = 0x7f090697;

  public static final int ksad_video_cover = 0x7f090698;

  public static final int ksad_video_cover_image = 0x7f090699;

  public static final int ksad_video_error_container = 0x7f09069a;

  public static final int ksad_video_fail_tip = 0x7f09069b;

  public static final int ksad_video_first_frame = 0x7f09069c;

  public static final int ksad_video_first_frame_container = 0x7f09069d;

  public static final int ksad_video_h5_tail_frame = 0x7f09069e;

  public static final int ksad_video_immerse_text = 0x7f09069f;

  public static final int ksad_video_immerse_text_container = 0x7f0906a0;

  public static final int ksad_video_network_unavailable = 0x7f0906a1;

  public static final int ksad_video_play_bar_app_landscape = 0x7f0906a2;

  public static final int ksad_video_play_bar_app_portrait = 0x7f0906a3;

  public static final int ksad_video_play_bar_h5 = 0x7f0906a4;

  public static final int ksad_video_player = 0x7f0906a5;

  public static final int ksad_video_progress = 0x7f0906a6;

  public static final int ksad_video_root_container = 0x7f0906a7;

  public static final int ksad_video_sound_switch = 0x7f0906a8;

  public static final int ksad_video_tail_frame = 0x7f0906a9;

  public static final int ksad_video_tail_frame_container = 0x7f0906aa;

  public static final int ksad_video_text_below = 0x7f0906ab;

  public static final int ksad_video_text_below_action_bar = 0x7f0906ac;

  public static final int ksad_video_text_below_action_icon = 0x7f0906ad;

  public static final int ksad_video_text_below_action_icon_layout = 0x7f0906ae;

  public static final int ksad_video_text_below_action_title = 0x7f0906af;

  public static final int ksad_video_tf_logo = 0x7f0906b0;

  public static final int ksad_video_thumb_container = 0x7f0906b1;

  public static final int ksad_video_thumb_image = 0x7f0906b2;

  public static final int ksad_video_thumb_img = 0x7f0906b3;

  public static final int ksad_video_thumb_left = 0x7f0906b4;

  public static final int ksad_video_thumb_mid = 0x7f0906b5;

  public static final int ksad_video_thumb_right = 0x7f0906b6;

  /**
   * ksad_video_webView and ksad_video_webview are two fields that differ only in the case of one
   * letter, holding 0x7f0906b7 and 0x7f0906b8. Java treats them as different names, so a reference
   * with the wrong case compiles and quietly yields the other value.
   */
  public static final int ksad_video_webView = 0x7f0906b7;

  public static final int ksad_video_webview = 0x7f0906b8;

  public static final int ksad_web_bottom_card_webView = 0x7f0906b9;

  public static final int ksad_web_card_container = 0x7f0906ba;

  public static final int ksad_web_card_frame = 0x7f0906bb;

  public static final int ksad_web_card_webView = 0x7f0906bc;

  public static final int ksad_web_default_bottom_card_webView = 0x7f0906bd;

  public static final int ksad_web_download_container = 0x7f0906be;

  public static final int ksad_web_download_progress = 0x7f0906bf;

  public static final int ksad_web_exit_intercept_negative_btn = 0x7f0906c0;

  public static final int ksad_web_exit_intercept_positive_btn = 0x7f0906c1;

  public static final int ksad_web_reward_task_layout = 0x7f0906c2;

  public static final int ksad_web_reward_task_text = 0x7f0906c3;

  public static final int ksad_web_tip_bar = 0x7f0906c4;

  public static final int ksad_web_tip_bar_textview = 0x7f0906c5;

  public static final int ksad_web_tip_close_btn = 0x7f0906c6;

  /**
   * ksad_web_video_seek_bar closes the unbroken ksad_ run at 0x7f0906c7; the next name,
   * kwad_actionbar_des_text, takes 0x7f0906c8, so the run continues without a gap into the kwad_
   * names and then lLayout_bg at 0x7f0906ca.
   */
  public static final int ksad_web_video_seek_bar = 0x7f0906c7;

  public static final int kwad_actionbar_des_text = 0x7f0906c8;

  public static final int kwad_actionbar_title = 0x7f0906c9;

  /**
   * lLayout_bg sorts before labeled because its second character 'L' (0x4C) is below 'a' (0x61).
   * Its value 0x7f0906ca is below labeled's 0x7f0906ce, matching that order.
   */
  public static final int lLayout_bg = 0x7f0906ca;

  public static final int labeled = 0x7f0906ce;

  public static final int largeLabel = 0x7f0906cf;

  public static final int layout_actionBar = 0x7f0906d2;

  public static final int layout_bottom = 0x7f0906db;

  /**
   * layout_tiop, layout_title and layout_top hold 0x7f090731, 0x7f090732 and 0x7f090735. They
   * order by the third letter after layout_t: 'i' then 'o', and within the 'i' pair 'o' before
   * 't'. These names differ by one or two letters, so each must be copied exactly.
   */
  public static final int layout_tiop = 0x7f090731;

  public static final int layout_title = 0x7f090732;

  public static final int layout_top = 0x7f090735;

  public static final int left = 0x7f090742;

  public static final int left_center = 0x7f090744;

  public static final int light = 0x7f090747;

  public static final int line1 = 0x7f09074f;

  public static final int line3 = 0x7f090750;

  public static final int linear_buttons = 0x7f090760;

  public static final int linear_icons = 0x7f090771;

  public static final int linear_setting = 0x7f090784;

  public static final int listMode = 0x7f09078c;

  public static final int list_item = 0x7f09078e;

  public static final int listview = 0x7f090791;

  /**
   * llRules (0x7f0907a4) precedes ll_money (0x7f0907e8) because 'R' (0x52) sorts before '_'
   * (0x5F); mixed-case names land by character code, not by any alphabetical order that ignores
   * case.
   */
  public static final int llRules = 0x7f0907a4;

  public static final int ll_money = 0x7f0907e8;

  public static final int ll_pre_select = 0x7f0907f4;

  public static final int ll_rate = 0x7f0907ff;

  public static final int ll_service = 0x7f090812;

  public static final int load_more_load_end_view = 0x7f09083b;

  public static final int load_more_load_fail_view = 0x7f09083c;

  public static final int load_more_loading_view = 0x7f09083d;

  public static final int loading = 0x7f09083e;

  public static final int loading_progress = 0x7f09083f;

  public static final int loading_text = 0x7f090840;

  public static final int login_notice_view = 0x7f090845;

  public static final int masked = 0x7f090862;

  public static final int media_actions = 0x7f090876;

  public static final int message = 0x7f09087c;

  public static final int middle = 0x7f090881;

  /**
   * mini at 0x7f0908da lies 89 above middle's 0x7f090881 (0x8da − 0x881 = 2266 − 2177), one of the
   * widest steps between neighbours in the table.
   */
  public static final int mini = 0x7f0908da;

  public static final int mini_content_protection = 0x7f0908db;

  public static final int monospace = 0x7f0908e4;

  public static final int mtrl_child_content_container = 0x7f0908e7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0908e8;

  public static final int multiply = 0x7f0908ec;

  public static final int name_layout = 0x7f0908f7;

  public static final int name_textview = 0x7f0908f8;

  public static final int navigation_header_container = 0x7f0908f9;

  public static final int never = 0x7f0908fd;

  public static final int none = 0x7f090905;

  public static final int normal = 0x7f090906;

  public static final int notificationImage = 0x7f090908;

  public static final int notificationPercent = 0x7f090909;

  public static final int notificationProgress = 0x7f09090a;

  public static final int notificationTitle = 0x7f09090b;

  public static final int notification_background = 0x7f09090c;

  public static final int notification_main_column = 0x7f09090d;

  public static final int notification_main_column_container = 0x7f09090e;

  public static final int off = 0x7f090917;

  public static final int ok = 0x7f090918;

  public static final int on = 0x7f090919;

  public static final int onTouch = 0x7f09091a;

  public static final int outline = 0x7f090925;

  public static final int packed = 0x7f090928;

  public static final int parallax = 0x7f09092b;

  public static final int parent = 0x7f09092c;

  public static final int parentPanel = 0x7f09092d;

  public static final int parent_matrix = 0x7f09092e;

  public static final int percent = 0x7f090939;

  public static final int pin = 0x7f090944;

  public static final int plus_add = 0x7f090948;

  public static final int pre_tv_title = 0x7f09094d;

  public static final int pre_v_back = 0x7f09094e;

  public static final int progress_circular = 0x7f09095d;

  public static final int progress_horizontal = 0x7f09095e;

  public static final int push_big_bigtext_defaultView = 0x7f090962;

  public static final int push_big_bigview_defaultView = 0x7f090963;

  public static final int push_big_defaultView = 0x7f090964;

  public static final int push_big_notification = 0x7f090965;

  public static final int push_big_notification_content = 0x7f090966;

  public static final int push_big_notification_date = 0x7f090967;

  public static final int push_big_notification_icon = 0x7f090968;

  public static final int push_big_notification_icon2 = 0x7f090969;

  public static final int push_big_notification_title = 0x7f09096a;

  public static final int push_big_pic_default_Content = 0x7f09096b;

  public static final int push_big_text_notification_area = 0x7f09096c;

  public static final int push_pure_bigview_banner = 0x7f09096d;

  public static final int push_pure_bigview_expanded = 0x7f09096e;

  /**
   * The six qmui_ names are consecutive, 0x7f090973 to 0x7f090978 (0x978 − 0x973 = 5, plus one
   * gives six), keeping together under their shared prefix.
   */
  public static final int qmui_dialog_edit_input = 0x7f090973;

  public static final int qmui_dialog_edit_right_icon = 0x7f090974;

  public static final int qmui_tab_segment_item_id = 0x7f090975;

  public static final int qmui_topbar_item_left_back = 0x7f090976;

  public static final int qmui_view_can_not_cache_tag = 0x7f090977;

  public static final int qmui_view_offset_helper = 0x7f090978;

  public static final int radio = 0x7f09097d;

  public static final int rectangle = 0x7f09099f;

  public static final int registration_protocol = 0x7f0909b5;

  public static final int registration_protocol2 = 0x7f0909b6;

  public static final int relative_title = 0x7f0909de;

  public static final int replay_text = 0x7f0909e7;

  public static final int retry_btn = 0x7f0909ea;

  public static final int retry_layout = 0x7f0909eb;

  public static final int return_layout = 0x7f0909ed;

  /**
   * right, right2, right3 and right4 are consecutive, 0x7f0909f1 to 0x7f0909f4, but right_btn
   * (0x7f0909f5) and right_icon (0x7f0909f7) are two apart, so even inside one prefix group the
   * step is not fixed.
   */
  public static final int right = 0x7f0909f1;

  public static final int right2 = 0x7f0909f2;

  public static final int right3 = 0x7f0909f3;

  public static final int right4 = 0x7f0909f4;

  public static final int right_btn = 0x7f0909f5;

  public static final int right_icon = 0x7f0909f7;

  public static final int right_side = 0x7f0909f8;

  public static final int rl_main_bottom = 0x7f090a15;

  public static final int root = 0x7f090a1e;

  public static final int rotate_alpha_phone = 0x7f090a21;

  public static final int rotate_bg = 0x7f090a22;

  public static final int rotate_line = 0x7f090a23;

  public static final int rotate_phone = 0x7f090a24;

  public static final int round = 0x7f090a25;

  public static final int rv_main_imageFolders = 0x7f090a48;

  public static final int rv_main_images = 0x7f090a49;

  public static final int sans = 0x7f090a7a;

  public static final int save_image_matrix = 0x7f090a7b;

  public static final int save_non_transition_alpha = 0x7f090a7c;

  public static final int save_scale_type = 0x7f090a7d;

  public static final int screen = 0x7f090a82;

  public static final int scrollIndicatorDown = 0x7f090a84;

  public static final int scrollIndicatorUp = 0x7f090a85;

  public static final int scrollView = 0x7f090a86;

  /**
   * scrollView and scroll_view are distinct fields, 0x7f090a86 and 0x7f090a87, separated only by
   * case and an underscore; they sort between scrollIndicatorUp and scrollable because 'I' < 'V' <
   * '_' < 'a' by character code.
   */
  public static final int scroll_view = 0x7f090a87;

  public static final int scrollable = 0x7f090a88;

  public static final int search_badge = 0x7f090a8a;

  public static final int search_bar = 0x7f090a8b;

  public static final int search_button = 0x7f090a8e;

  public static final int search_close_btn = 0x7f090a8f;

  public static final int search_edit_frame = 0x7f090a91;

  public static final int search_go_btn = 0x7f090a92;

  public static final int search_mag_icon = 0x7f090a96;

  public static final int search_plate = 0x7f090a97;

  public static final int search_src_text = 0x7f090a98;

  public static final int search_voice_btn = 0x7f090a99;

  public static final int select_dialog_listview = 0x7f090a9f;

  public static final int select_layout = 0x7f090aa1;

  public static final int selected = 0x7f090aa4;

  public static final int serif = 0x7f090aad;

  public static final int shortcut = 0x7f090ab7;

  public static final int showCustom = 0x7f090ab8;

  public static final int showHome = 0x7f090ab9;

  public static final int showTitle = 0x7f090aba;

  public static final int size_layout = 0x7f090abf;

  public static final int smallLabel = 0x7f090ac1;

  public static final int small_btn = 0x7f090ac2;

  public static final int small_icon = 0x7f090ac3;

  public static final int small_window_layout = 0x7f090ac4;

  public static final int smallicon = 0x7f090ac5;

  public static final int snackbar_action = 0x7f090ac7;

  public static final int snackbar_text = 0x7f090ac8;

  public static final int spacer = 0x7f090ad0;

  public static final int splash_end_card_view = 0x7f090ad4;

  public static final int splash_full_tk_play_card_view = 0x7f090ad5;

  public static final int splash_play_card_view = 0x7f090ad8;

  public static final int splash_tk_play_card_view = 0x7f090ad9;

  public static final int split_action_bar = 0x7f090ada;

  public static final int spread = 0x7f090adb;

  public static final int spread_inside = 0x7f090adc;

  /**
   * src_atop, src_in and src_over take three consecutive values, 0x7f090add to 0x7f090adf, ordered
   * by the letter after src_: 'a', 'i', 'o'.
   */
  public static final int src_atop = 0x7f090add;

  public static final int src_in = 0x7f090ade;

  public static final int src_over = 0x7f090adf;

  public static final int srl_item = 0x7f090ae4;

  public static final int standard = 0x7f090aea;

  public static final int start = 0x7f090aeb;

  public static final int start_layout = 0x7f090aec;

  public static final int status_bar_latest_event_content = 0x7f090af2;

  public static final int stretch = 0x7f090af6;

  public static final int submenuarrow = 0x7f090af7;

  public static final int submit_area = 0x7f090af8;

  public static final int surface_container = 0x7f090afd;

  public static final int swipe = 0x7f090b00;

  public static final int switcher = 0x7f090b0b;

  public static final int tabMode = 0x7f090b0c;

  public static final int tag_transition_group = 0x7f090b11;

  public static final int tag_unhandled_key_event_manager = 0x7f090b12;

  public static final int tag_unhandled_key_listeners = 0x7f090b13;

  public static final int test = 0x7f090b17;

  public static final int text = 0x7f090b1b;

  public static final int text2 = 0x7f090b1c;

  public static final int textSpacerNoButtons = 0x7f090b1f;

  public static final int textSpacerNoTitle = 0x7f090b20;

  public static final int text_input_password_toggle = 0x7f090b27;

  public static final int textinput_counter = 0x7f090b2d;

  public static final int textinput_error = 0x7f090b2e;

  public static final int textinput_helper_text = 0x7f090b2f;

  public static final int third_app_dl_progress_text = 0x7f090b31;

  public static final int third_app_dl_progressbar = 0x7f090b32;

  public static final int third_app_warn_text = 0x7f090b33;

  public static final int thumb = 0x7f090b34;

  /**
   * time at 0x7f090b7a sits 70 above thumb's 0x7f090b34 (2938 − 2868), so a range check from thumb
   * to time would admit 69 numbers between them that name no field.
   */
  public static final int time = 0x7f090b7a;

  /**
   * Reflection reads the same number: Class.getField("title").getInt(null) returns 0x7f090b80, or
   * 2131299200. Renaming a field breaks such string lookups at run time rather than at compile
   * time, whereas direct references fail to compile.
   */
  public static final int title = 0x7f090b80;

  public static final int titleDividerNoCustom = 0x7f090b81;

  public static final int title_container = 0x7f090b84;

  public static final int title_divider = 0x7f090b85;

  public static final int title_template = 0x7f090b89;

  public static final int top = 0x7f090b94;

  public static final int topPanel = 0x7f090b96;

  public static final int top_notice_bg = 0x7f090b99;

  public static final int top_notice_text = 0x7f090b9a;

  public static final int total = 0x7f090b9c;

  public static final int touch_outside = 0x7f090b9d;

  public static final int transition_current_scene = 0x7f090ba1;

  public static final int transition_layout_save = 0x7f090ba2;

  public static final int transition_position = 0x7f090ba3;

  public static final int transition_scene_layoutid_cache = 0x7f090ba4;

  public static final int transition_transform = 0x7f090ba5;

  /**
   * tvCancel (0x7f090bba) and tvCashWithdrawalRate (0x7f090bbb) come before tv_actionBar_commit
   * (0x7f090bdf) because 'C' (0x43) sorts before '_' (0x5F), and tvCancel precedes
   * tvCashWithdrawalRate because 'n' sorts before 's'.
   */
  public static final int tvCancel = 0x7f090bba;

  public static final int tvCashWithdrawalRate = 0x7f090bbb;

  public static final int tv_actionBar_commit = 0x7f090bdf;

  public static final int tv_actionBar_title = 0x7f090be0;

  public static final int tv_add = 0x7f090be1;

  public static final int tv_brightness = 0x7f090c0b;

  public static final int tv_copy = 0x7f090c32;

  public static final int tv_current = 0x7f090c40;

  public static final int tv_date_end = 0x7f090c41;

  public static final int tv_date_start = 0x7f090c42;

  public static final int tv_duration = 0x7f090c53;

  public static final int tv_image_time = 0x7f090c72;

  public static final int tv_item_folderName = 0x7f090c8f;

  public static final int tv_item_imageSize = 0x7f090c99;

  public static final int tv_item_videoDuration = 0x7f090cdc;

  public static final int tv_main_imageFolders = 0x7f090ce4;

  public static final int tv_money = 0x7f090ce7;

  public static final int tv_prompt = 0x7f090d33;

  public static final int tv_select_all = 0x7f090d65;

  public static final int tv_send = 0x7f090d66;

  public static final int tv_sendTO = 0x7f090d67;

  public static final int tv_serviceMoney = 0x7f090d68;

  public static final int tv_volume = 0x7f090db0;

  public static final int tv_withdraw = 0x7f090db5;

  public static final int txt_clean = 0x7f090dcb;

  public static final int txt_msg = 0x7f090df6;

  public static final int txt_ok = 0x7f090dff;

  public static final int txt_title = 0x7f090e13;

  public static final int type_circle = 0x7f090e1e;

  public static final int type_rect = 0x7f090e1f;

  public static final int uniform = 0x7f090e21;

  public static final int unlabeled = 0x7f090e22;

  public static final int up = 0x7f090e25;

  public static final int useLogo = 0x7f090e2c;

  /**
   * The four utv names run 0x7f090e33 to 0x7f090e36, ordered Bottom, Left, Right, Top by their
   * first letter after utv.
   */
  public static final int utvBottomIconView = 0x7f090e33;

  public static final int utvLeftIconView = 0x7f090e34;

  public static final int utvRightIconView = 0x7f090e35;

  public static final int utvTopIconView = 0x7f090e36;

  public static final int version_layout = 0x7f090e39;

  public static final int version_textview = 0x7f090e3a;

  public static final int vertical = 0x7f090e3b;

  public static final int video_cover = 0x7f090e3e;

  public static final int video_current_time = 0x7f090e3f;

  public static final int video_item = 0x7f090e42;

  public static final int video_quality_wrapper_area = 0x7f090e45;

  public static final int view_line = 0x7f090e5f;

  public static final int view_offset_helper = 0x7f090e61;

  public static final int view_stub_action_bar = 0x7f090e67;

  public static final int view_stub_action_bar_landscape = 0x7f090e68;

  public static final int visible = 0x7f090e6d;

  public static final int volume_image_tip = 0x7f090e74;

  public static final int volume_progressbar = 0x7f090e75;

  public static final int vp_main_preImage = 0x7f090e78;

  public static final int wide = 0x7f090e85;

  public static final int withText = 0x7f090e8a;

  public static final int wrap = 0x7f090e94;

  /**
   * wrap_content holds the largest value, 0x7f090e95, which is 2131299989 and leaves 16183658
   * below Integer.MAX_VALUE. From 0x7f090004 to here the range spans 0xe91 + 1 = 3730 integers,
   * yet the class declares 1122 fields, so most numbers in that span match no name here.
   */
  public static final int wrap_content = 0x7f090e95;

  /**
   * The private constructor replaces the public no-argument one Java would otherwise add, so no
   * code outside the class can create an instance; nothing in the class calls it.
   */
  private R$id() {}
}
