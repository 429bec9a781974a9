/*
 * Filters deprecated analytics events out of a batch, using rules parsed from the Facebook app
 * settings' restrictive-data JSON. loadDeprecatedEvents reads the settings for the current
 * application id. It adds event names flagged as deprecated to deprecatedEventNames and records
 * other events, with their deprecated parameters, in deprecatedEventConfigs.
 * removeDeprecatedEvents drops events by name, but only while enabled is true. enabled starts
 * false, so filtering does nothing until it is switched on. Both methods return early when
 * CrashShield marks the class as crashing, and they route unexpected throwables to CrashShield.
 */
package app.events

import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject
import com.facebook.FacebookSdk

object DeprecatedEventFilter {
    var enabled = false
    /**
     * Holds entries for events that are not fully deprecated but carry deprecated parameters.
     */
    val deprecatedEventConfigs = ArrayList<DeprecatedEventConfig>()
    /**
     * Holds names of events that must be removed entirely from outgoing batches.
     */
    val deprecatedEventNames = HashSet<String>()

    /**
     * Removes events whose names are marked as deprecated, when filtering is enabled.
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        // When CrashShield reports this class as crashing, events pass through unfiltered.
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removing through the iterator edits the caller's list in place while looping over
            // it.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val eventName = event.name
                if (deprecatedEventNames.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val configStr = settings.restrictiveDataSetting
            if (configStr != null && configStr.isNotEmpty()) {
                val configJson = JSONObject(configStr)
                deprecatedEventConfigs.clear()
                val keys = configJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val eventConfigJson = configJson.getJSONObject(key) ?: continue
                    // Example: {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
                    // adds e1 to the names and adds a config for e2 with ["p"].
                    if (eventConfigJson.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                        continue
                    }
                    val deprecatedParamsArray =
                        eventConfigJson.optJSONArray("deprecated_param")
                    val deprecatedParams: MutableList<String> =
                        ArrayList()
                    val eventConfig = DeprecatedEventConfig(key, deprecatedParams)
                    // When "deprecated_param" is absent, the config keeps its empty list.
                    if (deprecatedParamsArray != null) {
                        eventConfig.deprecatedParams = Utility.jsonArrayToStringList(deprecatedParamsArray)
                    }
                    deprecatedEventConfigs.add(eventConfig)
                }
            }
        } catch (e: Exception) {
            // swallow
        } catch (e: Throwable) {
            // Only non-Exception throwables reach here, because Exception is caught first, so JSON
            // errors stop loading silently and leave what was added before them.
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Pairs an event name with the parameter names marked deprecated for it.
     */
    class DeprecatedEventConfig(
        var eventName: String,
        var deprecatedParams: List<String>
    )
}
