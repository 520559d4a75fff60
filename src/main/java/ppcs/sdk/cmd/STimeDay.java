/*
 * Converts the device's 8-byte date-time record to fields and back, and formats it as text. The
 * byte-array constructor reads the record at a given offset, and getBuffer writes the same layout
 * back out, so a value read and then written keeps its bytes in order. The two format methods each
 * produce one half of the text, and toString joins them with a space.
 */
package ppcs.sdk.cmd;

import com.sdk.util.ByteUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * A date and time as the device sends it: 8 bytes, year (little-endian short), month, day,
 * weekday, hour, minute, second.
 */
public class STimeDay {
    public short year;
    public byte month;
    public byte day;
    public byte wday;
    public byte hour;
    public byte minute;
    public byte second;

    public STimeDay() {
    }

    /**
     * Reads 8 bytes from offset to offset + 7, so buf must hold at least offset + 8 bytes or the
     * last index throws ArrayIndexOutOfBoundsException.
     */
    public STimeDay(byte[] buf, int offset) {
        year = (short) ByteUtil.byteBufferToShort(buf, offset);
        month = buf[offset + 2];
        day = buf[offset + 3];
        wday = buf[offset + 4];
        hour = buf[offset + 5];
        minute = buf[offset + 6];
        second = buf[offset + 7];
    }

    public byte[] getBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The order must be set before putShort so the year goes out low byte first: 2024 (0x07E8)
        // is written E8 07.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(year);
        buffer.put(month);
        buffer.put(day);
        buffer.put(wday);
        buffer.put(hour);
        buffer.put(minute);
        buffer.put(second);
        // allocate(8) sized the backing array exactly and all 8 bytes were filled, so array()
        // returns the whole record.
        return buffer.array();
    }

    /**
     * For example 09:05:03.
     */
    public String getHHMMSSTime() {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * For example 2024-03-07.
     */
    public String getYYYYMMDDTime() {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public String toString() {
        // Gives, for example, "2024-03-07 09:05:03".
        return getYYYYMMDDTime() + " " + getHHMMSSTime();
    }
}
