/*
 * Holds the AppHelperConfig and an untyped extra object it was built with.
 */
package app.helper;

public class DefaultAppHelper implements AppHelper {
    public final AppHelperConfig config;
    public final Object extra;

    public DefaultAppHelper(AppHelperConfig config, Object extra) {
        this.config = config;
        this.extra = extra;
    }
}
