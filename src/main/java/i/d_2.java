package i;

/**
 * Hands items to a subscriber as it asks for them.
 */
public interface d_2 {

    /** Asks for n more items (n &gt;= 0; Long.MAX_VALUE means all). */
    void b(long n);
}
