// Stand-in for the Huawei push plug-in's request ids (Mob vendor plug-in internals): the app id,
// the time and a random part, unique per request.
package com.mob.pushsdk.huawei.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TransactionIds {
    private static final SecureRandom random = new SecureRandom();

    private TransactionIds() {
    }

    public static String create(String appId, String apiName) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
        return (appId == null ? "" : appId) + time + String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }
}
