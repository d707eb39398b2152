/*
 * Runs one form POST off the UI thread. The constructor captures the URL, code and message, and
 * doInBackground hands off to sendMessage. sendMessage writes the body, joins the reply lines and
 * publishes them through a static field that the screen must read after completion.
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
 * Posts a user code and a message form-encoded, storing the reply in AppAddComment.sendResult.
 */
public class SendMessageTask extends AsyncTask {
    private String url = "";
    private String code = "";
    private String message = "";
    
	public  SendMessageTask(String url,String code,String message) {
		this.url = url;
		this.code = code;
		this.message = message;
	}    

	/**
	 * Returns "" in every case; success shows only through sendResult, and any exception leaves it
	 * untouched.
	 */
	protected String sendMessage(Object... params) {
	    try {	
	    	// Construct data
	    	
	    	String data;
	    	data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(this.code, "UTF8");
	    	// Values are URL-encoded, so a message such as "hi there&x" is sent as hi+there%26x.
	    	data += "&" + URLEncoder.encode("message", "UTF8") + "=" + URLEncoder.encode(this.message, "UTF8");
	    	
	    	// Send data
	    	
	    	URL url = new URL(this.url);
	    	URLConnection conn = url.openConnection();
	    	// Output must be enabled before getOutputStream, and for HTTP this makes the request a
	    	// POST.
	    	conn.setDoOutput(true);
	    	OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	    	wr.write(data);
	    	wr.flush();
	    	// Get the response
	    	BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	    	String line;
	    	StringBuilder sb = new StringBuilder();
	    	// readLine drops each line ending, so replies are joined with no separator.
	    	while ((line = rd.readLine()) != null) {
	    		sb.append(line);
	    		}

            AppAddComment.sendResult= sb.toString();
	    
	    
	    } 
	    catch (Exception e)
	    {
	    }
	    return "";
	    	
	    	
	    }

	    @Override
	    protected Object doInBackground(Object... params) {
	        // The params passed to execute are ignored.
	        return sendMessage(params);
	    }

}
