// Stand-in for Google Mobile Ads (play-services-ads 20+ API, not served here): no ad network, every load answers no fill.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public final class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() { return adapterStatusMap; }
}
