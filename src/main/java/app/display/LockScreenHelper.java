/*
 * Lets a given activity appear on top of the lock screen.
 */
package app.display;

import android.app.Activity;

public final class LockScreenHelper {

    public static void enableShowWhenLocked(final Activity activity) {
        // This platform method exists only from Android API level 27.
        activity.setShowWhenLocked(true);
    }

}
