/*
 * Defines the preference key strings. The stored value types come from the defaults callers pass
 * to PreferenceManager, not from these constants.
 */
package app.analytics

/** Keys of the [PreferenceManager] values read by the screen-unlock ad loop. */
object PrefKeys {
    const val adFixTimeHour = "ad_fix_time_hour"
    const val adFixTimeMin = "ad_fix_time_min"
    const val ADS_MAX_DELAY_AFTER_LAUNCH = "ads_max_delay_after_launch"
    const val AD_TYPE = "ad_type"
    const val TIMER = "timer"
    const val ADS_MIN_DIFF_BETWEEN_ADS = "ads_min_diff_between_ads"
    const val premium = "premium"
}
