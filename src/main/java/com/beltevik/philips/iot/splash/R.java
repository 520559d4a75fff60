package com.beltevik.philips.iot.splash;

public final class R {
    private R() {}

    public static final class id {
        public static int btn_step_next = 2131296410;
        public static int iv_img = 2131296803;
        public static int rl_step_one = 2131297421;
        public static int rl_step_three = 2131297422;
        public static int rl_step_two = 2131297423;
        public static int tv_agree = 2131297629;
        public static int tv_content = 2131297678;
        public static int tv_desc = 2131297690;
        public static int tv_disagree = 2131297702;
        public static int tv_protect_title = 2131297832;
        public static int tv_title = 2131297894;
        public static int viewPager = 2131297972;

        private id() {}
    }

    public static final class layout {
        public static int splash_agreement_dialog = 2131493223;
        public static int splash_guide_activity = 2131493224;
        public static int splash_guide_view_item = 2131493225;
        public static int splash_splash_activity = 2131493226;

        private layout() {}
    }
}
