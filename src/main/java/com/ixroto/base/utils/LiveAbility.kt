/*
 * Maps a device type string, and sometimes a view index, to live-view decisions: render mode,
 * picture counts, PTZ channel and whether PTZ or live PTS handling applies. Each function tests
 * the type against DeviceUtil predicates in a fixed order and returns the result of the first
 * branch that matches. Nothing is stored between calls. When no branch matches, the result falls
 * back to 0, 1, -1 or false. cloudChannelNum reuses totalSplits, and reqPtzChannelInfo is true for
 * the same types whose PTZ channel ptzChannel reads from the ptzInfo list.
 */
package com.ixroto.base.utils

import ppcs.sdk.cmd.CMD.IOTYPE_GET_PTZ_INFO.IOTYPE_GET_PTZ_INFO_RESP.PtzInfo

object LiveAbility {


    /**
     * @return 返回渲染模式
     * 0:不进行渲染
     * 1:渲染全屏大画面
     * 2:渲染小窗口画面-第一画面
     * 3:双目画面第一画面
     * 4:双目画面第二画面
     * 5:渲染第二个画面
     * 6:渲染第三个画面
     * 7:三目/XC00设备画面情景--单画面
     * 暂定三目大画面
     * 8: 第一画面
     * 9: 左边画面
     * 10：非三目情况画面
     */
    fun renderMode(type: String, ipcView: Int, isLive: Boolean = true): Int {
        // Branches are tried top to bottom, so a type that satisfies several predicates gets the
        // first mapping. The non-XC00 fake branches also need isLive, so with isLive false those
        // types skip them and fall through to the later checks.
        if (DeviceUtil.isXc00FakeFive(type)) {//XC00_FK5
            // Views 0 to 4 map to 7, 12, 13, 14 and 15; for example, view 2 gives 13. Any other
            // view renders nothing (0).
            return when (ipcView) {
                0 -> 7
                1 -> 12
                2 -> 13
                3 -> 14
                4 -> 15
                else -> 0
            }
        } else if (DeviceUtil.isXc00FakeFour(type)) {//4目
            return when (ipcView) {
                0 -> 3
                1 -> 11
                2 -> 5
                3 -> 6
                else -> 0
            }
        } else if (DeviceUtil.isFakeFive(type) && isLive) {//5目
            // Views 1 and 3 both use the full-screen picture (1), and views 2 and 4 use the small
            // window (2). View 0 gets 0.
            return when (ipcView) {
                1 -> 1
                2, 4 -> 2
                3 -> 1
                else -> 0
            }
        } else if (DeviceUtil.isFakeFour(type) && isLive) { //4目
            // For example, view 1 gives 10, the non-three-eye picture, while view 0 gets 0.
            return when (ipcView) {
                1 -> 10
                2 -> 1
                3 -> 2
                else -> 0
            }
        } else if (DeviceUtil.isFakeOneToThree(type) && isLive) {
            return when (ipcView) {
                1 -> 1
                2 -> 2
                else -> 0
            }
        } else if (DeviceUtil.isFakeThree(type) && isLive) {//三目
            return when (ipcView) {
                1 -> 1
                2 -> 2
                else -> 0
            }
        } else if (DeviceUtil.isXc00FakeThree(type)) {
            return when (ipcView) {
                0 -> 3
                1 -> 5
                2 -> 6
                else -> 0
            }
        } else if (DeviceUtil.isXc00RealThree(type)) {//三目
            return when (ipcView) {
                0 -> 7
                1 -> 8
                2 -> 9
                else -> 0
            }
        } else if (DeviceUtil.isXc00Double(type, false)) {//此处设备 大对讲
            // Only views 0 and 1 render here, as the first and second pictures of the two-eye
            // layout.
            return when (ipcView) {
                0 -> 3
                1 -> 4
                else -> 0
            }
        } else if (DeviceUtil.isFakeDouble(type) && isLive) {
            return when (ipcView) {
                0 -> 10
                else -> 0
            }
        }
        // Unmatched types, and fake types when isLive is false, end up here.
        return 0
    }


    /**
     * A null type gives false. In live mode the result is true for the fake three, four and five
     * edge types. Otherwise it is true only for the XC00 fake three, four and five types.
     */
    fun openLivePts(type: String?, isLive: Boolean = true): Boolean {
        return type?.let {
            // This is evaluated before the mode check but only used when isLive is true.
            val isFakeThreeEdge =
                DeviceUtil.isFakeThreeDev(it) || DeviceUtil.isFakeFourDev(it) || DeviceUtil.isFakeFive(
                    it
                )
            return if (isLive != true) {
                DeviceUtil.isXc00FakeThree(it) || DeviceUtil.isXc00FakeFive(
                    it
                ) || DeviceUtil.isXc00FakeFour(it)
            } else {
                isFakeThreeEdge
            }
        } ?: false
    }

