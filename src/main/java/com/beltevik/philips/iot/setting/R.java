package com.beltevik.philips.iot.setting;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int bg_bottom = 2131296375;
        public static int bottom_container = 2131296378;
        public static int btn_delete_device = 2131296388;
        public static int btn_restart_device = 2131296405;
        public static int bubble = 2131296413;
        public static int cb_ai_light = 2131296420;
        public static int cb_all_color_light = 2131296422;
        public static int cb_black_white_light = 2131296423;
        public static int civ_panel = 2131296441;
        public static int close = 2131296446;
        public static int close_container = 2131296447;
        public static int fl_fragment_container = 2131296578;
        public static int fl_setting = 2131296597;
        public static int fri = 2131296622;
        public static int hint_container = 2131296686;
        public static int ibtn_rotate = 2131296704;
        public static int ibtn_x = 2131296705;
        public static int iv_alarm = 2131296730;
        public static int iv_alarm_arrow = 2131296731;
        public static int iv_avatar = 2131296733;
        public static int iv_avatar_arrow = 2131296734;
        public static int iv_cloud = 2131296759;
        public static int iv_cloud_arrow = 2131296760;
        public static int iv_delete = 2131296764;
        public static int iv_expand = 2131296769;
        public static int iv_light_big = 2131296805;
        public static int iv_light_big_arrow = 2131296806;
        public static int iv_lock = 2131296812;
        public static int iv_refresh = 2131296846;
        public static int iv_select = 2131296861;
        public static int iv_select_img = 2131296863;
        public static int iv_select_tag = 2131296865;
        public static int iv_share_device = 2131296868;
        public static int iv_share_device_arrow = 2131296869;
        public static int iv_wifi = 2131296889;
        public static int line_content = 2131296908;
        public static int ll_ball_camera_layout = 2131296931;
        public static int ll_bottom_menu_layout = 2131296934;
        public static int ll_device_maintenance_layout = 2131296954;
        public static int ll_end_time = 2131296964;
        public static int ll_gun_camera_config_layout = 2131296966;
        public static int ll_hint = 2131296967;
        public static int ll_picture_config_layout = 2131297003;
        public static int ll_pir_setting_layout = 2131297004;
        public static int ll_record_plan_title = 2131297018;
        public static int ll_record_time_list_layout = 2131297019;
        public static int ll_start_time = 2131297031;
        public static int ll_tf_free_layout = 2131297036;
        public static int ll_tf_info_layout = 2131297037;
        public static int ll_timezone = 2131297039;
        public static int lwl_plan_time = 2131297059;
        public static int miv_ai_detection = 2131297095;
        public static int miv_ai_helper_settting = 2131297096;
        public static int miv_ai_state = 2131297097;
        public static int miv_ai_switch = 2131297098;
        public static int miv_alarm_interval = 2131297099;
        public static int miv_alarm_sound_settting = 2131297100;
        public static int miv_alarm_time_setting = 2131297101;
        public static int miv_anti_flicker_switch = 2131297103;
        public static int miv_ball_association = 2131297106;
        public static int miv_device_bg = 2131297108;
        public static int miv_device_ip = 2131297109;
        public static int miv_device_name = 2131297110;
        public static int miv_device_repair = 2131297111;
        public static int miv_did = 2131297112;
        public static int miv_face_osd = 2131297114;
        public static int miv_firmware_version = 2131297115;
        public static int miv_flash_update = 2131297116;
        public static int miv_format_tf = 2131297117;
        public static int miv_humanoid_detection_setting = 2131297119;
        public static int miv_humanoid_detection_setting_2 = 2131297120;
        public static int miv_humanoid_osd = 2131297121;
        public static int miv_iccid = 2131297122;
        public static int miv_led_light = 2131297123;
        public static int miv_left_right_mirror = 2131297124;
        public static int miv_link_alarm = 2131297125;
        public static int miv_move = 2131297127;
        public static int miv_move_detection = 2131297128;
        public static int miv_pet_track = 2131297130;
        public static int miv_picture_detection_sensitivity = 2131297132;
        public static int miv_picture_detection_setting = 2131297133;
        public static int miv_picture_detection_setting_2 = 2131297134;
        public static int miv_picture_flip = 2131297135;
        public static int miv_pir_setting = 2131297136;
        public static int miv_ptz = 2131297137;
        public static int miv_push_alarm = 2131297138;
        public static int miv_reboot = 2131297139;
        public static int miv_record = 2131297140;
        public static int miv_screen_close_settting = 2131297142;
        public static int miv_tf_statue = 2131297157;
        public static int miv_time = 2131297158;
        public static int miv_up_down_mirror = 2131297159;
        public static int miv_vendor_name = 2131297161;
        public static int miv_voice_setting = 2131297162;
        public static int miv_wifi = 2131297163;
        public static int miv_work_mode = 2131297164;
        public static int mon = 2131297204;
        public static int open = 2131297263;
        public static int open_container = 2131297264;
        public static int pb_tf_free = 2131297292;
        public static int protection_content_1 = 2131297314;
        public static int protection_content_2 = 2131297315;
        public static int protection_content_3 = 2131297316;
        public static int protection_content_4 = 2131297317;
        public static int protection_content_5 = 2131297318;
        public static int protection_content_6 = 2131297319;
        public static int protection_content_7 = 2131297320;
        public static int protection_hint = 2131297321;
        public static int protection_rule = 2131297322;
        public static int rb_50 = 2131297327;
        public static int rb_60 = 2131297328;
        public static int rb_alarm_record = 2131297329;
        public static int rb_alarm_sound = 2131297330;
        public static int rb_all_record = 2131297332;
        public static int rb_always_work_mode = 2131297333;
        public static int rb_close = 2131297335;
        public static int rb_close_record = 2131297336;
        public static int rb_face_check = 2131297337;
        public static int rb_five_m = 2131297338;
        public static int rb_four_m = 2131297339;
        public static int rb_height = 2131297340;
        public static int rb_humanoid_check = 2131297341;
        public static int rb_humanoid_detection = 2131297342;
        public static int rb_low = 2131297346;
        public static int rb_low_power_mode = 2131297347;
        public static int rb_middle = 2131297349;
        public static int rb_move_detection = 2131297351;
        public static int rb_never_m = 2131297353;
        public static int rb_normal = 2131297355;
        public static int rb_one = 2131297357;
        public static int rb_one_m = 2131297358;
        public static int rb_plan_record = 2131297359;
        public static int rb_ten_m = 2131297363;
        public static int rb_thirty_m = 2131297364;
        public static int rb_thirty_s = 2131297365;
        public static int rb_three = 2131297366;
        public static int rb_three_m = 2131297367;
        public static int rb_twenty_m = 2131297368;
        public static int rb_two = 2131297369;
        public static int rb_two_m = 2131297370;
        public static int rg_layout = 2131297383;
        public static int rg_record_mode_layout = 2131297384;
        public static int right_schedule = 2131297389;
        public static int rl_add_record_plan = 2131297394;
        public static int rl_ai_light_layout = 2131297395;
        public static int rl_alarm_layout = 2131297396;
        public static int rl_all_color_layout = 2131297397;
        public static int rl_black_white_layout = 2131297398;
        public static int rl_goto_shop_cloud_storge = 2131297403;
        public static int rl_light_setting = 2131297405;
        public static int rl_now_time_zone_layout = 2131297409;
        public static int rl_share_device = 2131297420;
        public static int rl_time_zone = 2131297426;
        public static int rule_line = 2131297434;
        public static int rule_time = 2131297435;
        public static int rv_device_info = 2131297440;
        public static int rv_list = 2131297442;
        public static int rv_record_plan_list = 2131297446;
        public static int rv_select_pic = 2131297450;
        public static int rv_time_zone_list = 2131297451;
        public static int sat = 2131297453;
        public static int select_container = 2131297481;
        public static int select_time = 2131297483;
        public static int sk_mic = 2131297493;
        public static int sk_voice = 2131297494;
        public static int sun = 2131297546;
        public static int thurs = 2131297590;
        public static int tue = 2131297616;
        public static int tv_add_record_plan_hint = 2131297627;
        public static int tv_add_record_plan_title = 2131297628;
        public static int tv_ai_light = 2131297631;
        public static int tv_alarm = 2131297632;
        public static int tv_all_color_light = 2131297636;
        public static int tv_always_work_mode = 2131297638;
        public static int tv_ball_association = 2131297644;
        public static int tv_ball_camera = 2131297645;
        public static int tv_black_white_light = 2131297647;
        public static int tv_cancel = 2131297670;
        public static int tv_cloud = 2131297672;
        public static int tv_device_name = 2131297698;
        public static int tv_end_time = 2131297706;
        public static int tv_end_time_title = 2131297708;
        public static int tv_function_des = 2131297726;
        public static int tv_function_title = 2131297727;
        public static int tv_gun_camera_config = 2131297732;
        public static int tv_head = 2131297735;
        public static int tv_hint = 2131297739;
        public static int tv_light_big = 2131297771;
        public static int tv_low_power_mode = 2131297779;
        public static int tv_mic_voice = 2131297787;
        public static int tv_mid_volume = 2131297788;
        public static int tv_now_hds = 2131297803;
        public static int tv_now_ymd = 2131297805;
        public static int tv_picture_config = 2131297829;
        public static int tv_progress = 2131297830;
        public static int tv_quantity_of_electricity = 2131297838;
        public static int tv_record_mode_hint = 2131297843;
        public static int tv_record_plan_title = 2131297844;
        public static int tv_record_time = 2131297845;
        public static int tv_save = 2131297849;
        public static int tv_share_device = 2131297860;
        public static int tv_sp_voice = 2131297869;
        public static int tv_start_time = 2131297871;
        public static int tv_start_time_title = 2131297872;
        public static int tv_state = 2131297873;
        public static int tv_status_tip = 2131297876;
        public static int tv_sure = 2131297878;
        public static int tv_time_zone = 2131297887;
        public static int tv_timezone_title = 2131297888;
        public static int tv_tip = 2131297889;
        public static int tv_tip1 = 2131297890;
        public static int tv_top_cancel = 2131297899;
        public static int tv_top_sure = 2131297900;
        public static int tv_voice_volume = 2131297918;
        public static int tv_wifi_ssid = 2131297929;
        public static int v_goto_shop_cloud_storge = 2131297954;
        public static int v_light_setting = 2131297956;
        public static int wednes = 2131297991;

        public static int ibtn_hd = 0x7f090a00;

        public static int ibtn_sd = 0x7f090a01;

        public static int ll_cloud_tf = 0x7f090a02;

        public static int ll_cloud_tf_alarm_record = 0x7f090a03;

        public static int ll_cloud_tf_all_record = 0x7f090a04;

        public static int ll_hd_priority = 0x7f090a05;

        public static int ll_sd_priority = 0x7f090a06;

        public static int ll_tf = 0x7f090a07;

        public static int ll_tf_record = 0x7f090a08;

        public static int pb_free = 0x7f090a09;

        public static int quality_model_layout = 0x7f090a0a;

        public static int rb_cloud_tf_alarm_record = 0x7f090a0b;

        public static int rb_cloud_tf_all_record = 0x7f090a0c;

        public static int tv_buy_cloud = 0x7f090a0d;

        public static int tv_play_back_way = 0x7f090a0e;

        public static int tv_sd_care_record_fill = 0x7f090a0f;

        public static int tv_storage_total = 0x7f090a10;
    }

    public static final class layout {
        private layout() {}

        public static int setting_device_add_plan_time_fragment = 2131493186;

        public static int setting_device_tf_record_fragment = 0x7f0c0300;
        public static int setting_device_ai_detection_setting_fragment = 2131493187;
        public static int setting_device_ai_helper_fragment = 2131493188;
        public static int setting_device_alarm_msg_interval_dialog = 2131493189;
        public static int setting_device_alarm_setting_fragment = 2131493190;
        public static int setting_device_alarm_sound_setting_fragment = 2131493191;
        public static int setting_device_alarm_sound_setting_item = 2131493192;
        public static int setting_device_info_fragment = 2131493193;
        public static int setting_device_light_mode_fragment = 2131493194;
        public static int setting_device_move_follow_fragment = 2131493195;
        public static int setting_device_pic_cut_out_activity = 2131493196;
        public static int setting_device_pic_item = 2131493197;
        public static int setting_device_pir_setting_fragment = 2131493198;
        public static int setting_device_protection_detail_fragment = 2131493199;
        public static int setting_device_protection_fragment = 2131493200;
        public static int setting_device_ptz_control_fragment = 2131493201;
        public static int setting_device_record_plan_add_fragment = 2131493202;
        public static int setting_device_record_plan_select_time_dialog = 2131493203;
        public static int setting_device_record_video_fragment = 2131493204;
        public static int setting_device_repair_fragment = 2131493205;
        public static int setting_device_screen_time_out_fragment = 2131493206;
        public static int setting_device_set_pic_fragment = 2131493207;
        public static int setting_device_setting_activity = 2131493208;
        public static int setting_device_setting_fragment = 2131493209;
        public static int setting_device_time_zone_item = 2131493210;
        public static int setting_device_time_zone_setting_fragment = 2131493211;
        public static int setting_device_voice_setting_fragment = 2131493212;
        public static int setting_device_wifi_item = 2131493213;
        public static int setting_device_wifi_setting_fragment = 2131493214;
        public static int setting_device_work_mode_fragment = 2131493215;
        public static int setting_item_protection_content = 2131493216;
        public static int setting_item_protection_rule = 2131493217;
        public static int setting_move_detection_menu_dialog_fragment = 2131493218;
        public static int setting_picture_detection_level_menu_dialog_fragment = 2131493219;
        public static int setting_picture_detection_menu_dialog_fragment = 2131493220;
        public static int setting_record_plan_item = 2131493221;
    }
}
