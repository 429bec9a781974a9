/*
 * Function objects shaped like PrefProperty's getter and setter for Float values; both reach the
 * store through kv() on every call.
 */
package preferences

/** Reads a Float preference from the store; absent is 1000000f, the ad eCPMs' "not set yet". */
class PrefFloatGetter(private val prefs: PrefsBase) : (String) -> Float {
    override fun invoke(key: String): Float = prefs.kv().decodeFloat(key, 1000000f)
}

/** Writes a Float preference to the store. */
class PrefFloatSetter(private val prefs: PrefsBase) : (Pair<String, Float>) -> Unit {
    override fun invoke(entry: Pair<String, Float>) = prefs.kv().encode(entry.first, entry.second)
}
