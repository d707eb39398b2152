/*
 * Trust manager whose server checks are handed to the platform's default X509 trust manager,
 * looked up once per instance, while client checks accept any chain. When no default manager can
 * be found, every server chain is rejected and no accepted issuers are reported.
 */
package com.downloader;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager
  implements X509TrustManager
{
  // Platform trust manager that server certificates are checked against
  private final X509TrustManager defaultTrustManager = findDefaultTrustManager();

  /**
   * Initialising the factory with a null KeyStore makes it use the platform's default trust store.
   * The first X509 manager it returns is used, and null comes back when none exists or setup
   * fails.
   */
  private static X509TrustManager findDefaultTrustManager()
  {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
    }
    return null;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
  {
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
    throws CertificateException
  {
    if (this.defaultTrustManager == null) {
      throw new CertificateException("No default trust manager available");
    }
    this.defaultTrustManager.checkServerTrusted(chain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers()
  {
    return this.defaultTrustManager != null ? this.defaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
  }
}
