/*
 * Answers device-capability questions from a device-type string, a device ID, or a DeviceInfo
 * record. Most checks compare the type against fixed sets of exact strings, so "09" and "9" are
 * different types. Several checks are built from smaller ones: the camera-layout checks (double,
 * real three, fake three/four/five) feed isGunBall and checkDeviceCameraType, and isLowPowerDevice
 * feeds isWifiSetting, isWithBattery and getConnectMode. Many other members only forward their
 * arguments to LiveAbility, DevAbility or Business and add no logic of their own. The object holds
 * no state, so calls can be made in any order.
 */
package com.ixroto.base.utils

import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.extra.safeToInt
import com.sdk.bean.Device
import ppcs.sdk.cmd.CMD

/**
 *
 * @Description:     设备能力相关判断
 */

object DeviceUtil {


    /**
     * 合作设备
     */
    fun isCsto(deviceInfo: DeviceInfo): Boolean {
        // A 4G device passes only when simType is exactly "4" or "19"; a non-4G device always
        // passes this part. For example, iS4g true with simType "19" gives status true.
        val status = if (deviceInfo.iS4g) {
            val cardM = deviceInfo.simType

            "4" == cardM || "19" == cardM
        } else {
            true
        }

        // A device counts as restricted here only when it is shared and sharedAuth converts to 1;
        // a device that is not shared is never restricted.
        val isShar = if (deviceInfo.isSharedDev) {
            deviceInfo.sharedAuth.safeToInt() == 1
        } else {
            false
        }

        // Both conditions must hold, so a 4G device with simType "19" that is shared with
        // sharedAuth 1 returns false.
        return status && !isShar
    }

    /**
     * 共享设备不能回看
     */
    fun isNotPlayBack(deviceInfo:DeviceInfo)= (if (deviceInfo.isSharedDev) {
        // Playback is blocked only when the device is shared with sharedAuth 1 and its id is not
        // -1L (the isApDev value). A device with id -1L is never blocked here.
        deviceInfo.sharedAuth.safeToInt() == 1
    } else {
        false
    }) && !isApDev(deviceInfo.id)


    //判断直播还是回看支持几分屏
    fun openLivePts(type: String?, isLive: Boolean = true) = LiveAbility.openLivePts(type, isLive)
    //判断显示 模式
    fun renderMode(type: String, ipcView: Int, isLive: Boolean = true) =
        LiveAbility.renderMode(type, ipcView, isLive)

    //一对多设备
    fun isOneToMore(type: String?) = LiveAbility.isOneToMore(type)
    //显示几个分屏
    fun showSplits(type: String) = LiveAbility.showSplits(type)
    //共多少分屏
    fun totalSplits(type: String) = LiveAbility.totalSplits(type)
    //云台操作的通道数
    fun cloudChannelNum(type: String) = LiveAbility.cloudChannelNum(type)
    //设备本地sdk 通道转成云台操作通道数
    fun localChannelNum(type: String) = LiveAbility.localChannelNum(type)
    //获取 云台操作的通道 数
    fun ptzChannel(
        type: String?,
        ipcView: Int = 0,
        ptzInfo: MutableList<CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP.PtzInfo> = mutableListOf()
    ) = LiveAbility.ptzChannel(type, ipcView, ptzInfo)
    //判断是否支持增加 云台按钮
    fun isAddPtz(type: String?, ipcView: Int = 0) = LiveAbility.isAddPtz(type, ipcView)
    //获取云台信息
    fun reqPtzChannelInfo(type: String?) = LiveAbility.reqPtzChannelInfo(type ?: "")

    //是否中性检测
    fun isSupportPersonDetect(type: String?, version: String?) =
        DevAbility.isSupportPersonDetect(type, version)

    //是否倍立方检测
    fun isSupportPersonBox(type: String?, version: String? = null) =
        DevAbility.isSupportPersonBox(type, version)

    //人脸灵敏度的设备
    fun isSupportFaceDetect(devType: String) = DevAbility.isSupportFaceDetect(devType)

    //是否支持 枪球联动
    fun isSupportGunBallLinkage(type: String?, action: () -> Unit = {}) =
        Business.isSupportGunBallLinkage(type, action)

