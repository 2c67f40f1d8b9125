/*
 * Maps view names to fixed int resource IDs, which code passes to lookups such as findViewById
 * instead of resolving names at run time. Every field is a public static final int set from a
 * literal, so each value is a compile-time constant. All IDs share the high half 0x7f09, and,
 * checked entry by entry, they rise strictly from the first field to the last, so no two names
 * share a value. Names follow ASCII order: uppercase before lowercase, and digits and uppercase
 * before the underscore.
 */
package com.yx.ad.gdt;

/** Application-specific resources */
public final class R$id {
  /**
   * The first four IDs run consecutively from 0x7f090004 to 0x7f090007, then thirteen values
   * (0x7f090008 to 0x7f090014) belong to no field, so a value can never be derived from its
   * neighbours' values.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090007;

  /**
   * SELECTOR and TOUCH come before every lowercase name because ASCII puts 'S' (83) and 'T' (84)
   * below 'a' (97); their values 0x7f090015 and 0x7f09001a still rise in the same order as the
   * names.
   */
  public static final int SELECTOR = 0x7f090015;

  public static final int TOUCH = 0x7f09001a;

  /**
   * Because these fields are constant variables, javac copies each value into every class that
   * reads it, so editing a value here takes effect in a caller only after that caller is also
   * recompiled.
   */
  public static final int action = 0x7f090023;

  public static final int action0 = 0x7f090024;

  /**
   * findViewById returns null when no view in the searched hierarchy carries the given ID, so a
   * caller that passes one of these IDs for a layout lacking it must handle null.
   */
  public static final int action_bar = 0x7f090025;

  public static final int action_bar_activity_content = 0x7f090026;

  public static final int action_bar_container = 0x7f090027;

  public static final int action_bar_root = 0x7f090028;

  public static final int action_bar_spinner = 0x7f090029;

  public static final int action_bar_subtitle = 0x7f09002a;

  public static final int action_bar_title = 0x7f09002b;

  /**
   * action_container is 0x7f09002e after action_bar_title at 0x7f09002b, leaving 0x7f09002c and
   * 0x7f09002d unused between them.
   */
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
   * action_text (0x7f09003a) precedes actions (0x7f09003b): both start with "action", and the next
   * character '_' (95) sorts below 's' (115).
   */
  public static final int action_text = 0x7f09003a;

  public static final int actions = 0x7f09003b;

  public static final int activity_chooser_view_content = 0x7f090041;

  /**
   * add jumps from 0x7f090041 to 0x7f090055, so the nineteen values 0x7f090042 to 0x7f090054
   * belong to no name.
   */
  public static final int add = 0x7f090055;

  public static final int adjust_height = 0x7f09005d;

  public static final int adjust_width = 0x7f09005e;

  public static final int alertTitle = 0x7f090064;

  public static final int all = 0x7f090067;

  public static final int always = 0x7f09006d;

  public static final int anchor_bottom = 0x7f09006f;

  public static final int anchor_top = 0x7f090070;

  public static final int appsize_textview = 0x7f090075;

  public static final int arrow_down = 0x7f090076;

  public static final int arrow_up = 0x7f090077;

  public static final int async = 0x7f090079;

  public static final int auto = 0x7f090083;

  /**
   * back and back_tiny show the prefix rule: a name that is a prefix of a longer one sorts first,
   * giving 0x7f090086 before 0x7f090087.
   */
  public static final int back = 0x7f090086;

  public static final int back_tiny = 0x7f090087;

  public static final int base_popup_content_root = 0x7f090094;

  public static final int battery_level = 0x7f090098;

  public static final int battery_time_layout = 0x7f090099;

  public static final int beginning = 0x7f09009b;

  public static final int big_pic = 0x7f09009c;

  public static final int blocking = 0x7f0900a3;

  public static final int bottom = 0x7f0900a7;

  /**
   * The five bottom_dialog_list_item names form the unbroken run 0x7f0900ab to 0x7f0900af; img,
   * mark, mark_view_stub, point and title sort in that order, and mark comes before mark_view_stub
   * as its prefix.
   */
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

  /**
   * The browser_actions names occupy 0x7f0900c0 to 0x7f0900c4 without a gap; menu_item_icon and
   * menu_item_text precede menu_items because '_' (95) is below 's' (115).
   */
  public static final int browser_actions_header_text = 0x7f0900c0;

