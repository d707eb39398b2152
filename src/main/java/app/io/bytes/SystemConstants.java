/*
 * Exposes the JVM's file.encoding and file.separator properties, read once at class load.
 */
package app.io.bytes;

public abstract interface SystemConstants
{
  public static final String fileEncoding = System.getProperty("file.encoding");
  public static final String fileSeparator = System.getProperty("file.separator");
}
