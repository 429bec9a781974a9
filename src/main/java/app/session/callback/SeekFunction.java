/*
 * As a listener event, reports that a seek started. As a session operation, replaces the session's
 * media entries with the stored entry at the stored start position.
 */
package app.session.callback;

import app.session.SessionBinder;
import app.session.SessionCore;
import app.session.SessionHost;
import concurrent.PendingResult;
import media.MediaEntry;
import util.ListenerGroup;

public final class SeekFunction implements ListenerGroup.Event, SessionBinder.SessionOperation {

    public final Object mediaItems;
    public final long startPositionMs;

    public SeekFunction(final Object mediaItems, final long startPositionMs) {
        this.mediaItems = mediaItems;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onSeekStarted();
    }

    @Override
    public final PendingResult perform(final SessionCore sessionCore, final SessionHost.ControllerRecord controller,
                                       final int sequence) {
        final MediaEntry entry = (MediaEntry) this.mediaItems;
        final long startPositionMs = this.startPositionMs;
        int version = SessionBinder.VERSION;
        // Start index 0 and the stored position are passed along with the entry for this
        // controller.
        return sessionCore.setMediaEntries(controller, com.google.common.collect.y_2.t(entry), 0, startPositionMs);
    }
}
