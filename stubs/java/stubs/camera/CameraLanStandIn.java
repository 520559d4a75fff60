// A stand-in for the cameras' LAN side (host side; a device is not rebuilt here). It answers the
// app's LAN search probe (0x48 0x59 "HY", 4 bytes) with one 280-byte "YH" reply per camera that it
// holds (did at bytes 4..19, mac at 84..89, ip at 256..275), and, once a camera has read the
// Wi-Fi QR code that the app shows ("S<ssid>\n<pwd>"), announces "iotcare_lan:<DID>" over UDP.
// It listens on 127.0.0.1; a host points the app's search at address()/port() through
// SearchDeviceByMulticast.IP/PORT, and the announce goes to SearchDeviceByUDP.PORT.
package stubs.camera;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraLanStandIn implements Closeable {

    /** One camera on the LAN. */
    public static final class LanCamera {
        public final String did, mac, ip;
        /** The Wi-Fi that the camera read from the app's QR code (null until it read one). */
        public volatile String wifiSsid, wifiPwd;

        LanCamera(String did, String mac, String ip) {
            this.did = did;
            this.mac = mac;
            this.ip = ip;
        }
    }

    private final DatagramSocket socket;
    private final List<LanCamera> cameras = new CopyOnWriteArrayList<>();
    /** Probes received, for a host that wants to know the search reached it. */
    public volatile int probes;

    private CameraLanStandIn(DatagramSocket socket) {
        this.socket = socket;
        Thread thread = new Thread(this::serve, "camera-lan-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Listens on 127.0.0.1:port (0: a free port). */
    public static CameraLanStandIn start(int port) throws Exception {
        return new CameraLanStandIn(new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)));
    }

    public String address() {
        return "127.0.0.1";
    }

    public int port() {
        return socket.getLocalPort();
    }

    public LanCamera addCamera(String did, String mac, String ip) {
        LanCamera camera = new LanCamera(did, mac, ip);
        cameras.add(camera);
        return camera;
    }

    /**
     * The camera reads the app's Wi-Fi QR code ("S<ssid>\n<pwd>", a blank password followed by one
     * more newline), keeps the Wi-Fi and announces itself to 127.0.0.1:announcePort. False when
     * the text is not such a code.
     */
    public boolean readWifiQr(LanCamera camera, String qrText, int announcePort) throws Exception {
        if (qrText == null || !qrText.startsWith("S") || !qrText.contains("\n")) {
            return false;
        }
        int nl = qrText.indexOf('\n');
        camera.wifiSsid = qrText.substring(1, nl);
        String rest = qrText.substring(nl + 1);
        camera.wifiPwd = rest.endsWith("\n") ? rest.substring(0, rest.length() - 1) : rest;
        byte[] text = ("iotcare_lan:" + camera.did).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket out = new DatagramSocket()) {
            out.send(new DatagramPacket(text, text.length, InetAddress.getLoopbackAddress(), announcePort));
        }
        return true;
    }

    private void serve() {
        byte[] buf = new byte[64];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                if (in.getLength() < 4 || buf[0] != 0x48 || buf[1] != 0x59) {
                    continue;
                }
                probes++;
                for (LanCamera camera : cameras) {
                    byte[] reply = new byte[280];
                    reply[0] = 'Y';
                    reply[1] = 'H';
                    reply[2] = 1;
                    reply[3] = 2;
                    put(reply, 4, 16, camera.did);
                    put(reply, 84, 6, camera.mac);
                    put(reply, 256, 20, camera.ip);
                    socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                }
            } catch (Exception e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void put(byte[] to, int at, int max, String value) {
        byte[] b = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(b, 0, to, at, Math.min(b.length, max));
    }

    @Override
    public void close() {
        socket.close();
    }
}
