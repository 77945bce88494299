/*
 * Wraps a stream so that read and skip never throw. An IOException is stored in exception, and the
 * call returns -1 (0 for skip), which looks like end of stream to the reader. The caller has to
 * check exception after processing. available, close, mark and reset still pass exceptions
 * through. recycle clears the instance and offers it to a static pool.
 */
package app.streams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Avoids passing an exception earlier during stream processing.
 */
public class ExceptionSafeInputStream extends InputStream {
    /**
     * Shared by all instances and guarded by synchronizing on the queue itself.
     */
    public static final Queue<ExceptionSafeInputStream> pool;
    public InputStream wrapped;
    /**
     * The most recent caught failure; a later failure overwrites an earlier one.
     */
    public IOException exception;

    static {
        // Touches BitmapUtil so that its class is initialized.
        char[] hexDigits = BitmapUtil.HEX_DIGITS;
        pool = new ArrayDeque<>(0);
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    public void recycle() {
        // Clearing both fields before pooling keeps the pooled instance from holding on to the old
        // stream or its error.
        exception = null;
        wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        // The -1 default is what a failed read returns, so readers stop as if the stream had
        // ended.
        int result = -1;
        try {
            result = wrapped.read();
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int result = -1;
        try {
            result = wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int result = -1;
        try {
            result = wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        // A failed skip reports 0 bytes skipped.
        long result = 0;
        try {
            result = wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
        }
        return result;
    }
}
