/*
 * Loads and shows ads for configured places, keeping loaded ads and in-progress flags in shared
 * maps keyed by a group name such as "open", "full", "nav" or "reward". loadWithCallback groups a
 * place's sources by format, skips groups that are already valid or loading, and picks sources by
 * adScale or by an ecpm range before handing off to loadOpen, loadInterstitial, loadNative or
 * loadReward. Before each request a loading flag for its group is set, and each loader tracks an
 * Adjust request event whose req_id is the request time. showAd and showReward read loadedModels,
 * attach paid-event and full-screen callbacks that share a pending AdValue holder and the show
 * time, and then show the ad. A load must have stored a model before a show can find anything to
 * display.
 */
package ads

import com.google.android.gms.ads.AdValue
import android.app.Application
import android.content.Intent
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.obrenia.music.ad.NavActivity
import com.obrenia.music.data.bean.AdConfig
import com.obrenia.music.data.bean.AdModel
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.data.bean.AdSource
import com.obrenia.music.ui.activity.SplashActivity
import app.config.ConfigManager
import app.discover.PrefsStore
import app.startup.AppState
import kotlin.jvm.internal.Ref
import com.obrenia.music.ad.AdHostContext
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Singleton whose three maps are shared by every caller and by the load callbacks started here.
 */
object AdController {

    // 广告明细
    @JvmField
    val configs: LinkedHashMap<AdPlace, AdConfig> = LinkedHashMap()

    // 已加载广告
    @JvmField
    val loadedModels: LinkedHashMap<String, AdModel> = LinkedHashMap()

    // 是否正在加载
    @JvmField
    val loadingFlags: LinkedHashMap<String, Boolean> = LinkedHashMap()

    init {
        // Object initialization runs this on the first access to AdController, so the stored
        // config is passed in before any member runs.
        ConfigManager.applyConfig(PrefsStore.config, true)
    }

