// Stand-in for the Mob SDK's entry point (push service: not rebuilt). Keeps the application
// context that the push stand-in and the vendor plug-ins use, and the user's privacy-policy answer.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static volatile Context context;
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init, or null before it. */
    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
