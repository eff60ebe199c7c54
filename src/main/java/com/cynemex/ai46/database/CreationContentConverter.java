/*
 * Room type converter that turns a tool's list of form fields into a single JSON string column
 * with Gson and back again. Null stays null in both directions.
 */
package com.cynemex.ai46.database;

import androidx.room.TypeConverter;

import com.cynemex.ai46.entity.CreationContentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a tool's form fields as one JSON text column.
 */
public class CreationContentConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromContentList(List<CreationContentInfo> content) {
        return content == null ? null : GSON.toJson(content);
    }

    @TypeConverter
    public static List<CreationContentInfo> toContentList(String json) {
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type that erasure drops, so Gson
        // builds CreationContentInfo objects rather than maps.
        return GSON.fromJson(json, new TypeToken<List<CreationContentInfo>>() {
        }.getType());
    }
}
