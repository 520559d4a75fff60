/*
 * Parcelable request or result: an action name plus header and payload Bundles. Fields are written
 * and read in the order name, header, payload, and Proxy.invoke follows the same order when it
 * writes them by hand, so reordering here breaks both directions. CREATOR rebuilds instances for
 * IPushCallback.Stub, and BundleCreator builds them the same way through create and createArray.
 */
package com.mob.pushsdk.honor.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class HonorPushBundle implements Parcelable  {
    /**
     * No equals or hashCode override, so sets of these, such as the pending set in
     * HonorPushClient, compare by identity.
     */
    public final String name;
    public final Bundle header;
    public final Bundle payload;

    public HonorPushBundle(String name, Bundle header, Bundle payload) {
        this.name = name;
        this.header = header;
        this.payload = payload;
    }

    private HonorPushBundle(Parcel source) {
        name = source.readString();
        ClassLoader classLoader = getClass().getClassLoader();
        // The class loader lets Parcelable values inside the Bundles be unmarshalled when they are
        // read.
        header = source.readBundle(classLoader);
        payload = source.readBundle(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeBundle(header);
        dest.writeBundle(payload);
    }

    /** creator 接口实现 */
    public static final Creator<HonorPushBundle> CREATOR = new Creator<HonorPushBundle>() {
        @Override
        public HonorPushBundle createFromParcel(Parcel source) {
            return new HonorPushBundle(source);
        }

        @Override
        public HonorPushBundle[] newArray(int size) {
            return new HonorPushBundle[size];
        }
    };

    public static class BundleCreator implements Parcelable.Creator<HonorPushBundle> {
        @Override
        public HonorPushBundle createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public HonorPushBundle[] newArray(int size) {
            return createArray(size);
        }

        public HonorPushBundle[] createArray(int size) {
            return new HonorPushBundle[size];
        }

        public HonorPushBundle create(Parcel parcel) {
            return new HonorPushBundle(parcel);
        }
    }
}
