// Stand-in for the Huawei push plug-in's app instance id (Mob vendor plug-in internals): a random
// id made on first use and kept in SharedPreferences.
package com.mob.pushsdk.huawei.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.UUID;

public final class AaidProvider {
    private AaidProvider() {
    }

    public static synchronized String getAaid() {
        SharedPreferences prefs = MobSDK.getContext().getSharedPreferences("PUSH_HUAWEI", Context.MODE_PRIVATE);
        String aaid = prefs.getString("key_aaid", "");
        if (aaid.isEmpty()) {
            aaid = UUID.randomUUID().toString();
            prefs.edit().putString("key_aaid", aaid).apply();
        }
        return aaid;
    }
}
