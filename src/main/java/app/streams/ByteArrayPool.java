package app.streams;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * A pool that maintains a list of fixed size byte arrays.
 */
public final class ByteArrayPool {
    /**
     * Every buffer handed out is exactly this size, and only arrays of this size are taken back.
     */
    private static final int TEMP_BYTES_SIZE = 64 * 1024; // 64kb
    /**
     * Caps pooled memory. MAX_SIZE / TEMP_BYTES_SIZE = 2 MiB / 64 KiB, so at most 32 buffers are
     * kept.
     */
    private static final int MAX_SIZE = TEMP_BYTES_SIZE * 32; // 2mb
    public static final ByteArrayPool instance = new ByteArrayPool();

    public final Queue<byte[]> buffers;

    public ByteArrayPool() {
        // Touches BitmapUtil so that its class is initialized.
        char[] hexDigits = BitmapUtil.HEX_DIGITS;
        buffers = new ArrayDeque<>(0);
    }

    /**
     * Get an already allocated buffer if available or create a new one.
     */
    public byte[] get() {
        byte[] result;
        // Only the poll is locked. A new buffer is allocated outside the lock.
        synchronized (buffers) {
            result = buffers.poll();
        }
        if (result == null) {
            result = new byte[TEMP_BYTES_SIZE];
            if (Log.isLoggable("ByteArrayPool", Log.DEBUG)) {
                Log.d("ByteArrayPool", "Created temp bytes");
            }
        }
        return result;
    }

    /**
     * Returns the buffer if it is valid to return to this pool
     * @param bytes the buffer to be returned to the pool
     * @return <code>true</code> if the buffer is added to the pool
     */
    public boolean put(byte[] bytes) {
        // Arrays of any other length are refused, so get() never returns a buffer of the wrong
        // size.
        if (bytes.length != TEMP_BYTES_SIZE) {
            return false;
        }
        synchronized (buffers) {
            // Once 32 buffers are held, the array is not kept and false is returned.
            if (buffers.size() < MAX_SIZE / TEMP_BYTES_SIZE) {
                buffers.offer(bytes);
                return true;
            }
        }
        return false;
    }
}
