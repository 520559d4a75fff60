package com.beltevik.philips.iot.media;

public final class R {
    private R() {
    }

    public static final class id {
        public static int bottom_container = 2131296378;
        public static int btn_list_cancel = 2131296393;
        public static int btn_list_ok = 2131296394;

        public static int cb_album_select_all = 2131296421;
        public static int curr_time = 2131296467;
        public static int curr_time_normal = 2131296468;

        public static int ell_device = 2131296520;

        public static int fl_fragment_container = 2131296578;
        public static int iv_bg = 2131296739;
        public static int iv_full_screen = 2131296773;
        public static int iv_icon = 2131296801;
        public static int iv_play = 2131296828;
        public static int iv_select_state = 2131296864;
        public static int iv_toggle_device = 2131296879;

        public static int iv_toggle_time = 2131296880;

        public static int line_pic = 2131296916;
        public static int line_video = 2131296920;
        public static int list_device = 2131296923;
        public static int ll_back_bar = 2131296930;
        public static int ll_del = 2131296949;
        public static int ll_empty_pic = 2131296962;
        public static int ll_empty_video = 2131296963;
        public static int ll_left = 2131296986;
        public static int ll_play_next = 2131297005;
        public static int ll_play_next_normal = 2131297006;
        public static int ll_play_or_pause = 2131297007;
        public static int ll_play_or_pause_normal = 2131297008;
        public static int ll_play_pre = 2131297009;
        public static int ll_play_pre_normal = 2131297010;
        public static int ll_right = 2131297021;
        public static int ll_share_bar = 2131297027;
        public static int month_calender = 2131297205;

        public static int recycler = 2131297375;
        public static int rl_play_bottom = 2131297411;
        public static int rl_play_bottom_normal = 2131297412;
        public static int rl_preview_pic = 2131297414;
        public static int rl_toggle_device = 2131297427;
        public static int rl_toggle_time = 2131297428;

        public static int seekBar = 2131297476;
        public static int seekBar_normal = 2131297478;
        public static int siv_preview = 2131297492;
        public static int tar_line = 2131297565;
        public static int tv_album_select_all = 2131297633;
        public static int tv_album_select_count = 2131297634;
        public static int tv_curr_time_bar = 2131297682;

        public static int tv_date_bar = 2131297686;
        public static int tv_device = 2131297695;
        public static int tv_pic = 2131297828;
        public static int tv_toggle_device = 2131297896;
        public static int tv_toggle_time = 2131297897;

        public static int tv_video_date = 2131297912;
        public static int tv_video_time = 2131297915;

        public static int v_center = 2131297949;
        public static int v_close_device = 2131297951;
        public static int v_pic = 2131297959;
        public static int v_video_preview = 2131297963;

        private id() {
        }
    }

    public static final class layout {

        public static int media_album_activity = 2131493057;
        public static int media_album_calendar_fragment = 2131493058;
        public static int media_album_device_list_item = 2131493059;
        public static int media_album_empty_pic_item = 2131493060;
        public static int media_album_empty_video_item = 2131493061;
        public static int media_album_list_footer = 2131493062;

        public static int media_album_list_item = 2131493063;
        public static int media_album_main_activity = 2131493064;
        public static int media_album_preview_activity = 2131493065;
        public static int media_album_preview_pic_fragment = 2131493066;
        public static int media_album_preview_play_success = 2131493067;
        public static int media_album_preview_video_fragment = 2131493068;
        public static int media_album_preview_video_titlebar = 2131493069;
        public static int media_album_preview_video_view = 2131493070;

        public static int media_album_single_btn_item = 2131493071;

        private layout() {
        }
    }
}
