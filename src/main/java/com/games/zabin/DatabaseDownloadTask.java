package com.games.zabin;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a database zip with progress, then unzips it and closes the owner.
 */
class DatabaseDownloadTask extends AsyncTask {

	final listphotokol owner;

	DatabaseDownloadTask(listphotokol owner) {
		this.owner = owner;
	}

	protected String downloadFile(String... urls) {
		int count;
		try {
			// The argument is comma separated: URL, then two parts joined into owner.extra; fewer
			// than three parts throws and is reported as a failure.
			String[] fileDownUrl = urls[0].split(",");
			owner.title = fileDownUrl[0];
			owner.extra = fileDownUrl[1] + fileDownUrl[2];
			URL url = new URL(owner.title);
			URLConnection connection = url.openConnection();
			connection.connect();
			// Check the size of the file.
			int lenghtOfFile = connection.getContentLength();
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
			InputStream input = new BufferedInputStream(url.openStream());
			OutputStream output = new FileOutputStream(G.dataDir + "/database.zip");
			byte data[] = new byte[1024];
			long total = 0;
			while ((count = input.read(data)) != -1) {
				total += count;
				// Publish the progress to show in the progress bar.
				publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			Log.e("ANDRO_ASYNC", "Download failed", e);
			return e.toString();
		}
		// Null on success; onPostExecute skips the unzip for any other value.
		return null;
	}

	protected void finishDownload(String result) {
		owner.dismissDialog(0);
		// Runs only when the download succeeded.
		if (result == null) {
			owner.unzipAndOpen(G.dataDir + "/database.zip", G.dataDir + "/", "photokol");
		}
		owner.finish();
	}

	protected void updateProgress(String... progress) {
		owner.progressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	@Override
	protected Object doInBackground(Object... args) {
		return downloadFile((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishDownload((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Dialog id 0 is the one dismissed in finishDownload and updated by updateProgress.
		owner.showDialog(0);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((String[]) values);
	}
}
