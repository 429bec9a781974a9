/*
 * Reports paid-event revenue for a loaded rewarded ad. The constructor captures the place, model,
 * ad, scene, start time and a shared reference cell. When the SDK calls onPaidEvent, the handler
 * collects identifiers from these fields and the ad's response info. It passes them with the
 * format tag "reward" to AdRevenueTracker.trackAdRevenue, then stores the AdValue in the shared
 * cell.
 */
package ads;

import app.adtrack.AdRevenueTracker;

import com.obrenia.music.data.bean.AdModel;
import com.obrenia.music.data.bean.AdPlace;
import com.obrenia.music.data.bean.AdScene;


import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdRewardReporter implements OnPaidEventListener {

    public final AdPlace $adPlace;
    public final AdModel $adModel;
    public final RewardedAd $this_apply;
    public final AdScene $scene;
    public final long $startTime;
    /**
     * Shared with the code that created this listener; each paid event overwrites its element with
     * the newest value.
     */
    public final Ref.ObjectRef $value;

    public AdRewardReporter(final AdPlace adPlace, final AdModel adModel, final RewardedAd ad, final AdScene adScene, final long startTime, final Ref.ObjectRef valueRef) {
        this.$adPlace = adPlace;
        this.$adModel = adModel;
        this.$this_apply = ad;
        this.$scene = adScene;
        this.$startTime = startTime;
        this.$value = valueRef;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdPlace adPlace = this.$adPlace;
        AdModel adModel = this.$adModel;
        RewardedAd ad = this.$this_apply;
        AdScene adScene = this.$scene;
        long startTime = this.$startTime;
        String name = adPlace.name();
        String adId = this.$adModel.getAdSource().getAdId();
        String adapterName = ad.getResponseInfo().getMediationAdapterClassName();
        String sceneName = adScene.name();
        AdapterResponseInfo adapterInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        // The ad source name falls back to null when no loaded adapter info exists. The cell is
        // written only after tracking returns.
        AdRevenueTracker.trackAdRevenue(startTime, adValue, name, adId, adapterName, sceneName, "reward", adapterInfo != null ? adapterInfo.getAdSourceName() : null, adModel.getGroup());
        this.$value.element = adValue;
    }
}
