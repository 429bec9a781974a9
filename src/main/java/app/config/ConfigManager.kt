/*
 * Fetches remote A/B-test configuration in a repeating background loop and turns the chosen config
 * into ad-unit settings. The init block builds the shared client through ClientConfigurer. getData
 * posts device and install details to abtest/conf and picks one ConfigModel: the only one, the
 * stored test group, or a random draw. It saves that model in PrefsStore and passes it to
 * applyConfig, which rebuilds AdController.configs. Each round logs the outcome to Firebase and
 * Adjust, then waits allset_time minutes before asking again.
 */
package app.config

import ads.AdController
import ads.isAdMobTestId
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import app.discover.PrefsStore
import app.media.ext.EventCodes
import app.startup.AppState
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.cache.ForceCache
import com.drake.net.interceptor.NetOkHttpInterceptor
import com.drake.net.utils.scope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.ConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.OkHttpUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.random.Random

object ConfigManager {
    /**
     * Becomes true whenever applyConfig runs with isActive false; nothing here sets it back.
     */
    var configUpdated = false

    /** System property that points the config server elsewhere, e.g. at a server on this machine. */
    const val BASE_URL_PROPERTY = "config.base_url"

    // Network setup: client with the required interceptor, and the response cache
    init {
        val builder = OkHttpClient.Builder()
        ClientConfigurer(builder)
        // ClientConfigurer may already have added the interceptor, so it is checked first to avoid
        // registering it twice.
        if (!builder.interceptors().contains(NetOkHttpInterceptor)) {
            builder.addInterceptor(NetOkHttpInterceptor)
        }
        var client = builder.build()
        // Checked again on the built client, because its interceptor list is the one requests
        // actually go through.
        if (!client.interceptors.contains(NetOkHttpInterceptor)) {
            client = client.newBuilder().addInterceptor(NetOkHttpInterceptor).build()
        }
        NetConfig.okHttpClient = client
        // ForceCache exists only when the client has an OkHttp cache; otherwise forceCache is set
        // to null.
        NetConfig.forceCache = client.cache?.let { ForceCache(OkHttpUtils.diskLruCache(it)) }
    }

