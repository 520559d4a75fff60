package com.beltevik.philips.iot.web;

public final class R {
    private R() {
    }

    public static final class id {
        public static int title = 2131297593;
        public static int web_container = 2131297989;

        private id() {
        }
    }

    public static final class layout {
        public static int web_activity = 2131493235;

        private layout() {
        }
    }
}
