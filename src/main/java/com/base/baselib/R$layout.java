/*
 * Maps each layout name to a fixed int identifier, held as public static final constants on a
 * holder that cannot be instantiated. Callers pass these ints wherever a layout id is expected,
 * such as inflating a view or setting an activity's content, so the int rather than the name
 * travels through the program. The values rise strictly with the alphabetical order of the names,
 * and each one is distinct within the table. No state is shared and no call order applies, since
 * every member is a compile-time constant.
 */
package com.base.baselib;

/**
 * Final with a private constructor, so the type serves only as a namespace for the constants below
 * and can never be subclassed or instantiated.
 */
public final class R$layout {
    /**
     * Each field is a constant variable under Java rules, so classes that read it have the number
     * copied into their own code. Editing a value here does not change callers compiled earlier,
     * so both sides must be rebuilt together. The abc_ run covers 2131492876 through 2131492903,
     * one apart with no gaps across its 28 entries.
     */
    public static final int abc_action_bar_title_item = 2131492876;
    public static final int abc_action_bar_up_container = 2131492877;
    public static final int abc_action_menu_item_layout = 2131492878;
    public static final int abc_action_menu_layout = 2131492879;
    public static final int abc_action_mode_bar = 2131492880;
    public static final int abc_action_mode_close_item_material = 2131492881;
    public static final int abc_activity_chooser_view = 2131492882;
    public static final int abc_activity_chooser_view_list_item = 2131492883;
    public static final int abc_alert_dialog_button_bar_material = 2131492884;
    public static final int abc_alert_dialog_material = 2131492885;
    public static final int abc_alert_dialog_title_material = 2131492886;
    public static final int abc_cascading_menu_item_layout = 2131492887;
    public static final int abc_dialog_title_material = 2131492888;
    public static final int abc_expanded_menu_layout = 2131492889;
    public static final int abc_list_menu_item_checkbox = 2131492890;
    public static final int abc_list_menu_item_icon = 2131492891;
    public static final int abc_list_menu_item_layout = 2131492892;
    public static final int abc_list_menu_item_radio = 2131492893;
    public static final int abc_popup_menu_header_item_layout = 2131492894;
    public static final int abc_popup_menu_item_layout = 2131492895;
    public static final int abc_screen_content_include = 2131492896;
    public static final int abc_screen_simple = 2131492897;
    public static final int abc_screen_simple_overlay_action_mode = 2131492898;
    public static final int abc_screen_toolbar = 2131492899;
    public static final int abc_search_dropdown_item_icons_2line = 2131492900;
    public static final int abc_search_view = 2131492901;
    public static final int abc_select_dialog_material = 2131492902;
    public static final int abc_tooltip = 2131492903;
    /**
     * Numbering is not contiguous across the table: activity_base at 2131492926 sits 23 above
     * abc_tooltip at 2131492903, so code must never derive one id from another by adding an
     * offset.
     */
    public static final int activity_base = 2131492926;
    public static final int activity_endisable_service = 2131492969;
    public static final int activity_imagepicker = 2131493004;
    public static final int activity_pre_image = 2131493059;
    public static final int activity_title = 2131493205;
    public static final int browser_actions_context_menu_page = 2131493241;
    public static final int browser_actions_context_menu_row = 2131493242;
    /**
     * Only alphabetical position fixes where an entry falls. brvah_quick_view_load_more follows
     * browser_actions_context_menu_row because "brv" sorts after "bro", not because the two
     * layouts are related.
     */
    public static final int brvah_quick_view_load_more = 2131493243;
    public static final int chat_tiop_layout_item = 2131493252;
    public static final int city_select_level = 2131493255;
    /**
     * The fourteen design_ entries occupy consecutive ids from 2131493264 to 2131493277.
     */
    public static final int design_bottom_navigation_item = 2131493264;
    public static final int design_bottom_sheet_dialog = 2131493265;
    public static final int design_layout_snackbar = 2131493266;
    public static final int design_layout_snackbar_include = 2131493267;
    public static final int design_layout_tab_icon = 2131493268;
    public static final int design_layout_tab_text = 2131493269;
    public static final int design_menu_item_action_area = 2131493270;
    public static final int design_navigation_item = 2131493271;
    public static final int design_navigation_item_header = 2131493272;
    public static final int design_navigation_item_separator = 2131493273;
    public static final int design_navigation_item_subheader = 2131493274;
    public static final int design_navigation_menu = 2131493275;
    public static final int design_navigation_menu_item = 2131493276;
    public static final int design_text_input_password_icon = 2131493277;
    public static final int dialog_audio_txt = 2131493281;
    public static final int dialog_radio = 2131493299;
    public static final int dlg_full_video = 2131493330;
    public static final int dlg_quick_msg = 2131493331;
    /**
     * The hms_ entries (2131493403 to 2131493407) run straight into the hwpush_ entries
     * (2131493408 to 2131493413), eleven consecutive ids with no gap between the two prefixes.
     */
    public static final int hms_download_progress = 2131493403;
    public static final int hms_game_buoy_hide_guide_dialog = 2131493404;
    public static final int hms_game_buoy_hide_notice = 2131493405;
    public static final int hms_game_buoy_window_small = 2131493406;
    public static final int hms_game_top_async_login = 2131493407;
    /**
     * The trailing digits in these four names play no part in their ids. They take consecutive
     * values 2131493410 to 2131493413 purely by sort order.
     */
    public static final int hwpush_buttons_layout = 2131493408;
    public static final int hwpush_icons_layout = 2131493409;
    public static final int hwpush_layout2 = 2131493410;
    public static final int hwpush_layout4 = 2131493411;
    public static final int hwpush_layout7 = 2131493412;
    public static final int hwpush_layout8 = 2131493413;
    public static final int include_layout_actionbar = 2131493414;
    public static final int item_recyclerview_camera = 2131493453;
    public static final int item_recyclerview_folder = 2131493454;
    public static final int item_recyclerview_image = 2131493455;
    public static final int item_recyclerview_video = 2131493456;
    public static final int jz_dialog_brightness = 2131493471;
    public static final int jz_dialog_progress = 2131493472;
    public static final int jz_dialog_volume = 2131493473;
    public static final int jz_layout_clarity = 2131493474;
    public static final int jz_layout_clarity_item = 2131493475;
    public static final int jz_layout_std = 2131493476;
    /**
     * layout_operate_windows at 2131493705 is 229 above jz_layout_std at 2131493476, the widest
     * step between neighbours anywhere in the table.
     */
    public static final int layout_operate_windows = 2131493705;
    /**
     * Each snackbar layout and its _include partner sit on adjacent ids, here and in the design_
     * run, because the suffix sorts directly after the shorter name.
     */
    public static final int mtrl_layout_snackbar = 2131493903;
    public static final int mtrl_layout_snackbar_include = 2131493904;
    public static final int new_version_alertdialog = 2131493910;
    /**
     * The sixteen notification_ ids, 2131493911 to 2131493926, continue without a break from
     * new_version_alertdialog at 2131493910 and on into the pager_navigator_ pair at 2131493927
     * and 2131493928.
     */
    public static final int notification_action = 2131493911;
    public static final int notification_action_tombstone = 2131493912;
    public static final int notification_item = 2131493913;
    public static final int notification_media_action = 2131493914;
    public static final int notification_media_cancel_action = 2131493915;
    public static final int notification_template_big_media = 2131493916;
    public static final int notification_template_big_media_custom = 2131493917;
    public static final int notification_template_big_media_narrow = 2131493918;
    public static final int notification_template_big_media_narrow_custom = 2131493919;
    public static final int notification_template_custom_big = 2131493920;
    public static final int notification_template_icon_group = 2131493921;
    public static final int notification_template_lines_media = 2131493922;
    public static final int notification_template_media = 2131493923;
    public static final int notification_template_media_custom = 2131493924;
    public static final int notification_template_part_chronometer = 2131493925;
    public static final int notification_template_part_time = 2131493926;
    public static final int pager_navigator_layout = 2131493927;
    public static final int pager_navigator_layout_no_scroll = 2131493928;
    public static final int pull_to_refresh_header_custom = 2131493949;
    public static final int push_expandable_big_image_notification = 2131493950;
    public static final int push_expandable_big_text_notification = 2131493951;
    public static final int push_pure_pic_notification = 2131493952;
    /**
     * The thirteen qmui_ entries take consecutive ids from 2131493954 to 2131493966.
     */
    public static final int qmui_bottom_sheet_grid = 2131493954;
    public static final int qmui_bottom_sheet_grid_item = 2131493955;
    public static final int qmui_bottom_sheet_grid_item_subscript = 2131493956;
    public static final int qmui_bottom_sheet_list = 2131493957;
    public static final int qmui_bottom_sheet_list_item = 2131493958;
    public static final int qmui_bottom_sheet_list_item_mark = 2131493959;
    public static final int qmui_common_list_item = 2131493960;
    public static final int qmui_common_list_item_tip_new_layout = 2131493961;
    public static final int qmui_dialog_layout = 2131493962;
    public static final int qmui_empty_view = 2131493963;
    public static final int qmui_group_list_section_layout = 2131493964;
    public static final int qmui_popup_layout = 2131493965;
    public static final int qmui_tip_dialog_layout = 2131493966;
    public static final int select_dialog_item_material = 2131493973;
    public static final int select_dialog_multichoice_material = 2131493974;
    public static final int select_dialog_singlechoice_material = 2131493975;
    public static final int support_simple_spinner_dropdown_item = 2131493987;
    /**
     * ui_layout_swipeback, the two upsdk_ entries and utils_toast_view hold 2131494003 to
     * 2131494006 with no gaps.
     */
    public static final int ui_layout_swipeback = 2131494003;
    public static final int upsdk_app_dl_progress_dialog = 2131494004;
    public static final int upsdk_ota_update_view = 2131494005;
    public static final int utils_toast_view = 2131494006;
    /**
     * view_alertdialog and view_alertdialog_edit are adjacent, but view_sex_agree_alertdialog at
     * 2131494018 sits six above view_auth_tip at 2131494012.
     */
    public static final int view_alertdialog = 2131494010;
    public static final int view_alertdialog_edit = 2131494011;
    public static final int view_auth_tip = 2131494012;
    public static final int view_sex_agree_alertdialog = 2131494018;
    public static final int view_sex_agree_date_alertdialog = 2131494019;
    public static final int view_sex_agree_send_alertdialog = 2131494020;
    public static final int view_tipdialog = 2131494021;
    public static final int widget_view_send_btn = 2131494025;
    /**
     * This is the largest value in the table and abc_action_bar_title_item at 2131492876 is the
     * smallest, so every id here falls between those two numbers.
     */
    public static final int window_image_folders = 2131494029;

    /**
     * Private and empty, so no instance can be built from outside. The constants are read through
     * the class name only.
     */
    private R$layout() {
    }
}
