/*
 * Handles a successful native ad load. It stores a new AdModel, stamped with the load time, under
 * the listener's type key in AdController's loaded-model map. It then sends an Adjust event whose
 * callback parameters carry the mediation channel, place, ad id, scene, format and request id.
 * Finally it logs the load and sets the type's loading flag to false.
 */
package ads;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.obrenia.music.data.bean.AdModel;
import com.obrenia.music.data.bean.AdPlace;
import com.obrenia.music.data.bean.AdScene;
import com.obrenia.music.data.bean.AdSource;

import com.google.android.gms.ads.ResponseInfo;

public final class AdNavLoadListener implements NativeAd.OnNativeAdLoadedListener {

    public final String $type;
    public final AdPlace $place;
    public final AdSource $adSource;
    public final AdScene $scene;
    public final long $requestId;

    public AdNavLoadListener(final String type, final AdPlace adPlace, final AdSource adSource, final AdScene adScene, final long requestId) {
        this.$type = type;
        this.$place = adPlace;
        this.$adSource = adSource;
        this.$scene = adScene;
        this.$requestId = requestId;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // Storing under the type key replaces any model already loaded for that type.
        AdController.loadedModels.put(this.$type, new AdModel(nativeAd, this.$place, this.$adSource, System.currentTimeMillis()));
        final String placeName = this.$place.name();
        final String adId = this.$adSource.getAdId();
        final ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // Response info may be absent, in which case the channel parameter is null.
        final String channel = (responseInfo == null) ? null : responseInfo.getMediationAdapterClassName();
        final String scene = this.$scene.name();
        final String advFormat = this.$adSource.getAdvFormat();
        final AdjustEvent adjustEvent = new AdjustEvent("c1uuh4");
        adjustEvent.addCallbackParameter("channel_cs", channel);
        adjustEvent.addCallbackParameter("ggw_cs", placeName);
        adjustEvent.addCallbackParameter("ggid_cs", adId);
        adjustEvent.addCallbackParameter("ggcj_name", scene);
        adjustEvent.addCallbackParameter("ggtype_goo", advFormat);
        // The request id is sent as its decimal string form.
        adjustEvent.addCallbackParameter("req_id", String.valueOf(this.$requestId));
        Adjust.trackEvent(adjustEvent);
        Log.d("AdController", "loadNav successful --- place=" + this.$place + ", scene=" + this.$scene);
        // The flag is cleared last, after the model is stored and the event is sent.
        AdController.loadingFlags.put(this.$type, Boolean.FALSE);
    }
}