  public static final int browser_actions_menu_item_icon = 0x7f0900c1;

  public static final int browser_actions_menu_item_text = 0x7f0900c2;

  public static final int browser_actions_menu_items = 0x7f0900c3;

  public static final int browser_actions_menu_view = 0x7f0900c4;

  public static final int btn_cancel = 0x7f0900de;

  public static final int btn_common = 0x7f0900e2;

  public static final int btn_neg = 0x7f0900ed;

  public static final int btn_pos = 0x7f0900fc;

  public static final int btn_setting = 0x7f090104;

  /**
   * buttonPanel follows btn_setting because at the second character 'u' (117) is above 't' (116),
   * even though the names look unrelated.
   */
  public static final int buttonPanel = 0x7f09010f;

  public static final int cancel = 0x7f090115;

  public static final int cancel_action = 0x7f090116;

  public static final int cancel_imageview = 0x7f090117;

  public static final int center = 0x7f090124;

  public static final int checkbox = 0x7f090136;

  public static final int chevron = 0x7f090137;

  public static final int chronometer = 0x7f090138;

  /**
   * cl_container (0x7f09013f) precedes clarity (0x7f090141): after "cl", '_' (95) sorts below 'a'
   * (97).
   */
  public static final int cl_container = 0x7f09013f;

  public static final int clarity = 0x7f090141;

  public static final int collapseActionView = 0x7f090149;

  public static final int commit = 0x7f09014e;

  public static final int container = 0x7f09015e;

  /**
   * content, contentPanel, contentWrap, content_layout and content_textview run 0x7f090160,
   * 0x7f090161, 0x7f090164, 0x7f090168 and 0x7f09016b, ordered by 'P' (80) < 'W' (87) < '_' (95).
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

  /**
   * The design_ names fill the consecutive values 0x7f09018e to 0x7f090192, and the stub name
   * follows its shorter prefix name.
   */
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

  public static final int edittext = 0x7f0901e7;

  public static final int empty_view_button = 0x7f0901ee;

  public static final int empty_view_detail = 0x7f0901ef;

  public static final int empty_view_loading = 0x7f0901f0;

  public static final int empty_view_title = 0x7f0901f1;

  public static final int enable_service_text = 0x7f0901f2;

  public static final int end = 0x7f0901f5;

  public static final int end_padder = 0x7f0901f6;

  /**
   * The et_ names are far apart in value (0x7f090215, 0x7f090222, 0x7f090247) though adjacent in
   * the list, so the list order, not the distance between values, is the invariant.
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
   * View.setTag(int, Object) rejects a key whose top byte is below 2; for 0x7f0902a1, key >>> 24
   * gives 0x7f, which is 127, so any ID in this class is accepted as a tag key.
   */
  public static final int glide_custom_view_target_tag = 0x7f0902a1;

  public static final int gline = 0x7f0902a2;

  public static final int gone = 0x7f0902a7;

  public static final int grid_item_image = 0x7f0902aa;

  public static final int grid_item_subscript = 0x7f0902ab;

  public static final int grid_item_title = 0x7f0902ac;

  public static final int group_divider = 0x7f0902b1;

  /**
   * The eight group_list_item names run 0x7f0902b5 to 0x7f0902bc; textContainer precedes textView
   * since 'C' (67) < 'V' (86), and textView precedes tips_dot since 'e' (101) < 'i' (105).
   */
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
   * The six hms_game_id_buoy names take the unbroken run 0x7f0902db to 0x7f0902e0, ordered
   * checklayout, gif, remind, text, then notice_bg and notice_view.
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

  public static final int home = 0x7f0902e4;

  public static final int homeAsUp = 0x7f0902e5;

  public static final int horizontal = 0x7f0902e6;

  public static final int icon = 0x7f0902ea;

  public static final int icon_group = 0x7f0902ee;

  public static final int icon_only = 0x7f0902f0;

  /**
   * id_area, id_city and id_country are consecutive (0x7f0902f2 to 0x7f0902f4), yet id_province
   * skips to 0x7f0902f6, leaving 0x7f0902f5 unused with no name between.
   */
  public static final int id_area = 0x7f0902f2;

