// Stand-in for the Meizu push plug-in's push id store (Mob vendor plug-in internals): keeps the id
// in SharedPreferences.
package com.mob.pushsdk.meizu.utils;

import android.content.Context;

import com.mob.MobSDK;

public final class MeizuPushIdStore {
    private MeizuPushIdStore() {
    }

    public static void save(String pushId) {
        Context context = MobSDK.getContext();
        if (context != null) {
            context.getSharedPreferences("PUSH_MEIZU", Context.MODE_PRIVATE).edit()
                    .putString("push_id", pushId).apply();
        }
    }
}
