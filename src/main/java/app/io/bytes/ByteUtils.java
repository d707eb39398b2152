/*
 * Static helpers that decode integers from raw bytes and write a 16-byte length header. The bytes
 * come either from a DataInput or from an array at an offset. Every reader except readShort puts
 * the least significant byte first, and none of them checks bounds.
 */
package app.io.bytes;

import java.io.DataInput;
import java.io.IOException;

import app.io.data.error.DataReadException;

public class ByteUtils
{

  /**
   * Fills the first four bytes of buffer, which must hold at least four, and assembles them
   * little-endian, so bytes 01 02 03 04 give 0x04030201. A short stream or any other read failure
   * surfaces as DataReadException.
   */
  public static int readLittleEndianInt(DataInput input, byte[] buffer) throws DataReadException {
    try {
      input.readFully(buffer, 0, 4);
    } catch (IOException e) {
      throw new DataReadException(e);
    }
    return buffer[0] & 0xFF | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF | (buffer[3] & 0xFF) << 8) << 16;
  }

  public static int readIntAt(byte[] buffer, int offset) {
    return buffer[offset] & 0xFF | (buffer[(offset + 1)] & 0xFF) << 8 | (buffer[(offset + 2)] & 0xFF | (buffer[(offset + 3)] & 0xFF) << 8) << 16;
  }

  /**
   * Reads big-endian: buf[off] becomes the high byte, so 0x12 0x34 gives 0x1234, and values from
   * 0x8000 up come out negative.
   */
  public static final short readShort(byte[] buf, int off) {
    short r = 0;
    r =(short) (r << 8 | buf[off] & 0xFF);
    r =(short) (r << 8 | buf[(off + 1)] & 0xFF);
    return (short)r;
  }

  public static int readUnsignedShort(byte[] buffer, int offset) {
    int result = buffer[offset] & 0xFF | (buffer[(offset + 1)] & 0xFF) << 8;
    return result;
  }

  /**
   * Stores length little-endian in bytes 0 to 3 and zeroes bytes 4 to 15, so buffer needs at least
   * 16 bytes.
   */
  public static void writeIntHeader(byte[] buffer, int length, int headerSize) {
    buffer[0] = (byte)length;
    buffer[1] = (byte)(length >> 8);
    buffer[2] = (byte)(length >> 16);
    buffer[3] = (byte)(length >> 24);

    buffer[4] = 0;
    buffer[5] = 0;
    buffer[6] = 0;
    buffer[7] = 0;
    buffer[8] = 0;
    buffer[9] = 0;
    buffer[10] = 0;
    buffer[11] = 0;
    buffer[12] = 0;
    buffer[13] = 0;
    buffer[14] = 0;
    buffer[15] = 0;

  }

  /**
   * Keeps only the low 8 bits of each char, so any char above 0xFF loses its high byte.
   */
  public static byte[] charsToBytes(char[] chars) {
    if (chars == null) {
      throw new NullPointerException();
    }
    byte[] result = new byte[chars.length];
    for (int i = 0; i < chars.length; i++) {
      result[i] = ((byte)chars[i]);
    }
    return result;
  }

  public static long readLong(byte[] buffer, int offset) {
    long result = 0L;
    result = result << 8 | buffer[(offset + 7)] & 0xFF;
    result = result << 8 | buffer[(offset + 6)] & 0xFF;
    result = result << 8 | buffer[(offset + 5)] & 0xFF;
    result = result << 8 | buffer[(offset + 4)] & 0xFF;
    result = result << 8 | buffer[(offset + 3)] & 0xFF;
    result = result << 8 | buffer[(offset + 2)] & 0xFF;
    result = result << 8 | buffer[(offset + 1)] & 0xFF;
    result = result << 8 | buffer[offset] & 0xFF;
    return result;
  }
}
