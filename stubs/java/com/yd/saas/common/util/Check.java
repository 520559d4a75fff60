// Stand-in for the ad SDK's collection helper.
package com.yd.saas.common.util;

import java.util.Collection;

public final class Check {
    private Check() {
    }

    public static <T> T findFirstNonNull(Collection<T> items) {
        if (items != null) {
            for (T item : items) {
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
