// A stand-in for the cameras themselves (host side; a device is not rebuilt here). It listens on
// loopback for the PPCS_APIs stand-in's sessions, answers the ppcs.sdk.cmd.CMD commands that the
// app sends with the reply codes and payloads that CMD parses, keeps what is set so that it reads
// back, streams placeholder frames (not decodable video) on the live channels 2, 5 and 6 and the
// playback channel 3, and sends a file's packets on the download channel 4. Given Wi-Fi, it drops
// its sessions and is reached again on the new network.
// Start it with CameraStandIn.start(0), then point the app at it with pointPpcsHere() (or set
// PPCS_APIs.CAMERA_ADDRESS / -Dppcs.camera.address to address()).
package stubs.camera;

import com.p2p.pppp_api.PPCS_APIs;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * Accepts each loopback connection on its own thread. serve checks LINK_MAGIC, reads a
 * length-prefixed DID and one more byte, then writes 0 or a PPCS error code before the session
 * begins. A Link reads frames of channel byte, int length and data. It buffers channel 0 and cuts
 * it into commands with a 24-byte header. handle passes each command on to handleSetting and then
 * setOrGet. Every Link for the same DID shares one DeviceState. The live, playback and download
 * threads each stop once their Link field no longer points at them.
 */
public final class CameraStandIn implements Closeable {

    private static final int CMD_MAGIC = 0x76768888;
    private static final int START_FRAME_FLAG = 0x19860518;
    private static final int VIDEO_FRAME_FLAG = 0x19860FF1;
    private static final int AUDIO_FRAME_FLAG = 0x19860FF2;
    private static final int CODEC_H264 = 3;
    private static final int CODEC_G711A = 0x52;
    private static final int FRAME_INTERVAL_MS = 66;
    /** The time a camera takes to keep new Wi-Fi settings before it leaves its network. */
    private static final int WIFI_SAVE_MS = 2000;
    /** The time a camera takes to open a clip on its card before its first packet, then per packet. */
    private static final int FILE_OPEN_MS = 300;
    private static final int PACKET_INTERVAL_MS = 40;
    private static final Pattern DID_FORMAT = Pattern.compile("[A-Z]{3,8}-?\\d{6}-?[A-Z]{5}");

    /** One camera: its password, what it reports and every setting the app set. */
    public static final class DeviceState {
        public final String did;
        public volatile String pwd;
        public volatile boolean online = true;
        public volatile int deviceType = 1;
        /** Lenses, so live channels: 1 → ch 2; 2 → ch 2, 5; 3 → ch 2, 5, 6. */
        public volatile int lenses = 1;
        public volatile String model = "T1";
        public volatile boolean sdCard = true;
        /** Free space on the SD card (of 30208); formatting empties the card. */
        public volatile int sdFree = 20480;
        /** Reboots asked of the camera. */
        public volatile int reboots;
        public volatile int battery = 85;
        /** What the camera answers about its SIM card: 0 its own card, below 0 a card of another device. */
        public volatile int simResult = 0;
        public volatile String wifiSsid = "HomeWiFi";
        public volatile String wifiPwd = "";
        public volatile int gmtDiff = 8;
        public volatile String timeZone = "";
        public volatile int isSupportTimeZone = 1;
        public volatile int dstOn = 0;
        /** Plain int settings by name (see handle()). */
        public final Map<String, Integer> settings = new ConcurrentHashMap<>();
        /** The motion-detection week plan: 84 nibble-packed bytes. */
        public volatile byte[] mdPlan = new byte[84];
        public final Map<Integer, byte[]> timerPlans = new TreeMap<>();
        public final Map<Integer, byte[]> screenPics = new ConcurrentHashMap<>();
        /** Bytes received on the talk channel (phone audio and video-call frames). */
        public volatile long talkBytes;
        public volatile int lastPtzControl = -1;
        /** The resolution of the last live start (1 high, 2 middle, 3 low); 0 before any. */
        public volatile int liveResolution;

        DeviceState(String did, String pwd) {
            this.did = did;
            this.pwd = pwd;
        }

        int get(String name, int fallback) {
            return settings.getOrDefault(name, fallback);
        }
    }