    //云套餐 过期，售卖套餐 显示
    fun isSupportCloudDisplay(deviceInfo: DeviceInfo?) =
        Business.isSupportCloudDisplay(deviceInfo)

    //是否可以购买云套餐
    fun isSupportCloudPurchase(deviceInfo: DeviceInfo?) =
        Business.isSupportCloudPurchase(deviceInfo)

    //标记是否合作设备
    fun ifCsto(did: String, state: Int = 0) = Business.ifCsto(did, state)
    //获取是否合作设备
    fun getIfCsto(did: String) = Business.getIfCsto(did)

    //标记设备绑定时间
    fun bindTime(did: String, time: String) = Business.bindTime(did, time)
    //获取设备绑定时间
    fun getBindTime(did: String) = Business.getBindTime(did)

    //显示ai  初始化
    fun isInitAiDetection(devType: String?, version: String?) =
        DevAbility.isAiDetection(devType, version)

    //枪球联动
    fun isGunBall(type: String?) = type?.let{
        // True if any camera-layout check matches. The fake-three check is called with skipSingle
        // = true, so one-to-three types such as "52" are left out. isFakeFive keeps its default,
        // so types "119" to "134" are included through its second list. A null type returns false.
        isDoubleCamera(it)|| isRealThree(it) || isFakeThreeDev(it, true) || isFakeFourDev(it)||isFakeFive(it)
    } ?: false

    //隐藏 云台
    fun hindPtz(devType: String) = DevAbility.hindPtz(devType)

    //自动跟踪
    fun isAutoAdjust(type: String?) = DevAbility.isAutoAdjust(type)

    //路灯设备 能力
    fun isStreetLamp(type: String) = DevAbility.isStreetLamp(type)

    //显示 云台控制 按钮的 设备
    fun shouldHindPtz(type: String) = DevAbility.shouldHindPtz(type)


    //是否显示对讲
    fun shouldHindSpeak(type: String) = DevAbility.shouldHindSpeak(type)

    //是否是 中端或者高端设备 且有wifi的
    fun isHaveLcd(type: String) = DevAbility.isHaveLcd(type)

    //遥控小车
    fun isTelecontrolCar(type: String) = DevAbility.isTelecontrolCar(type)

    //宠物机
    fun isPetFeeder(devType: String) = DevAbility.isPetFeeder(devType)

    //nvr 设备
    fun isNvr(devType: String) = "39" == devType

    //双摄像头设备判断
    fun isDoubleCamera(type: String): Boolean {
        //判断xc00  数据
        if (isXc00Double(type, false)) {
            // Passes false for skipUi, so types "79", "80", "105" and "106" count as double
            // cameras here, even though isXc00Double returns false for them under its default.
            return true
        }

        //判断遥控小车
        if (isTelecontrolCar(type)) {
            // The remote-control car check is delegated to DevAbility and runs before the fixed
            // list.
            return true
        }

        // For example, "17" matches and returns true, while "18" falls through all checks and
        // returns false.
        return "17" == type
                || "16" == type
                || "23" == type
                || "24" == type
                || "44" == type
                || "68" == type
    }

    //xc_00 双摄像头 设备的判断
    fun isXc00Double(type: String?, skipUi: Boolean = true): Boolean {
        // With the default skipUi = true, the result is false for every type, so callers must pass
        // false to test the list below.
        if (skipUi) return false
        return type?.let {
            // This return exits the function from inside let, so the trailing ?: false is reached
            // only for a null type.
            return "79" == type
                    || "80" == type
                    || "105" == type
                    || "106" == type
        } ?: false
    }

    //是否为伪双摄 直播设备
    fun isFakeDouble(type: String?): Boolean {
        // A null type gives false. Any other value must exactly match one of the six strings.
        return type?.let {
            return "48" == it
                    || "49" == it
                    || "50" == it
                    || "51" == it
                    || "71" == it
                    || "72" == it
        } ?: false
    }

    //真三摄
    fun isRealThree(type: String?): Boolean {
        //判断xc_00一机多目
        if (isXc00RealThree(type)) {
            // The list in isXc00RealThree is checked first, so every type in that list, such as
            // "95", also counts as real three.
            return true
        }

        return type?.let {
            return "27" == type
                    || "31" == type
                    || "81" == type
                    || "82" == type
                    || "97" == type
                    || "98" == type
                    || "99" == type
                    || "100" == type
        } ?: false
    }


