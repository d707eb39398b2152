package com.games.zabin;

import android.app.Application;
import android.content.Context;

/**
 * The app's context and the folder that holds its files (db.unf, the downloaded books and
 * databases), set up when the program starts.
 */
public class G extends Application
{
    public static Context context;
    public static String dataDir;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Both fields stay null until onCreate runs.
        dataDir = getFilesDir().getPath();
    }
}
