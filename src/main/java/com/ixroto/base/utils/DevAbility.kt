/*
 * Answers feature questions about a device from its type code string, plus a firmware version
 * string for person detection. It does this by matching fixed sets of codes and by calling
 * DeviceUtil checks. Matching is by exact string unless a code is parsed as an integer. Every
 * method that accepts a nullable type returns false when it is null.
 */
package com.ixroto.base.utils

@Suppress("SpellCheckingInspection")
object DevAbility {
    /**
     * 判断设备类型是否需要初始化AI检测
     * @param devType String? //产品类型
     * @return Boolean
     */
    fun isInitAiDetection(devType: String?): Boolean {
        // After excluding five exact codes and anything DeviceUtil.isTelecontrolCar matches, a
        // type qualifies only if it is low-power without LTE, or has an LCD without gun-ball
        // linkage.
        return devType?.let {
            "70" != it && "106" != it &&
                    "108" != it && "110" != it &&
                    "112" != it &&
                    !DeviceUtil.isTelecontrolCar(it) &&
                    //低功耗且非LTE设备
                    ((DeviceUtil.isLowPowerDevice(it) && !DeviceUtil.isLTE(it)) ||
                            //有LCD未支持枪球联控
                            (DeviceUtil.isHaveLcd(it) && !DeviceUtil.isSupportGunBallLinkage(it)))
        } ?: false
    }

    /**
     * The return inside run exits the function, so the Elvis false applies only to a null type.
     */
    fun isAiDetection(devType: String?, version: String?): Boolean =
        devType?.run {
            return !DeviceUtil.isGunBall(this) && isSupportPersonDetect(this, version)
        } ?: false


    /**
     * True if any one of the six DeviceUtil multi-camera checks matches.
     */
    fun isBallDev(devType: String?): Boolean {
        return devType?.run {
            return DeviceUtil.isDoubleCamera(devType) || DeviceUtil.isFakeThree(devType) || DeviceUtil.isXc00FakeThree(devType)
                   || DeviceUtil.isRealThree(devType) || DeviceUtil.isFakeFourDev(devType) || DeviceUtil.isFakeFive(devType)
        } ?: false
    }

    fun hindPtz(devType: String): Boolean {
        return "18" == devType || "19" == devType ||
                "25" == devType || "26" == devType ||
                "41" == devType || "42" == devType || "43" == devType ||
                "45" == devType || "47" == devType || "62" == devType ||
                "63" == devType || "66" == devType || "67" == devType ||
                "73" == devType || "74" == devType
    }

    /**
     * True for any non-null type except "41" and "47".
     */
    fun isAutoAdjust(type: String?): Boolean {
        return type?.run {
            "41" != type
                    && "47" != type
        }?: false
    }

    fun isStreetLamp(type: String): Boolean {
        return type == "44" || type == "68"
                || type == "87" || type == "88"
    }


    /**
     * Every code accepted here is also accepted by hindPtz, which accepts nine more.
     */
    fun shouldHindPtz(type: String): Boolean {
        return "19" == type || "18" == type ||
                "25" == type || "26" == type ||
                "73" == type || "74" == type
    }

    fun shouldHindSpeak(type: String): Boolean {
        return "18" == type
    }



    fun isHaveLcd(type: String): Boolean {
        return "21" == type || "22" == type ||
                "56" == type || "57" == type
                || "66" == type || "67" == type
    }

    /**
     * type 设备型号
     */
    fun isTelecontrolCar(type: String): Boolean = (isPetFeeder(type)
            || ("41" == type || "43" == type))

    fun isPetFeeder(devType: String): Boolean = "60" == devType || "61" == devType

    fun isSupportFaceDetect(type: String?): Boolean = type?.let {
        "09" == it || "19" == it ||
                "25" == it || "49" == it ||
                "53" == it
    } ?: false

    /**
     * Codes "33" and "40" depend only on an exact version string match. Other codes are first
     * matched as exact strings, so "09" passes while "9" does not. Next the code is parsed as an
     * integer, so "110" and "0110" both fall in 104..125. The inner return ends the function, and
     * a non-numeric code outside the string list gives false.
     */
    fun isSupportPersonDetect(type: String?, version: String?): Boolean {
        type?.let {
            if (it == "33" || it == "40") {
                return version == "V31616.1.146.2040409"
            }
            return "09" == it
                    || "16" == it
                    || "17" == it
                    || "19" == it
                    || "21" == it
                    || "22" == it
                    || "23" == it
                    || "24" == it
                    || "25" == it
                    || "27" == it
                    || "28" == it
                    || "29" == it
                    || "30" == it
                    || "31" == it
                    || "32" == it
                    || "41" == it
                    || "43" == it
                    || "44" == it
                    || "45" == it
                    || "49" == it
                    || "53" == it
                    || (it.toIntOrNull()?.let { integer ->
                return integer == 60
                        || integer == 61
                        || integer == 68
                        || integer == 79
                        || integer == 80
                        || integer == 81
                        || integer in 104..125
                        || integer == 127
                        || integer == 129
                        || integer == 131
                        || integer == 133
                    } ?: false)
        } ?: return false
    }

    /**
     * Narrows person detection by excluding 115, 116 and 119 to 124. Example: "110" passes
     * detection and is not excluded, so it gives true; "120" passes detection but is excluded, so
     * it gives false. A type that does not parse as an integer keeps the detection result.
     */
    fun isSupportPersonBox(type: String?, version: String?): Boolean =
        isSupportPersonDetect(type, version) && type?.toIntOrNull()?.let { integer: Int ->
            return integer != 115
                    && integer != 116
                    && integer !in 119..124
        } ?: true

}
