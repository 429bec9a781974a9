/*
 * Holds ad network name strings and a default ad gap of 1,800,000 ms, which is 30 minutes.
 */
package app.analytics

/** Ad network names stored under [PrefKeys.AD_TYPE], and the default gap between two ads. */
object Constants {
    const val ADMOB = "admob"
    const val RETURN_APPLOVIN = "applovin"
    const val RETURN_INMOBI = "inmobi"
    const val ADS_MIN_DIFF_BETWEEN_ADS_CONST = 30 * 60 * 1000L
}
