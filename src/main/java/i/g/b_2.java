package i.g;

/**
 * An item arrived for a subscriber that had not asked for it.
 */
public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
