package util.text;

/**
 * String builder helpers.
 */
public final class StringBuilders {

    /**
     * A new StringBuilder that already holds the given text, ready for more appends.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
