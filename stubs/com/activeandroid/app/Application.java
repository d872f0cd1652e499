// Stand-in for ActiveAndroid, which no registry here serves: the application class that opens
// the app's SQLite database at start-up for Model and Select.
package com.activeandroid.app;

import android.database.sqlite.SQLiteDatabase;

public class Application extends android.app.Application {
    private static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The file name is fixed here, while ActiveAndroid reads it from the manifest.
        database = openOrCreateDatabase("activeandroid.db", MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
