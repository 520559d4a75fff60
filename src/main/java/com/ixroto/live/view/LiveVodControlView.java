package com.ixroto.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 点播控制组件：没有自己的视图，播放状态和进度都交给回调显示
 */
public class LiveVodControlView extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;

    private VodControlCallBack callBack;

    public LiveVodControlView(Context context) {
        this(context, null);
    }

    public LiveVodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public void addControlCallBack(VodControlCallBack callBack) {
        this.callBack = callBack;
    }

    public interface VodControlCallBack {
        //设置播放暂停按钮的状态
        void setPlayBtnSelected(boolean selected);

        //设置当前播放时间
        void currTime(String time);

        //设置总时长
        void totalTime(String time);

        //设置seekBar是否可用
        void setSeekBarEnabled(boolean enabled);

        //设置进度(0-100)
        void setProgress(int progress);

        //设置次进度
        void setSecondaryProgress(int progress);

        //添加seekBar监听
        void addOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener);

        void playPre();

        void playNext();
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
        if (callBack == null) return;
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                callBack.setPlayBtnSelected(true);
                break;
            case 0:
            case 5:
                callBack.setPlayBtnSelected(false);
                callBack.setProgress(0);
                callBack.setSecondaryProgress(0);
                break;
            case 3:
                callBack.setPlayBtnSelected(true);
                mControlWrapper.startProgress();
                break;
            case 4:
                callBack.setPlayBtnSelected(false);
                break;
            case 6:
                callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                mControlWrapper.stopProgress();
                break;
            case 7:
                callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (callBack == null) return;
        callBack.setSeekBarEnabled(duration > 0);
        if (duration > 0) {
            callBack.setProgress((int) (100L * position / duration));
            callBack.setSecondaryProgress(mControlWrapper.getBufferedPercentage());
        }
        callBack.totalTime(stringForTime(duration));
        callBack.currTime(stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * 65000 ms gives "01:05", 3725000 ms gives "1:02:05".
     */
    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }
}
