/*
 * Keeps one device's IoT session connected and turns its incoming packets into live media frames.
 * connect() starts a background loop that retries the session every second while the status is not
 * CONNECT_SUCCESS. Each status it sets is reported to two optional callbacks. The listener methods
 * onConnect and onClose only write device.status, so a failure they record makes the loop
 * reconnect on its next pass. Packets whose first 16-bit field is zero go to the command handler,
 * and all others are parsed into one reused LiveAVFrame for the media interface. sendCmd writes
 * through IotChannel only while connected, and release() is the final call.
 */
package iot.sdk.connect;

import com.ixroto.iot.IotInteraction;
import com.sdk.bean.Device;
import com.sdk.debug.LogUtils;
import com.sdk.media.MediaInterface;
import com.sdk.util.ByteUtil;

import iot.sdk.connect.channel.IotChannel;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ppcs.sdk.bean.LiveAVFrame;
import ppcs.sdk.interfaces.DeviceConnectCallBack;

public class IotConnect implements IotInteraction.IotListener {
    private MediaInterface mediaInterface;
    private DeviceConnectCallBack deviceConnectCallBack,otherDeviceConnectCallBack;
    private Device device;
    private LiveAVFrame liveAVFrame;
    /**
     * Set by connect() through compareAndSet, so a second connect() while it is set only logs;
     * disConnect() clears it to end the loop.
     */
    private AtomicBoolean connectBoolean;
    /**
     * Volatile so a running loop sees when a newer task has claimed ownership.
     */
    private volatile Thread loopThread;
    /**
     * Passed to callbacks; false until the first success in a loop run, true for every status
     * reported after it in that run.
     */
    private boolean isReConnect=false;
    /**
     * Gates both callbacks; each assignment compares the old status with the new one just before
     * the status is overwritten.
     */
    private boolean isStatusChange=false;
    private ExecutorService executorService;
    private IotChannel iotChannel;
    public IotConnect(Device device) {
        this.device = device;
        liveAVFrame=new LiveAVFrame();
        connectBoolean=new AtomicBoolean();
        executorService= Executors.newFixedThreadPool(8);
        iotChannel=new IotChannel();
        // The session handle is stored on the device, so sendCmd, disConnect and release all act
        // on this one session.
        this.device.iotSession=IotInteraction.getInstance().create(device.did, 1,1048576, 1048576,device.channelCount);
    }
    public void connect(){
        if (!connectBoolean.compareAndSet(false, true)) {
            LogUtils.e("this connect is connected");
            return;
        }
        executorService.submit(() -> {
            // Set before sureConnect blocks on the monitor, so an older loop still holding it
            // fails its ownership check and exits, letting this task in.
            loopThread=Thread.currentThread();
            sureConnect();
        });
    }
    public void setMediaInterface(MediaInterface mediaInterface) {
        this.mediaInterface = mediaInterface;
    }
    private synchronized void sureConnect() {
        // Reset per run: the first success in this run reports isReConnect false, and starting at
        // IDLE forces an immediate connect attempt.
        isReConnect=false;
        device.status= DeviceConnectCallBack.ConnectStatus.CONNECT_IDLE;
        // Runs until disConnect() clears the flag or a newer loop takes over. onConnect and
        // onClose change the status from outside this thread between passes.
        while (connectBoolean.get() && loopThread==Thread.currentThread()) {
            //断开连接后进行的重连
            //进行中
            if (device.status!= DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS) {
                // Worked case from CONNECT_FAIL: the status is CONNECTING, then FAIL again, so
                // every failed retry reports both statuses.
                isStatusChange=device.status!= DeviceConnectCallBack.ConnectStatus.CONNECTING;
                device.status= DeviceConnectCallBack.ConnectStatus.CONNECTING;
                callBackConnect();
                //尝试连接
                if (IotInteraction.getInstance().connect(device.iotSession, 10) != 0) {
                    //连接失败
                    IotInteraction.getInstance().disConnect(device.iotSession);
                    isStatusChange=device.status!= DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
                    device.status=DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
                    callBackConnect();
                }else{
                    //连接成功
                    isStatusChange=device.status!= DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
                    device.status= DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                    callBackConnect();
                    // Set after the callback, so the success that just fired still carried the
                    // previous value.
                    isReConnect=true;
                }
            }
            try {
                // The pause also runs while connected, so a drop recorded by onClose is retried
                // within about a second.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
    public void setDeviceConnectCallBack(DeviceConnectCallBack deviceConnectCallBack) {
        this.deviceConnectCallBack = deviceConnectCallBack;
    }
    public void setOtherDeviceConnectCallBack(DeviceConnectCallBack otherDeviceConnectCallBack) {
        this.otherDeviceConnectCallBack = otherDeviceConnectCallBack;
    }
    @Override
    public void onConnect(long iotSession, int errorCode) {
        // Any other error code counts as failure and triggers a retry on the loop's next pass.
        if (errorCode==IotInteraction.CBSCLIENT_ERROR_SUCCESS) {
            device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
        }else{
            device.status= DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
        }
    }
    @Override
    public void onClose(long iotSession, String errorMsg) {
        // Every close is a failure whatever errorMsg says.
        device.status= DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
    }
    @Override
    public void onRecvData(long iotSession, byte[] buf, int channel, int dataType) {
        // Two bytes are the minimum needed to read the 16-bit type field.
        if (buf == null || buf.length < 2) {
            LogUtils.e("invalid data length");
            return;
        }
        short type =(short) ByteUtil.byteBufferToShort(buf,0);
        //标识为当前消息为命令
        if (type==0) {
            dealCmdData(buf);
        //非命令为实况数据
        }else{
            dealMediaData(buf);
        }
    }
    //处理命令
    private void dealCmdData(byte[] buf){

    }
    //数据解析
    private void dealMediaData(byte[] buf) {
        // 20 bytes is the header that setIotHeadData reads (offsets 0 to 19); for example, a
        // 1020-byte packet yields a 1000-byte payload.
        if (buf.length < 20) {
            LogUtils.e("invalid media data length:" + buf.length);
            return;
        }
        // The same frame object is overwritten for each packet, so the receiver gets one reused
        // instance.
        liveAVFrame.setIotHeadData(buf);
        liveAVFrame.setData(Arrays.copyOfRange(buf,20,buf.length));
        // A local copy keeps a concurrent setMediaInterface(null) from landing between the null
        // check and the call.
        MediaInterface mediaInterface=this.mediaInterface;
        if (mediaInterface!=null) {
            mediaInterface.writeLiveMediaData(liveAVFrame);
        }
    }

    /**
     * 状态回调
     */
    private void callBackConnect() {
        // Both callbacks get the same did, status and reconnect flag, the other callback first;
        // the local copies guard against a concurrent release() nulling the fields.
        DeviceConnectCallBack otherDeviceConnectCallBack=this.otherDeviceConnectCallBack;
        if (otherDeviceConnectCallBack != null&&isStatusChange) {
            otherDeviceConnectCallBack.onConnectStatus(device.did, device.status,isReConnect);
        }
        DeviceConnectCallBack deviceConnectCallBack=this.deviceConnectCallBack;
        if (deviceConnectCallBack != null&&isStatusChange) {
            deviceConnectCallBack.onConnectStatus(device.did, device.status,isReConnect);
        }
    }

    /**
     * 发送命令
     */
    public int sendCmd(int channel,int cmd,byte[] data,int dataLen) {
        // Either success state permits sending. The header flag is always 0, and dataLen goes into
        // the header's opt field while the payload size comes from data.length. Otherwise the
        // result is -1.
        if (device.status== DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS||device.status==DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
           return iotChannel.writeCmd(device.iotSession,0,cmd,data,channel,dataLen);
        }else{
            LogUtils.e("device not connect");
            return -1;
        }
    }

    /**
     * 停止连接
     */
    public void disConnect() {
        // The flag is cleared first so the loop's next check ends it instead of starting another
        // attempt.
        connectBoolean.set(false);
        IotInteraction.getInstance().disConnect(device.iotSession);
    }

    /**
     * Stops the loop and disconnects, closes the session, drops both callbacks and shuts down the
     * pool.
     */
    public void release() {
        disConnect();
        IotInteraction.getInstance().close(device.iotSession);
        otherDeviceConnectCallBack=null;
        deviceConnectCallBack=null;
        executorService.shutdown();
    }
}
