/*
 * Serialized form storing only the enum class; reading it back rebuilds a_2 from that class's
 * constants.
 */
package yi

import java.io.Serializable

class b_2<E : Enum<E>>(entries: Array<E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val b: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = a_2(b.enumConstants)
}
