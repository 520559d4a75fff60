// Stand-in for the ixuea downloader's manager interface (DownloadService gives the instance).
package com.ixuea.android.downloader.callback;

import com.ixuea.android.downloader.domain.DownloadInfo;

public interface DownloadManager {
    /** Starts (or, after pause, resumes) the download. */
    void download(DownloadInfo info);

    void pause(DownloadInfo info);

    /** Stops the download and forgets it; the partial file stays. */
    void remove(DownloadInfo info);

    /** Pauses every download. */
    void pauseAll();

    /** Stops and forgets every download. */
    void destroy();
}
