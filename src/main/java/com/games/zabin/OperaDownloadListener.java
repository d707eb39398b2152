package com.games.zabin;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that the page offers for download to the system, which opens or saves it.
 */
class OperaDownloadListener implements DownloadListener {

	final Opera opera;

	OperaDownloadListener(Opera opera) {
		this.opera = opera;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used. The user agent, disposition, MIME type and length are ignored, so
		// the system picks a handler from the URL alone.
		opera.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
