package com.zennevex;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application where the database and the Glide asset loader reach it.
 */
public class ColorPaintApplication extends Application {
    public static Context context;
    public static ColorPaintApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both are null until this runs, so they must not be read before Application.onCreate.
        instance = this;
        context = getApplicationContext();
    }
}
