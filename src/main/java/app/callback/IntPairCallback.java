/*
 * Forwards a pair of ints, in the same order, either to a session player's updateRange through
 * accept or to a listener's onRangeChanged through invoke.
 */
package app.callback;

import app.session.SessionPlayer;
import app.session.SessionStub;
import media.PlayerEvents;
import mediautil.ListenerRegistry;
import mediautil.ValueConsumer;

// Passes two ints to a session player or to a player listener.
public final class IntPairCallback implements ListenerRegistry.Notifier, ValueConsumer {
    public final int first;
    public final int second;

    public IntPairCallback(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object object) {
        // In both methods first becomes the first argument and second the second, whatever the
        // local variable names suggest.
        int childPosition = first;
        int groupPosition = second;
        SessionPlayer controller = (SessionPlayer) object;
        int debugTag = SessionStub.version;
        controller.updateRange(childPosition, groupPosition);
    }

    @Override
    public void invoke(Object object) {
        int childPosition = first;
        int groupPosition = second;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
        listener.onRangeChanged(childPosition, groupPosition);
    }
}
