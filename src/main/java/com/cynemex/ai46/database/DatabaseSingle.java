/*
 * Lazily builds one Room database for the process and seeds the tools table the first time the
 * database file is created. Both getters are synchronized, so concurrent first calls still produce
 * a single instance of each. Seeding reads the tools asset with Gson and inserts each tool as
 * ContentValues directly into the raw database.
 */
package com.cynemex.ai46.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cynemex.ai46.MyApplication;
import com.cynemex.ai46.database.entity.CreationListInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Holds the app's Room database, opened on first use. Queries may run on the main thread, as the
 * callers run them in lifecycleScope on Main.
 */
public class DatabaseSingle {
    public static final String DB_NAME = "ai46_creation.db";
    /** The writing tools' templates, inserted in file order when the database file is created. */
    public static final String TOOLS_ASSET = "creation_tools.json";

    private static DatabaseSingle instance;
    private AppDatabase db;

    public static synchronized DatabaseSingle getInstance() {
        if (instance == null) {
            instance = new DatabaseSingle();
        }
        return instance;
    }

    public synchronized AppDatabase getDb() {
        if (db == null) {
            // Uses the application context, so keeping the database in a static field does not
            // keep an activity alive.
            final Context context = MyApplication.getInstance().getApplicationContext();
            db = Room.databaseBuilder(context, AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase database) {
                            seedTools(context, database);
                        }
                    })
                    .build();
        }
        return db;
    }

    private static void seedTools(Context context, SupportSQLiteDatabase database) {
        List<CreationListInfo> tools;
        try (Reader reader = new InputStreamReader(context.getAssets().open(TOOLS_ASSET), StandardCharsets.UTF_8)) {
            tools = new Gson().fromJson(reader, new TypeToken<List<CreationListInfo>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset makes database creation fail rather than leaving the
            // tool table empty.
            throw new IllegalStateException("cannot read assets/" + TOOLS_ASSET, e);
        }
        for (CreationListInfo info : tools) {
            ContentValues values = new ContentValues();
            // The keys must match the column names Room derives from CreationListInfo's fields.
            // The id is left out, so SQLite assigns 1, 2, 3 and so on in file order.
            values.put("title", info.getTitle());
            // Stored as the same JSON text that CreationContentConverter produces, so Room can
            // decode this column when it reads the row.
            values.put("content", CreationContentConverter.fromContentList(info.getContent()));
            values.put("image", info.getImage());
            values.put("introduction", info.getIntroduction());
            values.put("backImage", info.getBackImage());
            // The boolean is stored as 1 or 0, the same encoding Room uses when it reads the
            // column back.
            values.put("history", info.getHistory() ? 1 : 0);
            values.put("messageContent", info.getMessageContent());
            values.put("historyTime", info.getHistoryTime());
            database.insert(CreationListInfo.TABLE, SQLiteDatabase.CONFLICT_ABORT, values);
        }
    }
}
