/*
 * Keeps the push token and a random app instance id in a shared preferences file opened on first
 * use. Every method is synchronized on the class, so the helper is opened once and reads and
 * writes do not interleave. Failures are logged and answered with an empty or fresh value.
 */
package com.mob.pushsdk.honor.utils;

import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.tools.utils.SharePrefrenceHelper;

import java.util.UUID;

/** token 本地保存 */
public class TokenStore {

    private static SharePrefrenceHelper prefs;

    private static synchronized void openPrefs() {
        if (prefs == null) {
            prefs = new SharePrefrenceHelper(MobSDK.getContext());
            prefs.open("PUSH_HONOR", 1);
        }
    }

    /** 获取应用标识 */
    public static synchronized String getAaid() {
        // Generated once as a UUID without dashes, 32 hex characters, and persisted; if storage
        // fails, a new id is returned on each call without being saved.
        String aaid = "";
        try {
            openPrefs();
            aaid = prefs.getString("key_aaid", "");
            if (TextUtils.isEmpty(aaid)) {
                aaid = UUID.randomUUID().toString().replace("-", "");
                prefs.putString("key_aaid", aaid);
            }
        } catch (Throwable th) {
            Logger.getInstance().error(th);
            aaid = UUID.randomUUID().toString().replace("-", "");
        }
        return aaid;
    }

    /** 读取token */
    public static synchronized String getToken() {
        try {
            openPrefs();
            // Empty when no token was saved or storage fails; callers treat empty as having no
            // token.
            return prefs.getString("key_token", "");
        } catch (Throwable th) {
            Logger.getInstance().error(th);
        }
        return "";
    }

    /** 保存token
     * @param token token
     */
    public static synchronized void saveToken(String token) {
        try {
            openPrefs();
            prefs.putString("key_token", token);
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
        }
    }
}