    /** 加载广告，loaded 交给激励广告的加载回调 */
    fun loadWithCallback(
        place: AdPlace,
        scene: AdScene,
        loaded: () -> Unit
    ) {
        // These checks run in order: global ad switch (the consent step is done), place config,
        // place switch, then a non-empty source list. Any failure returns without loading.
        if (!PrefsStore.umpJudged) return
        val config = configs[place] ?: return
        // 手动关闭 || 对应广告位的广告为空
        if (!config.closeSwitch || config.inAdvArrays.isEmpty()) return
        // Both values are read once per call, so every group in this pass compares the same pair.
        val intAdEcpm = PrefsStore.intAdEcpm
        val fnavAdEcpm = PrefsStore.fnavAdEcpm

        // Declared without values; only the full branch assigns them, and it does so before each
        // use.
        var ecpm: Float
        var format: String
        // "int" and "fnav" sources share the group key "full", so one isAdValid check and one
        // loading flag cover both; every other format keys its group by its own name.
        config.inAdvArrays
            .groupBy { if (it.advFormat == "int" || it.advFormat == "fnav") "full" else it.advFormat }
            .forEach { (type, sources) ->
                // 已加载的广告无需刷新  || 对应广告类型加载中
                if (type.isAdValid() || loadingFlags[type] == true) return@forEach
                // The when has no else, so a group with any other format name is skipped without a
                // load.
                when (type) {
                    "open" -> {
                        // groupBy only builds groups that hold at least one source, so maxBy never
                        // sees an empty list here.
                        val source = sources.maxBy { it.adScale }
                        // The stored show count for this adId counts as 0 when missing, and a null
                        // max_limit caps at 1000; with count 3 and max_limit 3 the open load is
                        // skipped.
                        val count = PrefsStore.fullAdShowTimes.parseIntMap()[source.adId] ?: 0
                        if (count >= (source.max_limit ?: 1000)) return@forEach
                        // The open flag is raised here rather than in loadOpen, which does not
                        // touch it.
                        loadingFlags["open"] = true
                        loadOpen(place, source, scene)
                    }

                    "full" -> {
                        // 两项 ecpm 均已设置（不为 1E6）时走分级加载
                        if (intAdEcpm != 1E6f && fnavAdEcpm != 1E6f) {
                            ecpm = intAdEcpm
                            format = "int"
                            // With int 2.5 and fnav 3.0, int is not above fnav, so fnav is chosen
                            // with ecpm 3.0; a tie also picks fnav.
                            if (intAdEcpm <= fnavAdEcpm) {
                                format = "fnav"
                                ecpm = fnavAdEcpm
                            }
                            // Every source of the chosen format whose range holds the ecpm is
                            // loaded, so several loads or none may start.
                            config.inAdvArrays
                                .filter { it.advFormat == format }
                                .forEach {
                                    // ecpm_end、ecpm_start
                                    val split: List<String>? = it.jzqj?.split(",")
                                    // The first comma part is the lower bound and the last the
                                    // upper bound; with "1.0,5.0" and ecpm 3.0, 3.0 > 1.0 and 3.0
                                    // <= 5.0 holds. A null jzqj gives 0 and 0, and a single value
                                    // gives equal bounds, so neither can match. A non-numeric part
                                    // makes toFloat throw.
                                    val ecpmEnd: Float = split?.firstOrNull()?.toFloat() ?: 0f
                                    val ecpmStart: Float = split?.lastOrNull()?.toFloat() ?: 0f
                                    // 根据区间判断对应广告位加载广告位
                                    if (ecpm > ecpmEnd && ecpm <= ecpmStart) {
                                        if (format == "int") loadInterstitial(place, scene, it)
                                        else loadNative(place, scene, it)
                                    }
                                }
                        }
                        // ecpm 两项皆未设置（为 1E6）时取最高 adScale
                        else if (intAdEcpm == 1E6f && fnavAdEcpm == 1E6f)
                            // This picks across the int and fnav sources of the full group.
                            // Anything whose format is not int is loaded as native.
                            sources.maxBy { it.adScale }.let {
                                if (it.advFormat == "int") loadInterstitial(place, scene, it)
                                else loadNative(place, scene, it)
                            }
                        // int 未设置时取 int 中最高 adScale，fnav 未设置时取 fnav 中最高 adScale
                        else if (
                            intAdEcpm == 1E6f && fnavAdEcpm != 1E6f ||
                            intAdEcpm != 1E6f && fnavAdEcpm == 1E6f
                        ) {
                            // The format picked is the one whose ecpm is still 1E6. If the place
                            // holds no source of that format, nothing is loaded.
                            format = "fnav"
                            if (intAdEcpm == 1E6f) format = "int"
                            config.inAdvArrays
                                .filter { it.advFormat == format }
                                .maxByOrNull { it.adScale }?.let {
                                    if (format == "int") loadInterstitial(place, scene, it)
                                    else loadNative(place, scene, it)
                                }
                        }
                    }

                    "nav" ->
                        sources.maxBy { it.adScale }.let { loadNative(place, scene, it) }

                    "reward" ->
                        sources.maxBy { it.adScale }.let { loadReward(place, scene, loaded, it) }
                }
            }
    }

    /** 加载广告，无回调 */
    fun load(place: AdPlace, scene: AdScene) {
        // loaded is only used by reward loads, so for every other format this behaves the same as
        // loadWithCallback.
        loadWithCallback(place, scene) {}
    }

