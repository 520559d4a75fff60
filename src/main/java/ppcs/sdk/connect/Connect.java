/*
 * Keeps one device's peer-to-peer session alive through PPCS_APIs and carries its commands, live
 * and playback media, talk audio and downloads over separate channels. connect() starts three
 * pooled threads. The first opens, health-checks, logs in and reopens device.session, and reports
 * status changes to up to two connect callbacks. The second parses command replies and hands them
 * to every registered CmdCallBack, and the third drains the queue that sendCmd fills. Live,
 * playback and download readers are started separately and pass frames to the MediaInterface
 * decoders picked by device.cameraMode. Threads share state through the Device fields session,
 * status and loginStatus and through AtomicBoolean run flags, and each loop ends once disConnect
 * or a stop method clears its flag.
 */
package ppcs.sdk.connect;

import com.p2p.pppp_api.PPCS_APIs;
import com.sdk.bean.Device;
import com.sdk.debug.LogUtils;
import com.sdk.media.MediaInterface;
import com.sdk.media.QnAudioRecord;
import com.sdk.util.ByteUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import ppcs.sdk.P2pSDK;
import ppcs.sdk.bean.AVFrame;
import ppcs.sdk.bean.AudioFrame;
import ppcs.sdk.bean.DownLoadPacket;
import ppcs.sdk.bean.LiveAVFrame;
import ppcs.sdk.bean.PlayBackAVFrame;
import ppcs.sdk.cmd.CMD;
import ppcs.sdk.connect.channel.CmdChannel;
import ppcs.sdk.connect.channel.DownLoadChannel;
import ppcs.sdk.connect.channel.LiveVideoChannel;
import ppcs.sdk.connect.channel.PlayBackVideoChannel;
import ppcs.sdk.connect.channel.TalkChannel;
import ppcs.sdk.interfaces.CmdCallBack;
import ppcs.sdk.interfaces.DeviceConnectCallBack;
import ppcs.sdk.interfaces.DownLoadCallBack;
import ppcs.sdk.interfaces.LiveDataCallBack;
import ppcs.sdk.interfaces.LiveInfoCallBack;
import ppcs.sdk.interfaces.LivePtsCallBack;
import ppcs.sdk.interfaces.PlayBackTimeStampCallBack;
import ppcs.sdk.interfaces.VideoDataComeCallBack;

/**
 * Each instance serves the single Device given to its constructor; its loops read and overwrite
 * that object's session, status and loginStatus in place, and getDevice hands out the same object.
 */
public class Connect implements QnAudioRecord.RecordDateListener {
    public static final String TAG = "Connect";
    private Device device;
    /**
     * Eight pooled threads: connect uses three, readLiveData up to three, and playback and
     * download one each, so all of them can run together; any task beyond eight waits for a free
     * thread.
     */
    private ExecutorService executorService;
    /**
     * Keeps the reconnect loop in sureConnect running; disConnect or a connect result of -4 clears
     * it, after which the loop reports CONNECT_IDLE and ends.
     */
    private AtomicBoolean connectBoolean;
    /**
     * Only disConnect clears readCmdBoolean and sendCmdBoolean, which end the command reader and
     * the command sender.
     */
    private AtomicBoolean readCmdBoolean;
    private AtomicBoolean readLiveDataBoolean;
    private AtomicBoolean readLiveDataBoolean_2;
    private AtomicBoolean readLiveDataBoolean_3;
    private AtomicBoolean readPlayBackBoolean;
    private CmdChannel cmdChannel;
    private TalkChannel talkChannel;
    private LiveVideoChannel liveVideoChannel;
    private LiveVideoChannel liveVideoChannel_2;
    private LiveVideoChannel liveVideoChannel_3;
    private PlayBackVideoChannel playBackVideoChannel;
    private List<CmdCallBack> cmdCallBackList;
    private DeviceConnectCallBack deviceConnectCallBack;
    private DeviceConnectCallBack otherDeviceConnectCallBack;
    private PlayBackTimeStampCallBack playBackTimeStampCallBack;
    private LiveInfoCallBack liveInfoCallBack;
    private LiveDataCallBack liveDataCallBack;
    private LivePtsCallBack livePtsCallBack;
    private MediaInterface mediaInterface;
    private MediaInterface mediaInterface_2;
    private MediaInterface mediaInterface_3;
    private MediaInterface mediaInterface_4;
    private MediaInterface mediaInterface_5;
    private MediaInterface playBackMediaInterface;
    private MediaInterface playBackMediaInterface_2;
    /**
     * Created on the first onRecordDate call and reused for every later one, with its fields
     * overwritten each time.
     */
    private AudioFrame audioFrame = null;
    private DownLoadChannel downLoadChannel;
    private AtomicBoolean downLoadBoolean;
    /**
     * Scratch value in sureConnect: true when the status just written differs from the one before.
     * It gates most status callbacks, so a repeated status is not reported again.
     */
    private boolean isStatusChange = false;
    /**
     * False until the first successful connect in a sureConnect run and true afterwards; it is
     * passed to every status callback so listeners can tell a first connect from a reconnect.
     */
    private boolean isReConnect = false;
    private DownLoadCallBack downLoadCallBack;
    /**
     * Set by a live or playback reader task that threw; the next health check in sureConnect
     * treats the session as broken, force-closes it and clears the flag.
     */
    private boolean dateErrorNeedResetConnect = false;
    /**
     * Framed commands built by sendCmd, waiting for the sureSendCmd thread to write them to the
     * command channel in arrival order.
     */
    private ConcurrentLinkedQueue<byte[]> cmdConcurrentLinkedQueue;
    private AtomicBoolean sendCmdBoolean;
    //累计失败次数，连接成功则置零
    private int connectCount = 0;

    private File downLoadFile;
    private FileOutputStream fileOutputStream;
    private String downLoadFilePath;
    /**
     * When true at the end of sureDownLoadFile, a still-open download file is closed and deleted;
     * stopDownLoadFile and a missing packet set it, and startDownLoadFile clears it.
     */
    private boolean willDeleteFile = false;
    private VideoDataComeCallBack videoDataComeCallBack;
    /**
     * Clones of main-channel audio frames that sureReadLiveData queues for the second and third
     * channel readers, which drain them into their own decoders.
     */
    private ConcurrentLinkedQueue<LiveAVFrame>liveAVFrameConcurrentLinkedQueue2;
    private ConcurrentLinkedQueue<LiveAVFrame>liveAVFrameConcurrentLinkedQueue3;

