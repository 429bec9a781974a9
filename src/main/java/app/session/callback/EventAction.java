/*
 * Adapts one target/argument pair to several callback interfaces: a remote task that sets a song
 * item's surface, a consumer that refreshes a hub listener, a listener event chosen by the
 * integer, a single-value callback and a task continuation. Each entry point casts the stored
 * objects to the types it needs, so the constructor's arguments must match the interface the
 * instance is handed to.
 */
package app.session.callback;

import android.os.RemoteException;
import android.view.Surface;

import com.applovin.impl.af_2;
import com.applovin.impl.gc_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.session.ControllerHub;
import app.session.PlayerStateInfo;
import app.session.RemoteSession;
import app.session.SongItem;
import media.PlayerController;
import tasks.RequestTracker;
import util.ListenerGroup;
import util.ValueConsumer;

public final class EventAction implements ListenerGroup.Event, SongItem.RemoteTask, ValueConsumer, gc_2.a_2, Continuation {

    public final int eventType;
    public final Object target;
    public final Object argument;


    public EventAction(final Object target, final int eventType, final Object argument) {
        this.eventType = eventType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run(final RemoteSession session, final int sequence) throws RemoteException {
        final SongItem songItem = (SongItem) this.target;
        final Surface surface = (Surface) this.argument;
        session.setSurface(songItem.binder, sequence, surface);
    }

    @Override
    public final void accept(final Object listener) {
        final SongItem songItem = (SongItem) this.target;
        final ControllerHub.Listener hubListener = (ControllerHub.Listener) listener;
        songItem.checkState();
        hubListener.onRefresh();
    }

    @Override
    public final void invoke(final Object listener) {
        // Selector 0 only reports a change in isPlaying; any other value treats target as a
        // PlayerStateInfo and argument as the reason.
        switch (this.eventType) {
            case 0: {
                ((PlayerEventListener) listener).onIsPlayingChanged();
                break;
            }
            default : {
                final PlayerStateInfo stateInfo = (PlayerStateInfo) this.target;
                final Integer reason = (Integer) this.argument;
                PlayerController.Listener playerListener = (PlayerController.Listener) listener;
                final PlayerController.Position oldPosition = stateInfo.oldPosition;
                final PlayerController.Position newPosition = stateInfo.newPosition;
                // The reason is passed with the old position first and the new one second, both
                // read from the state info.
                playerListener.onPositionChanged(reason, oldPosition, newPosition);
            }
        }
    }

    @Override
    public final void a(final Object value) {
        com.applovin.impl.r0_2.e0((com.applovin.impl.s0_2.a_2) this.target, (af_2) this.argument,
                (com.applovin.impl.s0_2) value);
    }


    @Override
    public final Object then(final Task task) {
        final RequestTracker tracker = (RequestTracker) this.target;
        final String key = (String) this.argument;
        // The key is removed while the tracker's lock is held, so the removal is atomic with any
        // other code synchronized on the same tracker.
        synchronized (tracker) {
            tracker.pending.remove(key);
            // The returned task becomes the continuation's result, so later steps receive the
            // original task rather than its value.
            return task;
        }
    }
}
