/*
 * Compares a stored epoch-millisecond time against the current clock.
 */
package app.media.ext

/** Time windows counted from a stored moment such as the install time (epoch milliseconds). */
object DateChecks {
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /** True while less than 24 hours have passed since time. */
    @JvmStatic
    fun isWithin24Hours(time: Long): Boolean {
        val elapsed = System.currentTimeMillis() - time
        // A time in the future gives a negative elapsed value and so false; exactly 24 hours
        // counts as past.
        return elapsed in 0 until DAY_MS
    }

    /** True when time falls on the current calendar day. */
    @JvmStatic
    fun isToday(time: Long): Boolean = ViewUtils.isSameDay(time)
}
