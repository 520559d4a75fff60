/*
 * Static helpers for reading integers and text out of byte buffers, writing an int big-endian,
 * splitting and joining nibbles, and a pair of routines that turn bytes into a letter pair per
 * byte under a 16-entry key table and back. The encode and decode routines share the same
 * nibble-to-letter mapping and key-index formula, so a change to either must be mirrored in the
 * other.
 */
package com.sdk.util;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;

/**
 * 字节操作工具类
 */
public class ByteUtil {
    /**
     * Reads two bytes with the first as the high byte, e.g. {0x12, 0x34} gives 0x1234, whereas
     * byteBufferToShort puts the first byte low.
     */
    public static final int byteBufferToShortLowLittle(byte[] buf, int index) {
        int a = (buf[index + 0] & 0xFF) << 8;
        int b = (buf[index + 1] & 0xFF);
        return a | b;
    }

    /**
     * Little-endian: {0x78, 0x56, 0x34, 0x12} gives 0x12345678; a last byte of 0x80 or more yields
     * a negative int.
     */
    public static int byteBufferToInt(byte[] buf, int index) {
        int a = (buf[index + 0] & 0xFF);
        int b = (buf[index + 1] & 0xFF) << 8;
        int c = (buf[index + 2] & 0xFF) << 16;
        int d = (buf[index + 3] & 0xFF) << 24;
        return a | b | c | d;
    }

    public static long byteBufferToLong(byte[] buf, int index) {
        // The 0xFFL mask keeps each byte unsigned and widens it to long before shifting, so shifts
        // up to 56 do not wrap as they would on an int.
        long a = (buf[index + 0] & 0xFFL);
        long b = (buf[index + 1] & 0xFFL) << 8;
        long c = (buf[index + 2] & 0xFFL) << 16;
        long d = (buf[index + 3] & 0xFFL) << 24;
        long e = (buf[index + 4] & 0xFFL) << 32;
        long f = (buf[index + 5] & 0xFFL) << 40;
        long g = (buf[index + 6] & 0xFFL) << 48;
        long h = (buf[index + 7] & 0xFFL) << 56;
        return a | b | c | d | e | f | g | h;
    }

    public static int byteBufferToShort(byte[] buf, int index) {
        int a = (buf[index + 0] & 0xFF);
        int b = (buf[index + 1] & 0xFF) << 8;
        return a | b;
    }

    /**
     * Appends the signed decimal value of each byte from offset max onward, with no separators;
     * {0x01, (byte) 0xFF} from max 0 gives "1-1". Null or empty input returns null.
     */
    public static String byteBufferToString(byte[] buf, int max) {
        if (null == buf || buf.length == 0)
            return null;

        StringBuilder strTemp = new StringBuilder(buf.length);
        for (int i = 0; i < buf.length - max; ++i) {
            strTemp.append((int) buf[i + max]);
        }

        return strTemp.toString();
    }

    public static String byteBufferToCharString(byte[] buf, int max) {
        if (null == buf || buf.length == 0)
            return null;

        StringBuilder strTemp = new StringBuilder(buf.length);
        for (int i = 0; i < buf.length - max; ++i) {
            byte c = buf[i + max];
            // A zero byte ends the string like a C terminator; each byte maps to one char, so
            // negative bytes widen to chars at 0xFF80 and above.
            if (c == 0)
                break;
            strTemp.append((char) c);
        }

        return strTemp.toString();
    }

