package app.bridge;

import java.util.ArrayList;

/**
 * Holds constants only and declares no instance fields.
 */
public class AppConstants {

    public static final int DEFAULT_INDEX = 0;

    // the two lists are created but not stored
    static {
        new ArrayList<String>();
        new ArrayList<String>();
    }
}
