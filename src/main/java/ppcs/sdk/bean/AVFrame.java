/*
 * Holds one audio or video frame: a header of flag, length, timestamp and frame type, with the
 * payload in buffer and the picture width and height. The static ints are marker values for
 * AVFrameFlag and VFrameType. Each H.265 frame-type code is 0x10 above the matching plain I, P or
 * B code.
 */
package ppcs.sdk.bean;

public class AVFrame {
	/**
	 * Same value as the AVCodecID that LiveAVFrame assigns to frames of type 0.
	 */
	public static int P2PKIT_CODEC_AUDIO_G711A = 0x52;
	
	public static int P2PKIT_AUDIO_FRAME_FLAG = 0x19860FF2; // 音频帧标识
	public static int P2PKIT_VIDEO_FRAME_FLAG = 0x19860FF1; // 视频帧标识
	
	public static int P2PKIT_START_FRAME_FLAG = 0x19860518; // 开始帧标识
	public static int P2PKIT_TARGET_FRAME_FLAG = 0x19860520; // 获取某一帧标识，定位搜索结果
	public static int P2PKIT_END_FRAME_FLAG = 0x21000518; // 结束帧标识
	
	public static int P2PKIT_DOWNLOAD_AUDIO_FRAME_FLAG = 0x46415848; 	// 音频标识,用于DownloadFile
	public static int P2PKIT_DOWNLOAD_VIDEO_FRAME_FLAG = 0x46565848; 	// 视频标识,用于DownloadFile
	public static int P2PKIT_DOWNLOAD_END_FRAME_FLAG = 0x49465848; 	// 结束帧标识,用于DownloadFile
	
	public static int P2PKIT_VFRAME_FLAG_I = 0x01; // I帧标识
	public static int P2PKIT_VFRAME_FLAG_B = 0x03; // B帧标识
	public static int P2PKIT_VFRAME_FLAG_P = 0x02; // P帧标识
	public static int P2PKIT_VFRAME_OTHER = 0; // 其他
	public static int P2PKIT_VFRAME_FLAG_265_I = 0x11; // 265 I帧标识
	public static int P2PKIT_VFRAME_FLAG_265_B = 0x13; // 265 B帧标识
	public static int P2PKIT_VFRAME_FLAG_265_P = 0x12; // 265 P帧标识

	public int AVFrameFlag;
	public int AVFrameLen;
	public byte buffer[]; // 数据buffer

	public int AVFramePTS;
	public int VFrameType;
	
	/**
	 * Stores the caller's array itself, not a copy.
	 */
	public void setData(byte[] buf){
		buffer=buf;
	}

	public int width;
	public int height;
}
