/*
 * Reads the 16-byte playback header into the inherited flag, length, PTS and type fields as four
 * ints at offsets 0, 4, 8 and 12. The payload is set separately through setData.
 */
package ppcs.sdk.bean;

import com.sdk.util.ByteUtil;

public class PlayBackAVFrame extends AVFrame{
    /**
     * 设置头部数据
     */
    public void setHeadData(byte[] headData){
        AVFrameFlag = ByteUtil.byteBufferToInt(headData, 0);
        AVFrameLen = ByteUtil.byteBufferToInt(headData, 4);
        AVFramePTS = ByteUtil.byteBufferToInt(headData, 8);
        VFrameType =  ByteUtil.byteBufferToInt(headData, 12);
    }
    @Override
    public String toString() {
        return String.format("AVFrameFlag:%s|AVFrameLen:%s|AVFramePTS:%s|" +
                        "VFrameType:%s", AVFrameFlag,
                AVFrameLen, AVFramePTS, VFrameType);
    }
}
