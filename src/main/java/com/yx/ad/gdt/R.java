package com.yx.ad.gdt;

public final class R {

    public static final class mipmap {
        public static final int aa_from_bkg_mine = 0x7f0e0000;   //路径：R.mipmap.aa_from_bkg_mine

        public static final int aa_head_image = 0x7f0e0001;     //路径：R.mipmap.aa_head_image

        public static final int aa_to_bkg_mine = 0x7f0e0002;

        public static final int add_focus = 0x7f0e0003;

        public static final int adj = 0x7f0e0004;

        public static final int alipay_icon = 0x7f0e0005;

        public static final int audio_txt = 0x7f0e0006;

        public static final int audio_txt_dialog = 0x7f0e0007;

        public static final int av_float_audio = 0x7f0e0008;

        public static final int av_minimize = 0x7f0e0009;

        public static final int backside_photo = 0x7f0e000a;

        public static final int baidulog = 0x7f0e000b;

        public static final int bg_1 = 0x7f0e000d;

        public static final int bg_shop_refund = 0x7f0e000f;

        public static final int bohao = 0x7f0e0011;

        public static final int btn_cut_dis = 0x7f0e0012;

        public static final int btn_volume_pre = 0x7f0e0013;

        public static final int business_license = 0x7f0e0014;

        public static final int call_d = 0x7f0e0015;

        public static final int cancel = 0x7f0e0016;

        public static final int chaopa_daojishi_zhihui = 0x7f0e0017;

        public static final int chaopai_luzhi_daojishi = 0x7f0e0018;

        public static final int chaopai_luzhi_daojishi_3 = 0x7f0e0019;

        public static final int chaopai_luzhi_daojishi_6 = 0x7f0e001a;

        public static final int chaopai_luzhi_daojishi_9 = 0x7f0e001b;

        public static final int chaopai_luzhi_fanhui = 0x7f0e001c;

        public static final int chaopai_luzhi_guangmeiyan = 0x7f0e001d;

        public static final int chaopai_luzhi_guanshanguangdeng = 0x7f0e001e;

        public static final int chaopai_luzhi_jiangtouqiehuan = 0x7f0e001f;

        public static final int chaopai_luzhi_jianyinyue = 0x7f0e0020;

        public static final int chaopai_luzhi_jianyinyuedian = 0x7f0e0021;

        public static final int chaopai_luzhi_kaimeiyan = 0x7f0e0022;

        public static final int chaopai_luzhi_kaishanguangdeng = 0x7f0e0023;

        public static final int chaopai_luzhi_lujing = 0x7f0e0024;

        public static final int chaopai_luzhi_shanchu = 0x7f0e0025;

        public static final int chaopai_luzhi_wancheng = 0x7f0e0026;

        public static final int chaopai_luzhi_wanchenmoren = 0x7f0e0027;

        public static final int chaopai_luzhi_wudaoju = 0x7f0e0028;

        public static final int chaopai_luzhi_xuanfengmian = 0x7f0e0029;

        public static final int chaopai_luzhi_xuanzhong = 0x7f0e002a;

        public static final int chaopai_play = 0x7f0e002b;

        public static final int chaopai_teixao = 0x7f0e002c;

        public static final int chaopai_teixao_nor = 0x7f0e002d;

        public static final int chaopai_yinliang = 0x7f0e002e;

        public static final int chat_kl_bg = 0x7f0e002f;

        public static final int chatting_setmode_keyboard_btn_normal = 0x7f0e0030;

        public static final int checkbox_partial = 0x7f0e0031;

        public static final int checkbox_unchecked = 0x7f0e0032;

        public static final int choice = 0x7f0e0033;

        public static final int chongzhi = 0x7f0e0034;

        public static final int choose_item_selected = 0x7f0e0035;

        public static final int circle_address = 0x7f0e0036;

        public static final int circle_chose = 0x7f0e0037;

        public static final int circle_nomal = 0x7f0e0038;

        public static final int circle_photo = 0x7f0e0039;

