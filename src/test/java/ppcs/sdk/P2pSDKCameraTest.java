package ppcs.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Surface;

import com.sdk.bean.Device;
import com.sdk.media.MediaInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ppcs.sdk.bean.AVFrame;
import ppcs.sdk.bean.LiveAVFrame;
import ppcs.sdk.cmd.CMD;
import ppcs.sdk.interfaces.DeviceConnectCallBack;
import stubs.camera.CameraStandIn;

/**
 * The camera link as LiveViewModel drives it: connect, login (cmd 16), live start on login success,
 * frames to the view and the speed callback; a setting that reads back; a wrong device password.
 */
@RunWith(RobolectricTestRunner.class)
public class P2pSDKCameraTest {

    private CameraStandIn camera;
    /**
     * The same instance serves every test, which is why tearDown disconnects all devices.
     */
    private final P2pSDK sdk = P2pSDK.getInstance();
    /**
     * Holds {type, cmd} pairs from the command callback; awaitReply takes them out in arrival
     * order.
     */
    private final BlockingQueue<Object[]> replies = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start(0).pointPpcsHere();
        camera.acceptAnyDid = false;
        camera.addDevice("TEST-000001-ABCDE", "s3cret");
        sdk.initSdk();
    }

    @After
    public void tearDown() {
        sdk.disConnectAll();
        camera.close();
    }

    private Device connect(String did, String pwd) {
        Device device = new Device();
        device.did = did;
        device.pwd = pwd;
        device.type = "1";
        device.connectMode = 1;
        device.userId = 42;
        sdk.connect(device);
        // Every command reply for this id is queued as {type, cmd}.
        sdk.setCmdCallBack(did, (d, type, cmd) -> replies.add(new Object[]{type, cmd}));
        return device;
    }

    /**
     * Polls with the time that remains until a reply of the wanted type arrives, within 20 s in
     * all. Replies of other types are taken off and lost: waiting for 2 while a 16 is queued drops
     * the 16.
     */
    private Object awaitReply(int type) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            Object[] reply = replies.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (reply != null && (int) reply[0] == type) {
                return reply[1];
            }
        }
        // Reached only when 20 s pass without a reply of this type.
        throw new AssertionError("no reply " + type);
    }

    @Test
    public void liveStartsAfterLoginAndFramesReachTheViewAndTheSpeedCallback() throws Exception {
        String did = "TEST-000001-ABCDE";
        AtomicInteger videoFrames = new AtomicInteger();
        CountDownLatch speed = new CountDownLatch(1);
        Device device = connect(did, "s3cret");
        // Counts down once, when channel 0 reports a positive kbit rate with at least one online.
        sdk.setLiveInfoCallBack(did, (d, ch, pfs, kbs, online) -> {
            if (ch == 0 && kbs > 0 && online >= 1) {
                speed.countDown();
            }
        });
        sdk.setMediaInterface(did, new FrameSink(videoFrames));

        // The login reply comes first, and both its ret of 0 and the device's loginStatus must
        // show success before live is asked for.
        CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN login = (CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN) awaitReply(16);
        assertEquals(0, login.ret);
        assertEquals(DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS, device.loginStatus);
        sdk.startLive(did, CMD.IOCTRL_LIVE.StreamResolution.STREAM_MIDDLE, CMD.IOCTRL_LIVE.StreamType.SIO_TYPE_ALL, 0, null);
        sdk.startLiveData(did);

        // The start reply (type 2) is awaited after both startLive and startLiveData have been
        // called.
        CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP live = (CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP) awaitReply(2);
        assertEquals(0, live.nResult);
        assertEquals(1280, live.VideoWidth);
        assertTrue("speed callback", speed.await(20, TimeUnit.SECONDS));
        // Checked after the speed callback fired, so at least 30 video frames must have reached
        // FrameSink by then.
        assertTrue(videoFrames.get() >= 30);
    }

    @Test
    public void aLightModeThatIsSetReadsBack() throws Exception {
        String did = "TEST-000001-ABCDE";
        connect(did, "s3cret");
        assertEquals(0, ((CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN) awaitReply(16)).ret);
        // Reply 33127 answers the set of mode 2, and reply 33125 answers the get, which must carry
        // 2 back.
        sdk.setDoubleLight(did, 2);
        assertEquals(0, ((CMD.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_RESP) awaitReply(33127)).result);
        sdk.getDoubleLight(did);
        assertEquals(2, ((CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_RESP) awaitReply(33125)).mode);
    }

    @Test
    public void aWrongDevicePasswordIsALoginFailure() throws Exception {
        Device device = connect("TEST-000001-ABCDE", "wrong");
        // ret 1 in the login reply marks the wrong password, and the device's loginStatus must
        // show CONNECT_PASSWORD_ERROR.
        assertEquals(1, ((CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN) awaitReply(16)).ret);
        assertEquals(DeviceConnectCallBack.ConnectStatus.CONNECT_PASSWORD_ERROR, device.loginStatus);
    }

    /** The view: counts the video frames it is handed. */
    private static final class FrameSink implements MediaInterface {
        private final AtomicInteger videoFrames;

        FrameSink(AtomicInteger videoFrames) {
            this.videoFrames = videoFrames;
        }

        @Override
        public boolean writeLiveMediaData(AVFrame avFrame) {
            // Frames of type P2PKIT_VFRAME_OTHER, empty frames and frames that are not LiveAVFrame
            // are not counted.
            if (avFrame instanceof LiveAVFrame && avFrame.VFrameType != AVFrame.P2PKIT_VFRAME_OTHER && avFrame.AVFrameLen > 0) {
                videoFrames.incrementAndGet();
            }
            return true;
        }

        @Override public void clearCache() { }
        @Override public void playVideo() { }
        @Override public void stopVideo(int isRemoteScreenShot) { }
        @Override public void playSound() { }
        @Override public void stopSound() { }
        @Override public void setSurface(Surface surface) { }
        @Override public Surface getSurface() { return null; }
        @Override public void onViewChange(int width, int height) { }
        @Override public void setRenderMode(int renderMode) { }
        @Override public boolean writePlayBackMediaData(AVFrame avFrame) { return true; }
        @Override public void startRecord(String filePath) { }
        @Override public void stopRecord() { }
        @Override public void screenShot(ScreenShotCallBack callBack, String path, int saveType, int width, boolean isCutBlackEdges) { }
        @Override public void release() { }
        /**
         * Only this method and the two write methods do anything; every other callback is empty.
         */
        @Override public boolean isHaveImage() { return videoFrames.get() > 0; }
        @Override public void fastRender(boolean render) { }
        @Override public void useHardDecode(boolean use) { }
        @Override public long getVideoRecordTime() { return 0; }
    }
}