    /**
     * Creates every channel, flag and queue but starts no thread; nothing is read or sent until
     * connect or one of the read and download start methods is called.
     */
    public Connect(Device device) {
        this.device = device;
        connectBoolean = new AtomicBoolean(false);
        readCmdBoolean = new AtomicBoolean(false);
        readLiveDataBoolean = new AtomicBoolean(false);
        readPlayBackBoolean = new AtomicBoolean(false);
        readLiveDataBoolean_2 = new AtomicBoolean(false);
        readLiveDataBoolean_3 = new AtomicBoolean(false);
        executorService = Executors.newFixedThreadPool(8);
        cmdChannel = new CmdChannel();
        talkChannel = new TalkChannel();
        // The bytes 2, 5 and 6 given to the three live channels are also the numbers each matching
        // live reader passes to onVideoDataComeCall.
        liveVideoChannel = new LiveVideoChannel((byte) 2);
        playBackVideoChannel = new PlayBackVideoChannel();
        liveVideoChannel_2 = new LiveVideoChannel((byte) 5);
        liveVideoChannel_3 = new LiveVideoChannel((byte) 6);
        cmdCallBackList = new CopyOnWriteArrayList<>();
        downLoadChannel = new DownLoadChannel();
        downLoadBoolean = new AtomicBoolean();
        cmdConcurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        sendCmdBoolean = new AtomicBoolean();

        liveAVFrameConcurrentLinkedQueue2=new ConcurrentLinkedQueue<>();
        liveAVFrameConcurrentLinkedQueue3=new ConcurrentLinkedQueue<>();
    }


    /**
     * 登陆设备
     */
    private void loginDev() {
        LogUtils.e("loginRes:pwd:******");
        // Sent as command type 16, the type readCmd parses as the login reply; a shared device
        // sends user id 0 instead of device.userId. sendCmd queues nothing without a session, and
        // sureConnect calls this only after a connect returns a non-negative session.
        sendCmd(16, CMD.IOCTRL_LOGIN.createBuffer(device.pwd.getBytes(), false, device.isShareDevice ? 0 : device.userId));
    }