    /** 显示广告 */
    fun showAd(
        activity: AdHostContext,
        place: AdPlace,
        scene: AdScene,
        placeCount: Int = 0,
        dismiss: () -> Unit = {}
    ) {
        // 手动关闭
        if (!place.isCloseSwitchOn()) {
            // dismiss still runs so the caller's flow goes on when no ad is shown.
            dismiss.invoke()
            return
        }
        var model = loadedModels["full"]
        if (model == null)
            // The full slot wins when present; otherwise the model with the highest adScale is
            // taken, e.g. open at 5 beats reward at 3. A picked reward or nav model matches no
            // branch and goes to else.
            model = loadedModels.entries.maxByOrNull { it.value.adSource.adScale }?.value
        when (model?.adSource?.advFormat) {
            "open" -> {
                // 仅 start / htstart 位展示开屏
                if (place == AdPlace.htstart || place == AdPlace.start) {

                    val c: () -> Unit = DelegatingAction(dismiss)
                    // model is non-null here because its format matched, and the cast expects the
                    // open slot to hold an AppOpenAd.
                    val ad = model!!.ad as AppOpenAd
                    // The same pendingTask and showTime instances go to both the paid-event
                    // listener and the content callback.
                    val pendingTask = Ref.ObjectRef<AdValue>()
                    val showTime: Long = System.currentTimeMillis()
                    ad.setOnPaidEventListener(AdOpenReporter(place, model, ad, scene, showTime, pendingTask))
                    ad.setFullScreenContentCallback(
                        OpenShowCallback(
                            c,
                            place,
                            scene,
                            model,
                            ad,
                            pendingTask,
                            showTime
                        )
                    )
                    // Both listeners are attached before show, so events from this show reach
                    // them.
                    ad.show(activity)
                }
                // 其他广告位只加载
                else {
                    // Other places with an open ad let the caller continue and start a fresh load.
                    dismiss.invoke()
                    load(place, scene)
                }
            }

            "int" -> {
                val c = ForwardingAction(dismiss)

                val ad = model!!.ad as InterstitialAd
                val pendingTask = Ref.ObjectRef<AdValue>()
                // handled is created fresh for each show and passed only to
                // InterstitialShowCallback.
                val handled = Ref.BooleanRef()
                val showTime: Long = System.currentTimeMillis()
                ad.setOnPaidEventListener(AdInterstitialReporter(place, model, ad, scene, showTime, pendingTask))
                ad.setFullScreenContentCallback(InterstitialShowCallback(c, model, handled, place, scene, ad, pendingTask, showTime))
                ad.show(activity)
                // The place counter is updated right after show is called, not when the ad closes;
                // placeCount defaults to 0.
                setPlaceCounter(place, placeCount)
            }

            "fnav" -> {
                // fnav ads are shown by starting NavActivity with the place and scene names as
                // extras, not by a show call here.
                val intent = Intent(activity, NavActivity::class.java)
                intent.putExtra("place", place.name)
                intent.putExtra("scene", scene.name)

                val navCallback = NavCallbackAction(dismiss)
                try {
                    // 注册 ActivityResult 回调后启动 NavActivity，注册失败时直接回调
                    val navResultLauncher = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
                    // Each registration takes its key from counter.getAndIncrement(), so repeated
                    // shows register under distinct keys.
                    navResultLauncher.element =
                        activity.activityResultRegistry.register(
                            "activity_rq#${counter.getAndIncrement()}_music",
                            ActivityResultContracts.StartActivityForResult()
                        ) { result -> navCallback.invoke(result) }
                    // The launcher holder and the host are handed to DestroyObserver on the host's
                    // lifecycle.
                    activity.lifecycle.addObserver(DestroyObserver(navResultLauncher, activity))

                    navResultLauncher.element?.launch(intent)

                } catch (e: Exception) {
                    Log.e("AdController", "NavActivity Error---${e.message}")
                    // Any exception from registering or launching leads here, and navCallback
                    // receives null in place of a result.
                    navCallback.invoke(null)
                }
                // Runs whether the launch succeeded or failed.
                setPlaceCounter(place, placeCount)
            }

            else -> {
                dismiss.invoke()
                load(place, scene)
            }
        }

    }

    /**
     * Shows the loaded rewarded ad and reports a Boolean through RewardShowCallback; when the
     * switch is off or no reward model is loaded it returns without calling listener.
     */
    fun showReward(
        adPlace: AdPlace,
        activity: AdHostContext,
        scene: AdScene,
        listener: ((Boolean) -> Unit)?
    ) {
        // 手动关闭
        if (!adPlace.isCloseSwitchOn()) return
        // 没有已加载的激励广告
        val model: AdModel = loadedModels["reward"] ?: return

        val ad = model.ad as RewardedAd
        val pendingTask = Ref.ObjectRef<AdValue>()
        // rewardEarned starts false for each show and is passed to RewardShowCallback.
        val rewardEarned = Ref.BooleanRef()
        val showTime: Long = System.currentTimeMillis()

        ad.setOnPaidEventListener(AdRewardReporter(adPlace, model, ad, scene, showTime, pendingTask))
        ad.setFullScreenContentCallback(
            RewardShowCallback(
                { listener?.invoke(it) },
                rewardEarned,
                adPlace,
                scene,
                model,
                ad,
                pendingTask,
                showTime
            )
        )

        // The reward lambda only sets the flag; reporting to listener is left to
        // RewardShowCallback.
        ad.show(activity) { rewardEarned.element = true }
    }

