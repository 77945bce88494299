// Stand-in for the Google Mobile Ads SDK (not served): never has an ad; every load reports no fill.
package com.google.android.gms.ads;

import c.e.b.a.e.a.um2;
import c.e.b.a.e.a.xm2;

/** An ad request: the SDK's request made from the builder's parameters. */
public class AdRequest {
    /** Error code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final um2 request;

    private AdRequest(Builder builder) {
        request = new um2(builder.params);
    }

    public static class Builder {
        private final xm2 params = new xm2();

        public Builder addTestDevice(String deviceId) {
            params.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