    //一机多目  一代 的设备
    fun isXc00RealThree(type: String?): Boolean {
        // Several of these types also appear in isThreeBall and isTwoBall, so a type can pass more
        // than one check.
        return type?.let {
            return "91" == type
                    || "92" == type
                    || "93" == type
                    || "94" == type
                    || "95" == type
                    || "96" == type
                    || "107" == type
                    || "108" == type
                    || "109" == type
                    || "110" == type
                    || "111" == type
                    || "112" == type
                    || "113" == type
                    || "114" == type
                    || "115" == type
                    || "116" == type
        } ?: false
    }

    //伪三摄设备
    //skipSingle 是否需要演示 设备 伪三摄设备
    fun isFakeThreeDev(type: String?, skipSingle: Boolean = false): Boolean {
        //过滤某些特定的设备 伪三摄设备
        if (skipSingle) {
            // With skipSingle set, the one-to-three list is skipped, so "52" returns false here
            // but true when skipSingle is false.
            return isFakeThree(type) || isXc00FakeThree(type)
        }

        // Default path: a match in any of the three lists counts, for example "89" via the xc00
        // list or "69" via the one-to-three list.
        return isFakeThree(type) || isXc00FakeThree(type) || isFakeOneToThree(type)
    }

    //伪三摄
    fun isFakeThree(type: String?): Boolean {
        // Only the six listed strings match; a null type returns false.
        return type?.let {
            return "28" == it
                    || "29" == it
                    || "30" == it
                    || "32" == it
                    || "87" == it
                    || "88" == it
        } ?: false
    }

    //xc00 伪三摄
    fun isXc00FakeThree(type: String?): Boolean {

        // Kept separate from isFakeThree so that checkDeviceCameraType can map these four types to
        // their own camera mode.
        return type?.let {
            return "89" == it
                    || "90" == it
                    || "125" == it
                    || "126" == it
        } ?: false
    }

    //一对三 伪三摄设备
    fun isFakeOneToThree(type: String?): Boolean {
        // These six types count as fake three only when isFakeThreeDev is called with skipSingle
        // false.
        return type?.let {
            return "52" == it
                    || "53" == it
                    || "54" == it
                    || "55" == it
                    || "69" == it
                    || "70" == it
        } ?: false
    }

    //伪四摄设备 一机多目 二代 设备
    fun isFakeFourDev(type: String?) = isFakeFour(type) || isXc00FakeFour(type)

    //伪四摄设备 一机多目 一代设备
    fun isFakeFour(type: String?): Boolean {
        // This list plus isXc00FakeFour make up isFakeFourDev.
        return type?.let {
            return "101" == it
                    || "102" == it
                    || "103" == it
                    || "104" == it
        } ?: false
    }

    //一机多目 二代伪四摄设备
    fun isXc00FakeFour(type: String?): Boolean {

        // Checked before isFakeFour in checkDeviceCameraType, although the two lists do not
        // overlap.
        return type?.let {
            return "117" == it
                    || "118" == it
                    || "127" == it
                    || "128" == it
        } ?: false
    }


    //伪5摄  直播设备   一机多目一代
    //isXc00  是否需要用以前数据
    fun isFakeFive(type: String?, isXc00: Boolean = true): Boolean {
        //判断xc_00伪五摄
        if (isXc00FakeFive(type) && isXc00) {
            // The xc00 list counts only when isXc00 is true. With isXc00 false, "119" returns
            // false and only "83" to "86" match.
            return true
        }

        return type?.let {
            return "83" == it
                    || "84" == it
                    || "85" == it
                    || "86" == it
        } ?: false
    }


    //一机多目白字伪5摄设备  一代
    fun isXc00FakeFive(type: String?): Boolean {
        // Twelve types, from "119" to "134", split into two groups by the inline comment.
        return type?.let {
            return "119" == it
                    || "120" == it
                    || "121" == it
                    || "122" == it
                    || "123" == it
                    || "124" == it
                    || // 一机多目一代伪5摄直播设备
                    "129" == it
                    || "130" == it
                    || "131" == it
                    || "132" == it
                    || "133" == it
                    || "134" == it
        } ?: false
    }

