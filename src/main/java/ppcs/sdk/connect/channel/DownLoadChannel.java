package ppcs.sdk.connect.channel;

import com.sdk.debug.LogUtils;
import com.sdk.util.ByteUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import ppcs.sdk.bean.DownLoadPacket;

/**
 * Carries a file download from the device. Each packet is a 16-byte header (dataFlag, packetSeq,
 * pkgSize, fileStartTime, little-endian ints) followed by pkgSize bytes of the file.
 */
public class DownLoadChannel extends DataChannel {

    private static final int MAX_PACKET = 1024 * 512;
    private final byte[] headBuffer = new byte[16];

    public DownLoadChannel() {
        super();
        CH = 4;
        stopChannelBoolean = new AtomicBoolean(false);
    }

    /**
     * Returns the next packet, or null when the read fails, the channel closes or the header is
     * not a packet.
     */
    public DownLoadPacket getDownLoadPacket(int handle) {
        if (read(handle, headBuffer, 0, 16) != 0) {
            return null;
        }
        DownLoadPacket packet = new DownLoadPacket();
        packet.dataFlag = ByteUtil.byteBufferToInt(headBuffer, 0);
        packet.packetSeq = ByteUtil.byteBufferToInt(headBuffer, 4);
        packet.pkgSize = ByteUtil.byteBufferToInt(headBuffer, 8);
        packet.fileStartTime = ByteUtil.byteBufferToInt(headBuffer, 12);
        if (packet.pkgSize < 0 || packet.pkgSize > MAX_PACKET) {
            LogUtils.e("download packet size error:" + packet.pkgSize);
            return null;
        }
        packet.content = new byte[packet.pkgSize];
        if (packet.pkgSize > 0 && read(handle, packet.content, 0, packet.pkgSize) != 0) {
            return null;
        }
        return packet;
    }
}
