/*
 * Passing true makes name lookups ignore case, so Content-Type and content-type find the same
 * list.
 */
package ci

import io.ktor.util.StringValuesImpl

/** Case-insensitive string values over [values]; a() gives their entries. */
open class a0_2(values: Map<String, List<String>>) : StringValuesImpl(true, values) {
    fun a(): Set<Map.Entry<String, List<String>>> = entries()
}
