/*
 * Turns one target/argument pair into one of three things: a remote call that sends
 * track-selection settings as a Bundle, a consumer that checks a song item and notifies a hub
 * listener of a change, or a listener event chosen by the integer selector.
 */
package app.session.callback;

import android.os.RemoteException;

import app.session.ControllerHub;
import app.session.RemoteSession;
import app.session.SongItem;
import media.TrackSelectionSettings;
import util.ListenerGroup;
import util.ValueConsumer;

public final class EventDispatcher implements ListenerGroup.Event, SongItem.RemoteTask, ValueConsumer {

    public final int eventType;
    public final Object target;
    public final Object argument;

    public EventDispatcher(final Object target, final int eventType, final Object argument) {
        this.eventType = eventType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run(final RemoteSession session, final int sequence) throws RemoteException {
        final SongItem songItem = (SongItem) this.target;
        final TrackSelectionSettings settings = (TrackSelectionSettings) this.argument;
        // The settings cross the remote call as a Bundle, sent with the song item's binder and the
        // caller's sequence number.
        session.setTrackSelection(songItem.binder, sequence, settings.toBundle());
    }

    @Override
    public final void accept(final Object listener) {
        final SongItem songItem = (SongItem) this.target;
        final ControllerHub.Listener hubListener = (ControllerHub.Listener) listener;
        songItem.checkState();
        hubListener.onChanged();
    }

    @Override
    public final void invoke(final Object listener) {
        // Selectors 0, 1 and 2 report session released, video enabled and prepared; any other
        // value, including a negative one, falls through to onPlayStart.
        switch (this.eventType) {
            case 0: {
                ((PlayerEventListener) listener).onSessionReleased();
                break;
            }
            case 1: {
                ((PlayerEventListener) listener).onVideoEnabled();
                break;
            }
            case 2: {
                ((PlayerEventListener) listener).onPrepared();
                break;
            }
            default: {
                ((PlayerEventListener) listener).onPlayStart();
                break;
            }
        }
    }
}
