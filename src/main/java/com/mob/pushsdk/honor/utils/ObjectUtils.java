/*
 * Null and emptiness checks used across the SDK; both isEmpty overloads treat null the same as an
 * empty collection or array.
 */
package com.mob.pushsdk.honor.utils;

import java.util.Collection;

public class ObjectUtils {
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
