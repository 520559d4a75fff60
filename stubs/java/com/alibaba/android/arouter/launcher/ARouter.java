// Stand-in for ARouter (com.alibaba:arouter-api finds routes by scanning dex files and needs the
// pre-AndroidX support library, so it cannot run under Robolectric). Same called API: init builds
// the route table from @Route on the app's classes; build(path) makes a Postcard; navigation
// starts the destination activity with the postcard's extras (for a result when a request code
// is given) or returns a new instance of a fragment destination with the extras as arguments.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();
    private static volatile Context appContext;

    private ARouter() {
    }

    public static void init(Application application) {
        appContext = application;
        LogisticsCenter.init(ARouter.class.getClassLoader());
    }

    public static ARouter getInstance() {
        if (appContext == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /**
     * Used by Postcard.navigation. A path with no class is logged and gives null, as ARouter does
     * when no degrade service is set.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (IllegalStateException e) {
            Log.w(TAG, e.getMessage());
            return null;
        }
        Class<?> destination = postcard.getDestination();
        if (Activity.class.isAssignableFrom(destination)) {
            Context current = context == null ? appContext : context;
            Intent intent = new Intent(current, destination);
            intent.putExtras(postcard.getExtras());
            if (!(current instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Runnable start = () -> {
                if (requestCode >= 0 && current instanceof Activity) {
                    ((Activity) current).startActivityForResult(intent, requestCode);
                } else {
                    current.startActivity(intent);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start.run();
            } else {
                new Handler(Looper.getMainLooper()).post(start);
            }
            return null;
        }
        if (androidx.fragment.app.Fragment.class.isAssignableFrom(destination)) {
            try {
                androidx.fragment.app.Fragment fragment =
                        (androidx.fragment.app.Fragment) destination.getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create fragment " + destination.getName(), e);
                return null;
            }
        }
        Log.w(TAG, "unsupported destination " + destination.getName());
        return null;
    }
}
