/*
 * Each function builds a PrefProperty whose getter decodes the property's key from kv() with the
 * given default, and whose setter encodes the pair's first element as the key and its second as
 * the value. kv() is looked up on every access, so properties can be declared before
 * initialize(context) but cannot be read before it.
 */
package delegates

import preferences.PrefProperty
import preferences.PrefsBase

/** Stored String, "" by default. */
fun PrefsBase.string(default: String = ""): PrefProperty<String> =
    PrefProperty({ kv().decodeString(it, default) }, { kv().encode(first, second) })

/** Stored Boolean, false by default. */
fun PrefsBase.boolean(default: Boolean = false): PrefProperty<Boolean> =
    PrefProperty({ kv().decodeBool(it, default) }, { kv().encode(first, second) })

/**
 * Unlike the others, int has no default, so every Int property must name its own.
 */
fun PrefsBase.int(default: Int): PrefProperty<Int> =
    PrefProperty({ kv().decodeInt(it, default) }, { kv().encode(first, second) })

/** Stored Long, 0 by default. */
fun PrefsBase.long(default: Long = 0L): PrefProperty<Long> =
    PrefProperty({ kv().decodeLong(it, default) }, { kv().encode(first, second) })

/** Stored Double, 0.0 by default. */
fun PrefsBase.double(default: Double = 0.0): PrefProperty<Double> =
    PrefProperty({ kv().decodeDouble(it, default) }, { kv().encode(first, second) })

/** Stored set of strings, empty by default. */
fun PrefsBase.stringSet(default: Set<String> = emptySet()): PrefProperty<Set<String>> =
    PrefProperty({ kv().decodeStringSet(it, default) }, { kv().encode(first, second) })
