package app.events

import com.facebook.appevents.AppEvent as c_2
import com.facebook.internal.FetchedAppSettings as h_2
import com.facebook.internal.FetchedAppSettingsManager as i
import com.facebook.internal.Utility as u_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as a_2
import org.json.JSONObject
import com.facebook.FacebookSdk as l_2

object DeprecatedEventFilter {
    var enabled = false
    val deprecatedEventConfigs = ArrayList<DeprecatedEventConfig>()
    val deprecatedEventNames = HashSet<String>()

    /**
     * Removes events whose names are marked as deprecated, when filtering is enabled.
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<c_2>) {
        // When a_2.b reports true for this class, events pass through unfiltered.
        if (a_2.b(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator so the list can shrink while it is being walked.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val eventName = event.f
                if (deprecatedEventNames.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            // Any Throwable stops here, so callers never see a failure from filtering.
            a_2.a(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (a_2.b(this)) {
            return
        }
        try {
            val settings: h_2 = i.h(l_2.b(), false) ?: return
            val configStr = settings.l
            // A null or empty config string leaves both collections as they were.
            if (configStr != null && configStr.isNotEmpty()) {
                val configJson = JSONObject(configStr)
                // Only the config list is cleared here; deprecatedEventNames is not.
                deprecatedEventConfigs.clear()
                val keys = configJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // getJSONObject throws for a non-object value. The first catch then ends the
                    // whole load, and entries added before it stay in place.
                    val eventConfigJson = configJson.getJSONObject(key) ?: continue
                    // A fully deprecated event goes only into the name set and gets no config
                    // entry.
                    if (eventConfigJson.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                        continue
                    }
                    val deprecatedParamsArray =
                        eventConfigJson.optJSONArray("deprecated_param")
                    val deprecatedParams: MutableList<String> =
                        ArrayList()
                    val eventConfig = DeprecatedEventConfig(key, deprecatedParams)
                    // Without "deprecated_param", the config keeps its empty parameter list.
                    if (deprecatedParamsArray != null) {
                        eventConfig.deprecatedParams = u_2.f(deprecatedParamsArray)
                    }
                    deprecatedEventConfigs.add(eventConfig)
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (e: Throwable) {
            a_2.a(this, e)
        }
    }

    class DeprecatedEventConfig(
        var eventName: String,
        var deprecatedParams: List<String>
    )
}

private val c_2.f: String get() = name
private val h_2.l: String? get() = restrictiveDataSetting
private fun i.h(applicationId: String, forceRequery: Boolean): h_2? = i.queryAppSettings(applicationId, forceRequery)
private fun u_2.f(array: org.json.JSONArray): List<String> = u_2.jsonArrayToStringList(array)
private fun a_2.b(o: Any): Boolean = a_2.isObjectCrashing(o)
private fun a_2.a(o: Any, e: Throwable) = a_2.handleThrowable(e, o)
private fun l_2.b(): String = l_2.getApplicationId()
