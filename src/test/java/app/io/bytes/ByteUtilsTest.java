/*
 * Checks the byte-order helpers of ByteUtils on small fixed arrays. It also checks that a stream
 * too short for an int and a null char array are refused.
 */
package app.io.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;

import app.io.data.error.DataReadException;

public class ByteUtilsTest
{

  @Test
  public void writesAHeaderAndReadsItBack() throws Exception {
    byte[] header = new byte[16];
    java.util.Arrays.fill(header, (byte) 7);
    // The int lands low byte first, and the remaining twelve bytes are zeroed, overwriting the 7s.
    ByteUtils.writeIntHeader(header, 0x01020304, 16);
    assertArrayEquals(new byte[] {4, 3, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, header);

    assertEquals(0x01020304, ByteUtils.readIntAt(header, 0));
    assertEquals(0x01020304, ByteUtils.readLittleEndianInt(
        new DataInputStream(new ByteArrayInputStream(header)), new byte[4]));
    // 4 + 3 × 256 = 772, which is 0x0304.
    assertEquals(0x0304L, ByteUtils.readLong(new byte[] {4, 3, 0, 0, 0, 0, 0, 0}, 0));

    byte[] pair = {1, 2, (byte) 0xFF, (byte) 0xFE};
    // readShort takes the first byte as high (1 × 256 + 2 = 258), while readUnsignedShort takes it
    // as low (2 × 256 + 1 = 513).
    assertEquals(258, ByteUtils.readShort(pair, 0));
    assertEquals(-2, ByteUtils.readShort(pair, 2));
    assertEquals(513, ByteUtils.readUnsignedShort(pair, 0));
    assertEquals(0xFEFF, ByteUtils.readUnsignedShort(pair, 2));

    assertArrayEquals(new byte[] {'a', 'B', '1'}, ByteUtils.charsToBytes("aB1".toCharArray()));
  }

  @Test
  public void aShortStreamAndNullCharsAreRefused() {
    try {
      ByteUtils.readLittleEndianInt(new DataInputStream(new ByteArrayInputStream(new byte[3])), new byte[4]);
      fail("three bytes are not an int");
    } catch (DataReadException e) {
      // Three bytes end the stream early, and the resulting IOException is wrapped as the cause.
      assertTrue(e.getCause() instanceof IOException);
    }
    try {
      ByteUtils.charsToBytes(null);
      fail("null chars");
    } catch (NullPointerException expected) {
    }
  }
}
