/*
 * Rebuilds keyword sets from a settings object: one default set plus named sets, each keyed by an
 * entry's "key" string. When no settings come back, load() returns and keeps the sets it already
 * had. Otherwise it clears both collections and fills them again from the entries in order, so
 * defaultKeywords and keywordSets hold usable data only after load() has run.
 */
package app.settings

import com.facebook.internal.h_2
import com.facebook.internal.i
import com.facebook.internal.u_2
import r8.l_2
import java.util.HashMap
import java.util.HashSet

object KeywordSetLoader {
    var defaultKeywords: HashSet<String> = HashSet()
    var enabled: Boolean = false
    var keywordSets= HashMap<String,HashSet<String> >()
    fun load() {
        if (j9.a_2.b(this)) {
            return
        }
        try {
            val settings: h_2? = i.h(l_2.b(), false)
            if (settings == null) {
                return
            }
            try {
                // Cleared before the empty check, so a settings object with no entries leaves both
                // collections empty instead of keeping the previous load.
                defaultKeywords = HashSet()
                keywordSets = HashMap()
                val keywordArray = settings.r
                if (keywordArray == null || keywordArray.length() == 0) {
                    return
                }
                val length = keywordArray.length()
                var index = 0
                if (length <= 0) {
                    return
                }
                // Walks entries 0 to length-1, and an entry missing "key" or "value" is skipped. A
                // thrown exception, such as from a non-object entry, ends the loop in the inner
                // catch, and entries stored before it are kept.
                while (true) {
                    val next = index + 1
                    val jsonObject = keywordArray.getJSONObject(index)
                    val containsKey = jsonObject.has("key")
                    val containsValue = jsonObject.has("value")
                    if (containsKey && containsValue) {
                        val key = jsonObject.getString("key")
                        val values = jsonObject.getJSONArray("value")
                        if (key != null && values != null) {
                            val keywords = u_2.e(values)
                            if (keywords != null) {
                                // The reserved key replaces the default set. Any other key goes
                                // into the map, so a repeated key keeps the set from its last
                                // entry.
                                if (key == "_MTSDK_Default_") {
                                    defaultKeywords = keywords
                                } else {
                                    keywordSets[key] = keywords
                                }
                            }
                        }
                    }
                    if (next >= length) {
                        return
                    }
                    index = next
                }
            } catch (e: Exception) {
                // Malformed entries are ignored
            }
        } catch (e: Throwable) {
            j9.a_2.a(this, e)
        }
    }
}
