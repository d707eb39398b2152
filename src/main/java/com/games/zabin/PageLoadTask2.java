/*
 * Loads one page of team data for a teamgroup activity. Before the request it adds a loading
 * footer to the list and shows a LoadingDialog. In the background it fetches ten entries starting
 * at owner.pageIndex and stores the JSON data array in teamItems or memberItems, depending on
 * owner.loading. Afterwards it closes the dialog and either rebuilds the views, loads members, or
 * shows the returned text. The string result doubles as a status: "TRUE" means an array was
 * stored, and any other text is passed to owner.showToast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class PageLoadTask2 extends AsyncTask<String, Void, String>
{ 

	final teamgroup owner;

	PageLoadTask2(teamgroup teamgroup)
	{
		super();
		owner = teamgroup;
	}
	
	@Override
    protected String doInBackground(String... params)
    {
	
		// Looper.prepare throws if the thread already has a looper, so it is called only when
		// myLooper returns null.
		if (Looper.myLooper() == null)
		{
			Looper.prepare();
		}

	Log.d("Offset,LIMIT",String.valueOf(owner.pageIndex)+"-"+10);
		String r = "";
		try 
        {
			Random rnd = new Random();
           	// A random value from 0 to 9999 is sent as the it parameter, so repeated requests for
           	// the same page are likely to have different URLs.
           	int rCode = rnd.nextInt(10000);
        	System.gc();
	HttpGetClient aHttpGetClient = new HttpGetClient();
           // With pageIndex 20 and teamTitle T the request is
           // teamGroupListUrl?Offset=20&Limit=10&noe=9&code_shakhs=T&it=<random>.
           r = aHttpGetClient.performGet(ApiEndpoints.teamGroupListUrl+"?Offset="+owner.pageIndex+"&Limit="+10+"&noe="+9+"&code_shakhs="+owner.teamTitle+"&it="+Integer.toString(rCode));
           
           // Only a "TRUE" return from performGet is treated as success; any other return value is
           // kept as r and ends up in the toast.
           if(r.equals("TRUE"))
           {
        	   String result = aHttpGetClient.getResult();
           // The body is parsed before the status check, so a body that is not JSON jumps to the
           // outer catch whatever the status code.
           JSONObject jsonObject = new JSONObject(result);
           int statusCode = aHttpGetClient.getStatusCode2();
           if(statusCode >= 200 && statusCode <= 299)
           {
            	try
            	{
            		// owner.loading picks the target array here, and onPostExecute branches on the
            		// same flag to call initViews or loadMembers.
            		if(owner.loading==false){
            	    owner.teamItems = jsonObject.getJSONArray("data");
            	    // hasMore is true only when the first entry's idteam is non-empty; an empty
            	    // data array makes getJSONObject(0) throw and leads to the catch below.
            	    String _statusMessage= owner.teamItems.getJSONObject(0).getString("idteam");
            		if(!_statusMessage.isEmpty())
            		{
            			owner.hasMore=true;
            		}
            		else
            		{
            			owner.hasMore=false;
            		}
            		}
            		else{
            			owner.memberItems = jsonObject.getJSONArray("data");
            			String _statusMessage= owner.memberItems.getJSONObject(0).getString("idteam");
                		if(!_statusMessage.isEmpty())
                		{
                			owner.hasMore=true;
                		}
                		else
                		{
                			owner.hasMore=false;
                		}	
            		}
            		r="TRUE";
            	}
            	catch (Exception e) 
            	{
            		// On the first page a parse failure closes the activity; on later pages it
            		// only stops further paging. In both cases r becomes a fixed message for the
            		// toast.
            		if(owner.pageIndex==0)
                	{
                		Log.e("Error",e.toString());
                    	owner.finish();
                	}
                	else
                	{
                		owner.hasMore=false;
                	}
                
                	r="\u062a\u06cc\u0645\u06cc \u0641\u0639\u0644\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";
            	}
            }
            else if(statusCode >= 400 && statusCode <= 499)
            {
            	owner.finish();
            	r=owner.getStatusMessage(statusCode)+": "+String.valueOf(statusCode);
            }
            else
            {
            	r=owner.getStatusMessage(statusCode)+": "+String.valueOf(statusCode);
            }
           } 
		} 
		catch (Exception e) 
		{
			Log.e("Error",e.toString());
        	// r is the empty string in both branches, so onPostExecute takes its non-TRUE path.
        	if(owner.hasMore)
        	{
        		r="";
        	}
        	else
        	{
        		r="";
        	}
		}
		return r;
    }

    @Override
    protected void onPostExecute(String result)
    {
    	// The footer is removed only when an adapter exists, matching onPreExecute, which adds it
    	// only in that case.
    	if( owner.adapter != null)
    	{
    		owner.listView.removeFooterView( owner.footerView);
    	}
    	// The dialog is cancelled before branching, so it closes on success and on failure.
    	owner.teamData.cancel();
    	if(!result.equals("TRUE"))
        {
        	owner.showToast(result);
        }
        else
        {
        	if(owner.loading==false)
            {
        	  owner.initViews();
            }
            else
            {
          	  owner.loadMembers();
            }
        }
    }

    @Override
    protected void onPreExecute()
    {
         super.onPreExecute();
         if( owner.adapter != null)
         {
        	 // An existing footer is removed before adding it, so loading pages one after another
        	 // leaves at most one loading footer.
        	 if( owner.listView.getFooterViewsCount() > 0)
        	 {
        	     owner.listView.removeFooterView( owner.footerView);
        	 }
        	 owner.listView.addFooterView( owner.footerView);
         }
         // The new dialog is stored in owner.teamData so that onPostExecute can cancel it.
         owner.teamData = new LoadingDialog(owner);
         owner.teamData.setMessage("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
         owner.teamData.show();
    }
}
