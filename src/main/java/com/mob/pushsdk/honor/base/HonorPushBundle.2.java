package com.mob.pushsdk.honor.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.mob.pushsdk.honor.utils.Logger;

public class HonorPushBundle implements Parcelable {

    public String name;
    public Bundle header;
    public Bundle payload;

    public HonorPushBundle(String name, Bundle headerBundle, Bundle payloadBundle) {
        this.name = name;
        this.header = headerBundle;
        this.payload = payloadBundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(name);
            parcel.writeBundle(header);
            parcel.writeBundle(payload);
        } catch (Throwable throwable) {
            Logger.getInstance().error(throwable);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public HonorPushBundle(Parcel parcel) {
        try {
            name = parcel.readString();
            header = parcel.readBundle(Bundle.class.getClassLoader());
            payload = parcel.readBundle(Bundle.class.getClassLoader());
        } catch (Throwable throwable) {
            Logger.getInstance().error(throwable);
        }
    }

    public static final Parcelable.Creator<HonorPushBundle> CREATOR = new BundleCreator();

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
