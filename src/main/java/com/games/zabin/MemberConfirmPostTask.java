/*
 * Runs one form POST in doInBackground and hands the reply back through a static field, not
 * through the task's result.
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
 * Posts code_shakhs, idteamozv and enamad and stores the raw reply in
 * teamgrouptaeeddel.currentTitle for ConfirmRequestTimerTask to poll.
 */
public class MemberConfirmPostTask extends AsyncTask
{
	private String url = "";
	private String idGroup = "";
	private String idTeamOzv = "";
	private String valEnamad = "";

	/**
	 * idGroup is posted under the code_shakhs key.
	 */
	public MemberConfirmPostTask(String url, String idGroup, String idTeamOzv, String valEnamad)
	{
		this.url = url;
		this.idGroup = idGroup;
		this.idTeamOzv = idTeamOzv;
		this.valEnamad = valEnamad;
	}

	@Override
	protected Object doInBackground(Object... arg)
	{
		try
		{
			// Each key and value is URL-encoded as UTF-8 and the pairs are joined with &, as in
			// code_shakhs=7&idteamozv=3&enamad=x.
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(idGroup, "UTF8");
			data += "&" + URLEncoder.encode("idteamozv", "UTF8") + "=" + URLEncoder.encode(idTeamOzv, "UTF8");
			data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" + URLEncoder.encode(valEnamad, "UTF8");

			URLConnection conn = new URL(url).openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			StringBuilder responseOutput = new StringBuilder();
			// Unlike HttpRequestTask, the reply is read with the platform default charset; its
			// lines are joined with no separator.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null)
			{
				responseOutput.append(line);
			}
			// Set only on success; an exception leaves currentTitle as it was, and the task
			// returns "" in every case.
			teamgrouptaeeddel.currentTitle = responseOutput.toString();
		}
		catch (Exception e)
		{
		}
		return "";
	}
}
