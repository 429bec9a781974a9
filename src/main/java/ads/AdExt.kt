package ads

import android.os.Bundle
import android.util.Log
import app.config.ConfigManager
import app.config.JsonParser
import app.discover.PrefsStore
import app.popup.ThankPop
import tasks.CoroutineLauncher
import com.obrenia.music.ad.AdHostContext
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource
import com.pulsemusicplayer.app.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.media.ext.EventCodes
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.PopupInfo

val counter = AtomicInteger()

fun onAdDismissed() {
    val prefs = PrefsStore
    val c = prefs.adDismissedTimes
    // -1 marks that the thank popup was already shown, so counting stops for good.
    if (c == -1) return
    // ad_thank_count of 0 disables the popup; null counts as 1, showing it after the first
    // dismissal.
    if (prefs.config.ad_thank_count == null || prefs.config.ad_thank_count != 0) {
        prefs.adDismissedTimes = prefs.adDismissedTimes + 1
        val count = prefs.config.ad_thank_count ?: 1
        if (count <= prefs.adDismissedTimes) {
            CoroutineLauncher.launch(Dispatchers.Main) {
                // Waits one second after dismissal before showing the popup.
                delay(1000)
                AppState.dataStore?.let { ThankPop(it).apply {
                    popupInfo = PopupInfo().apply { isDestroyOnDismiss = true }
                    show()
                    PrefsStore.adDismissedTimes = -1
                } }
            }
        }
    }
}

fun AdPlace.selectAdSource(): AdSource? {
    val config = AdController.configs[this] ?: return null
    val prefs = PrefsStore

    // When both eCPMs differ from 1000000f, pick by eCPM range; otherwise take the source with the
    // largest adScale.
    if (prefs.intAdEcpm != 1000000f && prefs.fnavAdEcpm != 1000000f ) {
        // Ties go to "fnav" because the comparison is strict.
        val type = if (prefs.intAdEcpm > prefs.fnavAdEcpm) "int" else "fnav"
        val ecpm = if (type == "int") prefs.intAdEcpm else prefs.fnavAdEcpm
        val sources = config.inAdvArrays
            .filter { it.advFormat == type }
        for (source in sources) {
            // jzqj is "min,max" matched as (min, max]; without jzqj both bounds are 0 and the
            // source never matches.
            val jzqj = source.jzqj?.split(",")
            val min = jzqj?.firstOrNull()?.toFloat() ?: 0f
            val max = jzqj?.lastOrNull()?.toFloat() ?: 0f
            if (ecpm > min && ecpm <= max) {
                Log.i("AdController",source.toString())
                return source
            }
        }
    } else {
        val source = config.inAdvArrays.maxByOrNull { it.adScale } ?: return null
        Log.i("AdController",source.toString())
        return source
    }

    return null
}

fun AdHostContext.tryShowAd(place: AdPlace, scene: AdScene) {
    val source = place.selectAdSource()?:return
    val prefs = PrefsStore
    prefs.clickIntoTimes = prefs.clickIntoTimes+1
    val showTimes = prefs.clickIntoTimes
    val history = prefs.clickIntoFitTimes
    val first = source.first_display ?: 1
    // A null or zero interval becomes 9, which also keeps the division below from dividing by
    // zero.
    val interval = source.interval_number?.takeIf { it != 0 } ?: 9
    val preLoad = source.preload_number ?: -1

    // Example with first=1, interval=9, preLoad=2, history=0: loads at showTimes 7, shows at 1
    // (first display) and again at 9 since 9 / 9 = 1.
    if (preLoad > 0 && showTimes - history == interval - preLoad) {
        AdController.load(place, scene)
    }
    if ((showTimes == first) || ((showTimes - history) / interval) >= 1) {
        AdController.showAd(this, place, scene, showTimes)
    }
}

fun isAdMobTestId(): Boolean {
    val admobId = AppState.application.getString(R.string.admobId)
    return admobId == "ca-app-pub-3940256099942544~3347511713"
}

