package ppcs.sdk.cmd;

import com.sdk.util.ByteUtil;

/**
 * One access point that the device sees: a 36-byte record, ssid (32 bytes, zero-padded), mode,
 * enctype, signal (0..100) and status (1 or 3: the network the device is on).
 */
public class WifiAp {
    public String ssid;
    public byte mode;
    public byte enctype;
    public byte signal;
    public byte status;

    public WifiAp(byte[] buf, int offset) {
        byte[] name = new byte[32];
        System.arraycopy(buf, offset, name, 0, 32);
        ssid = ByteUtil.byteBufferToRealString(name, 0);
        mode = buf[offset + 32];
        enctype = buf[offset + 33];
        signal = buf[offset + 34];
        status = buf[offset + 35];
    }
}
