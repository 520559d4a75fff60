/*
 * Turns a push service reply into a token callback. A reply needs a non-empty uri. If it has a
 * body, the "jsonBody" string is parsed and a non-empty "token" is sent to
 * PushHuaweiClient.notifyCallback with type 1. In every other case the header is only logged, so
 * no path here ever reports type 3.
 */
package com.mob.pushsdk.huawei.aidl;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.pushsdk.huawei.PushHuaweiClient;
import com.mob.pushsdk.huawei.util.HuaweiLogger;
import com.mob.pushsdk.huawei.util.HuaweiRequest;
import com.mob.pushsdk.huawei.util.HuaweiUtils;
import com.mob.tools.utils.Hashon;

import java.util.HashMap;

public class IAIDLCallbackImpl extends IAIDLCallback.Stub {

    private Hashon hashon = new Hashon();

    @Override
    public void onResult(HuaweiRequest respBody) {
        try {
            if (HuaweiUtils.isNull(respBody) || TextUtils.isEmpty(respBody.uri)) {
                HuaweiLogger.getInstance().info("In call, URI cannot be empty.");
                return;
            }
            if (respBody.getBodySize() > 0) {
                Bundle body = respBody.getBody();
                // Any Bundle.get call makes the Bundle unparcel its contents, so the serialization
                // on the next line sees the values.
                body.get("this$0");
                HashMap<String, Object> bodyMap = hashon.fromJson(hashon.fromObject(body));
                HuaweiLogger.getInstance().info("body:" + bodyMap);
                // The token sits inside a JSON string stored under "jsonBody", for example
                // {"token":"..."}, so it is parsed a second time.
                String jsonBody = (String) body.get("jsonBody");
                HashMap<String, Object> jsonBodyMap = hashon.fromJson(jsonBody);
                String token = (String) jsonBodyMap.get("token");
                HuaweiLogger.getInstance().info("token:" + token);
                if (!TextUtils.isEmpty(token)) {
                    //callback token
                    PushHuaweiClient.getInstance().notifyCallback(1, token);
                    return;
                }
            }
            if (HuaweiUtils.isNotNull(respBody.header)) {
                // Reading the header the same way forces it to unparcel before it is logged.
                respBody.header.get("this$0");
                HuaweiLogger.getInstance().info("header:" + respBody.header);
            }
        } catch (Throwable t) {
            HuaweiLogger.getInstance().error(t);
        }


    }
}
