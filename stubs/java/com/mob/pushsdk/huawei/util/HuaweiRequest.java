// Stand-in for the Huawei push plug-in's request/response parcel (Mob vendor plug-in internals):
// a URI (the API name), a version, a header Bundle and a body Bundle.
package com.mob.pushsdk.huawei.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HuaweiRequest implements Parcelable {
    public String uri;
    public int version;
    public Bundle header = new Bundle();
    private Bundle body = new Bundle();

    public HuaweiRequest(String uri, int version) {
        this.uri = uri;
        this.version = version;
    }

    protected HuaweiRequest(Parcel in) {
        uri = in.readString();
        version = in.readInt();
        header = in.readBundle(getClass().getClassLoader());
        body = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getBody() {
        return body;
    }

    public void setBody(Bundle body) {
        this.body = body == null ? new Bundle() : body;
    }

    public int getBodySize() {
        return body == null ? 0 : body.size();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeInt(version);
        dest.writeBundle(header);
        dest.writeBundle(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HuaweiRequest> CREATOR = new Creator<HuaweiRequest>() {
        @Override
        public HuaweiRequest createFromParcel(Parcel in) {
            return new HuaweiRequest(in);
        }

        @Override
        public HuaweiRequest[] newArray(int size) {
            return new HuaweiRequest[size];
        }
    };
}
