package com.beltevik.philips.iot.scan;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int iv_lb = 2131296804;
        public static int iv_lt = 2131296813;
        public static int iv_rb = 2131296843;
        public static int iv_rt = 2131296852;
        public static int iv_scan_line = 2131296854;
        public static int pv_camera = 2131297323;
        public static int tip_layout = 2131297592;
        public static int title_layout = 2131297596;
        public static int tv_light = 2131297770;
        public static int tv_pic = 2131297828;
        public static int tv_scan_device_hint = 2131297851;
    }

    public static final class layout {
        private layout() {}

        public static int scan_activity = 2131493182;
    }
}
