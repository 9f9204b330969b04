/*
 * Turns len bytes of an array, starting at offset i, into a byte array.
 */
package app.metrics;

public interface ByteTransformer {

  byte[] transform(byte[] bytes, int i, int len);
}
