package com.ixroto.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 本地保存的设备信息（Room 表 device_info），由服务端 Device 解密转换而来；
 * id 为 -1 表示 AP 直连设备，不入库。
 */
@Entity(tableName = "device_info")
public class DeviceInfo implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    public long id;
    //设备名
    public String devName = "";
    //设备id
    public String did = "";
    public String devType = "";
    public String pwd = "";
    public boolean isSharedDev;
    public String sharedDevId = "";
    public String sharedAuth = "";
    public String fromAccount = "";
    public String fromId = "";
    public String fromAuth = "";
    //设备所属用户 uid
    public String toId = "";
    public boolean isCsto;
    public String iccid = "";
    public String simType = "";
    public String appletId = "";
    public String simBuyUrl = "";
    public String simState = "";
    public String alertStop = "";
    //云存套餐状态，"1" 为已购买
    public String cstoSuitState = "";
    public boolean isCstoSuitAutoFee;
    //是否 4G 设备
    public boolean iS4g;
    //置顶时间，0 为未置顶
    public long topTime;
    //连接状态，DeviceConnectCallBack.ConnectStatus 的 value
    public int connectStatue;

    public DeviceInfo() {
    }

    /**
     * 是否已有云存储套餐
     */
    public boolean isHaveCloudStorage() {
        return "1".equals(cstoSuitState);
    }

    /**
     * 是否支持云存储
     */
    public boolean isSupportCloud() {
        return isCsto;
    }

    @Ignore
    protected DeviceInfo(Parcel in) {
        id = in.readLong();
        devName = in.readString();
        did = in.readString();
        devType = in.readString();
        pwd = in.readString();
        isSharedDev = in.readByte() != 0;
        sharedDevId = in.readString();
        sharedAuth = in.readString();
        fromAccount = in.readString();
        fromId = in.readString();
        fromAuth = in.readString();
        toId = in.readString();
        isCsto = in.readByte() != 0;
        iccid = in.readString();
        simType = in.readString();
        appletId = in.readString();
        simBuyUrl = in.readString();
        simState = in.readString();
        alertStop = in.readString();
        cstoSuitState = in.readString();
        isCstoSuitAutoFee = in.readByte() != 0;
        iS4g = in.readByte() != 0;
        topTime = in.readLong();
        connectStatue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(devName);
        dest.writeString(did);
        dest.writeString(devType);
        dest.writeString(pwd);
        dest.writeByte((byte) (isSharedDev ? 1 : 0));
        dest.writeString(sharedDevId);
        dest.writeString(sharedAuth);
        dest.writeString(fromAccount);
        dest.writeString(fromId);
        dest.writeString(fromAuth);
        dest.writeString(toId);
        dest.writeByte((byte) (isCsto ? 1 : 0));
        dest.writeString(iccid);
        dest.writeString(simType);
        dest.writeString(appletId);
        dest.writeString(simBuyUrl);
        dest.writeString(simState);
        dest.writeString(alertStop);
        dest.writeString(cstoSuitState);
        dest.writeByte((byte) (isCstoSuitAutoFee ? 1 : 0));
        dest.writeByte((byte) (iS4g ? 1 : 0));
        dest.writeLong(topTime);
        dest.writeInt(connectStatue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
