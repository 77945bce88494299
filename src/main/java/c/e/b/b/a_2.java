package c.e.b.b;

import android.os.Build;

import java.util.List;

/**
 * The app's own static helpers.
 */
public class a_2 {

    /**
     * Whether storage access is a runtime permission here (Android 6.0, API 23, and later).
     */
    public static boolean F() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Throws the collected errors, if any: a single one as it is (wrapped when checked), several
     * together in one RuntimeException that carries them as suppressed exceptions.
     */
    public static void C(List<? extends Throwable> exceptions) {
        if (exceptions == null || exceptions.isEmpty()) {
            return;
        }
        if (exceptions.size() == 1) {
            Throwable t = exceptions.get(0);
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        }
        RuntimeException composite = new RuntimeException(exceptions.size() + " exceptions occurred.");
        for (Throwable t : exceptions) {
            composite.addSuppressed(t);
        }
        throw composite;
    }
}
