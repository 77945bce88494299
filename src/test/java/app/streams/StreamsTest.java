/*
 * Unit tests for the stream wrappers, byte buffer pool, bitmap helpers and class-pair key of this
 * package. Each test builds one object directly and checks it with normal, short and failing
 * input, while Robolectric supplies Android classes and the main looper used by the thread checks.
 */
package app.streams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {

    private static InputStream bytes(int n) {
        return new ByteArrayInputStream(new byte[n]);
    }

    @Test
    public void countingLimitStreamCountsEachReadOnceAndThrowsWhenDataEndsShort() throws IOException {
        // Five bytes against a limit of five: one read returns all 5 although the buffer holds 8,
        // the end is reported as -1, and bytesRead counts each byte once.
        CountingLimitInputStream whole = new CountingLimitInputStream(bytes(5), 5);
        assertEquals(5, whole.read(new byte[8]));
        assertEquals(-1, whole.read());
        assertEquals(5, whole.bytesRead);

        CountingLimitInputStream shortOne = new CountingLimitInputStream(bytes(3), 5);
        assertEquals(3, shortOne.read(new byte[8]));
        try {
            // Only 3 of the 5 expected bytes exist, so reaching the end early throws instead of
            // returning -1, and the message carries both counts.
            shortOne.read();
            fail("60 of 100 bytes must not end quietly");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("expected: 5, but read: 3"));
        }
    }

    @Test
    public void markLimitStreamStopsAtTheLimitUntilReset() throws IOException {
        MarkLimitInputStream in = new MarkLimitInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}));
        // mark(2) caps reading until reset: available drops to 2 of the 5 bytes, a 10-byte read
        // gets 2, and further reads and skips report -1.
        in.mark(2);
        assertEquals(2, in.available());
        assertEquals(2, in.read(new byte[10], 0, 10));
        assertEquals(-1, in.read());
        assertEquals(-1, in.skip(1));

        // reset goes back to the mark and lifts the cap, so the next read gets all 5 bytes.
        in.reset();
        assertEquals(5, in.read(new byte[10], 0, 10));
    }

    @Test
    public void exceptionSafeStreamKeepsTheErrorAndReportsEndOfStream() {
        ExceptionSafeInputStream in = new ExceptionSafeInputStream();
        IOException failure = new IOException("broken");
        in.wrapped = new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }

            @Override
            public long skip(long n) throws IOException {
                throw failure;
            }
        };
        // The failure becomes end of stream, -1 for read and 0 skipped, and the same exception
        // object is kept for the caller to inspect.
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(10));
        assertSame(failure, in.exception);

        // recycle clears both fields and puts the instance into the static pool, which persists
        // across the tests of a run.
        in.recycle();
        assertNull(in.exception);
        assertNull(in.wrapped);
        assertTrue(ExceptionSafeInputStream.pool.contains(in));
    }

    @Test
    public void byteArrayPoolTakesBackOnlyFullBuffersUpTo32() {
        ByteArrayPool pool = new ByteArrayPool();
        byte[] buffer = pool.get();
        // Buffers are 64 KiB; a buffer of another size is refused, and a returned buffer is handed
        // out again by the next get.
        assertEquals(64 * 1024, buffer.length);
        assertFalse(pool.put(new byte[10]));
        assertTrue(pool.put(buffer));
        assertSame(buffer, pool.get());

        // The pool is empty after that get, so 32 puts fill it and the 33rd is refused.
        for (int i = 0; i < 32; i++) {
            assertTrue(pool.put(new byte[64 * 1024]));
        }
        assertFalse(pool.put(new byte[64 * 1024]));
    }

    @Test
    public void bitmapUtilSizesHexAndThreads() throws InterruptedException {
        // A 100 by 50 bitmap has 5000 pixels: 4 bytes each for a null config gives 20000, 2 for
        // RGB_565 gives 10000, 1 for ALPHA_8 gives 5000.
        assertEquals(20000, BitmapUtil.getBitmapByteSize(100, 50, null));
        assertEquals(10000, BitmapUtil.getBitmapByteSize(100, 50, Bitmap.Config.RGB_565));
        assertEquals(5000, BitmapUtil.getBitmapByteSize(100, 50, Bitmap.Config.ALPHA_8));

        byte[] digest = new byte[32];
        digest[0] = (byte) 0xA7;
        digest[31] = 0x0F;
        // Each byte becomes two lowercase hex digits with its leading zero kept: 32 bytes give 64
        // characters, 0xA7 and 0x00 start it as a700, 0x0F ends it as 0f.
        String hex = BitmapUtil.bytesToHex(digest);
        assertEquals(64, hex.length());
        assertTrue(hex.startsWith("a700"));
        assertTrue(hex.endsWith("0f"));

        // Integer.MIN_VALUE is accepted as a width, while 0 and negative sizes such as -2 are
        // rejected.
        assertTrue(BitmapUtil.areDimensionsValid(Integer.MIN_VALUE, 1));
        assertFalse(BitmapUtil.areDimensionsValid(0, 1));
        assertFalse(BitmapUtil.areDimensionsValid(1, -2));

        // The test body runs on the main looper thread; join makes the worker's result visible
        // before it is read.
        assertTrue(BitmapUtil.isMainThread());
        BitmapUtil.assertMainThread();
        AtomicBoolean background = new AtomicBoolean();
        Thread worker = new Thread(() -> background.set(BitmapUtil.isBackgroundThread()));
        worker.start();
        worker.join();
        assertTrue(background.get());

        assertArrayEquals(new Object[]{"a", "b"}, BitmapUtil.copyToList(java.util.Arrays.asList("a", "b")).toArray());
    }

    @Test
    public void multiClassKeyIsOrderSensitive() {
        MultiClassKey key = new MultiClassKey(String.class, Integer.class);
        assertEquals(key, new MultiClassKey(String.class, Integer.class));
        assertEquals(key.hashCode(), new MultiClassKey(String.class, Integer.class).hashCode());
        // Keys compare by their classes in order, so swapping the two gives a different key.
        assertNotEquals(key, new MultiClassKey(Integer.class, String.class));
    }
}
