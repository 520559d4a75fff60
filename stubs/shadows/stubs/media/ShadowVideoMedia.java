// A stand-in for the native renderer behind com.sdk.media.VideoMedia (libccq_media is not here):
// a Robolectric shadow of its native methods. It takes the frames and counts them, reports a
// 640x360 picture once a video frame came, answers a screenshot with an RGBA picture (left half
// dark, right half light) through VideoMedia.onScreenCall, and writes the frames it is given to the record file. It decodes and
// draws nothing.
package stubs.media;

import com.sdk.media.VideoMedia;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(VideoMedia.class)
public class ShadowVideoMedia {
    static final int WIDTH = 640;
    static final int HEIGHT = 360;
    private static final AtomicLong handles = new AtomicLong(1);
    static final Map<Long, ByteBuffer> buffers = new ConcurrentHashMap<>();

    @RealObject
    private VideoMedia real;
    private volatile int liveFrames;
    private volatile int playBackFrames;
    private volatile FileOutputStream record;
    private volatile long recordStart;

    /** Video frames handed to the renderer (live, playback). */
    public int liveFrames() {
        return liveFrames;
    }

    public int playBackFrames() {
        return playBackFrames;
    }

    @Implementation
    protected long initVideo() {
        return handles.getAndIncrement();
    }

    @Implementation
    protected long getBufferAddress(ByteBuffer byteBuffer) {
        long address = handles.getAndIncrement() << 16;
        buffers.put(address, byteBuffer);
        return address;
    }

    @Implementation
    protected boolean writeLiveByteBuffer(long p, int len, int pts, int vFrameType, int codecId, long address) {
        if (vFrameType != 0) {
            liveFrames++;
        }
        recordFrame(address, len);
        return true;
    }

    @Implementation
    protected boolean writePlayBackByteBuffer(long p, int type, int len, int pts, int vFrameType, long address) {
        if (vFrameType != 0) {
            playBackFrames++;
        }
        recordFrame(address, len);
        return true;
    }

    private void recordFrame(long address, int len) {
        FileOutputStream out = record;
        ByteBuffer buffer = buffers.get(address);
        if (out != null && buffer != null) {
            byte[] bytes = new byte[len];
            buffer.duplicate().position(0).get(bytes);
            try {
                out.write(bytes);
            } catch (IOException ignored) {
            }
        }
    }

    @Implementation
    protected boolean isHaveImage(long p) {
        return liveFrames + playBackFrames > 0;
    }

    @Implementation
    protected int getVideoWidth(long p) {
        return WIDTH;
    }

    @Implementation
    protected int getVideoHeight(long p) {
        return HEIGHT;
    }

    @Implementation
    protected void screenShot(long p) {
        byte[] rgba = new byte[WIDTH * HEIGHT * 4];
        for (int i = 0; i < WIDTH * HEIGHT; i++) {
            byte grey = (byte) (i % WIDTH < WIDTH / 2 ? 0x20 : 0xE0);
            Arrays.fill(rgba, i * 4, i * 4 + 3, grey);
            rgba[i * 4 + 3] = (byte) 0xFF;
        }
        real.onScreenCall(rgba);
    }

    @Implementation
    protected void startRecord(long p, String filePath) {
        try {
            record = new FileOutputStream(filePath);
            recordStart = System.currentTimeMillis();
        } catch (IOException e) {
            record = null;
        }
    }

    @Implementation
    protected void stopRecord(long p) {
        FileOutputStream out = record;
        record = null;
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Whole seconds since the recording started, as the live screens read it. */
    @Implementation
    protected long getVideoRecordTime(long p) {
        return record == null ? 0 : (System.currentTimeMillis() - recordStart) / 1000;
    }

    @Implementation
    protected void initRenderGL(long p, android.view.Surface surface) {
    }

    @Implementation
    protected void play(long p) {
    }

    @Implementation
    protected void stop(long p, int type) {
    }

    @Implementation
    protected void release(long p) {
        stopRecord(p);
    }
}
