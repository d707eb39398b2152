/*
 * Posts code_shakhs and pool form-encoded to the given URL off the UI thread, then stores the
 * reply in Varizdaraee.phoneNumber. The constructor captures the inputs, doInBackground delegates
 * to uploadPool, and the screen reads the static field after the task ends.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PoolSaveTask extends AsyncTask{
	private String url = "";
    private String code = "";
    private String pool = "";
    
	public  PoolSaveTask(String url,String code,String pool) {
		this.url = url;
		this.code = code;
		this.pool = pool;
	}    

	/**
	 * Any exception is caught silently, leaving phoneNumber unchanged; the return value is always
	 * "".
	 */
	protected String uploadPool(Object... params) {
	    try {	
	    	// Construct data
	    	
	    	String data;
	    	data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(this.code, "UTF8");
	    	data += "&" + URLEncoder.encode("pool", "UTF8") + "=" + URLEncoder.encode(this.pool, "UTF8");
	    	// Send data
	    	
	    	URL url = new URL(this.url);
	    	URLConnection conn = url.openConnection();
	    	// Turning on output makes the HTTP request a POST carrying the encoded body.
	    	conn.setDoOutput(true);
	    	OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	    	wr.write(data);
	    	wr.flush();
	    	// Get the response
	    	BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	    	String line;
	    	StringBuilder sb = new StringBuilder();
	    	// Line endings are dropped as lines are joined, so a multi-line reply becomes one
	    	// string.
	    	while ((line = rd.readLine()) != null) {
	    		sb.append(line);
	    		}

            Varizdaraee.phoneNumber = sb.toString() ;

	    
	    } 
	    catch (Exception e)
	    {
	    }
	    return "";
	    	
	    }
	    
	    @Override
	    protected Object doInBackground(Object... params) {
	        // params are not used; all inputs come from the fields.
	        return uploadPool(params);
	    }
}
