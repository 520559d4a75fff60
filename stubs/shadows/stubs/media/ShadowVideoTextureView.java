// A stand-in for the picture that the native renderer (libccq_media, see ShadowVideoMedia) draws
// into the live view's TextureView: under Robolectric a TextureView has no GPU surface, so its
// getBitmap gives null. For the app's video view (com.sdk.media.IPCVideoView) whose renderer has
// been handed frames, this shadow gives the renderer stand-in's picture (left half dark, right
// half light) at the size asked; every other TextureView keeps Robolectric's behaviour.
package stubs.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.TextureView;

import com.sdk.media.IPCVideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(TextureView.class)
public class ShadowVideoTextureView extends ShadowTextureView {

    @RealObject
    private TextureView real;

    @Implementation
    protected Bitmap getBitmap(int width, int height) {
        Bitmap bitmap = reflector(TextureViewReflector.class, real).getBitmap(width, height);
        if (bitmap != null || !(real instanceof IPCVideoView) || !((IPCVideoView) real).isHaveImage()
                || width <= 0 || height <= 0) {
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(0x20, 0x20, 0x20));
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        Bitmap getBitmap(int width, int height);
    }
}
