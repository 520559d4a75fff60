// A stand-in for libyuvutil behind com.ixroto.yuv.YuvUtil (not here): a Robolectric shadow that
// scales an RGBA picture to the target size (nearest pixel) in Java.
package stubs.media;

import com.ixroto.yuv.YuvUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(YuvUtil.class)
public class ShadowYuvUtil {

    @Implementation
    protected static void rgbaScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                    int filterMode, int rotation, byte[] src, byte[] dst) {
        for (int y = 0; y < dstHeight; y++) {
            int sy = y * srcHeight / dstHeight;
            for (int x = 0; x < dstWidth; x++) {
                int sx = x * srcWidth / dstWidth;
                System.arraycopy(src, (sy * srcWidth + sx) * 4, dst, (y * dstWidth + x) * 4, 4);
            }
        }
    }
}