        public static final int circle_qiu = 0x7f0e003a;

        public static final int circle_why = 0x7f0e003b;

        public static final int circular_blue = 0x7f0e003c;

        public static final int circular_green = 0x7f0e003d;

        public static final int circy_on_bg = 0x7f0e003e;

        public static final int collection = 0x7f0e003f;

        public static final int comment_icon_circle = 0x7f0e0040;

        public static final int cricle_bg = 0x7f0e0041;

        public static final int delete = 0x7f0e0042;

        public static final int delete_gray = 0x7f0e0043;

        public static final int double_people = 0x7f0e0044;

        public static final int edit_sms = 0x7f0e0045;

        public static final int emoji = 0x7f0e0046;

        public static final int error = 0x7f0e0047;

        public static final int ewm = 0x7f0e0048;

        public static final int f1 = 0x7f0e0049;

        public static final int f10 = 0x7f0e004a;

        public static final int f11 = 0x7f0e004b;

        public static final int f12 = 0x7f0e004c;

        public static final int f13 = 0x7f0e004d;

        public static final int f14 = 0x7f0e004e;

        public static final int f15 = 0x7f0e004f;

        public static final int f16 = 0x7f0e0050;

        public static final int f17 = 0x7f0e0051;

        public static final int f18 = 0x7f0e0052;

        public static final int f19 = 0x7f0e0053;

        public static final int f2 = 0x7f0e0054;

        public static final int f20 = 0x7f0e0055;

        public static final int f21 = 0x7f0e0056;

        public static final int f22 = 0x7f0e0057;

        public static final int f23 = 0x7f0e0058;

        public static final int f24 = 0x7f0e0059;

        public static final int f25 = 0x7f0e005a;

        public static final int f26 = 0x7f0e005b;

        public static final int f27 = 0x7f0e005c;

        public static final int f28 = 0x7f0e005d;

        public static final int f29 = 0x7f0e005e;

        public static final int f3 = 0x7f0e005f;

        public static final int f30 = 0x7f0e0060;

        public static final int f31 = 0x7f0e0061;

        public static final int f32 = 0x7f0e0062;

        public static final int f33 = 0x7f0e0063;

        public static final int f34 = 0x7f0e0064;

        public static final int f35 = 0x7f0e0065;

        public static final int f4 = 0x7f0e0066;

        public static final int f5 = 0x7f0e0067;

        public static final int f6 = 0x7f0e0068;

        public static final int f7 = 0x7f0e0069;

        public static final int f8 = 0x7f0e006a;

        public static final int f9 = 0x7f0e006b;

        public static final int female = 0x7f0e006c;

        public static final int female_one = 0x7f0e006d;

        public static final int file_icon = 0x7f0e006e;

        public static final int filter_background_original = 0x7f0e006f;

        public static final int filter_bw_03 = 0x7f0e0070;

        public static final int filter_cf_17 = 0x7f0e0071;

        public static final int filter_cf_19 = 0x7f0e0072;

        public static final int filter_fm_05 = 0x7f0e0073;

        public static final int filter_fm_10 = 0x7f0e0074;

        public static final int filter_fs_10 = 0x7f0e0075;

        public static final int filter_ins_02 = 0x7f0e0076;

        public static final int filter_mod_09 = 0x7f0e0077;

        public static final int filter_re_03 = 0x7f0e0078;

        public static final int filter_sf_03 = 0x7f0e0079;

        public static final int find = 0x7f0e007a;

        public static final int foot = 0x7f0e007b;

        public static final int friend = 0x7f0e007c;

        public static final int friend_mp = 0x7f0e007d;

        public static final int friend_rest = 0x7f0e007e;

        public static final int front_hoto = 0x7f0e007f;

        public static final int fukuan = 0x7f0e0080;

        public static final int gaodelogo = 0x7f0e0081;

        public static final int gaodemaker = 0x7f0e0082;

        public static final int gaodemapmark = 0x7f0e0083;

        public static final int gary_un_tag = 0x7f0e0084;

