/*
 * Sends the group form to the server. doInBackground hands off to postForm, which builds a
 * form-encoded body from five fields in a fixed key order, writes it to url, reads the whole reply
 * and stores it in the static selectionA. Nothing is returned through AsyncTask; the UI-side
 * pollers see the reply only through that shared field.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts the group form fields to url in the background and leaves the raw reply in
 * r13group.selectionA for the poll runnables.
 */
public class FormSubmitTask4 extends AsyncTask {

	private String url = "";
	private String encoding = "UTF8";
	private String personCode = "";
	private String ticket = "";
	private String formCode = "";
	private String percent = "";
	private String share = "";
 

	public FormSubmitTask4(String url, String s, String personCode, String formCode,
			String percent, String share) {
		this.url = url;
		this.personCode = personCode;
		// The s argument is kept as ticket and sent under the key "tik".
		ticket = s;
		this.formCode = formCode;
		this.percent = percent;
		this.share = share;
		}

	/**
	 * postForm always returns an empty string. Any exception is caught and ignored, which leaves
	 * selectionA unchanged, so the pollers then see no reply and stop only at their tick limit.
	 */
	protected String postForm(Object... arg0) {

		try {

			String data = "";
			data = URLEncoder.encode("tik", encoding) + "="
					+ ticket;
			data += "&" + URLEncoder.encode("code_shakhs", encoding) + "="
					+ personCode;
			data += "&" + URLEncoder.encode("code_m", encoding) + "="
					+ formCode;
			data += "&" + URLEncoder.encode("darsad", encoding) + "="
					+ percent;
			data += "&" + URLEncoder.encode("sahm", encoding) + "="
					+ share;
			
			// Send data
			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();
			// setDoOutput(true) makes URLConnection send a request body, which for HTTP means a
			// POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());
			wr.write(data);
			// flush pushes the whole body out before getInputStream waits for the reply.
			wr.flush();

			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so a reply on two lines, "oks" and "12", is stored as
			// "oks12".
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			// This static field is written from the background thread and read later by the
			// UI-thread poll runnables.
			r13group.selectionA = sb.toString();

		}

		catch (Exception ex) {
			

		}

		return "";
	}

	@Override
	protected Object doInBackground(Object... params) {
		return postForm(params);
	}

}
