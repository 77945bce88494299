// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

/** AdSize. */
public class f_2 {
    /** BANNER, 320x50 dp. */
    public static final f_2 l = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
