/*
 * Fills a live frame from one of two header layouts. setHeadData reads a 32-byte header of seven
 * ints and four reserved bytes. setIotHeadData reads the 20-byte header that IotConnect receives,
 * with PTS and type at different offsets. It maps the type codes: 3→0x11, 4→0x12, 5→0, while 1, 2
 * and other values are kept. It then derives AVCodecID: 0x3 for types 1 and 2, 0x52 for 0, and 5
 * otherwise. For example, type 3 becomes 0x11 and codec 5, and type 5 becomes 0 and codec 0x52.
 */
package ppcs.sdk.bean;

import com.sdk.util.ByteUtil;

public class LiveAVFrame extends AVFrame {

    public int OnlineNum;      //当前设备有多少个用户正在观看视频
    public int VideoFrameCount;
    public int AVCodecID;
    /**
     * Only setHeadData fills these bytes.
     */
    public byte[] rev=new byte[4];
    public void setHeadData(byte[] headData){
        AVFrameFlag = ByteUtil.byteBufferToInt(headData, 0);
        AVFrameLen = ByteUtil.byteBufferToInt(headData, 4);
        AVFramePTS = ByteUtil.byteBufferToInt(headData, 8);
        VFrameType =  ByteUtil.byteBufferToInt(headData, 12);
        VideoFrameCount= ByteUtil.byteBufferToInt(headData, 16);
        OnlineNum= ByteUtil.byteBufferToInt(headData, 20);
        AVCodecID= ByteUtil.byteBufferToInt(headData, 24);
        rev[0]= headData[28];
        rev[1]= headData[29];
        rev[2]= headData[30];
        rev[3]= headData[31];
    }
    public void setIotHeadData(byte[] headData){
        // Only a 16-bit flag is read, so bytes 2 and 3 are skipped.
        AVFrameFlag = ByteUtil.byteBufferToShort(headData, 0);
        AVFrameLen = ByteUtil.byteBufferToInt(headData, 4);
        VFrameType =  ByteUtil.byteBufferToInt(headData, 8);
        VFrameType=  VFrameType ==3?0x11:VFrameType ==4?0x12:VFrameType ==5?0: VFrameType ==1? 1: VFrameType ==2? 2: VFrameType;
        VideoFrameCount= ByteUtil.byteBufferToInt(headData, 12);
        AVFramePTS = ByteUtil.byteBufferToInt(headData, 16);
        // Fixed at 1 because this header carries no viewer count.
        OnlineNum=1;
        AVCodecID = VFrameType == 1 || VFrameType == 2?0x3: VFrameType ==0?0x52:5;
    }
    @Override
    public String toString() {

        return String.format("%s|%s|%s|%s|%s|%s|%s|%s", AVFrameFlag,
                AVFrameLen, AVFramePTS, VFrameType,
                VideoFrameCount, OnlineNum,AVCodecID,rev);
    }
    @Override
    public LiveAVFrame clone() {
        // Builds a new object instead of calling Object.clone, copying only type, length, codec,
        // PTS, flag and payload.
        LiveAVFrame liveAVFrame = new LiveAVFrame();
        liveAVFrame.VFrameType=this.VFrameType;
        // Clamps the length to the buffer: AVFrameLen 500 with a 300-byte buffer gives 300, and a
        // negative length or null buffer gives 0.
        int length = this.buffer == null ? 0 : Math.min(Math.max(this.AVFrameLen, 0), this.buffer.length);
        liveAVFrame.AVFrameLen=length;
        liveAVFrame.AVCodecID=this.AVCodecID;
        liveAVFrame.AVFramePTS=this.AVFramePTS;
        liveAVFrame.AVFrameFlag=this.AVFrameFlag;
        liveAVFrame.buffer=new byte[length];
        if (length > 0) {
            System.arraycopy(this.buffer,0,liveAVFrame.buffer,0,length);
        }
        return liveAVFrame;
    }
}
