/*
 * Gives the app one shared Room database, built on first request from the application context and
 * cached in a volatile field.
 */
package com.zennevex.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.ImageStatusDao;
import app.db.dao.RegionInfoDao;

import com.zennevex.ColorPaintApplication;

public abstract class AppDatabase extends RoomDatabase {
    public abstract RegionInfoDao regionInfoDao();

    public abstract ImageStatusDao imageStatusDao();

    public static volatile AppDatabase INSTANCE;


    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // The second check inside the lock stops two racing threads from each building a
                // database.
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase();
                }
            }
        }
        return INSTANCE;
    }

    public static AppDatabase buildDatabase() {
        // Queries may run on the main thread, and a schema version change with no migration drops
        // and recreates the tables, which loses stored rows; ColorPaintApplication.context must
        // already be set.
        return Room.databaseBuilder(ColorPaintApplication.context, AppDatabase.class, "colorpaint.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}
