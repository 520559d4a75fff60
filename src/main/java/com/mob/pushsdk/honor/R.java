package com.mob.pushsdk.honor;

public final class R {
    private R() {}
}
