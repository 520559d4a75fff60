/*
 * Decodes H.264 or HEVC frames with MediaCodec on one worker thread and exchanges data through
 * three ByteBuffers supplied by setBuffer. videoDataBuffer holds the incoming frame,
 * renderDataBuffer receives the decoded frame with a small header, and byte 0 of pipBuffer is a
 * status flag. The loop started by startDecoderThread waits on that flag, reads a frame header,
 * calls decode, and decode writes the flag back. The codec is created lazily, recreated when the
 * frame type changes, and released once stopDecoderThread ends the loop.
 */
package com.sdk.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.sdk.debug.LogUtils;
import com.sdk.util.ByteUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *硬解
 */
public class HardwareDecoder {

    private static final String H264 = "video/avc";
    private static final String H265 = "video/hevc";
    private MediaCodec mediaCodec = null;
    /**当前使用类型，27 为 H264，其余为 H265*/
    private int nowType = 0;
    private MediaCodec.BufferInfo bufferInfo;
    private ByteBuffer videoDataBuffer;
    private ByteBuffer renderDataBuffer;
    private ByteBuffer pipBuffer;
    /**
     * Staging copy of one frame's payload. A length above 2 * 1024 * 1024 = 2097152 bytes makes
     * the read in decode throw, which decode reports as flag 4.
     */
    private byte[] videoBuffer = new byte[2 * 1024 * 1024];
    /**
     * Cleared only by stopDecoderThread. The loop checks it before, during and after waiting on
     * the flag.
     */
    private AtomicBoolean isDecoderStart = new AtomicBoolean();
    /**
     * A single worker thread, so all decode calls made by the loop run one after another; it ends
     * once idle, so a discarded decoder leaves no thread behind.
     */
    private ExecutorService executorService = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    public HardwareDecoder() {

    }


