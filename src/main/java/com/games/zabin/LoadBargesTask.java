/*
 * Loads one page of form rows for a groupformsahm screen off the main thread and reports the
 * outcome back to it. onPreExecute shows a loading dialog, and adds a list footer when an adapter
 * already exists. doInBackground requests the page from the owner's offset, noe and userCode. It
 * stores the "data" array in owner.firstPage or owner.nextPage, depending on owner.loadingNext,
 * and updates owner.hasMore. It returns "TRUE" on success and a message otherwise; handleResult
 * then removes the footer, cancels the dialog and either shows the message, builds the views or
 * appends to the adapter.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

class LoadBargesTask extends AsyncTask{
 LoadBargesTask(groupformsahm activity){
		super();
		this.owner=activity;
	
}
 private final groupformsahm owner;
protected Object doInBackground(final Object... stuff) {
	 Object result="";
	
	   // Toast.makeText below runs on this worker thread and needs a Looper there, so one is
	   // prepared if the thread has none.
	   if (Looper.myLooper() == null)
	        {
	            Looper.prepare();
	        }
	
	try {			
		    
		// The it parameter gets a random value from 0 to 99999, so consecutive request URLs
		// usually differ.
		Random r = new Random();
        int m = r.nextInt(100000);
        String resultToDisplay = "";
        System.gc();
        HttpGetClient path = new HttpGetClient();
        resultToDisplay = path.performGet(ApiEndpoints.groupFormUrl+ "?Offset="+owner.offset+"&Limit=10&"+"noe="+owner.noe+"&code_shakhs="+owner.userCode+"&it="+Integer.toString(m));
		
		Toast.makeText(owner.getApplicationContext(), resultToDisplay, Toast.LENGTH_LONG).show();
		
		if(resultToDisplay.equals("TRUE"))
		{
			
		   resultToDisplay = path.getResult();		
		   
		   JSONObject jObject = new JSONObject(resultToDisplay);
		   
		   
		   int resultCode = path.getStatusCode2();
			if (resultCode >= HttpURLConnection.HTTP_OK &&
				resultCode <= 299) {
		
			    try {
			    	if (!owner.loadingNext) {
			    		
			    		owner.firstPage = jObject.getJSONArray("data");
			    		// The first row's sh_barge decides hasMore: a non-empty value allows more
			    		// paging. An empty data array throws here and falls to the catch.
			    		String thid=owner.firstPage.getJSONObject(0).getString("sh_barge");
			    		if(!thid.isEmpty())
			    			owner.hasMore = true;
			     		else
				     		owner.hasMore = false;
			  		  }
			    	else {
			    		
			    		owner.nextPage = jObject.getJSONArray("data");
			    		String thid=owner.nextPage.getJSONObject(0).getString("sh_barge");
			    		if(!thid.isEmpty())
			    			owner.hasMore = true;
			     		else
				     		owner.hasMore = false;
		    		  }
			    	resultToDisplay = "TRUE";
			    }catch(Exception exp){
			    	// A parse failure on the first page (offset 0) closes the screen; on later
			    	// pages it only stops paging.
			    	if(owner.offset==0){
			    		Log.e("Error", exp.toString());
			    		owner.finish();
			    	}
			    	else
			    		owner.hasMore = false;
			    	
			    	resultToDisplay="فرمی دیگر موجود نیست";
			    }
			    
			}
			else
		        {
		        	if (resultCode >= HttpURLConnection.HTTP_BAD_REQUEST &&
				    resultCode <= 499){
				    owner.finish();
		               resultToDisplay = owner.getStatusMessage(resultCode) + ": " + resultCode;
		        	}
		        	else {
		        		resultToDisplay = owner.getStatusMessage(resultCode) + ": " + resultCode;
			       
			    }
		        }
		    
		
		  }
		 
	
			  result = resultToDisplay; 
			  
			}catch (Exception e) {
			Log.e("Error", e.toString());
			}
           
        return result;
}
	 
@Override
     protected void onPreExecute() {
		 super.onPreExecute();
		 if (owner.adapter!=null){
			 
			 if (owner.listView.getFooterViewsCount() > 0)
				   owner.listView.removeFooterView(owner.footerView);
			   
			   owner.listView.addFooterView(owner.footerView);
		 }
			   owner.loadingDialog = new LoadingDialog(owner);
			   owner.loadingDialog.setMessage("لطفا کمی صبر کنید");
			   owner.loadingDialog.show();	  
		 
    }
	  
@Override
protected void onPostExecute(Object result) {
	handleResult((String)result);
	  
}
	protected void handleResult(String result) {
		if (owner.adapter!=null)
					owner.listView.removeFooterView(owner.footerView);
	     owner.loadingDialog.cancel();
	     
	     if (!result.equals("TRUE")) { 
	     
			   owner.showToast(result);
	     } 
	    		else if (!owner.loadingNext)
			   owner.initViews();
		   else 
			   owner.addItemsToAdapter();
	  
}
}
