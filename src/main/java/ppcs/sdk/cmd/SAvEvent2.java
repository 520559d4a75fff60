/*
 * Holds one event record parsed from a device reply: a day and time block read by STimeDay from
 * the record's start, then an event byte at offset 8, a status byte at 9 and a short recTime from
 * offset 10. equalSAvEven2 treats two events as the same when their did strings match and their
 * joined date and time strings match.
 */
package ppcs.sdk.cmd;

import com.sdk.util.ByteUtil;

public class SAvEvent2 {
    private static final String emptyTime = "";
    public String hourTime = emptyTime;
    public String did = "";
    public STimeDay sTimeDay;
    public byte event;
    public byte status;
    public short recTime;
    public Object tag;
    public boolean playing = false;

    public SAvEvent2(){

    }

    /**
     * The recTime read starts at offset + 10, so revBuf must reach past that point for the given
     * offset.
     */
    public SAvEvent2(byte[] revBuf, int offset) {
        sTimeDay = new STimeDay(revBuf, offset);
        event = revBuf[8 + offset];
        status = revBuf[9 + offset];
        recTime = (short) ByteUtil.byteBufferToShort(revBuf, 10 + offset);
    }

    @Override
    public String toString() {
        return String.format("day:%s, event:%s, status:%s,recTime:%s", sTimeDay.toString(), event, status, recTime);
    }

    public boolean isEmptyTime() {
        // hourTime starts as the empty string, so this stays true until a caller assigns another
        // value.
        return hourTime.equals(emptyTime);
    }

    /**
     * Both events need a non-null sTimeDay, as the byte constructor sets it; after the no-argument
     * constructor it is null and this throws NullPointerException.
     */
    public boolean equalSAvEven2(SAvEvent2 sAvEvent2) {
        boolean didSame = this.did.equals(sAvEvent2.did);
        String thisTime = this.sTimeDay.getYYYYMMDDTime() + this.sTimeDay.getHHMMSSTime();
        String otherTime = sAvEvent2.sTimeDay.getYYYYMMDDTime() + sAvEvent2.sTimeDay.getHHMMSSTime();
        return didSame && thisTime.equals(otherTime);
    }
}
