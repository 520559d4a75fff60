/*
 * Takes a screenshot from a VideoRender in right render mode and checks that the saved JPEG is
 * cropped. The expected crop is 384x216 out of a 640x360 source, dark at the left and bright at
 * the right. A latch lets the test wait up to 10 s for the callback, and an AtomicReference
 * carries the saved path out of it.
 */
package com.sdk.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.sdk.media.rander.VideoRender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Live screenshot: the picture is cut to the view's render mode before it is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRenderScreenShotTest {

    @Test
    public void aScreenshotInRightModeKeepsTheRightSixTenths() throws Exception {
        VideoRender render = new VideoRender();
        render.setRenderMode(VideoMedia.RenderRight);
        File file = File.createTempFile("shot", ".jpg");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> saved = new AtomicReference<>();
        // The arguments after the path are saveType 0, width 0 and no cutting of black edges.
        render.screenShot(path -> {
            saved.set(path);
            done.countDown();
        }, file.getPath(), 0, 0, false);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(saved.get());
        byte[] jpeg = Files.readAllBytes(new File(saved.get()).toPath());
        Bitmap shot = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The source is 640x360, dark left of x 320: the crop starts at x 256 and is 384x216.
        assertEquals(384, shot.getWidth());
        assertEquals(216, shot.getHeight());
        // x 10 in the crop is x 266 in the source, left of 320 and so dark, while x 370 is x 626,
        // on the bright side.
        assertTrue(Color.red(shot.getPixel(10, 100)) < 0x60);
        assertTrue(Color.red(shot.getPixel(370, 100)) > 0xA0);
    }
}
