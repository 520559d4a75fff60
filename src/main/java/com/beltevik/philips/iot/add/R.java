package com.beltevik.philips.iot.add;

public final class R {

    public static final class id {
        public static int add_step_line_layout = 2131296332;
        public static int btn_cancel = 2131296385;
        public static int btn_cloud_link = 2131296386;
        public static int btn_complete = 2131296387;
        public static int btn_hear = 2131296391;
        public static int btn_i_know = 2131296392;
        public static int btn_next = 2131296399;
        public static int btn_no_hear = 2131296400;
        public static int btn_no_hear_2 = 2131296401;
        public static int btn_re_add_device = 2131296403;
        public static int btn_save_setting = 2131296407;
        public static int btn_setting = 2131296408;
        public static int cb_cloud = 2131296424;
        public static int edit_tip_1 = 2131296517;
        public static int edit_tip_2 = 2131296518;
        public static int et_device_name = 2131296532;
        public static int et_did = 2131296533;
        public static int et_input_pwd = 2131296544;
        public static int et_input_ssid = 2131296545;
        public static int fl_add_device_middle_area = 2131296564;
        public static int fl_big_qrcode_layout = 2131296565;
        public static int fl_fragment_container = 2131296578;
        public static int fl_qrcode_layout = 2131296596;
        public static int hap_dot = 2131296679;
        public static int hap_list_item = 2131296680;
        public static int hap_name = 2131296681;
        public static int iv_bit_qrcode = 2131296740;
        public static int iv_close = 2131296758;
        public static int iv_enlarge_qrcode = 2131296768;
        public static int iv_img = 2131296803;
        public static int iv_qrcode = 2131296842;
        public static int iv_refresh = 2131296846;
        public static int iv_state = 2131296875;
        public static int list_item = 2131296924;
        public static int ll_bottom = 2131296933;
        public static int ll_cloud = 2131296943;
        public static int ll_content = 2131296947;
        public static int ll_edit = 2131296958;
        public static int ll_low_setting = 2131296990;
        public static int ll_scan_add = 2131297022;
        public static int ll_search = 2131297025;
        public static int miv_setting_share = 2131297149;
        public static int miv_setting_switch_alarm = 2131297150;
        public static int qrcode_img = 2131297324;
        public static int rb_loading = 2131297344;
        public static int rg_layout = 2131297383;
        public static int rl_height = 2131297404;
        public static int rl_low = 2131297408;
        public static int rl_tag_fcn_layout = 2131297424;
        public static int rl_tag_name_layout = 2131297425;
        public static int rv_device_list = 2131297441;
        public static int rv_search_result_list = 2131297449;
        public static int step_line_1 = 2131297533;
        public static int step_line_2 = 2131297534;
        public static int step_line_item_1 = 2131297535;
        public static int step_line_item_2 = 2131297536;
        public static int step_line_layout = 2131297537;
        public static int step_number_item_1 = 2131297538;
        public static int step_number_item_2 = 2131297539;
        public static int step_number_item_3 = 2131297540;
        public static int title = 2131297593;
        public static int tv_1 = 2131297619;
        public static int tv_2 = 2131297620;
        public static int tv_3 = 2131297621;
        public static int tv_ap_add = 2131297640;
        public static int tv_backyard = 2131297643;
        public static int tv_bedroom = 2131297646;
        public static int tv_connect = 2131297677;
        public static int tv_content = 2131297678;
        public static int tv_desc = 2131297690;
        public static int tv_devName = 2131297692;
        public static int tv_devName_tag = 2131297693;
        public static int tv_device_count = 2131297696;
        public static int tv_device_id = 2131297697;
        public static int tv_did = 2131297701;
        public static int tv_enlarge = 2131297709;
        public static int tv_error_hint_text = 2131297711;
        public static int tv_fcn_child = 2131297716;
        public static int tv_fcn_old = 2131297717;
        public static int tv_fcn_orchard = 2131297718;
        public static int tv_fcn_other = 2131297719;
        public static int tv_fcn_outside_door = 2131297720;
        public static int tv_fcn_pet = 2131297721;
        public static int tv_fcn_shop = 2131297722;
        public static int tv_font_door = 2131297723;
        public static int tv_go_to_connect = 2131297731;
        public static int tv_gun_camera_config = 2131297732;
        public static int tv_help = 2131297736;
        public static int tv_help_tip = 2131297737;
        public static int tv_help_title = 2131297738;
        public static int tv_hint_1 = 2131297745;
        public static int tv_hint_2 = 2131297746;
        public static int tv_ip = 2131297763;
        public static int tv_line_add = 2131297772;
        public static int tv_near_hint = 2131297794;
        public static int tv_parlor = 2131297822;
        public static int tv_scan_tip = 2131297852;
        public static int tv_side_door = 2131297866;
        public static int tv_state = 2131297873;
        public static int tv_state_error = 2131297874;
        public static int tv_state_tip = 2131297875;
        public static int tv_switch_wifi = 2131297879;
        public static int tv_time = 2131297885;
        public static int tv_tip = 2131297889;
        public static int tv_tip_1 = 2131297891;
        public static int tv_tip_2 = 2131297892;
        public static int tv_tip_3 = 2131297893;
        public static int tv_title = 2131297894;
        public static int tv_two_hint = 2131297901;
        public static int tv_wifi_add = 2131297928;
        public static int v_close = 2131297950;
        public static int v_point = 2131297961;
        public static int web_container = 2131297989;

