// Stand-in for the ixuea downloader (not served by the registry): downloads for real with
// HttpURLConnection on worker threads (three at a time, more wait), writes the file at the
// record's path, resumes a paused download with a Range request, and calls the record's listener
// on the main thread.
package com.ixuea.android.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixuea.android.downloader.callback.DownloadListener;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.ixuea.android.downloader.exception.DownloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class DownloadService {
    private static Manager manager;

    private DownloadService() {
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = new Manager();
        }
        return manager;
    }

    private enum State { WAITING, RUNNING, PAUSED, REMOVED, DONE, FAILED }

    private static final class Task implements Runnable {
        final DownloadInfo info;
        volatile State state = State.WAITING;
        final boolean resume;

        Task(DownloadInfo info, boolean resume) {
            this.info = info;
            this.resume = resume;
        }

        @Override
        public void run() {
            if (state != State.WAITING) {
                return;
            }
            state = State.RUNNING;
            post(info, DownloadListener::onStart);
            HttpURLConnection connection = null;
            try {
                File file = new File(info.getPath());
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                long done = resume && file.isFile() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (done > 0) {
                    connection.setRequestProperty("Range", "bytes=" + done + "-");
                }
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    done = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code + " for " + info.getUrl());
                }
                long length = connection.getContentLengthLong();
                long total = length >= 0 ? done + length : -1;
                long lastReport = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, done > 0)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while (state == State.RUNNING && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            reportProgress(done, total);
                        }
                    }
                }
                if (state == State.PAUSED) {
                    post(info, DownloadListener::onPaused);
                } else if (state == State.REMOVED) {
                    post(info, DownloadListener::onRemoved);
                } else {
                    reportProgress(done, total);
                    state = State.DONE;
                    post(info, DownloadListener::onDownloadSuccess);
                }
            } catch (IOException | RuntimeException e) {
                if (state == State.REMOVED) {
                    post(info, DownloadListener::onRemoved);
                } else if (state == State.PAUSED) {
                    post(info, DownloadListener::onPaused);
                } else {
                    state = State.FAILED;
                    DownloadException failure = new DownloadException(String.valueOf(e.getMessage()), e);
                    post(info, listener -> listener.onDownloadFailed(failure));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void reportProgress(long done, long total) {
            long size = total >= 0 ? total : done;
            post(info, listener -> listener.onDownloading(done, size));
        }
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private static void post(DownloadInfo info, Call call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            DownloadListener listener = info.getDownloadListener();
            if (listener != null) {
                call.on(listener);
            }
        });
    }

    private static final class Manager implements DownloadManager {
        private static final int RUNNING_AT_ONCE = 3;
        private final ExecutorService executor = Executors.newFixedThreadPool(RUNNING_AT_ONCE, r -> {
            Thread thread = new Thread(r, "downloader");
            thread.setDaemon(true);
            return thread;
        });
        private final Map<DownloadInfo, Task> tasks = new HashMap<>();

        @Override
        public synchronized void download(DownloadInfo info) {
            Task old = tasks.get(info);
            if (old != null && (old.state == State.WAITING || old.state == State.RUNNING)) {
                return;
            }
            Task task = new Task(info, old != null && old.state == State.PAUSED);
            tasks.put(info, task);
            if (((ThreadPoolExecutor) executor).getActiveCount() >= RUNNING_AT_ONCE) {
                post(info, DownloadListener::onWaited);
            }
            executor.execute(task);
        }

        @Override
        public synchronized void pause(DownloadInfo info) {
            Task task = tasks.get(info);
            if (task == null) {
                return;
            }
            if (task.state == State.RUNNING) {
                task.state = State.PAUSED;
            } else if (task.state == State.WAITING) {
                task.state = State.PAUSED;
                post(info, DownloadListener::onPaused);
            }
        }

        @Override
        public synchronized void remove(DownloadInfo info) {
            Task task = tasks.remove(info);
            if (task == null) {
                return;
            }
            if (task.state == State.RUNNING) {
                task.state = State.REMOVED;
            } else if (task.state != State.DONE) {
                task.state = State.REMOVED;
                post(info, DownloadListener::onRemoved);
            }
        }

        @Override
        public synchronized void pauseAll() {
            for (DownloadInfo info : new java.util.ArrayList<>(tasks.keySet())) {
                pause(info);
            }
        }

        @Override
        public synchronized void destroy() {
            for (DownloadInfo info : new java.util.ArrayList<>(tasks.keySet())) {
                remove(info);
            }
        }
    }
}
