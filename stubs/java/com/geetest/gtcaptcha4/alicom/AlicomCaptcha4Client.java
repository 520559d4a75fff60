// Stand-in for the GeeTest captcha client (sign-in service: plain stand-in, no dialog, no
// network). verifyWithCaptcha answers, on the main thread, as a passed captcha: the success
// listener gets (true, JSON) with the fields the app sends on to its server's validateCaptcha:
// captcha_id, lot_number (a fresh random id), captcha_output, pass_token (random) and gen_time
// (now, in seconds). Before init it answers the failure listener instead.
package com.geetest.gtcaptcha4.alicom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class AlicomCaptcha4Client {
    private static final SecureRandom random = new SecureRandom();

    private String captchaId;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private boolean destroyed;

    private AlicomCaptcha4Client(Context context) {
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client(context);
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        this.captchaId = captchaId;
        return this;
    }

    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public AlicomCaptcha4Client verifyWithCaptcha() {
        final OnSuccessListener success = successListener;
        final OnFailureListener failure = failureListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (captchaId == null) {
                if (failure != null) {
                    failure.onFailure("{\"code\":\"-1\",\"msg\":\"captcha is not initialised\"}");
                }
                return;
            }
            if (success != null) {
                success.onSuccess(true, passedResult());
            }
        });
        return this;
    }

    public void destroy() {
        destroyed = true;
        successListener = null;
        failureListener = null;
    }

    private String passedResult() {
        try {
            JSONObject result = new JSONObject();
            result.put("captcha_id", captchaId);
            result.put("lot_number", hex(16));
            result.put("captcha_output", Base64.encodeToString(bytes(48), Base64.NO_WRAP));
            result.put("pass_token", hex(32));
            result.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String hex(int count) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes(count)) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }
}
