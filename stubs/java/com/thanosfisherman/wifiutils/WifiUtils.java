// Stand-in for WifiUtils (not served by the registry): joins a WPA/WPA2 (or open) Wi-Fi network
// through Android's WifiManager (the pre-Android 10 way the app uses it for), then watches the
// connection until the phone is on that SSID or the time runs out.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public final class WifiUtils {
    private static final long POLL_MS = 500;
    private final Context context;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public Connection connectWith(String ssid, String password) {
        return new Connection(ssid, password);
    }

    public final class Connection {
        private final String ssid;
        private final String password;
        private long timeoutMillis = 30000;
        private ConnectionSuccessListener listener;

        private Connection(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public Connection setTimeout(long millis) {
            this.timeoutMillis = millis;
            return this;
        }

        public Connection onConnectionResult(ConnectionSuccessListener listener) {
            this.listener = listener;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void start() {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!wifi.isWifiEnabled()) {
                wifi.setWifiEnabled(true);
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            if (password == null || password.isEmpty()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            // Android 10 and later refuse addNetwork to apps that target them and return -1, so
            // this stub then reports COULD_NOT_CONNECT, unlike WifiUtils, which joins on those
            // versions through a network request instead.
            int networkId = wifi.addNetwork(config);
            if (networkId == -1 || !wifi.enableNetwork(networkId, true)) {
                report(false, ConnectionErrorCode.COULD_NOT_CONNECT);
                return;
            }
            wifi.reconnect();
            long deadline = SystemClock.uptimeMillis() + timeoutMillis;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null && config.SSID.equals(info.getSSID())) {
                        report(true, null);
                    } else if (SystemClock.uptimeMillis() >= deadline) {
                        report(false, ConnectionErrorCode.TIMEOUT_OCCURRED);
                    } else {
                        handler.postDelayed(this, POLL_MS);
                    }
                }
            });
        }

        private void report(boolean connected, ConnectionErrorCode code) {
            if (listener == null) {
                return;
            }
            if (connected) {
                listener.success();
            } else {
                listener.failed(code);
            }
        }
    }
}
