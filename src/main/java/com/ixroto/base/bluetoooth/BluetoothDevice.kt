package com.ixroto.base.bluetoooth

import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable

/**
 * A camera found by the BLE scan. deviceName is its advertised name (its device id), result the
 * scan result to connect to, and sendLength the largest write the camera takes at once; -1 means
 * a whole packet goes in one write.
 */
class BluetoothDevice(
    val deviceName: String,
    val result: ScanResult,
    val sendLength: Int = -1
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        ScanResult.CREATOR.createFromParcel(parcel),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        result.writeToParcel(parcel, flags)
        parcel.writeInt(sendLength)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BluetoothDevice> {
        override fun createFromParcel(parcel: Parcel): BluetoothDevice = BluetoothDevice(parcel)
        override fun newArray(size: Int): Array<BluetoothDevice?> = arrayOfNulls(size)
    }
}
