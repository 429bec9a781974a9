package app.session.callback;

import util.ListenerGroup;

/**
 * Both constructor arguments are ignored. invoke only sends onStopped.
 */
public final class StopPlaybackCommand implements ListenerGroup.Event {


    public StopPlaybackCommand(final PlayerEventListener.EventTime eventTime, final float value) {
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onStopped();
    }
}