        public static int rv_select_list = 0x7f090a40;

        public static int tv_apn_id = 0x7f090a41;

        public static int tv_apn_name = 0x7f090a42;

        public static int tv_apn_next = 0x7f090a43;

        public static int tv_apn_pwd = 0x7f090a44;

        public static int tv_apn_user = 0x7f090a45;

        public static int tv_name = 2131297793;

        public static int tv_select = 0x7f090a46;

        private id() {
        }
    }

    public static final class layout {
        public static int add_add_device_activity = 2131492913;
        public static int add_add_device_after_activity = 2131492914;
        public static int add_add_device_fail_fragment = 2131492915;
        public static int add_add_device_fragment = 2131492916;
        public static int add_ap_add_activity = 2131492917;
        public static int add_ble_add_device_activity = 2131492918;
        public static int add_ble_connect_activity = 2131492919;
        public static int add_ble_connect_fragment = 2131492920;
        public static int add_ble_device_item = 2131492921;
        public static int add_change_name_fragment = 2131492922;
        public static int add_config_dev_pay_dialog = 2131492923;
        public static int add_config_device_fragment = 2131492924;
        public static int add_config_device_fragment2 = 2131492925;
        public static int add_device_hint_fragment = 2131492926;
        public static int add_device_scan_qrcode_add_activity = 2131492927;
        public static int add_enlarge_qc_code_dialog = 2131492928;
        public static int add_hint_message_dialog = 2131492929;
        public static int add_hint_qc_code_dialog = 2131492930;
        public static int add_hint_wifi_dialog = 2131492931;
        public static int add_location_setting_activity = 2131492932;
        public static int add_network_line_add_activity = 2131492933;
        public static int add_network_line_add_fragment = 2131492934;
        public static int add_qrcode_fragment = 2131492935;
        public static int add_search_device_item = 2131492936;
        public static int add_search_loading_dialog = 2131492937;
        public static int add_step_line_item = 2131492938;
        public static int add_step_line_layout = 2131492939;
        public static int add_step_number_item = 2131492940;
        public static int add_switch_wifi_fragment = 2131492941;
        public static int add_wifi_info_input_fragment = 2131492942;
        public static int add_wifi_scan_qrcode = 2131492943;

        public static int add_apn_configuration_activity = 0x7f0c0340;

        public static int add_apn_configuration_fragment = 0x7f0c0341;

        public static int add_apn_item_prpup = 0x7f0c0342;

        public static int add_apn_popup = 0x7f0c0343;

        private layout() {
        }
    }

    public static final class raw {
        public static int add_success = 2131820544;
        public static int ble_connect = 2131820546;

        private raw() {
        }
    }

    private R() {
    }
}
