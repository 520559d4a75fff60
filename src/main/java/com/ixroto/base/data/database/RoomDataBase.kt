/*
 * Keeps one Room database of DeviceInfo rows and routes device reads and writes through it. Most
 * calls start a coroutine on the IO dispatcher for the DAO work, then start a second one on the
 * Main dispatcher to pass results to every registered Observer or to a one-off ObserverSelect.
 * Observers sit in one shared list, so a screen must call addObserver before it can receive
 * inserts, updates, deletes and page results, and removeObserver when it is done. Top time and
 * create time are also stored outside the table through helper functions, and getAllDeviceInfo
 * sorts by those stored values.
 */
package com.ixroto.base.data.database

import androidx.room.Room
import com.ixroto.base.app.App
import com.ixroto.base.data.dao.DeviceDao
import com.ixroto.base.data.database.Interface.Observer
import com.ixroto.base.data.database.Interface.ObserverSelect
import com.ixroto.base.data.entity.DeviceInfo
import com.ixroto.base.data.temp.DeviceTempCache
import com.ixroto.base.extra.aesDecrypt
import com.ixroto.base.extra.getCreateTime
import com.ixroto.base.extra.getTopTime
import com.ixroto.base.extra.saveCreateTime
import com.ixroto.base.extra.saveTopTime
import com.ixroto.base.extra.toJson
import com.ixroto.base.extra.userInfo
import com.sdk.debug.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RoomDataBase {

    /**
     * 用户 uid 解密密钥
     */
    private const val AES_KEY = "AES_KEY_PLACEHOLDER"

    /**
     * Observers are called in the order they were added, and callbacks always run on the Main
     * dispatcher.
     */
    private val observer: ArrayList<Observer> by lazy { ArrayList<Observer>() }
    private val deviceDao: DeviceDao by lazy { dataBase.deviceDao() }
    /**
     * Built on first use from App.app, with the file named after the package plus ".db".
     * allowMainThreadQueries lets the synchronous getDeviceInfo(did) run on the caller's thread.
     */
    private val dataBase by lazy {
        Room.databaseBuilder(
            App.app,
            Database::class.java, App.app.packageName + ".db"
        ).allowMainThreadQueries()
            .addMigrations(DataBaseMigration())
            .build()
    }


    /**
     * 添加设备
     */
    fun insertDeviceInfo(deviceInfo: DeviceInfo, update: Boolean = true, saveTime: Boolean = true) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The did is the match key. An existing row keeps its primary key because its id
                // is copied into the incoming object before update, so the update replaces that
                // row and adds no duplicate.
                val dev = deviceDao.getDeviceByDid(deviceInfo.did)
                if (dev != null) {
                    LogUtils.e("update >>did>>:" + deviceInfo.did + " dev:${deviceInfo.toJson()}")
                    deviceInfo.id = dev.id
                    deviceDao.update(deviceInfo)
                    // update only controls whether observers are told. The database write happens
                    // either way.
                    if (update) {
                        GlobalScope.launch(Dispatchers.Main) {
                            observer.forEach {
                                val list = ArrayList<DeviceInfo>()
                                list.add(deviceInfo)
                                it.onUpdate(list)
                            }
                        }
                    }
                } else {
                    LogUtils.e("insert >>did>>:" + deviceInfo.did + " dev:${deviceInfo.toJson()}")
                    deviceDao.insert(deviceInfo.apply {
                        // The create time is saved only when a new row is inserted, never when a
                        // row is updated, so a device's first-seen time stays stable.
                        if (saveTime) {
                            saveCreateTime(this.did, System.currentTimeMillis())
                        }
                    })
                    if (update) {
                        GlobalScope.launch(Dispatchers.Main) {
                            observer.forEach {
                                val list = ArrayList<DeviceInfo>()
                                list.add(deviceInfo)
                                it.onInsert(list)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the lookup or write is only printed, and no observer is told.
                e.printStackTrace()
            }
        }
    }

    /**
     * 添加设备
     */
    fun insertDeviceInfo(deviceInfos: MutableList<DeviceInfo>, isObserver: Boolean = true) {
        // Splits the input into rows whose did already exists, which are updated, and new rows,
        // which are inserted. Unlike the single version, this one has no try/catch.
        GlobalScope.launch(Dispatchers.IO) {
            val list = ArrayList<DeviceInfo>()
            deviceInfos.forEach { it ->
                val device = deviceDao.getDeviceByDid(it.did)
                if (device != null) {
                    it.id = device.id
                    list.add(it)
                }
            }
            if (list.size > 0) {
                deviceDao.update(list)
                if (isObserver) {
                    GlobalScope.launch(Dispatchers.Main) {
                        observer.forEach {
                            it.onUpdate(list)
                        }
                    }
                }
                // This mutates the caller's list. For example, with 5 devices of which 2 exist, 2
                // are updated and the same list, now holding 3, is inserted and later passed to
                // onInsert.
                deviceInfos.removeAll(list)
            }
            if (deviceInfos.size > 0) {
                deviceDao.insert(deviceInfos)
                if (isObserver) {
                    GlobalScope.launch(Dispatchers.Main) {
                        observer.forEach {
                            it.onInsert(deviceInfos)
                        }
                    }
                }
            }
        }
    }


    /**
     * 分页获取设备信息
     */
    fun getDeviceInfo(isShare: Boolean, page: Int, size: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // page is zero-based because the offset is page * size. For example, page 2 with size
            // 20 skips 40 rows. The uid is decrypted with AES_KEY before it filters the query.
            val device = deviceDao.getDeviceByPage(userInfo.uid.aesDecrypt(AES_KEY), isShare, page * size, size)
            GlobalScope.launch(Dispatchers.Main) {
                observer.forEach {
                    it.onSelect(device)
                }
            }
        }
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(did: String): DeviceInfo? {
        // Runs on the calling thread and returns null when no row has this did.
        return deviceDao.getDeviceByDid(did)
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(did: String, observerSelect: ObserverSelect) {
        GlobalScope.launch(Dispatchers.IO) {
            val device = deviceDao.getDeviceByDid(did)
            GlobalScope.launch(Dispatchers.Main) {
                // An unknown did gives the callback an empty list instead of null.
                observerSelect.onSelect(listOfNotNull(device))
            }
        }
    }

    /**
     * 删除设备 Room
     */
    fun deleteDeviceInfo(did: String) {
        GlobalScope.launch(Dispatchers.IO) {
            DeviceTempCache.addSimCirClip(did, 0)
            // The row is read before deletion so observers can receive it. If the did was not
            // stored, nothing is sent to observers.
            val device = deviceDao.getDeviceByDid(did)
            deviceDao.deleteByDid(did)
            GlobalScope.launch(Dispatchers.Main) {
                observer.forEach {
                    if (null != device) {
                        val list = arrayListOf<DeviceInfo>()
                        list.add(device)
                        it.onDelete(list)
                    }
                }
            }
        }
    }

    /**
     * 删除所有设备 Room
     */
    fun deleteDeleteAll(finish: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // All rows are read first so onDelete gets everything that was removed.
            val device = deviceDao.getDevice()
            deviceDao.deleteAll()
            GlobalScope.launch(Dispatchers.Main) {
                observer.forEach {
                    it.onDelete(device)
                }
                // finish runs after every observer has been told, on the Main dispatcher.
                finish.invoke()
            }
        }
    }

    /**
     * 获取所有设备信息
     */
    fun getAllDeviceInfo(observerSelect: ObserverSelect) {
        GlobalScope.launch(Dispatchers.IO) {
            val uid = userInfo.uid.aesDecrypt(AES_KEY)
            // Only devices whose toId, as a string, equals the decrypted uid of the current user
            // are kept.
            val device = deviceDao.getAllDevice().filter {
                it.toId.toString() == uid
            }.map {
                // The stored top time overrides the column value before sorting.
                it.topTime = getTopTime(it.did)
                return@map it
            }.toMutableList()
            GlobalScope.launch(Dispatchers.Main) { observerSelect.onSelect(sortDevList(device)) }
        }
    }


    /**
     * 排序
     */
    private fun sortDevList(devList: MutableList<DeviceInfo>): MutableList<DeviceInfo> {
        // The final order is top time descending, then create time ascending, then did descending.
        // For example, A(top 5), B(top 0, created 100) and C(top 0, created 200) sort ascending to
        // C, B, A and are returned as A, B, C.
        val list = ArrayList<DeviceInfo>()
        if (devList.isNotEmpty()) {
            val comparatorTop = Comparator<DeviceInfo> { dev1, dev2 -> dev1.topTime.compareTo(dev2.topTime) }
            val comparatorTime = Comparator<DeviceInfo> { dev1, dev2 ->
                var c = comparatorTop.compare(dev1, dev2)
                if (c == 0) {
                    // The arguments are swapped, so a newer create time sorts earlier before the
                    // reversal.
                    c = getCreateTime(dev2.did).compareTo(getCreateTime(dev1.did))
                }
                return@Comparator c
            }
            val comparatorDev = Comparator<DeviceInfo> { dev1, dev2 ->
                val c = comparatorTime.compare(dev1, dev2)
                if (c == 0) dev1.did.compareTo(dev2.did) else c
            }
            devList.sortWith(comparatorDev)
            list.addAll(devList)
        }
        // asReversed returns a reversed view of the list rather than a copy. An empty input gives
        // an empty list.
        return list.asReversed()
    }

    /**
     * 设备置顶
     */
    fun updateDeviceTopTime(did: String, topTime: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            val device = deviceDao.getDeviceByDid(did)
            if (null != device) {
                LogUtils.e("update topTime:$did $topTime")
                device.topTime = topTime
                deviceDao.update(device)
                // The time is written both to the row and to the separate store that
                // getAllDeviceInfo reads. Observers are not told, and an unknown did does nothing.
                saveTopTime(did, topTime)
            }
        }
    }

    /**
     * 改动设备的CstoSuit状态
     */
    fun updateDeviceCstoSuitState(did: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Observers are not told of this change.
            deviceDao.updateDevCstoSuit(did)
        }
    }

    /**
     * 更改设备名称
     */
    fun updateDeviceDevName(did: String, devName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            deviceDao.updateDevName(did, devName)
            // The observers (the device list) get the renamed row, as after an update by insertDeviceInfo.
            val device = deviceDao.getDeviceByDid(did) ?: return@launch
            GlobalScope.launch(Dispatchers.Main) { observer.forEach { it.onUpdate(arrayListOf(device)) } }
        }
    }

    /**
     * 添加监听
     */
    fun addObserver(observer: Observer) {
        // Duplicates are not checked, so adding the same observer twice makes it receive each
        // callback twice.
        this@RoomDataBase.observer.add(observer)
    }

    /**
     * 移除监听
     */
    fun removeObserver(observer: Observer) {
        // Removes one occurrence of the observer.
        this@RoomDataBase.observer.remove(observer)
    }

}
