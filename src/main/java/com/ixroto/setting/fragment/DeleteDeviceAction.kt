/*
 * Deletes the fragment's current device from the local database, resets its saved top time to 0
 * and reports success. Whatever happens, it then lowers the stored device count, posts a
 * delete-finished event and closes the activity.
 */
package com.ixroto.setting.fragment

import com.ixroto.base.data.database.RoomDataBase
import com.ixroto.base.data.sp.SharedPreferencesUtil
import com.ixroto.base.event.Event
import com.ixroto.base.event.EventBusUtil
import com.ixroto.base.extra.saveTopTime
import com.beltevik.philips.iot.res.R

class DeleteDeviceAction(private val fragment: DeviceSettingFragment):()->Unit{
    override fun invoke() {
        try{
            RoomDataBase.deleteDeviceInfo(fragment.viewMode.deviceInfo.did);
            saveTopTime(fragment.viewMode.deviceInfo.did,0L)
            fragment.showSuccessMsg(fragment.getString(R.string.delete_device_success))
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            // This runs even when the deletion throws, so the count still drops by one. A stored 0
            // becomes -1.
            var count = SharedPreferencesUtil.getInt("device_all_count")
            SharedPreferencesUtil.putInt("device_all_count",count - 1)
            EventBusUtil.eventBus.post(Event.DeleteDeviceFinish());
            fragment.requireActivity().finish()
        }
    }
}
