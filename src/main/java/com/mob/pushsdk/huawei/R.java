package com.mob.pushsdk.huawei;

public final class R {
    private R() {
    }
}
