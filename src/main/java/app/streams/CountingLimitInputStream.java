/*
 * Wraps a stream that is expected to deliver exactly byteLimit bytes and counts what passes
 * through. Each read path feeds its result into updateBytesRead, which adds up the bytes and
 * throws when end of stream arrives before the limit is reached.
 */
package app.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingLimitInputStream extends FilterInputStream {
    public final long byteLimit;

    public int bytesRead;

    public CountingLimitInputStream(InputStream wrappedIn, long limit) {
        super(wrappedIn);
        this.byteLimit = limit;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says it has.
        return (int) Math.max(byteLimit - bytesRead, in.available());
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument read so the bytes are counted once.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        return updateBytesRead(super.read(buffer, byteOffset, byteCount));
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single read consumes one byte; the returned value is the byte itself.
        updateBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    public final int updateBytesRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (byteLimit - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + byteLimit
                    + ", but read: " + bytesRead);
        }
        return read;
    }
}
