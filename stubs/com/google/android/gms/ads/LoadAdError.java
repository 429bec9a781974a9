// Stand-in for Google Mobile Ads (play-services-ads 20+ API, not served here): no ad network, every load answers no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** No ad server answered, so there is no response to describe. */
    public ResponseInfo getResponseInfo() { return null; }

    /** The answer of this stand-in to every load. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
