/*
 * Carries one value and serves several callback roles, and each role reads the value as a
 * different type. accept sets a Surface on a session player, and execute sends a command for a
 * SongItem's stub. onControllerEvent pauses a connector's player. invoke notifies player or
 * analytics listeners. Mode affects only invoke, so the value given to the constructor must match
 * the interface the instance is registered under.
 */
package app.callback;

import android.os.RemoteException;
import android.view.Surface;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import analytics.EventObserver;
import app.session.RemoteController;
import app.session.Session;
import app.session.SessionConnector;
import app.session.SessionPlayer;
import app.session.SessionStub;
import app.session.SongItem;
import media.PlayerEvents;
import mediaevents.EventHub;
import mediautil.ListenerRegistry;
import mediautil.ValueConsumer;
import text.CueBatch;

// Wraps one value for several callback interfaces; mode selects the listener event.
public final class CallbackAdapter2 implements
        ListenerRegistry.Notifier,
        EventHub.Handler,
        SongItem.RemoteTask,
        SessionConnector.Listener,
        ValueConsumer,
        ExpandableTextView.f_2 {
    public final int mode;
    public final Object value;

    public CallbackAdapter2(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public void accept(Object object) {
        Surface surface = (Surface) value;
        SessionPlayer controller = (SessionPlayer) object;
        int debugTag = SessionStub.version;
        controller.setSurface(surface);
    }

    @Override
    public void execute(RemoteController mc, int mediaId) throws RemoteException {
        mc.sendCommand(((SongItem) value).stub, mediaId);
    }

    @Override
    public void onControllerEvent(Session.ControllerDetails scannerState) {
        SessionConnector parameterViewModel = (SessionConnector) value;
        SessionPlayer controller = parameterViewModel.sessionImpl.player;
        // A connector whose session has no player yet is skipped, and pause is skipped too unless
        // the player reports command 1.
        if (controller != null) {
            boolean remove = controller.hasCommand(1);
            if (remove) {
                controller.pause();
            }
        }
    }

    @Override
    public void invoke(Object object) {
        switch (mode) {
            case 0 -> {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) value;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                // Mode 0 reports the snapshot's loading flag twice, first through onLoadingChanged
                // and then through onIsLoadingChanged.
                listener.onLoadingChanged(snapshot.loading);
                listener.onIsLoadingChanged(snapshot.loading);
            }
            case 1 -> {
                CueBatch track = (CueBatch) value;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onCues(track);
            }
            default -> {
                // Every mode other than 0 and 1 ignores value and only tells an EventObserver that
                // the video decoder was released.
                EventObserver listenerx = (EventObserver) object;
                listenerx.onVideoDecoderReleased();
            }
        }
    }
}
