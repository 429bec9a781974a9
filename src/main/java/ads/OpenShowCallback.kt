package ads

import android.util.Log
import app.adtrack.AdRevenueTracker
import app.discover.PrefsStore
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import kotlin.jvm.internal.Ref

internal class OpenShowCallback(
    private val onClose: () -> Unit,
    private val place: AdPlace,
    private val scene: AdScene,
    private val model: AdModel,
    private val adResult: ma.a_2,
    private val request: Ref.ObjectRef<ka.h_2>,
    private val startTime: Long,
) : android.support.v4.media.a_2() {

    /**
     * Removes the cached "open" model. The first-show time is written only while adFirstShowTime2
     * is 0.
     */
    override fun D0() {
        Log.d("AdController", "showOpen --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("open")
        if (PrefsStore.adFirstShowTime2 == 0L) {
            PrefsStore.adFirstShowTime = System.currentTimeMillis()
        }
    }

    /**
     * Like z0, this calls onClose and then preloadAds. Unlike the interstitial callback, no show
     * count is kept.
     */
    override fun B0(error: ka.b_2) {
        Log.d("AdController", "showOpen failed --- place=${place.name}, scene=$scene")
        AdController.loadedModels.remove("open")
        onClose()
        preloadAds(place, scene)
    }

    override fun z0() {
        onClose()
        preloadAds(place, scene)
        onAdDismissed()
    }

    /**
     * Click tracking tagged "open"; nothing here marks a flag.
     */
    override fun y0() {
        val placeName = place.name
        val placeId = model.adSource.adId
        val channel = adResult.a().a()
        val sceneName = scene.name
        val requestHolder = request.element
        // privilege is null when c is null.
        val privilege = adResult.a().c?.let { it.a.i }
        val groupFlag = model.group

        AdRevenueTracker.trackAdClickRevenue(
            startTime,
            requestHolder,
            placeName,
            placeId,
            channel,
            sceneName,
            "open",
            privilege,
            groupFlag,
        )
    }
}
