/*
 * Shows a video control bar: it inflates a layout with a seek bar, a time label, a play button and
 * previous/next areas, and repeats the changes it makes to them on an optional VodControlCallBack
 * so another view can show the same state. The player drives it through attach,
 * onPlayStateChanged, onPlayerStateChanged and setProgress. Taps and seek-bar drags go back out
 * through the ControlWrapper or the callback. mPlayState and mIsDragging are the shared state: the
 * first picks replay over toggle, and the second keeps setProgress from overwriting the bar while
 * the user drags.
 */
package com.ixroto.media.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltevik.philips.iot.media.R;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 描述:点播控制器
 *
 */
public class QnVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach. Several handlers call it without a null check, so attach must run before play
     * states 3, 6 or 7, progress updates or touches arrive.
     */
    protected ControlWrapper mControlWrapper;
    //进度条
    private final SeekBar mVideoProgress;
    //当前播放位置
    private final TextView mCurrTime;
    private final ImageView mPlayButton;

    /**
     * Last value given to onPlayStateChanged; togglePlay reads it to choose between replay and
     * toggle.
     */
    private int mPlayState;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, setProgress returns at
     * once so the thumb the user is moving is not pulled back.
     */
    private boolean mIsDragging;

    private RelativeLayout mBottomLayout;

    public QnVodControlView(Context context) {
        this(context, null);
    }

    public QnVodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QnVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Stays hidden until onPlayerStateChanged receives 11 or showVodControl(true) is called.
        setVisibility(GONE);

        // The layout is attached to this view, so the findViewById lookups below search inside it
        // and must come after this call.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);

        mCurrTime = findViewById(R.id.curr_time);


        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);


        findViewById(R.id.ll_play_next).setOnClickListener(this);
        findViewById(R.id.ll_play_pre).setOnClickListener(this);


        mBottomLayout = findViewById(R.id.rl_play_bottom);

        // callBack is read when the tap happens, not here, so addControlCallBack may be called
        // after construction.
        findViewById(R.id.bottom_container).setOnClickListener(view -> callBack.onGoneListener(mBottomLayout));

    }

    public void showBottomLayout(Boolean bl) {
        mBottomLayout.setVisibility(bl ? VISIBLE : GONE);
    }

    private VodControlCallBack callBack;

    public void addControlCallBack(VodControlCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A subclass may return another layout, but it must contain every id looked up in the
     * constructor, because the results are used without null checks.
     */
    protected int getLayoutId() {

        return R.layout.media_album_preview_video_view;
    }

    /**
     * Receives a copy of each update to the bar so a second view can mirror it; time strings come
     * from stringForTime and progress values use mVideoProgress's scale.
     */
    public interface VodControlCallBack {

        //设置播放暂停按钮的状态
        void setPlayBtnSelected(boolean selected);

        //设置当前播放时间
        void currTime(String time);

        //设置总时长
        void totalTime(String time);

        //设置seekBar是否可用
        void setSeekBarEnabled(boolean enabled);

        //设置进度
        void setProgress(int progress);

        //设置次进度
        void setSecondaryProgress(int progress);

        //添加seekBar监听
        void addOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener);

        void playPre();

        void playNext();

        void onGoneListener(View layout);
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


        // Selects the button for -1, 1, 2, 8 and 3, and clears it for 0, 4 and 5. Cases 0 and 5
        // also zero both progress bars, and 6 and 7 follow isPlaying. Case 6 stops the wrapper's
        // progress updates, while 3 and 7 start them.
        switch (playState) {

            case -1:
            case 1:
            case 2:
            case 8:
                mPlayButton.setSelected(true);
                if (callBack != null) {
                    callBack.setPlayBtnSelected(true);
                }
                break;
            case 0:
            case 5:
                mPlayButton.setSelected(false);
                if (callBack != null) {
                    callBack.setPlayBtnSelected(false);
                }
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);

                if (callBack != null) {
                    callBack.setProgress(0);
                    callBack.setSecondaryProgress(0);
                }
                break;
            case 3:
                mPlayButton.setSelected(true);
                if (callBack != null) {
                    callBack.setPlayBtnSelected(true);
                }
                mControlWrapper.startProgress();
                break;
            case 4:
                mPlayButton.setSelected(false);
                if (callBack != null) {
                    callBack.setPlayBtnSelected(false);
                }
                break;
            case 6:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                if (callBack != null) {
                    callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                }
                mControlWrapper.stopProgress();
                break;
            case 7:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                if (callBack != null) {
                    callBack.setPlayBtnSelected(mControlWrapper.isPlaying());
                }
                mControlWrapper.startProgress();
                break;
            default:
                break;
        }
        // Registered again on every state change, so drags on the callback's own seek bar reach
        // the same seek handlers as mVideoProgress.
        if (callBack != null) {
            callBack.addOnSeekBarChangeListener(this);
        }

        // Stored after the switch, so togglePlay always sees the newest state.
        mPlayState = playState;

    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only 10 and 11 are handled; 11 also reopens the bottom layout, which a tap on the bottom
        // container may have handed off to be hidden.
        switch (playerState) {
            case 10:
                setVisibility(GONE);
                break;
            case 11:
                setVisibility(VISIBLE);
                showBottomLayout(true);
                break;
        }

    }


    /**
     * 更新进度，包括seekBar跟进度
     */
    @Override
    public void setProgress(int duration, int position) {
        // Skipped while dragging, so the wrapper's periodic updates do not fight the user's thumb.
        if (mIsDragging) {
            return;
        }
        if (mVideoProgress != null) {
            boolean enabled;
            if (duration > 0) {
                enabled = true;

                mVideoProgress.setEnabled(enabled);
                // Scales the position to the bar; for example, position 50000 of duration 200000
                // with a max of 1000 gives 250. The double math avoids int overflow on the
                // product.
                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);

                if (callBack != null) {
                    callBack.setSeekBarEnabled(enabled);
                    callBack.setProgress(pos);
                }

            } else {
                enabled = false;
                mVideoProgress.setEnabled(false);
                if (callBack != null) {
                    callBack.setSeekBarEnabled(enabled);
                }
            }
            // The percentage is scaled by 10 for the secondary bar, so 40 percent becomes 400.
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) {
                //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                if (callBack != null) {
                    callBack.setSecondaryProgress(mVideoProgress.getMax());
                }
            } else {
                mVideoProgress.setSecondaryProgress(percent * 10);
                if (callBack != null) {
                    callBack.setSecondaryProgress(percent * 10);
                }
            }
        }
        // The label shows the remaining time: duration 200000 and position 50000 leave 150000 ms,
        // which prints as "0:2:30".
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime(duration - position));

        if (callBack != null) {
            // The callback gets the total and the remaining time; its currTime receives the same
            // remaining value as the label.
            callBack.totalTime(stringForTime(duration));
            callBack.currTime(stringForTime(duration - position));
        }


    }


    /**
     * Passes the inverted lock flag on to onVisibilityChanged.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_play_pre) {
            if (callBack != null) {
                callBack.playPre();
            }
        } else if (id == R.id.ll_play_next) {
            if (callBack != null) {
                callBack.playNext();
            }
        } else if (id == R.id.iv_play) {
            togglePlay();
        }
    }

    /**
     * 播放&暂停
     */
    public void togglePlay() {
        // In state 5 the wrapper is asked to replay instead of toggling.
        if (mPlayState == 5) {
            mControlWrapper.replay(true);
        } else {
            mControlWrapper.togglePlay();
        }
    }


    public void toggleFullScreen() {
        // Walks up from the view's context to the hosting Activity, since the context may be
        // wrapped.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the wrapper's progress timer and fade-out for the length of the drag.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Maps the bar value back to milliseconds in long math; progress 500 of max 1000 on a
        // 120000 ms video seeks to 60000.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // The flag is cleared before progress restarts, so the next setProgress call is not
        // skipped.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code, including those made by setProgress, are ignored here.
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();

        // While dragging, only the labels change; the seek happens on release, in
        // onStopTrackingTouch.
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(stringForTime((int) (duration - newPosition)));

        if (callBack != null) {
            callBack.currTime(stringForTime((int) (duration - newPosition)));
        }

    }

    /**
     * 显示点播控制条
     *
     * @param isShow 是否显示
     */
    public void showVodControl(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 将毫秒时间格式化成 时:分:秒
     */
    public static String stringForTime(int timeMs) {
        // Fields are not zero-padded: 3725000 ms gives 3725 s, which is 1 h 2 min 5 s and prints
        // as "1:2:5", and 65000 ms prints as "0:1:5".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%d:%d", hours, minutes, seconds);
        } else {
            return String.format(Locale.ENGLISH, "0:%d:%d", minutes, seconds);
        }
    }
}
