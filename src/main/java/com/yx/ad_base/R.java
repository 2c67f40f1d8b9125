package com.yx.ad_base;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int BaseQuickAdapter_databinding_support = 2131296260;

        public static final int BaseQuickAdapter_dragging_support = 2131296261;

        public static final int BaseQuickAdapter_swiping_support = 2131296262;

        public static final int BaseQuickAdapter_viewholder_support = 2131296263;

        public static final int SELECTOR = 2131296277;

        public static final int TOUCH = 2131296282;

        public static final int action = 2131296291;

        public static final int action0 = 2131296292;

        public static final int action_bar = 2131296293;

        public static final int action_bar_activity_content = 2131296294;

        public static final int action_bar_container = 2131296295;

        public static final int action_bar_root = 2131296296;

        public static final int action_bar_spinner = 2131296297;

        public static final int action_bar_subtitle = 2131296298;

        public static final int action_bar_title = 2131296299;

        public static final int action_container = 2131296302;

        public static final int action_context_bar = 2131296303;

        public static final int action_divider = 2131296304;

        public static final int action_image = 2131296306;

        public static final int action_menu_divider = 2131296307;

        public static final int action_menu_presenter = 2131296308;

        public static final int action_mode_bar = 2131296309;

        public static final int action_mode_bar_stub = 2131296310;

        public static final int action_mode_close_button = 2131296311;

        public static final int action_text = 2131296314;

        public static final int actions = 2131296315;

        public static final int activity_chooser_view_content = 2131296321;

        public static final int add = 2131296341;

        public static final int adjust_height = 2131296349;

        public static final int adjust_width = 2131296350;

        public static final int alertTitle = 2131296356;

        public static final int all = 2131296359;

        public static final int always = 2131296365;

        public static final int anchor_bottom = 2131296367;

        public static final int anchor_top = 2131296368;

        public static final int appsize_textview = 2131296373;

        public static final int arrow_down = 2131296374;

        public static final int arrow_up = 2131296375;

        public static final int async = 2131296377;

        public static final int auto = 2131296387;

        public static final int back = 2131296390;

        public static final int back_tiny = 2131296391;

        public static final int base_popup_content_root = 2131296404;

        public static final int battery_level = 2131296408;

        public static final int battery_time_layout = 2131296409;

        public static final int beginning = 2131296411;

        public static final int big_pic = 2131296412;

        public static final int blocking = 2131296419;

        public static final int bottom = 2131296423;

        public static final int bottom_dialog_list_item_img = 2131296427;

        public static final int bottom_dialog_list_item_mark = 2131296428;

        public static final int bottom_dialog_list_item_mark_view_stub = 2131296429;

        public static final int bottom_dialog_list_item_point = 2131296430;

        public static final int bottom_dialog_list_item_title = 2131296431;

        public static final int bottom_progress = 2131296434;

        public static final int bottom_seek_progress = 2131296436;

        public static final int bottom_sheet_button_container = 2131296437;

        public static final int bottom_sheet_close_button = 2131296438;

        public static final int bottom_sheet_first_linear_layout = 2131296439;

        public static final int bottom_sheet_second_linear_layout = 2131296440;

        public static final int box = 2131296442;

        public static final int brightness_progressbar = 2131296447;

        public static final int browser_actions_header_text = 2131296448;

        public static final int browser_actions_menu_item_icon = 2131296449;

        public static final int browser_actions_menu_item_text = 2131296450;

        public static final int browser_actions_menu_items = 2131296451;

        public static final int browser_actions_menu_view = 2131296452;

        public static final int btn_cancel = 2131296478;

        public static final int btn_common = 2131296482;

        public static final int btn_neg = 2131296493;

        public static final int btn_pos = 2131296508;

        public static final int btn_setting = 2131296516;

        public static final int buttonPanel = 2131296527;

        public static final int cancel = 2131296533;

        public static final int cancel_action = 2131296534;

        public static final int cancel_imageview = 2131296535;

        public static final int center = 2131296548;

        public static final int checkbox = 2131296566;

        public static final int chevron = 2131296567;

        public static final int chronometer = 2131296568;

        public static final int cl_container = 2131296575;

        public static final int clarity = 2131296577;

        public static final int collapseActionView = 2131296585;

        public static final int commit = 2131296590;

        public static final int container = 2131296606;

        public static final int content = 2131296608;

        public static final int contentPanel = 2131296609;

        public static final int contentWrap = 2131296612;

        public static final int content_layout = 2131296616;

        public static final int content_textview = 2131296619;

        public static final int coordinator = 2131296623;

        public static final int ctl_container = 2131296632;

        public static final int current = 2131296634;

        public static final int custom = 2131296636;

        public static final int customPanel = 2131296637;

        public static final int custom_loading = 2131296638;

        public static final int dark = 2131296641;

        public static final int decor_content_parent = 2131296647;

        public static final int default_activity_button = 2131296648;

        public static final int design_bottom_sheet = 2131296654;

        public static final int design_menu_item_action_area = 2131296655;

        public static final int design_menu_item_action_area_stub = 2131296656;

        public static final int design_menu_item_text = 2131296657;

        public static final int design_navigation_view = 2131296658;

        public static final int dialog = 2131296660;

        public static final int dialogLayout = 2131296661;

        public static final int dialog_wrapper = 2131296665;

        public static final int disableHome = 2131296670;

        public static final int disposable = 2131296671;

        public static final int divider = 2131296675;

        public static final int download_info_progress = 2131296682;

        public static final int duration_image_tip = 2131296689;

        public static final int duration_progressbar = 2131296690;

        public static final int edit_query = 2131296735;

        public static final int edittext = 2131296743;

        public static final int empty_view_button = 2131296750;

        public static final int empty_view_detail = 2131296751;

        public static final int empty_view_loading = 2131296752;

        public static final int empty_view_title = 2131296753;

        public static final int enable_service_text = 2131296754;

        public static final int end = 2131296757;

        public static final int end_padder = 2131296758;

        public static final int et_money = 2131296789;

        public static final int et_pwd = 2131296802;

        public static final int et_text = 2131296839;

        public static final int expand_activities_button = 2131296866;

        public static final int expanded_menu = 2131296868;

        public static final int fill = 2131296876;

        public static final int filled = 2131296879;

        public static final int fixed = 2131296891;

        public static final int fl_inner = 2131296897;

        public static final int forever = 2131296909;

        public static final int fullscreen = 2131296920;

        public static final int ghost_view = 2131296927;

        public static final int glide_custom_view_target_tag = 2131296929;

        public static final int gline = 2131296930;

        public static final int gone = 2131296935;

        public static final int grid_item_image = 2131296938;

        public static final int grid_item_subscript = 2131296939;

        public static final int grid_item_title = 2131296940;

        public static final int group_divider = 2131296945;

        public static final int group_list_item_accessoryView = 2131296949;

        public static final int group_list_item_detailTextView = 2131296950;

        public static final int group_list_item_imageView = 2131296951;

        public static final int group_list_item_space = 2131296952;

        public static final int group_list_item_textContainer = 2131296953;

        public static final int group_list_item_textView = 2131296954;

        public static final int group_list_item_tips_dot = 2131296955;

        public static final int group_list_item_tips_new = 2131296956;

        public static final int group_list_section_header_textView = 2131296957;

        public static final int half_hide_small_icon = 2131296968;

        public static final int hms_game_id_buoy_hide_guide_checklayout = 2131296987;

        public static final int hms_game_id_buoy_hide_guide_gif = 2131296988;

        public static final int hms_game_id_buoy_hide_guide_remind = 2131296989;

        public static final int hms_game_id_buoy_hide_guide_text = 2131296990;

        public static final int hms_game_id_buoy_hide_notice_bg = 2131296991;

        public static final int hms_game_id_buoy_hide_notice_view = 2131296992;

        public static final int hms_message_text = 2131296993;

        public static final int hms_progress_bar = 2131296994;

        public static final int hms_progress_text = 2131296995;

        public static final int home = 2131296996;

        public static final int homeAsUp = 2131296997;

        public static final int horizontal = 2131296998;

        public static final int icon = 2131297002;

        public static final int icon_group = 2131297006;

        public static final int icon_only = 2131297008;

        public static final int id_area = 2131297010;

        public static final int id_city = 2131297011;

        public static final int id_country = 2131297012;

        public static final int id_province = 2131297014;

        public static final int ifRoom = 2131297021;

        public static final int image = 2131297022;

        public static final int image_button = 2131297041;

        public static final int img_line = 2131297110;

        public static final int img_line_right = 2131297111;

        public static final int immersion_fits_layout_overlap = 2131297138;

        public static final int immersion_navigation_bar_view = 2131297139;

        public static final int immersion_status_bar_view = 2131297140;

        public static final int incompressible = 2131297144;

        public static final int indicator_container = 2131297146;

        public static final int info = 2131297147;

        public static final int invisible = 2131297149;

        public static final int italic = 2131297176;

        public static final int item_touch_helper_previous_elevation = 2131297192;

        public static final int iv_actionBar_back = 2131297207;

        public static final int iv_back = 2131297210;

        public static final int iv_back2 = 2131297211;

        public static final int iv_item_check = 2131297238;

        public static final int iv_item_gif = 2131297246;

        public static final int iv_item_image = 2131297250;

        public static final int iv_item_imageCover = 2131297251;

        public static final int iv_item_video = 2131297265;

        public static final int iv_main_play = 2131297271;

        public static final int iv_more = 2131297274;

        public static final int iv_viewpager = 2131297324;

        public static final int lLayout_bg = 2131297994;

        public static final int labeled = 2131297998;

        public static final int largeLabel = 2131297999;

        public static final int layout_actionBar = 2131298002;

        public static final int layout_bottom = 2131298011;

        public static final int layout_tiop = 2131298097;

        public static final int layout_title = 2131298098;

        public static final int layout_top = 2131298101;

        public static final int left = 2131298114;

        public static final int left_center = 2131298116;

        public static final int light = 2131298119;

        public static final int line1 = 2131298127;

        public static final int line3 = 2131298128;

        public static final int linear_buttons = 2131298144;

        public static final int linear_icons = 2131298161;

        public static final int linear_setting = 2131298180;

        public static final int listMode = 2131298188;

        public static final int list_item = 2131298190;

        public static final int listview = 2131298193;

        public static final int llRules = 2131298212;

        public static final int ll_money = 2131298280;

        public static final int ll_pre_select = 2131298292;

        public static final int ll_rate = 2131298303;

        public static final int ll_service = 2131298322;

        public static final int load_more_load_end_view = 2131298363;

        public static final int load_more_load_fail_view = 2131298364;

        public static final int load_more_loading_view = 2131298365;

        public static final int loading = 2131298366;

        public static final int loading_progress = 2131298367;

        public static final int loading_text = 2131298368;

        public static final int login_notice_view = 2131298373;

        public static final int masked = 2131298402;

        public static final int media_actions = 2131298422;

        public static final int message = 2131298428;

        public static final int middle = 2131298433;

        public static final int mini = 2131298522;

        public static final int mini_content_protection = 2131298523;

        public static final int mtrl_child_content_container = 2131298535;

        public static final int mtrl_internal_children_alpha_tag = 2131298536;

        public static final int multiply = 2131298540;

        public static final int name_layout = 2131298551;

        public static final int name_textview = 2131298552;

        public static final int navigation_header_container = 2131298553;

        public static final int never = 2131298557;

        public static final int none = 2131298565;

        public static final int normal = 2131298566;

        public static final int notificationImage = 2131298568;

        public static final int notificationPercent = 2131298569;

        public static final int notificationProgress = 2131298570;

        public static final int notificationTitle = 2131298571;

        public static final int notification_background = 2131298572;

        public static final int notification_main_column = 2131298573;

        public static final int notification_main_column_container = 2131298574;

        public static final int off = 2131298583;

        public static final int ok = 2131298584;

        public static final int on = 2131298585;

        public static final int onTouch = 2131298586;

        public static final int outline = 2131298597;

        public static final int packed = 2131298600;

        public static final int parallax = 2131298603;

        public static final int parent = 2131298604;

        public static final int parentPanel = 2131298605;

        public static final int parent_matrix = 2131298606;

        public static final int percent = 2131298617;

        public static final int pin = 2131298628;

        public static final int plus_add = 2131298632;

        public static final int pre_tv_title = 2131298637;

        public static final int pre_v_back = 2131298638;

        public static final int progress_circular = 2131298653;

        public static final int progress_horizontal = 2131298654;

        public static final int push_big_bigtext_defaultView = 2131298658;

        public static final int push_big_bigview_defaultView = 2131298659;

        public static final int push_big_defaultView = 2131298660;

        public static final int push_big_notification = 2131298661;

        public static final int push_big_notification_content = 2131298662;

        public static final int push_big_notification_date = 2131298663;

        public static final int push_big_notification_icon = 2131298664;

        public static final int push_big_notification_icon2 = 2131298665;

        public static final int push_big_notification_title = 2131298666;

        public static final int push_big_pic_default_Content = 2131298667;

        public static final int push_big_text_notification_area = 2131298668;

        public static final int push_pure_bigview_banner = 2131298669;

        public static final int push_pure_bigview_expanded = 2131298670;

        public static final int qmui_dialog_edit_input = 2131298675;

        public static final int qmui_dialog_edit_right_icon = 2131298676;

        public static final int qmui_tab_segment_item_id = 2131298677;

        public static final int qmui_topbar_item_left_back = 2131298678;

        public static final int qmui_view_can_not_cache_tag = 2131298679;

        public static final int qmui_view_offset_helper = 2131298680;

        public static final int radio = 2131298685;

        public static final int rectangle = 2131298719;

        public static final int registration_protocol = 2131298741;

        public static final int registration_protocol2 = 2131298742;

        public static final int relative_title = 2131298782;

        public static final int replay_text = 2131298791;

        public static final int retry_btn = 2131298794;

        public static final int retry_layout = 2131298795;

        public static final int return_layout = 2131298797;

        public static final int right = 2131298801;

        public static final int right2 = 2131298802;

        public static final int right3 = 2131298803;

        public static final int right4 = 2131298804;

        public static final int right_btn = 2131298805;

        public static final int right_icon = 2131298807;

        public static final int right_side = 2131298808;

        public static final int rl_main_bottom = 2131298837;

        public static final int round = 2131298853;

        public static final int rv_main_imageFolders = 2131298888;

        public static final int rv_main_images = 2131298889;

        public static final int save_image_matrix = 2131298939;

        public static final int save_non_transition_alpha = 2131298940;

        public static final int save_scale_type = 2131298941;

        public static final int screen = 2131298946;

        public static final int scrollIndicatorDown = 2131298948;

        public static final int scrollIndicatorUp = 2131298949;

        public static final int scrollView = 2131298950;

        public static final int scroll_view = 2131298951;

        public static final int scrollable = 2131298952;

        public static final int search_badge = 2131298954;

        public static final int search_bar = 2131298955;

        public static final int search_button = 2131298958;

        public static final int search_close_btn = 2131298959;

        public static final int search_edit_frame = 2131298961;

        public static final int search_go_btn = 2131298962;

        public static final int search_mag_icon = 2131298966;

        public static final int search_plate = 2131298967;

        public static final int search_src_text = 2131298968;

        public static final int search_voice_btn = 2131298969;

        public static final int select_dialog_listview = 2131298975;

        public static final int select_layout = 2131298977;

        public static final int selected = 2131298980;

        public static final int shortcut = 2131298999;

        public static final int showCustom = 2131299000;

        public static final int showHome = 2131299001;

        public static final int showTitle = 2131299002;

        public static final int size_layout = 2131299007;

        public static final int smallLabel = 2131299009;

        public static final int small_btn = 2131299010;

        public static final int small_icon = 2131299011;

        public static final int small_window_layout = 2131299012;

        public static final int smallicon = 2131299013;

        public static final int snackbar_action = 2131299015;

        public static final int snackbar_text = 2131299016;

        public static final int spacer = 2131299024;

        public static final int split_action_bar = 2131299034;

        public static final int spread = 2131299035;

        public static final int spread_inside = 2131299036;

        public static final int src_atop = 2131299037;

        public static final int src_in = 2131299038;

        public static final int src_over = 2131299039;

        public static final int srl_item = 2131299044;

        public static final int standard = 2131299050;

        public static final int start = 2131299051;

        public static final int start_layout = 2131299052;

        public static final int status_bar_latest_event_content = 2131299058;

        public static final int stretch = 2131299062;

        public static final int submenuarrow = 2131299063;

        public static final int submit_area = 2131299064;

        public static final int surface_container = 2131299069;

        public static final int swipe = 2131299072;

        public static final int switcher = 2131299083;

        public static final int tabMode = 2131299084;

        public static final int tag_transition_group = 2131299089;

        public static final int tag_unhandled_key_event_manager = 2131299090;

        public static final int tag_unhandled_key_listeners = 2131299091;

        public static final int test = 2131299095;

        public static final int text = 2131299099;

        public static final int text2 = 2131299100;

        public static final int textSpacerNoButtons = 2131299103;

        public static final int textSpacerNoTitle = 2131299104;

        public static final int text_input_password_toggle = 2131299111;

        public static final int textinput_counter = 2131299117;

        public static final int textinput_error = 2131299118;

        public static final int textinput_helper_text = 2131299119;

        public static final int third_app_dl_progress_text = 2131299121;

        public static final int third_app_dl_progressbar = 2131299122;

        public static final int third_app_warn_text = 2131299123;

        public static final int thumb = 2131299124;

        public static final int time = 2131299194;

        public static final int title = 2131299200;

        public static final int titleDividerNoCustom = 2131299201;

        public static final int title_container = 2131299204;

        public static final int title_divider = 2131299205;

        public static final int title_template = 2131299209;

        public static final int top = 2131299220;

        public static final int topPanel = 2131299222;

        public static final int top_notice_bg = 2131299225;

        public static final int top_notice_text = 2131299226;

        public static final int total = 2131299228;

        public static final int touch_outside = 2131299229;

        public static final int transition_current_scene = 2131299233;

        public static final int transition_layout_save = 2131299234;

        public static final int transition_position = 2131299235;

        public static final int transition_scene_layoutid_cache = 2131299236;

        public static final int transition_transform = 2131299237;

        public static final int tvCancel = 2131299258;

        public static final int tvCashWithdrawalRate = 2131299259;

        public static final int tv_actionBar_commit = 2131299295;

        public static final int tv_actionBar_title = 2131299296;

        public static final int tv_add = 2131299297;

        public static final int tv_brightness = 2131299339;

        public static final int tv_copy = 2131299378;

        public static final int tv_current = 2131299392;

        public static final int tv_date_end = 2131299393;

        public static final int tv_date_start = 2131299394;

        public static final int tv_duration = 2131299411;

        public static final int tv_image_time = 2131299442;

        public static final int tv_item_folderName = 2131299471;

        public static final int tv_item_imageSize = 2131299481;

        public static final int tv_item_videoDuration = 2131299548;

        public static final int tv_main_imageFolders = 2131299556;

        public static final int tv_money = 2131299559;

        public static final int tv_prompt = 2131299635;

        public static final int tv_select_all = 2131299685;

        public static final int tv_send = 2131299686;

        public static final int tv_sendTO = 2131299687;

        public static final int tv_serviceMoney = 2131299688;

        public static final int tv_volume = 2131299760;

        public static final int tv_withdraw = 2131299765;

        public static final int txt_clean = 2131299787;

        public static final int txt_msg = 2131299830;

        public static final int txt_ok = 2131299839;

        public static final int txt_title = 2131299859;

        public static final int type_circle = 2131299870;

        public static final int type_rect = 2131299871;

        public static final int uniform = 2131299873;

        public static final int unlabeled = 2131299874;

        public static final int up = 2131299877;

        public static final int useLogo = 2131299884;

        public static final int utvBottomIconView = 2131299891;

        public static final int utvLeftIconView = 2131299892;

        public static final int utvRightIconView = 2131299893;

        public static final int utvTopIconView = 2131299894;

        public static final int version_layout = 2131299897;

        public static final int version_textview = 2131299898;

        public static final int vertical = 2131299899;

        public static final int video_current_time = 2131299903;

        public static final int video_item = 2131299906;

        public static final int video_quality_wrapper_area = 2131299909;

        public static final int view_line = 2131299935;

        public static final int view_offset_helper = 2131299937;

        public static final int visible = 2131299949;

        public static final int volume_image_tip = 2131299956;

        public static final int volume_progressbar = 2131299957;

        public static final int vp_main_preImage = 2131299960;

        public static final int wide = 2131299973;

        public static final int withText = 2131299978;

        public static final int wrap = 2131299988;

        public static final int wrap_content = 2131299989;
    }

    public static final class integer {
        private integer() {}

        public static final int abc_config_activityDefaultDur = 2131361792;

        public static final int abc_config_activityShortDur = 2131361793;

        public static final int app_bar_elevation_anim_duration = 2131361795;

        public static final int bga_sbl_anim_duration = 2131361796;

        public static final int bottom_sheet_slide_duration = 2131361797;

        public static final int cancel_button_image_alpha = 2131361798;

        public static final int config_tooltipAnimTime = 2131361799;

        public static final int design_snackbar_text_max_lines = 2131361800;

        public static final int design_tab_indicator_anim_duration_ms = 2131361801;

        public static final int google_play_services_version = 2131361802;

        public static final int hide_password_duration = 2131361803;

        public static final int mtrl_btn_anim_delay_ms = 2131361805;

        public static final int mtrl_btn_anim_duration_ms = 2131361806;

        public static final int mtrl_chip_anim_duration = 2131361807;

        public static final int mtrl_tab_indicator_anim_duration_ms = 2131361808;

        public static final int show_password_duration = 2131361809;

        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class interpolator {
        private interpolator() {}

        public static final int mtrl_fast_out_linear_in = 2131427328;

        public static final int mtrl_fast_out_slow_in = 2131427329;

        public static final int mtrl_linear = 2131427330;

        public static final int mtrl_linear_out_slow_in = 2131427331;
    }
}