        public static final int go_right_32 = 0x7f0e0085;

        public static final int green_ok_tag = 0x7f0e0086;

        public static final int group = 0x7f0e0087;

        public static final int group_create = 0x7f0e0088;

        public static final int group_group = 0x7f0e0089;

        public static final int group_group_c = 0x7f0e008a;

        public static final int group_manager = 0x7f0e008b;

        public static final int head_defaul = 0x7f0e008c;

        public static final int head_defaul_c = 0x7f0e008d;

        public static final int home_little_video_normal = 0x7f0e008e;

        public static final int home_little_video_select = 0x7f0e008f;

        public static final int huangguan = 0x7f0e0090;

        public static final int ic_add_friend = 0x7f0e0091;

        public static final int ic_add_gro = 0x7f0e0092;

        public static final int ic_add_gro_2 = 0x7f0e0093;

        public static final int ic_add_pro = 0x7f0e0094;

        public static final int ic_addpic = 0x7f0e0095;

        public static final int ic_arrow = 0x7f0e0096;

        public static final int ic_attach_money_black_48dp = 0x7f0e0097;

        public static final int ic_billing = 0x7f0e0098;

        public static final int ic_check_black_36dp = 0x7f0e0099;

        public static final int ic_check_red = 0x7f0e009a;

        public static final int ic_checkbox_gou_red_on = 0x7f0e009b;

        public static final int ic_checkbox_off = 0x7f0e009c;

        public static final int ic_close_white_24dp = 0x7f0e009d;

        public static final int ic_download = 0x7f0e009e;

        public static final int ic_enter = 0x7f0e009f;

        public static final int ic_fixed_navigation = 0x7f0e00a0;

        public static final int ic_gold = 0x7f0e00a1;

        public static final int ic_gold_reward = 0x7f0e00a2;

        public static final int ic_idcard_1 = 0x7f0e00a3;

        public static final int ic_idcard_2 = 0x7f0e00a4;

        public static final int ic_idcard_3 = 0x7f0e00a5;

        public static final int ic_idcard_back = 0x7f0e00a6;

        public static final int ic_idcard_front = 0x7f0e00a7;

        public static final int ic_launcher = 0x7f0e00a8;

        public static final int ic_launcher_round = 0x7f0e00a9;

        public static final int ic_lesspic = 0x7f0e00aa;

        public static final int ic_like = 0x7f0e00ab;

        public static final int ic_load_more = 0x7f0e00ac;

        public static final int ic_local_grocery_store_black_48dp = 0x7f0e00ad;

        public static final int ic_local_shipping_black_48dp = 0x7f0e00ae;

        public static final int ic_logo = 0x7f0e00af;

        public static final int ic_logo_transition = 0x7f0e00b0;

        public static final int ic_music = 0x7f0e00b1;

        public static final int ic_pay_del0 = 0x7f0e00b2;

        public static final int ic_pay_del1 = 0x7f0e00b3;

        public static final int ic_play = 0x7f0e00b4;

        public static final int ic_receive_payment = 0x7f0e00b5;

        public static final int ic_record_voice_over_black_48dp = 0x7f0e00b6;

        public static final int ic_restaurant_black_48dp = 0x7f0e00b7;

        public static final int ic_sacn = 0x7f0e00b8;

        public static final int ic_search_pro = 0x7f0e00b9;

        public static final int ic_send_group_msg = 0x7f0e00ba;

        public static final int ic_settings_backup_restore_black_36dp = 0x7f0e00bb;

        public static final int ic_video_play = 0x7f0e00bc;

        public static final int ic_wallet = 0x7f0e00bd;

        public static final int icon_abc = 0x7f0e00be;

        public static final int icon_abc_yellow = 0x7f0e00bf;

        public static final int icon_abc_yellow2 = 0x7f0e00c0;

        public static final int icon_abcd = 0x7f0e00c1;

        public static final int icon_actionbar_back = 0x7f0e00c2;

        public static final int icon_add = 0x7f0e00c3;

