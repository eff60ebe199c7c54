package com.cynemex.ai46.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai46.database.entity.CreationRecordInfo;

import java.util.List;

@Dao
public interface CreationRecordInfoDao {
    @Insert
    void insert(CreationRecordInfo info);

    /**
     * One record per tool (groupId) that the user has used; which record of the group is
     * unspecified, the callers replace it with the group's newest through getInfoInTypeAll.
     */
    @Query("SELECT * FROM creation_record_info WHERE userName = :userName GROUP BY groupId")
    List<CreationRecordInfo> getInfoInUserNameAll(String userName);

    /**
     * The user's records of one tool, newest first.
     */
    @Query("SELECT * FROM creation_record_info WHERE groupId = :groupId AND userName = :userName ORDER BY time DESC, id DESC")
    List<CreationRecordInfo> getInfoInTypeAll(int groupId, String userName);
}