    //三球设备
    fun isThreeBall(type: String?): Boolean {
        // Every type in this list also passes isRealThree, either directly ("99", "100") or
        // through isXc00RealThree ("95", "96", "111", "112").
        return type?.let {
            return "95" == it
                    || "96" == it
                    || "99" == it
                    || "100" == it
                    || "111" == it
                    || "112" == it
        } ?: false
    }

    //双球设备
    fun isTwoBall(type: String?): Boolean {
        // Every type in this list also passes isRealThree, either directly ("97", "98") or through
        // isXc00RealThree.
        return type?.let {
            return "97" == it
                    || "98" == it
                    || "93" == it
                    || "94" == it
                    || "109" == it
                    || "110" == it
        } ?: false
    }

    //低功耗门铃设备
    fun isLowPowerDevice(type: String?): Boolean {
        // Some strings appear more than once; this does not change the result. A null type returns
        // false.
        return type?.let {
            return "09" == type
                    || "10" == type
                    || "11" == type
                    || "12" == type
                    || "18" == type
                    || "19" == type
                    || "23" == type
                    || "24" == type
                    || "25" == type
                    || "26" == type
                    || "29" == type
                    || "32" == type
                    || "35" == type
                    || "36" == type
                    || "41" == type
                    || "43" == type
                    || "44" == type
                    || "49" == type
                    || "51" == type
                    || "53" == type
                    || "55" == type
                    || "23" == type
                    || "24" == type
                    || "25" == type
                    || "26" == type
                    || //一对多设备
                    "60" == type
                    || "61" == type
                    || "62" == type
                    || "63" == type
                    || "64" == type
                    || "65" == type
                    || "68" == type
                    || "69" == type
                    || "70" == type
                    || "71" == type
                    || "72" == type
                    ||//伪双
                    "73" == type
                    || "74" == type
                    || //双目设备
                    "75" == type

                    || "76" == type
                    || // 三球 2.4g 配置网络
                    "81" == type
                    || // 三球 单鱼眼
                    "82" == type
                    || // 三球 四窗
                    "85" == type
                    || "86" == type
                    || //一机多目单目设备
                    "87" == type
                    || //伪三摄
                    "88" == type
                    || "97" == type
                    || // 双球 单扫扇
                    "98" == type
                    || "99" == type
                    || "100" == type
                    || "103" == type
                    || // 一机多目的单扫扇
                    "104" == type
                    || "105" == type
                    || "106" == type
                    || "107" == type
                    || "108" == type
                    || "109" == type

                    || "110" == type
                    || //双球 一代扫扇双摄
                    "111" == type
                    || "112" == type
                    || // 三球 一代扫扇双摄
                    "113" == type
                    || "114" == type
                    || // 三球 一代三扇双摄
                    "125" == type
                    || // 一机多目一代单目设备
                    "126" == type
                    || // 一机多目一代伪三摄
                    "127" == type
                    || // 一机多目二代直播  设备
                    "128" == type
                    || // 一机多目二代 设备
                    "129" == type
                    || // 一机多目一代伪5摄直播设备
                    "130" == type
                    || "131" == type
                    || // 一机多目 二代4g
                    "132" == type
                    || "133" == type
                    || // 一机多目一代5g
                    "134" == type
            //一机多目一代 4g
        } ?: false
    }

    //是否 支持 wifi功能
    fun isWifiSetting(type: String) = !isLTE(type) && !isLowPowerDevice(type)

    //是4G 状态的 网络
    fun isLTE(type: String): Boolean {
        // Exact matches against the listed types come first. For example, "12" is LTE here even
        // though it is also in the low-power list.
        var isBool = "12" == type
                || "13" == type
                || "14" == type //門鈴MAX 4G + HDMI + CPU
                || "17" == type
                || "18" == type //對講機MAX 4G+HDMI+CPU
                || "22" == type
                || "24" == type //集中器PRO-4G
                || "26" == type
                || "29" == type
                || // 对讲机MAX
                "30" == type
                || "31" == type
                || "33" == type
                || "35" == type
                || "37" == type
                || "41" == type
                || "44" == type
                || "45" == type
                || "50" == type
                || "51" == type
                || "54" == type
        // The numeric fallback runs only when no exact string matched.
        if (isBool.not()) {
            //判断是否是2g版本的
            val type1 = type.toIntOrNull()
            type1?.let {
                // Any numeric type above 54 that is odd counts as LTE. "55" becomes true, "56"
                // stays false, "09" parses to 9 and stays false, and a non-numeric string stays
                // false.
                if (it > 54 && it % 2 == 1) {
                    isBool = true
                }
            }
        }
        return isBool
    }

