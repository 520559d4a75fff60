package ppcs.sdk.interfaces;

/**
 * Tells that video or audio data arrived on a live channel (2, 5 or 6).
 */
public interface VideoDataComeCallBack {
    void onVideoDataComeCall(String did, int ch);

    void onAudioDataComeCall(String did, int ch);
}
