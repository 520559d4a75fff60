/*
 * Describes the step from schema version 1 to version 2 of the device database. Room runs migrate
 * when it opens a version 1 file under a newer declared version.
 */
package com.ixroto.base.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 数据库升级。当前表结构为第 1 版，升到第 2 版时在这里改表。
 */
public class DataBaseMigration extends Migration {

    public DataBaseMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
    }
}
