/*
 * Reports each paid ad impression and each ad click to Adjust, and impressions also to Firebase
 * Analytics and Facebook, while keeping running revenue totals in PrefsStore. trackAdRevenue turns
 * AdValue micros into revenue and eCPM and sends an Adjust ad-revenue record. It batches small
 * amounts into a cumulative Firebase/Adjust event, walks remote-configured LTV thresholds for the
 * first 24 hours and the install day, and stores the latest "int" and "fnav" eCPM that later
 * impressions attach. trackAdClickRevenue runs the same threshold walk for clicks on separate
 * counters and skips a repeat of the last clicked request id. trackAbPackageEvent sends a
 * package-assignment event once, and all state lives in PrefsStore fields and the static
 * lastClickRequestId.
 */
package app.adtrack

import ads.isAdMobTestId
import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.discover.PrefsStore
import app.media.ext.DateChecks
import app.media.ext.EventCodes
import app.session.ErrorLogger
import app.startup.AppState
import app.startup.AppState.application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.util.Currency

/**
 * Ad revenue and ad click reporting to Adjust, Firebase and Facebook. (The merged copy also carried
 * Lottie, kotlinx.serialization, coroutine, WebView-boundary and Firebase-internal roles whose types
 * are not part of this build; only the tracking role, the one with callers, is kept.)
 */
class AdRevenueTracker() {

    /**
     * The variant argument is not used; this only delegates to the no-argument constructor, and
     * all behaviour sits in the companion.
     */
    constructor(variant: Int) : this()

