// Stand-in for the Honor push plug-in's data message (Mob vendor plug-in internals): the message
// id and its data text, as HonorMessageService hands them to onMessageReceived.
package com.mob.pushsdk.honor.base;

public class HonorPushDataMsg {
    private long msgId;
    private String data;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HonorPushDataMsg{msgId=" + msgId + ", data=" + data + "}";
    }
}
