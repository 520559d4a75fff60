// Stand-in for the Meizu push plug-in's message data (Mob vendor plug-in internals): the fields of
// a pushed message read from its JSON text.
package com.mob.pushsdk.meizu.base;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageData {
    private String taskId;
    private String title;
    private String content;
    private String selfDefineContentString;

    /** Null when the text is not a JSON object. */
    public static MessageData stringToMessageData(String json) {
        try {
            JSONObject object = new JSONObject(json);
            MessageData data = new MessageData();
            data.taskId = object.optString("taskId", null);
            data.title = object.optString("title", null);
            data.content = object.optString("content", null);
            data.selfDefineContentString = object.optString("selfDefineContentString", null);
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MessageData{taskId=" + taskId + ", title=" + title + ", content=" + content
                + ", selfDefineContentString=" + selfDefineContentString + "}";
    }
}