        public static final int icon_add_video = 0x7f0e00c4;

        public static final int icon_addre = 0x7f0e00c5;

        public static final int icon_album_index = 0x7f0e00c6;

        public static final int icon_audio_from = 0x7f0e00c7;

        public static final int icon_audio_from_blue = 0x7f0e00c8;

        public static final int icon_audio_to = 0x7f0e00c9;

        public static final int icon_back = 0x7f0e00cb;

        public static final int icon_barrage_off = 0x7f0e00cc;

        public static final int icon_barrage_on = 0x7f0e00cd;

        public static final int icon_billing = 0x7f0e00ce;

        public static final int icon_call = 0x7f0e00cf;

        public static final int icon_chat_common = 0x7f0e00d1;

        public static final int icon_chat_common2 = 0x7f0e00d2;

        public static final int icon_chat_speak = 0x7f0e00d3;

        public static final int icon_chat_speak2 = 0x7f0e00d4;

        public static final int icon_cigar = 0x7f0e00d5;

        public static final int icon_circle_close = 0x7f0e00d6;

        public static final int icon_circle_sync = 0x7f0e00d7;

        public static final int icon_city = 0x7f0e00d8;

        public static final int icon_close = 0x7f0e00d9;

        public static final int icon_common = 0x7f0e00da;

        public static final int icon_complaint = 0x7f0e00db;

        public static final int icon_d = 0x7f0e00dc;

        public static final int icon_feedfack = 0x7f0e00dd;

        public static final int icon_gif = 0x7f0e00de;

        public static final int icon_glasses = 0x7f0e00df;

        public static final int icon_gray_down = 0x7f0e00e4;

        public static final int icon_gray_down2 = 0x7f0e00e5;

        public static final int icon_gray_keep = 0x7f0e00e6;

        public static final int icon_group1 = 0x7f0e00e7;

        public static final int icon_group2 = 0x7f0e00e8;

        public static final int icon_grouping = 0x7f0e00e9;

        public static final int icon_gud = 0x7f0e00ea;

        public static final int icon_h = 0x7f0e00eb;

        public static final int icon_ha = 0x7f0e00ec;

        public static final int icon_head_set = 0x7f0e00ed;

        public static final int icon_heart_pwd = 0x7f0e00ee;

        public static final int icon_image_camera = 0x7f0e00ef;

        public static final int icon_image_check = 0x7f0e00f0;

        public static final int icon_image_checked = 0x7f0e00f1;

        public static final int icon_image_default = 0x7f0e00f2;

        public static final int icon_image_error = 0x7f0e00f3;

        public static final int icon_image_folder = 0x7f0e00f4;

        public static final int icon_image_folder_checked = 0x7f0e00f5;

        public static final int icon_item_list = 0x7f0e00f6;

        public static final int icon_like = 0x7f0e00f7;

        public static final int icon_mark = 0x7f0e00f8;

        public static final int icon_music = 0x7f0e0104;

        public static final int icon_my_billing = 0x7f0e0106;

        public static final int icon_pay_yue = 0x7f0e010d;

        public static final int icon_phone = 0x7f0e010e;

        public static final int icon_ping = 0x7f0e010f;

        public static final int icon_praise = 0x7f0e0110;

        public static final int icon_praise_top = 0x7f0e0111;

        public static final int icon_red_keep = 0x7f0e0114;

        public static final int icon_red_like = 0x7f0e0115;

        public static final int icon_reliable_collection = 0x7f0e0118;

        public static final int icon_reliable_down = 0x7f0e0119;

        public static final int icon_reliable_search = 0x7f0e0121;

        public static final int icon_reliable_tab_appointment_normal = 0x7f0e0124;

        public static final int icon_reliable_tab_appointment_selected = 0x7f0e0125;

        public static final int icon_reliable_tab_nearby_normal = 0x7f0e0126;

        public static final int icon_reliable_tab_nearby_selected = 0x7f0e0127;

        public static final int icon_reliable_up = 0x7f0e0128;