    companion object {
        // Request id of the most recent click passed to trackAdClickRevenue, written at the end of
        // every such call; int/fnav clicks whose id equals it skip LTV counting. Because it starts
        // at 0, a first int/fnav click with request id 0 is also skipped.
        @JvmField
        var lastClickRequestId: Long = 0

        // Runs once per paid impression, in a fixed order: Adjust revenue record, cumulative
        // batch, Facebook, 24-hour LTV, install-day LTV, eCPM storage, then the one-time first-ad
        // events. An exception thrown outside the inner try blocks stops every later step.
        @JvmStatic
        fun trackAdRevenue(
            requestId: Long,
            adValue: AdValue,
            placeName: String,
            adId: String,
            networkName: String?,
            scene: String,
            adType: String,
            positionInfo: String?,
            isCrossPromo: Boolean
        ) {
            // eCPM is micros divided by 1000, i.e. currency per thousand impressions. For example,
            // valueMicros 2_500 gives eCPM 2.5 and revenue 0.0025. With test ids the value is
            // instead one of 10, 20 or 30 picked at random.
            val ecpm = if (isAdMobTestId()) {
                listOfArgs(10, 20, 30).random().toFloat()
            } else {
                (adValue.valueMicros / 1_000.0).toFloat()
            }
            Log.i("AdController", "current:  --- ecpm $ecpm")

            var revenue = 0.0
            // With test ids, revenue is picked at random from 0.01, 0.02 and 0.03, independently
            // of the eCPM pick, so the two need not agree.
            if (isAdMobTestId()) {
                revenue = listOfArgs(0.01, 0.02, 0.03).random()
            } else {
                try {
                    // Micros to currency units: 15_000 becomes 0.015.
                    revenue = adValue.valueMicros / 1_000_000.0
                } catch (e: Exception) {
                }
            }

            // Revenue is tagged with AdValue's own currency code; networkName and positionInfo may
            // be null and are passed on unchanged.
            val adjustRevenue = AdjustAdRevenue("admob_sdk")
            adjustRevenue.setRevenue(revenue, adValue.currencyCode)
            adjustRevenue.setAdRevenueNetwork(networkName)
            adjustRevenue.setAdRevenuePlacement(placeName)
            adjustRevenue.setAdRevenueUnit(adId)
            adjustRevenue.addCallbackParameter("ggcj_name", scene)
            adjustRevenue.addCallbackParameter("ggtype_goo", adType)
            adjustRevenue.addCallbackParameter("ggplt_cs", positionInfo)
            adjustRevenue.addCallbackParameter("req_id", requestId.toString())
            // For int and fnav impressions this attaches the stored int and fnav eCPM joined by a
            // comma, e.g. "2.5,4.0". Both come from earlier impressions, because this call stores
            // its own eCPM only further down.
            if (adType == "int" || adType == "fnav") {
                val prefs = PrefsStore
                adjustRevenue.addCallbackParameter("stb_n", "${prefs.intAdEcpm},${prefs.fnavAdEcpm}")
            }
            // Cross-promo impressions also carry the stored test group name.
            if (isCrossPromo) {
                adjustRevenue.addCallbackParameter("sy_value", PrefsStore.testGroupName)
            }
            Adjust.trackAdRevenue(adjustRevenue)

            // Accumulated revenue is reported once it reaches 0.01
            val currencyCode = adValue.currencyCode
            val prefs = PrefsStore
            // fbValueSum holds revenue not yet reported. Once the stored amount plus this revenue
            // reaches 0.01, the whole sum is sent and the store resets. Example: stored 0.004 plus
            // 0.007 gives 0.011, which is sent, then reset to 0. Stored 0.004 plus 0.003 gives
            // 0.007, which is only stored.
            val cumulative = prefs.fbValueSum + revenue
            if (cumulative >= 0.01) {
                try {
                    val fc05Bundle = Bundle().apply {
                        putString("device", ConfigManager.getDeviceId(application))
                        putDouble("value", cumulative)
                        putString("currency", currencyCode)
                    }
                    FirebaseAnalytics.getInstance(application).logEvent("Total_Ads_Revenue_001", fc05Bundle)
                    // EventCodes maps the Firebase event name to an Adjust token. When a token
                    // exists, every bundle entry is copied as a callback parameter; when none
                    // exists, an "adjust_null" Firebase event records the event name instead.
                    val adjustToken = EventCodes.eventCodes["Total_Ads_Revenue_001"]
                    if (adjustToken != null) {
                        val event = AdjustEvent(adjustToken)
                        for (key in fc05Bundle.keySet()) {
                            event.addCallbackParameter(key, "${fc05Bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } else {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "Total_Ads_Revenue_001")
                        })
                    }
                    Log.i("logEvent", "Total_Ads_Revenue_001   " + fc05Bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
                // The reset runs after the try, so an exception while logging still clears the
                // accumulated sum.
                prefs.fbValueSum = 0.0
            } else {
                prefs.fbValueSum = cumulative
            }

            val value = revenue
            val revenueCurrency = adValue.currencyCode
            // Facebook receives every impression's own revenue, not the batched sum.
            // Currency.getInstance throws for a code it does not know, and since this is outside
            // any try, the LTV, eCPM and first-ad steps below are then skipped.
            val fbLogger = AppEventsLogger.newLogger(application)
            val bigDecimalAmount = BigDecimal.valueOf(value)
            val currency = Currency.getInstance(revenueCurrency)
            fbLogger.logPurchase(bigDecimalAmount, currency)
            val params = Bundle()
            params.putString("fb_currency", "USD")
            fbLogger.logEvent("AdImpression", revenue, params)

            val config = PrefsStore
            // While the first open is within 24 hours, xyh_24hrange is read as dash-separated
            // ranges, each with comma parts "start,minCount,...,minEcpm". xyh_24hcode holds
            // dash-separated Adjust tokens matched to those ranges by position.
            if (DateChecks.isWithin24Hours(config.userFirstOpenTime)) {
                try {
                    run {
                        // A missing range or code string leaves the run block before the counters
                        // change, so this impression is not counted at all.
                        val rangeKey = config.config.xyh_24hrange ?: return@run
                        val amountRanges = rangeKey.split("-")
                        val trackingCodes = (config.config.xyh_24hcode ?: return@run).split("-")
                        val adjustKey = trackingCodes
                        // valueSum and adAmount grow once per impression, before any range is
                        // checked, so the checks below see totals that include this impression.
                        val newValue = config.valueSum + revenue
                        config.valueSum = newValue
                        val count = config.adAmount + 1
                        config.adAmount = count
                        for ((idx, range) in amountRanges.withIndex()) {
                            val parts = range.split(",")
                            // A missing or unparseable start defaults to 0.1. The fired-set key is
                            // the Float's toString, so "0.10" and "0.1" share the key "0.1", and
                            // ranges with equal starts fire only once.
                            val rangeStart = parts.getOrElse(0) { "" }.toFloatOrNull() ?: 0.1f
                            val prefs = PrefsStore
                            if (prefs.valueSet.contains(rangeStart.toString())) continue
                            val minCount = parts.getOrElse(1) { "" }.toIntOrNull() ?: 1
                            // minEcpm is the last part, whatever the part count. "0.05,3" makes it
                            // 3, and a lone "0.05" makes minCount 1 and minEcpm 0.05.
                            val minEcpm = parts.lastOrNull()?.toFloatOrNull() ?: 0f
                            if (prefs.valueSum < rangeStart) continue
                            if (prefs.adAmount < minCount) continue
                            // The range fires when the average revenue per counted impression,
                            // times 1000, reaches minEcpm. Example: "0.05,3,2" with sum 0.06 over
                            // 4 impressions gives 0.06/4*1000 = 15 ≥ 2, so the token at the same
                            // index is sent.
                            if ((prefs.valueSum / prefs.adAmount * 1000) < minEcpm) continue
                            // With fewer tokens than ranges, this index throws; the catch below
                            // swallows it and skips the remaining ranges for this impression.
                            Adjust.trackEvent(AdjustEvent(adjustKey[idx]))
                            val set = prefs.valueSet.toMutableSet()
                            set.add(rangeStart.toString())
                            // Recording the start in valueSet keeps each range to at most one
                            // event across calls.
                            prefs.valueSet = set
                            Log.i("AdController", "showLtv24---eventName=" + adjustKey[idx] + ", ltv=" + prefs.valueSum + ", amount=" + prefs.adAmount)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            val configToday = PrefsStore
            // The install-day walk uses the same rules but its own counters (valueSum2, adAmount2,
            // valueSet2) and the xyh_today keys. It is checked independently of the 24-hour walk,
            // so one impression can feed both.
            if (DateChecks.isToday(configToday.userFirstOpenTime)) {
                try {
                    run {
                        val rangeKey = configToday.config.xyh_todayrange ?: return@run
                        val amountRanges = rangeKey.split("-")
                        val trackingCodes = (configToday.config.xyh_todaycode ?: return@run).split("-")
                        val adjustKey = trackingCodes
                        val newValue = configToday.valueSum2 + revenue
                        configToday.valueSum2 = newValue
                        val count = configToday.adAmount2 + 1
                        configToday.adAmount2 = count
                        for ((idx, range) in amountRanges.withIndex()) {
                            val parts = range.split(",")
                            val rangeStart = parts.getOrElse(0) { "" }.toFloatOrNull() ?: 0.1f
                            val prefs = PrefsStore
                            if (prefs.valueSet2.contains(rangeStart.toString())) continue
                            val minCount = parts.getOrElse(1) { "" }.toIntOrNull() ?: 1
                            val minEcpm = parts.lastOrNull()?.toFloatOrNull() ?: 0f
                            if (prefs.valueSum2 < rangeStart) continue
                            if (prefs.adAmount2 < minCount) continue
                            if ((prefs.valueSum2 / prefs.adAmount2 * 1000) < minEcpm) continue
                            Adjust.trackEvent(AdjustEvent(adjustKey[idx]))
                            val set = prefs.valueSet2.toMutableSet()
                            set.add(rangeStart.toString())
                            prefs.valueSet2 = set
                            Log.i("AdController", "showLtvToday---eventName=" + adjustKey[idx] + ", ltv=" + prefs.valueSum2 + ", amount=" + prefs.adAmount2)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Stores this impression's eCPM for the next call's attached pair; other ad types
            // leave both stored values untouched.
            if (adType == "int") {
                PrefsStore.intAdEcpm = ecpm
            } else if (adType == "fnav") {
                PrefsStore.fnavAdEcpm = ecpm
            }

            // The first impression at placement "start" sends open_ad_first. The flag is set after
            // the try, so a failed send still counts as reported and is not retried.
            if (placeName == "start" && !PrefsStore.firstStartAdReported) {
                try {
                    val bundle = Bundle().apply { putString("device", ConfigManager.getDeviceId(application)) }
                    FirebaseAnalytics.getInstance(application).logEvent("open_ad_first", bundle)
                    val adjustToken = EventCodes.eventCodes["open_ad_first"]
                    if (adjustToken != null) {
                        val event = AdjustEvent(adjustToken)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } else {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "open_ad_first")
                        })
                    }
                    Log.i("logEvent", "open_ad_first   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
                PrefsStore.firstStartAdReported = true
            }

            // Same one-time pattern for placement "guidecp", sending leading_ad_first.
            if (placeName == "guidecp" && !PrefsStore.firstGuideAdReported) {
                try {
                    val bundle = Bundle().apply { putString("device", ConfigManager.getDeviceId(application)) }
                    FirebaseAnalytics.getInstance(application).logEvent("leading_ad_first", bundle)
                    val adjustToken = EventCodes.eventCodes["leading_ad_first"]
                    if (adjustToken != null) {
                        val event = AdjustEvent(adjustToken)
                        for (key in bundle.keySet()) {
                            event.addCallbackParameter(key, "${bundle.get(key)}")
                        }
                        Adjust.trackEvent(event)
                    } else {
                        FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "leading_ad_first")
                        })
                    }
                    Log.i("logEvent", "leading_ad_first   " + bundle.toString().replace("Bundle", ""))
                } catch (e: Exception) {
                    ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
                }
                PrefsStore.firstGuideAdReported = true
            }
        }

        // Sends a click event to Adjust on every call, repeats included; only the LTV counting
        // below is deduplicated by request id.
        @JvmStatic
        fun trackAdClickRevenue(
            requestId: Long,
            adValue: AdValue?,
            placeName: String,
            adId: String,
            networkName: String?,
            scene: String,
            adType: String,
            positionInfo: String?,
            isCrossPromo: Boolean
        ) {
            val event = AdjustEvent("b0g158")
            event.addCallbackParameter("channel_cs", networkName)
            event.addCallbackParameter("ggw_cs", placeName)
            event.addCallbackParameter("ggid_cs", adId)
            event.addCallbackParameter("ggcj_name", scene)
            event.addCallbackParameter("ggtype_goo", adType)
            event.addCallbackParameter("req_id", requestId.toString())

            var revenue = 0.0
            if (isAdMobTestId()) {
                revenue = listOfArgs(0.01, 0.02, 0.03).random()
            } else {
                try {
                    // A null adValue gives revenue 0.0, and such a click still raises the click
                    // counts for int and fnav.
                    revenue = (adValue?.valueMicros ?: 0L) / 1_000_000.0
                } catch (e: Exception) {
                }
            }
            // Revenue goes out as its Double string, e.g. 0.015 becomes "0.015".
            event.addCallbackParameter("gg_jz", revenue.toString())

            event.addCallbackParameter("ggplt_cs", positionInfo)
            if (isCrossPromo) {
                event.addCallbackParameter("sy_value", PrefsStore.testGroupName)
            }
            Adjust.trackEvent(event)

            // Only int and fnav clicks feed the click LTV counters.
            if (adType == "int" || adType == "fnav") {
                // A repeated click for the same request is not counted again
                if (requestId == lastClickRequestId) return
                val config = PrefsStore
                if (DateChecks.isWithin24Hours(config.userFirstOpenTime)) {
                    try {
                        run {
                            // The click LTV uses valueSum3/adAmount3 in the first 24 hours and
                            // valueSum4/adAmount4 on the install day, kept separate from the
                            // impression counters.
                            val rangeKey = config.config.xyh_24hdjhrange ?: return@run
                            val amountRanges = rangeKey.split("-")
                            // Same parsing, defaults and firing rules as the impression walk,
                            // applied to xyh_24hdjhrange and xyh_24hdjcode.
                            val trackingCodes = (config.config.xyh_24hdjcode ?: return@run).split("-")
                            val adjustKey = trackingCodes
                            val newValue = config.valueSum3 + revenue
                            config.valueSum3 = newValue
                            val count = config.adAmount3 + 1
                            config.adAmount3 = count
                            for ((idx, range) in amountRanges.withIndex()) {
                                val parts = range.split(",")
                                val rangeStart = parts.getOrElse(0) { "" }.toFloatOrNull() ?: 0.1f
                                val prefs = PrefsStore
                                if (prefs.valueSet3.contains(rangeStart.toString())) continue
                                val minCount = parts.getOrElse(1) { "" }.toIntOrNull() ?: 1
                                val minEcpm = parts.lastOrNull()?.toFloatOrNull() ?: 0f
                                if (prefs.valueSum3 < rangeStart) continue
                                if (prefs.adAmount3 < minCount) continue
                                if ((prefs.valueSum3 / prefs.adAmount3 * 1000) < minEcpm) continue
                                // Fired click ranges are remembered in valueSet3, apart from the
                                // impression sets, so click and impression thresholds with equal
                                // starts fire independently.
                                Adjust.trackEvent(AdjustEvent(adjustKey[idx]))
                                val set = prefs.valueSet3.toMutableSet()
                                set.add(rangeStart.toString())
                                prefs.valueSet3 = set
                                Log.i("AdController", "clickLtv24---eventName=" + adjustKey[idx] + ", ltv=" + prefs.valueSum3 + ", amount=" + prefs.adAmount3)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                val configToday = PrefsStore
                // The install-day click walk repeats the rules with valueSum4, adAmount4,
                // valueSet4 and the xyh_todaydj keys.
                if (DateChecks.isToday(configToday.userFirstOpenTime)) {
                    try {
                        run {
                            val rangeKey = configToday.config.xyh_todaydjhrange ?: return@run
                            val amountRanges = rangeKey.split("-")
                            val trackingCodes = (configToday.config.xyh_todaydjcode ?: return@run).split("-")
                            val adjustKey = trackingCodes
                            val newValue = configToday.valueSum4 + revenue
                            configToday.valueSum4 = newValue
                            val count = configToday.adAmount4 + 1
                            configToday.adAmount4 = count
                            for ((idx, range) in amountRanges.withIndex()) {
                                val parts = range.split(",")
                                val rangeStart = parts.getOrElse(0) { "" }.toFloatOrNull() ?: 0.1f
                                val prefs = PrefsStore
                                if (prefs.valueSet4.contains(rangeStart.toString())) continue
                                val minCount = parts.getOrElse(1) { "" }.toIntOrNull() ?: 1
                                val minEcpm = parts.lastOrNull()?.toFloatOrNull() ?: 0f
                                if (prefs.valueSum4 < rangeStart) continue
                                if (prefs.adAmount4 < minCount) continue
                                if ((prefs.valueSum4 / prefs.adAmount4 * 1000) < minEcpm) continue
                                Adjust.trackEvent(AdjustEvent(adjustKey[idx]))
                                val set = prefs.valueSet4.toMutableSet()
                                set.add(rangeStart.toString())
                                prefs.valueSet4 = set
                                Log.i("AdController", "clickLtvToday---eventName=" + adjustKey[idx] + ", ltv=" + prefs.valueSum4 + ", amount=" + prefs.adAmount4)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Recorded for clicks of every ad type, so an int/fnav click is skipped when the
            // immediately previous click call of any type had the same request id.
            lastClickRequestId = requestId
        }

        // Sends the assigned package once: referrerReported blocks later calls. The Adjust event
        // is sent before the try, and the flag is set after it, so a Firebase failure still marks
        // the event as reported.
        @JvmStatic
        fun trackAbPackageEvent(assignedPackage: String) {
            val prefs = PrefsStore
            if (prefs.referrerReported) return
            val event = AdjustEvent("eu096t")
            event.addCallbackParameter("encyjm_urer", assignedPackage)
            Adjust.trackEvent(event)

            try {
                val bundle = Bundle().apply {
                    putString("device", ConfigManager.getDeviceId(application))
                    // Route is "A" for organic users and "B" otherwise.
                    putString("Route", if (AppState.isOrganicUser()) "A" else "B")
                }
                FirebaseAnalytics.getInstance(application).logEvent("ab_package", bundle)
                val adjustToken = EventCodes.eventCodes["ab_package"]
                if (adjustToken != null) {
                    val adjustEvent = AdjustEvent(adjustToken)
                    for (key in bundle.keySet()) {
                        adjustEvent.addCallbackParameter(key, "${bundle.get(key)}")
                    }
                    Adjust.trackEvent(adjustEvent)
                } else {
                    FirebaseAnalytics.getInstance(application).logEvent("adjust_null", Bundle().apply {
                        putString("name", "ab_package")
                    })
                }
                Log.i("logEvent", "ab_package   " + bundle.toString().replace("Bundle", ""))
            } catch (e: Exception) {
                ErrorLogger.logError(e, StringBuilder("logEvent: "), "AudioPlayer")
            }
            PrefsStore.referrerReported = true
        }

        @JvmStatic
        fun <T> listOfArgs(vararg elements: T): List<T> {
            return if (elements.isNotEmpty()) elements.asList() else emptyList()
        }

    }
}
