package com.games.zabin;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Service started by BootBroadcast. Each start runs Indexs' check for a new information row, as
 * Indexs does when it opens, and posts an EmptyRunnable, which does no work.
 */
public class informationservice extends Service {

	final Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DatabaseHelper database = new DatabaseHelper(getApplicationContext(), G.dataDir + "/");
		database.ensureDatabase();
		// The key is the first comma-separated field of the newest information row.
		String key = database.getLatestRecord("information").split(",")[0];
		// Keys of three characters or fewer are not checked.
		if (key.length() > 3)
			Indexs.checkKey(this, key);
		handler.post(new EmptyRunnable(this));
		// The system restarts the service after killing it, with a null intent.
		return START_STICKY;
	}
}
