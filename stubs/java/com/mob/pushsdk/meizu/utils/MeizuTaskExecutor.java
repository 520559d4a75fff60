// Stand-in for the Meizu push plug-in's background executor (Mob vendor plug-in internals): one
// worker thread that runs the tasks in order.
package com.mob.pushsdk.meizu.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeizuTaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MobPush-MEIZU");
        thread.setDaemon(true);
        return thread;
    });

    private MeizuTaskExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