  public static final int id_city = 0x7f0902f3;

  public static final int id_country = 0x7f0902f4;

  public static final int id_province = 0x7f0902f6;

  public static final int ifRoom = 0x7f0902fd;

  /**
   * image is 0x7f0902fe while image_button is 0x7f090311, eighteen values apart with nothing named
   * in between.
   */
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

  public static final int item_touch_helper_previous_elevation = 0x7f0903a8;

  /**
   * iv_actionBar_back sorts before iv_back because 'a' (97) is below 'b' (98), and iv_back
   * (0x7f0903ba) precedes iv_back2 (0x7f0903bb) as its prefix.
   */
  public static final int iv_actionBar_back = 0x7f0903b7;

  public static final int iv_back = 0x7f0903ba;

  public static final int iv_back2 = 0x7f0903bb;

  /**
   * The iv_item names rise check, gif, image, imageCover, video; image precedes imageCover as its
   * prefix, and the values grow from 0x7f0903d6 to 0x7f0903f1.
   */
  public static final int iv_item_check = 0x7f0903d6;

  public static final int iv_item_gif = 0x7f0903de;

  public static final int iv_item_image = 0x7f0903e2;

  public static final int iv_item_imageCover = 0x7f0903e3;

  public static final int iv_item_video = 0x7f0903f1;

  public static final int iv_main_play = 0x7f0903f7;

  public static final int iv_more = 0x7f0903fa;

  public static final int iv_viewpager = 0x7f09042c;

  /**
   * lLayout_bg comes before labeled because 'L' (76) is below 'a' (97); its value 0x7f0906ca
   * follows 0x7f09042c, leaving 669 unused values, the widest gap in the list.
   */
  public static final int lLayout_bg = 0x7f0906ca;

  public static final int labeled = 0x7f0906ce;

  public static final int largeLabel = 0x7f0906cf;

  public static final int layout_actionBar = 0x7f0906d2;

  public static final int layout_bottom = 0x7f0906db;

  /**
   * layout_tiop, layout_title and layout_top are ordered by 'o' (111) < 't' (116), then 'i' (105)
   * < 'o' (111), matching 0x7f090731, 0x7f090732 and 0x7f090735.
   */
  public static final int layout_tiop = 0x7f090731;

  public static final int layout_title = 0x7f090732;

  public static final int layout_top = 0x7f090735;

  public static final int left = 0x7f090742;

  public static final int left_center = 0x7f090744;

  public static final int light = 0x7f090747;

  /**
   * line1 and line3 take consecutive values 0x7f09074f and 0x7f090750 though the names skip a
   * digit, so a gap in names says nothing about gaps in values.
   */
  public static final int line1 = 0x7f09074f;

  public static final int line3 = 0x7f090750;

  public static final int linear_buttons = 0x7f090760;

  public static final int linear_icons = 0x7f090771;

  public static final int linear_setting = 0x7f090784;

  public static final int listMode = 0x7f09078c;

  public static final int list_item = 0x7f09078e;

  public static final int listview = 0x7f090791;

  /**
   * llRules precedes ll_money because 'R' (82) sorts below '_' (95).
   */
  public static final int llRules = 0x7f0907a4;

  public static final int ll_money = 0x7f0907e8;

  public static final int ll_pre_select = 0x7f0907f4;

  public static final int ll_rate = 0x7f0907ff;

  public static final int ll_service = 0x7f090812;

  /**
   * The three load_more views and the three loading names fill the unbroken run 0x7f09083b to
   * 0x7f090840.
   */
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

  public static final int mini = 0x7f0908da;

  public static final int mini_content_protection = 0x7f0908db;

  public static final int mtrl_child_content_container = 0x7f0908e7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0908e8;

  public static final int multiply = 0x7f0908ec;

  public static final int name_layout = 0x7f0908f7;

  public static final int name_textview = 0x7f0908f8;

  public static final int navigation_header_container = 0x7f0908f9;

  public static final int never = 0x7f0908fd;

  public static final int none = 0x7f090905;

  public static final int normal = 0x7f090906;

  /**
   * The notification names run without gaps from 0x7f090908 to 0x7f09090e; the camel-case names
   * precede notification_background because 'I', 'P' and 'T' are all below '_' (95).
   */
  public static final int notificationImage = 0x7f090908;

