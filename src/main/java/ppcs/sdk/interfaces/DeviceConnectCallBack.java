package ppcs.sdk.interfaces;

/**
 * Receives the connection and login states of a device.
 */
public interface DeviceConnectCallBack {

    /**
     * Connection states (Device.status), login states (Device.loginStatus) and the online states
     * that the heartbeat reports. value is what DeviceTempCache stores for a did.
     */
    enum ConnectStatus {
        CONNECT_IDLE(0),
        CONNECTING(1),
        CONNECT_AGAIN_CONNECTING(2),
        CONNECT_SUCCESS(3),
        CONNECT_FAIL(4),
        CONNECT_INVALID_ID(5),
        CONNECT_REASONING_OFFLINE(6),
        CONNECT_SESSION_ERROR(7),
        CONNECT_NO_LOGIN(8),
        CONNECT_LOGIN_SUCCESS(9),
        CONNECT_PASSWORD_ERROR(10),
        CONNECT_TOO_MANY_CLIENT(11),
        CONNECT_ONLINE(12),
        CONNECT_OFFLINE(13);

        private final int value;

        ConnectStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    void onConnectStatus(String did, ConnectStatus status, boolean isReConnect);
}
