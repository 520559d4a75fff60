/*
 * Exposes one native method that takes two strings and returns an int.
 */
package com.sdk.media.util;

public class MediaUtil {

    public native static int remuxermp4(String inf, String ouf);
}
