/*
 * A listener-set event that calls onStopped on each listener it is dispatched to; its constructor
 * keeps neither the event time nor the value.
 */
package app.session.callback;

import androidx.media3.common.util.ListenerSet;

public final class StopPlaybackCommand implements ListenerSet.Event<Object> {


    public StopPlaybackCommand(final PlayerEventListener.EventTime eventTime, final float value) {
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onStopped();
    }
}
