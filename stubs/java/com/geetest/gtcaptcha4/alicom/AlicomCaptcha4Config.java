// Stand-in for the GeeTest captcha configuration (sign-in service: plain stand-in). The stand-in
// shows no dialog, so the options the app sets change nothing.
package com.geetest.gtcaptcha4.alicom;

public class AlicomCaptcha4Config {
    private AlicomCaptcha4Config() {
    }

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setTimeOut(int millis) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public AlicomCaptcha4Config build() {
            return new AlicomCaptcha4Config();
        }
    }
}
