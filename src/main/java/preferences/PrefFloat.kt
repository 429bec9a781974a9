package preferences

/** Reads a Float preference (0 when absent) from the store. */
class PrefFloatGetter(private val prefs: PrefsBase) : (String) -> Float {
    override fun invoke(key: String): Float = prefs.kv().decodeFloat(key, 0f)
}

/** Writes a Float preference to the store. */
class PrefFloatSetter(private val prefs: PrefsBase) : (Pair<String, Float>) -> Unit {
    override fun invoke(entry: Pair<String, Float>) = prefs.kv().encode(entry.first, entry.second)
}
