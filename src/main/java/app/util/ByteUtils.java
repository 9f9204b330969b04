package app.util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ByteUtils {

  /**
   * Determines whether the given JSON {@code entity} contains any nested {@code byte[]}s.
   *
   * @param entity a potential JSON entity.
   * @return {@code true} if there was at least one nested {@code byte[]} in it.
   */
  public static boolean hasNestedBytes(Object entity) {
    if (entity == null) {
      return false;
    }
    if (entity instanceof byte[]) {
      return true;
    } else if (entity instanceof JSONArray) {
      JSONArray array = (JSONArray) entity;
      int length = array.length();
      for (int i = 0; i < length; i++) {
        Object o;
        try {
          // Elements for which isNull(i) is true are treated as null and not read.
          o = array.isNull(i) ? null : array.get(i);
        } catch (JSONException e) {
          // A JSONException ends the search with false, even if later entries would hold bytes.
          return false;
        }
        if (hasNestedBytes(o)) {
          return true;
        }
      }
    } else if (entity instanceof JSONObject) {
      JSONObject jObj = (JSONObject) entity;
      Iterator keys = jObj.keys();
      while (keys.hasNext()) {
        String key = (String) keys.next();
        Object o;
        try {
          o = jObj.get(key);
        } catch (JSONException e) {
          return false;
        }
        if (hasNestedBytes(o)) {
          return true;
        }
      }
    }
    return false;
  }

    /**
     * Compares {@code byteCount} bytes of {@code a} starting at {@code aOffset} with the bytes of
     * {@code b} starting at {@code bOffset}.
     */
    public static final boolean regionMatches(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        // Only a is null-checked. A null b, or offsets that run past either array, throw at the
        // first compare when byteCount > 0.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "a");
        for (int index = 0; index < byteCount; ++index) {
            if (a[aOffset + index] != b[bOffset + index]) {
                return false;
            }
        }

        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing makes the value negative if either argument is negative. Comparing size - offset
        // avoids the overflow of offset + byteCount. Example: size 10, offset 4, byteCount 7
        // throws because 6 < 7.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Error and RuntimeException are rethrown as is. Checked throwables and null return normally.
     */
    public static void rethrowUnchecked(Throwable th) {
        if (Error.class.isInstance(th)) {
            throw Error.class.cast(th);
        }
        if (RuntimeException.class.isInstance(th)) {
            throw RuntimeException.class.cast(th);
        }
    }

  /**
   * Shifts the 16-byte block left by one bit across byte boundaries. If the top bit of block[0]
   * was set, 135 is XORed into the last byte.
   */
  public static byte[] doubleBlock(byte[] block) {
    if (block.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    } else {
      byte[] result = new byte[16];

      for(int i = 0; i < 16; ++i) {
        result[i] = (byte)(block[i] << 1 & 254);
        if (i < 15) {
          // On a signed byte, >> 7 gives -1 or 0, and & 1 keeps only the carried bit.
          result[i] |= (byte)(block[i + 1] >> 7 & 1);
        }
      }

      // block[0] >> 7 is -1 or 0, so the mask yields 135 or 0.
      result[15] ^= (byte)(block[0] >> 7 & 135);
      return result;
    }
  }
}
