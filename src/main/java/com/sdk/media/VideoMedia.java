/*
 * Wraps a native media engine handle and forwards frame input, playback, sound, view, recording
 * and render-mode calls to native methods. The handle comes from initVideo during field
 * initialization, and every wrapper that checks it treats zero as a no-op. Encoded frames are
 * copied into a reused 2 MB direct buffer whose native address goes to native code with the frame
 * metadata. screenShot stores the callback, target path and scaling flag that onScreenCall later
 * reads when it crops an RGBA frame by render mode and writes a JPEG on a new thread. Hardware
 * decoding shares three direct buffers between HardwareDecoder and native code, and release hands
 * teardown to a single-thread executor.
 */
package com.sdk.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.Surface;

import com.ixroto.yuv.YuvUtil;
import com.sdk.debug.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ppcs.sdk.bean.LiveAVFrame;
import ppcs.sdk.bean.PlayBackAVFrame;

public class VideoMedia {

    /**
     * Render mode ids passed to native setRenderMode; onScreenCall maps each one to a crop
     * rectangle, given as fractions of the decoded video width and height.
     */
    public static final int RenderAll = 0;
    public static final int RenderLeft = 1;
    public static final int RenderRight = 2;
    public static final int RenderUp = 3;
    public static final int RenderDown = 4;
    public static final int RenderDownLeft = 5;
    public static final int RenderDownRight = 6;
    public static final int RenderThreeTop = 7;
    public static final int RenderThreeCenter = 8;
    public static final int RenderThreeDown = 9;
    public static final int RenderCenter = 10;
    public static final int RenderDownCenter = 11;
    public static final int RenderThreeCenterLeft = 12;
    public static final int RenderThreeCenterRight = 13;
    public static final int RenderThreeDownLeft = 14;
    public static final int RenderThreeDownRight = 15;
    /**
     * Single worker thread; release is the only code that submits to it.
     */
    private ExecutorService executorService;
    /**
     * Written by screenShot and read by the onScreenCall thread; set to null on failure so the
     * callback receives null instead of a path.
     */
    private String filePath;
    private boolean isScaleImage;
    private MediaInterface.ScreenShotCallBack screenShotCallBack;
    private HardwareDecoder hardwareDecoder;
    /**
     * Updated only after the handle check in setRenderMode, so it matches the mode last sent to
     * native code and drives the screenshot crop.
     */
    private int renderMode = RenderAll;
    /**
     * Assigned by native initVideo during field initialization, before the constructor body runs.
     * Zero means no engine or already released.
     */
    private long mediaP = initVideo();
    /**
     * Native address of byteBuffer, fetched once; it stays valid because byteBuffer is never
     * reallocated.
     */
    private long byteBufferNativeAddress;
    /**
     * One-byte direct buffer holding the value 2, shared with HardwareDecoder and native code by
     * address.
     */
    private ByteBuffer pipBuffer;
    private long pipBufferNativeAddress;
    private ByteBuffer renderDataBuffer;
    private long renderDataBufferNativeAddress;
    private ByteBuffer videoDataBuffer;
    private long videoDataBufferNativeAddress;
    /**
     * Staging area for one encoded frame; frames larger than its capacity are rejected by
     * fitsFrameBuffer.
     */
    private ByteBuffer byteBuffer;