    fun getData() {
        // The host is read at each start, so the setting can point a running app elsewhere.
        NetConfig.host = System.getProperty(BASE_URL_PROPERTY) ?: "https://config.example/"
        scope(Dispatchers.IO) {
            Log.i("AdController", "config request")
            // The loop runs until the scope is cancelled or an exception escapes it, which sends
            // control to catch and ends the loop.
            while (isActive) {
                // await throws on a network or conversion error, and nothing inside the loop
                // catches that.
                val configModels = Post<List<ConfigModel>>("abtest/conf") {
                    val application = AppState.application
                    val params = arrayOf<Pair<String, Any?>>(
                        "bundle_id" to "com.pulsemusicplayer.app",
                        // app版本
                        "versionNum" to if (isAdMobTestId()) {
                            if (AppState.isOrganicUser()) {
                                99998
                            } else if (PrefsStore.userFirstRequested) {
                                99999
                            } else {
                                99997
                            }
                        } else if (AppState.isOrganicUser()) {
                            28888
                        } else if (PrefsStore.userFirstRequested) {
                            try {
                                // A failed package lookup sends 0 rather than aborting the
                                // request.
                                application.packageManager.getPackageInfo(application.packageName, 0)?.versionCode ?: 0
                            } catch (e: Exception) {
                                0
                            }
                        } else {
                            77777
                        },
                        // 设备号google 一个设备对应一个id
                        "deviceCode" to getDeviceId(application),
                        "adid" to try {
                            // Any failure to read the advertising ID sends an empty string.
                            AdvertisingIdClient.getAdvertisingIdInfo(application).id ?: ""
                        } catch (e: Exception) {
                            ""
                        },
                        "qtSdk" to Build.VERSION.SDK_INT,
                        "productLang" to Locale.getDefault().language,
                        "nationName" to Locale.getDefault().country,
                        "nowTime" to System.currentTimeMillis(),
                        "publicNet" to try {
                            val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            var networkOperator = telephonyManager.networkOperator
                            // An empty network operator falls back to the SIM operator code.
                            if (networkOperator.isEmpty()) {
                                networkOperator = telephonyManager.simOperator
                            }
                            networkOperator
                        } catch (e: Exception) {
                            ""
                        },
                        "stateSim" to try {
                            val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            telephonyManager.simCountryIso
                        } catch (e: Exception) {
                            ""
                        },
                        "useFirst" to try {
                            val packageManager = application.packageManager
                            packageManager.getPackageInfo(application.packageName, 0)?.firstInstallTime ?: 0L
                        } catch (e: Exception) { 0L }
                    )
                    // The pairs are spread into the JSON request body.
                    json(*params)
                }.await()
                // With a single config the stored group is cleared, so a later multi-config
                // response draws a group afresh.
                if (configModels.size == 1) {
                    PrefsStore.testGroupName = ""
                    PrefsStore.config = configModels.first()
                    applyConfig(configModels.first(), false)
                }else if(PrefsStore.testGroupName.isNotEmpty()) {
                    // testGroupName holds "test_name,test_group", so the last part is the group;
                    // for "exp,B" it is "B". If no model matches, nothing is stored or applied
                    // this round.
                    val groupName = PrefsStore.testGroupName.split(",").last()
                    configModels.find { it.test_group == groupName }?.let {  configModel->
                        PrefsStore.config = configModel
                        applyConfig(configModel, false)
                    }
                } else {
                    // A draw in [0,1) is rounded to 8 places and compared with 0.5. Below 0.5
                    // picks the first model, otherwise the last. For example, 0.499999996 rounds
                    // to 0.50000000, compares equal and picks the last.
                    val bigDecimal2 = BigDecimal(Random.nextDouble())
                    val bigDecimal1 = BigDecimal("0.5000000")
                    val i = bigDecimal2.setScale(8, RoundingMode.HALF_UP).compareTo(bigDecimal1)

                    val configModel = if (i < 0) {
                        configModels.firstOrNull()
                    } else {
                        configModels.lastOrNull()
                    }
                    // An empty list gives null, so nothing is saved and the next round draws
                    // again.
                    configModel?.let {
                        val sy_value = "${it.test_name},${it.test_group}"
                        PrefsStore.testGroupName = sy_value
                        PrefsStore.config = it
                        applyConfig(it, false)
                        // This Adjust event fires only when a group is newly drawn, not on later
                        // rounds that reuse it.
                        val adjustEvent = AdjustEvent("cq1xkc")
                        adjustEvent.addCallbackParameter("sy_value", sy_value)
                        Adjust.trackEvent(adjustEvent)
                    }
                }
                // Set after every answered request, so later requests report a different
                // versionNum.
                PrefsStore.userFirstRequested = true
                // Logging failures are caught here so they cannot end the polling loop.
                try {
                    val bundle = Bundle()
                    bundle.putString("device", getDeviceId(AppState.application))
                    bundle.putString("status", "success")
                    val analytics = FirebaseAnalytics.getInstance(AppState.application)
                    analytics.logEvent("global_configuration", bundle)
                    // When no Adjust code is mapped for the event, an adjust_null event is sent to
                    // Firebase instead.
                    EventCodes.eventCodes["global_configuration"]?.let { code ->
                        val eventAdjust = AdjustEvent(code)
                        for (key in bundle.keySet()) {
                            eventAdjust.addCallbackParameter(key, bundle.get(key).toString())
                        }
                        Adjust.trackEvent(eventAdjust)
                    } ?: run {
                        FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                                putString("name", "global_configuration")
                            })
                    }
                    Log.i("logEvent", "global_configuration   " + bundle.toString().replace("Bundle",""))
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "logEvent: $e")
                }
                // Waits allset_time minutes from the stored config; for example 30 gives 1,800,000
                // ms. A value of 0 requests again at once.
                delay(PrefsStore.config.allset_time * 1000 * 60L)
            }
        }.catch { e ->
            try {
                // Reached when the request or loop throws, after which the loop is not restarted;
                // the failure message is logged to the same events.
                val bundle = Bundle()
                bundle.putString("device", getDeviceId(AppState.application))
                bundle.putString("status", "failure")
                bundle.putString("message", e.message)
                val analytics = FirebaseAnalytics.getInstance(AppState.application)
                analytics.logEvent("global_configuration", bundle)
                EventCodes.eventCodes["global_configuration"]?.let { code ->
                    val eventAdjust = AdjustEvent(code)
                    for (key in bundle.keySet()) {
                        eventAdjust.addCallbackParameter(key, bundle.get(key).toString())
                    }
                    Adjust.trackEvent(eventAdjust)
                } ?: run {
                    FirebaseAnalytics.getInstance(AppState.application).logEvent("adjust_null", Bundle().apply {
                            putString("name", "global_configuration")
                        })
                }
                Log.i("logEvent", "global_configuration   " + bundle.toString().replace("Bundle",""))
            } catch (e: Exception) {
                Log.e("AudioPlayer", "logEvent: $e")
            }
        }
    }

    /**
     * 设备号
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(application: Application): String {
        // Returns ANDROID_ID, or an empty string if the lookup throws.
        return try {
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }
    }
    fun applyConfig(
        configModel: ConfigModel,
        isActive: Boolean
    ) {
        // The old map is cleared first, so places missing from the new config lose their previous
        // settings.
        AdController.configs.clear()
        configModel.adConfigs.forEach { adConfigItem ->
            AdPlace.entries.forEach { it->
                if (it.name == adConfigItem.adv) {
                    adConfigItem.inAdvArrays.forEach { inAdvItem->
                        val adId = if (isAdMobTestId()) {
                            // In test-ID mode each unit's ID is replaced by the fixed ID listed
                            // for its format, and unknown formats get the else value.
                            when(inAdvItem.advFormat){
                                "int"-> "ca-app-pub-3940256099942544/1033173712"
                                "reward"-> "ca-app-pub-3940256099942544/5224354917"
                                "open"-> "ca-app-pub-3940256099942544/9257395921"
                                "nav"-> "ca-app-pub-3940256099942544/2247696110"
                                "fnav"-> "ca-app-pub-3940256099942544/1044960115"
                                else -> "123"
                            }
                        }else {
                            inAdvItem.adId
                        }
                        // This writes onto the config item itself, so the ConfigModel passed in is
                        // changed too.
                        inAdvItem.adId = adId
                    }
                    AdController.configs[it] = adConfigItem
                }
            }
        }
        // Only a non-active apply logs the update and sets configUpdated.
        if (!isActive) {
            Log.i("AdController", "config update")
            configUpdated = true
        }
    }
}
