// A stand-in for the native P2P library's Java face (the PPCS library is not here). It carries a
// session's eight channels over one loopback TCP connection to the camera stand-in
// (stubs.camera.CameraStandIn) at the address that CAMERA_ADDRESS names, or the system property
// "ppcs.camera.address" ("host:port"). The server strings given to PPCS_ConnectByServer are not
// read: every DID is looked for at that one address. Like the library's flow control, a read that
// finds its channel empty tells the far end that this side is waiting on that channel (a frame on
// channel READER_WAITING | channel, no data), once per time the channel runs dry.
package com.p2p.pppp_api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PPCS_APIs {

    public static final int ERROR_PPCS_SUCCESSFUL = 0;
    public static final int ERROR_PPCS_NOT_INITIALIZED = -1;
    public static final int ERROR_PPCS_ALREADY_INITIALIZED = -2;
    public static final int ERROR_PPCS_TIME_OUT = -3;
    public static final int ERROR_PPCS_INVALID_ID = -4;
    public static final int ERROR_PPCS_INVALID_PARAMETER = -5;
    public static final int ERROR_PPCS_DEVICE_NOT_ONLINE = -6;
    public static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;
    public static final int ERROR_PPCS_SESSION_CLOSED_REMOTE = -12;
    public static final int ERROR_PPCS_SESSION_CLOSED_CALLED = -14;
    public static final int ERROR_PPCS_USER_CONNECT_BREAK = -19;

    /** Handshake magic of the loopback link; the camera stand-in checks it. */
    public static final int LINK_MAGIC = 0x50504353;
    public static final int CHANNELS = 8;
    /** Flag of the link frame that says the reader of a channel is waiting for data. */
    public static final int READER_WAITING = 0x80;

    /** Where the camera stand-in listens, "host:port". Null: the system property is read. */
    public static volatile String CAMERA_ADDRESS;

    private static volatile boolean initialized;
    private static final AtomicInteger nextHandle = new AtomicInteger(0);
    private static final AtomicInteger connectBreak = new AtomicInteger(0);
    private static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();

    /**
     * The parameter bytes are ignored in this stub, unlike the native library, which reads its
     * server settings from that init string.
     */
    public static int PPCS_Initialize(byte[] parameter) {
        if (initialized) {
            return ERROR_PPCS_ALREADY_INITIALIZED;
        }
        initialized = true;
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_DeInitialize() {
        for (Integer handle : sessions.keySet()) {
            PPCS_ForceClose(handle);
        }
        initialized = false;
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * udpPort is ignored here and in PPCS_ConnectByServer, unlike the native library, which binds
     * its local UDP socket to that port.
     */
    public static int PPCS_Connect(String did, byte enableLanSearch, int udpPort) {
        return connect(did, enableLanSearch);
    }

    public static int PPCS_ConnectByServer(String did, byte enableLanSearch, int udpPort, String serverString) {
        return connect(did, enableLanSearch);
    }

    /** Makes the connects in progress return ERROR_PPCS_USER_CONNECT_BREAK. */
    public static int PPCS_Connect_Break() {
        connectBreak.incrementAndGet();
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static int PPCS_ForceClose(int handle) {
        Session session = sessions.remove(handle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        session.close(true);
        return ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * In the native library PPCS_Close is a graceful close that first lets buffered data go out,
     * while PPCS_ForceClose drops at once; this stub drops at once for both.
     */
    public static int PPCS_Close(int handle) {
        return PPCS_ForceClose(handle);
    }

    public static int PPCS_Check(int handle, st_PPCS_Session info) {
        if (!initialized) {
            return ERROR_PPCS_NOT_INITIALIZED;
        }
        Session session = sessions.get(handle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (info != null) {
            info.Skt = handle;
            info.DID = session.did;
            info.bMode = session.mode;
            info.RemoteAddr = String.valueOf(session.socket.getRemoteSocketAddress());
            info.MyLocalAddr = String.valueOf(session.socket.getLocalSocketAddress());
            info.ConnectTime = (int) ((System.currentTimeMillis() - session.connectedAt) / 1000);
        }
        return session.closed ? session.closeReason() : ERROR_PPCS_SUCCESSFUL;
    }

    /**
     * Reads size[0] bytes of a channel. Timeout in ms; a negative one (0xffffffff) waits for ever.
     * On timeout returns ERROR_PPCS_TIME_OUT with the bytes read so far (consumed) in size[0].
     */
    public static int PPCS_Read(int handle, byte channel, byte[] buffer, int[] size, int timeoutMs) {
        Session session = sessions.get(handle);
        if (session == null) {
            size[0] = 0;
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel < 0 || channel >= CHANNELS || size[0] < 0 || size[0] > buffer.length) {
            size[0] = 0;
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        return session.in[channel].read(buffer, size, timeoutMs, session, channel);
    }

    /** Returns the number of bytes written, or a negative error. */
    public static int PPCS_Write(int handle, byte channel, byte[] buffer, int size) {
        Session session = sessions.get(handle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel < 0 || channel >= CHANNELS || size < 0 || size > buffer.length) {
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        if (session.closed) {
            return session.closeReason();
        }
        try {
            synchronized (session.out) {
                session.out.writeByte(channel);
                session.out.writeInt(size);
                session.out.write(buffer, 0, size);
                session.out.flush();
            }
            return size;
        } catch (IOException e) {
            session.close(false);
            return ERROR_PPCS_SESSION_CLOSED_REMOTE;
        }
    }

    /** writeSize[0]: bytes not yet sent (always 0 here); readSize[0]: bytes waiting to be read. */
    public static int PPCS_Check_Buffer(int handle, byte channel, int[] writeSize, int[] readSize) {
        Session session = sessions.get(handle);
        if (session == null) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        if (channel < 0 || channel >= CHANNELS) {
            return ERROR_PPCS_INVALID_PARAMETER;
        }
        if (writeSize != null) {
            writeSize[0] = 0;
        }
        if (readSize != null) {
            readSize[0] = session.in[channel].available();
        }
        return session.closed ? session.closeReason() : ERROR_PPCS_SUCCESSFUL;
    }

    private static InetSocketAddress cameraAddress() {
        String address = CAMERA_ADDRESS;
        if (address == null) {
            address = System.getProperty("ppcs.camera.address");
        }
        if (address == null || !address.contains(":")) {
            return null;
        }
        int colon = address.lastIndexOf(':');
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    private static int connect(String did, byte mode) {
        if (!initialized) {
            return ERROR_PPCS_NOT_INITIALIZED;
        }
        if (did == null || did.isEmpty()) {
            return ERROR_PPCS_INVALID_ID;
        }
        int breakMark = connectBreak.get();
        InetSocketAddress address = cameraAddress();
        if (address == null) {
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
        Socket socket = new Socket();
        try {
            socket.connect(address, 3000);
            socket.setTcpNoDelay(true);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] didBytes = did.getBytes(StandardCharsets.UTF_8);
            out.writeInt(LINK_MAGIC);
            out.writeInt(didBytes.length);
            out.write(didBytes);
            out.writeByte(mode);
            out.flush();
            socket.setSoTimeout(5000);
            int result = in.readInt();
            socket.setSoTimeout(0);
            if (connectBreak.get() != breakMark) {
                socket.close();
                return ERROR_PPCS_USER_CONNECT_BREAK;
            }
            if (result < 0) {
                socket.close();
                return result;
            }
            int handle = nextHandle.getAndIncrement();
            Session session = new Session(handle, did, mode, socket, in, out);
            sessions.put(handle, session);
            session.start();
            return handle;
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return ERROR_PPCS_DEVICE_NOT_ONLINE;
        }
    }

    private static final class Session {
        final int handle;
        final String did;
        final byte mode;
        final Socket socket;
        final DataInputStream input;
        final DataOutputStream out;
        final ChannelBuffer[] in = new ChannelBuffer[CHANNELS];
        final long connectedAt = System.currentTimeMillis();
        volatile boolean closed;
        volatile boolean closedHere;

        Session(int handle, String did, byte mode, Socket socket, DataInputStream input, DataOutputStream out) {
            this.handle = handle;
            this.did = did;
            this.mode = mode;
            this.socket = socket;
            this.input = input;
            this.out = out;
            for (int i = 0; i < CHANNELS; i++) {
                in[i] = new ChannelBuffer();
            }
        }

        void start() {
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        int channel = input.readUnsignedByte();
                        int length = input.readInt();
                        byte[] data = new byte[length];
                        input.readFully(data);
                        if (channel < CHANNELS) {
                            in[channel].add(data);
                        }
                    }
                } catch (IOException e) {
                    close(false);
                }
            }, "PPCS-session-" + handle);
            reader.setDaemon(true);
            reader.start();
        }

        /** Tells the far end that the reader of this channel waits for data. */
        void readerWaiting(int channel) {
            try {
                synchronized (out) {
                    out.writeByte(READER_WAITING | channel);
                    out.writeInt(0);
                    out.flush();
                }
            } catch (IOException ignored) {
            }
        }

        int closeReason() {
            return closedHere ? ERROR_PPCS_SESSION_CLOSED_CALLED : ERROR_PPCS_SESSION_CLOSED_REMOTE;
        }

        void close(boolean here) {
            if (!closed) {
                closedHere = here;
                closed = true;
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            for (ChannelBuffer buffer : in) {
                buffer.wake();
            }
        }
    }

    /** Bytes received on one channel, waiting to be read. */
    private static final class ChannelBuffer {
        private byte[] data = new byte[64 * 1024];
        private int start;
        private int end;
        /** The far end was told that this channel's reader waits, and no data came since. */
        private boolean waitingTold;

        synchronized void add(byte[] bytes) {
            if (end + bytes.length > data.length) {
                int used = end - start;
                byte[] target = used + bytes.length > data.length
                        ? new byte[Math.max(data.length * 2, used + bytes.length)] : data;
                System.arraycopy(data, start, target, 0, used);
                data = target;
                start = 0;
                end = used;
            }
            System.arraycopy(bytes, 0, data, end, bytes.length);
            end += bytes.length;
            waitingTold = false;
            notifyAll();
        }

        synchronized int available() {
            return end - start;
        }

        synchronized void wake() {
            notifyAll();
        }

        synchronized int read(byte[] buffer, int[] size, int timeoutMs, Session session, int channel) {
            int wanted = size[0];
            long deadline = timeoutMs < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMs;
            if (end - start < wanted && !session.closed && !waitingTold) {
                waitingTold = true;
                session.readerWaiting(channel);
            }
            while (end - start < wanted && !session.closed) {
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    break;
                }
                try {
                    wait(Math.min(wait, 1000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            int count = Math.min(wanted, end - start);
            System.arraycopy(data, start, buffer, 0, count);
            start += count;
            size[0] = count;
            if (count == wanted) {
                return ERROR_PPCS_SUCCESSFUL;
            }
            return session.closed ? session.closeReason() : ERROR_PPCS_TIME_OUT;
        }
    }
}