    static {
        try {
            // Runs before any instance exists, so the native methods are bound before initVideo is
            // called during field initialization.
            System.loadLibrary("ccq_media");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public VideoMedia() {
        // A direct buffer is needed so native code can read the frame bytes through the raw
        // address passed with each write.
        byteBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024);
        ((Buffer) byteBuffer).position(0);
        byteBufferNativeAddress = getBufferAddress(byteBuffer);
        executorService = Executors.newFixedThreadPool(1);
    }

    public void initSurface(Surface surface) {
        if (mediaP == 0) {
            return;
        }
        initRenderGL(mediaP, surface);
    }

    /**
     * Copies the frame to position 0 of the staging buffer, hands its address and the frame
     * metadata to native code, then rewinds. For a 1000-byte frame, put fills bytes 0 to 999 and
     * leaves the position at 1000. Without the rewind, the next frame would be appended after it
     * and the buffer would soon overflow.
     */
    public boolean writeLiveBuffer(LiveAVFrame liveAVFrame) {
        if (mediaP == 0) {
            return false;
        }
        if (!fitsFrameBuffer(liveAVFrame.buffer, liveAVFrame.AVFrameLen)) {
            return false;
        }
        byteBuffer.put(liveAVFrame.buffer, 0, liveAVFrame.AVFrameLen);
        boolean ret = writeLiveByteBuffer(mediaP, liveAVFrame.AVFrameLen, liveAVFrame.AVFramePTS,
                liveAVFrame.VFrameType, liveAVFrame.AVCodecID, byteBufferNativeAddress);
        ((Buffer) byteBuffer).position(0);
        return ret;
    }

    /**
     * Same copy-and-rewind sequence as writeLiveBuffer, but it passes the frame flag as the type
     * argument and sends no codec id.
     */
    public boolean writePlayBackBuffer(PlayBackAVFrame liveAVFrame) {
        if (mediaP == 0) {
            return false;
        }
        if (!fitsFrameBuffer(liveAVFrame.buffer, liveAVFrame.AVFrameLen)) {
            return false;
        }
        byteBuffer.put(liveAVFrame.buffer, 0, liveAVFrame.AVFrameLen);
        boolean ret = writePlayBackByteBuffer(mediaP, liveAVFrame.AVFrameFlag, liveAVFrame.AVFrameLen, liveAVFrame.AVFramePTS,
                liveAVFrame.VFrameType, byteBufferNativeAddress);
        ((Buffer) byteBuffer).position(0);
        return ret;
    }

    /**
     * Rejects a null array, a negative length, a length past the array end, or one above the
     * staging capacity, so the following put cannot throw.
     */
    private boolean fitsFrameBuffer(byte[] data, int len) {
        return data != null && len >= 0 && len <= data.length && len <= byteBuffer.capacity();
    }

    /**
     * The handle is copied and zeroed first, so every guarded wrapper becomes a no-op at once,
     * while the queued task still frees the real engine. shutdown lets that task finish but
     * refuses new ones. On a second call, submit is rejected, and the exception is caught and
     * printed.
     */
    public void release() {
        long tempMediaP = mediaP;
        mediaP = 0;
        try {
            executorService.submit(() -> {
                release(tempMediaP);
                if (hardwareDecoder != null) {
                    hardwareDecoder.stopDecoderThread();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        executorService.shutdown();
    }

    public void play() {
        if (mediaP == 0) {
            return;
        }
        play(mediaP);
    }

    public void stop(int type) {
        if (mediaP == 0) {
            return;
        }
        stop(mediaP, type);
    }

    public void playSound() {
        if (mediaP == 0) {
            return;
        }
        playSound(mediaP);
    }

    public void stopSound() {
        if (mediaP == 0) {
            return;
        }
        stopSound(mediaP);
    }

    public void onViewChange(int width, int height) {
        if (mediaP == 0) {
            return;
        }
        onViewChange(mediaP, width, height);
    }

    public void scale(float scale) {
        if (mediaP == 0) {
            return;
        }
        scale(mediaP, scale);
    }

    public void move(float x, float y) {
        if (mediaP == 0) {
            return;
        }
        move(mediaP, x, y);
    }

    public void startRecord(String filePath) {
        if (mediaP == 0) {
            return;
        }
        startRecord(mediaP, filePath);
    }

    public void stopRecord() {
        if (mediaP == 0) {
            return;
        }
        stopRecord(mediaP);
    }

    public boolean isHaveImage() {
        if (mediaP == 0) {
            return false;
        }
        return isHaveImage(mediaP);
    }

    /**
     * Stores the state that onScreenCall reads, then asks native code for a shot using the current
     * handle. saveX and saveY are not used.
     */
    public void screenShot(MediaInterface.ScreenShotCallBack screenShotCallBack, int saveX, int saveY, String filePath, boolean isScaleImage) {
        this.isScaleImage = isScaleImage;
        this.screenShotCallBack = screenShotCallBack;
        this.filePath = filePath;
        screenShot(mediaP);
    }

    public void setRenderMode(int mode) {
        if (mediaP == 0) {
            return;
        }
        renderMode = mode;
        setRenderMode(mediaP, mode);
    }

    public void clearCache() {
        if (mediaP == 0) {
            return;
        }
        clearCache(mediaP);
    }

    /**
     * Expects buffer to hold a row-major RGBA frame of getVideoWidth by getVideoHeight pixels,
     * four bytes per pixel. The work runs on a new thread, and the callback always fires from the
     * finally block.
     */
    public void onScreenCall(byte[] buffer) {
        new Thread(() -> {
            try {
                int TWidth = getVideoWidth(mediaP);
                int THeight = getVideoHeight(mediaP);
                int width = 0, height = 0, startY = 0, startX = 0;
                // Example for RenderRight on a 1920x1080 frame: width 1152, height 648, startX
                // 768, startY 216, so the crop ends exactly at the right edge, 768 + 1152 = 1920.
                // A mode not listed here leaves width and height at 0, so Bitmap.createBitmap
                // throws, and the catch reports null.
                switch (renderMode) {
                    case RenderAll:
                        width = TWidth;
                        height = THeight;
                        break;
                    case RenderLeft:
                        width = (int) (TWidth * (0.6f));
                        height = (int) (THeight * (0.6f));
                        startY = (int) (THeight * (0.2f));
                        break;
                    case RenderRight:
                        width = (int) (TWidth * (0.6f));
                        height = (int) (THeight * (0.6f));
                        startX = (int) (TWidth * (0.4f));
                        startY = (int) (THeight * (0.2f));
                        break;
                    case RenderCenter:
                        width = (int) (TWidth * (0.7f));
                        height = (int) (THeight * (0.7f));
                        startX = (int) (TWidth * (0.15f));
                        startY = (int) (THeight * (0.15f));
                        break;
                    case RenderUp:
                        width = TWidth;
                        // Integer division drops a remainder. With THeight 1081, height and startY
                        // are both 540, and the last row is never captured.
                        height = THeight / 2;
                        startY = 0;
                        break;
                    case RenderDown:
                        width = TWidth;
                        height = THeight / 2;
                        startY = height;
                        break;
                    case RenderThreeTop:
                        width = TWidth;
                        height = THeight / 3;
                        startY = 0;
                        break;
                    case RenderThreeCenter:
                        width = TWidth;
                        height = THeight / 3;
                        startY = height;
                        break;
                    case RenderThreeDown:
                        width = TWidth;
                        height = THeight / 3;
                        startY = 2 * height;
                        break;
                    case RenderThreeCenterLeft:
                        width = (int) (TWidth * (0.7f));
                        // The fractions are truncated separately. At 1080 rows, height is 251
                        // (from 251.64) and startY is 413 (from 413.64).
                        height = (int) (THeight * (0.233f));
                        startX = 0;
                        startY = (int) (THeight * (0.383f));
                        break;
                    case RenderThreeCenterRight:
                        width = (int) (TWidth * (0.7f));
                        height = (int) (THeight * (0.233f));
                        startX = (int) (TWidth * (0.3f));
                        startY = (int) (THeight * (0.383f));
                        break;
                    case RenderThreeDownLeft:
                        width = (int) (TWidth * (0.7f));
                        height = (int) (THeight * (0.233f));
                        startX = 0;
                        startY = (int) (THeight * (0.716f));
                        break;
                    case RenderThreeDownRight:
                        width = (int) (TWidth * (0.7f));
                        height = (int) (THeight * (0.233f));
                        startX = (int) (TWidth * (0.3f));
                        startY = (int) (THeight * (0.716f));
                        break;
                    case RenderDownLeft:
                        width = (int) (TWidth * (0.6f));
                        height = (int) (THeight * (0.3f));
                        startY = (int) (THeight * (0.6f));
                        break;
                    case RenderDownRight:
                        width = (int) (TWidth * (0.6f));
                        height = (int) (THeight * (0.3f));
                        startX = (int) (TWidth * (0.4f));
                        startY = (int) (THeight * (0.6f));
                        break;
                    case RenderDownCenter:
                        width = (int) (TWidth * (0.7f));
                        height = (int) (THeight * (0.35f));
                        startX = (int) (TWidth * (0.15f));
                        startY = (int) (THeight * (0.575f));
                        break;
                }
                // Same size as the crop, since rgbaScale below is called with matching source and
                // destination sizes.
                byte[] resultRGB = new byte[width * height * 4];
                LogUtils.e("videoMedia:" + "renderMode+" + renderMode + "width:" + TWidth + "height:" + THeight + "startX:" + startX + "startY:" + startY + "dstWidth:" + width + "dstHeight:" + height);
                // The crop rectangle is cut out here; rgbaScale only scales, so it is given the
                // crop at its own size.
                byte[] cropRGB = new byte[width * height * 4];
                for (int row = 0; row < height; row++) {
                    // Copies one cropped row at a time, because the crop rows are not contiguous
                    // in the full frame. For RenderRight at 1920x1080, row 0 starts at byte offset
                    // (216 * 1920 + 768) * 4 = 1661952.
                    System.arraycopy(buffer, ((startY + row) * TWidth + startX) * 4, cropRGB, row * width * 4, width * 4);
                }
                YuvUtil.rgbaScale(width, height, width, height, 0, 0, cropRGB, resultRGB);
                int[] pixels = new int[resultRGB.length / 4];
                int i = 0;
                // Repacks the RGBA bytes into ARGB ints for Bitmap.createBitmap. The & 0xff masks
                // stop a byte of 128 or more from sign-extending across the whole int.
                for (int j = 0; j < pixels.length; j++) {
                    i = j * 4;
                    int R = (resultRGB[i] & 0xff);
                    int G = (resultRGB[i + 1] & 0xff);
                    int B = (resultRGB[i + 2] & 0xff);
                    int A = resultRGB[i + 3] & 0xff;
                    pixels[j] = (A << 24) | (R << 16) | (G << 8) | B;
                }
                Matrix matrix = new Matrix();
                float scaleX = 1;
                float scaleY = 1;
                // Stretches the output to 3072x1728 whatever the crop size. A 1152x648 crop gets a
                // scale of about 2.667 on both axes.
                if (isScaleImage) {
                    scaleX = (3072.0f) / width;
                    scaleY = 1728.0f / height;
                }
                matrix.postScale(scaleX, scaleY);//长和宽放大缩小的比例
                Bitmap sourceBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                // Applies the scale matrix with bilinear filtering. The unscaled sourceBitmap is
                // recycled once the JPEG has been written.
                Bitmap tempbitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
                if (tempbitmap != null) {
                    File file = new File(filePath);
                    LogUtils.e("filePath:" + filePath);
                    FileOutputStream fos = new FileOutputStream(file);
                    // JPEG at quality 100; the stream is flushed and closed after both bitmaps are
                    // recycled.
                    tempbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    tempbitmap.recycle();
                    sourceBitmap.recycle();
                    fos.flush();
                    fos.close();
                } else {
                    Log.e("videoMedia", "截图失败了");
                    filePath = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                filePath = null;
            } finally {
                // Reports the written path, or null after any failure above.
                screenShotCallBack.onScreenShot(filePath);
            }
        }).start();

    }

    /**
     * The first call allocates the shared buffers (1 byte, 12 MB for render data and 2 MB for
     * video data) and creates the decoder, starting its thread only if isUse is true. Later calls
     * only start or stop that thread. Every call ends by passing isUse and the three addresses to
     * native code.
     */
    public void useHardDecode(boolean isUse) {
        if (hardwareDecoder == null) {
            pipBuffer = ByteBuffer.allocateDirect(1);
            pipBuffer.put((byte) 2);
            pipBufferNativeAddress = getBufferAddress(pipBuffer);
            renderDataBuffer = ByteBuffer.allocateDirect(12 * 1024 * 1024);
            renderDataBufferNativeAddress = getBufferAddress(renderDataBuffer);
            videoDataBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024);
            videoDataBufferNativeAddress = getBufferAddress(videoDataBuffer);
            LogUtils.e("pipBufferNativeAddress:" + pipBufferNativeAddress);
            hardwareDecoder = new HardwareDecoder();
            hardwareDecoder.setBuffer(videoDataBuffer, renderDataBuffer, pipBuffer);
            if (isUse) {
                hardwareDecoder.startDecoderThread();
            }
        } else {
            if (isUse) {
                hardwareDecoder.startDecoderThread();
            } else {
                hardwareDecoder.stopDecoderThread();
            }
        }
        setHardwareDecoderBuffer(mediaP, isUse, videoDataBufferNativeAddress, renderDataBufferNativeAddress, pipBufferNativeAddress);
    }

    /**
     * Forwards to the native fastRender.
     */
    public void fasRender(boolean isFasRender) {
        if (mediaP == 0) {
            return;
        }
        fastRender(mediaP, isFasRender);
    }

    /**
     * Returns 0 while the handle is zero, without calling native code.
     */
    public long getVideoRecordTime() {
        if (mediaP == 0) {
            return 0;
        }
        return getVideoRecordTime(mediaP);
    }

    /**
     * Native entry points. All of them take the engine handle first, except initVideo, which
     * creates it, and getBufferAddress, which resolves a direct buffer's address.
     */
    private native void onViewChange(long medida, int width, int hight);

    private native boolean isHaveImage(long medida);

    private native void screenShot(long medida);

    private native long initVideo();

    private native void initRenderGL(long p, Surface surface);

    private native void clearCache(long p);

    private native boolean writeLiveByteBuffer(long p, int len, int pts, int vFrameType, int AVCodecID, long bufferAdress);

    private native boolean writePlayBackByteBuffer(long p, int type, int len, int pts, int vFrameType, long bufferAdress);

    private native void release(long p);

    private native void play(long p);

    private native void stop(long p, int type);

    private native void playSound(long p);

    private native void stopSound(long p);

    private native void setRenderMode(long p, int mode);

    private native void scale(long p, float scale);

    private native void move(long p, float x, float y);

    private native void startRecord(long p, String filePath);

    private native void stopRecord(long p);

    private native void setHardwareDecoderBuffer(long p, boolean isConnection, long videoDataBufferNativeAddress, long renderDataBufferNativeAddress, long pipBufferNativeAddress);

    private native int getVideoWidth(long p);

    private native int getVideoHeight(long p);

    private native void fastRender(long p, boolean isFastRender);

    private native long getBufferAddress(ByteBuffer byteBuffer);

    private native long getVideoRecordTime(long p);

}