    public static String byteBufferToRealString(byte[] buf, int max) {
        if (null == buf || buf.length == 0)
            return null;

        int size = buf.length;
        // Scans from max for the first zero byte; with none, the string runs to the end of the
        // buffer.
        for (int i = max; i < buf.length; ++i) {
            if (buf[i] == 0) {
                size = i;
                break;
            }
        }

        // Also covers max at or beyond the buffer end and a terminator at max itself, both giving
        // an empty string.
        if (size <= max)
            return "";

        // 将起始位置到结束符之间的字节解析为UTF-8字符串
        String result = "";
        try {
            result = new String(buf, max, size - max, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] iPNStringEncs(byte[] keyTable, byte[] strSou, byte[] strInoutTmp, int iStreamLen) {
        int further, furtherStr, codeKeyNum;
        furtherStr = 0;
        further = 0;
        int[] keyTable1 = new int[17];
        int all = (strSou.length) * 2 + 2;
        Date dt = new Date();
        // Output needs two letters per input byte plus a two-letter seed header, i.e. 2n+2 bytes
        // in strInoutTmp; the check demands one more than that.
        if (iStreamLen < (strSou.length) * 2 + 3)
            return null;

        for (codeKeyNum = 0; codeKeyNum < 16; codeKeyNum++) {
            keyTable1[codeKeyNum] = (int) keyTable[codeKeyNum];
        }


        Random random = new Random();
        random.setSeed(dt.getTime());
        // The seed byte comes from a Random seeded with the current time, so the same input
        // encodes differently on each call; Math.abs keeps it within 0..255.
        further = Math.abs(random.nextInt() % 256);

        // Each byte becomes two letters: high nibble plus 65 and low nibble plus 97, so 0x3C
        // writes 'D' then 'm'.
        strInoutTmp[0] = (byte) (((further & 0xF0) >> 4) + 65);
        strInoutTmp[0 + 1] = (byte) ((further & 0x0F) + 97);

        for (codeKeyNum = 0; codeKeyNum < strSou.length; codeKeyNum++) {
            // Picks the key entry from the running value and position: with further 30 at position
            // 0, (30 % 23) * 30 = 210 and 210 % 16 = 2.
            furtherStr = (further % 23 * further + codeKeyNum) % 16;
            further ^= keyTable1[furtherStr];
            further ^= strSou[codeKeyNum];
            strInoutTmp[2 * codeKeyNum + 2] = (byte) (((further & 0xF0) >> 4) + 65);
            strInoutTmp[2 * codeKeyNum + 3] = (byte) ((further & 0x0F) + 97);
        }


        byte[] finString = new byte[all];

        System.arraycopy(strInoutTmp, 0, finString, 0, all);
        return finString;
    }


    public static byte[] iPNStringDncs(byte[] keyTable, byte[] strSou, byte[] strInoutTmp, int iStreamLen) {
        int further, furtherStr, codeKeyNum, strLen;
        furtherStr = 0;
        further = 0;
        // Decoded length drops the two-letter header, so a 10-letter input yields 4 bytes; odd
        // lengths are rejected below.
        strLen = strSou.length / 2 - 1;
        int[] keyTable1 = new int[17];
        if (iStreamLen < (strSou.length / 2))
            return null;
        else {
            if (strSou.length % 2 == 1)
                return null;
        }

        for (codeKeyNum = 0; codeKeyNum < 16; codeKeyNum++) {
            keyTable1[codeKeyNum] = (int) keyTable[codeKeyNum];
        }
        // Rebuilds the header byte from its two letters by reversing the +65 and +97 offsets.
        further = (((strSou[0] - 65) << 4) + (strSou[1] - 97));
        for (codeKeyNum = 0; codeKeyNum < strLen; codeKeyNum++) {
            furtherStr = (further % 23 * further + codeKeyNum) % 16;
            int encoded = (((strSou[2 * codeKeyNum + 2] - 65) << 4)
                    + (strSou[2 * codeKeyNum + 3] - 97));
            // XOR with the same previous value and key entry undoes the encoding step, since XOR
            // is its own inverse.
            strInoutTmp[codeKeyNum] = (byte) (further ^ (keyTable1[furtherStr] ^ encoded));
            // A decoded byte below 32 rejects the whole input with null.
            if (strInoutTmp[codeKeyNum] > 127
                    || ((byte) strInoutTmp[codeKeyNum]) < 32) {
                return null;
            }
            // the next key step uses the encoded value, not the decoded one
            further = encoded;
        }
        byte[] finString = new byte[strLen];

        System.arraycopy(strInoutTmp, 0, finString, 0, finString.length);

        return finString;
    }

    /**
     * Returns the upper nibble, 0..15; 0xAB gives 10.
     */
    public static int getHeightFour(byte aByte) {
        return (aByte & 0xF0) >> 4;
    }

    public static int getLowFour(byte aByte) {
        return aByte & 0x0f;
    }

    /**
     * Big-endian, the reverse byte order of byteBufferToInt: 0x12345678 gives {0x12, 0x34, 0x56,
     * 0x78}.
     */
    public static byte[] intToByteBuffer(int num) {
        byte[] byteNum = new byte[4];
        byteNum[0] = (byte) ((num >> 24) & 0xFF);
        byteNum[1] = (byte) ((num >> 16) & 0xFF);
        byteNum[2] = (byte) ((num >> 8) & 0xFF);
        byteNum[3] = (byte) ((num) & 0xFF);
        return byteNum;
    }

    /**
     * Joins two nibbles into one value, the inverse of getLowFour and getHeightFour; low 0x0B and
     * height 0x0A give 0xAB, returned as the int 171.
     */
    public static int lowHeightToByte(byte low,byte height){
        return  (low & 0x0F) | ((height & 0x0F) << 4);
    }


}