  public static final int notificationPercent = 0x7f090909;

  public static final int notificationProgress = 0x7f09090a;

  public static final int notificationTitle = 0x7f09090b;

  public static final int notification_background = 0x7f09090c;

  public static final int notification_main_column = 0x7f09090d;

  public static final int notification_main_column_container = 0x7f09090e;

  /**
   * off, ok, on and onTouch are consecutive (0x7f090917 to 0x7f09091a), ordered by 'f' (102) < 'k'
   * (107) < 'n' (110) and then by the prefix rule.
   */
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

  /**
   * The thirteen push_ names fill 0x7f090962 to 0x7f09096e without a gap; within them
   * push_big_notification precedes push_big_notification_content as its prefix.
   */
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
   * The six qmui_ names take the unbroken run 0x7f090973 to 0x7f090978.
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
   * right, right2, right3, right4 and right_btn run 0x7f0909f1 to 0x7f0909f5 because digits (48 to
   * 57) sort below '_' (95); right_icon then skips 0x7f0909f6.
   */
  public static final int right = 0x7f0909f1;

  public static final int right2 = 0x7f0909f2;

  public static final int right3 = 0x7f0909f3;

  public static final int right4 = 0x7f0909f4;

  public static final int right_btn = 0x7f0909f5;

  public static final int right_icon = 0x7f0909f7;

  public static final int right_side = 0x7f0909f8;

  public static final int rl_main_bottom = 0x7f090a15;

  public static final int round = 0x7f090a25;

  public static final int rv_main_imageFolders = 0x7f090a48;

  public static final int rv_main_images = 0x7f090a49;

  public static final int save_image_matrix = 0x7f090a7b;

  public static final int save_non_transition_alpha = 0x7f090a7c;

  public static final int save_scale_type = 0x7f090a7d;

  public static final int screen = 0x7f090a82;

  /**
   * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and scrollable are consecutive
   * from 0x7f090a84 to 0x7f090a88, ordered by 'I' (73) < 'V' (86) < '_' (95) < 'a' (97).
   */
  public static final int scrollIndicatorDown = 0x7f090a84;

  public static final int scrollIndicatorUp = 0x7f090a85;

  public static final int scrollView = 0x7f090a86;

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

  /**
   * shortcut precedes showCustom since 'r' (114) is below 'w' (119); the four names use 0x7f090ab7
   * to 0x7f090aba.
   */
  public static final int shortcut = 0x7f090ab7;

  public static final int showCustom = 0x7f090ab8;

  public static final int showHome = 0x7f090ab9;

  public static final int showTitle = 0x7f090aba;

  public static final int size_layout = 0x7f090abf;

  /**
   * smallLabel, small_btn, small_icon, small_window_layout and smallicon are consecutive from
   * 0x7f090ac1 to 0x7f090ac5, since 'L' (76) < '_' (95) < 'i' (105).
   */
  public static final int smallLabel = 0x7f090ac1;

  public static final int small_btn = 0x7f090ac2;

  public static final int small_icon = 0x7f090ac3;

  public static final int small_window_layout = 0x7f090ac4;

  public static final int smallicon = 0x7f090ac5;

  public static final int snackbar_action = 0x7f090ac7;

  public static final int snackbar_text = 0x7f090ac8;

  public static final int spacer = 0x7f090ad0;

  public static final int split_action_bar = 0x7f090ada;

  public static final int spread = 0x7f090adb;

  public static final int spread_inside = 0x7f090adc;

  /**
   * src_atop, src_in and src_over take 0x7f090add to 0x7f090adf, sorted by 'a' < 'i' < 'o'.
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

  /**
   * The three tag_ names form the consecutive run 0x7f090b11 to 0x7f090b13.
   */
  public static final int tag_transition_group = 0x7f090b11;

  public static final int tag_unhandled_key_event_manager = 0x7f090b12;

  public static final int tag_unhandled_key_listeners = 0x7f090b13;

  /**
   * test, text, text2, textSpacerNoButtons and textSpacerNoTitle use 0x7f090b17, 0x7f090b1b,
   * 0x7f090b1c, 0x7f090b1f and 0x7f090b20; text2 precedes textSpacer because '2' (50) is below 'S'
   * (83).
   */
  public static final int test = 0x7f090b17;

