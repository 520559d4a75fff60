// Stand-in for the ixuea downloader's listener; every call comes on the main thread.
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.exception.DownloadException;

public interface DownloadListener {
    void onStart();

    /** Queued behind the downloads already running. */
    void onWaited();

    void onPaused();

    /** progress bytes of size; size is the bytes so far while the server gives no length. */
    void onDownloading(long progress, long size);

    void onRemoved();

    void onDownloadSuccess();

    void onDownloadFailed(DownloadException e);
}
