package com.sdk.bean;

import com.p2p.pppp_api.st_PPCS_Session;

import ppcs.sdk.interfaces.DeviceConnectCallBack;

/**
 * Mutable per-device state; callers read and write the public fields directly, and nothing here
 * synchronizes access.
 */
public class Device {


    /**
     * Lens layout of the camera. A new Device starts as Single, matching its default channelCount
     * of 1.
     */
    public enum CameraMode{
        Single,         //单目
        Double,         //双目
        FakeThree,      //伪3目
        RealThree,      //真3目
        FakeFour,       //伪4目
        FakeFive,       //伪5目
        FakeDouble,     //伪双目
        FakeOneToThree,
        OneToDouble,    //1拖2
        NVR,            //NVR
        Xc00Double,     //双目
        Xc00FakeThree,  //伪3目
        Xc00RealThree,  //真3目
        Xc00FakeFour,   //伪4目
        Xc00FakeFive    //伪5目
    }

    public boolean isLowDevice;

    /**是否是iot（萤石）设备*/
    public boolean isIot;//是否是iot（萤石）设备
    /**设备id*/
    public String did;
    /**设备类型*/
    public String type;//设备类型
    /**设备密码*/
    public String pwd;
    /**设备连接状态，device.status = DeviceConnectCallBack.ConnectStatus.CONNECT_SUCCESS
    表明设备已连接成功，可发送其他命令*/
    public DeviceConnectCallBack.ConnectStatus status = DeviceConnectCallBack.ConnectStatus.CONNECT_IDLE;
    /**设备登录状态*/
    public DeviceConnectCallBack.ConnectStatus loginStatus = DeviceConnectCallBack.ConnectStatus.CONNECT_NO_LOGIN;
    /**ppcs 会话id*/
    public int session = -1;
    /**iot 会话id*/
    public long iotSession = 0;
    /**
     * Created together with the device, so it is non-null even before any PPCS connection exists.
     */
    public st_PPCS_Session ppcsSession = new st_PPCS_Session();
    /**设备连接方式在连接回调中返回*/
    public byte connectMode;
    //这个是check session的数量
    public int checkSession;
    public int mode;
    /**摄像机镜头模式*/
    public CameraMode cameraMode = CameraMode.Single;
    /**账号id*/
    public int userId;
    /**镜头数量*/
    public int channelCount = 1;
    public boolean isShareDevice;//是否是分享设备
}
