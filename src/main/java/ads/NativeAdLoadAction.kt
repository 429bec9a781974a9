/*
 * Reports a click on the native ad shown in NavActivity to AdRevenueTracker and then marks the
 * activity as clicked. Identifiers come from the activity's current adModel and place, and from
 * the ad's response info, whose missing parts pass through as null.
 */
package ads

import com.google.android.gms.ads.AdValue
import app.adtrack.AdRevenueTracker
import app.discover.PrefsStore
import com.google.android.gms.ads.nativead.NativeAd
import com.obrenia.music.ad.NavActivity
import kotlin.jvm.internal.Ref

internal class NativeAdLoadAction(
    private val activity: NavActivity,
    private val nativeAd: NativeAd,
    private val onLoaded: Ref.ObjectRef<AdValue>,
    private val startTime: Long,
) : () -> Unit {

    override fun invoke() {
        val placeName = activity.place
        // adModel must be set before invoke; a null throws here through !!.
        val placeId = activity.adModel!!.adSource.adId
        val updateId = nativeAd.responseInfo?.mediationAdapterClassName
        val sceneName = activity.scene
        val requestHolder = activity.adModel!!.adSource.advFormat
        val requestValue = onLoaded.element
        val channel = nativeAd.responseInfo?.loadedAdapterResponseInfo?.adSourceName

        // The last argument is true whenever a test group name is stored.
        AdRevenueTracker.trackAdClickRevenue(
            startTime,
            requestValue,
            placeName,
            placeId,
            updateId,
            sceneName,
            requestHolder,
            channel,
            PrefsStore.testGroupName.isNotEmpty(),
        )

        activity.isClicked = true
    }
}
