package app.media.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ViewUtils {

    /** Today as the splash stores it ("d MMM yyyy", read back with the same pattern). */
    @JvmStatic
    fun currentDateString(): String = SimpleDateFormat("d MMM yyyy", Locale.US).format(Date())

    @JvmStatic
    fun isSameDay(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** True while less than a day has passed since [millis] (a notification shown then waits). */
    @JvmStatic
    fun isWithinCooldown(millis: Long): Boolean = System.currentTimeMillis() - millis < 24 * 60 * 60 * 1000L

    /** A user counts as new on the day of the first open. */
    @JvmStatic
    fun isNewUser(firstOpenTime: Long): Boolean = isSameDay(firstOpenTime)

    /** The activity or other lifecycle owner a view's context stands for, unwrapping ContextWrappers. */
    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var c = context
        while (c != null) {
            if (c is LifecycleOwner) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