    /**
     * setBuffer must be called first because the loop uses all three buffers. An exception
     * anywhere in the loop is caught outside it, which ends the loop without writing 5 or
     * releasing the codec.
     */
    public void startDecoderThread(){
        isDecoderStart.set(true);
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    while (isDecoderStart.get()){
                        ((Buffer) pipBuffer).position(0);
                        byte isNext = pipBuffer.get();
                        // decode leaves 2 or 3 in the flag, so the thread polls every 1 ms until
                        // some other writer puts a different value there, and only then decodes
                        // the next frame.
                        while (isNext == 2 || isNext == 3){
                            if(!isDecoderStart.get()){
                                break;
                            }
                            ((Buffer) pipBuffer).position(0);
                            isNext = pipBuffer.get();
                            Thread.sleep(1);
                        }
                        if(!isDecoderStart.get()){
                            break;
                        }
                        ((Buffer) videoDataBuffer).position(0);
                        int remaining = videoDataBuffer.remaining();
                        byte[] bytes1 = new byte[4];
                        videoDataBuffer.get(bytes1);
                        int type = ByteUtil.byteBufferToInt(bytes1, 0);
                        byte[] bytes = new byte[4];
                        videoDataBuffer.get(bytes);
                        int len = ByteUtil.byteBufferToInt(bytes, 0);
                        decode(len, type);
                    }
                    ((Buffer) pipBuffer).clear();
                    pipBuffer.put((byte) 5);
                    release();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only clears the flag. The loop sees it at its next check, then writes 5 and releases the
     * codec.
     */
    public void stopDecoderThread(){
        isDecoderStart.set(false);
    }

    /**
     * Stores the references themselves, so the frame source and the renderer share these buffers
     * with the decoder thread.
     */
    public void setBuffer(ByteBuffer videoDataBuffer, ByteBuffer renderDataBuffer, ByteBuffer pipBuffer){
        this.videoDataBuffer = videoDataBuffer;
        this.renderDataBuffer = renderDataBuffer;
        this.pipBuffer = pipBuffer;
    }

    public boolean initDecoder(int type){
        nowType = type;
        // For example, type 27 selects video/avc, and any other value, such as 28, selects
        // video/hevc.
        String TYPE = nowType == 27 ? H264 : H265;
        try {
            // For HEVC, the Google software decoder is picked by name when the codec list contains
            // it. Otherwise the platform's default decoder for the MIME type is used.
            if(TYPE.equals(H265) && isSupportGoogleH265()){
                mediaCodec = MediaCodec.createByCodecName("OMX.google.hevc.decoder");
            }else {
                mediaCodec = MediaCodec.createDecoderByType(TYPE);
            }
            // 640x360 is only the configured starting size. decode reads the real width and height
            // from the output format. The null surface means output arrives in ByteBuffers.
            MediaFormat format = MediaFormat.createVideoFormat(TYPE, 640, 360);
            mediaCodec.configure(format, null, null, 0);
            mediaCodec.start();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            // A failure in create, configure or start retries once with the default decoder for
            // the same MIME type.
            return initDefaultDecoder(TYPE);
        }

    }

    private boolean initDefaultDecoder(String TYPE){
        try {
            // Releases any codec created by the failed attempt before making a new one.
            if(mediaCodec != null){
                mediaCodec.release();
                mediaCodec = null;
            }
            mediaCodec = MediaCodec.createDecoderByType(TYPE);
            mediaCodec.configure(MediaFormat.createVideoFormat(TYPE, 640, 360), null, null, 0);
            mediaCodec.start();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**解码视频数据*/
    public void decode(int len, int cType){
        // The boolean from initDecoder is ignored. If init fails, mediaCodec stays null, the call
        // below throws, and the catch sets flag 4.
        if(mediaCodec == null){
            initDecoder(cType);
        }else if(cType != nowType){
            release();
            initDecoder(cType);
        }
        try {
            
            // A timeout of 0 makes this non-blocking. If no input buffer is free, the payload is
            // neither read from videoDataBuffer nor queued, but one output buffer is still polled.
            int inputBufferId = mediaCodec.dequeueInputBuffer(0);
            if(inputBufferId >= 0) {
                videoDataBuffer.get(videoBuffer, 0, len);
                ByteBuffer byteBuffer = mediaCodec.getInputBuffer(inputBufferId);
                ((Buffer) byteBuffer).clear();
                byteBuffer.put(videoBuffer, 0, len);
                ((Buffer) byteBuffer).position(0);
                // Presentation time and flags are 0 for every frame.
                mediaCodec.queueInputBuffer(inputBufferId, 0, len, 0, 0);
            }else {
                LogUtils.e("no av input buffer");
            }

            this.bufferInfo = new MediaCodec.BufferInfo();
            // Takes at most one output buffer per call, also without waiting. Any negative index,
            // such as try-again-later or a format-change notice, leads to flag 2.
            int outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
            if(outputBufferIndex >= 0) {
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputBufferIndex);

                MediaFormat format = mediaCodec.getOutputFormat();
                int colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                LogUtils.e("width_height:"+width+"_"+height);
                ((Buffer) outputBuffer).position(bufferInfo.offset);
                ((Buffer) outputBuffer).limit(bufferInfo.offset + bufferInfo.size);
                ((Buffer) renderDataBuffer).clear();
                // The header is written little-endian: color format, width and height, 4 bytes
                // each, followed by the frame. A 640x360 4:2:0 frame of 345600 bytes therefore
                // needs 345612 bytes; overflow is caught as flag 4.
                renderDataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                renderDataBuffer.putInt(colorFormat);
                renderDataBuffer.putInt(width);
                renderDataBuffer.putInt(height);
                renderDataBuffer.put(outputBuffer);
                ((Buffer) renderDataBuffer).position(0);

                // The codec buffer is returned only after its bytes have been copied. render is
                // false because no surface was configured.
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                ((Buffer) pipBuffer).clear();
                // Flag 3: a new decoded frame is ready in renderDataBuffer.
                pipBuffer.put((byte) 3);
            }else {
                ((Buffer) pipBuffer).clear();
                // Flag 2: no decoded frame came out of this call.
                pipBuffer.put((byte) 2);
            }
        }catch (Exception e){
            e.printStackTrace();
            ((Buffer) pipBuffer).clear();
            // Flag 4: this call threw, for example on a null codec or on a payload or frame too
            // large for its buffer.
            pipBuffer.put((byte) 4);
        }
    }

    /**
     * Nulling the field makes the next decode create a fresh codec. Calling this again with no
     * codec does nothing.
     */
    public void release(){
        if(mediaCodec != null){
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
    }

    /**是否存在谷歌 H264 解码器*/
    private boolean isSupportGoogleH264(){
        // Walks every codec in MediaCodecList and returns true at the first name that matches the
        // Google software AVC decoder name, ignoring case.
        String h264DecoderName = "";
        int count = MediaCodecList.getCodecCount();
        for(int i = 0; i < count; i++){
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            h264DecoderName = mci.getName();
            LogUtils.e("h264DecoderName:"+h264DecoderName);
            if(h264DecoderName.toLowerCase().equals("omx.google.h264.decoder")){
                LogUtils.e("supportGoogleH264");
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在谷歌 H265 解码器
     */
    private boolean isSupportGoogleH265(){
        // Same scan as the H.264 check, but matching the Google software HEVC decoder name.
        String h265DecoderName = "";
        int count = MediaCodecList.getCodecCount();
        for(int i = 0; i < count; i++){
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            h265DecoderName = mci.getName();
            LogUtils.e("h265DecoderName:"+h265DecoderName);
            if(h265DecoderName.toLowerCase().equals("omx.google.hevc.decoder")){
                LogUtils.e("supportGoogleH265");
                return true;
            }
        }
        return false;
    }

}
