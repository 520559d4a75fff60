/*
 * Wraps a single IPCVideoView in a full-size, centred child and adds touch handling on top: pinch
 * zoom between 1x and 8x, dragging while zoomed, a double-tap zoom toggle, tap callbacks, and
 * swipe directions reported through OnFlingListener. Zoom and pan are held only in the child's
 * scale and translation properties, which the handlers read back and write and which a changed
 * layout resets. One touch listener passes each event first to the fling detector and then, when
 * scaling is enabled, to the tap/drag and pinch detectors. The remaining public methods forward
 * playback, sound, recording and screenshot calls to the child view.
 */
package com.sdk.media;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.sdk.media.rander.VideoRender;

public class IPCVideoViewPanel extends FrameLayout {


    private IPCVideoView ipcVideoView;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    private GestureDetector flingGestureDetector;
    /**
     * Wall-clock time of the latest touch-down, set by the fling detector's onDown; onFling
     * subtracts it to pass the gesture's duration in milliseconds to OnFlingListener.
     */
    private long flingTime = 0;
    /**
     * When false, the touch listener skips the drag/tap and pinch detectors and returns false, so
     * no zoom, drag or tap callback runs; onScroll and onDoubleTap test it as well.
     */
    private boolean enableScale = true;
    private boolean isDoubleTapScale = true;
    /**
     * Minimum travel in pixels between the down and up points before onFling reports a direction;
     * with the velocity floor at 0, any non-zero speed along that axis passes.
     */
    private final int FLING_MIN_DISTANCE = 150;
    private final int FLING_MIN_VELOCITY = 0;
    private OnClickListener onClickListener;
    private OnFlingListener onFlingListener;

    public IPCVideoView getIpcVideoView() {
        return ipcVideoView;
    }

    public boolean getEnableScale() {
        return enableScale;
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    public void setDoubleTapScale(boolean doubleTapScale) {
        isDoubleTapScale = doubleTapScale;
    }

    public IPCVideoViewPanel(Context context) {
        super(context);
        initView(context);
    }

    public IPCVideoViewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IPCVideoViewPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.ipcVideoView = new IPCVideoView(context);
        // -1 is MATCH_PARENT in both directions, so the video fills the panel and, with the
        // default pivots, scales about its centre.
        LayoutParams params = new LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        addView(ipcVideoView, params);
        gesture();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Any size or position change drops the current zoom and pan, because the translation
        // limits in onScroll depend on the child's width and height.
        if (changed) {
            ipcVideoView.setScaleX(1);
            ipcVideoView.setScaleY(1);
            ipcVideoView.setTranslationX(0);
            ipcVideoView.setTranslationY(0);
        }
    }

