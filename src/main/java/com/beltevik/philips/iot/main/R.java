package com.beltevik.philips.iot.main;

public final class R {
    private R() {}

    public static final class id {
        public static int btn_lte_shop = 2131296398;
        public static int customer_service = 2131296471;
        public static int et_search = 2131296546;
        public static int fl_bind_dev = 2131296566;
        public static int fl_bottom = 2131296567;
        public static int fl_cloud_storage_layout = 2131296571;
        public static int fl_empty_layout = 2131296576;
        public static int fl_fragment_container = 2131296578;
        public static int fl_lte_cease_layout = 2131296587;
        public static int fl_lte_layout = 2131296588;
        public static int fl_offline_layout = 2131296591;
        public static int fl_pass_error_layout = 2131296592;
        public static int fl_playback_layout = 2131296594;
        public static int fl_setting_layout = 2131296598;
        public static int fl_shared_layout = 2131296599;
        public static int fl_sim_not_mate_layout = 2131296600;
        public static int ibgl_device_last_screen = 2131296703;
        public static int iv_avatar = 2131296733;
        public static int iv_back = 2131296736;
        public static int iv_battery = 2131296738;
        public static int iv_close = 2131296758;
        public static int iv_cloud_storage = 2131296761;
        public static int iv_delete = 2131296764;
        public static int iv_download = 2131296765;
        public static int iv_follow_bg_1 = 2131296770;
        public static int iv_follow_bg_2 = 2131296771;
        public static int iv_four = 2131296772;
        public static int iv_live_bg = 2131296810;
        public static int iv_lte = 2131296814;
        public static int iv_play_icon = 2131296829;
        public static int iv_playback = 2131296831;
        public static int iv_setting = 2131296866;
        public static int iv_shared = 2131296870;
        public static int iv_shot = 2131296871;
        public static int iv_small_add = 2131296872;
        public static int iv_top = 2131296881;
        public static int iv_voice = 2131296885;
        public static int iv_wifi = 2131296889;
        public static int line_main = 2131296909;
        public static int line_mine = 2131296913;
        public static int line_news = 2131296915;
        public static int line_playback = 2131296917;
        public static int ll_bottom_menu_layout = 2131296934;
        public static int ll_del = 2131296949;
        public static int ll_dev_num = 2131296951;
        public static int ll_device_list_layout = 2131296953;
        public static int ll_device_tab_layout = 2131296955;
        public static int ll_download = 2131296956;
        public static int ll_empty_layout = 2131296961;
        public static int ll_menu_layout = 2131296991;
        public static int ll_screen_shot = 2131297023;
        public static int ll_switch = 2131297033;
        public static int ll_voice = 2131297043;
        public static int lmr_list = 2131297049;
        public static int rb_main = 2131297348;
        public static int rb_mine = 2131297350;
        public static int rb_news = 2131297354;
        public static int rb_playback = 2131297360;
        public static int rg_bar = 2131297381;
        public static int rl_refresh_layout = 2131297418;
        public static int rv_search_list = 2131297448;
        public static int switch_msg_state = 2131297549;
        public static int title = 2131297593;
        public static int tv_add_device = 2131297626;
        public static int tv_cloud_storage_state = 2131297674;
        public static int tv_content = 2131297678;
        public static int tv_dev_num = 2131297694;
        public static int tv_device_name = 2131297698;
        public static int tv_device_state = 2131297699;
        public static int tv_from_account = 2131297725;
        public static int tv_lte_cease = 2131297781;
        public static int tv_lte_operator = 2131297782;
        public static int tv_lte_shop_tip = 2131297783;
        public static int tv_lte_state = 2131297784;
        public static int tv_msg_state = 2131297790;
        public static int tv_my_device_list = 2131297791;
        public static int tv_no_device = 2131297796;
        public static int tv_now_binding = 2131297802;
        public static int tv_offline_btn = 2131297809;
        public static int tv_offline_title = 2131297811;
        public static int tv_pass_error = 2131297823;
        public static int tv_search = 2131297853;
        public static int tv_share_device_list = 2131297864;
        public static int tv_sim_not_mate = 2131297867;
        public static int tv_title = 2131297894;
        public static int v_device_name = 2131297952;

        private id() {}
    }

    public static final class layout {
        public static int main_activity_tab = 2131493033;
        public static int main_device_item = 2131493034;
        public static int main_device_list_empty = 2131493035;
        public static int main_device_list_fragment = 2131493036;
        public static int main_my_device_list_fragment = 2131493037;
        public static int main_offline_tip_dialog = 2131493038;
        public static int main_play_back_fragment = 2131493039;
        public static int main_search_activity = 2131493040;
        public static int main_search_device_item = 2131493041;
        public static int main_share_device_list_fragment = 2131493042;

        private layout() {}
    }
}
