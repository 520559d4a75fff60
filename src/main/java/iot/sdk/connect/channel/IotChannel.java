/*
 * Frames a command as a 24-byte little-endian header followed by the payload and sends it on the
 * given session, returning the send result. The header holds a 16-bit flag, an 8-bit cmd, one zero
 * byte, then payload length, channel, opt and two zero ints. For example, 10 data bytes give a
 * 34-byte packet.
 */
package iot.sdk.connect.channel;

import com.ixroto.iot.IotInteraction;
import com.sdk.debug.LogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IotChannel {


    public int writeCmd(long iotSession, int flag, int cmd, byte[] data, int channel, int opt) {
        ByteBuffer byteBuffers = ByteBuffer.allocate(data.length + 24);
        byteBuffers.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffers.putShort((short) flag);
        byteBuffers.put((byte) cmd);
        byteBuffers.put((byte) 0);
        byteBuffers.putInt(data.length);
        byteBuffers.putInt(channel);
        byteBuffers.putInt(opt);
        byteBuffers.putInt(0);
        byteBuffers.putInt(0);
        byteBuffers.put(data);
        ((Buffer) byteBuffers).position(0);
        byte[] bytes = new byte[byteBuffers.remaining()];
        byteBuffers.get(bytes);
        LogUtils.e("length:"+bytes.length);
        return IotInteraction.getInstance().send(iotSession, bytes, bytes.length, 10);
    }
}
