/*
 * Sends one form-encoded HTTP POST on behalf of a ContentFetcher and passes the response body text
 * to the fetcher's listener. The target address is taken from the fetcher's method field, the url
 * field goes out as the key parameter and postData as idslast. The fetcher's headers list is
 * reused as the form parameter list, and the body is turned into a string by the fetcher's
 * readStream.
 */
package com.games.zabin;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

class FormPostRunnable implements Runnable
{
	final ContentFetcher sender;

	FormPostRunnable(ContentFetcher paramSender)
	{
		this.sender = paramSender;
	}

	public void run()
	{
		try
		{
			BasicHttpParams localBasicHttpParams = new BasicHttpParams();
			// Connect and read timeouts are both 1000 ms, so a slow server ends in one of the
			// catch blocks within about a second per phase.
			HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 1000);
			HttpConnectionParams.setSoTimeout(localBasicHttpParams, 1000);
			HttpClient localHttpClient = new DefaultHttpClient(localBasicHttpParams);
			HttpPost localHttpPost = new HttpPost(sender.method);
			// The list lives on the shared fetcher, so clearing it keeps parameters from an
			// earlier run out of this request.
			sender.headers.clear();
			sender.headers.add(new BasicNameValuePair("key", sender.url));
			sender.headers.add(new BasicNameValuePair("idslast", sender.postData));
			localHttpPost.setEntity(new UrlEncodedFormEntity(sender.headers));
			String str = sender.readStream(localHttpClient.execute(localHttpPost).getEntity().getContent());
			// The listener is optional; without one the response is read and then dropped.
			if (sender.listener != null) sender.listener.onMessage(str);
			return;
		}
		catch (ClientProtocolException localClientProtocolException)
		{
			
		}
		catch (IOException localIOException)
		{
			
		}
		catch (Exception localException)
		{
			
		}
	}
}
