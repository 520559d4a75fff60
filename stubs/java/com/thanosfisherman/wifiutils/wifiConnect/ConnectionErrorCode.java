// Stand-in for WifiUtils' connection error codes (those the stand-in gives).
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    /** Android refused the network configuration. */
    COULD_NOT_CONNECT,
    /** The phone was not on the network when the time ran out. */
    TIMEOUT_OCCURRED
}
