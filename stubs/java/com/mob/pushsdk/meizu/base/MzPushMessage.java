// Stand-in for the Meizu push plug-in's message (Mob vendor plug-in internals), as handed to
// MzPushMessageReceiver's onNotificationArrived / onNotificationClicked.
package com.mob.pushsdk.meizu.base;

public class MzPushMessage {
    private String taskId;
    private String title;
    private String content;
    private String selfDefineContentString;

    public static MzPushMessage fromMessage(MessageData data) {
        MzPushMessage message = new MzPushMessage();
        message.taskId = data.getTaskId();
        message.title = data.getTitle();
        message.content = data.getContent();
        message.selfDefineContentString = data.getSelfDefineContentString();
        return message;
    }

    @Override
    public String toString() {
        return "MzPushMessage{taskId=" + taskId + ", title=" + title + ", content=" + content
                + ", selfDefineContentString=" + selfDefineContentString + "}";
    }
}
