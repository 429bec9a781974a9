/*
 * A listener-set event that calls onRelease on each listener it is dispatched to; the constructor
 * keeps only the target and discards the event time and timestamp.
 */
package app.session.callback;

import androidx.media3.common.util.ListenerSet;

public final class PauseCommand implements ListenerSet.Event<Object> {

    public final Object target;


    public PauseCommand(final PlayerEventListener.EventTime eventTime, final Object target, final long timeMs) {
        this.target = target;
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onRelease();
    }
}
