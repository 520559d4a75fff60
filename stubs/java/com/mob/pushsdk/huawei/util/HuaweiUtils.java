// Stand-in for the Huawei push plug-in's null checks (Mob vendor plug-in internals).
package com.mob.pushsdk.huawei.util;

public final class HuaweiUtils {
    private HuaweiUtils() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
