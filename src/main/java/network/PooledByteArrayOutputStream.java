/*
 * Output stream whose byte buffer is borrowed from a ByteArrayPool and handed back on close or
 * finalization. Both write overloads call ensureCapacity first, so the base class never has to
 * grow the array itself. Growth fetches a larger pooled buffer, copies the bytes written so far
 * and returns the old buffer to the pool. close clears buf, so close must come after the last
 * write.
 */
package network;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream
extends ByteArrayOutputStream {
public final ByteArrayPool pool;

public PooledByteArrayOutputStream(ByteArrayPool byteArrayPool, int size) {
    this.pool = byteArrayPool;
    // Requests are never below 256 bytes: a size of 10 asks the pool for 256.
    this.buf = byteArrayPool.getBuf(Math.max(size, 256));
}

// Swaps in a pooled buffer of twice the needed size when the current one is too small.
public final void ensureCapacity(int extra) {
    int count = this.count;
    if (count + extra <= this.buf.length) {
        return;
    }
    // With count 300 and extra 100, a buffer of at least 800 is requested, which leaves room for
    // later writes without another swap.
    byte[] newBuffer = this.pool.getBuf((count + extra) * 2);
    System.arraycopy(this.buf, 0, newBuffer, 0, this.count);
    this.pool.returnBuf(this.buf);
    this.buf = newBuffer;
}

@Override
public void close() throws IOException {
    this.pool.returnBuf(this.buf);
    this.buf = null;
    super.close();
}

@Override
public void finalize() {
    this.pool.returnBuf(this.buf);
}

@Override
public synchronized void write(byte[] buffer, int offset, int length) {
    this.ensureCapacity(length);
    super.write(buffer, offset, length);
}

@Override
public synchronized void write(int oneByte) {
    this.ensureCapacity(1);
    super.write(oneByte);
}
}
