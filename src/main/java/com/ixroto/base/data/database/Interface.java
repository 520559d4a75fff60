/*
 * Callback shapes for device-table results. Observer receives a device list for each of update,
 * delete, insert and read. ObserverSelect receives the list of one query.
 */
package com.ixroto.base.data.database;

import com.ixroto.base.data.entity.DeviceInfo;

import java.util.List;

/**
 * RoomDataBase 的回调（在主线程调用）
 */
public interface Interface {

    /**
     * 设备表变化监听，见 RoomDataBase.addObserver
     */
    interface Observer {
        void onUpdate(List<DeviceInfo> deviceList);

        void onDelete(List<DeviceInfo> deviceList);

        void onInsert(List<DeviceInfo> deviceList);

        void onSelect(List<DeviceInfo> deviceList);
    }

    /**
     * 单次查询结果
     */
    interface ObserverSelect {
        void onSelect(List<DeviceInfo> deviceList);
    }
}
