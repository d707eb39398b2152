/*
 * Fetches a URL with an HTTP GET and keeps the outcome in fields for later reading. performGet
 * builds a client through TrustAllHttpClient, stores the status code, reads the body into result,
 * and returns "TRUE" or "Error". getResult and getStatusCode2 then expose what the last call
 * stored, so they mean something only after that call.
 */
package com.downloader;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpGetClient
{
  /**
   * Not reset per call, so after an "Error" return it still holds the previous successful body.
   */
  String result = null;
  int statusCode = 0;
  InputStream is = null;

  public String getResult()
  {
    return this.result;
  }

  public String performGet(String url)
  {
    System.out.println(url);

    this.is = null;
    try {
      DefaultHttpClient client = new DefaultHttpClient();
      HttpClient httpclient = TrustAllHttpClient.createTrustAllClient(client);

      HttpGet httpget = new HttpGet(url);
      HttpResponse httpResponse = httpclient.execute(httpget);

      // Recorded before the body is read, so it stays set even if reading the body fails below.
      this.statusCode = httpResponse.getStatusLine().getStatusCode();
      Log.d("responseCode", this.statusCode + "");
      HttpEntity entity = httpResponse.getEntity();
      this.is = entity.getContent();
    }
    catch (IOException e)
    {
      Log.d("IOException", e.toString());
      return "Error";
    }

    try
    {
      BufferedReader reader = new BufferedReader(new InputStreamReader(this.is,"UTF-8"), 8);

      StringBuilder sb = new StringBuilder();
      String line = null;
      while ((line = reader.readLine()) != null) {
        // Lines are joined with no separator, so the body's line breaks are dropped.
        sb.append(line);
      }
      this.is.close();
      Log.d("JSON", sb.toString());
      this.result = sb.toString();
    }
    catch (Exception e)
    {
      Log.e("GET Error", "Error converting result " + e.toString());
      Log.d("responseServer", "Error");
      return "Error";
    }

    Log.d("responseServer", "TRUE");
    return "TRUE";
  }

  public int getStatusCode2()
  {
    return this.statusCode;
  }
}
