/*
 * Reads playback frames on the fixed channel 3. Each call reads a 16-byte header into a reused
 * PlayBackAVFrame, then reads AVFrameLen payload bytes into a 512000-byte buffer. Each success
 * returns the same frame object, and any failed read or out-of-range length returns null.
 */
package ppcs.sdk.connect.channel;

import java.util.concurrent.atomic.AtomicBoolean;

import ppcs.sdk.bean.PlayBackAVFrame;

public class PlayBackVideoChannel extends DataChannel {

    private PlayBackAVFrame playBackAVFrame;

    private byte[] headBuffer = new byte[16];
    private byte[] dataBuffer = new byte[1024 * 500];

    public PlayBackVideoChannel() {
        super();
        playBackAVFrame = new PlayBackAVFrame();
        CH = 3;
        stopChannelBoolean = new AtomicBoolean(false);
    }

    public PlayBackAVFrame getPlayBackAVFrame(int handle) {
        int ret = read(handle, headBuffer, 0, 16);
        if (ret == 0) {
            playBackAVFrame.setHeadData(headBuffer);
            // Lengths below 0 or above 512000 bytes give null; a longer payload is read and dropped,
            // so the next header is read where it starts.
            if (playBackAVFrame.AVFrameLen < 0 || playBackAVFrame.AVFrameLen > dataBuffer.length) {
                skip(handle, playBackAVFrame.AVFrameLen, dataBuffer);
                return null;
            }
            // A length of 0 still calls read with size 0 and, if that succeeds, returns the frame.
            ret = read(handle, dataBuffer, 0, playBackAVFrame.AVFrameLen);
            if (ret == 0) {
                playBackAVFrame.setData(dataBuffer);
                return playBackAVFrame;
            }
        }
        return null;
    }

}