        public static final int icon_setting_shop = 0x7f0e012a;

        public static final int icon_sex_agree = 0x7f0e012b;

        public static final int icon_shake = 0x7f0e012c;

        public static final int icon_shop_cart_normal = 0x7f0e0130;

        public static final int icon_shop_cart_selected = 0x7f0e0131;

        public static final int icon_shop_home_normal = 0x7f0e0134;

        public static final int icon_shop_home_selected = 0x7f0e0135;

        public static final int icon_shop_msg_normal = 0x7f0e0139;

        public static final int icon_shop_msg_selected = 0x7f0e013b;

        public static final int icon_shop_my_normal = 0x7f0e0141;

        public static final int icon_shop_my_selected = 0x7f0e0143;

        public static final int icon_shop_recommand_normal = 0x7f0e0147;

        public static final int icon_shop_recommand_selected = 0x7f0e0148;

        public static final int icon_single_status = 0x7f0e0153;

        public static final int icon_sms_d = 0x7f0e0154;

        public static final int icon_star = 0x7f0e0155;

        public static final int icon_switch_comera = 0x7f0e0156;

        public static final int icon_system = 0x7f0e0157;

        public static final int icon_this_city = 0x7f0e0158;

        public static final int icon_towel = 0x7f0e015a;

        public static final int icon_video = 0x7f0e015b;

        public static final int icon_video_from = 0x7f0e015c;

        public static final int icon_video_like_top = 0x7f0e015d;

        public static final int icon_video_ping = 0x7f0e015e;

        public static final int icon_video_play = 0x7f0e015f;

        public static final int icon_video_to = 0x7f0e0160;

        public static final int icon_vider_like = 0x7f0e0161;

        public static final int icon_voice_left_white = 0x7f0e0162;

        public static final int icon_wifi = 0x7f0e0163;

        public static final int icon_wifi_item = 0x7f0e0164;

        public static final int icon_wifi_item01 = 0x7f0e0165;

        public static final int icon_wifi_item02 = 0x7f0e0166;

        public static final int icon_wifi_item03 = 0x7f0e0167;

        public static final int icon_yx_reliable = 0x7f0e0168;

        public static final int icon_zid = 0x7f0e0169;

        public static final int icon_zil = 0x7f0e016a;

        public static final int im_aio_image_fail_round = 0x7f0e016b;

        public static final int im_pub_no_image = 0x7f0e016c;

        public static final int im_snsimg = 0x7f0e016d;

        public static final int img_isselector = 0x7f0e016e;

        public static final int ispayed = 0x7f0e0176;

        public static final int iv_youth = 0x7f0e0177;

        public static final int jz_back_normal = 0x7f0e0178;

        public static final int jz_back_pressed = 0x7f0e0179;

        public static final int lanmu_person = 0x7f0e017a;

        public static final int loading = 0x7f0e0186;

        public static final int login_bg = 0x7f0e0187;

        public static final int login_mobile = 0x7f0e0188;

        public static final int login_psd = 0x7f0e0189;

        public static final int look_delete = 0x7f0e018a;

        public static final int main_top_shake_img = 0x7f0e018b;

        public static final int male = 0x7f0e018c;

        public static final int male_one = 0x7f0e018d;

        public static final int manimg = 0x7f0e018e;

        public static final int matter = 0x7f0e018f;

        public static final int me = 0x7f0e0190;

        public static final int me_rest = 0x7f0e0191;

        public static final int message = 0x7f0e0193;

        public static final int message_add = 0x7f0e0194;

        public static final int message_rest = 0x7f0e0195;

        public static final int mobile = 0x7f0e0196;

        public static final int mobile1 = 0x7f0e0197;

        public static final int msg_chat_voice_unread = 0x7f0e0198;

        public static final int msg_state_fail_resend_pressed = 0x7f0e0199;

        public static final int my_pay_aliapy = 0x7f0e019a;

        public static final int my_pay_wchat = 0x7f0e019b;

