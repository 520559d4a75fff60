package ppcs.sdk.connect.channel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Carries the phone's audio (talk) and video (video call) to the device.
 */
public class TalkChannel extends DataChannel {

    public TalkChannel() {
        super();
        CH = 1;
        stopChannelBoolean = new AtomicBoolean(false);
    }
}
