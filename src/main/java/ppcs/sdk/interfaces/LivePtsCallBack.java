package ppcs.sdk.interfaces;

/**
 * Receives the PTS (seconds) of each frame of the main live channel.
 */
public interface LivePtsCallBack {
    void onLivePts(int time);
}
