/*
 * Posts four form values to a URL off the UI thread and stores the server's reply in the static
 * r13khord.lastMessage. The constructor keeps the URL and values, doInBackground passes control to
 * postForm, and postForm builds the body, writes it to the connection and reads the reply line by
 * line. postForm returns an empty string on every path, so callers can see the reply only through
 * lastMessage.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class FormSubmitTask5 extends AsyncTask {
    private String url = "";
    private String codeShakhs = "";
    private String tikGroup = "";
    private String codeM = "";
    private String darsad = "";

    public FormSubmitTask5(String url, String tikGroup, String codeShakhs, String codeM, String darsad ) {
        this.url = url;
        this.codeShakhs = codeShakhs;
        this.tikGroup = tikGroup;
        this.codeM = codeM;
        this.darsad = darsad;

    }
    
    protected String postForm(Object ... params) {
    	
    	// Construct data
        String data = "";
        try {
			data = URLEncoder.encode("tik", "UTF8") + "=" + this.tikGroup ;
			data += "&" + URLEncoder.encode("code_shakhs", "UTF8") + "=" + this.codeShakhs;
			data += "&" + URLEncoder.encode("code_m", "UTF8") + "=" + this.codeM;
			data += "&" + URLEncoder.encode("darsad", "UTF8") + "=" + this.darsad;

		} catch (UnsupportedEncodingException e) {
			// If the UTF8 charset is not available, nothing is sent and lastMessage keeps its
			// earlier value.
			return "";
		}
      
        
        
        // Send data
        try {
			URL targeturl = new URL(this.url);
			URLConnection svrConn = targeturl.openConnection();
			// setDoOutput must be set before getOutputStream is called; for an HTTP URL it also
			// makes the request a POST.
			svrConn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(svrConn.getOutputStream());
			wr.write(data);
			wr.flush();
			// Get the server response
	        BufferedReader reader = new BufferedReader(new InputStreamReader(svrConn.getInputStream()));
	        StringBuilder sb = new StringBuilder();
	        String line = null;
	        // Read Server Response
	        while((line = reader.readLine()) != null)
	        {
	               // Append server response in string 
	               sb.append(line);
	         
	        }
	        
	       // Lines are joined with no separator, so a reply of "ok" then "1" is stored as "ok1";
	       // any failure while sending or reading leaves lastMessage unchanged.
	       r13khord.lastMessage = String.valueOf(sb.toString());
	     
	    }catch (Exception e) {
	    	
	    }   
      return "";
    }
    
    
    @Override
    protected Object doInBackground(Object ... params) {
        return postForm(params);
    }
}
