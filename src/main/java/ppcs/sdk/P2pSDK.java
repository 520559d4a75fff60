/*
 * Keeps one Connect per device id in a concurrent map and routes every command, callback setter
 * and media setter to it by did. A did with no Connect turns a setter into a no-op and a command
 * into -1, so connect must run before anything else for that device. A daemon thread, run by
 * startHeartBeat and ended by stopHeartBeat, sends a keep-alive every 10 s to each logged-in
 * device. The same thread probes the dids added through addHeartBeatLowDevice and reports only
 * changes in their online state. The global connection callback is copied into each Connect,
 * including those created later.
 */
package ppcs.sdk;

import com.p2p.pppp_api.PPCS_APIs;
import com.sdk.bean.Device;
import com.sdk.debug.LogUtils;
import com.sdk.media.MediaInterface;
import com.sdk.media.QnAudioRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ppcs.sdk.cmd.CMD;
import ppcs.sdk.cmd.Protection;
import ppcs.sdk.cmd.STimeDay;
import ppcs.sdk.cmd.TimerPlan;
import ppcs.sdk.connect.Connect;
import ppcs.sdk.interfaces.CmdCallBack;
import ppcs.sdk.interfaces.DeviceConnectCallBack;
import ppcs.sdk.interfaces.DownLoadCallBack;
import ppcs.sdk.interfaces.LiveDataCallBack;
import ppcs.sdk.interfaces.LiveInfoCallBack;
import ppcs.sdk.interfaces.LivePtsCallBack;
import ppcs.sdk.interfaces.PlayBackTimeStampCallBack;
import ppcs.sdk.interfaces.VideoDataComeCallBack;

/**
 * The camera SDK's entry point: one Connect per did, the heartbeat, and one call per device
 * command. Every command call returns the framed length that Connect.sendCmd queued, or -1 when
 * the did has no connection or no session.
 */
public class P2pSDK {

    /**
     * Milliseconds slept between heartbeat rounds, so each round starts about 10 s after the
     * previous one ended, plus however long the round itself took.
     */
    private static final int HEART_BEAT_PERIOD = 10000;

    /**
     * volatile makes the double-checked locking in getInstance sound, so no thread sees a partly
     * built instance.
     */
    private static volatile P2pSDK instance;

    /**
     * Concurrent, so the heartbeat thread can iterate it while other threads add or remove
     * devices.
     */
    private final Map<String, Connect> connectMap = new ConcurrentHashMap<>();
    /**
     * The dids the heartbeat probes; copy-on-write lets a round loop over a fixed snapshot while
     * dids are added or removed.
     */
    private final List<String> heartBeatLowDevices = new CopyOnWriteArrayList<>();
    /**
     * The last status reported for each low-power did; a round calls back only when the new status
     * differs, so clearing the map makes the next round report every did again.
     */
    private final Map<String, DeviceConnectCallBack.ConnectStatus> lowDeviceStatus = new ConcurrentHashMap<>();
    /**
     * True once PPCS_Initialize has succeeded or said it was already done; heartBeat skips the
     * probes while it is false.
     */
    private volatile boolean p2pIsInit = false;
    /**
     * Handed to every Connect that connect creates later, and to all existing ones whenever it is
     * set.
     */
    private volatile DeviceConnectCallBack globalDeviceConnectCallBack;
    private volatile DeviceConnectCallBack heartBeatDeviceConnectCallBack;
    /**
     * The running heartbeat thread; its loop continues only while this field still points at it,
     * so clearing or replacing the field ends the old loop.
     */
    private volatile Thread heartBeatThread;

    private P2pSDK() {
    }

    /**
     * The unlocked read skips the lock once the instance exists; the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static P2pSDK getInstance() {
        if (instance == null) {
            synchronized (P2pSDK.class) {
                if (instance == null) {
                    instance = new P2pSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Initialises the P2P library once. -2 means it was already initialised.
     */
    public synchronized void initSdk() {
        // A repeat call after success returns at once; after a failure p2pIsInit stays false, so
        // the next call tries PPCS_Initialize again.
        if (p2pIsInit) {
            return;
        }
        int ret = PPCS_APIs.PPCS_Initialize(null);
        LogUtils.i("PPCS_Initialize:" + ret);
        // Both 0 and -2 leave the library usable, e.g. a ret of -2 still sets p2pIsInit to true;
        // any other value leaves it false.
        p2pIsInit = ret == 0 || ret == -2;
    }

    public boolean isP2pIsInit() {
        return p2pIsInit;
    }

    /* region connection */

