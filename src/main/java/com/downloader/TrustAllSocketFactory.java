/*
 * Apache SSLSocketFactory subclass that makes both its plain and layered sockets from a given
 * SSLContext, so their TLS handshakes use that context's trust managers instead of the
 * superclass's.
 */
package com.downloader;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory
{
  /**
   * The context created here is replaced by the constructor argument, which is the one all sockets
   * use.
   */
  SSLContext sslContext = SSLContext.getInstance("TLS");

  public TrustAllSocketFactory(SSLContext sslContext)
    throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
  {
    super((KeyStore) null);
    this.sslContext = sslContext;
  }

  @Override
  public Socket createSocket()
    throws IOException
  {
    return this.sslContext.getSocketFactory().createSocket();
  }

  @Override
  public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
    throws IOException
  {
    return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
  }
}
