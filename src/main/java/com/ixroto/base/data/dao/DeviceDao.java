package com.ixroto.base.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixroto.base.data.entity.DeviceInfo;

import java.util.List;

/**
 * 设备表 device_info 的读写
 */
@Dao
public interface DeviceDao {

    /**
     * Returns null when no row has this did; LIMIT 1 keeps only the first match.
     */
    @Query("SELECT * FROM device_info WHERE did = :did LIMIT 1")
    DeviceInfo getDeviceByDid(String did);

    /**
     * 分页查询某用户自己的或分享来的设备
     */
    @Query("SELECT * FROM device_info WHERE toId = :uid AND isSharedDev = :isShare LIMIT :size OFFSET :offset")
    List<DeviceInfo> getDeviceByPage(String uid, boolean isShare, int offset, int size);

    @Query("SELECT * FROM device_info")
    List<DeviceInfo> getDevice();

    @Query("SELECT * FROM device_info")
    List<DeviceInfo> getAllDevice();

    /**
     * With no conflict strategy, an insert aborts on an existing id. Pass new objects with id 0 so
     * SQLite assigns a key.
     */
    @Insert
    void insert(DeviceInfo deviceInfo);

    @Insert
    void insert(List<DeviceInfo> deviceInfos);

    /**
     * Matches on id, so an object whose id is not in the table changes nothing.
     */
    @Update
    void update(DeviceInfo deviceInfo);

    @Update
    void update(List<DeviceInfo> deviceInfos);

    @Query("DELETE FROM device_info WHERE did = :did")
    void deleteByDid(String did);

    @Query("DELETE FROM device_info")
    void deleteAll();

    /**
     * 标记设备已购买云存套餐
     */
    @Query("UPDATE device_info SET cstoSuitState = '1' WHERE did = :did")
    void updateDevCstoSuit(String did);

    @Query("UPDATE device_info SET devName = :devName WHERE did = :did")
    void updateDevName(String did, String devName);
}
