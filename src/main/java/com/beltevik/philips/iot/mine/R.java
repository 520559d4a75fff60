package com.beltevik.philips.iot.mine;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int bottom_no_video = 2131296379;

        public static int bottom_video = 2131296382;

        public static int btn_cancel = 2131296385;

        public static int btn_login_out = 2131296396;

        public static int btn_logout = 2131296397;

        public static int btn_next = 2131296399;

        public static int btn_sure = 2131296411;

        public static int cb_look = 2131296426;

        public static int cb_look_video = 2131296427;

        public static int edit_input_verify = 2131296514;

        public static int et_input = 2131296534;

        public static int et_input_account = 2131296535;

        public static int et_input_code = 2131296538;

        public static int et_input_email = 2131296539;

        public static int et_input_new_pwd = 2131296540;

        public static int et_input_new_pwd2 = 2131296541;

        public static int et_input_old_pwd = 2131296542;

        public static int fl_big_qrcode_layout = 2131296565;

        public static int fl_fragment_container = 2131296578;

        public static int iv_account_close = 2131296729;

        public static int iv_avater = 2131296735;

        public static int iv_back = 2131296736;

        public static int iv_bg = 2131296739;

        public static int iv_bit_qrcode = 2131296740;

        public static int iv_del = 2131296763;

        public static int iv_head = 2131296775;

        public static int iv_icon = 2131296801;

        public static int iv_qrcode = 2131296842;

        public static int iv_right = 2131296849;

        public static int iv_scan = 2131296853;

        public static int iv_state = 2131296875;

        public static int language_list = 2131296893;

        public static int line = 2131296903;

        public static int line_my_device = 2131296914;

        public static int line_share_device = 2131296919;

        public static int ll_hint_1 = 2131296968;

        public static int ll_hint_2 = 2131296969;

        public static int ll_hint_3 = 2131296970;

        public static int ll_info = 2131296982;

        public static int ll_next = 2131296998;

        public static int ll_qrcode_refresh = 2131297015;

        public static int miv_album = 2131297102;

        public static int miv_ap_direct = 2131297104;

        public static int miv_app_num = 2131297105;

        public static int miv_cloud_storage = 2131297107;

        public static int miv_email = 2131297113;

        public static int miv_help = 2131297118;

        public static int miv_lte = 2131297126;

        public static int miv_order = 2131297129;

        public static int miv_phone = 2131297131;

        public static int miv_reset_pwd = 2131297141;

        public static int miv_setting = 2131297143;

        public static int miv_setting_about = 2131297144;

        public static int miv_setting_agreement = 2131297145;

        public static int miv_setting_language = 2131297146;

        public static int miv_setting_logout = 2131297147;

        public static int miv_setting_privacy = 2131297148;

        public static int miv_setting_switch_decode = 2131297151;

        public static int miv_setting_switch_float_video = 2131297152;

        public static int miv_setting_switch_notice = 2131297153;

        public static int miv_setting_switch_service_open = 2131297154;

        public static int miv_setting_version = 2131297155;

        public static int miv_share = 2131297156;

        public static int miv_user_id = 2131297160;

        public static int rb_all = 2131297331;

        public static int rb_call = 2131297334;

        public static int rb_look = 2131297345;

        public static int rb_my_device = 2131297352;

        public static int rb_share_device = 2131297362;

        public static int rg_device = 2131297382;

        public static int rg_share_mode_layout = 2131297385;

        public static int rl_account_layout = 2131297393;

        public static int rl_number = 2131297410;

        public static int rl_qrcode = 2131297417;

        public static int rl_select_country_city = 2131297419;

        public static int rl_user_list = 2131297429;

        public static int rv_list = 2131297442;

        public static int rv_refresh_layout = 2131297447;

        public static int ssb_all = 2131297519;

        public static int ssb_all_v = 2131297520;

        public static int ssb_look = 2131297521;

        public static int ssb_look_v = 2131297522;

        public static int tvOneHint = 2131297617;

        public static int tvTwoHint = 2131297618;

        public static int tv_account = 2131297623;

        public static int tv_all = 2131297635;

        public static int tv_build = 2131297648;

        public static int tv_cancel = 2131297670;

        public static int tv_count = 2131297679;

        public static int tv_country_city = 2131297680;

        public static int tv_get_code = 2131297729;

        public static int tv_hint = 2131297739;

        public static int tv_hint1_1 = 2131297740;

        public static int tv_hint1_2 = 2131297741;

        public static int tv_hint2_1 = 2131297742;

        public static int tv_hint2_2 = 2131297743;

        public static int tv_hint2_3 = 2131297744;

        public static int tv_hint_1 = 2131297745;

        public static int tv_hint_2 = 2131297746;

        public static int tv_hint_3 = 2131297747;

        public static int tv_hint_3_1 = 2131297748;

        public static int tv_list_hint = 2131297773;

        public static int tv_name = 2131297793;

        public static int tv_no_device = 2131297796;

        public static int tv_no_user = 2131297801;

        public static int tv_number = 2131297806;

        public static int tv_phone = 2131297827;

        public static int tv_qrcode = 2131297835;

        public static int tv_qrcode_head = 2131297836;

        public static int tv_qrcode_refresh = 2131297837;

        public static int tv_right = 2131297847;

        public static int tv_service_des = 2131297859;

        public static int tv_share_device_hint_one = 2131297861;

        public static int tv_share_device_hint_third = 2131297862;

        public static int tv_share_device_hint_two = 2131297863;

        public static int tv_ssid = 2131297870;

        public static int tv_tip = 2131297889;

        public static int tv_title = 2131297894;

        public static int tv_verify_tip = 2131297908;

        public static int tv_verify_type = 2131297909;

        public static int tv_version = 2131297910;

        public static int tv_warn = 2131297920;

        public static int v_line = 2131297957;

        public static int tv_close_ad = 0x7f0906e0;

        public static int tv_keep_ad = 0x7f0906e1;

        public static int tv_show_message = 0x7f0906e2;
    }

    public static final class layout {
        private layout() {
        }

        public static int mine_account_info_activity = 2131493073;

        public static int mine_ad_hint_dialog = 0x7f0c0194;

        public static int mine_ap_direct_activity = 2131493074;

        public static int mine_ap_direct_fragment = 2131493075;

        public static int mine_ap_direct_hint_fragment = 2131493076;

        public static int mine_debug_activity = 2131493077;

        public static int mine_info_bind_email_activity = 2131493078;

        public static int mine_info_bind_phone_activity = 2131493079;

        public static int mine_info_change_pwd_activity = 2131493080;

        public static int mine_info_phone_or_email_code_activity = 2131493081;

        public static int mine_input_verify_box = 2131493082;

        public static int mine_language_setting_activity = 2131493083;

        public static int mine_list_footer = 2131493084;

        public static int mine_list_language_item = 2131493085;

        public static int mine_mine_fragment = 2131493086;

        public static int mine_my_device_list_item = 2131493087;

        public static int mine_number_share_device_fragment = 2131493088;

        public static int mine_qrcode_share_device_fragment = 2131493089;

        public static int mine_qrcode_share_device_fragment2 = 2131493090;

        public static int mine_select_device_activity = 2131493091;

        public static int mine_select_device_list_empty = 2131493092;

        public static int mine_select_device_list_fragment = 2131493093;

        public static int mine_setting_activity = 2131493094;

        public static int mine_setting_fragment = 2131493095;

        public static int mine_setting_logout_activity = 2131493096;

        public static int mine_setting_version_fragment = 2131493097;

        public static int mine_share_device_activity = 2131493098;

        public static int mine_share_device_list_item = 2131493099;

        public static int mine_share_device_menu_fragment = 2131493100;

        public static int mine_share_menu_list_dialog = 2131493101;

        public static int mine_share_permission_select_dialog = 2131493102;

        public static int mine_share_single_button = 2131493103;

        public static int mine_share_user_list_empty = 2131493104;

        public static int mine_share_user_list_item = 2131493105;
    }
}