  public static final int text = 0x7f090b1b;

  public static final int text2 = 0x7f090b1c;

  public static final int textSpacerNoButtons = 0x7f090b1f;

  public static final int textSpacerNoTitle = 0x7f090b20;

  /**
   * text_input_password_toggle (0x7f090b27) precedes the textinput_ names (0x7f090b2d onward)
   * because '_' (95) is below 'i' (105).
   */
  public static final int text_input_password_toggle = 0x7f090b27;

  public static final int textinput_counter = 0x7f090b2d;

  public static final int textinput_error = 0x7f090b2e;

  public static final int textinput_helper_text = 0x7f090b2f;

  public static final int third_app_dl_progress_text = 0x7f090b31;

  public static final int third_app_dl_progressbar = 0x7f090b32;

  public static final int third_app_warn_text = 0x7f090b33;

  public static final int thumb = 0x7f090b34;

  /**
   * time is 0x7f090b7a after thumb at 0x7f090b34, leaving the sixty-nine values between them
   * unused.
   */
  public static final int time = 0x7f090b7a;

  public static final int title = 0x7f090b80;

  public static final int titleDividerNoCustom = 0x7f090b81;

  public static final int title_container = 0x7f090b84;

  public static final int title_divider = 0x7f090b85;

  public static final int title_template = 0x7f090b89;

  /**
   * top, topPanel, top_notice_bg and top_notice_text precede total and touch_outside, since 'p'
   * (112) sorts below 't' (116) and 'u' (117).
   */
  public static final int top = 0x7f090b94;

  public static final int topPanel = 0x7f090b96;

  public static final int top_notice_bg = 0x7f090b99;

  public static final int top_notice_text = 0x7f090b9a;

  public static final int total = 0x7f090b9c;

  public static final int touch_outside = 0x7f090b9d;

  /**
   * The five transition_ names take the unbroken run 0x7f090ba1 to 0x7f090ba5.
   */
  public static final int transition_current_scene = 0x7f090ba1;

  public static final int transition_layout_save = 0x7f090ba2;

  public static final int transition_position = 0x7f090ba3;

  public static final int transition_scene_layoutid_cache = 0x7f090ba4;

  public static final int transition_transform = 0x7f090ba5;

  /**
   * tvCancel and tvCashWithdrawalRate sort ahead of every tv_ name because 'C' (67) is below '_'
   * (95); between the two, 'n' (110) is below 's' (115).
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

  /**
   * tv_select_all, tv_send, tv_sendTO and tv_serviceMoney run 0x7f090d65 to 0x7f090d68; tv_send
   * precedes tv_sendTO as its prefix, and 'n' (110) sorts below 'r' (114).
   */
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
   * The four utv IconView names fill 0x7f090e33 to 0x7f090e36 in the order Bottom, Left, Right,
   * Top.
   */
  public static final int utvBottomIconView = 0x7f090e33;

  public static final int utvLeftIconView = 0x7f090e34;

  public static final int utvRightIconView = 0x7f090e35;

  public static final int utvTopIconView = 0x7f090e36;

  /**
   * version_layout and version_textview precede vertical because after "ver", 's' (115) sorts
   * below 't' (116).
   */
  public static final int version_layout = 0x7f090e39;

  public static final int version_textview = 0x7f090e3a;

  public static final int vertical = 0x7f090e3b;

  public static final int video_current_time = 0x7f090e3f;

  public static final int video_item = 0x7f090e42;

  public static final int video_quality_wrapper_area = 0x7f090e45;

  public static final int view_line = 0x7f090e5f;

  public static final int view_offset_helper = 0x7f090e61;

  public static final int visible = 0x7f090e6d;

  public static final int volume_image_tip = 0x7f090e74;

  public static final int volume_progressbar = 0x7f090e75;

  public static final int vp_main_preImage = 0x7f090e78;

  public static final int wide = 0x7f090e85;

  public static final int withText = 0x7f090e8a;

  public static final int wrap = 0x7f090e94;

  /**
   * wrap_content holds 0x7f090e95, the highest value in the class, one above wrap as its prefix.
   */
  public static final int wrap_content = 0x7f090e95;

  /**
   * Private so no instance can be created; all members are static and are read through the class
   * name.
   */
  private R$id() {}
}