fun AdModel.logPredictedEcpm(isClick: Boolean) {
    try {
        val tab = adSource.dsp_rank?.replace("-", ",")?.split(",")?.map { it.toInt() }?.chunked(2) { (first, second) -> first to second }?: return
        val showTimes = if (adSource.advFormat == "int") PrefsStore.intAdShowTimes else PrefsStore.fnavAdShowTimes

        var tabIndex = -1
        for (i in tab.indices) {
            if (showTimes in (tab[i].first..<tab[i].second)) {
                tabIndex = i
                break
            }
        }
        // pre_fun: "+"-separated groups, one per dsp_rank range, each "a,b,c,d"
        val pre = adSource.pre_fun?.split("+")?.getOrNull(tabIndex)?.split(",")
        // When no range matches, tabIndex stays -1, getOrNull gives null and a=1, b=c=d=0, so the
        // stored eCPM is written back unchanged.
        val a = pre?.getOrNull(0)?.toFloat() ?: 1f
        val b = pre?.getOrNull(1)?.toFloat() ?: 0f
        val c = pre?.getOrNull(2)?.toFloat() ?: 0f
        val d = pre?.getOrNull(3)?.toFloat() ?: 0f

        val ecpm = if (adSource.advFormat == "int") PrefsStore.intAdEcpm else PrefsStore.fnavAdEcpm
        // Example: a=1, b=0.1, c=2, d=0, ecpm=5, showTimes=10, clicked gives 5 - 1 - 2 + 0 = 2.
        var newEcpm = a*ecpm - b*showTimes - c*(if (isClick) 1 else 0) + d
        // Clamped to a small positive value, never zero or below.
        if (newEcpm < 0) newEcpm = 0.000001f
        if (adSource.advFormat == "int") {
            PrefsStore.intAdEcpm = newEcpm
        } else {
            PrefsStore.fnavAdEcpm = newEcpm
        }
        Log.i("AdController","predicted---type=${adSource.advFormat}, a=$a, b=$b, c=$c, d=$d, ecpm=$ecpm, showTimes=$showTimes, click=${if (isClick) 1 else 0}, newEcpm=$newEcpm")
    } catch (e: Exception) {
        Log.e("AdController","predicted error---${place.name}---${e.message}" )
        try {
            val bundle = Bundle()
            bundle.putString("device", ConfigManager.getDeviceId(AppState.application))
            bundle.putString(place.name, e.message)
            FirebaseAnalytics.getInstance(AppState.application).logEvent("predicted_error", bundle)
            val adjust = EventCodes.eventCodes["predicted_error"]
            if (adjust != null) {
                val adjustEvent = AdjustEvent(adjust)
                for (key in bundle.keySet()) adjustEvent.addCallbackParameter(key, bundle[key].toString())
                Adjust.trackEvent(adjustEvent)
            } else FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle()
                .apply { putString("name", "predicted_error") })
            val value = bundle.toString()
            Log.i("logEvent", "predicted_error   ${value.replace("Bundle", "")}")
        } catch (e: Exception) {
            Log.e("AudioPlayer", "logEvent: ${e.message}")
        }
    }
}

