// Stand-in for czxing's bitmap helper: decodes an image file, scaled down by a power of two so
// that its longer side is at most 2048 px. The file is read as a stream that this class opens and
// closes itself (BitmapFactory.decodeFile closes its descriptor through a path that Robolectric
// cannot take on JDK 17 without --add-opens java.base/java.io).
package me.devilsen.czxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {
    private static final int MAX_SIDE = 2048;

    private BitmapUtil() {
    }

    /** Null when the file is not an image or cannot be read. */
    public static Bitmap getDecodeAbleBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
