package app.helper;

/**
 * The application-wide helper MyApplication keeps.
 */
public interface AppHelper {
}