        public static final int my_wallet = 0x7f0e019c;

        public static final int notice_edit = 0x7f0e019d;

        public static final int notice_lb = 0x7f0e019e;

        public static final int people_add = 0x7f0e019f;

        public static final int photo_album = 0x7f0e01a0;

        public static final int photo_video = 0x7f0e01a1;

        public static final int photograph = 0x7f0e01a2;

        public static final int piccirclegreen = 0x7f0e01a3;

        public static final int placeholder = 0x7f0e01a4;

        public static final int plus_add = 0x7f0e01a5;

        public static final int plus_search = 0x7f0e01a6;

        public static final int plus_search_gray = 0x7f0e01a7;

        public static final int plus_search_gray2 = 0x7f0e01a8;

        public static final int rc_ic_location_normal = 0x7f0e01a9;

        public static final int readanddelete = 0x7f0e01aa;

        public static final int readdeleteto = 0x7f0e01ab;

        public static final int receiver_voice_node_playing000 = 0x7f0e01ac;

        public static final int receiver_voice_node_playing001 = 0x7f0e01ad;

        public static final int receiver_voice_node_playing002 = 0x7f0e01ae;

        public static final int receiver_voice_node_playing003 = 0x7f0e01af;

        public static final int recommend = 0x7f0e01b0;

        public static final int red_packet = 0x7f0e01b1;

        public static final int red_packet_open_button = 0x7f0e01b2;

        public static final int red_packet_show_info = 0x7f0e01b3;

        public static final int red_packet_zfb = 0x7f0e01b4;

        public static final int refuse = 0x7f0e01b6;

        public static final int register_bottom = 0x7f0e01b7;

        public static final int register_left = 0x7f0e01b8;

        public static final int register_person = 0x7f0e01b9;

        public static final int return_white = 0x7f0e01ba;

        public static final int right_arrow3 = 0x7f0e01bb;

        public static final int run = 0x7f0e01bc;

        public static final int same_city = 0x7f0e01bd;

        public static final int saoba = 0x7f0e01be;

        public static final int scan2code_icon_back_nor = 0x7f0e01bf;

        public static final int scan2code_icon_back_sel = 0x7f0e01c0;

        public static final int scan2code_icon_light_nor = 0x7f0e01c1;

        public static final int scan2code_icon_light_sel = 0x7f0e01c2;

        public static final int scan2code_icon_xiangce = 0x7f0e01c3;

        public static final int scan2code_icon_xiangce_sel = 0x7f0e01c4;

        public static final int scan_image = 0x7f0e01c5;

        public static final int se_soul_out = 0x7f0e01c6;

        public static final int se_soul_out_selector = 0x7f0e01c7;

        public static final int se_time_back = 0x7f0e01c8;

        public static final int se_time_back_seletcor = 0x7f0e01c9;

        public static final int se_un_state = 0x7f0e01ca;

        public static final int se_un_state_selector = 0x7f0e01cb;

        public static final int seek_gray = 0x7f0e01cc;

        public static final int select_ok = 0x7f0e01cd;

        public static final int selected = 0x7f0e01ce;

        public static final int send = 0x7f0e01cf;

        public static final int send_circle = 0x7f0e01d0;

        public static final int send_circle_gray = 0x7f0e01d1;

        public static final int setting_collect = 0x7f0e01d2;

        public static final int setting_photo = 0x7f0e01d3;

        public static final int shangcheng = 0x7f0e01d9;

        public static final int shipinicon = 0x7f0e01da;

        public static final int shoukuan = 0x7f0e01db;

        public static final int slices = 0x7f0e01dc;

        public static final int small_hbimg = 0x7f0e01dd;

        public static final int small_hbimg_s = 0x7f0e01de;

        public static final int sms = 0x7f0e01df;

        public static final int sms_rest = 0x7f0e01e0;

        public static final int speaker_nomarl = 0x7f0e01e1;

        public static final int speaker_phone = 0x7f0e01e2;

        public static final int start_welcome = 0x7f0e01e3;

