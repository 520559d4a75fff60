/*
 * Sends and receives framed commands on the PPCS channel in CH, which is 0 unless a subclass
 * changes it. Each frame is a 24-byte little-endian header (a marker int, the payload length, the
 * command int and three zero ints) followed by the payload. writeCmd and buildCmd build that
 * frame, and read takes the header, then the payload, and gives the caller the command int
 * followed by the payload. Every read on one instance shares cmdBuffer and lengthBuffer.
 */
package ppcs.sdk.connect.channel;

import com.p2p.pppp_api.PPCS_APIs;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CmdChannel implements Channel {


    private static int DataHand = 0x76768888;
    private static int BufferSize = 1024000;
    protected byte CH = 0;
    private int[] lengthBuffer = new int[1];
    private byte[] cmdBuffer = new byte[BufferSize];


    @Override
    public int read(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize) {
        ByteBuffer byteBuffer;
        // Asks for exactly the 24-byte header; lengthBuffer carries the requested size in and is
        // checked after the call.
        lengthBuffer[0] = 24;
        if (PPCS_APIs.PPCS_Read(nSessionHandle, CH, cmdBuffer, lengthBuffer, 10000) == 0&&lengthBuffer[0]>0){
            byteBuffer = ByteBuffer.wrap(cmdBuffer);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.position(0);
            // Only the first three header ints are used; the payload read then overwrites the
            // header in cmdBuffer from index 0.
            if (byteBuffer.getInt()==DataHand){
                lengthBuffer[0] = byteBuffer.getInt();
                int cmd = byteBuffer.getInt();
                // Rejects a payload length that is negative, larger than cmdBuffer, or too long to
                // fit after the 4-byte command int at offset in pDatabuff; for example, with a
                // 1000-byte pDatabuff and offset 0, 996 is the largest length allowed.
                if (lengthBuffer[0] < 0 || lengthBuffer[0] > cmdBuffer.length
                        || offset < 0 || lengthBuffer[0] > pDatabuff.length - offset - 4) {
                    lengthBuffer[0] = -1;
                    return lengthBuffer[0];
                }
                int ret = PPCS_APIs.PPCS_Read(nSessionHandle, CH, cmdBuffer, lengthBuffer, 0xffffffff);
                if (ret==0&&lengthBuffer[0]>0){
                    // Output layout: the command int in little-endian order, then the payload,
                    // copied to pDatabuff starting at offset.
                    byteBuffer = ByteBuffer.allocate(4+lengthBuffer[0]);
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    byteBuffer.putInt(cmd);
                    byteBuffer.put(cmdBuffer,0,lengthBuffer[0]);
                    byteBuffer.position(0);
                    byteBuffer.get(pDatabuff,offset,4+lengthBuffer[0]);
                }
            }else {
                lengthBuffer[0] = -1;
            }
        }else {
            lengthBuffer[0] = -1;
        }
        // On success this is the payload length, not counting the 4 command bytes; a bad marker or
        // a failed header read gives -1, and a failed payload read returns whatever lengthBuffer
        // holds after that call.
        return lengthBuffer[0];
    }

    @Override
    public int write(int nSessionHandle, byte[] pDatabuff, int offset, int nDataSize) {
        return PPCS_APIs.PPCS_Write(nSessionHandle, CH, pDatabuff, nDataSize);
    }

    /**
     * Sends the header and the data in one write; for example, 10 data bytes give a 34-byte write
     * with 10 in the length field.
     */
    public int writeCmd(int nSessionHandle, int cmd, byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(24 + data.length);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        byteBuffer.putInt(DataHand);
        byteBuffer.putInt(data.length);
        byteBuffer.putInt(cmd);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.put(data);
        byteBuffer.position(0);
        byte[] sendData = byteBuffer.array();
        return write(nSessionHandle, sendData, 0, sendData.length);
    }

    /**
     * Builds the same frame as writeCmd but returns it without sending.
     */
    public byte[] buildCmd(int cmd,byte[] data){
        ByteBuffer byteBuffer = ByteBuffer.allocate(24 + data.length);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.position(0);
        byteBuffer.putInt(DataHand);
        byteBuffer.putInt(data.length);
        byteBuffer.putInt(cmd);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.put(data);
        byteBuffer.position(0);
        return byteBuffer.array();
    }
}