    //带电池设备
    fun isWithBattery(type: String?): Boolean {
        //低功耗设备也都自带电池
        if (isLowPowerDevice(type)) {
            // Every low-power type is treated as battery-powered before the extra list is checked,
            // so "73" and "74" already match here.
            return true
        }

        // Only "37" and "38" add types beyond the low-power set.
        return type?.let {
            return "37" == type
                    || "38" == type
                    || "73" == type
                    || "74" == type
        } ?: false
    }

    //获取连接模式
    fun getConnectMode(did: String, type: String): Byte {
        // The first match wins, so the 4G/LCD check outranks low power. "12" is in both the LTE
        // and low-power lists and gets 0x5E. "09" is not LTE, so it gets 0x7E, provided isHaveLcd
        // is false for it.
        return if (//4g优先
            isLTE(type) || isHaveLcd(type)
        ) {
            0x5E//4G
        } else if (isLowPowerDevice(type)) {
            0x7E//低功耗
        } else {
            0x01//wifi
        }
    }

    fun checkDidIsLowPower(did: String): Boolean {
        // A case-sensitive prefix check on the device ID. All three prefixes also appear in
        // checkDidIsMyDid, so any ID that passes here passes there too.
        return did.startsWith("KEEP") || did.startsWith("BFEP") || did.startsWith("BFEL")
    }

    fun checkDidIsMyDid(did: String): Boolean {
        // True when the ID starts with any of the fourteen listed prefixes; the check is
        // case-sensitive.
        return did.startsWith("KEEP")
                || did.startsWith("MATE")
                || did.startsWith("MNET")
                || did.startsWith("ZSYAS")
                || did.startsWith("BFEP")
                || did.startsWith("CFET")
                || did.startsWith("CFMT")
                || did.startsWith("CFCD")
                || did.startsWith("NFET")
                || did.startsWith("BFEL")
                || did.startsWith("CFEO")
                || did.startsWith("CFMS")
                || did.startsWith("CFCS")
                || did.startsWith("NFES")
    }


    fun checkDeviceCameraType(devType: String): Device.CameraMode {
        // Branches are tested top to bottom and the first match wins, so order matters. "95"
        // passes isRealThree but maps to Xc00FakeThree because the xc00 check comes earlier. "79"
        // maps to Xc00Double before isDoubleCamera is reached. "52" maps to FakeOneToThree, "17"
        // to Double, "39" to NVR, and any unmatched type to Single.
        return when {
            isXc00FakeFive(devType) -> Device.CameraMode.Xc00FakeFive
            isXc00FakeFour(devType) -> Device.CameraMode.Xc00FakeFour
            isXc00FakeThree(devType) || isXc00RealThree(devType) -> Device.CameraMode.Xc00FakeThree
            isXc00Double(devType, false) -> Device.CameraMode.Xc00Double
            isFakeFour(devType) -> Device.CameraMode.FakeFour
            isFakeOneToThree(devType) -> Device.CameraMode.FakeOneToThree
            isFakeDouble(devType) -> Device.CameraMode.FakeDouble
            isDoubleCamera(devType) -> Device.CameraMode.Double
            isFakeThree(devType) -> Device.CameraMode.FakeThree
            isRealThree(devType) -> Device.CameraMode.RealThree
            isFakeFive(devType) -> Device.CameraMode.FakeFive
            isNvr(devType) -> Device.CameraMode.NVR
            else -> Device.CameraMode.Single
        }
    }

    /**
     * Only the exact value -1L counts; isNotPlayBack uses this to exempt such devices from the
     * shared-playback block.
     */
    fun isApDev(id: Long) = id == -1L
}
