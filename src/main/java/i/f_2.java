package i;

/**
 * A subscription that can be ended.
 */
public interface f_2 {

    /** Whether it has ended. */
    boolean a();

    /** Ends it; nothing is received after this. */
    void c();
}
