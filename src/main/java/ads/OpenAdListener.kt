/*
 * Handles the load result of an app-open ad request. A loaded ad is cached under "open" in
 * AdController.loadedModels with its place, source and load time, and an Adjust event with the
 * load details is sent. A failure logs the error code and registers the place and format with
 * SplashActivity.PlaceTypeRegistry. Both paths set the "open" entry of loadingFlags back to false.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource
import com.obrenia.music.ui.activity.SplashActivity

internal class OpenAdListener(
    private val place: AdPlace,
    private val source: AdSource,
    private val scene: AdScene,
    private val startTime: Long,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdController", "loadOpen failed --- place=$place, scene=$scene, code=${error.code}")
        // Reset on failure too, so the flag never stays true after this request ends.
        AdController.loadingFlags["open"] = false
        SplashActivity.PlaceTypeRegistry.addStartType(place, source.advFormat)
    }

    override fun onAdLoaded(adResult: AppOpenAd) {
        AdController.loadedModels["open"] = AdModel(
            adResult,
            place,
            source,
            System.currentTimeMillis(),
        )

        val placeName = place.name
        val placeId = source.adId
        val channel = adResult.responseInfo.mediationAdapterClassName
        val sceneName = scene.name
        val requestToken = startTime

        // Same event token as the reward load listener; only the ggtype_goo value differs.
        AdjustEvent("c1uuh4").apply {
            addCallbackParameter("channel_cs", channel)
            addCallbackParameter("ggw_cs", placeName)
            addCallbackParameter("ggid_cs", placeId)
            addCallbackParameter("ggcj_name", sceneName)
            addCallbackParameter("ggtype_goo", "open")
            // The request start time is sent as req_id in decimal string form.
            addCallbackParameter("req_id", requestToken.toString())
        }.also { Adjust.trackEvent(it) }

        Log.d("AdController", "loadOpen successful --- place=$place, scene=$scene")
        // Reset only after the model is cached and the event is sent.
        AdController.loadingFlags["open"] = false
    }
}
