/*
 * Defines the contract for a media backend: encoded frames arrive through writeLiveMediaData or
 * writePlayBackMediaData, pictures go to a Surface sized through onViewChange, and callers drive
 * sound, recording, screenshots and release.
 */
package com.sdk.media;

import android.view.Surface;

import ppcs.sdk.bean.AVFrame;

public interface MediaInterface {
    void clearCache();

    void playVideo();

    void stopVideo(int isRemoteScreenShot);

    void playSound();

    void stopSound();

    void setSurface(Surface surface);

    Surface getSurface();

    void onViewChange(int width, int height);

    void setRenderMode(int renderMode);

    boolean writeLiveMediaData(AVFrame avFrame);

    boolean writePlayBackMediaData(AVFrame avFrame);

    void startRecord(String filePath);

    void stopRecord();

    void screenShot(ScreenShotCallBack screenShotCallBack, String path, int saveType, int width, boolean isCutBlackEdges);

    void release();

    boolean isHaveImage();

    void fastRender(boolean rander);

    void useHardDecode(boolean use);

    long getVideoRecordTime();
    /**
     * Receives the path of a finished screenshot.
     */
    interface ScreenShotCallBack {
        void onScreenShot(String path);
    }
}
