/*
 * Caches per-device values in the shared preference file, building each key from a fixed prefix
 * plus the device id so each device gets its own entries. String values use
 * SharedPreferencesUtil's encrypted path, while ints, booleans and longs are stored plainly.
 * Getters fall back to fixed defaults when nothing was saved. Two pairs store the time a prompt
 * was closed or shown and report whether a full day has passed since then.
 */
package com.ixroto.base.data.sp.device

import com.ixroto.base.data.sp.SharedPreferencesUtil

object DeviceInfoSp {

    /**
     * 1. 设备图片
     */
    fun setPicture1(did: String, path: String) {
        // The three picture slots per device differ only in the digit, so did "A1" gives
        // "did_picture_1_A1". An empty path is saved unencrypted and reads back as empty.
        SharedPreferencesUtil.putString("did_picture_1_$did", path)
    }

    fun getPicture1(did: String): String {
        return SharedPreferencesUtil.getString("did_picture_1_$did")
    }

    fun setPicture2(did: String, path: String) {
        SharedPreferencesUtil.putString("did_picture_2_$did", path)
    }

    fun getPicture2(did: String): String {
        return SharedPreferencesUtil.getString("did_picture_2_$did")
    }

    fun setPicture3(did: String, path: String) {
        SharedPreferencesUtil.putString("did_picture_3_$did", path)
    }

    fun getPicture3(did: String): String {
        return SharedPreferencesUtil.getString("did_picture_3_$did")
    }

    /**
     * 2. 电池电量
     */
    fun setBatteryVolume(did: String, volume: Int) {
        SharedPreferencesUtil.putInt("battery_volume_$did", volume)
    }

    fun getBatteryVolume(did: String): Int {
        return SharedPreferencesUtil.getInt("battery_volume_$did", 0)
    }

    /**
     * 3. 4G 类型
     */
    fun setLteType(did: String, type: Int) {
        SharedPreferencesUtil.putInt("lte_type_$did", type)
    }

    fun getLteType(did: String): Int {
        return SharedPreferencesUtil.getInt("lte_type_$did", 0)
    }

    /**
     * 4. 4G single 值
     */
    fun setLteSingle(did: String, single: Int) {
        SharedPreferencesUtil.putInt("lte_single_$did", single)
    }

    fun getLteSingle(did: String): Int {
        return SharedPreferencesUtil.getInt("lte_single_$did", 0)
    }

    /**
     * 5. 设备是否可升级
     */
    fun setDeviceCanUpdateFlash(did: String, canUpdate: Boolean) {
        SharedPreferencesUtil.putBoolean("device_update_ver_$did", canUpdate)
    }

    fun getDeviceCanUpdateFlash(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("device_update_ver_$did", false)
    }

    /**
     * 6. 设备 flash 版本号
     */
    fun setDeviceFlashVersion(did: String, version: String) {
        // Version text goes through the encrypted path, so each read decodes Base64 and decrypts
        // again.
        SharedPreferencesUtil.putString("device_flash_version_$did", version)
    }

    fun getDeviceFlashVersion(did: String): String {
        return SharedPreferencesUtil.getString("device_flash_version_$did")
    }

    /**
     * 7. 设备厂商信息
     */
    fun setDeviceManufacture(did: String, manufacture: String) {
        SharedPreferencesUtil.putString("device_manufacture_$did", manufacture)
    }

    fun getDeviceManufacture(did: String): String {
        return SharedPreferencesUtil.getString("device_manufacture_$did")
    }

    /**
     * 8. 设备编码支持
     */
    fun setIsSupportH265(did: String, isSupport: Boolean) {
        // The key spells "h2564" and must stay as written, or flags saved earlier will no longer
        // be found.
        SharedPreferencesUtil.putBoolean("device_is_support_h2564_$did", isSupport)
    }

    fun getIsSupportH265(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("device_is_support_h2564_$did", false)
    }

    /**
     * 9.设备是否左右镜像翻转
     */
    fun setPtzLeftRightMirror(did: String, isMirror: Boolean) {
        SharedPreferencesUtil.putBoolean("ptz_left_right_mirror_$did", isMirror)
    }

    fun getPtzLeftRightMirror(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("ptz_left_right_mirror_$did", false)
    }