    /**
     * 开始连接
     */
    public void connect() {
        // connectBoolean is set here, so a second call before the task runs starts no second loop,
        // and again by sureConnect inside the task.
        if (!connectBoolean.compareAndSet(false, true)) {
            LogUtils.e("this connect is connected");
            return;
        }

        // All three tasks start even when no session exists: the command reader then reads with a
        // negative session and the sender writes nothing. An exception escaping a loop is printed
        // and ends that loop's task.
        executorService.submit(() -> {
            try {
                sureConnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //开启读取指令线程
        executorService.submit(() -> {
            try {
                readCmd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //开启发送指令线程
        executorService.submit(() -> {
            try {
                sureSendCmd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    private void sureSendCmd() {
        sendCmdBoolean.set(true);
        // Runs until disConnect clears sendCmdBoolean and sleeps 200 ms whenever the queue is
        // empty; an interrupt during a sleep becomes a RuntimeException that ends this thread.
        while (sendCmdBoolean.get()) {
            byte[] date = cmdConcurrentLinkedQueue.poll();
            if (date != null) {
                // A command polled while session is negative is neither written nor put back; the
                // thread sleeps 200 ms and moves to the next one, so only commands taken off the
                // queue while a session exists reach the channel.
                if (device.session >= 0) {
                    cmdChannel.write(device.session, date, 0, date.length);
                } else {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            } else {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * 正式连接代码逻辑
     */
    private void sureConnect() {
        // Reconnect loop, run once per connect call. Each pass does one of three things: it waits
        // 500 ms for the SDK to initialise, opens a session when device.session is negative, or
        // health-checks an open one. -26 marks a session this loop closed itself, so the next pass
        // reconnects it.
        connectBoolean.set(true);
        isReConnect = false;
        while (connectBoolean.get()) {
            if (P2pSDK.getInstance().isP2pIsInit()) {
                if (device.session < 0) {
                    // -26 is the value this loop writes after closing a session itself.
                    // Reconnecting from it sets CONNECT_AGAIN_CONNECTING with no callback. Any
                    // other negative value reports CONNECTING to both callbacks, but only if the
                    // status changed and no more than ten attempts have failed in a row.
                    if (device.session != -26) {
                        isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECTING;
                        device.status = DeviceConnectCallBack.ConnectStatus.CONNECTING;
                        if (deviceConnectCallBack != null && isStatusChange && connectCount <= 10) {
                            deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECTING, isReConnect);
                        }
                        if (otherDeviceConnectCallBack != null && isStatusChange && connectCount <= 10) {
                            otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECTING, isReConnect);
                        }
                    } else {
                        device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_AGAIN_CONNECTING;
                    }


                    // The prefix of device.did picks the call: PPCS_Connect for the first group,
                    // otherwise PPCS_ConnectByServer with one of two fixed init strings. The code
                    // treats a non-negative result as a session and a negative one as an error
                    // code.
                    if (device.did.startsWith("MATE") || device.did.startsWith("KEEP") || device.did.startsWith("ZSYAS") || device.did.startsWith("MNET"))
                        device.session = PPCS_APIs.PPCS_Connect(device.did, device.connectMode, 0);
                    else if (device.did.startsWith("BFEP") || device.did.startsWith("CFET") || device.did.startsWith("CFMT") || device.did.startsWith("CFCD") || device.did.startsWith("NFET")) {
                        device.session = PPCS_APIs.PPCS_ConnectByServer(device.did, device.connectMode, 0, "EIHGFOBCKIIMGMJCEDHJFAEIGANHHENMHMFABMDDAKJJLHKDDHACDEPBGKLOIOLJAKNAKADOOJNJBMCLJGMC");
                    } else
                        device.session = PPCS_APIs.PPCS_ConnectByServer(device.did, device.connectMode, 0, "EEGDFHBBKAIEGEJJEPHFFIEAHDNJHKNAGNFLBDCEACJDLJKNDNANCCPKGIKGIJLIAKNAKDDLOJNJBLCKIC");

                    // Counts every attempt and is reset by success, so it holds the number of
                    // consecutive failures; it drives the ten-failure cut-off for notifications
                    // and the back-off below.
                    connectCount++;
                    LogUtils.i(device.did + " connect result connect code:" + device.session + ", connect mode:" + device.connectMode);
                    // On success, CONNECT_SUCCESS is reported if the status changed, and later
                    // connects are marked as reconnects. The health check in the else branch
                    // further down then also runs in this same pass.
                    if (device.session >= 0) {
                        connectCount = 0;
                        isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                        device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                        if (deviceConnectCallBack != null && isStatusChange) {
                            deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS, isReConnect);
                        }
                        if (otherDeviceConnectCallBack != null && isStatusChange) {
                            otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS, isReConnect);
                        }
                        //未登录时发送登录指令
                        if (device.loginStatus != DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                            // Login is sent on each successful connect unless loginStatus already
                            // says logged in; every failure or session reset sets it back to not
                            // logged in, so a reconnect logs in again.
                            loginDev();
                        }
                        isReConnect = true;
                    }
                    // A result below -1 is a failure. Status becomes CONNECT_FAIL and login is
                    // reset, but the FAIL callbacks stop after the tenth consecutive failure; -1
                    // itself is treated as neither success nor failure here.
                    if (device.session < -1) {
                        isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
                        device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL;
                        device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                        LogUtils.i(device.did + " connect fail connect code:" + device.session + ", connect mode:" + device.connectMode);
                        if (deviceConnectCallBack != null && isStatusChange && connectCount <= 10) {
                            deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL, isReConnect);
                        }
                        if (otherDeviceConnectCallBack != null && isStatusChange && connectCount <= 10) {
                            otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_FAIL, isReConnect);
                        }
                        // -4 ends the loop for good: the flag is cleared and CONNECT_INVALID_ID
                        // goes to both callbacks with no change check, then the loop exits after
                        // this pass and reports CONNECT_IDLE.
                        if (device.session == -4) {
                            //无效的PPCS前缀或者id，直接关闭
                            connectBoolean.set(false);
                            if (deviceConnectCallBack != null) {
                                deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_INVALID_ID, isReConnect);
                            }
                            if (otherDeviceConnectCallBack != null) {
                                otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_INVALID_ID, isReConnect);
                            }
                        }

                        if (connectCount > 10) {
                            // Past ten consecutive failures the status becomes
                            // CONNECT_REASONING_OFFLINE. Because status was just set to
                            // CONNECT_FAIL above, the change check passes on each such failure, so
                            // this callback fires once per failed attempt from the eleventh on.
                            isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE;
                            device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE;
                            if (deviceConnectCallBack != null && isStatusChange) {
                                deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE, isReConnect);
                            }
                            if (otherDeviceConnectCallBack != null && isStatusChange) {
                                otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_REASONING_OFFLINE, isReConnect);
                            }
                        }

                        // Back-off applies only in connectMode 1: failures 11 to 30 wait 30 s
                        // before the next attempt, and failure 31 and later wait 60 s. For
                        // example, the twelfth failure sleeps 30000 ms and the thirty-first sleeps
                        // 60000 ms. Other modes retry on the next pass without pausing.
                        if (connectCount > 30 && device.connectMode == 1) {
                            try {
                                Thread.sleep(60000);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        } else if (connectCount > 10 && device.connectMode == 1) {
                            try {
                                Thread.sleep(30000);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }

                    } else {
                        // This else belongs to the session < -1 test, so it runs right after a
                        // successful connect and also when the result is exactly -1; the check and
                        // recovery match the block for an already-open session further down.
                        connectCount = 0;
                        LogUtils.i(device.did + " connect success session:" + device.session);
                        int checkValue = 0;
                        //检查会话状态
                        if(P2pSDK.getInstance().isP2pIsInit()) {
                            // PPCS_Check runs with device.ppcsSession, and its return value is
                            // stored in device.checkSession; this code treats 0 as a healthy
                            // session.
                            checkValue = PPCS_APIs.PPCS_Check(device.session, device.ppcsSession);
                            LogUtils.i(device.did + " check session:" + checkValue + ", ppcsSession:" + device.ppcsSession.toString() + ", connect mode:" + device.connectMode);
                            device.checkSession = checkValue;
                        }

                        //代表会话正常
                        if (checkValue == 0 && device.ppcsSession != null && !dateErrorNeedResetConnect) {
                            isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                            device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            // For a broken session, the reader error flag is cleared and the
                            // handle is force-closed while the SDK is up. CONNECT_SESSION_ERROR is
                            // reported on a change, and the session is then marked -26 so the next
                            // pass reconnects with CONNECT_AGAIN_CONNECTING.
                            dateErrorNeedResetConnect = false;
                            //代表会话异常，释放资源
                            if (P2pSDK.getInstance().isP2pIsInit()) {
                                int closeValue = PPCS_APIs.PPCS_ForceClose(device.session);
                                LogUtils.i("close this connect " + device.did + " closeValue " + closeValue);
                                isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR;
                                device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR;
                                device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                                if (deviceConnectCallBack != null && isStatusChange) {
                                    deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR, isReConnect);
                                }
                                if (otherDeviceConnectCallBack != null && isStatusChange) {
                                    otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR, isReConnect);
                                }
                            }
                            device.session = -26;
                            device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                            // Live and playback readers are stopped and their channels closed.
                            // Nothing here restarts them after a reconnect, so callers must call
                            // readLiveData or readPlayBackData again.
                            stopReadLiveData();
                            stopReadPlayBackData();
                        }
                    }
                } else {
                    // A session that is already open skips the connect call and goes straight to
                    // the same health check and recovery as above.
                    connectCount = 0;
                    LogUtils.i(device.did + " connect success session:" + device.session);
                    int checkValue = 0;
                    //检查会话状态
                    if(P2pSDK.getInstance().isP2pIsInit()) {
                        checkValue = PPCS_APIs.PPCS_Check(device.session, device.ppcsSession);
                        LogUtils.i(device.did + " check session:" + checkValue + ", ppcsSession:" + device.ppcsSession.toString() + ", connect mode:" + device.connectMode);
                        device.checkSession = checkValue;
                    }

                    //代表会话正常
                    if (checkValue == 0 && device.ppcsSession != null && !dateErrorNeedResetConnect) {
                        isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                        device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        dateErrorNeedResetConnect = false;
                        //代表会话异常，释放资源
                        if (P2pSDK.getInstance().isP2pIsInit()) {
                            int closeValue = PPCS_APIs.PPCS_ForceClose(device.session);
                            LogUtils.i("close this connect " + device.did + " closeValue " + closeValue);
                            isStatusChange = device.status != DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR;
                            device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR;
                            device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                            if (deviceConnectCallBack != null && isStatusChange) {
                                deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR, isReConnect);
                            }
                            if (otherDeviceConnectCallBack != null && isStatusChange) {
                                otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_SESSION_ERROR, isReConnect);
                            }
                        }
                        device.session = -26;
                        device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                        stopReadLiveData();
                        stopReadPlayBackData();
                    }
                }
            } else {
                // No connect is attempted until the SDK reports itself initialised. Meanwhile the
                // session is marked -26, login is reset, the failure count is cleared and the loop
                // waits 500 ms.
                connectCount = 0;
                device.session = -26;
                device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Reached when disConnect or a -4 result clears connectBoolean; CONNECT_IDLE goes to both
        // callbacks without a change check.
        device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_IDLE;
        if (deviceConnectCallBack != null) {
            deviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_IDLE, isReConnect);
        }

        if (otherDeviceConnectCallBack != null) {
            otherDeviceConnectCallBack.onConnectStatus(device.did, DeviceConnectCallBack.ConnectStatus.CONNECT_IDLE, isReConnect);
        }
    }

    /**
     * 发送消息
     *
     * @param type 指令类型
     * @param date 指令对象
     * @return 指令长度
     */
    public int sendCmd(int type, byte[] date) {
        // Returns -1 without queuing unless there is a session (handle 0 included). The write
        // itself happens later on the send thread.
        if (device.session >= 0) {
            // Type 1 treats the first payload byte as the stream type, so date must hold at least
            // one byte. In the three Xc00 modes, the three live decoders get useHardDecode(true)
            // for STREAM_HIGH and useHardDecode(false) for any other type, before the command is
            // queued.
            if (type == 1) {
                byte streamType = date[0];
                LogUtils.e("streamType:" + streamType);
                if (device.cameraMode == Device.CameraMode.Xc00Double || device.cameraMode == Device.CameraMode.Xc00FakeThree || device.cameraMode == Device.CameraMode.Xc00RealThree) {
                    if (mediaInterface != null)
                        mediaInterface.useHardDecode(streamType == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH.getValue());

                    if (mediaInterface_2 != null)
                        mediaInterface_2.useHardDecode(streamType == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH.getValue());

                    if (mediaInterface_3 != null)
                        mediaInterface_3.useHardDecode(streamType == CMD.IOCTRL_LIVE.StreamResolution.STREAM_HIGH.getValue());
                }

            }
            // The return value is the length of the framed command from buildCmd, not of the
            // payload. Writing happens later on the send thread, so a positive return does not
            // mean the device received it.
            byte[] buffer = cmdChannel.buildCmd(type, date);
            cmdConcurrentLinkedQueue.add(buffer);
            return buffer.length;
        }
        return -1;
    }

    /**
     * 开始读取指令
     */
    private void readCmd() {
        // Command reader: runs until disConnect, reading at most one reply per pass into a reused
        // buffer and passing each reply to the callbacks.
        readCmdBoolean.set(true);
        //创建接收指令数组
        byte[] date = new byte[1024 * 1000];
        int size;
        while (readCmdBoolean.get()) {
            // The session is read fresh on each pass, so after a reconnect the reader follows the
            // new handle; a size of zero or less skips parsing and goes straight to the sleep.
            size = cmdChannel.read(device.session, date, 0, 0);
            if (size > 0) {
                // The first four bytes, decoded by ByteUtil, give the command type, which picks
                // the parser and is passed to each callback.
                int cmdType = ByteUtil.byteBufferToInt(date, 0);
                //开启直播的返回信息
                if (cmdType == 2) {
                    //低位设备
                    CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP ioctrl_type_live_start_resp = new CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_RESP(date);
                    LogUtils.e("video_width:" + ioctrl_type_live_start_resp.VideoWidth);
                    LogUtils.e("video_width:" + ioctrl_type_live_start_resp.VideoHeight);

                    // For devices flagged isLowDevice, the live-start reply's nResult also sets
                    // loginStatus: 0 means logged in, and any other value means a password error.
                    if (device.isLowDevice) {
                        if (ioctrl_type_live_start_resp.nResult == 0) {
                            device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS;
                        } else {
                            device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_PASSWORD_ERROR;
                        }
                    }
                }
                if (cmdType == 16) {
                    //登陆返回数据解析
                    CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN ioctrl_dev_login = new CMD.IOCTRL_LOGIN.IOCTRL_DEV_LOGIN(date);
                    // Login reply: ret 0 logs in, 1 is a password error, and every other value is
                    // stored as too many clients.
                    if (ioctrl_dev_login.ret == 0) {
                        device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS;
                    } else if (ioctrl_dev_login.ret == 1) {
                        device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_PASSWORD_ERROR;
                    } else {
                        device.loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_TOO_MANY_CLIENT;
                    }
                }

                // Every registered callback gets every reply, types 2 and 16 included, after
                // loginStatus has been updated; getCmdObjectByData is called once per callback.
                // The copy-on-write list lets callbacks be added or removed while this loop
                // iterates.
                for (CmdCallBack cmdCallBack : cmdCallBackList) {
                    if (cmdCallBack != null) {
                        cmdCallBack.onCmdCall(device.did, cmdType, CMD.getCmdObjectByData(cmdType, date));
                    }
                }
            }

            try {
                // The 800 ms pause follows every pass, including passes that read a reply, so this
                // thread handles at most one reply per 800 ms.
                Thread.sleep(800);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the live readers for the current cameraMode. The main channel always starts, the
     * second for Double, FakeThree, RealThree, FakeFive and FakeFour, and the third for RealThree
     * and FakeFive. A call while the main reader's flag is set returns at once, and other modes
     * read only the main channel and pass its frames to several decoders.
     */
    public void readLiveData() {
        if (readLiveDataBoolean.get())
            return;
        readLiveDataBoolean.set(true);
        liveVideoChannel.openChannel();
        executorService.submit(() -> {
            try {
                sureReadLiveData();
            } catch (Exception e) {
                // A reader that throws clears its own flag and sets dateErrorNeedResetConnect, so
                // the next health check in a running sureConnect closes the session; that reset in
                // turn stops the other live readers.
                e.printStackTrace();
                readLiveDataBoolean.set(false);
                dateErrorNeedResetConnect = true;
            }
        });

        if (device.cameraMode == Device.CameraMode.Double || device.cameraMode == Device.CameraMode.FakeThree || device.cameraMode == Device.CameraMode.RealThree ||
                device.cameraMode == Device.CameraMode.FakeFive || device.cameraMode == Device.CameraMode.FakeFour) {
            liveVideoChannel_2.openChannel();
            readLiveDataBoolean_2.set(true);
            executorService.submit(() -> {
                try {
                    sureReadLive2Data();
                } catch (Exception e) {
                    e.printStackTrace();
                    readLiveDataBoolean_2.set(false);
                    dateErrorNeedResetConnect = true;
                }
            });
        }

        // RealThree and FakeFive are also in the list above, so these two modes run all three
        // readers.
        if (device.cameraMode == Device.CameraMode.RealThree || device.cameraMode == Device.CameraMode.FakeFive) {
            liveVideoChannel_3.openChannel();
            readLiveDataBoolean_3.set(true);
            executorService.submit(() -> {
                try {
                    sureReadLive3Data();
                } catch (Exception e) {
                    e.printStackTrace();
                    readLiveDataBoolean_3.set(false);
                    dateErrorNeedResetConnect = true;
                }
            });
        }
    }

    public void readPlayBackData() {
        // The flag is set here, and again by sureReadPlayBackData when it starts.
        if (!readPlayBackBoolean.compareAndSet(false, true))
            return;
        playBackVideoChannel.openChannel();
        executorService.submit(() -> {
            try {
                sureReadPlayBackData();
            } catch (Exception e) {
                e.printStackTrace();
                readPlayBackBoolean.set(false);
                dateErrorNeedResetConnect = true;
            }
        });
    }

    public void stopReadLiveData() {
        // Clearing the flags first makes each reader leave its loop at its next check, and the
        // channels are then closed. Which extra channels close depends on cameraMode at the time
        // of this call, so this matches readLiveData only if the mode is unchanged.
        readLiveDataBoolean.set(false);
        readLiveDataBoolean_2.set(false);
        readLiveDataBoolean_3.set(false);
        liveVideoChannel.closeChannel();
        if (device.cameraMode == Device.CameraMode.Double || device.cameraMode == Device.CameraMode.FakeThree || device.cameraMode == Device.CameraMode.RealThree ||
                device.cameraMode == Device.CameraMode.FakeFive || device.cameraMode == Device.CameraMode.FakeFour) {
            liveVideoChannel_2.closeChannel();
        }

        if (device.cameraMode == Device.CameraMode.RealThree || device.cameraMode == Device.CameraMode.FakeFive) {
            liveVideoChannel_3.closeChannel();
        }
    }

    public void stopReadPlayBackData() {
        readPlayBackBoolean.set(false);
        playBackVideoChannel.closeChannel();
    }

    private void sureReadLive2Data() {
        // Second-channel reader. It drops frames until one carries the start flag, skips video
        // frames after any gap in frame numbers until a key frame, and forwards the rest to the
        // decoders chosen by cameraMode.
        boolean isReadVideoHead = false;
        int lastIFrameCount = -1;
        LiveAVFrame liveAVFrame;
        float byteSize = 0;
        int infoCount = 0;
        while (readLiveDataBoolean_2.get()) {
            if (device.session != -1 && P2pSDK.getInstance().isP2pIsInit()) {
                liveAVFrame = liveVideoChannel_2.getLiveAVFrame(device.session);
                if (liveAVFrame != null) {
                    // isReadVideoHead latches true on the first frame with
                    // P2PKIT_START_FRAME_FLAG; every frame before it is discarded, audio included,
                    // and every frame after it passes this test.
                    if (liveAVFrame.AVFrameFlag == AVFrame.P2PKIT_START_FRAME_FLAG || isReadVideoHead) {
                        isReadVideoHead = true;
                        // Only video frames take part in the continuity check; audio frames
                        // (VFRAME_OTHER) skip both the check and the data-come callback.
                        if (liveAVFrame.VFrameType != LiveAVFrame.P2PKIT_VFRAME_OTHER) {
                            if (videoDataComeCallBack != null) {
                                videoDataComeCallBack.onVideoDataComeCall(device.did, 5);
                            }

                            if (lastIFrameCount == -1) {
                                lastIFrameCount = liveAVFrame.VideoFrameCount;
                            } else {
                                if (lastIFrameCount != liveAVFrame.VideoFrameCount - 1) {
                                    if (liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_I || liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_265_I) {
                                        lastIFrameCount = liveAVFrame.VideoFrameCount;
                                    } else
                                        continue;
                                } else {
                                    lastIFrameCount = liveAVFrame.VideoFrameCount;
                                }
                            }
                        }

                        // In FakeFour the second channel feeds three decoders in this order: _3,
                        // _4 and _2. Every other mode sends its frames to _2 alone. Each write
                        // rechecks the flag, so a stop between writes halts delivery.
                        if (device.cameraMode == Device.CameraMode.FakeFour) {
                            if (mediaInterface_3 != null && readLiveDataBoolean_2.get()) {
                                mediaInterface_3.writeLiveMediaData(liveAVFrame);
                            }

                            if (mediaInterface_4 != null && readLiveDataBoolean_2.get()) {
                                mediaInterface_4.writeLiveMediaData(liveAVFrame);
                            }

                            if (mediaInterface_2 != null && readLiveDataBoolean_2.get()) {
                                mediaInterface_2.writeLiveMediaData(liveAVFrame);
                            }
                        } else {
                            if (mediaInterface_2 != null && readLiveDataBoolean_2.get()) {
                                mediaInterface_2.writeLiveMediaData(liveAVFrame);
                            }
                        }

                        // FakeThree and FakeFive also copy second-channel frames to _3. FakeFour
                        // is not in this list, so _3 gets each frame once in that mode. The log
                        // line also fires when the flag has just been cleared.
                        if (device.cameraMode == Device.CameraMode.FakeThree || device.cameraMode == Device.CameraMode.FakeFive) {
                            if (mediaInterface_3 != null && readLiveDataBoolean_2.get()) {
                                mediaInterface_3.writeLiveMediaData(liveAVFrame);
                            } else {
                                LogUtils.i("当前是假三目模式，但是mediaInterface_3是空的");
                            }
                        }

                        // Drains the audio clones queued by the main reader, after each frame
                        // accepted here, into _2, into _3 except in RealThree, and into _4. In
                        // RealThree, _3 gets its audio through the third queue instead, and these
                        // writes do not check the run flag.
                        while (liveAVFrameConcurrentLinkedQueue2.size()>0){
                            LiveAVFrame queueAVFrame=liveAVFrameConcurrentLinkedQueue2.poll();
                            if(queueAVFrame!=null) {
                                if (mediaInterface_2 != null) {
                                    mediaInterface_2.writeLiveMediaData(queueAVFrame);
                                }

                                if (mediaInterface_3 != null && device.cameraMode!=Device.CameraMode.RealThree) {
                                    mediaInterface_3.writeLiveMediaData(queueAVFrame);
                                }
                                if (mediaInterface_4 != null) {
                                    mediaInterface_4.writeLiveMediaData(queueAVFrame);
                                }
                            }
                        }

                        // Statistics run only when a LiveInfoCallBack is set. Each frame, audio or
                        // video, adds its size in KB until 30 video frames have been counted, and
                        // the next frame triggers the report instead of being added. For example,
                        // 30 video frames of 20,480 bytes each sum to 600 KB, so frame 31 reports
                        // 300 (byteSize / 2) with index 1 and restarts the count at 1 if it is
                        // video.
                        if (liveInfoCallBack != null) {
                            if (infoCount >= 30) {
                                liveInfoCallBack.onLiveInfoCall(device.did, 1, 0, byteSize / 2, liveAVFrame.OnlineNum);
                                byteSize = 0; //30帧置零
                                infoCount = 0;
                            } else {
                                byteSize += liveAVFrame.AVFrameLen / 1024.0f; //总大小从字节转换K
                            }

                            if (liveAVFrame.VFrameType != AVFrame.P2PKIT_VFRAME_OTHER)//不相等表示是视频
                            {
                                infoCount++; //视频帧加1
                            }
                        }
                    }
                }
            } else {
                // Only session -1, which disConnect sets, or an uninitialised SDK pauses the
                // reader for 500 ms; other negative values such as -26 still reach getLiveAVFrame.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void sureReadLive3Data() {
        // Third-channel reader, with the same start-flag, gap and statistics logic as the second,
        // data-come number 6 and statistics index 2.
        boolean isReadVideoHead = false;
        int lastIFrameCount = -1;
        LiveAVFrame liveAVFrame;
        float byteSize = 0;
        int infoCount = 0;
        while (readLiveDataBoolean_3.get()) {
            if (device.session != -1 && P2pSDK.getInstance().isP2pIsInit()) {
                liveAVFrame = liveVideoChannel_3.getLiveAVFrame(device.session);
                if (liveAVFrame != null) {
                    if (liveAVFrame.AVFrameFlag == AVFrame.P2PKIT_START_FRAME_FLAG || isReadVideoHead) {
                        isReadVideoHead = true;
                        if (liveAVFrame.VFrameType != LiveAVFrame.P2PKIT_VFRAME_OTHER) {
                            if (videoDataComeCallBack != null) {
                                videoDataComeCallBack.onVideoDataComeCall(device.did, 6);
                            }

                            if (lastIFrameCount == -1) {
                                lastIFrameCount = liveAVFrame.VideoFrameCount;
                            } else {
                                if (lastIFrameCount != liveAVFrame.VideoFrameCount - 1) {
                                    if (liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_I || liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_265_I) {
                                        lastIFrameCount = liveAVFrame.VideoFrameCount;
                                    } else
                                        continue;
                                } else {
                                    lastIFrameCount = liveAVFrame.VideoFrameCount;
                                }
                            }
                        }

                        // FakeFive sends third-channel frames to _4 and _5; the other mode that
                        // runs this reader, RealThree, sends them to _3.
                        if (device.cameraMode == Device.CameraMode.FakeFive) {
                            if (mediaInterface_4 != null && readLiveDataBoolean_3.get()) {
                                mediaInterface_4.writeLiveMediaData(liveAVFrame);
                            }

                            if (mediaInterface_5 != null && readLiveDataBoolean_3.get()) {
                                mediaInterface_5.writeLiveMediaData(liveAVFrame);
                            } else {
                                LogUtils.i("当前是假5目模式，但是mediaInterface_5是空的");
                            }
                        } else {
                            if (mediaInterface_3 != null && readLiveDataBoolean_3.get()) {
                                mediaInterface_3.writeLiveMediaData(liveAVFrame);
                            }
                        }

                        // Drains the audio clones the main reader queues in RealThree mode into
                        // _3, _4 and _5, without checking the run flag.
                        while (liveAVFrameConcurrentLinkedQueue3.size()>0){
                            LiveAVFrame queueAVFrame=liveAVFrameConcurrentLinkedQueue3.poll();
                            if(queueAVFrame!=null) {
                                if (mediaInterface_3 != null) {
                                    mediaInterface_3.writeLiveMediaData(queueAVFrame);
                                }
                                if (mediaInterface_4 != null) {
                                    mediaInterface_4.writeLiveMediaData(queueAVFrame);

                                }
                                if(mediaInterface_5 != null){
                                    mediaInterface_5.writeLiveMediaData(queueAVFrame);

                                }
                            }
                        }
                        if (liveInfoCallBack != null) {
                            if (infoCount >= 30) {
                                liveInfoCallBack.onLiveInfoCall(device.did, 2, 0, byteSize / 2, liveAVFrame.OnlineNum);
                                byteSize = 0; //30帧置零
                                infoCount = 0;
                            } else {
                                byteSize += liveAVFrame.AVFrameLen / 1024.0f; //总大小从字节转换K
                            }

                            if (liveAVFrame.VFrameType != AVFrame.P2PKIT_VFRAME_OTHER)//不相等表示是视频
                            {
                                infoCount++; //视频帧加1
                            }
                        }
                    }
                }
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void sureReadLiveData() {
        // Main-channel reader: the same start-flag and gap handling as the other readers, plus the
        // audio callback, the raw-frame and PTS callbacks, and the audio hand-off to the other two
        // readers.
        LogUtils.e("开启数据读取");
        boolean isReadVideoHead = false;
        int lastIFrameCount = -1;
        LiveAVFrame liveAVFrame;
        float byteSize = 0;
        int infoCount = 0;
        while (readLiveDataBoolean.get()) {
            if (device.session != -1 && P2pSDK.getInstance().isP2pIsInit()) {
                liveAVFrame = liveVideoChannel.getLiveAVFrame(device.session);
                if (liveAVFrame != null) {
                    if (liveAVFrame.AVFrameFlag == AVFrame.P2PKIT_START_FRAME_FLAG || isReadVideoHead) {
                        isReadVideoHead = true;
                        if (liveAVFrame.VFrameType != LiveAVFrame.P2PKIT_VFRAME_OTHER) {
                            if (videoDataComeCallBack != null) {
                                videoDataComeCallBack.onVideoDataComeCall(device.did, 2);
                            }

                            if (lastIFrameCount == -1) {
                                lastIFrameCount = liveAVFrame.VideoFrameCount;
                            } else {
                                if (lastIFrameCount != liveAVFrame.VideoFrameCount - 1) {
                                    if (liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_I || liveAVFrame.VFrameType == AVFrame.P2PKIT_VFRAME_FLAG_265_I) {
                                        lastIFrameCount = liveAVFrame.VideoFrameCount;
                                    } else
                                        continue;
                                } else {
                                    lastIFrameCount = liveAVFrame.VideoFrameCount;
                                }
                            }
                        } else {
                            // Audio frames on the main channel trigger onAudioDataComeCall with
                            // number 2; the other two readers report video only.
                            if (videoDataComeCallBack != null) {
                                videoDataComeCallBack.onAudioDataComeCall(device.did, 2);
                            }
                        }

                        // Everything in this block depends on mediaInterface being set. Without
                        // it, LiveDataCallBack gets nothing and no audio clones are queued, while
                        // the extra decoders below still receive frames.
                        if (mediaInterface != null && readLiveDataBoolean.get()) {
                           if(liveDataCallBack!=null){
                               liveDataCallBack.onLiveData(liveAVFrame);
                           }
                            // Audio (VFRAME_OTHER) from the main channel is also queued as a clone
                            // for channel 2's reader, which drains it into mediaInterface_2, _3
                            // and _4, while that reader runs. Only clones go into the queue, never
                            // the frame handed to mediaInterface below.
                            if(mediaInterface_2!=null && readLiveDataBoolean_2.get()) {
                                if (liveAVFrame.VFrameType == LiveAVFrame.P2PKIT_VFRAME_OTHER) {
                                    liveAVFrameConcurrentLinkedQueue2.offer(liveAVFrame.clone());
                                }
                            }

                            // In RealThree mode, audio is also queued for channel 3's reader, while
                            // it runs, which drains it into mediaInterface_3, _4 and _5.
                            if(device.cameraMode==Device.CameraMode.RealThree && mediaInterface_3 != null && readLiveDataBoolean_3.get()){
                                if (liveAVFrame.VFrameType == LiveAVFrame.P2PKIT_VFRAME_OTHER) {
                                    liveAVFrameConcurrentLinkedQueue3.offer(liveAVFrame.clone());
                                }
                            }

                            mediaInterface.writeLiveMediaData(liveAVFrame);
                        }


                        // OneToDouble, FakeDouble and the Xc00 modes listed here also give the
                        // main-channel frame to _2, the same object that was passed to
                        // mediaInterface.
                        if (device.cameraMode == Device.CameraMode.OneToDouble || device.cameraMode == Device.CameraMode.FakeDouble || device.cameraMode == Device.CameraMode.Xc00Double ||
                                device.cameraMode == Device.CameraMode.Xc00RealThree || device.cameraMode == Device.CameraMode.FakeOneToThree || device.cameraMode == Device.CameraMode.Xc00FakeThree || device.cameraMode == Device.CameraMode.Xc00FakeFour ||
                                device.cameraMode == Device.CameraMode.Xc00FakeFive) {
                            if (mediaInterface_2 != null && readLiveDataBoolean.get()) {
                                mediaInterface_2.writeLiveMediaData(liveAVFrame);
                            }
                        }

                        // FakeOneToThree, Xc00RealThree, Xc00FakeThree, Xc00FakeFour and
                        // Xc00FakeFive add _3. The next two tests add _4 and then _5, so
                        // Xc00FakeFive writes each frame to five decoders.
                        if (device.cameraMode == Device.CameraMode.FakeOneToThree || device.cameraMode == Device.CameraMode.Xc00RealThree || device.cameraMode == Device.CameraMode.Xc00FakeThree || device.cameraMode == Device.CameraMode.Xc00FakeFour ||
                                device.cameraMode == Device.CameraMode.Xc00FakeFive) {
                            if (mediaInterface_3 != null && readLiveDataBoolean.get()) {
                                mediaInterface_3.writeLiveMediaData(liveAVFrame);
                            }
                        }

                        if (device.cameraMode == Device.CameraMode.Xc00FakeFour || device.cameraMode == Device.CameraMode.Xc00FakeFive) {
                            if (mediaInterface_4 != null && readLiveDataBoolean.get()) {
                                mediaInterface_4.writeLiveMediaData(liveAVFrame);
                            }
                        }

                        if (device.cameraMode == Device.CameraMode.Xc00FakeFive) {
                            if (mediaInterface_5 != null && readLiveDataBoolean.get()) {
                                mediaInterface_5.writeLiveMediaData(liveAVFrame);
                            }
                        }


                        if (liveInfoCallBack != null) {
                            if (infoCount >= 30) {
                                // Index 0 separates main-channel statistics from the 1 and 2 sent
                                // by the other two readers.
                                liveInfoCallBack.onLiveInfoCall(device.did, 0, 0, byteSize / 2, liveAVFrame.OnlineNum);
                                byteSize = 0; //30帧置零
                                infoCount = 0;
                            } else {
                                byteSize += liveAVFrame.AVFrameLen / 1024.0f; //总大小从字节转换K
                            }

                            if (liveAVFrame.VFrameType != AVFrame.P2PKIT_VFRAME_OTHER)//不相等表示是视频
                            {
                                infoCount++; //视频帧加1
                            }
                        }

                        // PTS is reported for every accepted frame, audio included.
                        if (livePtsCallBack != null) {
                            livePtsCallBack.onLivePts(liveAVFrame.AVFramePTS);
                        }

                    }
                }
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void sureReadPlayBackData() {
        // Playback reader: discards frames until the start flag, then hands each frame to both
        // playback decoders. Unlike the live readers it has no gap check, so video frames after a
        // gap are passed on as they come.
        readPlayBackBoolean.set(true);
        PlayBackAVFrame playBackAVFrame;
        boolean isReadVideoHead = false;
        while (readPlayBackBoolean.get()) {
            if (device.session != -1 && P2pSDK.getInstance().isP2pIsInit()) {
                playBackAVFrame = playBackVideoChannel.getPlayBackAVFrame(device.session);
                if (playBackAVFrame != null) {
                    // Width and height are zeroed on every frame before the decoders see it.
                    playBackAVFrame.width = 0;
                    playBackAVFrame.height = 0;
                    if (playBackAVFrame.AVFrameFlag == AVFrame.P2PKIT_START_FRAME_FLAG || isReadVideoHead) {
                        isReadVideoHead = true;
                        if (playBackMediaInterface != null && readPlayBackBoolean.get()) {
                            playBackMediaInterface.writePlayBackMediaData(playBackAVFrame);
                        }

                        if (playBackMediaInterface_2 != null && readPlayBackBoolean.get()) {
                            playBackMediaInterface_2.writePlayBackMediaData(playBackAVFrame);
                        }

                        // The timestamp callback gets video frames only.
                        if (playBackTimeStampCallBack != null && playBackAVFrame.VFrameType != AVFrame.P2PKIT_VFRAME_OTHER) {
                            playBackTimeStampCallBack.onPlayBackTimeStampCall(playBackAVFrame.AVFramePTS);
                        }

                    }
                }
            } else {
                try {
                    // An interrupt here is printed and the loop carries on, whereas in the live
                    // readers an interrupt ends the task.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void registerCmdCallBack(CmdCallBack cmdCallBack) {
        // Duplicates, judged by equality, are ignored; a null can be added once, and readCmd skips
        // it.
        if (cmdCallBackList.contains(cmdCallBack)) {
            return;
        }
        cmdCallBackList.add(cmdCallBack);
    }

    public void unRegisterCmdCallBack(CmdCallBack cmdCallBack) {
        cmdCallBackList.remove(cmdCallBack);
    }

    public void setDeviceConnectCallBack(DeviceConnectCallBack deviceConnectCallBack) {
        this.deviceConnectCallBack = deviceConnectCallBack;
    }

    public void setOtherDeviceConnectCallBack(DeviceConnectCallBack otherDeviceConnectCallBack) {
        this.otherDeviceConnectCallBack = otherDeviceConnectCallBack;
    }

    public void setPlayBackTimeStampCallBack(PlayBackTimeStampCallBack playBackTimeStampCallBack) {
        this.playBackTimeStampCallBack = playBackTimeStampCallBack;
    }

    public void setLiveInfoCallBack(LiveInfoCallBack liveInfoCallBack) {
        this.liveInfoCallBack = liveInfoCallBack;
    }

    public void setMediaInterface(MediaInterface mediaInterface) {
        this.mediaInterface = mediaInterface;
    }

    public void setMediaInterface_2(MediaInterface mediaInterface_2) {
        this.mediaInterface_2 = mediaInterface_2;
    }

    public void setMediaInterface_3(MediaInterface mediaInterface_3) {
        this.mediaInterface_3 = mediaInterface_3;
    }

    public void setMediaInterface_4(MediaInterface mediaInterface_4) {
        this.mediaInterface_4 = mediaInterface_4;
    }

    public void setMediaInterface_5(MediaInterface mediaInterface_5) {
        this.mediaInterface_5 = mediaInterface_5;
    }


    public void setPlayBackMediaInterface(MediaInterface playBackMediaInterface) {
        this.playBackMediaInterface = playBackMediaInterface;
        // In the three Xc00 modes the first playback decoder is switched to hardware decoding at
        // once, so the argument must be non-null in those modes.
        if (device.cameraMode == Device.CameraMode.Xc00Double || device.cameraMode == Device.CameraMode.Xc00FakeThree || device.cameraMode == Device.CameraMode.Xc00RealThree) {
            this.playBackMediaInterface.useHardDecode(true);
        }

    }

    public void setPlayBackMediaInterface2(MediaInterface playBackMediaInterface) {
        this.playBackMediaInterface_2 = playBackMediaInterface;
        // Of all modes, only Xc00Double sets hard decoding on the second playback decoder.
        if (device.cameraMode == Device.CameraMode.Xc00Double) {
            this.playBackMediaInterface_2.useHardDecode(true);
        }
    }

    /**
     * Drops the second connect callback and the command callbacks and shuts the pool down: loops
     * already running keep going until disConnect.
     */
    public void release() {
        otherDeviceConnectCallBack = null;
        cmdCallBackList.clear();
        executorService.shutdown();
    }

    /**
     * Ends the connect, command, live and playback loops. Setting session to -1 makes any reader
     * still running idle instead of reading.
     */
    public void disConnect() {
        connectBoolean.set(false);
        readCmdBoolean.set(false);
        sendCmdBoolean.set(false);
        readLiveDataBoolean.set(false);
        readPlayBackBoolean.set(false);
        readLiveDataBoolean_2.set(false);
        readLiveDataBoolean_3.set(false);
        // PPCS_Connect_Break is called whether or not a session is open, and before any force
        // close.
        PPCS_APIs.PPCS_Connect_Break();
        if (device.session >= 0) {
            int closeValue = PPCS_APIs.PPCS_ForceClose(device.session);
            LogUtils.i("close this connect " + device.did +" closeValue "+closeValue);
            // -1 is the value the readers treat as disconnected, unlike the -26 used by the
            // reconnect loop, which has already been told to stop.
            device.session = -1;
        } else {
            LogUtils.w("this connect " + device.did + " is not connect");
        }
    }

    /**
     * 打开声音
     */
    public void playSound() {
        // mediaInterface must have been set first; this method and stopSound call it without a
        // null check.
        mediaInterface.playSound();
    }

    /**
     * 关闭声音
     */
    public void stopSound() {
        mediaInterface.stopSound();
    }

    public void setVideoDataComeCallBack(VideoDataComeCallBack videoDataComeCallBack) {
        this.videoDataComeCallBack = videoDataComeCallBack;
    }

    @Override
    public void onRecordDate(int readSize, byte[] byteBuffer) {
        // One AudioFrame is reused: each call overwrites its flag, its length, PTS 0, the G711A
        // codec type and its buffer, which is set to the caller's array itself before getDate is
        // called.
        if (audioFrame == null) {
            audioFrame = new AudioFrame();
        }
        audioFrame.AVFrameFlag = AVFrame.P2PKIT_AUDIO_FRAME_FLAG;
        audioFrame.AVFrameLen = readSize;
        audioFrame.AVFramePTS = 0;
        audioFrame.VFrameType = AVFrame.P2PKIT_CODEC_AUDIO_G711A;
        audioFrame.buffer = byteBuffer;
        byte[] data = audioFrame.getDate();
        // Recorded audio that arrives without a session is dropped, not buffered.
        if (device.session >= 0)
            talkChannel.write(device.session, data, 0, data.length);
    }

    public Device getDevice() {
        return device;
    }


    public void setDownLoadCallBack(DownLoadCallBack downLoadCallBack) {
        this.downLoadCallBack = downLoadCallBack;
    }

    public void stopDownLoadFile() {
        // Clearing the flag ends the download loop at its next check, and willDeleteFile makes it
        // delete a still-open file; a download that has already finished is not touched.
        downLoadBoolean.set(false);
        downLoadChannel.closeChannel();
        willDeleteFile = true;
    }

    public void startDownLoadFile(String downLoadFilePath) {
        // The path and willDeleteFile are set before the running check, so a call during an active
        // download still changes the path used if that download opens a file later.
        willDeleteFile = false;
        this.downLoadFilePath = downLoadFilePath;
        if (downLoadBoolean.get()) {
            LogUtils.e("download thread running");
            return;
        }
        try {
            executorService.submit(() -> {
                sureDownLoadFile();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sureDownLoadFile() {
        // Runs until the end-of-file flag, a missing packet or stopDownLoadFile. Packets are
        // processed only while a DownLoadCallBack is set; without one they are read and dropped.
        downLoadBoolean.set(true);
        downLoadChannel.openChannel();
        while (downLoadBoolean.get()) {
            DownLoadPacket downLoadPacket = downLoadChannel.getDownLoadPacket(device.session);
            if (downLoadPacket != null) {
                if (downLoadCallBack != null) {
                    // Bit 0x01 opens the file, and bit 0x02 closes it after this packet's content
                    // is written. For example, flags 1, 0, 0, 2 open on the first packet, write
                    // all four and close on the last, while a single packet with flag 3 opens,
                    // writes and closes at once.
                    if ((downLoadPacket.dataFlag & 0x01) != 0) {
                        openDownLoadFile();
                    }
                    writeDownLoadFile(downLoadPacket.content);
                    if ((downLoadPacket.dataFlag & 0x02) != 0) {
                        closeDownLoadFile();
                        downLoadBoolean.set(false);
                    }
                    // The callback fires after the file work, so on the last packet the file is
                    // already closed.
                    downLoadCallBack.onDownLoadCallBack(true, downLoadPacket.dataFlag, downLoadPacket.packetSeq, downLoadPacket.pkgSize, downLoadPacket.fileStartTime, downLoadPacket.content);
                }
            } else {
                // A missing packet counts as failure: the callback gets false with zeros and an
                // empty array, the loop ends and the file is marked for deletion.
                if (downLoadCallBack != null) {
                    downLoadCallBack.onDownLoadCallBack(false, 0, 0, 0, 0, new byte[0]);
                }
                downLoadBoolean.set(false);
                willDeleteFile = true;
            }
        }
        // Deletion happens only while the output stream is still open, so a file closed by the
        // 0x02 flag is kept even when willDeleteFile is set.
        if (willDeleteFile) {
            deleteDownLoadFile();
        }
    }

    private void openDownLoadFile() {
        LogUtils.e("packSize:打开文件");
        // With no path set, no stream opens, and every write and close for this download is
        // skipped.
        if (downLoadFilePath == null) {
            return;
        }
        try {
            downLoadFile = new File(downLoadFilePath);
            if (!downLoadFile.exists())
                downLoadFile.createNewFile();
            // A FileOutputStream opened this way truncates an existing file, so each download
            // overwrites whatever is already at the path.
            fileOutputStream = new FileOutputStream(downLoadFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeDownLoadFile(byte[] data) {
        LogUtils.e("packSize:文件写入");

        // Content that arrives before an open, with no 0x01 packet yet, is discarded.
        if (fileOutputStream == null) {
            return;
        }
        try {
            LogUtils.e("packSize:" + data.length);
            fileOutputStream.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeDownLoadFile() {
        LogUtils.e("packSize:关闭文件");
        if (fileOutputStream == null) {
            return;
        }
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
            // Nulling the stream marks the file as complete, so deleteDownLoadFile then does
            // nothing.
            fileOutputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void deleteDownLoadFile() {
        // A null stream means the file was closed normally or never opened, and nothing is
        // deleted.
        if (fileOutputStream == null) {
            return;
        }
        try {
            fileOutputStream.close();
            downLoadFile.delete();
            fileOutputStream = null;
            willDeleteFile = false;
            LogUtils.e("packSize:删除文件");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeVideoData(byte[] buff, int type, int timeStamp) {
        //写入对讲通道数据，类型4不带时间戳
        int videoLength = buff.length;
        // The header is little-endian: a fixed int, the length, a zero int and the type, then, for
        // every type except 4, a timestamp, flagged by setting the top bit of the length. For
        // example, 1000 bytes of type 1 give a length field of 0x800003E8 and a 1020-byte packet,
        // while type 4 gives 1000 and 1016 bytes.
        if (type != 4) {
            videoLength |= 0x80000000;
        }

        ByteBuffer byteBuffer;
        if (type == 4)
            byteBuffer = ByteBuffer.allocate(buff.length + 16);
        else
            byteBuffer = ByteBuffer.allocate(buff.length + 20);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(428216305);
        byteBuffer.putInt(videoLength);
        byteBuffer.putInt(0);
        byteBuffer.putInt(type);
        if (type != 4)
            byteBuffer.putInt(timeStamp);
        byteBuffer.put(buff);
        ((Buffer) byteBuffer).position(0);
        // Position was rewound to 0, so remaining() covers the whole buffer, header plus payload.
        byte[] buf = new byte[byteBuffer.remaining()];
        byteBuffer.get(buf);

        // As with recorded talk audio, this data is dropped when there is no session.
        if (device.session >= 0)
            talkChannel.write(device.session, buf, 0, buf.length);

    }

    public void setLiveDataCallBack(LiveDataCallBack liveDataCallBack) {
        this.liveDataCallBack = liveDataCallBack;
    }

    public void setLivePtsCallBack(LivePtsCallBack livePtsCallBack) {
        this.livePtsCallBack = livePtsCallBack;
    }
}
