package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Background task that posts code_shakhs, idteam, namefamily and enamad as a URL-encoded form to
 * the given URL. It stores the joined reply lines in the static teamgroup.lastResult, where the
 * caller must read the outcome, because the task itself returns the empty string. Request or read
 * failures are caught silently and leave that field unchanged.
 */
public class TeamMemberSaveTask extends AsyncTask
{
	private String url = "";
	private String teamCode = "";
	private String idTeam = "";
	private String nameFamily = "";
	private String valEnamad = "";

	/**
	 * The constructor order is url, code, team id, enamad value, name. TeamMemberUpdateTask takes
	 * enamad before the team id, so swapping the two tasks needs the arguments reordered.
	 */
	public TeamMemberSaveTask(String url,String teamCode,String idTeam,String valEnamad,String nameFamily)
	{
		this.url = url;
		this.teamCode=teamCode;
		this.idTeam = idTeam;
		this.nameFamily = nameFamily;
		this.valEnamad = valEnamad;
	}
	
	@Override
	protected Object doInBackground(Object... arg) 
	{
		return send(arg);
	}
	
	protected String send(Object... arg)
	{
		// Values are URL-encoded as UTF-8, so a name with spaces such as "a b" is sent as "a+b".
		try 
        {
          	String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" +
          	     URLEncoder.encode(teamCode, "UTF8");
          	data += "&" + URLEncoder.encode("idteam", "UTF8") + "=" +
          		 URLEncoder.encode(idTeam, "UTF8");
          	data += "&" + URLEncoder.encode("namefamily", "UTF8") + "=" +
       		     URLEncoder.encode(nameFamily, "UTF8");
          	data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" +
        	     URLEncoder.encode(valEnamad, "UTF8");
          	
        	URL urlL = new URL(url);
            URLConnection conn = urlL.openConnection();
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            String line = "";
            StringBuilder responseOutput = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // Lines are appended with their breaks removed; a reply of "ok" and "5" becomes "ok5".
            while((line = reader.readLine()) != null) 
            {
              responseOutput.append(line);
            }
            
            teamgroup.lastResult = responseOutput.toString();
        } 
		catch (Exception e) 
        {
        }
		return "";
	}

}
