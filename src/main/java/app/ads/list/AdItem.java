package app.ads.list;

/**
 * The ad unit an ad of the list is asked for. AdListAdapter asks for its ads with its items in turn.
 */
public class AdItem {
    /** No unit of its own: the ad is asked for with the SDK's default unit. */
    public static final AdItem DEFAULT_ITEM = new AdItem(null);

    public final String unitId;

    public AdItem(String unitId) {
        this.unitId = unitId;
    }
}
