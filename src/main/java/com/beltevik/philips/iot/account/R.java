package com.beltevik.philips.iot.account;

/** Account module resources. */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int btn_go_login = 2131296390;

    public static int btn_login = 2131296395;

    public static int btn_next = 2131296399;

    public static int btn_register = 2131296404;

    public static int btn_sure = 2131296411;

    public static int cb_agree = 2131296419;

    public static int cb_save_pwd = 2131296428;

    public static int et_input_account = 2131296535;

    public static int et_input_again_pwd = 2131296536;

    public static int et_input_check_code = 2131296537;

    public static int et_input_phone = 2131296543;

    public static int et_input_pwd = 2131296544;

    public static int et_search = 2131296546;

    public static int fl_fragment_container = 2131296578;

    public static int iv_google_login = 2131296774;

    public static int iv_line_login = 2131296809;

    public static int iv_one_key_login = 2131296822;

    public static int iv_wechat_login = 2131296888;

    public static int line_check_code_login = 2131296906;

    public static int line_pwd_login = 2131296918;

    public static int ll_agree = 2131296927;

    public static int ll_check_code_login_layout = 2131296942;

    public static int ll_index_layout = 2131296981;

    public static int ll_pwd_login_layout = 2131297014;

    public static int other_login_layout = 2131297279;

    public static int rlSelectCountryCity = 2131297392;

    public static int rl_check_code_login = 2131297399;

    public static int rl_pwd_login = 2131297416;

    public static int rv_country_city_list = 2131297437;

    public static int title = 2131297593;

    public static int tv_a = 2131297622;

    public static int tv_agree_content = 2131297630;

    public static int tv_b = 2131297642;

    public static int tv_c = 2131297661;

    public static int tv_cancel = 2131297670;

    public static int tv_check_code_login = 2131297671;

    public static int tv_code = 2131297676;

    public static int tv_content = 2131297678;

    public static int tv_d = 2131297683;

    public static int tv_e = 2131297703;

    public static int tv_f = 2131297714;

    public static int tv_forget_pwd = 2131297724;

    public static int tv_g = 2131297728;

    public static int tv_go_login = 2131297730;

    public static int tv_h = 2131297733;

    public static int tv_i = 2131297761;

    public static int tv_index = 2131297762;

    public static int tv_j = 2131297764;

    public static int tv_k = 2131297765;

    public static int tv_l = 2131297767;

    public static int tv_m = 2131297785;

    public static int tv_n = 2131297792;

    public static int tv_name = 2131297793;

    public static int tv_now_register = 2131297804;

    public static int tv_o = 2131297807;

    public static int tv_other_login = 2131297819;

    public static int tv_p = 2131297821;

    public static int tv_pwd_login = 2131297833;

    public static int tv_q = 2131297834;

    public static int tv_r = 2131297839;

    public static int tv_s = 2131297848;

    public static int tv_save_pwd = 2131297850;

    public static int tv_send_check_code = 2131297857;

    public static int tv_send_sms = 2131297858;

    public static int tv_sure = 2131297878;

    public static int tv_t = 2131297880;

    public static int tv_tip = 2131297889;

    public static int tv_title = 2131297894;

    public static int tv_u = 2131297903;

    public static int tv_v = 2131297907;

    public static int tv_w = 2131297919;

    public static int tv_x = 2131297930;

    public static int tv_y = 2131297931;

    public static int tv_z = 2131297932;
  }

  public static final class layout {
    private layout() {}

    public static int account_account_fragment = 2131492892;

    public static int account_account_modify_activity = 2131492893;

    public static int account_account_modify_fragment = 2131492894;

    public static int account_country_city_activity = 2131492895;

    public static int account_country_city_index_item = 2131492896;

    public static int account_country_city_item = 2131492897;

    public static int account_forget_pwd_activity = 2131492898;

    public static int account_forget_pwd_fragment = 2131492899;

    public static int account_login_activity = 2131492900;

    public static int account_onekey_custom_view = 2131492901;

    public static int account_privacy_activity = 2131492902;

    public static int account_pwd_change_success_fragment = 2131492903;

    public static int account_register_activity = 2131492904;

    public static int account_register_fragment = 2131492905;

    public static int account_setting_pwd_fragment = 2131492906;
  }
}
