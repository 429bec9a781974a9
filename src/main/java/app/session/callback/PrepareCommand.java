/*
 * As a listener event, signals that audio was disabled and then reports a repeat mode taken from
 * the stored integer. As a value consumer, it null-checks the stored object and calls onDismiss on
 * the received browse callback.
 */
package app.session.callback;

import app.session.BrowseCallback;
import app.session.BrowseSession;
import media.PlayerController;
import util.ListenerGroup;
import util.ValueConsumer;

public final class PrepareCommand implements ListenerGroup.Event, ValueConsumer {

    public final int eventType;
    public final Object listener;
    public final Object newPosition;
    public final Object previousPosition;


    public PrepareCommand(final int eventType, final PlayerController.Position previousPosition,
                          final PlayerController.Position newPosition,
                          final PlayerEventListener.EventTime listener) {
        this.listener = listener;
        this.eventType = eventType;
        this.previousPosition = previousPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void accept(final Object callback) {
        final BrowseSession session = (BrowseSession) this.listener;
        final BrowseCallback browseCallback = (BrowseCallback) callback;
        session.getClass();
        browseCallback.onDismiss();
    }

    @Override
    public final void invoke(final Object listener) {
        // The constructor's integer is reused as the repeat mode, so the caller must pass a
        // repeat-mode value there.
        final int repeatMode = this.eventType;
        final PlayerEventListener eventListener = (PlayerEventListener) listener;
        eventListener.onAudioDisabled();
        eventListener.onRepeatMode(repeatMode);
    }
}