    /**
     * 10.设备是否上下镜像翻转
     */
    fun setPtzUpDownMirror(did: String, isMirror: Boolean) {
        SharedPreferencesUtil.putBoolean("ptz_up_down_mirror_$did", isMirror)
    }

    fun getPtzUpDownMirror(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("ptz_up_down_mirror_$did", false)
    }

    /**
     * 11.设备直播清晰度类型
     */
    fun setLiveHdType(did: String, hdType: Int) {
        SharedPreferencesUtil.putInt("live_hp_type_$did", hdType)
    }

    /**
     * The caller's default is returned only when no value was saved for this device.
     */
    fun getLiveHdType(did: String, hdType: Int = 0): Int {
        return SharedPreferencesUtil.getInt("live_hp_type_$did", hdType)
    }

    /**
     * 12.设备是否返回当前设置抗闪烁控制
     */
    fun setHaveAntiFlicker(did: String, have: Boolean) {
        // No underscore joins prefix and id here, so did "A1" gives "device_have_anti_flickerA1".
        SharedPreferencesUtil.putBoolean("device_have_anti_flicker$did", have)
    }

    fun getHaveAntiFlicker(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("device_have_anti_flicker$did", false)
    }

    /**
     * 13.设备是否返回当前设置移动跟踪
     */
    fun setHaveMoveTracker(did: String, have: Boolean) {
        // The key joins prefix and id without an underscore, like the anti-flicker flag.
        SharedPreferencesUtil.putBoolean("device_have_move_tracker$did", have)
    }

    fun getHaveMoveTracker(did: String): Boolean {
        return SharedPreferencesUtil.getBoolean("device_have_move_tracker$did", false)
    }

    /**
     * 14.SD 卡剩余与总容量；没有保存过时剩余为 -1（未知），总容量为 0（无信息）
     */
    fun setDeviceSdCardFree(did: String, free: Int) {
        SharedPreferencesUtil.putInt("device_sd_card_free_$did", free)
    }

    fun getDeviceSdCardFree(did: String): Int {
        return SharedPreferencesUtil.getInt("device_sd_card_free_$did", -1)
    }

    fun setDeviceSdCardTotal(did: String, total: Int) {
        SharedPreferencesUtil.putInt("device_sd_card_total_$did", total)
    }

    fun getDeviceSdCardTotal(did: String): Int {
        return SharedPreferencesUtil.getInt("device_sd_card_total_$did", 0)
    }

    /**
     * 15.云存卡提示（type 区分 SdState、SdTotal、CloudUpgreade）：记录关闭时间，
     * 关闭一天后再次显示
     */
    fun setDeviceCloudCardStateShow(did: String, time: Long, type: String) {
        // type is part of the key, so each prompt kind keeps its own time per device, and time
        // should be in System.currentTimeMillis units for the getter's comparison to hold.
        SharedPreferencesUtil.putLong("device_cloud_card_state_${type}_$did", time)
    }

    fun getDeviceCloudCardStateShow(did: String, type: String): Boolean {
        val time = SharedPreferencesUtil.getLong("device_cloud_card_state_${type}_$did")
        // Closed at T and checked at T plus 23 hours, 82,800,000 is below 86,400,000, so the
        // result is false; at T plus 24 hours it is true. With no saved time, getLong gives 0, the
        // difference is the whole clock value and the result is true. A saved time later than now
        // gives a negative difference and false.
        return System.currentTimeMillis() - time >= SHOW_AGAIN_TIME
    }

    /**
     * 16.升级云存录像弹窗：记录弹出时间，一天后再次弹出
     */
    fun setDeviceCloudRecordTimeShow(did: String, time: Long) {
        SharedPreferencesUtil.putLong("device_cloud_record_time_$did", time)
    }

    fun getDeviceCloudRecordTimeShow(did: String): Boolean {
        val time = SharedPreferencesUtil.getLong("device_cloud_record_time_$did")
        // The same one-day rule applies, and a never-saved key reads as 0 and returns true.
        return System.currentTimeMillis() - time >= SHOW_AGAIN_TIME
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, and the final L makes the product a Long to match the
     * stored times.
     */
    private const val SHOW_AGAIN_TIME = 24 * 60 * 60 * 1000L
}