    //是否是多目单画面
    fun isOneToMore(type: String?): Boolean {
        return type?.let {
            DeviceUtil.isXc00Double(it, false) || DeviceUtil.isXc00RealThree(it)
                    || DeviceUtil.isXc00FakeThree(it) || DeviceUtil.isXc00FakeFour(it) || DeviceUtil.isXc00FakeFive(
                it
            )
        } ?: false
    }

    /**
     * 子画面个数
     */
    fun showSplits(type: String): Int {
        // Matches exact type code strings, and each listed code has two sub-pictures. Any other
        // string, including an empty one, gives 1.
        return when (type) {
            "95" -> 2
            "96" -> 2
            "99" -> 2
            "100" -> 2
            "111" -> 2
            "112" -> 2
            "123" -> 2
            "124" -> 2
            "133" -> 2
            "134" -> 2
            else -> 1
        }
    }

    /**
     * 直播总画面个数
     */
    fun totalSplits(type: String): Int {
        // For example, an XC00 double type gives 2, an XC00 real-three type gives 3, and a plain
        // camera gives 1.
        return if (DeviceUtil.isXc00FakeThree(type) || DeviceUtil.isXc00Double(type, false) || DeviceUtil.isXc00FakeFour(type)) {
            2
        } else if (DeviceUtil.isXc00RealThree(type) || DeviceUtil.isXc00FakeFive(type)) {
            3
        } else {
            1
        }
    }

    /**
     * 云台控制画面
     */
    fun cloudChannelNum(type: String): Int {
        return totalSplits(type)
    }

    /**
     * 视频流画面个数
     */
    fun localChannelNum(type: String): Int =
        if (DeviceUtil.isDoubleCamera(type) || DeviceUtil.isFakeThree(type) || DeviceUtil.isFakeFour(
                type
            )
        ) {
            // The first matching group wins, so a type that is both double and XC00 fake three
            // gets 2, not 3.
            2
        } else if (DeviceUtil.isRealThree(type) || DeviceUtil.isXc00FakeThree(type) || DeviceUtil.isFakeFive(
                type,
                false
            )
        ) {
            3
        } else if (DeviceUtil.isXc00FakeFour(type)) {
            4
        } else if (DeviceUtil.isXc00FakeFive(type)) {
            5
        } else
            1


    /**
     * 多个云台控制点 通过分割数选择相应云台
     */
    fun ptzChannel(
        type: String?,
        ipcView: Int = 0,
        ptzInfo: MutableList<PtzInfo> = mutableListOf()
    ): Int {
        // A null type has no PTZ channel selection and returns 0.
        type ?: return 0
        if (DeviceUtil.isXc00RealThree(type) || DeviceUtil.isFakeFive(type)) {
            // 小窗口：1 - 大窗口：1 - 2
            // 小窗口：2 - 大窗口：3 - 4
            var index = ipcView
            // Views 1 and 2 map to slot 1, and views 3 and 4 map to slot 2. For example, ipcView 4
            // reads ptzChn[2].
            if (DeviceUtil.isFakeFive(type)) {//FAKE_FIVE_EDGE
                index = when (ipcView) {
                    1, 2 -> 1
                    3, 4 -> 2
                    else -> ipcView
                }
            }
            // Stays -1 when no entry has videoChn 2. If several entries match, the last one in the
            // list decides.
            var mPtzChannel: Int = -1
            ptzInfo.forEach { ptz ->
                if (ptz.videoChn == 2) {
                    mPtzChannel = ptz.ptzChn[index].toInt()
                }
            }
            return mPtzChannel
        } else {
            // For other types only view 0 has a PTZ channel (0), and every other view gets -1.
            return if (ipcView == 0) {
                0
            } else {
                -1
            }
        }
    }

    /**
     * XX型号是否支持增加云台
     */
    fun isAddPtz(type: String?, ipcView: Int = 0): Boolean {
        return type?.let {
            // PTZ is allowed when hindPtz returns false.
            val isPtz = DeviceUtil.hindPtz(it).not()
            // On fake four-eye devices only the small window, view 0, may add PTZ.
            return if (isPtz && DeviceUtil.isFakeFourDev(it)) {//是四目
                ipcView == 0//只有小窗口可以增加云台
            } else {
                isPtz
            }
        } ?: false
    }

    /**
     * XX型号是否去请求云台通道和信息
     */
    fun reqPtzChannelInfo(type: String?): Boolean {
        return when {
            // These are the only types for which ptzChannel looks up channels in the ptzInfo list.
            DeviceUtil.isXc00RealThree(type) || DeviceUtil.isFakeFive(type) -> true
            else -> false
        }
    }
}
