/*
 * A LinkMovementMethod subclass with a static nullable instance field; @JvmStatic gives Java
 * callers a static getter and setter for it.
 */
package movement

import android.text.method.LinkMovementMethod

/** The one link movement method the app's clickable texts share, made on first use. */
class MovementHolder : LinkMovementMethod() {
    companion object {
        @JvmStatic
        var instance: MovementHolder? = null
    }
}
