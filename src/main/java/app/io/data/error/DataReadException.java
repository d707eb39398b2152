package app.io.data.error;

import java.io.IOException;

/**
 * Thrown when data cannot be read; wraps the IOException that stopped the read.
 */
public class DataReadException extends Exception
{

  /**
   * Keeps the IOException as the cause so callers can still inspect it.
   */
  public DataReadException(IOException cause) {
    super(cause);
  }
}
