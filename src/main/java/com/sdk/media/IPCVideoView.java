/*
 * A TextureView that owns a VideoRender. Once the texture is available, it gives the render a
 * Surface and the view size, then runs playVideo on a new thread. Later size changes are forwarded
 * to onViewChange. Sound, recording, screenshots and release are passed straight to the render.
 * Measuring keeps a height-to-width ratio only when the parent is an IPCVideoViewPanel.
 */
package com.sdk.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.sdk.media.rander.VideoRender;

public class IPCVideoView extends TextureView {

    private VideoRender videoRender;

    /**
     * Height divided by width: 9 / 16 = 0.5625, so a view 1080 wide measures 607 tall.
     */
    public static final float DEFAULT_RATIO = 9 * 1.0f / 16;
    /**
     * Makes onMeasure keep the measured size unchanged.
     */
    public static final float NO_RATIO = -1;

    private float ratio = DEFAULT_RATIO;

    public IPCVideoView(Context context) {
        super(context);
        init();
    }

    public IPCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public VideoRender getVideoRender() {
        return videoRender;
    }

    private void init() {
        videoRender = new VideoRender();
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                videoRender.setSurface(new Surface(surface));
                videoRender.onViewChange(width, height);
                // A new thread is started each time a texture becomes available, so playVideo
                // never runs on the UI thread.
                Thread videoThread = new Thread(() -> videoRender.playVideo());
                videoThread.setName("videoThread");
                videoThread.start();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                videoRender.onViewChange(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself. The
                // render is not told that the surface is gone.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (getParent() instanceof IPCVideoViewPanel){
            IPCVideoViewPanel videoViewPanel = (IPCVideoViewPanel) getParent();
            ViewGroup.LayoutParams params = videoViewPanel.getLayoutParams();
            if (ratio == NO_RATIO){
                setMeasuredDimension(width, height);
            }else {
                // With the default ratio and a match-parent panel height, the size is kept. With
                // another ratio under a match-parent height, width follows height: height 900 at
                // 0.5625 gives width 1600. Otherwise height follows width.
                if (params.height == ViewGroup.LayoutParams.MATCH_PARENT && ratio == DEFAULT_RATIO){
                    setMeasuredDimension(width, height);
                }else {
                    if (params.height == ViewGroup.LayoutParams.MATCH_PARENT){
                        setMeasuredDimension((int) (height / ratio), height);
                    }else {
                        setMeasuredDimension(width, (int) (width * ratio));
                    }
                }
            }
        }else {
            setMeasuredDimension(width, height);
        }

    }

    /**
     * Only stores the value. It takes effect at the next measure pass, since nothing here requests
     * a layout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void playSound(){
        videoRender.playSound();
    }

    public void stopSound(){
        videoRender.stopSound();
    }

    public void startRecord(String recordPath){
        videoRender.startRecord(recordPath);
    }

    public void stopRecord(){
        videoRender.stopRecord();
    }

    public void screenShot(MediaInterface.ScreenShotCallBack callBack, String path, boolean sdCardAble){
        // getWidth and getHeight are 0 until the view has been laid out.
        videoRender.screenShot(callBack, path, getWidth(),getHeight(), sdCardAble);
    }

    public void release(){
        videoRender.release();
    }

    public boolean isHaveImage(){
        return videoRender.isHaveImage();
    }

    public void setVideoRender(int renderMode) {
        videoRender.setRenderMode(renderMode);
    }

    public long getRecordTime(){
        return videoRender.getVideoRecordTime();
    }
}
