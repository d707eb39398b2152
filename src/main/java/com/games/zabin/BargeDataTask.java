/*
 * Fetches a page of barge forms in the background and hands it to the owning form activity.
 * onPreExecute shows a loading dialog, plus a list footer once an adapter exists. fetchBarge
 * requests the form's page with a limit of 10 and parses the JSON. It stores the data array in
 * items on a first load, or in moreItems while loading, and sets hasMore. handleResult removes the
 * footer, cancels the dialog, and either shows the result as a toast or fills or initialises the
 * list. The string TRUE marks success between the two steps.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

class BargeDataTask 
        extends AsyncTask<String, Void, String>
    {
        final groupformfaaltobarge form;
        
        BargeDataTask(groupformfaaltobarge form1)
        {
            form = form1;
        }

        protected String fetchBarge(String... params)
        {
            String result = "";
            // A looper is prepared on the worker thread because the Toast below is created off the
            // UI thread, and Toast needs a looper on the calling thread.
            if(Looper.myLooper() == null)
                Looper.prepare();
            try
            {
                Random r = new Random();
                int i = r.nextInt(100000);
                System.gc();
                HttpGetClient get = new HttpGetClient();
                result = get.performGet(ApiEndpoints.groupFormActiveUrl +
                        "?Offset="+form.page + "&Limit=10&"+
                        "noe="+form.noe+"&code_shakhs=" + form.code + "&it="+Integer.toString(i));
                Toast.makeText(form.getApplicationContext(), result, Toast.LENGTH_LONG).show();

                // The body is parsed only when performGet returns TRUE. Any other string is
                // returned unchanged, and handleResult shows it as a toast.
                if(result.equals("TRUE"))
                {
					result = get.getResult();
                    JSONObject jsonObject = new JSONObject(result);

                    result = "";

                    int statusCode = get.getStatusCode2();
                    if(statusCode >= 200 && statusCode <= 299)
                    {
                        try
                        {
                            if(!form.loading)
                            {
                                form.items =
                                    jsonObject.getJSONArray("data");
                                // hasMore follows whether the first row's sh_barge is non-empty.
                                // An empty data array makes getJSONObject(0) throw, which lands in
                                // the catch below.
                                if(!form.items.getJSONObject(0).getString("sh_barge").isEmpty())
                                    form.hasMore = true;
                                else
                                    form.hasMore = false;
                            } else
                            {
                                form.moreItems =
                                    jsonObject.getJSONArray("data");
                                if(!form.moreItems.getJSONObject(0).getString("sh_barge").isEmpty())
                                    form.hasMore = true;
                                else
                                form.hasMore = false;
                            }
                            result = "TRUE";
                        }
                        catch(Exception e)
                        {
                            // A failure on page 0 closes the activity because nothing was loaded.
                            // On later pages it only stops further loading.
                            if(form.page == 0)
                            {
                                Log.e("Error", e.toString());
                                form.finish();
                            } else
                            {
                                form.hasMore = false;
                            }
                            result = "فرمی دیگر موجود نیست"; //"No more items";
                        }
                    } else
                    if(statusCode >= 400 && statusCode <= 499)
                    {
                        // A 4xx status closes the activity, while any other non-2xx status only
                        // reports its message.
                        form.finish();
                        result = "" + form.getStatusMessage(statusCode)+ ": " + statusCode;
                    } else
                    {
                        result = "" + form.getStatusMessage(statusCode)+ ": " + statusCode;
                    }
                }
            }
            catch(Exception e)
            {
                // Any exception here, such as a network or JSON error, returns an empty string,
                // which handleResult treats as a failure.
                Log.e("Error", e.toString());
                if(form.hasMore)
                    result = "";
                else
                    result = "";
            }
            return result;
        }

        protected void handleResult(String result)
        {
            if(form.adapter != null)
                form.listView.removeFooterView(form.footerView);
            // The loading dialog created in onPreExecute is cancelled on every outcome.
            form.dataModel.cancel();
            if(!result.equals("TRUE"))
                form.showToast(result);
            else
            if(form.loading)
                form.fillList();
            else
                form.initViews();
        }

		@Override
        protected String doInBackground(String[] parameters) {
            return fetchBarge(parameters);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            if(form.adapter != null)
            {
                // An existing footer is removed before adding, so repeated loads do not stack
                // footers.
                if(form.listView.getFooterViewsCount() > 0)
                    form.listView.removeFooterView(form.footerView);
                form.listView.addFooterView(form.footerView);
            }
            form.dataModel = new LoadingDialog(form);
            form.dataModel.setMessage("لطفا کمی صبر کنید"); //"Please wait, loading";
            form.dataModel.show();
        }
    }
