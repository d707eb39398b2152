/*
 * Posts code_shakhs and pool as a form body to the given URL off the UI thread. It reads the whole
 * reply and stores it in a static field of one of three screens chosen by type. The constructor
 * captures all inputs, and doInBackground just delegates to postPool. Screens must read their
 * static field only after the task has finished.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PoolPostTask extends AsyncTask{
	private String url = "";
    private String code = "";
    private String pool = "";
    private String type = "";

    
	public  PoolPostTask(String url,String code,String pool,String type) {
		this.url = url;
		this.code = code;
		this.pool = pool;
		this.type = type;
	}    

	/**
	 * Every exception is swallowed, so on failure no static field changes and the caller sees only
	 * "".
	 */
	protected String postPool(Object... params) {
	    try {	
	    	// Construct data
	    	
	    	String data;
	    	data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(this.code, "UTF8");
	    	// URLEncoder escapes each value, so a pool of "a b&c" is sent as a+b%26c and cannot
	    	// break the pair structure.
	    	data += "&" + URLEncoder.encode("pool", "UTF8") + "=" + URLEncoder.encode(this.pool, "UTF8");
	    	// Send data
	    	
	    	URL url = new URL(this.url);
	    	URLConnection conn = url.openConnection();
	    	// Enabling output makes the connection send a body, which for HTTP turns the request
	    	// into a POST.
	    	conn.setDoOutput(true);
	    	OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	    	wr.write(data);
	    	wr.flush();
	    	// Get the response
	    	BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	    	String line;
	    	StringBuilder sb = new StringBuilder();
	    	// readLine strips line endings, so a reply of "ok" then "12" on two lines is stored as
	    	// "ok12".
	    	while ((line = rd.readLine()) != null) {
	    		sb.append(line);
	    		}

            // the type decides which screen receives the response
            if(this.type.equals("j"))
            {
                Varizjayeze.sdcardDir= sb.toString() ;
            }
            else if(this.type.equals("pBEd"))
            {
                VarizporsantBeDaraee.serverResponse= sb.toString() ;
            }
            else if(this.type.equals("por"))
            {
                Varizporsant.serverResponse= sb.toString() ;
            }
	    
	    } 
	    catch (Exception e)
	    {
	    }
	    // The result is "" whether the post succeeds, fails or has an unrecognised type, which
	    // stores nothing.
	    return "";
	    	
	    }
	    
	    @Override
	    protected Object doInBackground(Object... params) {
	        // params are ignored; the values come from the constructor.
	        return postPool(params);
	    }
}
