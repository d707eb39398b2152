package com.games.zabin;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Service started by BootBroadcast. Each start posts an EmptyRunnable, which does no work; the
 * information rows themselves are fetched by Indexs.
 */
public class informationservice extends Service {

	final Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.post(new EmptyRunnable(this));
		return START_STICKY;
	}
}
