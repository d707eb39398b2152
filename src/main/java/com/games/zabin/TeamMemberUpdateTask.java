package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Background task that posts code_shakhs, enamad, idteam and namefamily as a URL-encoded form to
 * the given URL. It stores the joined reply lines in the static teamgroupsabtbaidteam.lastResult.
 * doInBackground ignores its arguments and returns the empty string. Any exception during the
 * request is swallowed, so a failure shows only as an unchanged lastResult.
 */
public class TeamMemberUpdateTask extends AsyncTask
{
	private String url = "";
	private String teamCode = "";
	private String valEnamad = "";
	private String idTeam = "";
	private String nameFamily = "";

	/**
	 * Arguments come as url, code, enamad value, team id, name; TeamMemberSaveTask puts the team
	 * id before enamad, so the two are not interchangeable at call sites.
	 */
	public TeamMemberUpdateTask(String url,String teamCode,String valEnamad,String idTeam,String nameFamily)
	{
		this.url = url;
		this.teamCode=teamCode;
		this.valEnamad = valEnamad;
		this.idTeam = idTeam;
		this.nameFamily = nameFamily;
	}
	
	@Override
	protected Object doInBackground(Object... arg) 
	{
		return send(arg);
	}
	
	protected String send(Object... arg)
	{
		try 
        {
          	// Each key and value is encoded separately and joined with '=' and '&', giving a body
          	// such as code_shakhs=C&enamad=E&idteam=7&namefamily=N.
          	String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" +
          	     URLEncoder.encode(teamCode, "UTF8");
          	data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" +
        	     URLEncoder.encode(valEnamad, "UTF8");
          	data += "&" + URLEncoder.encode("idteam", "UTF8") + "=" +
          	     URLEncoder.encode(idTeam, "UTF8");
          	data += "&" + URLEncoder.encode("namefamily", "UTF8") + "=" +
          	     URLEncoder.encode(nameFamily, "UTF8");
          	
        	URL urlL = new URL(url);
            URLConnection conn = urlL.openConnection();
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            String line = "";
            StringBuilder responseOutput = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // readLine drops line breaks, so a multi-line reply is stored as one run of text.
            while((line = reader.readLine()) != null) 
            {
              responseOutput.append(line);
            }
            
            teamgroupsabtbaidteam.lastResult = responseOutput.toString();
        } 
		catch (Exception e) 
        {
        }
		return "";
	}

}