    private final ServerSocket serverSocket;
    private final Map<String, DeviceState> devices = new ConcurrentHashMap<>();
    private final List<Link> links = new CopyOnWriteArrayList<>();
    /** A did not added with addDevice is taken as a new camera with password "123". */
    public volatile boolean acceptAnyDid = true;
    private volatile boolean closed;

    private CameraStandIn(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
        Thread acceptor = new Thread(this::acceptLoop, "camera-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Listens on 127.0.0.1:port (0: a free port). */
    public static CameraStandIn start(int port) throws IOException {
        return new CameraStandIn(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
    }

    public String address() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    /** Points the PPCS_APIs stand-in at this camera. */
    public CameraStandIn pointPpcsHere() {
        PPCS_APIs.CAMERA_ADDRESS = address();
        return this;
    }

    public DeviceState addDevice(String did, String pwd) {
        DeviceState state = new DeviceState(did, pwd);
        devices.put(did, state);
        return state;
    }

    public DeviceState device(String did) {
        return devices.get(did);
    }

    @Override
    public void close() {
        closed = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Link link : links) {
            link.close();
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(() -> serve(socket), "camera-link");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            if (in.readInt() != PPCS_APIs.LINK_MAGIC) {
                socket.close();
                return;
            }
            byte[] didBytes = new byte[in.readInt()];
            in.readFully(didBytes);
            in.readByte();
            String did = new String(didBytes, StandardCharsets.UTF_8);
            DeviceState device = devices.get(did);
            // Unlike a real camera, which exists only once it is made, any DID that fits
            // DID_FORMAT becomes a new online camera with password "123" while acceptAnyDid is
            // true. So a host only needs addDevice to set a password, a state or an offline
            // camera.
            if (device == null && acceptAnyDid && DID_FORMAT.matcher(did).matches()) {
                device = devices.computeIfAbsent(did, d -> new DeviceState(d, "123"));
            }
            int result = device != null ? (device.online ? 0 : PPCS_APIs.ERROR_PPCS_DEVICE_NOT_ONLINE)
                    : DID_FORMAT.matcher(did).matches() ? PPCS_APIs.ERROR_PPCS_DEVICE_NOT_ONLINE
                    : PPCS_APIs.ERROR_PPCS_INVALID_ID;
            out.writeInt(result);
            out.flush();
            if (result != 0) {
                socket.close();
                return;
            }
            Link link = new Link(device, socket, out);
            links.add(link);
            try {
                link.run(in);
            } finally {
                links.remove(link);
                link.close();
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * What a camera does once it is given Wi-Fi: it keeps the settings, leaves the network it was
     * on (its own hotspot, or the old Wi-Fi), which drops every session to it, and from then on
     * answers as a station of the new network (here at once: its join time is left out).
     */
    private void joinWifi(DeviceState device) {
        Thread thread = new Thread(() -> {
            sleep(WIFI_SAVE_MS);
            for (Link link : links) {
                if (link.device == device) {
                    link.close();
                }
            }
        }, "camera-wifi-" + device.did);
        thread.setDaemon(true);
        thread.start();
    }

    private int watchers(DeviceState device) {
        int count = 0;
        for (Link link : links) {
            if (link.device == device && link.live != null) {
                count++;
            }
        }
        return count;
    }

    /** One session: a command parser on channel 0 and the streams it started. */
    private final class Link {
        final DeviceState device;
        final Socket socket;
        final DataOutputStream out;
        final ByteBuffer cmdBytes = ByteBuffer.allocate(1024 * 1024).order(ByteOrder.LITTLE_ENDIAN);
        volatile boolean loggedIn;
        volatile Thread live;
        volatile Thread playback;
        volatile boolean playbackPaused;
        volatile Thread download;
        /** The app's side has said that it waits for data on the download channel. */
        volatile boolean downloadReaderWaiting;

        Link(DeviceState device, Socket socket, DataOutputStream out) {
            this.device = device;
            this.socket = socket;
            this.out = out;
        }

        void run(DataInputStream in) throws IOException {
            while (true) {
                int channel = in.readUnsignedByte();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                if (channel == 0) {
                    cmdBytes.put(data);
                    parseCommands();
                } else if (channel == 1) {
                    device.talkBytes += data.length;
                } else if (channel == (PPCS_APIs.READER_WAITING | 4)) {
                    downloadReaderWaiting = true;
                }
            }
        }

        void close() {
            live = null;
            playback = null;
            download = null;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void send(int channel, byte[] data) {
            try {
                synchronized (out) {
                    out.writeByte(channel);
                    out.writeInt(data.length);
                    out.write(data);
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void reply(int type, ByteBuffer payload) {
            byte[] body = Arrays.copyOf(payload.array(), payload.capacity());
            ByteBuffer packet = le(24 + body.length);
            packet.putInt(CMD_MAGIC).putInt(body.length).putInt(type).putInt(0).putInt(0).putInt(0).put(body);
            send(0, packet.array());
        }

        void replyInt(int type, int value, int size) {
            reply(type, le(size).putInt(value));
        }

        private void parseCommands() {
            cmdBytes.flip();
            while (cmdBytes.remaining() >= 24) {
                int start = cmdBytes.position();
                int magic = cmdBytes.getInt(start);
                int length = cmdBytes.getInt(start + 4);
                int type = cmdBytes.getInt(start + 8);
                if (magic != CMD_MAGIC || length < 0) {
                    cmdBytes.clear();
                    return;
                }
                if (cmdBytes.remaining() < 24 + length) {
                    break;
                }
                byte[] payload = new byte[length];
                cmdBytes.position(start + 24);
                cmdBytes.get(payload);
                handle(type, ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN));
            }
            cmdBytes.compact();
        }

        private int intAt(ByteBuffer request, int offset) {
            return request.capacity() >= offset + 4 ? request.getInt(offset) : 0;
        }

        private void handle(int type, ByteBuffer req) {
            DeviceState d = device;
            switch (type) {
                case 0x10: { // login: password at 0..63
                    String pwd = cString(req.array(), 0, Math.min(64, req.capacity()));
                    loggedIn = pwd.equals(d.pwd);
                    reply(0x10, le(12).put((byte) (loggedIn ? 0 : 1)).put(new byte[3]).putInt(loggedIn ? 1 : 0));
                    break;
                }
                case 0x01: { // live start: resolution, stream type, audio codec, [password at 20]
                    boolean allowed = loggedIn;
                    if (req.capacity() >= 84) {
                        allowed = cString(req.array(), 20, 64).equals(d.pwd);
                    }
                    int resolution = intAt(req, 0);
                    d.liveResolution = resolution;
                    int width = resolution == 1 ? 1920 : resolution == 2 ? 1280 : 640;
                    int height = resolution == 1 ? 1080 : resolution == 2 ? 720 : 360;
                    reply(0x02, le(24).putInt(CODEC_H264).putInt(width).putInt(height).putInt(CODEC_G711A).putInt(allowed ? 0 : 1));
                    if (allowed) {
                        startLive();
                    }
                    break;
                }
                case 0x03:
                    live = null;
                    replyInt(0x13, 0, 4);
                    break;
                case 0x06:
                case 0x07: // talk start / stop
                    if (loggedIn) {
                        d.settings.put("talk", type == 0x06 ? 1 : 0);
                    }
                    replyInt(type, loggedIn ? 0 : -1, 4);
                    break;
                default:
                    if (loggedIn) {
                        handleSetting(type, req);
                    }
            }
        }

        private void handleSetting(int type, ByteBuffer req) {
            DeviceState d = device;
            switch (type) {
                case 0x0392: // keep alive
                    replyInt(0x0393, 0, 4);
                    break;
                case 0x1001: // PTZ move: no reply
                    d.lastPtzControl = req.get(0);
                    break;
                case 0x100C: // auto-adjust position: channel, x, y
                    d.settings.put("adjustX", (int) req.getShort(4));
                    d.settings.put("adjustY", (int) req.getShort(6));
                    replyInt(type + 1, 0, 4);
                    break;
                case 0x1008:
                case 0x100E:
                    replyInt(type + 1, 0, 4);
                    break;
                case 0x1010: { // PTZ channels: one video channel, PTZ channel 0
                    ByteBuffer b = le(16).putInt(1).putInt(0);
                    reply(0x1011, b);
                    break;
                }
                case 0x0318: { // records of a day
                    STime start = new STime(req.array(), 4);
                    List<byte[]> records = d.sdCard ? records(start.date()) : new ArrayList<>();
                    ByteBuffer b = le(16 + records.size() * 12)
                            .putInt(intAt(req, 0)).putInt(records.size()).putInt(records.size())
                            .put((byte) 0).put((byte) 1).put(new byte[2]);
                    for (byte[] record : records) {
                        b.put(record);
                    }
                    reply(0x0319, b);
                    break;
                }
                case 0x031A:
                    playControl(req);
                    break;
                case 0x0507: { // days of a month with records: (1, year, month, channel)
                    int year = intAt(req, 4);
                    int month = intAt(req, 8);
                    ByteBuffer b = le(36).putInt(d.sdCard ? 1 : 0);
                    LocalDate today = LocalDate.now();
                    // Every day of a valid month, up to and including today, is reported as having
                    // records. The card's contents play no part, unlike on a real camera.
                    for (int day = 1; day <= 32; day++) {
                        boolean has = false;
                        if (d.sdCard && month >= 1 && month <= 12 && day <= LocalDate.of(year, month, 1).lengthOfMonth()) {
                            has = !LocalDate.of(year, month, day).isAfter(today);
                        }
                        b.put((byte) (has ? 1 : 0));
                    }
                    reply(0x0508, b);
                    break;
                }
                case 0x0330: { // device info
                    ByteBuffer b = le(64);
                    b.put(Arrays.copyOf(d.model.getBytes(StandardCharsets.UTF_8), 16));
                    b.put(Arrays.copyOf("IPCAM".getBytes(StandardCharsets.UTF_8), 16));
                    b.putInt(20240101).putInt(d.lenses).putInt(d.sdCard ? 30208 : 0).putInt(d.sdCard ? d.sdFree : 0);
                    b.putShort((short) 1).putShort((short) 0).putShort((short) 5).put(new byte[2]).putInt(0);
                    reply(0x0331, b);
                    break;
                }
                case 0x0332: { // password: old at 0..31, new at 32..63
                    String oldPwd = cString(req.array(), 0, 32);
                    boolean ok = oldPwd.equals(d.pwd);
                    if (ok) {
                        d.pwd = cString(req.array(), 32, 32);
                    }
                    replyInt(0x0333, ok ? 0 : -1, 8);
                    break;
                }
                case 0x0340: { // access points the camera sees
                    // The camera always sees the same three access points, whatever is really
                    // around it. Its own SSID comes first, with the strongest signal and the last
                    // byte set to 1. "Cafe-Open" is the only one with security byte 0.
                    String[] names = {d.wifiSsid, "Neighbour", "Cafe-Open"};
                    int[] signals = {80, 45, 20};
                    ByteBuffer b = le(4 + names.length * 36).putInt(names.length);
                    for (int i = 0; i < names.length; i++) {
                        b.put(Arrays.copyOf(names[i].getBytes(StandardCharsets.UTF_8), 32));
                        b.put((byte) 0).put((byte) (i == 2 ? 0 : 4)).put((byte) signals[i]).put((byte) (i == 0 ? 1 : 0));
                    }
                    reply(0x0341, b);
                    break;
                }
                case 0x0342: // Wi-Fi: ssid 0..31, password 32..63; then the camera moves to it
                    d.wifiSsid = cString(req.array(), 0, 32);
                    d.wifiPwd = cString(req.array(), 32, 32);
                    replyInt(0x0343, 0, 8);
                    joinWifi(d);
                    break;
                case 0x0324: // motion detection: two ints, read back in the same order
                    d.settings.put("motion0", intAt(req, 0));
                    d.settings.put("motion1", intAt(req, 4));
                    replyInt(0x0325, 0, 8);
                    break;
                case 0x0326:
                    reply(0x0327, le(8).putInt(d.get("motion0", 1)).putInt(d.get("motion1", 2)));
                    break;
                case 0x0370: { // flip of a channel
                    int channel = intAt(req, 0);
                    d.settings.put("flip" + channel, (int) req.get(4));
                    reply(0x0371, le(8).putInt(channel).put((byte) 0));
                    break;
                }
                case 0x0372: {
                    int channel = intAt(req, 0);
                    reply(0x0373, le(8).putInt(channel).put((byte) (int) d.get("flip" + channel, 0)));
                    break;
                }
                case 0x0360: { // environment: 0/1 anti-flicker off/on, 4/5 mains 50/60 Hz
                    int mode = req.get(4);
                    d.settings.put(mode == 4 || mode == 5 ? "mainsHz" : "antiFlicker", mode);
                    reply(0x0361, le(8).putInt(0).put((byte) 0));
                    break;
                }
                case 0x0362:
                    reply(0x0363, le(8).putInt(0).put((byte) (int) d.get("antiFlicker", 0)).put((byte) (int) d.get("mainsHz", 4)));
                    break;
                case 0x0380: // format the SD card
                    d.sdFree = 30208;
                    reply(0x0381, le(8).putInt(d.sdCard ? 30208 : 0).put((byte) 0));
                    break;
                case 0x0390:
                    reply(0x0391, le(12).putInt(d.battery).putInt(4100).putInt(0));
                    break;
                case 0x0471: { // time zone
                    ByteBuffer b = le(280).putInt(280).putInt(d.isSupportTimeZone).putInt(d.gmtDiff);
                    b.put(Arrays.copyOf(d.timeZone.getBytes(StandardCharsets.UTF_8), 256));
                    b.putLong(System.currentTimeMillis() / 1000).putInt(d.dstOn);
                    reply(0x0472, b);
                    break;
                }
                case 0x0473:
                    d.gmtDiff = intAt(req, 8);
                    d.timeZone = cString(req.array(), 12, 256);
                    d.isSupportTimeZone = intAt(req, 268);
                    d.dstOn = intAt(req, 272);
                    replyInt(0x0474, 0, 4);
                    break;
                case 0x0509: // status light
                    reply(0x050A, le(4).put((byte) (int) d.get("led", 1)));
                    break;
                case 0x050B:
                    d.settings.put("led", (int) req.get(0));
                    reply(0x050C, le(4).put(req.get(0)));
                    break;
                case 0x0310: // record mode, at the request's second int
                    d.settings.put("recordType", intAt(req, 4));
                    replyInt(0x0311, 0, 4);
                    break;
                case 0x0312:
                    reply(0x0313, le(12).putInt(0).putInt(d.get("recordType", 0)));
                    break;
                case 0x8110: // motion-detection week plan
                    d.mdPlan = Arrays.copyOf(req.array(), 84);
                    d.settings.put("mdPlanEnable", intAt(req, 84));
                    replyInt(0x8111, 0, 4);
                    break;
                case 0x8112:
                    reply(0x8113, le(92).put(d.mdPlan).putInt(d.get("mdPlanEnable", 0)).putInt(0));
                    break;
                case 0x8114: // 0 reboot, 1 factory settings
                    if (intAt(req, 0) == 0) {
                        d.reboots++;
                    } else if (intAt(req, 0) == 1) {
                        d.settings.clear();
                        d.mdPlan = new byte[84];
                        synchronized (d.timerPlans) {
                            d.timerPlans.clear();
                        }
                    }
                    replyInt(0x8115, 0, 4);
                    break;
                case 0x8118:
                    reply(0x8119, le(8).putInt(d.get("volumeIn", 80)).putInt(d.get("volumeOut", 80)));
                    break;
                case 0x811A:
                    d.settings.put("volumeIn", intAt(req, 0));
                    d.settings.put("volumeOut", intAt(req, 4));
                    replyInt(0x811B, 0, 4);
                    break;
                case 0x812C:
                    startDownload(new STime(req.array(), 4));
                    break;
                case 0x812E:
                    download = null;
                    replyInt(0x812F, 0, 4);
                    break;
                case 0x8168: // network type
                    reply(0x8169, le(8).putInt(0).put((byte) 0));
                    break;
                case 0x8172: { // timed-record plans: 21 slots
                    ByteBuffer b = le(172);
                    synchronized (d.timerPlans) {
                        b.putInt(d.timerPlans.size());
                        for (byte[] plan : d.timerPlans.values()) {
                            b.put(plan);
                        }
                    }
                    reply(0x8173, b);
                    break;
                }
                case 0x8174: { // add a plan; a plan without index gets the first free one
                    byte[] plan = Arrays.copyOf(req.array(), 8);
                    int result = -1;
                    synchronized (d.timerPlans) {
                        int index = plan[0];
                        for (int i = 1; index <= 0 && i <= 21; i++) {
                            if (!d.timerPlans.containsKey(i)) {
                                index = i;
                            }
                        }
                        if (index > 0 && index <= 21) {
                            plan[0] = (byte) index;
                            d.timerPlans.put(index, plan);
                            result = 0;
                        }
                    }
                    replyInt(0x8175, result, 4);
                    break;
                }
                case 0x8176:
                    synchronized (d.timerPlans) {
                        d.timerPlans.remove((int) req.get(0));
                    }
                    replyInt(0x8177, 0, 4);
                    break;
                case 0x817A:
                    reply(0x817B, le(16).putInt(d.get("flowMotion", 0)));
                    break;
                case 0x817E: { // SIM card
                    ByteBuffer b = le(100).putInt(d.simResult).putInt(1).put((byte) 3).put(new byte[3]);
                    b.put(Arrays.copyOf("89860000000000000001".getBytes(StandardCharsets.UTF_8), 24));
                    reply(0x817F, b);
                    break;
                }
                case 0x818A: { // screen picture: seq, w, h, five lengths, data
                    d.screenPics.put(intAt(req, 0), Arrays.copyOf(req.array(), req.capacity()));
                    reply(0x818B, le(8).putInt(0).putInt(intAt(req, 0)));
                    break;
                }
                case 0x818C: {
                    int seq = intAt(req, 0);
                    byte[] stored = d.screenPics.get(seq);
                    if (stored == null) {
                        reply(0x818D, le(32).putInt(-1).putInt(seq));
                    } else {
                        reply(0x818D, le(4 + stored.length).putInt(0).put(stored));
                    }
                    break;
                }
                case 0x818E: // alarm sounds: 3 sounds, the selected one
                    reply(0x818F, le(8).putInt(3).putInt(d.get("alarmSrc", 0)));
                    break;
                case 0x8190:
                    d.settings.put("alarmSrc", intAt(req, 0));
                    replyInt(0x8191, 0, 4);
                    break;
                case 0x8194:
                case 0x819C:
                    replyInt(type + 1, d.get(type == 0x8194 ? "petTrack" : "petLed", 0), 4);
                    break;
                case 0x8196:
                case 0x819E:
                    d.settings.put(type == 0x8196 ? "petTrack" : "petLed", intAt(req, 0));
                    replyInt(type + 1, intAt(req, 0), 4);
                    break;
                case 0x8198: // AI service: not enabled
                    reply(0x8199, le(72).putInt(0));
                    break;
                case 0x9913: { // LAN address
                    ByteBuffer b = le(20).putInt(0);
                    // Unlike a real camera, this always reports the same LAN address, and it is
                    // not the ip that CameraLanStandIn holds for the camera.
                    b.put(Arrays.copyOf("192.168.1.64".getBytes(StandardCharsets.UTF_8), 16));
                    reply(0x9914, b);
                    break;
                }
                case 0x9941: // video call: reply with its result
                    d.settings.put("videoCall", intAt(req, 0));
                    replyInt(0x9942, 0, 8);
                    break;
                case 0x9943:
                    d.settings.put("lcdTimeout", intAt(req, 0));
                    replyInt(0x9944, intAt(req, 0), 8);
                    break;
                case 0x9945:
                    replyInt(0x9946, d.get("lcdTimeout", 30), 8);
                    break;
                case 0x9969:
                    replyInt(0x996A, d.deviceType, 4);
                    break;
                default:
                    setOrGet(type, req);
            }
        }

        /**
         * The plain int settings: a set (even code) keeps int 0 and replies 0 (code + 1); a get
         * replies the kept value. Gets and sets are paired by the table below.
         */
        private void setOrGet(int type, ByteBuffer req) {
            String name = SETS.get(type);
            if (name != null) {
                device.settings.put(name, intAt(req, 0));
                replyInt(type + 1, 0, 8);
                return;
            }
            name = GETS.get(type);
            if (name != null) {
                replyInt(type + 1, device.get(name, 0), 16);
            }
        }

        private void startLive() {
            Thread thread = new Thread(() -> {
                int count = 0;
                boolean first = true;
                while (live == Thread.currentThread() && !socket.isClosed()) {
                    int pts = (int) (System.currentTimeMillis() / 1000);
                    boolean iFrame = count % 15 == 0;
                    int[] channels = {2, 5, 6};
                    for (int i = 0; i < Math.min(3, Math.max(1, device.lenses)); i++) {
                        send(channels[i], liveFrame(first ? START_FRAME_FLAG : VIDEO_FRAME_FLAG,
                                iFrame ? 1 : 2, count, pts, videoPayload(iFrame, 900)));
                    }
                    first = false;
                    if (count % 2 == 0) {
                        byte[] silence = new byte[320];
                        Arrays.fill(silence, (byte) 0xD5);
                        send(2, liveFrame(AUDIO_FRAME_FLAG, 0, count, pts, silence));
                    }
                    count++;
                    sleep(FRAME_INTERVAL_MS);
                }
            }, "camera-live-" + device.did);
            thread.setDaemon(true);
            live = thread;
            thread.start();
        }

        private byte[] liveFrame(int flag, int frameType, int count, int pts, byte[] payload) {
            ByteBuffer b = le(32 + payload.length);
            b.putInt(flag).putInt(payload.length).putInt(pts).putInt(frameType).putInt(count)
                    .putInt(Math.max(1, watchers(device))).putInt(frameType == 0 ? CODEC_G711A : CODEC_H264)
                    .putInt(0).put(payload);
            return b.array();
        }

        private void playControl(ByteBuffer req) {
            int command = intAt(req, 4);
            int offset = intAt(req, 8);
            STime time = new STime(req.array(), 12);
            if (command == 0x10) {
                playbackPaused = false;
                startPlayback(time, offset);
            } else if (command == 0) {
                playbackPaused = !playbackPaused;
            } else if (command == 1) {
                playback = null;
            }
            reply(0x031B, le(12).putInt(command).putInt(0).putShort((short) 60));
        }

        private void startPlayback(STime time, int offset) {
            Thread thread = new Thread(() -> {
                long startPts = time.epochSeconds() + offset;
                // Every clip lasts 60 seconds, whatever the record's real length. For example,
                // offset 10 gives 50 * 1000 / 66 = 757 frames, each with placeholder H.264-style
                // payload. An offset of 60 or more sends no frames and only the end reply with
                // code 7.
                int frames = Math.max(0, 60 - offset) * 1000 / FRAME_INTERVAL_MS;
                for (int i = 0; i < frames && playback == Thread.currentThread() && !socket.isClosed(); i++) {
                    if (playbackPaused) {
                        sleep(FRAME_INTERVAL_MS);
                        i--;
                        continue;
                    }
                    boolean iFrame = i % 15 == 0;
                    byte[] payload = videoPayload(iFrame, 700);
                    ByteBuffer b = le(16 + payload.length);
                    b.putInt(i == 0 ? START_FRAME_FLAG : VIDEO_FRAME_FLAG).putInt(payload.length)
                            .putInt((int) (startPts + i * FRAME_INTERVAL_MS / 1000)).putInt(iFrame ? 1 : 2).put(payload);
                    send(3, b.array());
                    sleep(FRAME_INTERVAL_MS);
                }
                if (playback == Thread.currentThread() && !socket.isClosed()) {
                    reply(0x031B, le(12).putInt(7).putInt(0).putShort((short) 60));
                }
            }, "camera-playback-" + device.did);
            thread.setDaemon(true);
            playback = thread;
            thread.start();
        }

        /**
         * Replies with the file's size; once the app reads the download channel (the link's flow
         * control says so), opens the clip on the card and sends it in 8 KiB packets on channel 4
         * at the pace of its reads.
         */
        private void startDownload(STime time) {
            int packetLen = 8 * 1024;
            int packets = 8;
            int size = packetLen * packets;
            ByteBuffer b = le(28).putInt(size).put(time.bytes).putInt(packets).putInt(packetLen);
            downloadReaderWaiting = false;
            reply(0x812D, b);
            Thread thread = new Thread(() -> {
                int fileTime = (int) time.epochSeconds();
                while (!downloadReaderWaiting && download == Thread.currentThread() && !socket.isClosed()) {
                    sleep(10);
                }
                sleep(FILE_OPEN_MS);
                for (int seq = 0; seq < packets && download == Thread.currentThread() && !socket.isClosed(); seq++) {
                    if (seq > 0) {
                        sleep(PACKET_INTERVAL_MS);
                    }
                    int flag = (seq == 0 ? 0x01 : 0) | (seq == packets - 1 ? 0x02 : 0);
                    byte[] content = new byte[packetLen];
                    Arrays.fill(content, (byte) seq);
                    ByteBuffer packet = le(16 + packetLen).putInt(flag).putInt(seq).putInt(packetLen).putInt(fileTime).put(content);
                    send(4, packet.array());
                }
            }, "camera-download-" + device.did);
            thread.setDaemon(true);
            download = thread;
            thread.start();
        }
    }

    private static final Map<Integer, String> SETS = new ConcurrentHashMap<>();
    private static final Map<Integer, String> GETS = new ConcurrentHashMap<>();

    static {
        pair(0x0602, 0x0600, "workMode");
        pair(0x0610, 0x0608, "personDetect");
        pair(0x0606, 0x0604, "personOsd");
        pair(0x0618, 0x0616, "faceDetect");
        pair(0x0614, 0x0612, "faceOsd");
        pair(0x0710, 0x0708, "slvPersonDetect");
        pair(0x0706, 0x0704, "slvPersonOsd");
        pair(0x0712, 0x0714, "slvLink");
        pair(0x8166, 0x8164, "doubleLight");
        pair(0x817C, 0x817A, "flowMotion");
        pair(0x9923, -1, "cloudRecord");
        pair(0x8116, -1, "upgrade");
        pair(0x8178, -1, "cloudStatus");
        pair(0x8180, -1, "autoFocus");
        GETS.put(0x0620, "pirAlarm");
    }

    private static void pair(int set, int get, String name) {
        SETS.put(set, name);
        if (get >= 0) {
            GETS.put(get, name);
        }
    }

    /** A day's records: 12-byte SAvEvent2 (time, event, status, length in seconds). */
    private static List<byte[]> records(LocalDate date) {
        List<byte[]> list = new ArrayList<>();
        if (date == null || date.isAfter(LocalDate.now())) {
            return list;
        }
        int[][] times = {{8, 0, 0, 0}, {8, 30, 0, 1}, {12, 15, 0, 0}, {18, 45, 30, 1}};
        for (int[] t : times) {
            ByteBuffer b = le(12);
            b.put(STime.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth(), t[0], t[1], t[2]).bytes);
            b.put((byte) t[3]).put((byte) 0).putShort((short) 60);
            list.add(b.array());
        }
        return list;
    }

    /** Placeholder video: an H.264-style start code and NAL type, then filler. */
    private static byte[] videoPayload(boolean iFrame, int size) {
        byte[] payload = new byte[size];
        payload[3] = 1;
        payload[4] = (byte) (iFrame ? 0x65 : 0x41);
        for (int i = 5; i < size; i++) {
            payload[i] = (byte) (i * 31);
        }
        return payload;
    }

    /** The device's 8-byte time: year (short), month, day, weekday, hour, minute, second. */
    private static final class STime {
        final byte[] bytes;

        STime(byte[] source, int offset) {
            bytes = Arrays.copyOfRange(source, offset, Math.min(source.length, offset + 8));
        }

        static STime of(int year, int month, int day, int hour, int minute, int second) {
            ByteBuffer b = le(8).putShort((short) year).put((byte) month).put((byte) day)
                    .put((byte) LocalDate.of(year, month, day).getDayOfWeek().getValue())
                    .put((byte) hour).put((byte) minute).put((byte) second);
            return new STime(b.array(), 0);
        }

        LocalDate date() {
            try {
                ByteBuffer b = ByteBuffer.wrap(Arrays.copyOf(bytes, 8)).order(ByteOrder.LITTLE_ENDIAN);
                return LocalDate.of(b.getShort(0), bytes[2], bytes[3]);
            } catch (RuntimeException e) {
                return null;
            }
        }

        long epochSeconds() {
            LocalDate date = date();
            if (date == null) {
                return System.currentTimeMillis() / 1000;
            }
            byte[] b = Arrays.copyOf(bytes, 8);
            return LocalDateTime.of(date.getYear(), date.getMonthValue(), date.getDayOfMonth(),
                    Math.max(0, Math.min(23, (int) b[5])), Math.max(0, Math.min(59, (int) b[6])), Math.max(0, Math.min(59, (int) b[7])))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
        }
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String cString(byte[] data, int offset, int max) {
        int end = offset;
        int limit = Math.min(data.length, offset + max);
        while (end < limit && data[end] != 0) {
            end++;
        }
        return offset >= limit ? "" : new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
