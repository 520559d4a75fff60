// A stand-in for the native audio codec behind com.sdk.media.QnAudioRecord (not here): a
// Robolectric shadow that encodes the recorded 16-bit PCM to G.711 A-law in Java, in place, as the
// native encoder does.
package stubs.media;

import com.sdk.media.QnAudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(QnAudioRecord.class)
public class ShadowQnAudioRecord {
    private static final AtomicLong addresses = new AtomicLong(1);
    private static final Map<Long, ByteBuffer> buffers = new ConcurrentHashMap<>();
    private static final int[] SEGMENT_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    @Implementation
    protected long getBufferAddress(ByteBuffer byteBuffer) {
        long address = addresses.getAndIncrement() << 16;
        buffers.put(address, byteBuffer);
        return address;
    }

    /** Encodes bufferSize bytes of PCM into bufferSize / 2 A-law bytes at the buffer's start. */
    @Implementation
    protected int encodeG711A(long address, int bufferSize) {
        ByteBuffer buffer = buffers.get(address);
        if (buffer == null) {
            return 0;
        }
        ByteBuffer pcm = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int samples = bufferSize / 2;
        byte[] alaw = new byte[samples];
        for (int i = 0; i < samples; i++) {
            alaw[i] = linearToALaw(pcm.getShort(i * 2));
        }
        ByteBuffer out = buffer.duplicate();
        out.position(0);
        out.put(alaw);
        return samples;
    }

    static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int segment = 0;
        while (segment < 8 && pcm > SEGMENT_END[segment]) {
            segment++;
        }
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int value = segment << 4;
        value |= segment < 2 ? (pcm >> 1) & 0x0F : (pcm >> segment) & 0x0F;
        return (byte) (value ^ mask);
    }
}
