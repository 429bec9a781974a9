/*
 * One class serving four callback roles: a remote call that sends a previous and a current player
 * wrapper to a controller, a remote task that sets a surface on a session, a consumer that
 * refreshes a hub listener, and a listener event that reports new video dimensions. How target and
 * argument are cast depends on which role an instance is handed to.
 */
package app.session.callback;

import android.os.RemoteException;
import android.view.Surface;

import app.session.ControllerHub;
import app.session.LegacyController;
import app.session.PlayerWrapper;
import app.session.RemoteSession;
import app.session.SessionCore;
import app.session.SessionHost;
import app.session.SongItem;
import media.VideoDimensions;
import util.ListenerGroup;
import util.ValueConsumer;

public final class SurfaceEventHandler implements ListenerGroup.Event, SongItem.RemoteTask, ValueConsumer, SessionCore.RemoteCall {

    public final Object target;
    public final Object argument;

    public SurfaceEventHandler(final Object target, final Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void call(final SessionHost.ControllerCallback callback, final int sequence) throws RemoteException {
        final PlayerWrapper previousState = (PlayerWrapper) this.target;
        final PlayerWrapper currentState = (PlayerWrapper) this.argument;
        int version = SessionCore.VERSION;
        // The sequence number goes first, then the previous wrapper and then the current one,
        // matching the field order of target then argument.
        callback.onStateChanged(sequence, previousState, currentState);
    }

    @Override
    public final void run(final RemoteSession session, final int sequence) throws RemoteException {
        final SongItem songItem = (SongItem) this.target;
        final Surface surface = (Surface) this.argument;
        session.setSurface(songItem.binder, sequence, surface);
    }

    @Override
    public final void accept(final Object listener) {
        final LegacyController.Callback callback = (LegacyController.Callback) this.target;
        final ControllerHub.Listener hubListener = (ControllerHub.Listener) listener;
        hubListener.onRefresh();
    }

    @Override
    public final void invoke(final Object listener) {
        final VideoDimensions dimensions = (VideoDimensions) this.argument;
        PlayerEventListener eventListener = (PlayerEventListener) listener;
        // The dimensions are reported before onSourceReady, so a listener already has the new size
        // when told the source is ready.
        eventListener.onPlaybackParamsChanged(dimensions);
        final int width = dimensions.width;
        eventListener.onSourceReady();
    }
}
