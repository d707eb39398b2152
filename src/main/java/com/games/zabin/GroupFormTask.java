/*
 * Loads one page of group forms for a groupform screen using the raw AsyncTask type, so
 * doInBackground and onPostExecute cast their values and delegate to request and handleResult.
 * request runs on the worker thread and calls groupFormUrl with offset f.page and limit 10. It
 * fills f.items on a first load, or f.moreItems when f.loading is set. handleResult then removes
 * the footer, cancels the LoadingDialog made in onPreExecute, and either shows the status or calls
 * initViews or fillList.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class GroupFormTask extends AsyncTask{

	final groupform f;

	GroupFormTask(groupform f) {
		this.f= f;
	}

	protected String request(String... strings) {
		String status = "";
		if (Looper.myLooper() == null)
			Looper.prepare();
		try {

			Random rand = new Random();
			int it = rand.nextInt(100000);
			System.gc();
			HttpGetClient httpClient = new HttpGetClient();

			// it is random in 0 to 99999; with an offset of 10, the request asks for rows 10 to
			// 19.
			String requestUrl = ApiEndpoints.groupFormUrl + "?Offset="+ (f.page)
					+ "&Limit="+10+"&"
							+ "noe"+"="+f.noe+"&"
							+ "code_shakhs" + "="
							+ (f.code)	+ "&" + "it" + "=" + Integer.toString(it);

			status = httpClient.performGet(requestUrl);
			// The raw performGet result is shown as a long toast before it is checked.
			Toast.makeText(f.getApplicationContext(), status,
					Toast.LENGTH_LONG).show();


			if(status.equals("TRUE")){
				String entity = httpClient.getResult();

				JSONObject jsonResult = new JSONObject(entity);
				int statusCode = httpClient.getStatusCode2();
				if(statusCode >= 200 && statusCode <= 299) {
					try {
						
						if (!f.loading) {
							f.items = jsonResult.getJSONArray("data");
							// hasMore follows whether the first record's sh_barge is non-empty; an
							// empty array throws and is handled below as no more forms.
							if(!(f.items.getJSONObject(0).getString("sh_barge").isEmpty())){
								f.hasMore = true;		
							}
							else{
								f.hasMore = false;
							}



						} else {
							f.moreItems = jsonResult.getJSONArray("data");


							if(!(f.moreItems.getJSONObject(0).getString("sh_barge").isEmpty())){
								f.hasMore = true;		
							}
							else{
								f.hasMore =false;
							}

						}
						status = "TRUE";
					} catch (Exception e) {
						if(f.page==0){
							Log.e("Error", e.toString());
							f.finish();

						}
						else{
							f.hasMore=false;
						}
						status = "فرمی دیگر موجود نیست";

					}
				}else if(statusCode >= 400 && statusCode <= 499){
					f.finish();
					status = f.getStatusMessage(statusCode) + ": "+ statusCode;
				}
				else{
					status = f.getStatusMessage(statusCode) + ": "+ statusCode;

				}


			}
		}
		
	    catch(Exception e) {
	    	Log.e("Error", e.toString());
	        if(f.hasMore){
	        	status = "";
	       }else{
	    	   status = "";
	       }
	    }

		
		
		
		return status;
	}

	
	protected void handleResult(String result) {
		if(f.adapter!=null){
			f.listView.removeFooterView(f.footerView);
		}
		
		
		f.dataModel.cancel();
		if (!result.equals("TRUE")) {
			f.showToast(result);
		} else {
			if (!f.loading) {
				f.initViews();

			} else {
				f.fillList();
			}
		}
	}


	@Override
	protected Object doInBackground(Object... values) {
		return request((String[]) values);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(f.adapter!=null){
			
			if(f.listView.getFooterViewsCount()>0){
			f.listView.removeFooterView(f.footerView);
			}
			
			f.listView.addFooterView(f.footerView);
		}
		
		

		f.dataModel = new LoadingDialog(f);

		f.dataModel.setMessage("لطفا کمی صبر کنید");
		f.dataModel.show();

	}
	
	

}
