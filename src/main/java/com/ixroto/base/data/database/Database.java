/*
 * Room database holding the single device_info table at schema version 1; deviceDao returns the
 * generated DeviceDao. exportSchema false writes no schema file at build time.
 */
package com.ixroto.base.data.database;

import androidx.room.RoomDatabase;

import com.ixroto.base.data.dao.DeviceDao;
import com.ixroto.base.data.entity.DeviceInfo;

/**
 * App 的本地数据库，Room 生成实现（Database_Impl）
 */
@androidx.room.Database(entities = {DeviceInfo.class}, version = 1, exportSchema = false)
public abstract class Database extends RoomDatabase {

    public abstract DeviceDao deviceDao();
}
