package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts "code_shakhs" and "id_book" to the book purchase page and stores the reply in
 * AppPodcast.lastStatus, where ConnectionWatchdog reads it ("ok,..." means the book is paid for).
 */
public class DownloadBookTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String codeShakhsValue = "";
	 private String bookId = "";

	 public DownloadBookTask(String urlPath, String codeShakhsValue, String bookId)
	 {
		 url = urlPath;
		 this.codeShakhsValue = codeShakhsValue;
		 this.bookId = bookId;
	 }

	 protected String sendPost(Object... params)
	 {
		try {
			// Both names and values are form-encoded, so a code containing "&" or "=" cannot break
			// the body.
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(codeShakhsValue, "UTF8");
			data += "&" + URLEncoder.encode("id_book", "UTF8") + "=" + URLEncoder.encode(bookId, "UTF8");

			// Send data
			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();

			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are joined without separators, so a reply of several lines becomes one string.
			while ((line = rd.readLine()) != null)
			{
				sb.append(line);
			}

			// lastStatus is set only after the whole reply is read. On any failure it keeps its
			// previous value, and the task still returns "".
			AppPodcast.lastStatus = sb.toString();
		} catch (Exception e) {}

		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