    /**
     * Starts the connection of a device. A did that already has a connection keeps it (and its
     * Device); the call only restarts its loops if they were stopped.
     */
    public void connect(Device device) {
        Connect connect = connectMap.get(device.did);
        if (connect == null) {
            connect = new Connect(device);
            // The global callback is copied here because setGlobalDeviceConnectCallBack only
            // reaches the Connects already in the map.
            connect.setOtherDeviceConnectCallBack(globalDeviceConnectCallBack);
            connectMap.put(device.did, connect);
        }
        connect.connect();
    }

    public Device getDevice(String did) {
        Connect connect = connectMap.get(did);
        // Null when the did was never connected or has since been removed.
        return connect == null ? null : connect.getDevice();
    }

    public void disConnect(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            // Both read loops stop before the link itself is closed; the Connect stays in the map,
            // so a later connect for the did reuses it.
            connect.stopReadLiveData();
            connect.stopReadPlayBackData();
            connect.disConnect();
        }
    }

    /**
     * Forgets a did's connection; its callbacks are dropped. Call disConnect first.
     */
    public void removeConnect(String did) {
        // remove returns null for an unknown did, so a repeat call does nothing.
        Connect connect = connectMap.remove(did);
        if (connect != null) {
            // release runs after the entry has left the map, so no other call can look this
            // Connect up while it is being released.
            connect.release();
        }
    }

    public void disConnectAll() {
        // A copy of the keys fixes the list of dids before removeConnect starts taking entries out
        // of the map.
        for (String did : new ArrayList<>(connectMap.keySet())) {
            disConnect(did);
            // Each did is disconnected before it is removed, the order removeConnect asks for.
            removeConnect(did);
        }
    }

    /* region heartbeat */

    /**
     * Every 10 s: keeps the logged-in sessions alive, and tells the heartbeat callback whether
     * each low-power device in the list is online, by opening and closing a session to it.
     */
    public synchronized void startHeartBeat() {
        // A second start while a thread is running does nothing; after stopHeartBeat the field is
        // null and a new thread can start.
        if (heartBeatThread != null) {
            return;
        }
        heartBeatThread = new Thread(() -> {
            // The loop ends once the field no longer refers to this thread, e.g. after
            // stopHeartBeat set it to null, or when sleep is interrupted.
            while (heartBeatThread == Thread.currentThread()) {
                heartBeat();
                try {
                    Thread.sleep(HEART_BEAT_PERIOD);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "P2pSDK-heartbeat");
        // A daemon thread does not keep the JVM alive on its own.
        heartBeatThread.setDaemon(true);
        // The thread starts only after the field has been assigned, so its first loop check finds
        // its own thread there.
        heartBeatThread.start();
    }

    public synchronized void stopHeartBeat() {
        // The field is cleared before the interrupt, so the loop check fails even if the thread is
        // in the middle of a round rather than asleep.
        Thread thread = heartBeatThread;
        heartBeatThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Runs on the heartbeat thread and loops over the live map, so a Connect added or removed
     * during a round may or may not be reached.
     */
    private void heartBeat() {
        for (Connect connect : connectMap.values()) {
            Device device = connect.getDevice();
            // Only devices whose login succeeded get the keep-alive request.
            if (device.loginStatus == DeviceConnectCallBack.ConnectStatus.CONNECT_LOGIN_SUCCESS) {
                connect.sendCmd(CMD.IOTYPE_USER_IPCAM_KEEP_ALIVE.IOTYPE_USER_IPCAM_KEEP_ALIVE_REQ,
                        CMD.IOTYPE_USER_IPCAM_KEEP_ALIVE.createBuffer(0));
            }
        }
        // The probes below call the library directly, so they are skipped until initSdk has
        // succeeded; the keep-alives above go out either way.
        if (!p2pIsInit) {
            return;
        }
        // The loop sees the list as it was when the round began.
        for (String did : heartBeatLowDevices) {
            DeviceConnectCallBack.ConnectStatus status;
            Connect connect = connectMap.get(did);
            // A did whose Connect already holds a session counts as online without a probe, so the
            // heartbeat opens no second session to it.
            if (connect != null && connect.getDevice().session >= 0) {
                status = DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE;
            } else {
                // The probe opens a session only to learn whether the device answers and closes it
                // at once; a negative result counts as offline.
                int session = PPCS_APIs.PPCS_Connect(did, (byte) 0x7E, 0);
                if (session >= 0) {
                    PPCS_APIs.PPCS_ForceClose(session);
                }
                status = session >= 0 ? DeviceConnectCallBack.ConnectStatus.CONNECT_ONLINE
                        : DeviceConnectCallBack.ConnectStatus.CONNECT_OFFLINE;
            }
            // Read once into a local, so a listener swapped during the check cannot turn null
            // between the null test and the call.
            DeviceConnectCallBack callBack = heartBeatDeviceConnectCallBack;
            // The contains check drops a did removed during the round; put returns the previous
            // status, so the callback fires on the first report and on each change, e.g. ONLINE
            // then ONLINE stays silent, while ONLINE then OFFLINE reports once.
            if (heartBeatLowDevices.contains(did) && lowDeviceStatus.put(did, status) != status && callBack != null) {
                callBack.onConnectStatus(did, status, false);
            }
        }
    }

    public void addHeartBeatLowDevice(String did) {
        // contains before add keeps each did in the list once, so it is probed once per round.
        if (!heartBeatLowDevices.contains(did)) {
            heartBeatLowDevices.add(did);
        }
    }

    public void removeHeartBeatLowDevice(String did) {
        // Its last status is removed too, so adding the did again reports its state on the next
        // round.
        heartBeatLowDevices.remove(did);
        lowDeviceStatus.remove(did);
    }

    public void setHeartBeatDeviceConnectCallBack(DeviceConnectCallBack callBack) {
        heartBeatDeviceConnectCallBack = callBack;
        // A new listener hears every low-power device's state again.
        lowDeviceStatus.clear();
    }

    /**
     * Hears the connection states of every device, besides each device's own callback.
     */
    public void setGlobalDeviceConnectCallBack(DeviceConnectCallBack callBack) {
        globalDeviceConnectCallBack = callBack;
        // Existing Connects get the new callback here, and later ones get it in connect; a null
        // callback is passed on unchanged.
        for (Connect connect : connectMap.values()) {
            connect.setOtherDeviceConnectCallBack(callBack);
        }
    }

    /* region callbacks */

    public void setCmdCallBack(String did, CmdCallBack cmdCallBack) {
        Connect connect = connectMap.get(did);
        // A null callback is ignored rather than registered; removeCallBack is the way to drop
        // one.
        if (connect != null && cmdCallBack != null) {
            connect.registerCmdCallBack(cmdCallBack);
        }
    }

    public void removeCallBack(String did, CmdCallBack cmdCallBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.unRegisterCmdCallBack(cmdCallBack);
        }
    }

    /**
     * Unlike setCmdCallBack, null is passed on here, which lets a caller detach its connection
     * listener.
     */
    public void setDeviceConnectCallBack(String did, DeviceConnectCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setDeviceConnectCallBack(callBack);
        }
    }

    /**
     * This and the following callback setters pass the callback through to the did's Connect, null
     * included, and ignore an unknown did.
     */
    public void setVideoDataComeCallBack(String did, VideoDataComeCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setVideoDataComeCallBack(callBack);
        }
    }

    public void setLiveInfoCallBack(String did, LiveInfoCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setLiveInfoCallBack(callBack);
        }
    }

    public void setPlayBackTimeStampCallBack(String did, PlayBackTimeStampCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setPlayBackTimeStampCallBack(callBack);
        }
    }

    public void setLiveDataCallBack(String did, LiveDataCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setLiveDataCallBack(callBack);
        }
    }

    public void setLivePtsCallBack(String did, LivePtsCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setLivePtsCallBack(callBack);
        }
    }

    public void setDownLoadCallBack(String did, DownLoadCallBack callBack) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setDownLoadCallBack(callBack);
        }
    }

    /* region media */

    public void setMediaInterface(String did, MediaInterface mediaInterface) {
        // The media setters follow the same pattern: pass through to the did's Connect, or do
        // nothing for an unknown did.
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setMediaInterface(mediaInterface);
        }
    }

    public void setMediaInterface_2(String did, MediaInterface mediaInterface) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setMediaInterface_2(mediaInterface);
        }
    }

    public void setMediaInterface_3(String did, MediaInterface mediaInterface) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setMediaInterface_3(mediaInterface);
        }
    }

    public void setPlayBackMediaInterface(String did, MediaInterface mediaInterface) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setPlayBackMediaInterface(mediaInterface);
        }
    }

    public void setPlayBackMediaInterface2(String did, MediaInterface mediaInterface) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.setPlayBackMediaInterface2(mediaInterface);
        }
    }

    /**
     * Neither playSound nor stopSound goes through send, so they return nothing and log nothing
     * for an unknown did.
     */
    public void playSound(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.playSound();
        }
    }

    public void stopSound(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.stopSound();
        }
    }

    /* region live, talk, video call */

    private int send(String did, int type, byte[] data) {
        // The shared path for framed commands: it logs and returns -1 for an unknown did, and
        // otherwise returns whatever Connect.sendCmd returns.
        Connect connect = connectMap.get(did);
        if (connect == null) {
            LogUtils.w("no connect for " + did + ", cmd " + type + " not sent");
            return -1;
        }
        return connect.sendCmd(type, data);
    }

    /**
     * The request's first int is the resolution; low-power devices send their password in
     * reserved.
     */
    public int startLive(String did, CMD.IOCTRL_LIVE.StreamResolution resolution, CMD.IOCTRL_LIVE.StreamType streamType, int audioCodec, byte[] reserved) {
        // The enums are reduced to their int values for the buffer; audioCodec and reserved go in
        // unchanged.
        return send(did, CMD.IOCTRL_LIVE.IOCTRL_TYPE_LIVE_START_REQ,
                CMD.IOCTRL_LIVE.createBuffer(resolution.getValue(), streamType.getValue(), audioCodec, reserved));
    }

    public int stopLive(String did) {
        return send(did, CMD.IOCTRL_STOP_LIVE.IOCTRL_TYPE_LIVE_STOP_REQ, CMD.IOCTRL_STOP_LIVE.createBuffer());
    }

    /**
     * startLive only sends the request and does not start the Connect's live reader; this call
     * starts it, and stopLiveData or disConnect stops it.
     */
    public void startLiveData(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.readLiveData();
        }
    }

    public void stopLiveData(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.stopReadLiveData();
        }
    }

    /**
     * Records the microphone and sends it to this did's talk channel.
     */
    public void startAudioRecord(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            // The recorder is shared through getInstance, so starting it for another did points it
            // at that did's Connect instead.
            QnAudioRecord.getInstance().setRecordDateListener(connect);
            QnAudioRecord.getInstance().startRecord();
        }
    }

    public void stopAudioRecord(String did) {
        // did is not used here: the one shared recorder is stopped and its listener cleared,
        // whichever did started it.
        QnAudioRecord.getInstance().stopRecord();
        QnAudioRecord.getInstance().setRecordDateListener(null);
    }

    /**
     * Start and stop use different request types and different buffers.
     */
    public int startTalkAudio(String did) {
        return send(did, CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_START, CMD.IOCTRL_SPEAKER.createBuffer());
    }

    public int stopTalkAudio(String did) {
        return send(did, CMD.IOCTRL_SPEAKER.IOCTRL_TYPE_SPEAKER_STOP, CMD.IOCTRL_SPEAKER.createStopBuffer());
    }

    /**
     * Sends one frame of the phone's camera to the device (video call).
     */
    public void writeVideoData(String did, byte[] data, int type, int count) {
        // Not a framed command: the frame goes straight to the Connect and nothing is returned.
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.writeVideoData(data, type, count);
        }
    }

    /**
     * One request type serves both start and end; only the two ints differ.
     */
    public int startOrEndVideoCall(String did, int isDataTx, int esVideoFST) {
        return send(did, CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE_REQ,
                CMD.IOTYPE_USER_IPCAM_VIDEO_TO_DEVICE.createBuffer(isDataTx, esVideoFST));
    }

    /* region PTZ */

    /**
     * The PTZ request has no channel field of its own; the channel goes in its point byte.
     */
    public int ptz(String did, byte control, byte channel, byte speed, byte limit) {
        // channel is passed after speed, so the buffer receives control, speed, channel, limit in
        // that order.
        return send(did, CMD.IOTYPE_USER_IPCAM_PTZ_COMMAND.IOTYPE_USER_IPCAM_PTZ_COMMAND,
                CMD.IOTYPE_USER_IPCAM_PTZ_COMMAND.createBuffer(control, speed, channel, limit));
    }

    public int getPtzChannel(String did) {
        return send(did, CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_REQ, CMD.IOTYPE_GET_PTZ_INFO.createBuffer());
    }

    public int setPtzPosition(String did, short x, short y) {
        // The first int is always 0; x and y follow it as shorts.
        return send(did, CMD.IOTYPE_SET_PTZ_POS.IOTYPE_SET_PTZ_POS_REQ, CMD.IOTYPE_SET_PTZ_POS.createBuffer(0, x, y));
    }

    public int autoAdjustInit(String did, int channel) {
        return send(did, CMD.IOTYPE_GOTO_PTZ_ORIGIN.IOTYPE_GOTO_PTZ_ORIGIN_REQ, CMD.IOTYPE_GOTO_PTZ_ORIGIN.createBuffer(channel));
    }

    public int setAdJustPosition(String did, int channel, short x, short y) {
        return send(did, CMD.IOTYPE_ADJUST_PTZ.IOTYPE_ADJUST_PTZ_REQ, CMD.IOTYPE_ADJUST_PTZ.createBuffer(channel, x, y));
    }

    /* region SD card playback and download */

    public int getPlayBackListByDay(String did, int channel, STimeDay start, STimeDay end) {
        // The channel comes first, followed by the start and end of the time range.
        return send(did, CMD.IOCTRL_USER_IPCAM_LISTEVENT.IOTYPE_USER_IPCAM_LISTEVENT_REQ,
                CMD.IOCTRL_USER_IPCAM_LISTEVENT.createBuffer(channel, start, end));
    }

    public int getMonthFlag(String did, int value1, int year, int month, int channel) {
        return send(did, CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG_REQ,
                CMD.IOCTRL_HOST_GET_EVERYDAY_EXISTED_RECORD_FLAG.createBuffer(value1, year, month, channel));
    }

    /**
     * Opens the playback channel and asks the device to play the record from offsetTime.
     */
    public int playVideoRecord(String did, int channel, int offsetTime, STimeDay recordTime, byte event) {
        Connect connect = connectMap.get(did);
        if (connect == null) {
            return -1;
        }
        // The playback reader starts before the play request goes out; stopVideoRecordData stops
        // it.
        connect.readPlayBackData();
        return connect.sendCmd(CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL,
                CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.createBuffer(channel, CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.AVIOCTRL_RECORD_PLAY_START, offsetTime, recordTime, event));
    }

    public int stopVideoRecord(String did, int channel, int offsetTime, STimeDay recordTime, byte event) {
        // Stopping playback sends the same request type with the stop flag; the reader keeps
        // running until stopVideoRecordData.
        return send(did, CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.IOTYPE_USER_IPCAM_RECORD_PLAYCONTROL,
                CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.createBuffer(channel, CMD.IOCTRL_USER_IPCAM_RECORD_PLAYCONTROL.AVIOCTRL_RECORD_PLAY_STOP, offsetTime, recordTime, event));
    }

    public void stopVideoRecordData(String did) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.stopReadPlayBackData();
        }
    }

    /**
     * Asks for a record file; the reply (33069) carries its size. startDownLoadFile then writes it.
     */
    public int downLoadFile(String did, int channel, STimeDay startDay) {
        return send(did, CMD.IOTYPE_HOST_DOWNLOAD_FILE.IOTYPE_HOST_DOWNLOAD_FILE_REQ, CMD.IOTYPE_HOST_DOWNLOAD_FILE.createBuffer(channel, startDay));
    }

    public void startDownLoadFile(String did, String path) {
        Connect connect = connectMap.get(did);
        if (connect != null) {
            connect.startDownLoadFile(path);
        }
    }

    public int stopDownLoadFile(String did, int channel) {
        Connect connect = connectMap.get(did);
        if (connect == null) {
            return -1;
        }
        // The Connect's download is stopped first, and the stop request is sent afterwards.
        connect.stopDownLoadFile();
        return connect.sendCmd(CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.IOTYPE_HOST_STOP_DOWNLOAD_FILE_REQ, CMD.IOTYPE_HOST_DOWNLOAD_FILE_STOP.createBuffer(channel));
    }

    public int formatTf(String did) {
        return send(did, CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.IOTYPE_USER_IPCAM_FORMATEXTSTORAGE_REQ, CMD.IOCTRL_USER_IPCAM_FORMATEXTSTORAGE.createBuffer());
    }

    /* region device information */

    public int getDeviceInfo(String did) {
        return send(did, CMD.IOCTRL_USER_IPCAM_DEVINFO.IOTYPE_USER_IPCAM_DEVINFO_REQ, CMD.IOCTRL_USER_IPCAM_DEVINFO.createBuffer());
    }

    public int getDeviceType(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE_REQ, CMD.IOTYPE_USER_IPCAM_GET_DEVICE_TYPE.createBuffer());
    }

    public int getDeviceLanIp(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO_REQ, CMD.IOTYPE_USER_IPCAM_GET_IPC_NETWORK_INFO.createBuffer());
    }

    public int getBattryValue(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL_REQ, CMD.IOTYPE_USER_IPCAM_GET_BATTRY_LEVEL.createBuffer());
    }

    public int getSimState(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.IOTYPE_USER_IPCAM_GET_ICCID_STATUS_REQ, CMD.IOTYPE_USER_IPCAM_GET_ICCID_STATUS.createBuffer());
    }

    public int updateDeviceFlash(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_UPGRADE.IOTYPE_USER_IPCAM_SET_UPGRADE_REQ, CMD.IOTYPE_USER_IPCAM_SET_UPGRADE.createBuffer());
    }

    /**
     * value 0 reboots the device, 1 resets it to factory settings.
     */
    public int resetDevice(String did, int value) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_RESET.IOTYPE_USER_IPCAM_SET_RESET_REQ, CMD.IOTYPE_USER_IPCAM_SET_RESET.createBuffer(value));
    }

    public int setPwd(String did, String oldPwd, String newPwd) {
        // Both passwords are encoded as UTF-8 bytes; a null string throws NullPointerException
        // here before anything is sent.
        return send(did, CMD.IOCTRL_USER_IPCAM_SETPASSWORD.IOTYPE_USER_IPCAM_SETPASSWORD_REQ,
                CMD.IOCTRL_USER_IPCAM_SETPASSWORD.createBuffer(oldPwd.getBytes(StandardCharsets.UTF_8), newPwd.getBytes(StandardCharsets.UTF_8)));
    }

    public int setRecordSwitch(String did, int open) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.IOTYPE_USER_IPCAM_SET_ClOUD_RECORD_SWITCH_REQ, CMD.IOTYPE_USER_IPCAM_SET_CLOUD_RECORD_SWITCH.createBuffer(open));
    }

    /* region settings */

    public int getWorkMode(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE_REQ, CMD.IOTYPE_USER_IPCAM_GET_BATTRY_WORK_MODE.createBuffer());
    }

    public int setWorkMode(String did, int workMode) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE_REQ, CMD.IOTYPE_USER_IPCAM_SET_BATTRY_WORK_MODE.createBuffer(workMode));
    }

    public int getProtection(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.IOTYPE_USER_IPCAM_GET_MDPLAN_REQ, CMD.IOTYPE_USER_IPCAM_GET_MDPLAN.createBuffer());
    }

    public int setProtection(String did, ArrayList<ArrayList<Protection>> list) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.IOTYPE_USER_IPCAM_SET_MDPLAN_REQ, CMD.IOTYPE_USER_IPCAM_SET_MDPLAN.createBuffer(list));
    }

    public int getMotionDetect(String did) {
        return send(did, CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.IOTYPE_USER_IPCAM_GETMOTIONDETECT_REQ, CMD.IOCTRL_USER_IPCAM_GETMOTIONDETECT.createBuffer());
    }

    /**
     * The two ints come back in the same order in the get reply (channel, sensitivity).
     */
    public int setMotionDetect(String did, int channel, int sensitivity) {
        return send(did, CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.IOTYPE_USER_IPCAM_SETMOTIONDETECT_REQ, CMD.IOCTRL_USER_IPCAM_SETMOTIONDETECT.createBuffer(channel, sensitivity));
    }

    public int setDeviceTimeZone(String did, int gmtDiff, byte[] timeZone, int isSupportTimeZone, int dstOn) {
        // The timeZone bytes go in as given; gmtDiff, isSupportTimeZone and dstOn go in as ints.
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_TIMEZONE.IOTYPE_USER_IPCAM_SET_TIMEZONE_REQ,
                CMD.IOTYPE_USER_IPCAM_SET_TIMEZONE.createBuffer(gmtDiff, timeZone, isSupportTimeZone, dstOn));
    }

    public int getDeviceTimeZone(String did) {
        return send(did, CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.IOTYPE_USER_IPCAM_GET_TIMEZONE_REQ, CMD.IOCTRL_USER_IPCAM_GET_TIMEZONE.createBuffer());
    }

    public int getDeviceVolume(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_VOLUME.IOTYPE_USER_IPCAM_GET_VOLUME_REQ, CMD.IOTYPE_USER_IPCAM_GET_VOLUME.createBuffer());
    }

    public int setDeviceVolume(String did, int volumeIn, int volumeOut) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_VOLUME.IOTYPE_USER_IPCAM_SET_VOLUME_REQ, CMD.IOTYPE_USER_IPCAM_SET_VOLUME.createBuffer(volumeIn, volumeOut));
    }

    public int getLedStatus(String did) {
        return send(did, CMD.IOCTRL_GET_LED_STATE.IOCTRL_GET_LED_STATE_REQ, CMD.IOCTRL_GET_LED_STATE.createBuffer());
    }

    public int setLedStatus(String did, byte status) {
        return send(did, CMD.IOCTRL_SET_LED_STATE.IOCTRL_SET_LED_STATE_REQ, CMD.IOCTRL_SET_LED_STATE.createBuffer(status));
    }

    public int getMoveTrackerMode(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS_REQ, CMD.IOTYPE_USER_IPCAM_GET_FLOW_MOTION_STATUS.createBuffer());
    }

    public int setMoveTrackerMode(String did, int status) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_FLOW_MOTION.IOTYPE_USER_IPCAM_SET_FLOW_MOTION_STATUS_REQ, CMD.IOTYPE_USER_IPCAM_SET_FLOW_MOTION.createBuffer(status));
    }

    public int getLinkMoveTrackerMode(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_GET_LINK_ONOFF.createBuffer());
    }

    public int setLinkMoveTrackerMode(String did, int onOff) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_SET_LINK_ONOFF.createBuffer(onOff));
    }

    public int switchFlip(String did, int channel, byte mode) {
        return send(did, CMD.IOCTRL_USER_IPCAM_SET_VIDEOMODE.IOTYPE_USER_IPCAM_SET_VIDEOMODE_REQ, CMD.IOCTRL_USER_IPCAM_SET_VIDEOMODE.createBuffer(channel, mode));
    }

    public int getFlip(String did, int channel) {
        return send(did, CMD.IOCTRL_USER_IPCAM_GET_VIDEOMODE.IOTYPE_USER_IPCAM_GET_VIDEOMODE_REQ, CMD.IOCTRL_USER_IPCAM_GET_VIDEOMODE.createBuffer(channel));
    }

    public int getDoubleLight(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE_REQ, CMD.IOTYPE_USER_IPCAM_GET_DOUBLE_LIGHT_MODE.createBuffer());
    }

    public int setDoubleLight(String did, int mode) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE_REQ, CMD.IOTYPE_USER_IPCAM_SET_DOUBLE_LIGHT_MODE.createBuffer(mode));
    }

    public int getEnvironment(String did) {
        return send(did, CMD.IOTYPE_GET_ENVIRONMENT.IOTYPE_USER_IPCAM_GET_ENVIRONMENT_REQ, CMD.IOTYPE_GET_ENVIRONMENT.createBuffer());
    }

    public int setEnvironment(String did, byte mode) {
        return send(did, CMD.IOTYPE_SET_ENVIRONMENT.IOTYPE_USER_IPCAM_SET_ENVIRONMNT_REQ, CMD.IOTYPE_SET_ENVIRONMENT.createBuffer(mode));
    }

    public int getApWifiList(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.IOTYPE_USER_IPCAM_LISTWIFIAP_REQ, CMD.IOTYPE_USER_IPCAM_LISTWIFIAP.createBuffer());
    }

    public int setDeviceWifi(String did, String ssid, String pwd, byte mode, byte enctype) {
        // ssid and pwd are encoded as UTF-8 bytes; a null string throws NullPointerException
        // before anything is sent.
        return send(did, CMD.IOTYPE_USER_IPCAM_SETWIFI.IOTYPE_USER_IPCAM_SETWIFI_REQ,
                CMD.IOTYPE_USER_IPCAM_SETWIFI.createBuffer(ssid.getBytes(StandardCharsets.UTF_8), pwd.getBytes(StandardCharsets.UTF_8), mode, enctype));
    }

    /**
     * The record type goes in the request's second int, where the get reply (787) returns it.
     */
    public int setRecordMode(String did, int recordType, boolean type) {
        return send(did, CMD.IOCTRL_IPCAM_SETRECORD.IOTYPE_USER_IPCAM_SETRECORD_REQ, CMD.IOCTRL_IPCAM_SETRECORD.createBuffer(recordType, type));
    }

    public int getRecordMode(String did, boolean isLow) {
        return send(did, CMD.IOCTRL_IPCAM_GETRECORD.IOTYPE_USER_IPCAM_GETRECORD_REQ, CMD.IOCTRL_IPCAM_GETRECORD.createBuffer(isLow));
    }

    public int getTimeRecordPlanList(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.IOTYPE_USER_IPCAM_GET_TIMER_PLAN_REQ, CMD.IOTYPE_USER_IPCAM_GET_TIMER_PLAN.createBuffer());
    }

    public int addTimeRecordPlan(String did, TimerPlan plan) {
        return send(did, CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN_REQ, CMD.IOTYPE_USER_IPCAM_ADD_TIMER_PLAN.createBuffer(plan));
    }

    public int deleteTimeRecordPlan(String did, TimerPlan plan) {
        return send(did, CMD.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN_REQ, CMD.IOTYPE_USER_IPCAM_DELETE_TIMER_PLAN.createBuffer(plan));
    }

    /**
     * Channel 0 is the main lens (1553); other channels are the follow lens (1809).
     */
    public int setPersonDetect(String did, int channel, int onOff) {
        if (channel == 0) {
            return send(did, CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SET_PERSON_DETECT_ONOFF.createBuffer(onOff));
        }
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_DETECT_ONOFF.createBuffer(onOff));
    }

    public int getPersonDetect(String did, int channel) {
        // Same split as setPersonDetect: channel 0 sends the main request, and any other channel
        // sends the SLV request; setPersonOsd and getPersonOsd below do the same.
        if (channel == 0) {
            return send(did, CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_GET_PERSON_DETECT_ONOFF.createBuffer());
        }
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_DETECT_ONOFF.createBuffer());
    }

    public int setPersonOsd(String did, int channel, int onOff) {
        if (channel == 0) {
            return send(did, CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SET_PERSON_OSD_ONOFF.createBuffer(onOff));
        }
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_SET_PERSON_OSD_ONOFF.createBuffer(onOff));
    }

    public int getPersonOsd(String did, int channel) {
        if (channel == 0) {
            return send(did, CMD.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_GET_PERSON_OSD_ONOFF.createBuffer());
        }
        return send(did, CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SLV_GET_PERSON_OSD_ONOFF.createBuffer());
    }

    public int getFaceDetect(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_GET_FACE_DETECT_ONOFF.createBuffer());
    }

    public int setFaceDetect(String did, int onOff) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SET_FACE_DETECT_ONOFF.createBuffer(onOff));
    }

    public int getFaceOsd(String did) {
        return send(did, CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_GET_FACE_OSD_ONOFF.createBuffer());
    }

    public int setFaceOsd(String did, int onOff) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF_REQ, CMD.IOTYPE_USER_IPCAM_SET_FACE_OSD_ONOFF.createBuffer(onOff));
    }

    public int getLcdTimeOut(String did) {
        // The get request carries the same 8 bytes as the set, with a zero timeout.
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_GET_LCD_TIMEOUT_REQ, CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.createBuffer(0));
    }

    public int setLcdTimeOut(String did, int timeOut) {
        return send(did, CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.IOTYPE_USER_IPCAM_SET_LCD_TIMEOUT_REQ, CMD.IOTYPE_USER_IPCAM_SET_GET_TIMEOUT.createBuffer(timeOut));
    }

    public int getDevicePic(String did, int seq) {
        return send(did, CMD.IOTYPE_USER_GET_SCREEN_PIC.IOTYPE_USER_GET_SCREEN_PIC_REQ, CMD.IOTYPE_USER_GET_SCREEN_PIC.createBuffer(seq));
    }

    public int setDevicePic(String did, int seq, int width, int height, int[] picLength, byte[] picData) {
        // width and height are narrowed to shorts, so values above 32767 wrap, e.g. 40000 becomes
        // -25536.
        return send(did, CMD.IOTYPE_USER_SET_SCREEN_PIC.IOTYPE_USER_SET_SCREEN_PIC_REQ,
                CMD.IOTYPE_USER_SET_SCREEN_PIC.createBuffer(seq, (short) width, (short) height, picLength, picData));
    }

    public int getAiInfo(String did) {
        return send(did, CMD.IOTYPE_USER_GET_AI_INFO.IOTYPE_USER_GET_AI_INFO_REQ, CMD.IOTYPE_USER_GET_AI_INFO.createBuffer());
    }

    public int getAlarmSrc(String did) {
        return send(did, CMD.IOTYPE_USER_GET_ALARM_SRC.IOTYPE_USER_GET_ALARM_SRC_REQ, CMD.IOTYPE_USER_GET_ALARM_SRC.createBuffer());
    }

    public int setAlarmSrc(String did, int index) {
        return send(did, CMD.IOTYPE_USER_SET_ALARM_SRC.IOTYPE_USER_SET_ALARM_SRC_REQ, CMD.IOTYPE_USER_SET_ALARM_SRC.createBuffer(index));
    }

    public int getPetLedSwitch(String did) {
        // Get and set share one buffer builder; the get passes 0 as the state.
        return send(did, CMD.IOTYPE_USER_PET_LED.IOTYPE_USER_GET_PET_LED_REQ, CMD.IOTYPE_USER_PET_LED.createBuffer(0));
    }

    public int setPetLedSwitch(String did, int state) {
        return send(did, CMD.IOTYPE_USER_PET_LED.IOTYPE_USER_SET_PET_LED_REQ, CMD.IOTYPE_USER_PET_LED.createBuffer(state));
    }

    public int getPetTrackSwitch(String did) {
        // As with the pet LED, the get reuses the set's builder with a state of 0.
        return send(did, CMD.IOTYPE_USER_PET_TRACK.IOTYPE_USER_GET_PET_TRACK_REQ, CMD.IOTYPE_USER_PET_TRACK.createBuffer(0));
    }

    public int setPetTrackSwitch(String did, int state) {
        return send(did, CMD.IOTYPE_USER_PET_TRACK.IOTYPE_USER_SET_PET_TRACK_REQ, CMD.IOTYPE_USER_PET_TRACK.createBuffer(state));
    }
}
