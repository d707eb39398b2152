/*
 * Handles DownloadManager completion broadcasts. Only when the finished download's id equals the
 * activity's lastUpdateTime does it hide both download buttons, start a BookDownloadThread and
 * show a long toast near the top of the screen.
 */
package com.games.zabin;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class DownloadCompleteReceiver extends BroadcastReceiver {

	final AppPodcast activity;

	DownloadCompleteReceiver(AppPodcast activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without the id extra yields -1, which matches only if lastUpdateTime also
		// holds -1.
		long referenceId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		if (activity.lastUpdateTime == referenceId) {
			activity.cancelDownloadButton.setVisibility(View.GONE);
			activity.displayDownloadButton.setVisibility(View.GONE);
			BookDownloadThread downloadThread = new BookDownloadThread(activity);
			downloadThread.start();
			Toast toast = Toast
					.makeText(activity, "دانلود  تمام شد", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.TOP, 25, 400);
			toast.show();
		}
	}
}
