/*
 * Control component with no layout of its own: it turns player events into calls on a
 * VodControlCallBack, which draws the button, the time and the bar. onPlayStateChanged sets the
 * button state and starts or stops the wrapper's progress updates. setProgress reports the bar
 * position and the elapsed time, and togglePlay uses the stored play state to choose between
 * replay and toggle. attach must run before play states 3, 6 or 7 arrive or togglePlay is called,
 * since those use mControlWrapper without a null check.
 */
package com.ixroto.news.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 自定义控制条
 *
 */

public class QnVodControl extends FrameLayout implements IControlComponent {

    /**
     * Set by attach and used without a null check.
     */
    protected ControlWrapper mControlWrapper;
    /**
     * Last state given to onPlayStateChanged, read by togglePlay.
     */
    private int mPlayState;
    /**
     * When true, setProgress ignores updates; nothing in this class sets it to true.
     */
    private boolean mIsDragging;

    public QnVodControl(Context context) {
        this(context, null);
    }

    public QnVodControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QnVodControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until onPlayerStateChanged receives 11.
        setVisibility(GONE);
    }

    private VodControlCallBack callBack;

    public void addControlCallBack(VodControlCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {

        // The button is selected for -1, 1, 2, 8 and 3, and cleared for 0, 4 and 5. Cases 6 and 7
        // follow isPlaying. Case 6 stops progress updates, while 3 and 7 start them.
        switch (playState) {

            case -1:
            case 1:
            case 2:
            case 8:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(true);
                }
                break;
            case 0:
            case 5:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(false);
                }
                // Cases 0 and 5 also reset the bar to zero.
                if (callBack != null) {
                    callBack.setBarProgress(0);
                }
                break;
            case 3:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(true);
                }
                mControlWrapper.startProgress();
                break;
            case 4:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(false);
                }
                break;
            case 6:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                }
                mControlWrapper.stopProgress();
                break;
            case 7:
                if (callBack != null) {
                    callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                }
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }

        mPlayState = playState;

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only 10 and 11 change visibility; other values are ignored.
        switch (playerState) {
            case 10:
                setVisibility(GONE);
                break;
            case 11:
                setVisibility(VISIBLE);
                break;
        }

    }


    /**
     * All drawing goes through this interface; without a callback, state changes and progress have
     * no visible effect.
     */
    public interface VodControlCallBack {
        void setPlayBtnSelected(boolean selected);

        void currTime(String time);

        void setBarProgress(int position);

    }


    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        // A non-positive duration yields 0, so the division is never by zero; position 30000 of
        // 120000 gives 2500, with the long math keeping the product from overflowing int.
        if (callBack != null) {
            // Progress on the seek bars' 0..10000 scale.
            callBack.setBarProgress(duration > 0 ? (int) (10000L * position / duration) : 0);

            // The elapsed position is reported, not the remaining time.
            callBack.currTime(stringForTime2(position));
        }
    }

    /**
     * Zero-padded: 65000 ms prints as "01:05" and 3725000 ms as "1:02:05"; hours appear only from
     * one hour up.
     */
    public static String stringForTime2(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
        }
    }


    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }


    /**
     * 播放&暂停
     */
    public void togglePlay() {
        // In state 5 the wrapper replays instead of toggling.
        if (mPlayState == 5) {
            mControlWrapper.replay(true);
        } else {
            mControlWrapper.togglePlay();
        }
    }


}
