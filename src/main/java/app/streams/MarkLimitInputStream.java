package app.streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper for an InputStream that allows to specify the read limit for mark
 * and reset operation on the stream.
 */
public class MarkLimitInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and reads are unlimited. Otherwise it holds the
     * bytes still allowed before the mark limit.
     */
    public int markLimit = Integer.MIN_VALUE;

    public MarkLimitInputStream(InputStream in) {
        super(in);
    }

    @Override
    public void mark(int readlimit) {
        super.mark(readlimit);
        markLimit = readlimit;
    }

    @Override
    public int available() throws IOException {
        // With a mark active, this never reports more than the bytes still allowed.
        return markLimit == Integer.MIN_VALUE
                ? super.available()
                : Math.min(markLimit, super.available());
    }

    @Override
    public int read() throws IOException {
        // Once the limit reaches 0, reads report end of stream even if the source has more data.
        if (clampToLimit(1) == -1) {
            return -1;
        } else {
            int result = super.read();
            consumeLimit(1);
            return result;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int clamped = (int) clampToLimit(byteCount);
        if (clamped == -1) {
            return -1;
        } else {
            int result = super.read(buffer, offset, clamped);
            // consumeLimit ignores -1, so end of stream does not change the remaining limit.
            consumeLimit(result);
            return result;
        }
    }

    @Override
    public void reset() throws IOException {
        super.reset();
        // Reset ends the mark and lifts the limit until mark is called again.
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long clamped = clampToLimit(byteCount);
        if (clamped == -1) {
            // Unlike InputStream.skip, this returns -1 when the limit is used up.
            return -1;
        } else {
            long result = super.skip(clamped);
            consumeLimit(result);
            return result;
        }
    }

    /**
     * Given a number of bytes to consume, returns the number of available bytes
     * up until the limit we can read without the need to call mark again.
     * Returns -1 if there are no more bytes we can read.
     */
    public final long clampToLimit(long bytes) {
        switch (markLimit) {
            // This indicates that the client isn't allowed to read more data.
            case 0:
                return -1;
            // This indicates that we can read indefinitely.
            case Integer.MIN_VALUE:
                return bytes;
            // Return the maximum this stream can accept.
            default:
                // For example, with a limit of 100 and a request of 4096, only 100 is allowed.
                return bytes > markLimit ? markLimit : bytes;
        }
    }

    /**
     * Decrements the number of bytes we can accept before calling mark again.
     */
    public final void consumeLimit(long read) {
        if (markLimit == Integer.MIN_VALUE || read == -1) {
            return;
        }
        // For example, a limit of 100 minus 40 read leaves 60. At 0, further reads are blocked
        // until mark is called.
        markLimit -= read;
    }
}
