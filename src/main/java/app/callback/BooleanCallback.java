/*
 * Holds one boolean and forwards it to a player listener: onEnabledChanged for mode 0,
 * onActiveChanged for any other mode.
 */
package app.callback;

import media.PlayerEvents;
import mediautil.ListenerRegistry;

// Delivers a boolean to a player listener; mode selects the listener method.
public final class BooleanCallback implements ListenerRegistry.Notifier {
    public final int mode;
    public final boolean flag;

    public BooleanCallback(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void invoke(Object object) {
        // Only mode 0 is singled out, so modes 1, 2 or a negative value all reach onActiveChanged.
        switch (mode) {
            case 0 -> {
                boolean loading = flag;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onEnabledChanged(loading);
            }
            default -> {
                boolean loading = flag;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onActiveChanged(loading);
            }
        }
    }
}
