/*
 * Stores one 8-byte timer plan entry: an index byte, start hour and minute, end hour and minute,
 * then three reserved bytes, in that order. The byte constructor reads that layout from offset,
 * and getBuffer writes it back in the same order, so a parsed plan gives back the same 8 bytes.
 */
package ppcs.sdk.cmd;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimerPlan {

    public byte index;
    public byte startHour;
    public byte startMin;
    public byte endHour;
    public byte endMin;
    public byte[] reserved;

    public TimerPlan(byte[] revBuf, int offset) {
        reserved = new byte[3];
        index = revBuf[offset];
        startHour = revBuf[1 + offset];
        startMin = revBuf[2 + offset];
        endHour = revBuf[3 + offset];
        endMin = revBuf[4 + offset];
        reserved[0] = revBuf[5 + offset];
        reserved[1] = revBuf[6 + offset];
        reserved[2] = revBuf[7 + offset];
    }

    public TimerPlan(){
        reserved = new byte[3];
    }

    /**
     * The five single bytes plus three reserved bytes fill the 8-byte buffer exactly, and byte
     * order has no effect on single bytes; a reserved array longer than three bytes overflows it.
     */
    public byte[] getBuffer() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put(index);
        byteBuffer.put(startHour);
        byteBuffer.put(startMin);
        byteBuffer.put(endHour);
        byteBuffer.put(endMin);
        byteBuffer.put(reserved);
        // Rewinds so that remaining() is the full 8 bytes and the copy holds the whole entry.
        byteBuffer.position(0);
        byte[] b = new byte[byteBuffer.remaining()];
        byteBuffer.get(b);
        return b;
    }

    @Override
    public String toString() {
        // Values below 10 get a leading zero; for example, startHour 7 and startMin 30 give
        // "07:30".
        String StartHour = (startHour < 10) ? ("0" + startHour) : (startHour + "");
        String StartMin = (startMin < 10) ? ("0" + startMin) : (startMin + "");
        String EndHour = (endHour < 10) ? ("0" + endHour) : (endHour + "");
        String EndMin = (endMin < 10) ? ("0" + endMin) : (endMin + "");
        return StartHour + ":" + StartMin + "~" + EndHour + ":" + EndMin;
    }

    public int getStartTime() {
        // Seconds since midnight; for example, 8:30 gives 8*3600 + 30*60 = 30600.
        return (startHour * 3600 + startMin * 60);
    }

    public int getEndTime() {
        return (endHour * 3600 + endMin * 60);
    }
}
