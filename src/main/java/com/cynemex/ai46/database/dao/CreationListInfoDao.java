package com.cynemex.ai46.database.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai46.database.entity.CreationListInfo;

import java.util.List;

@Dao
public interface CreationListInfoDao {
    /**
     * All tools in seeding order, so index i is the i-th tool of assets/creation_tools.json.
     */
    @Query("SELECT * FROM creation_list_info ORDER BY id")
    List<CreationListInfo> getAll();

    @Update
    void update(CreationListInfo info);
}
