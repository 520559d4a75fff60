/*
 * Adapts the MediaInterface contract onto one VideoMedia instance, forwarding frames, sound,
 * recording, screenshot and view calls to it. The surface arrives separately through setSurface,
 * and playVideo waits for it before handing it to VideoMedia once. stopVideo clears that flag, so
 * the next playVideo binds the surface again.
 */
package com.sdk.media.rander;

import android.view.Surface;

import com.sdk.media.MediaInterface;
import com.sdk.media.VideoMedia;

import ppcs.sdk.bean.AVFrame;
import ppcs.sdk.bean.LiveAVFrame;
import ppcs.sdk.bean.PlayBackAVFrame;

public class VideoRender implements MediaInterface {
    private VideoMedia videoMedia;
    /**
     * volatile so that a surface set from another thread, such as the UI thread, is seen by the
     * thread looping in playVideo.
     */
    private volatile Surface surface;
    private boolean isBeStop = false;
    /**
     * True once the current surface has been passed to VideoMedia; stopVideo resets it, so each
     * stop/play cycle initialises the surface again.
     */
    private boolean isInitSurface = false;
    public VideoRender() {
        videoMedia = new VideoMedia();
    }
    @Override
    public boolean writeLiveMediaData(AVFrame data) {
        // The cast means live writes must be given LiveAVFrame instances; any other AVFrame
        // subtype throws ClassCastException here.
        return videoMedia.writeLiveBuffer((LiveAVFrame)data);
    }

    @Override
    public boolean writePlayBackMediaData(AVFrame data) {
        return videoMedia.writePlayBackBuffer((PlayBackAVFrame)data);
    }

    @Override
    public void playSound() {
        videoMedia.playSound();
    }

    @Override
    public void stopSound() {
        videoMedia.stopSound();
    }

    @Override
    public void playVideo() {
        // Blocks the calling thread, polling every 200 ms, until setSurface supplies a non-null
        // surface; if none ever arrives, this call never returns.
        while (getSurface() == null){
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt during the wait surfaces as an unchecked RuntimeException instead
                // of ending the wait quietly.
                throw new RuntimeException(e);
            }
        }
        if(!isInitSurface){
            isInitSurface = true;
            videoMedia.initSurface(getSurface());
        }
        videoMedia.play();
    }

    @Override
    public void stopVideo(int type) {
        videoMedia.stop(type);
        isInitSurface = false;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setSurface(Surface sur) {
        this.surface = sur;
    }

    @Override
    public void onViewChange(int w, int h) {
        videoMedia.onViewChange(w,h);
    }

    public void scale(float timesVideo) {
        videoMedia.scale(timesVideo);
    }

    public void move(float xMove, float yMove) {
        videoMedia.move(xMove,yMove);
    }

    @Override
    public void startRecord(String fileName) {
        videoMedia.startRecord(fileName);
    }

    @Override
    public void stopRecord() {
        videoMedia.stopRecord();
    }

    @Override
    public void screenShot(ScreenShotCallBack callback, String path, int w, int h, boolean gray) {
        // Parameter order differs from VideoMedia.screenShot: path moves after width and height.
        videoMedia.screenShot(callback,w,h,path,gray);
    }

    @Override
    public void release() {
        // Playback is stopped with type 1 before the VideoMedia resources are released.
        videoMedia.stop(1);
        videoMedia.release();
    }

    @Override
    public boolean isHaveImage() {
        return videoMedia.isHaveImage();
    }

    @Override
    public void setRenderMode(int renderMode) {
        videoMedia.setRenderMode(renderMode);
    }

    @Override
    public void clearCache() {
        videoMedia.clearCache();
    }

    @Override
    public void useHardDecode(boolean is) {
        videoMedia.useHardDecode(is);
    }

    @Override
    public void fastRender(boolean is) {
        videoMedia.fasRender(is);
    }

    @Override
    public long getVideoRecordTime() {
        return videoMedia.getVideoRecordTime();
    }


}
