// Stand-in for the Meizu push plug-in's checks (Mob vendor plug-in internals).
package com.mob.pushsdk.meizu.utils;

import android.content.Intent;
import android.os.Bundle;

import com.mob.pushsdk.meizu.base.MessageData;

public final class MeizuPushValidator {
    private MeizuPushValidator() {
    }

    public static boolean isInvalidIntent(Intent intent) {
        return intent == null;
    }

    public static boolean isValid(Bundle bundle) {
        return bundle != null && !bundle.isEmpty();
    }

    /** A message is usable when it has a title or a content. */
    public static boolean isValid(MessageData data) {
        return data != null && (!isEmpty(data.getTitle()) || !isEmpty(data.getContent()));
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
