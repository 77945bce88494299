package app.streams;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for bitmaps, threads, hex strings and collections.
 */
public final class BitmapUtil {
    /**
     * Bytes = width × height × bytes per pixel, and a null config counts as ARGB_8888. For
     * example, 100 × 50 at ARGB_8888 gives 20,000.
     */
    public static int getBitmapByteSize(int width, int height, Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        final int pixelSize;
        switch (config) {
            case ALPHA_8:
                pixelSize = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                pixelSize = 2;
                break;
            case ARGB_8888:
            // Any config not listed above is counted as 4 bytes per pixel.
            default:
                pixelSize = 4;
                break;
        }
        return width * height * pixelSize;
    }
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * Holds two chars per byte, so bytesToHex accepts at most 32 bytes.
     */
    public static final char[] TEMP_HEX_BUFFER = new char[64];

    /**
     * Converts given byte array into Hex string using a shared temp buffer
     * to avoid allocation overhead.
     * @param bytes the array that'll be converted into a hex string.
     * @return String which represents the whole temp buffer after conversion.
     */
    public static String bytesToHex(byte[] bytes) {
        // The buffer is shared by all callers. The String is built inside the lock, so another
        // thread's bytes never mix in.
        synchronized (TEMP_HEX_BUFFER) {
            for (int i = 0; i < bytes.length; i++) {
                int b = bytes[i] & 0xFF;
                // Each byte yields its high nibble, then its low nibble. For example, 0xA7 becomes
                // "a7".
                TEMP_HEX_BUFFER[i * 2] = HEX_DIGITS[b >>> 4];
                TEMP_HEX_BUFFER[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
            }
            return new String(TEMP_HEX_BUFFER);
        }
    }

    /**
     * Asserts that this method is being executed by the main thread.
     */
    public static void assertMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
    /**
     * Returns the amount of allocated memory for a given {@link Bitmap}.
     * <p/>
     * Falls back to height times row bytes if the allocation size can't be read.
     *
     * @return the amount of allocated memory for a given {@link Bitmap}
     */
    @TargetApi(19)
    public static int getAllocationByteCount(Bitmap bitmap) {
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fallback is rows × bytes per row. For example, 100 rows × 400 bytes gives 40,000.
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /**
     * Gets a list of items.
     *
     * @return A copy of all the items from the {@link Collection} as a {@link List}.
     * The order of the items in the given {@link Collection} is preserved.
     */
    public static <T> List<T> copyToList(Collection<T> collection) {
        // Presized to the collection, and items are copied in iteration order.
        List<T> toReturn = new ArrayList<T>(collection.size());
        for (T current : collection) {
            toReturn.add(current);
        }
        return toReturn;
    }

    /**
     * Returns {@code true} if the calling thread is a background thread. Otherwise {@code false}
     * is returned.
     */
    public static boolean isBackgroundThread() {
        return !isMainThread();
    }

    /**
     * Returns {@code true} if the calling thread is the application's main thread. Otherwise
     * {@code false} is returned.
     */
    public static boolean isMainThread() {
        // A thread with no Looper gets null here, so it counts as a background thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns whether both dimensions are > 0 or {@link Integer#MIN_VALUE}.
     *
     * @param width  width param to check
     * @param height height param to check
     */
    public static boolean areDimensionsValid(int width, int height) {
        // Integer.MIN_VALUE is accepted alongside positive sizes. Zero and other negatives fail.
        return (width > 0 || width == Integer.MIN_VALUE)
                && (height > 0 || height == Integer.MIN_VALUE);
    }
}
