package ppcs.sdk.interfaces;

import ppcs.sdk.bean.LiveAVFrame;

/**
 * Receives each frame of the main live channel as it is handed to the primary view.
 */
public interface LiveDataCallBack {
    void onLiveData(LiveAVFrame liveAVFrame);
}
