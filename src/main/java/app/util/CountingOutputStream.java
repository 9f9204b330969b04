/*
 * Passes writes to the wrapped stream and adds up how many bytes were written.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
  /**
   * Grows only after the wrapped write returns, so bytes from a write that throws are not counted.
   */
  public long bytesWritten = 0;

  public CountingOutputStream(OutputStream os) {
    super(os);
  }

  public void close() throws IOException {
    out.close();
  }

  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    this.bytesWritten += len;
  }

  public void write(int b) throws IOException {
    out.write(b);
    this.bytesWritten++;
  }
}
