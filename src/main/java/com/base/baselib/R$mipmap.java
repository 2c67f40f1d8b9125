/*
 * Gives each mipmap image resource a named int id, so code can pass R$mipmap.someName to Android
 * calls that take a drawable resource id, such as ImageView.setImageResource, instead of a bare
 * number. Every field is a public static final int set from a literal, which makes it a constant
 * variable under Java rules. Classes that read a field get its value copied in when they are
 * compiled, so a changed value only reaches them once they are recompiled too. The private
 * constructor leaves the fields as the only way to use the class.
 */
package com.base.baselib;

/**
 * Fields are laid out by name in character order, and the ids rise with them: aa_from_bkg_mine is
 * 2131623936 and the next field, aa_head_image, is 2131623937. In character order an underscore
 * (0x5F) comes after digits but before lowercase letters, which is why ic_wallet sits just before
 * icon_abc ('_' below 'o' at the third character).
 */
public final class R$mipmap {
    /**
     * At 2131623936 this is the smallest id in the class. It is below Integer.MAX_VALUE
     * (2147483647), so the literal fits an int without a cast, and the largest id here,
     * 2131624472, is under that limit as well.
     */
    public static final int aa_from_bkg_mine = 2131623936;
    public static final int aa_head_image = 2131623937;
    public static final int aa_to_bkg_mine = 2131623938;
    public static final int add_focus = 2131623939;
    public static final int adj = 2131623940;
    public static final int alipay_icon = 2131623941;
    public static final int audio_txt = 2131623942;
    public static final int audio_txt_dialog = 2131623943;
    public static final int av_float_audio = 2131623944;
    public static final int av_minimize = 2131623945;
    public static final int backside_photo = 2131623946;
    public static final int baidulog = 2131623947;
    public static final int bg_1 = 2131623949;
    public static final int bg_shop_refund = 2131623951;
    public static final int bohao = 2131623953;
    public static final int btn_cut_dis = 2131623954;
    public static final int btn_volume_pre = 2131623955;
    public static final int business_license = 2131623956;
    public static final int call_d = 2131623957;
    public static final int cancel = 2131623958;
    public static final int chaopa_daojishi_zhihui = 2131623959;
    /**
     * The plain name sorts ahead of its _3, _6 and _9 variants, so the four hold 2131623960
     * through 2131623963 in that order. Nothing in the values links 3, 6 or 9 to an id, so code
     * picking one of them by number has to name the field.
     */
    public static final int chaopai_luzhi_daojishi = 2131623960;
    public static final int chaopai_luzhi_daojishi_3 = 2131623961;
    public static final int chaopai_luzhi_daojishi_6 = 2131623962;
    public static final int chaopai_luzhi_daojishi_9 = 2131623963;
    public static final int chaopai_luzhi_fanhui = 2131623964;
    public static final int chaopai_luzhi_guangmeiyan = 2131623965;
    public static final int chaopai_luzhi_guanshanguangdeng = 2131623966;
    public static final int chaopai_luzhi_jiangtouqiehuan = 2131623967;
    public static final int chaopai_luzhi_jianyinyue = 2131623968;
    public static final int chaopai_luzhi_jianyinyuedian = 2131623969;
    public static final int chaopai_luzhi_kaimeiyan = 2131623970;
    public static final int chaopai_luzhi_kaishanguangdeng = 2131623971;
    public static final int chaopai_luzhi_lujing = 2131623972;
    public static final int chaopai_luzhi_shanchu = 2131623973;
    public static final int chaopai_luzhi_wancheng = 2131623974;
    public static final int chaopai_luzhi_wanchenmoren = 2131623975;
    public static final int chaopai_luzhi_wudaoju = 2131623976;
    public static final int chaopai_luzhi_xuanfengmian = 2131623977;
    public static final int chaopai_luzhi_xuanzhong = 2131623978;
    public static final int chaopai_play = 2131623979;
    public static final int chaopai_teixao = 2131623980;
    public static final int chaopai_teixao_nor = 2131623981;
    public static final int chaopai_yinliang = 2131623982;
    public static final int chat_kl_bg = 2131623983;
    public static final int chatting_setmode_keyboard_btn_normal = 2131623984;
    public static final int checkbox_partial = 2131623985;
    public static final int checkbox_unchecked = 2131623986;
    public static final int choice = 2131623987;
    public static final int chongzhi = 2131623988;
    public static final int choose_item_selected = 2131623989;
    public static final int circle_address = 2131623990;
    public static final int circle_chose = 2131623991;
    public static final int circle_nomal = 2131623992;
    public static final int circle_photo = 2131623993;
    public static final int circle_qiu = 2131623994;
    public static final int circle_why = 2131623995;
    public static final int circular_blue = 2131623996;
    public static final int circular_green = 2131623997;
    public static final int circy_on_bg = 2131623998;
    public static final int collection = 2131623999;
    public static final int comment_icon_circle = 2131624000;
    public static final int cricle_bg = 2131624001;
    public static final int delete = 2131624002;
    public static final int delete_gray = 2131624003;
    public static final int double_people = 2131624004;
    public static final int edit_sms = 2131624005;
    public static final int emoji = 2131624006;
    public static final int error = 2131624007;
    public static final int ewm = 2131624008;
    /**
     * f1 to f35 are ordered as strings, not as numbers: f1 (2131624009) is followed by f10 to f19,
     * and only then by f2. Adding an index to R$mipmap.f1 therefore does not reach fN, and code
     * that walks this run by number needs the fields listed in numeric order itself.
     */
    public static final int f1 = 2131624009;
    public static final int f10 = 2131624010;
    public static final int f11 = 2131624011;
    public static final int f12 = 2131624012;
    public static final int f13 = 2131624013;
    public static final int f14 = 2131624014;
    public static final int f15 = 2131624015;
    public static final int f16 = 2131624016;
    public static final int f17 = 2131624017;
    public static final int f18 = 2131624018;
    public static final int f19 = 2131624019;
    /**
     * f2 comes after f19 because '1' sorts before '2' at the second character, so its id
     * 2131624020 is eleven above f1's 2131624009.
     */
    public static final int f2 = 2131624020;
    public static final int f20 = 2131624021;
    public static final int f21 = 2131624022;
    public static final int f22 = 2131624023;
    public static final int f23 = 2131624024;
    public static final int f24 = 2131624025;
    public static final int f25 = 2131624026;
    public static final int f26 = 2131624027;
    public static final int f27 = 2131624028;
    public static final int f28 = 2131624029;
    public static final int f29 = 2131624030;
    /**
     * The same pattern repeats here: f3 follows f29, then f30 to f35, and f4 comes after them at
     * 2131624038.
     */
    public static final int f3 = 2131624031;
    public static final int f30 = 2131624032;
    public static final int f31 = 2131624033;
    public static final int f32 = 2131624034;
    public static final int f33 = 2131624035;
    public static final int f34 = 2131624036;
    public static final int f35 = 2131624037;
    public static final int f4 = 2131624038;
    public static final int f5 = 2131624039;
    public static final int f6 = 2131624040;
    public static final int f7 = 2131624041;
    public static final int f8 = 2131624042;
    /**
     * f9 at 2131624043 closes the f run, and female continues directly at 2131624044.
     */
    public static final int f9 = 2131624043;
    public static final int female = 2131624044;
    public static final int female_one = 2131624045;
    public static final int file_icon = 2131624046;
    public static final int filter_background_original = 2131624047;
    public static final int filter_bw_03 = 2131624048;
    public static final int filter_cf_17 = 2131624049;
    public static final int filter_cf_19 = 2131624050;
    public static final int filter_fm_05 = 2131624051;
    /**
     * Within each filter_ prefix the two-digit suffixes decide the order, so filter_fm_05
     * (2131624051) comes before filter_fm_10 (2131624052).
     */
    public static final int filter_fm_10 = 2131624052;
    public static final int filter_fs_10 = 2131624053;
    public static final int filter_ins_02 = 2131624054;
    public static final int filter_mod_09 = 2131624055;
    public static final int filter_re_03 = 2131624056;
    public static final int filter_sf_03 = 2131624057;
    public static final int find = 2131624058;
    public static final int foot = 2131624059;
    public static final int friend = 2131624060;
    public static final int friend_mp = 2131624061;
    public static final int friend_rest = 2131624062;
    public static final int front_hoto = 2131624063;
    public static final int fukuan = 2131624064;
    public static final int gaodelogo = 2131624065;
    public static final int gaodemaker = 2131624066;
    public static final int gaodemapmark = 2131624067;
    public static final int gary_un_tag = 2131624068;
    public static final int go_right_32 = 2131624069;
    public static final int green_ok_tag = 2131624070;
    public static final int group = 2131624071;
    public static final int group_create = 2131624072;
    public static final int group_group = 2131624073;
    public static final int group_group_c = 2131624074;
    public static final int group_manager = 2131624075;
    public static final int head_defaul = 2131624076;
    public static final int head_defaul_c = 2131624077;
    public static final int home_little_video_normal = 2131624078;
    public static final int home_little_video_select = 2131624079;
    public static final int huangguan = 2131624080;
    /**
     * The ic_ entries run from here at 2131624081 to ic_wallet at 2131624125, immediately before
     * the icon_ group.
     */
    public static final int ic_add_friend = 2131624081;
    public static final int ic_add_gro = 2131624082;
    public static final int ic_add_gro_2 = 2131624083;
    public static final int ic_add_pro = 2131624084;
    public static final int ic_addpic = 2131624085;
    public static final int ic_arrow = 2131624086;
    public static final int ic_attach_money_black_48dp = 2131624087;
    public static final int ic_billing = 2131624088;
    public static final int ic_check_black_36dp = 2131624089;
    public static final int ic_check_red = 2131624090;
    public static final int ic_checkbox_gou_red_on = 2131624091;
    public static final int ic_checkbox_off = 2131624092;
    public static final int ic_close_white_24dp = 2131624093;
    public static final int ic_download = 2131624094;
    public static final int ic_enter = 2131624095;
    public static final int ic_fixed_navigation = 2131624096;
    public static final int ic_gold = 2131624097;
    public static final int ic_gold_reward = 2131624098;
    /**
     * Digits sort before letters, so ic_idcard_1 to ic_idcard_3 (2131624099 to 2131624101) come
     * ahead of ic_idcard_back and ic_idcard_front.
     */
    public static final int ic_idcard_1 = 2131624099;
    public static final int ic_idcard_2 = 2131624100;
    public static final int ic_idcard_3 = 2131624101;
    public static final int ic_idcard_back = 2131624102;
    public static final int ic_idcard_front = 2131624103;
    public static final int ic_launcher = 2131624104;
    public static final int ic_launcher_round = 2131624105;
    public static final int ic_lesspic = 2131624106;
    public static final int ic_like = 2131624107;
    public static final int ic_load_more = 2131624108;
    public static final int ic_local_grocery_store_black_48dp = 2131624109;
    public static final int ic_local_shipping_black_48dp = 2131624110;
    public static final int ic_logo = 2131624111;
    public static final int ic_logo_transition = 2131624112;
    public static final int ic_music = 2131624113;
    public static final int ic_pay_del0 = 2131624114;
    public static final int ic_pay_del1 = 2131624115;
    public static final int ic_play = 2131624116;
    public static final int ic_receive_payment = 2131624117;
    public static final int ic_record_voice_over_black_48dp = 2131624118;
    public static final int ic_restaurant_black_48dp = 2131624119;
    public static final int ic_sacn = 2131624120;
    public static final int ic_search_pro = 2131624121;
    public static final int ic_send_group_msg = 2131624122;
    public static final int ic_settings_backup_restore_black_36dp = 2131624123;
    public static final int ic_video_play = 2131624124;
    public static final int ic_wallet = 2131624125;
    /**
     * icon_abc is a prefix of the next three names, so it sorts first. icon_abc_yellow2 still
     * precedes icon_abcd because '_' is below 'd', which leaves icon_abcd with 2131624129.
     */
    public static final int icon_abc = 2131624126;
    public static final int icon_abc_yellow = 2131624127;
    public static final int icon_abc_yellow2 = 2131624128;
    public static final int icon_abcd = 2131624129;
    public static final int icon_actionbar_back = 2131624130;
    public static final int icon_add = 2131624131;
    public static final int icon_add_video = 2131624132;
    public static final int icon_addre = 2131624133;
    public static final int icon_album_index = 2131624134;
    public static final int icon_audio_from = 2131624135;
    public static final int icon_audio_from_blue = 2131624136;
    public static final int icon_audio_to = 2131624137;
    public static final int icon_back = 2131624139;
    public static final int icon_barrage_off = 2131624140;
    public static final int icon_barrage_on = 2131624141;
    public static final int icon_billing = 2131624142;
    public static final int icon_call = 2131624143;
    public static final int icon_chat_common = 2131624145;
    public static final int icon_chat_common2 = 2131624146;
    public static final int icon_chat_speak = 2131624147;
    public static final int icon_chat_speak2 = 2131624148;
    public static final int icon_cigar = 2131624149;
    public static final int icon_circle_close = 2131624150;
    public static final int icon_circle_sync = 2131624151;
    public static final int icon_city = 2131624152;
    public static final int icon_close = 2131624153;
    public static final int icon_common = 2131624154;
    public static final int icon_complaint = 2131624155;
    public static final int icon_d = 2131624156;
    public static final int icon_feedfack = 2131624157;
    public static final int icon_gif = 2131624158;
    public static final int icon_glasses = 2131624159;
    public static final int icon_gray_down = 2131624164;
    public static final int icon_gray_down2 = 2131624165;
    public static final int icon_gray_keep = 2131624166;
    public static final int icon_group1 = 2131624167;
    public static final int icon_group2 = 2131624168;
    public static final int icon_grouping = 2131624169;
    public static final int icon_gud = 2131624170;
    public static final int icon_h = 2131624171;
    public static final int icon_ha = 2131624172;
    public static final int icon_head_set = 2131624173;
    public static final int icon_heart_pwd = 2131624174;
    public static final int icon_image_camera = 2131624175;
    public static final int icon_image_check = 2131624176;
    public static final int icon_image_checked = 2131624177;
    public static final int icon_image_default = 2131624178;
    public static final int icon_image_error = 2131624179;
    public static final int icon_image_folder = 2131624180;
    public static final int icon_image_folder_checked = 2131624181;
    public static final int icon_item_list = 2131624182;
    public static final int icon_like = 2131624183;
    public static final int icon_mark = 2131624184;
    public static final int icon_music = 2131624196;
    public static final int icon_my_billing = 2131624198;
    public static final int icon_pay_yue = 2131624205;
    public static final int icon_phone = 2131624206;
    public static final int icon_ping = 2131624207;
    public static final int icon_praise = 2131624208;
    public static final int icon_praise_top = 2131624209;
    public static final int icon_red_keep = 2131624212;
    public static final int icon_red_like = 2131624213;
    public static final int icon_reliable_collection = 2131624216;
    public static final int icon_reliable_down = 2131624217;
    public static final int icon_reliable_search = 2131624225;
    /**
     * In each _normal/_selected pair the normal name sorts first and holds the smaller id, for
     * example 2131624228 then 2131624229 here, or 2131624249 then 2131624251 for icon_shop_msg.
     */
    public static final int icon_reliable_tab_appointment_normal = 2131624228;
    public static final int icon_reliable_tab_appointment_selected = 2131624229;
    public static final int icon_reliable_tab_nearby_normal = 2131624230;
    public static final int icon_reliable_tab_nearby_selected = 2131624231;
    public static final int icon_reliable_up = 2131624232;
    public static final int icon_setting_shop = 2131624234;
    public static final int icon_sex_agree = 2131624235;
    public static final int icon_shake = 2131624236;
    public static final int icon_shop_cart_normal = 2131624240;
    public static final int icon_shop_cart_selected = 2131624241;
    public static final int icon_shop_home_normal = 2131624244;
    public static final int icon_shop_home_selected = 2131624245;
    public static final int icon_shop_msg_normal = 2131624249;
    public static final int icon_shop_msg_selected = 2131624251;
    public static final int icon_shop_my_normal = 2131624257;
    public static final int icon_shop_my_selected = 2131624259;
    public static final int icon_shop_recommand_normal = 2131624263;
    public static final int icon_shop_recommand_selected = 2131624264;
    public static final int icon_single_status = 2131624275;
    public static final int icon_sms_d = 2131624276;
    public static final int icon_star = 2131624277;
    public static final int icon_switch_comera = 2131624278;
    public static final int icon_system = 2131624279;
    public static final int icon_this_city = 2131624280;
    public static final int icon_towel = 2131624282;
    public static final int icon_video = 2131624283;
    public static final int icon_video_from = 2131624284;
    public static final int icon_video_like_top = 2131624285;
    public static final int icon_video_ping = 2131624286;
    public static final int icon_video_play = 2131624287;
    public static final int icon_video_to = 2131624288;
    public static final int icon_vider_like = 2131624289;
    public static final int icon_voice_left_white = 2131624290;
    public static final int icon_wifi = 2131624291;
    public static final int icon_wifi_item = 2131624292;
    public static final int icon_wifi_item01 = 2131624293;
    public static final int icon_wifi_item02 = 2131624294;
    public static final int icon_wifi_item03 = 2131624295;
    public static final int icon_yx_reliable = 2131624296;
    public static final int icon_zid = 2131624297;
    public static final int icon_zil = 2131624298;
    /**
     * The im_ names sort before img_isselector because '_' is below 'g' at the third character.
     */
    public static final int im_aio_image_fail_round = 2131624299;
    public static final int im_pub_no_image = 2131624300;
    public static final int im_snsimg = 2131624301;
    public static final int img_isselector = 2131624302;
    public static final int ispayed = 2131624310;
    public static final int iv_youth = 2131624311;
    public static final int jz_back_normal = 2131624312;
    public static final int jz_back_pressed = 2131624313;
    public static final int lanmu_person = 2131624314;
    public static final int loading = 2131624326;
    public static final int login_bg = 2131624327;
    public static final int login_mobile = 2131624328;
    public static final int login_psd = 2131624329;
    public static final int look_delete = 2131624330;
    public static final int main_top_shake_img = 2131624331;
    public static final int male = 2131624332;
    public static final int male_one = 2131624333;
    public static final int manimg = 2131624334;
    public static final int matter = 2131624335;
    public static final int me = 2131624336;
    public static final int me_rest = 2131624337;
    public static final int message = 2131624339;
    public static final int message_add = 2131624340;
    public static final int message_rest = 2131624341;
    public static final int mobile = 2131624342;
    public static final int mobile1 = 2131624343;
    public static final int msg_chat_voice_unread = 2131624344;
    public static final int msg_state_fail_resend_pressed = 2131624345;
    public static final int my_pay_aliapy = 2131624346;
    public static final int my_pay_wchat = 2131624347;
    public static final int my_wallet = 2131624348;
    public static final int notice_edit = 2131624349;
    public static final int notice_lb = 2131624350;
    public static final int people_add = 2131624351;
    public static final int photo_album = 2131624352;
    public static final int photo_video = 2131624353;
    public static final int photograph = 2131624354;
    public static final int piccirclegreen = 2131624355;
    public static final int placeholder = 2131624356;
    public static final int plus_add = 2131624357;
    public static final int plus_search = 2131624358;
    public static final int plus_search_gray = 2131624359;
    public static final int plus_search_gray2 = 2131624360;
    public static final int rc_ic_location_normal = 2131624361;
    public static final int readanddelete = 2131624362;
    public static final int readdeleteto = 2131624363;
    /**
     * The three-digit suffixes 000 to 003 make string order match numeric order, so these four
     * hold the consecutive ids 2131624364 to 2131624367 in suffix order.
     */
    public static final int receiver_voice_node_playing000 = 2131624364;
    public static final int receiver_voice_node_playing001 = 2131624365;
    public static final int receiver_voice_node_playing002 = 2131624366;
    public static final int receiver_voice_node_playing003 = 2131624367;
    public static final int recommend = 2131624368;
    public static final int red_packet = 2131624369;
    public static final int red_packet_open_button = 2131624370;
    public static final int red_packet_show_info = 2131624371;
    public static final int red_packet_zfb = 2131624372;
    public static final int refuse = 2131624374;
    public static final int register_bottom = 2131624375;
    public static final int register_left = 2131624376;
    public static final int register_person = 2131624377;
    public static final int return_white = 2131624378;
    public static final int right_arrow3 = 2131624379;
    public static final int run = 2131624380;
    public static final int same_city = 2131624381;
    public static final int saoba = 2131624382;
    /**
     * The scan2code_ entries precede scan_image because '2' is below '_'. They take 2131624383 to
     * 2131624388, and scan_image follows at 2131624389.
     */
    public static final int scan2code_icon_back_nor = 2131624383;
    public static final int scan2code_icon_back_sel = 2131624384;
    public static final int scan2code_icon_light_nor = 2131624385;
    public static final int scan2code_icon_light_sel = 2131624386;
    public static final int scan2code_icon_xiangce = 2131624387;
    public static final int scan2code_icon_xiangce_sel = 2131624388;
    public static final int scan_image = 2131624389;
    /**
     * Each base name sorts before its longer _selector or _seletcor form as a prefix, giving pairs
     * such as 2131624390 then 2131624391.
     */
    public static final int se_soul_out = 2131624390;
    public static final int se_soul_out_selector = 2131624391;
    public static final int se_time_back = 2131624392;
    public static final int se_time_back_seletcor = 2131624393;
    public static final int se_un_state = 2131624394;
    public static final int se_un_state_selector = 2131624395;
    public static final int seek_gray = 2131624396;
    public static final int select_ok = 2131624397;
    public static final int selected = 2131624398;
    public static final int send = 2131624399;
    public static final int send_circle = 2131624400;
    public static final int send_circle_gray = 2131624401;
    public static final int setting_collect = 2131624402;
    public static final int setting_photo = 2131624403;
    public static final int shangcheng = 2131624409;
    public static final int shipinicon = 2131624410;
    public static final int shoukuan = 2131624411;
    public static final int slices = 2131624412;
    public static final int small_hbimg = 2131624413;
    public static final int small_hbimg_s = 2131624414;
    public static final int sms = 2131624415;
    public static final int sms_rest = 2131624416;
    public static final int speaker_nomarl = 2131624417;
    public static final int speaker_phone = 2131624418;
    public static final int start_welcome = 2131624419;
    public static final int status_icon = 2131624420;
    public static final int stop = 2131624421;
    public static final int sure = 2131624422;
    public static final int system_set = 2131624423;
    public static final int tb_dialog_loading_bg = 2131624424;
    public static final int tb_more = 2131624425;
    public static final int tb_voice1 = 2131624426;
    public static final int tixian = 2131624427;
    public static final int transfer_accounts = 2131624428;
    public static final int ui_input_box = 2131624429;
    public static final int ui_input_left = 2131624430;
    public static final int ui_input_middle = 2131624431;
    public static final int ui_input_right = 2131624432;
    public static final int ui_pw_is_set = 2131624433;
    /**
     * Single-digit suffixes keep string and numeric order aligned here, so v_anim1 to v_anim3 hold
     * 2131624434 to 2131624436, one apart.
     */
    public static final int v_anim1 = 2131624434;
    public static final int v_anim2 = 2131624435;
    public static final int v_anim3 = 2131624436;
    public static final int video_call = 2131624437;
    public static final int video_icon = 2131624438;
    public static final int video_start = 2131624439;
    public static final int video_voicw = 2131624440;
    public static final int voice_btn_normal = 2131624442;
    public static final int voice_call = 2131624443;
    public static final int voice_colaction = 2131624444;
    public static final int voice_to_short = 2131624445;
    public static final int wait = 2131624446;
    public static final int webrtc_answer_click = 2131624447;
    public static final int webrtc_cancel = 2131624448;
    /**
     * webrtc_hands_free is a prefix of the next two names, so the three hold 2131624449,
     * 2131624450 and 2131624451 in that order.
     */
    public static final int webrtc_hands_free = 2131624449;
    public static final int webrtc_hands_free_default = 2131624450;
    public static final int webrtc_hands_free_default_click = 2131624451;
    public static final int webrtc_mute = 2131624452;
    public static final int webrtc_mute_default = 2131624453;
    public static final int webrtc_mute_default_click = 2131624454;
    public static final int webrtc_open_camera_normal = 2131624455;
    public static final int webrtc_open_camera_press = 2131624456;
    public static final int webrtc_switch_camera_normal = 2131624457;
    public static final int webrtc_switch_camera_press = 2131624458;
    public static final int webrtc_switch_voice_normal = 2131624459;
    public static final int webrtc_switch_voice_press = 2131624460;
    /**
     * wifi is a prefix of the rest and comes first at 2131624461. It is followed by wifi01 to
     * wifi05 at 2131624462 to 2131624466, and then wifi_lock, since digits sort before '_'.
     */
    public static final int wifi = 2131624461;
    public static final int wifi01 = 2131624462;
    public static final int wifi02 = 2131624463;
    public static final int wifi03 = 2131624464;
    public static final int wifi04 = 2131624465;
    public static final int wifi05 = 2131624466;
    public static final int wifi_lock = 2131624467;
    public static final int womenimg = 2131624468;
    public static final int xsearch_loading = 2131624469;
    public static final int zeffect_recordbutton__recordview_bottom = 2131624470;
    public static final int zeffect_recordbutton_record_litter_top = 2131624471;
    /**
     * zhuanzhan holds 2131624472, the largest id in the class.
     */
    public static final int zhuanzhan = 2131624472;

    /**
     * Private and empty so that no instance can be made; the class is used only through its static
     * constants.
     */
    private R$mipmap() {
    }
}
