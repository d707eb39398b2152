/*
 * Builds an HttpClient whose https scheme on port 443 uses a TrustAllSocketFactory backed by a TLS
 * context holding a TrustAllManager. The new client shares the base client's connection manager
 * and parameters, so registering the scheme also changes the base client's registry.
 */
package com.downloader;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;

public class TrustAllHttpClient extends DefaultHttpClient
{
  public static HttpClient createTrustAllClient(HttpClient baseClient)
  {
    DefaultHttpClient client = null;
    try
    {
      TrustAllManager trustManager = new TrustAllManager();
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] { trustManager }, null);
      TrustAllSocketFactory socketFactory = new TrustAllSocketFactory(sslContext);
      socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
      ClientConnectionManager ccm = baseClient.getConnectionManager();
      SchemeRegistry sr = ccm.getSchemeRegistry();
      Scheme scheme = new Scheme("https", socketFactory, 443);
      sr.register(scheme);
      client = new DefaultHttpClient(ccm, baseClient.getParams());
    }
    catch (Exception e) {
    }
    // Returns null when any step above threw, since the exception is swallowed.
    return client;
  }
}
