// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package c.e.b.a.a;

/** VideoController: a is the lock, b the video content (none). */
public class r {
    public final Object a = new Object();
    public Object b;
    public a_2 callbacks;

    /** setVideoLifecycleCallbacks */
    public void a(a_2 lifecycleCallbacks) {
        callbacks = lifecycleCallbacks;
    }

    /** VideoLifecycleCallbacks */
    public abstract static class a_2 {
        /** onVideoEnd */
        public void a() {
        }
    }
}
