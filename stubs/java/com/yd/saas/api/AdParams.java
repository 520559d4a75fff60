// Stand-in for the ad SDK's request parameters (ad service: plain, no ad): the ad block id and the
// sizes the caller accepts.
package com.yd.saas.api;

public class AdParams {
    private AdParams() {
    }

    public static class Builder {
        public Builder(String blockId) {
        }

        public Builder setExpressWidth(float dp) {
            return this;
        }

        public Builder setExpressHeight(float dp) {
            return this;
        }

        public Builder setExpressAutoHeight() {
            return this;
        }

        public Builder setExpressFullWidth() {
            return this;
        }

        public Builder setImageAcceptedWidth(int px) {
            return this;
        }

        public Builder setImageAcceptedHeight(int px) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
