/*
 * Room database with two tables: creation_list_info for the writing tools and creation_record_info
 * for generated texts. Room generates the concrete subclass that implements both DAO getters.
 */
package com.cynemex.ai46.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai46.database.dao.CreationListInfoDao;
import com.cynemex.ai46.database.dao.CreationRecordInfoDao;
import com.cynemex.ai46.database.entity.CreationListInfo;
import com.cynemex.ai46.database.entity.CreationRecordInfo;

@Database(entities = {CreationListInfo.class, CreationRecordInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CreationListInfoDao creationListInfoDao();

    public abstract CreationRecordInfoDao creationRecordInfoDao();
}