        public static final int status_icon = 0x7f0e01e4;

        public static final int stop = 0x7f0e01e5;

        public static final int sure = 0x7f0e01e6;

        public static final int system_set = 0x7f0e01e7;

        public static final int tb_dialog_loading_bg = 0x7f0e01e8;

        public static final int tb_more = 0x7f0e01e9;

        public static final int tb_voice1 = 0x7f0e01ea;

        public static final int tixian = 0x7f0e01eb;

        public static final int transfer_accounts = 0x7f0e01ec;

        public static final int ui_input_box = 0x7f0e01ed;

        public static final int ui_input_left = 0x7f0e01ee;

        public static final int ui_input_middle = 0x7f0e01ef;

        public static final int ui_input_right = 0x7f0e01f0;

        public static final int ui_pw_is_set = 0x7f0e01f1;

        public static final int v_anim1 = 0x7f0e01f2;

        public static final int v_anim2 = 0x7f0e01f3;

        public static final int v_anim3 = 0x7f0e01f4;

        public static final int video_call = 0x7f0e01f5;

        public static final int video_icon = 0x7f0e01f6;

        public static final int video_start = 0x7f0e01f7;

        public static final int video_voicw = 0x7f0e01f8;

        public static final int voice_btn_normal = 0x7f0e01fa;

        public static final int voice_call = 0x7f0e01fb;

        public static final int voice_colaction = 0x7f0e01fc;

        public static final int voice_to_short = 0x7f0e01fd;

        public static final int wait = 0x7f0e01fe;

        public static final int webrtc_answer_click = 0x7f0e01ff;

        public static final int webrtc_cancel = 0x7f0e0200;

        public static final int webrtc_hands_free = 0x7f0e0201;

        public static final int webrtc_hands_free_default = 0x7f0e0202;

        public static final int webrtc_hands_free_default_click = 0x7f0e0203;

        public static final int webrtc_mute = 0x7f0e0204;

        public static final int webrtc_mute_default = 0x7f0e0205;

        public static final int webrtc_mute_default_click = 0x7f0e0206;

        public static final int webrtc_open_camera_normal = 0x7f0e0207;

        public static final int webrtc_open_camera_press = 0x7f0e0208;

        public static final int webrtc_switch_camera_normal = 0x7f0e0209;

        public static final int webrtc_switch_camera_press = 0x7f0e020a;

        public static final int webrtc_switch_voice_normal = 0x7f0e020b;

        public static final int webrtc_switch_voice_press = 0x7f0e020c;

        public static final int wifi = 0x7f0e020d;

        public static final int wifi01 = 0x7f0e020e;

        public static final int wifi02 = 0x7f0e020f;

        public static final int wifi03 = 0x7f0e0210;

        public static final int wifi04 = 0x7f0e0211;

        public static final int wifi05 = 0x7f0e0212;

        public static final int wifi_lock = 0x7f0e0213;

        public static final int womenimg = 0x7f0e0214;

        public static final int xsearch_loading = 0x7f0e0215;

        public static final int zeffect_recordbutton__recordview_bottom = 0x7f0e0216;

        public static final int zeffect_recordbutton_record_litter_top = 0x7f0e0217;

        public static final int zhuanzhan = 0x7f0e0218;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int beauty = 0x7f0f0000;

        public static final int default_fragment = 0x7f0f0002;

        public static final int default_vertex = 0x7f0f0003;

        public static final int lookup = 0x7f0f0005;

        public static final int music_callin = 0x7f0f0006;

        public static final int music_calllink = 0x7f0f0007;

        public static final int music_calllink2 = 0x7f0f0008;

        public static final int myround = 0x7f0f0009;

        public static final int shake_voice = 0x7f0f000a;

        private raw() {
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 0x7f130001;

        public static final int image_picker = 0x7f130002;

        public static final int jz_network_security_config = 0x7f130004;

        public static final int util_code_provider_paths = 0x7f13000b;

        private xml() {
        }
    }


    private R() {
    }
}