    /** Open */
    private fun loadOpen(place: AdPlace, source: AdSource, scene: AdScene) {
        // requestTime is passed to OpenAdListener and also sent as req_id with the request event.
        val requestTime: Long = System.currentTimeMillis()

        val app: Application = AppState.application
        val adId = source.adId
        val request = AdRequest.Builder().build()
        val loadCallback = OpenAdListener(place, source, scene, requestTime)
        // AppOpenAd.load checks adId and answers on the main thread.
        AppOpenAd.load(app, adId, request, loadCallback)
        // 打点
        val eventClick = AdjustEvent("tpmorp")
        eventClick.addCallbackParameter("ggw_cs", place.name)
        eventClick.addCallbackParameter("ggid_cs", source.adId)
        eventClick.addCallbackParameter("ggcj_name", scene.name)
        eventClick.addCallbackParameter("ggtype_goo", "open")
        eventClick.addCallbackParameter("req_id", requestTime.toString())
        Adjust.trackEvent(eventClick)
        Log.d("AdController", "loadOpen start --- place=$place, scene=$scene, $source")

        // Only htstart loads set AppState.timeoutSeconds, defaulting to 15 when the source gives
        // no interval.
        if (place == AdPlace.htstart)
            AppState.timeoutSeconds = source.hotopen_interval_time ?: 15
    }

