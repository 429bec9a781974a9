package ads

import android.util.Log
import app.adtrack.AdRevenueTracker
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import kotlin.jvm.internal.Ref

internal class RewardShowCallback(
    private val onResult: (Boolean) -> Unit,
    private val flagHolder: Ref.BooleanRef,
    private val place: AdPlace,
    private val scene: AdScene,
    private val model: AdModel,
    private val rewardAd: db.c_2,
    private val request: Ref.ObjectRef<ka.h_2>,
    private val startTime: Long,
) : android.support.v4.media.a_2() {

    /**
     * Removes the cached "reward" model; no show counters are updated.
     */
    override fun D0() {
        Log.d("AdController", "showReward --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("reward")
    }

    /**
     * No log here; the cache entry is dropped before the result is reported.
     */
    override fun B0(error: ka.b_2) {
        AdController.loadedModels.remove("reward")
        // Both this and z0 pass flagHolder.element through. Nothing in this class sets it, so its
        // value comes from the Ref's other holders.
        onResult(flagHolder.element)
        preloadAds(place, scene)
    }

    override fun z0() {
        onResult(flagHolder.element)
        preloadAds(place, scene)
    }

    /**
     * Click tracking tagged "reward"; flagHolder is left unchanged.
     */
    override fun y0() {
        val placeName = place.name
        val placeId = model.adSource.adId
        val channel = rewardAd.a().a()
        val sceneName = scene.name
        val requestHolder = request.element
        val privilege = rewardAd.a().c?.let { it.a.i }
        val groupFlag = model.group

        AdRevenueTracker.trackAdClickRevenue(
            startTime,
            requestHolder,
            placeName,
            placeId,
            channel,
            sceneName,
            "reward",
            privilege,
            groupFlag,
        )
    }
}
