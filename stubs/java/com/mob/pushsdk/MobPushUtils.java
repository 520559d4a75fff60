// Part of the MobPush stand-in: reads the push fields that a notification tap put into the
// launch intent's extras, as a JSON array whose element 0 holds them.
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MobPushUtils {
    private MobPushUtils() {
    }

    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        JSONObject fields = new JSONObject();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                try {
                    fields.put(key, value == null ? JSONObject.NULL : JSONObject.wrap(value));
                } catch (JSONException ignored) {
                    // a value JSON cannot hold is left out
                }
            }
        }
        array.put(fields);
        return array;
    }
}
