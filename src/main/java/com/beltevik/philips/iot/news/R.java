package com.beltevik.philips.iot.news;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int news_calendar_dialog = 2131493148;
        public static int news_day_list_item = 2131493149;
        public static int news_debug_activity = 2131493150;
        public static int news_device_list_item = 2131493151;
        public static int news_device_news_list_activity = 2131493152;
        public static int news_device_news_play_back_activity = 2131493153;
        public static int news_download_fragment_dialog = 2131493154;
        public static int news_msg_del_btn_view = 2131493155;
        public static int news_msg_list_foot = 2131493156;
        public static int news_msg_list_item = 2131493157;
        public static int news_news_fragment = 2131493158;

        private layout() {
        }
    }

    public static final class id {
        public static int btn_cancel = 2131296385;
        public static int btn_sure = 2131296411;
        public static int cpb_download_progress = 2131296463;
        public static int device_list_btn = 2131296488;
        public static int empty_bottom = 2131296522;
        public static int fl_click_layout = 2131296568;
        public static int fl_cloud_panel = 2131296570;
        public static int fl_fragment_container = 2131296578;
        public static int fl_pic = 2131296593;
        public static int iv_arrow = 2131296732;
        public static int iv_back = 2131296736;
        public static int iv_back_hp = 2131296737;
        public static int iv_clear = 2131296757;
        public static int iv_date_down = 2131296762;
        public static int iv_del = 2131296763;
        public static int iv_download = 2131296765;
        public static int iv_edit = 2131296766;
        public static int iv_edit_del = 2131296767;
        public static int iv_hp = 2131296777;
        public static int iv_icon = 2131296801;
        public static int iv_line = 2131296808;
        public static int iv_month_next = 2131296817;
        public static int iv_month_pre = 2131296818;
        public static int iv_pic = 2131296824;
        public static int iv_pic_playing = 2131296825;
        public static int iv_pic_pre = 2131296826;
        public static int iv_pic_pre_play = 2131296827;
        public static int iv_play_statue = 2131296830;
        public static int iv_replay_statue = 2131296848;
        public static int iv_select_all = 2131296862;
        public static int iv_select_state = 2131296864;
        public static int iv_share = 2131296867;
        public static int ll_action = 2131296926;
        public static int ll_all_msg = 2131296929;
        public static int ll_date = 2131296948;
        public static int ll_del_bottom = 2131296950;
        public static int ll_edit_top = 2131296959;
        public static int ll_icon = 2131296980;
        public static int ll_msg_count = 2131296997;
        public static int ll_replay_layout = 2131297020;
        public static int ll_seekBar_hp = 2131297026;
        public static int ll_title_hp = 2131297040;
        public static int ll_vip_layout = 2131297042;
        public static int ll_week = 2131297046;
        public static int ll_week_container = 2131297047;
        public static int ll_week_layout = 2131297048;
        public static int lmr_list = 2131297049;
        public static int loading = 2131297054;
        public static int month_calender = 2131297205;
        public static int rl_empty = 2131297402;
        public static int rl_list_edit = 2131297406;
        public static int rl_refresh_layout = 2131297418;
        public static int ryv_list = 2131297452;
        public static int seekBar_hp = 2131297477;
        public static int seekBar_sp = 2131297479;
        public static int title = 2131297593;
        public static int tv_action = 2131297624;
        public static int tv_alarm = 2131297632;
        public static int tv_all_msg = 2131297637;
        public static int tv_bulk_edit = 2131297649;
        public static int tv_buy = 2131297651;
        public static int tv_date_1 = 2131297685;
        public static int tv_edit_cancel = 2131297704;
        public static int tv_hour = 2131297749;
        public static int tv_lte = 2131297780;
        public static int tv_msg_count = 2131297789;
        public static int tv_no_data_tip = 2131297795;
        public static int tv_offline = 2131297808;
        public static int tv_progress = 2131297830;
        public static int tv_select_all = 2131297854;
        public static int tv_selected_count = 2131297855;
        public static int tv_selected_device_name = 2131297856;
        public static int tv_time = 2131297885;
        public static int tv_time_hp = 2131297886;
        public static int tv_title = 2131297894;
        public static int tv_title_hp = 2131297895;
        public static int tv_upload = 2131297906;
        public static int tv_vip_tip = 2131297916;
        public static int v_pic_margin = 2131297960;
        public static int vv_cloud_panel = 2131297985;
        public static int vv_img_panel = 2131297986;
        public static int wcv_week_calendar = 2131297988;

        private id() {
        }
    }
}
