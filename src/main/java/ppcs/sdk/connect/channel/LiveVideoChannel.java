/*
 * Reads live frames from a data channel whose number is given to the constructor. Each call reads
 * a 32-byte header into a reused LiveAVFrame, then reads AVFrameLen payload bytes into a
 * 524288-byte buffer. Each success returns the same LiveAVFrame and dataBuffer, so a caller must
 * use a frame before the next call.
 */
package ppcs.sdk.connect.channel;

import com.sdk.debug.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import ppcs.sdk.bean.LiveAVFrame;

public class LiveVideoChannel extends DataChannel {

    private LiveAVFrame liveAVFrameHead;
    private byte[] clearBuffer = new byte[1];
    private byte[] headBuffer = new byte[32];
    private byte[] dataBuffer = new byte[1024 * 512];

    public LiveVideoChannel(byte ch) {
        super();
        liveAVFrameHead = new LiveAVFrame();
        CH = ch;
        // The flag starts false; openChannel sets it, and only then do reads retry partial
        // results.
        stopChannelBoolean = new AtomicBoolean(false);
    }

    public LiveAVFrame getLiveAVFrame(int handle) {
        int ret = read(handle, headBuffer, 0, 32);
        if (ret == 0) {
            liveAVFrameHead.setHeadData(headBuffer);
            // A payload longer than 524288 bytes is read and dropped, so the next call starts at a
            // header, and null is returned.
            if (liveAVFrameHead.AVFrameLen > dataBuffer.length) {
                LogUtils.e("frameLen error:" + liveAVFrameHead.AVFrameLen);
                skip(handle, liveAVFrameHead.AVFrameLen, dataBuffer);
            } else if (liveAVFrameHead.AVFrameLen > 0) {
                ret = read(handle, dataBuffer, 0, liveAVFrameHead.AVFrameLen);
                if (ret == 0) {
                    liveAVFrameHead.setData(dataBuffer);
                    return liveAVFrameHead;
                } else {
                    LogUtils.e("readError ret:" + ret);
                }
            }
        } else {
            LogUtils.e("readError ret:" + ret);
            // Waits 500 ms after a failed header read before returning null, so a caller that
            // loops on this method does not retry at once.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }


}
