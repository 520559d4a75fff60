/*
 * Loads the native yuvutil library when the class is first initialized and declares two native
 * methods that take frame sizes plus source and destination byte arrays, with their work done
 * inside that library.
 */
package com.ixroto.yuv;

public class YuvUtil {

    static {
        try {
            System.loadLibrary("yuvutil");
        } catch (Exception e ){
            e.printStackTrace();
        }
    }

    public static native void rgbaScale(int srcWidth,  int srcHeight,
                                        int dstWidth,  int dstHeight,
                                        int filterMode, int rotation,
                                        byte[] srcRGBABytes, byte[] dstRGBABytes);

    public static native void rgbToNV21(int width, int height, byte[] RGBBytes, byte[] dstYUVBytes);
}
