/*
 * Reads this app's push app id from manifest metadata and the SHA-256 fingerprint of a package's
 * signing certificate. Both methods issue an asynchronous DH request and block the caller on a
 * latch, with no timeout, until its responder runs. The responder counts down in finally, so a
 * parsing failure still releases the wait. The id is cached after a non-empty read, while the
 * fingerprint is recomputed on every call.
 */
package com.mob.pushsdk.honor.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.tools.utils.DH;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/** 应用相关信息获取 */
public class AppInfo {
    /**
     * Cached id; only a non-empty value short-circuits, so an absent key (stored as empty) or
     * missing metadata triggers a new query on each call.
     */
    private static String appId;

    /** 获取应用ID */
    public static String getAppId() {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // GET_META_DATA is needed for applicationInfo.metaData to be filled.
            DH.requester(MobSDK.getContext()).getPInfoForce(true,
                    DH.SyncMtd.getPackageName(),
                    PackageManager.GET_META_DATA).request(new DH.DHResponder() {
                @Override
                public void onResponse(final DH.DHResponse response) {
                    try {
                        PackageInfo packageInfo = response.getPInfoForce();
                        Bundle bundle = packageInfo.applicationInfo.metaData;
                        if (ObjectUtils.isNotNull(bundle)) {
                            Object id = bundle.get("com.hihonor.push.app_id");
                            //保存应用ID
                            appId = ObjectUtils.isNull(id) ? "" : String.valueOf(id);
                        }
                    } catch (Throwable t) {
                        Logger.getInstance().debug(t);
                    } finally {
                        try {
                            countDownLatch.countDown();
                        } catch (Throwable t) {
                            Logger.getInstance().debug(t);
                        }
                    }
                }
            });
            //等待执行结束
            try {
                countDownLatch.await();
            } catch (Throwable th) {
                Logger.getInstance().debug(th);
            }
        } catch (Throwable ignore) {
            Logger.getInstance().debug(ignore);
        }
        // Null when metadata was missing or the query failed and no earlier call cached a value.
        return appId;
    }

    /**
     * 获取指定包名应用签名sha256指纹
     * @param packageName 应用包名
     * @return 签名指纹
     */
    public static String getCertFingerprint(String packageName) {
        // Stays null when no signature is found, and the caller puts null into the request header
        // as it is.
        final String[] signInfo = new String[1];
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // Two package queries in one request; the responder reads them by position, 0 for the
            // GET_SIGNATURES result and 1 for GET_SIGNING_CERTIFICATES.
            DH.requester(MobSDK.getContext())
                    .getPInfoForce(true, packageName, PackageManager.GET_SIGNATURES)
                    .getPInfoForce(true, packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .request(new DH.DHResponder() {
                @Override
                public void onResponse(final DH.DHResponse response) {
                    try {
                        PackageInfo packageInfo = response.getPInfoForce(0);
                        Signature[] signatures = null;
                        if (ObjectUtils.isNotNull(packageInfo)) {
                            signatures = packageInfo.signatures;
                        }
                        //未取到签名时，Android 11 及以上改用 signingInfo
                        if (ObjectUtils.isEmpty(signatures)) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    PackageInfo packageInfo1 = response.getPInfoForce(1);
                                    if (ObjectUtils.isNotNull(packageInfo1)) {
                                        SigningInfo signingInfo = packageInfo1.signingInfo;
                                        if (ObjectUtils.isNotNull(signingInfo)) {
                                            // With several signers the current APK signers are
                                            // used, otherwise the certificate history; either way
                                            // only the first entry is hashed below.
                                            signatures = signingInfo.hasMultipleSigners() ?
                                                    signingInfo.getApkContentsSigners() :
                                                    signingInfo.getSigningCertificateHistory();
                                        } else {
                                            Logger.getInstance().debug("Package " +
                                                    "signingInfo is null");
                                        }
                                    } else {
                                        Logger.getInstance().debug("Package info is null");
                                    }
                                }
                            } catch (Throwable t0) {
                                Logger.getInstance().debug(t0);
                            }
                        }
                        if (!ObjectUtils.isEmpty(signatures)) {
                            MessageDigest messageDigest =
                                    MessageDigest.getInstance("SHA256");
                            // Only signatures[0] is hashed; a 32-byte digest gives 64 uppercase
                            // hex characters with no separators.
                            byte[] digest = messageDigest.digest(signatures[0].toByteArray());
                            StringBuilder builder = new StringBuilder();
                            for (byte hexByte : digest) {
                                String strHex =
                                        Integer.toHexString(hexByte & 0xFF).toUpperCase(Locale.ENGLISH);
                                if (strHex.length() == 1) {
                                    builder.append("0");
                                }
                                builder.append(strHex);
                            }
                            signInfo[0] = builder.toString();
                        } else {
                            Logger.getInstance().debug("Package signatures is null");
                        }
                    } catch (Throwable t) {
                        Logger.getInstance().debug(t);
                    } finally {
                        try {
                            countDownLatch.countDown();
                        } catch (Throwable ignored) {
                            Logger.getInstance().debug(ignored);
                        }
                    }
                }
            });
            //等待执行结束
            try {
                countDownLatch.await();
            } catch (Throwable ignored) {
                Logger.getInstance().debug(ignored);
            }
        } catch (Throwable th) {
            Logger.getInstance().debug(th);
        }
        return signInfo[0];
    }
}
