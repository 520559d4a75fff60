/*
 * Carries the device and routing fields of a push message. Gson fills it from JSON that may use
 * camelCase or snake_case keys, and it travels between Android components as a Parcelable. Writing
 * to and reading from a Parcel must keep the same field order.
 */
package com.ixroto.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each alternate name lets Gson accept either key spelling, while messageType maps only from
 * mesg_type.
 */
data class PushNotify (val did:String, @SerializedName("dsIndex",alternate = ["dsindex"]) val dsIndex :String,
                       @SerializedName("devName",alternate = ["dev_name"]) val devName:String,
                       @SerializedName("devType",alternate = ["dev_type"]) val devType:String,
                       @SerializedName("mesg_type") val messageType:String,
                       @SerializedName("jumpType",alternate = ["jump_type"]) val jumpType:String) : Parcelable{

    /**
     * Reads the fields in the same order writeToParcel writes them. A null string becomes empty,
     * so the properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(did)
        parcel.writeString(dsIndex)
        parcel.writeString(devName)
        parcel.writeString(devType)
        parcel.writeString(messageType)
        parcel.writeString(jumpType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PushNotify> {
        override fun createFromParcel(parcel: Parcel): PushNotify {
            return PushNotify(parcel)
        }

        override fun newArray(size: Int): Array<PushNotify?> {
            return arrayOfNulls(size)
        }
    }

}
