// Stand-in for the Meizu push plug-in's register status (Mob vendor plug-in internals).
package com.mob.pushsdk.meizu.base;

public class RegisterStatus {
    private String appId;
    private String code;
    private String message;
    private String pushId;
    private int expireTime;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return "RegisterStatus{appId=" + appId + ", code=" + code + ", message=" + message
                + ", pushId=" + pushId + ", expireTime=" + expireTime + "}";
    }
}
