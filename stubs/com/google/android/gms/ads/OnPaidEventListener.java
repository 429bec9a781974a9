// Stand-in for Google Mobile Ads (play-services-ads 20+ API, not served here): no ad network, every load answers no fill.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
