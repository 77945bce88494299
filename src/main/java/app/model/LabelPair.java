/*
 * Pairs a title with a URL, set directly as fields or through the constructor.
 */
package app.model;

public class LabelPair {
    public String title;
    public String url;

    public LabelPair() {
    }

    public LabelPair(String t, String url, String text) {
        this.title = t;
        this.url = url;
    }
}