    /** Interstitial */
    fun loadInterstitial(place: AdPlace, scene: AdScene, source: AdSource) {
        // Same show-count cap as the open branch; returning here leaves the full flag unchanged.
        val count = PrefsStore.fullAdShowTimes.parseIntMap()[source.adId] ?: 0
        if (count >= (source.max_limit ?: 1000)) return
        // Set before the request, so loadWithCallback skips the full group until a callback clears
        // it.
        loadingFlags["full"] = true
        val requestTime = System.currentTimeMillis()

        InterstitialAd.load(AppState.application, source.adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    val ad = loadedAd
                    // Stored under "full", replacing any model already there; time records when
                    // loading finished.
                    loadedModels["full"] = AdModel(
                        ad = ad,
                        place = place,
                        adSource = source,
                        time = System.currentTimeMillis()
                    )
                    // 打点
                    val ggw_cs = place.name
                    val adId = source.adId
                    // The mediation adapter class name of the response that filled this request.
                    val channel_cs = ad.responseInfo.mediationAdapterClassName
                    val ggcj_name = scene.name
                    val eventAgg = AdjustEvent("c1uuh4")
                    eventAgg.addCallbackParameter("channel_cs", channel_cs)
                    eventAgg.addCallbackParameter("ggw_cs", ggw_cs)
                    eventAgg.addCallbackParameter("ggid_cs", adId)
                    eventAgg.addCallbackParameter("ggcj_name", ggcj_name)
                    eventAgg.addCallbackParameter("ggtype_goo", "int")
                    eventAgg.addCallbackParameter("req_id", requestTime.toString())
                    Adjust.trackEvent(eventAgg)
                    Log.d(
                        "AdController",
                        "loadInt successful --- place=${place.toString()}, scene=${scene.toString()}"
                    )
                    // Cleared after the model is stored, so the next loadWithCallback pass no
                    // longer treats full as loading.
                    loadingFlags["full"] = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(
                        "AdController",
                        "loadInt failed --- place=$place, scene=$scene, code=${error.code}"
                    )
                    loadingFlags["full"] = false
                    // Only failure records the place and the source format with
                    // SplashActivity.PlaceTypeRegistry.
                    SplashActivity.PlaceTypeRegistry.addStartType(place, source.advFormat)
                }
            })
        // 打点
        val taTrack = AdjustEvent("tpmorp")
        taTrack.addCallbackParameter("ggw_cs", place.name)
        taTrack.addCallbackParameter("ggid_cs", source.adId)
        taTrack.addCallbackParameter("ggcj_name", scene.name)
        taTrack.addCallbackParameter("ggtype_goo", "int")
        taTrack.addCallbackParameter("req_id", requestTime.toString())
        Adjust.trackEvent(taTrack)
        Log.d("AdController", "loadInt start --- place=$place, scene=$scene, $source")

        if (place == AdPlace.htstart)
            // Same htstart timeout rule as in loadOpen.
            AppState.timeoutSeconds = source.hotopen_interval_time ?: 15
    }

    /** Reward */
    private fun loadReward(
        place: AdPlace,
        scene: AdScene,
        loaded: () -> Unit,
        source: AdSource
    ) {
        // Reward loads skip the show-count check that the open, interstitial and native paths
        // make.
        loadingFlags["reward"] = true
        val requestTime = System.currentTimeMillis()
        // loaded is handed only to RewardAdListener; this method never calls it directly.
        RewardedAd.load(
            AppState.application,
            source.adId,
            AdRequest.Builder().build(),
            RewardAdListener(place, source, loaded, scene, requestTime)
        )
        // 打点

        val ggid_cs = source.adId
        val ggtype_goo = "reward"
        val eventClick = AdjustEvent("tpmorp")
        eventClick.addCallbackParameter("ggw_cs", place.name)
        eventClick.addCallbackParameter("ggid_cs", ggid_cs)
        eventClick.addCallbackParameter("ggcj_name", scene.name)
        eventClick.addCallbackParameter("ggtype_goo", ggtype_goo)
        eventClick.addCallbackParameter("req_id", requestTime.toString())
        Adjust.trackEvent(eventClick)
        Log.d("AdController", "loadReward start --- place=$place, scene=$scene, $source")
    }


    /** Nav */
    fun loadNative(place: AdPlace, scene: AdScene, source: AdSource) {
        val count = PrefsStore.fullAdShowTimes.parseIntMap()[source.adId] ?: 0
        if (count >= (source.max_limit ?: 1000)) return
        val formatKey =
            if (source.advFormat != "nav") "full" else "nav"
        loadingFlags[formatKey] = true
        val requestTime = System.currentTimeMillis()

        val builder = AdLoader.Builder(AppState.application, source.adId)
        // Video in native ads starts muted.
        val options = VideoOptions.Builder().setStartMuted(true).build()
        builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(options).build())
        val loadListener = AdNavLoadListener(formatKey, place, source, scene, requestTime)
        // AdNavLoadListener receives formatKey together with the place, source, scene and request
        // time.
        builder.forNativeAd(loadListener)
        val adListener = object : AdListener() {

            override fun onAdFailedToLoad(error: LoadAdError) {
                // 加载失败
                Log.d(
                    "AdController",
                    "loadNav failed --- place=$place, scene=$scene, code=${error.code}"
                )
                // Failure clears the same flag that was set for this formatKey.
                loadingFlags[formatKey] = false
                SplashActivity.PlaceTypeRegistry.addStartType(place, source.advFormat)
            }

            // 点击事件，记录广告点击
            override fun onAdClicked() {
                // The click goes to whatever model is stored under formatKey when the click
                // happens.
                loadedModels[formatKey]?.performClick()
            }
        }
        builder.withAdListener(adListener)
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
        // 打点
        val ggw_cs = place.name
        val ggid_cs = source.adId
        val ggcj_name = scene.name
        // The event type is the source format, so fnav and nav loads report their own names.
        val ggtype_goo = source.advFormat
        val eventClick = AdjustEvent("tpmorp")
        eventClick.addCallbackParameter("ggw_cs", ggw_cs)
        eventClick.addCallbackParameter("ggid_cs", ggid_cs)
        eventClick.addCallbackParameter("ggcj_name", ggcj_name)
        eventClick.addCallbackParameter("ggtype_goo", ggtype_goo)
        eventClick.addCallbackParameter("req_id", requestTime.toString())
        Adjust.trackEvent(eventClick)
        Log.d("AdController", "loadNav start --- place=$place, scene=$scene, $source")

        if (place == AdPlace.htstart)
            // Same htstart timeout rule as in loadOpen and loadInterstitial.
            AppState.timeoutSeconds = source.hotopen_interval_time ?: 15
    }

}
