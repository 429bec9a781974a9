/*
 * Carries an event time, a dropped-frame count and elapsed milliseconds, and reports them to a
 * PlayerEventListener as a dropped-frames event when invoked.
 */
package app.session.callback;

import androidx.media3.common.util.ListenerSet;

public final /* synthetic */ class PositionNotifier implements ListenerSet.Event<Object> {
    public final /* synthetic */ PlayerEventListener.EventTime eventTime;
    public final /* synthetic */ int droppedFrames;
    public final /* synthetic */ long elapsedMs;

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        // Only the three stored values reach the listener; the argument must be a
        // PlayerEventListener or the cast fails.
        PlayerEventListener.EventTime eventTime = this.eventTime;
        int droppedFrames = this.droppedFrames;
        long elapsedMs = this.elapsedMs;
        ((PlayerEventListener) obj).onDroppedFrames(eventTime, droppedFrames, elapsedMs);
    }

    // the last argument is accepted but not stored
    public /* synthetic */ PositionNotifier(PlayerEventListener.EventTime eventTime, int droppedFrames, long elapsedMs, long ignored) {
        this.eventTime = eventTime;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }
}