fun preloadAds(place: AdPlace, scene: AdScene) {
    val pre = PrefsStore
    val intEcpm = pre.intAdEcpm
    val fnavEcpm = pre.fnavAdEcpm

    if (intEcpm == 1000000f || fnavEcpm == 1000000f) {
        val config = AdController.configs[place] ?: return
        val source = config.inAdvArrays.maxByOrNull { it.adScale } ?: return
        // A null or negative preload_number skips preloading.
        val preTime = if ((source.preload_number?:-1) >= 0) source.preload_number else return

        // Start places load after preload_number seconds; other places load only when
        // preload_number is 0.
        if (place == AdPlace.htstart || place == AdPlace.start) {
            CoroutineLauncher.launch(
                Dispatchers.Main
            ) {
                delay(preTime!! * 1000L)
                AdController.load(place, scene)
            }
        } else if (preTime == 0) {
            AdController.load(place, scene)
        }
    } else {
        val type = if (intEcpm > fnavEcpm) "int" else "fnav"
        val ecpm = if (intEcpm > fnavEcpm) intEcpm else fnavEcpm
        val config = AdController.configs[place] ?: return
        val sources = config.inAdvArrays
            .filter { it.advFormat == type }

        for (source in sources) {
            val jzqj = source.jzqj?.split(",")
            val min = jzqj?.firstOrNull()?.toFloat() ?: 0f
            val max = jzqj?.lastOrNull()?.toFloat() ?: 0f
            if (ecpm > min && ecpm <= max) {
                // Unlike selectAdSource, every matching source is handled, not just the first.
                val preTime = if ((source.preload_number?:-1) >= 0) source.preload_number else continue
                if (place == AdPlace.htstart || place == AdPlace.start) {
                    CoroutineLauncher.launch(
                        Dispatchers.Main
                    ) {
                        delay(preTime!! * 1000L)
                        AdController.load(place, scene)
                    }
                } else if (preTime == 0) {
                    AdController.load(place, scene)
                }
            }
        }
    }
}

fun String.isAdValid(): Boolean {
    val loaded = AdController.loadedModels
    val hasRecord = loaded.containsKey(this)
    if (!hasRecord) return false

    // "open" records expire after 230 minutes, all others after 50 minutes.
    val limit: Long = if (this == "open") 230 * 60 * 1000L else 50 * 60 * 1000L
    val expired = loaded[this]?.let {
        val creation = it.time
        val age = System.currentTimeMillis() - creation
        if (age >= limit) {
            // Expired records are removed here, so a later call returns false through the
            // missing-key check.
            loaded.remove(this)
            true
        } else {
            false
        }
    } ?: false

    if (expired) {
        Log.i("AdController", "$this ad expired")
    }
    return !expired
}

/**
 * Places not listed are ignored.
 */
fun setPlaceCounter(place: AdPlace, value: Int) {
    val prefs = PrefsStore
    when (place) {
        AdPlace.oneint -> prefs.clickIntoFitTimes = value
        AdPlace.twoint -> prefs.searchFitTimes = value
        AdPlace.backint -> prefs.backFitTimes = value
        AdPlace.switchint -> prefs.switchSongFitTimes = value
        AdPlace.getsongint -> prefs.downloadFitTimes = value
        AdPlace.closeint -> prefs.closePopFitTimes = value
        else -> {}
    }
}

/**
 * Same rule as tryShowAd, but counted with switchSongTimes against switchSongFitTimes; host may be
 * null, and then the current ad host (AppState.dataStore) shows the ad.
 */
fun tryShowAdByCount(host: AdHostContext?, place: AdPlace, scene: AdScene) {
    val source = place.selectAdSource()?:return
    val prefs = PrefsStore
    prefs.switchSongTimes = prefs.switchSongTimes+1
    val showTimes = prefs.switchSongTimes
    val history = prefs.switchSongFitTimes
    val first = source.first_display ?: 1
    val interval = source.interval_number?.takeIf { it != 0 } ?: 9
    val preLoad = source.preload_number ?: -1

    if (preLoad > 0 && showTimes - history == interval - preLoad) {
        AdController.load(place, scene)
    }
    if ((showTimes == first) || ((showTimes - history) / interval) >= 1) {
        AdController.showAd(host ?: AppState.dataStore ?: return, place, scene, showTimes)
    }
}

fun AdPlace.isCloseSwitchOn(): Boolean {
    val config = AdController.configs[this]
    return config != null && config.closeSwitch
}

// 解析 Map<String, Int>
fun String.parseIntMap(): MutableMap<String, Int> {
    if (isEmpty()) {
        return mutableMapOf()
    }
    return JsonParser.gson.fromJson(this, object : TypeToken<MutableMap<String, Int>>() {}.type)
}
