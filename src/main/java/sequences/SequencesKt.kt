/*
 * Copies a sequence into a list, reading its iterator once. An empty sequence returns t_2.b and a
 * single element returns i0_2.t(first). Two or more elements are added in order to a new
 * ArrayList.
 */
package sequences

import app.adtrack.i0_2
import si.t_2

fun <T> toList(sequence: Sequence<T>): List<T> {
    val iterator = sequence.iterator()
    if (!iterator.hasNext()) return t_2.b
    val first = iterator.next()
    if (!iterator.hasNext()) return i0_2.t(first)
    val result = ArrayList<T>()
    result.add(first)
    do {
        result.add(iterator.next())
    } while (iterator.hasNext())
    return result
}
