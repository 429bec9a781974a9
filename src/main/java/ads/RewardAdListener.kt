/*
 * Handles the load result of a rewarded ad request. On success the ad is cached under "reward" in
 * AdController.loadedModels, onShown runs, an Adjust event with the load details is sent and the
 * "reward" loading flag is reset. On failure only the error is logged and the flag reset; onShown
 * is not called and nothing is registered with a place registry.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource

internal class RewardAdListener(
    private val place: AdPlace,
    private val source: AdSource,
    private val onShown: () -> Unit,
    private val scene: AdScene,
    private val startTime: Long,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdController", "loadReward failed --- place=$place, scene=$scene, code=${error.code}")
        // On failure onShown is never called, so the caller gets no callback for this request.
        AdController.loadingFlags["reward"] = false
    }

    override fun onAdLoaded(adResult: RewardedAd) {
        AdController.loadedModels["reward"] = AdModel(
            adResult,
            place,
            source,
            System.currentTimeMillis(),
        )

        // Runs right after caching, so the model is already in loadedModels["reward"] when the
        // caller reacts.
        onShown()

        val placeName = place.name
        val placeId = source.adId
        val channel = adResult.responseInfo.mediationAdapterClassName
        val sceneName = scene.name
        val requestToken = startTime

        // Same event token as the app-open load listener; ggtype_goo is "reward" here.
        AdjustEvent("c1uuh4").apply {
            addCallbackParameter("channel_cs", channel)
            addCallbackParameter("ggw_cs", placeName)
            addCallbackParameter("ggid_cs", placeId)
            addCallbackParameter("ggcj_name", sceneName)
            addCallbackParameter("ggtype_goo", "reward")
            addCallbackParameter("req_id", requestToken.toString())
        }.also { Adjust.trackEvent(it) }

        Log.d("AdController", "loadReward successful --- place=$place, scene=$scene")
        // Reset last, after caching, the callback and the event.
        AdController.loadingFlags["reward"] = false
    }
}