    private void gesture() {
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale event moves the zoom by a fixed 0.1 in the pinch direction, whatever
                // the size of the factor, and then clamps it to [1, 8]; for example 7.95 grows to
                // 8.05 and is cut to 8.
                float scaleX = ipcVideoView.getScaleX();
                float scale = detector.getScaleFactor();
                if (scale > 1.0) {
                    scaleX = scaleX + 0.1f;
                } else {
                    scaleX = scaleX - 0.1f;
                }
                if (scaleX < 1.0f) {
                    scaleX = 1.0f;
                }
                if (scaleX > 8.0f) {
                    scaleX = 8.0f;
                }
                ipcVideoView.setScaleX(scaleX);
                ipcVideoView.setScaleY(scaleX);
                // The pan is cleared on every zoom step, so zooming always re-centres the picture.
                ipcVideoView.setTranslationX(0);
                ipcVideoView.setTranslationY(0);
                return super.onScale(detector);
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            /**
             * 拖动
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging applies only while zoomed in; at scale 1 or below there is no hidden
                // area to bring into view.
                if (!enableScale || ipcVideoView.getScaleX() <= 1) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                // distanceX is the previous finger position minus the current one, so the
                // candidate translation -moveX equals the old translation minus distanceX and the
                // picture follows the finger.
                float moveX = (distanceX - ipcVideoView.getTranslationX());
                float moveY = (distanceY - ipcVideoView.getTranslationY());
                int width = ipcVideoView.getWidth();
                int height = ipcVideoView.getHeight();
                // The allowed translation is up to half of the extra width on either side: width
                // 1000 at scale 2 gives moveX in [-500, 500), and a step that would leave that
                // range is dropped for this axis only. The vertical check also uses scaleX, which
                // onScale and the animation keep equal to scaleY.
                if ((width - width * ipcVideoView.getScaleX()) / 2 <= moveX && moveX < (width * ipcVideoView.getScaleX() - width) / 2) {
                    ipcVideoView.setTranslationX(-moveX);
                }
                if ((height - height * ipcVideoView.getScaleX()) / 2 <= moveY && moveY < (height * ipcVideoView.getScaleX() - height) / 2) {
                    ipcVideoView.setTranslationY(-moveY);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only after the detector has ruled out a second tap, so a double tap never
                // also reports a single click.
                if (onClickListener != null) {
                    onClickListener.onSingleClick();
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: any scale above 1 animates back to 1, otherwise the view
                // animates to 4x; the pan is cleared first so the animation runs about the centre.
                if (enableScale && isDoubleTapScale) {
                    if (ipcVideoView.getScaleX() > 1) {
                        ipcVideoView.setTranslationX(0);
                        ipcVideoView.setTranslationY(0);
                        startScaleAnimation(ipcVideoView.getScaleX(), 1f);
                    } else {
                        ipcVideoView.setTranslationX(0);
                        ipcVideoView.setTranslationY(0);
                        startScaleAnimation(1f, 4f);
                    }
                }
                // The double-click callback still runs when isDoubleTapScale has turned the zoom
                // toggle off.
                if (onClickListener != null) {
                    onClickListener.onDoubleClick();
                }
                return super.onDoubleTap(e);
            }
        });
        // Kept apart from gestureDetector so that swipes are detected even when scaling is
        // disabled; every boolean callback here returns false.
        flingGestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                flingTime = System.currentTimeMillis();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Swipes count only at exactly 1x, so on a zoomed picture a drag pans rather than
                // firing a direction.
                if (ipcVideoView.getScaleX() == 1) {
                    // Directions are tested in the order leftward, rightward, upward, downward,
                    // and the first match wins, so a diagonal swipe past 150 px on both axes
                    // reports only the horizontal one. A leftward swipe calls onPtzRight, a
                    // rightward one onPtzLeft, an upward one onPtzDown and a downward one onPtzUp.
                    long time = System.currentTimeMillis() - flingTime;
                    // 向左滑动
                    if ((e1.getX() - e2.getX() > FLING_MIN_DISTANCE) //移动距离
                            && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {//移动速度
                        if (onFlingListener != null) {
                            onFlingListener.onPtzRight(time);
                        }
                    } else if ((e2.getX() - e1.getX() > FLING_MIN_DISTANCE)
                            && (Math.abs(velocityX) > FLING_MIN_VELOCITY)) {
                        if (onFlingListener != null) {
                            onFlingListener.onPtzLeft(time);
                        }
                    } else if ((e1.getY() - e2.getY() > FLING_MIN_DISTANCE)
                            && (Math.abs(velocityY) > FLING_MIN_VELOCITY)) {
                        if (onFlingListener != null) {
                            onFlingListener.onPtzDown(time);
                        }
                    } else if ((e2.getY() - e1.getY() > FLING_MIN_DISTANCE)
                            && (Math.abs(velocityY) > FLING_MIN_VELOCITY)) {
                        if (onFlingListener != null) {
                            onFlingListener.onPtzUp(time);
                        }
                    }
                }
                return false;
            }
        });
        // Every event reaches the fling detector first; with scaling enabled the same event then
        // feeds the tap/drag and pinch detectors and is consumed, otherwise false is returned so
        // the panel does not claim it.
        setOnTouchListener((v, event) -> {
            flingGestureDetector.onTouchEvent(event);
            if (enableScale) {
                gestureDetector.onTouchEvent(event);
                scaleGestureDetector.onTouchEvent(event);
            } else {
                return false;
            }
            return true;
        });
    }

    /**
     * The detectors are exposed so that a caller which intercepts touches can feed events to them
     * directly.
     */
    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public ScaleGestureDetector getScaleGestureDetector() {
        return scaleGestureDetector;
    }

    public GestureDetector getFlingGestureDetector() {
        return flingGestureDetector;
    }

    /**
     * 双击缩放动画
     */
    private void startScaleAnimation(float startValue, float endValue) {
        // A new 500 ms animator is built for each double tap and writes both axes on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ipcVideoView.setScaleX(value);
            ipcVideoView.setScaleY(value);
        });
        animator.setDuration(500);
        animator.start();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }

    /**
     * onSingleClick fires after a confirmed single tap, and onDoubleClick fires on every double
     * tap that the gesture detector receives.
     */
    public interface OnClickListener {

        void onSingleClick();

        void onDoubleClick();

    }

    /**
     * Each method receives the time in milliseconds from touch-down to the fling.
     */
    public interface OnFlingListener {

        void onPtzLeft(long time);

        void onPtzRight(long time);

        void onPtzDown(long time);

        void onPtzUp(long time);
    }

    /**
     * The methods from here down delegate to the wrapped IPCVideoView and add no state of their
     * own.
     */
    public void playSound() {
        ipcVideoView.playSound();
    }

    public void stopSound() {
        ipcVideoView.stopSound();
    }

    public void startRecord(String path) {
        ipcVideoView.startRecord(path);

    }

    public void stopRecord() {
        ipcVideoView.stopRecord();
    }

    public void screenShot(MediaInterface.ScreenShotCallBack screenShotCallBack, String path, boolean isCutBlackEdges) {
        ipcVideoView.screenShot(screenShotCallBack, path, isCutBlackEdges);
    }

    public void release() {
        ipcVideoView.release();
    }

    public boolean isHaveImage() {
        return ipcVideoView.isHaveImage();
    }

    public VideoRender getVideoRender(){
       return ipcVideoView.getVideoRender();
    }

    public Bitmap getBitmap(){
        // Always asks the child for a 640 x 360 bitmap, whatever the size of the view itself.
        return ipcVideoView.getBitmap(640,360);
    }
    public void setRenderMode(int renderMode) {
        // The render mode integer is passed unchanged to the child's setVideoRender.
        ipcVideoView.setVideoRender(renderMode);
    }

    public void setRatio(float ratio) {
        ipcVideoView.setRatio(ratio);
    }
    public long getRecordTime() {
       return ipcVideoView.getRecordTime();
    }
}
