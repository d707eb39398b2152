/*
 * Fetches one page of archive records for a groupformarchive screen. onPreExecute shows the list
 * footer and puts a new LoadingDialog in mother.dataModel. doInBackground stores the page's data
 * array in mother.items on a first load, or in mother.moreItems when mother.loading is set.
 * onPostExecute removes the footer, cancels that dialog, and then either shows a message or calls
 * initViews or fillList. mother.loading must stay unchanged while the task runs, because it picks
 * both the array and the callback.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class ArchiveLoadTask2 extends AsyncTask<String, Void, String> {

	final groupformarchive mother;
	
	ArchiveLoadTask2(groupformarchive mother) {
		this.mother = mother;
	}
	
	@Override
	protected String doInBackground(String... params) {
		if (Looper.myLooper() == null)
			Looper.prepare();
		
		Log.d("Offset,LIMIT", mother.page + "-" + 10);
		
		String status = "";
		try {
			Random rand = new Random();
			int it = rand.nextInt(10000);
			System.gc();
			HttpGetClient httpClient = new HttpGetClient();
			// Offset comes from mother.page and Limit is fixed at 10, so page 20 asks for rows 20
			// to 29; it is a random value from 0 to 9999 that makes successive URLs differ.
			String requestUrl = ApiEndpoints.archiveGroupUrl 	+ "?Offset="
																	+ (mother.page) 
																	+ "&Limit="
																	+ 10 	+ "&"
																	+ "noe"+"="+mother.noe 	+ "&"
																	
																	+ "code_shakhs" + "=" 
																	+ (mother.code)	+ "&"
																	
																	+ "it" 			+ "=" 
																	+ Integer.toString(it);
			status = httpClient.performGet(requestUrl);
			

			// performGet returns the literal TRUE on success; any other text skips parsing and is
			// returned unchanged as the toast message.
			if(status.equals("TRUE")){
				String entity = httpClient.getResult();
				JSONObject jsonResult = new JSONObject(entity);
				
				int statusCode = httpClient.getStatusCode2();
				
				if(statusCode >= 200 && statusCode <= 299) {
					try {
						if (!mother.loading) {
							
							mother.items = jsonResult.getJSONArray("data");
							// hasMore stays true only while the first record's sh_barge is
							// non-empty; an empty data array makes getJSONObject(0) throw and
							// lands in the catch below.
							if(!(mother.items.getJSONObject(0).getString("sh_barge").equals(""))){
								mother.hasMore = true;		
							}
							else{
								mother.hasMore =false;
							}
							

						} else {
							mother.moreItems = jsonResult.getJSONArray("data");
							
							if(!(mother.moreItems.getJSONObject(0).getString("sh_barge").equals(""))){
								mother.hasMore = true;		
							}
							else{
								mother.hasMore =false;
							}

						}
						status = "TRUE";
					} catch (Exception e) {
						
						// A failure on the first page (offset 0) closes the screen; on later pages
						// it only stops further paging.
						if(mother.page==0){
							Log.e("Error", e.toString());
							mother.finish();

						}else{
							mother.hasMore =false;
						}
						status = "فرمی دیگر موجود نیست";

					}
				}else if(statusCode >= 400 && statusCode <= 499){
					mother.finish();
					status = mother.getStatusMessage(statusCode) + ": "+ statusCode;
				}
				else{
					status = mother.getStatusMessage(statusCode) + ": "+ statusCode;

				}
			}
		} catch(Exception e) {
			Log.e("Error", e.toString());
			if(mother.hasMore){
				// Both branches return an empty string, so onPostExecute passes an empty message
				// to showToast.
				status = "";
			}else{
				status = "";
			}
		}

		return status;
	}
	
	protected void onPostExecute(String result) {
		if(mother.adapter!=null){
			mother.listView.removeFooterView(mother.footerView);
		}
		mother.dataModel.cancel();
		
		if (!result.equals("TRUE")) {
			mother.showToast(result);
		} else {
			if (!mother.loading) {
				mother.initViews();
			} else {
				mother.fillList();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(mother.adapter!=null){
			
			if(mother.listView.getFooterViewsCount()>0){
			mother.listView.removeFooterView(mother.footerView);
			}
			
			mother.listView.addFooterView(mother.footerView);
		}
		mother.dataModel = new LoadingDialog(mother);
		mother.dataModel.setMessage("لطفا کمی صبر کنید");
		mother.dataModel.show();
	}
	
}
