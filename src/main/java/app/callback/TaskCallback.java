/*
 * Collects small callbacks for sessions, controllers, listeners and scheduling, each reading the
 * single payload as the type it needs; kind matters only in sendTo and invoke. Paths include
 * telling a controller about a new session activity intent, sending a command to a binder,
 * preparing the player, and rescheduling every active transport context. Others set one media
 * item, forward aggregated or single player changes to listeners, and copy a finished task's
 * outcome into a completion source.
 */
package app.callback;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.analytics.AnalyticsListener;
import app.future.PendingResult;
import app.media.FlagSet;
import app.media.MediaItem;
import app.media.Player;
import app.scheduling.WorkInitializer;
import app.session.LegacyController;
import app.session.MediaSession;
import app.session.PlayerInfo;
import app.session.SessionBinder;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.session.SessionUtil;
import app.session.SongItem;
import app.store.SynchronizationGuard;
import app.transport.TransportContext;
import app.util.ListenerSet;

import java.util.Iterator;

public final class TaskCallback implements ListenerSet.IterationFinishedEvent, ListenerSet.Event, SongItem.RemoteTask, SessionImpl.ControllerTask, SessionStub.ControllerAction, SessionUtil.MediaItemsTask, SynchronizationGuard.CriticalSection, Continuation {
    public final int kind;
    public final Object payload;

    public TaskCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run(MediaSession.ControllerCallback callback, int seq) throws RemoteException {
        callback.onSessionActivityChanged(seq, (PendingIntent) this.payload);
    }

    @Override
    public final void sendTo(SessionBinder binder, int seq) throws RemoteException {
        // Kind 3 sends the command for a song item. Any other kind expects a connection, whose
        // outer song item supplies both the stub and the command value.
        switch (kind) {
            case 3:
                binder.sendCommand(((SongItem) this.payload).controllerStub, seq);
                break;
            default:
                SongItem.Connection connection = (SongItem.Connection) this.payload;
                SongItem songItem = connection.this$0;
                binder.sendCommandWithValue(songItem.controllerStub, seq, songItem.commandValue);
                break;
        }
    }

    @Override
    public final void perform(MediaSession.ControllerInfo controller) {
        ((SessionStub) this.payload).sessionImpl.playerWrapper.prepare();
    }

    @Override
    public final Object execute() {
        WorkInitializer initializer = (WorkInitializer) this.payload;
        // Each context the event store reports as active is passed to the work scheduler with
        // argument 1, so an empty list schedules nothing; null is returned because the critical
        // section must produce a value.
        Iterator<TransportContext> it = initializer.eventStore.loadActiveContexts().iterator();
        while (it.hasNext()) {
            initializer.workScheduler.schedule(it.next(), 1);
        }
        return null;
    }

    @Override
    public final PendingResult start(SessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        // Wraps the single payload item in a one-element list and sets it as the controller's
        // media items.
        return session.setMediaItems(controller, com.google.common.collect.y_2.t((MediaItem) this.payload));
    }

    @Override
    public final void onIterationFinished(Object listener, FlagSet flags) {
        ((Player.Listener) listener).onEvents(new Player.Events(flags));
    }

    @Override
    public final void invoke(Object listener) {
        // Only kinds 1, 2 and 4 have their own branches. Every other value, including 0 and 3,
        // reports volume from a legacy controller state.
        switch (kind) {
            case 1:
                ((Player.Listener) listener).onPlaybackStateChanged(((PlaybackInfo) this.payload).playbackState);
                return;
            case 2:
                ((AnalyticsListener) listener).onReleased();
                return;
            case 4:
                ((Player.Listener) listener).onRepeatModeChanged(((PlayerInfo) this.payload).repeatMode);
                return;
            default:
                ((Player.Listener) listener).onVolumeChanged(((LegacyController.ControllerState) this.payload).playerInfo.volume);
        }
    }

    @Override
    public final Object then(Task task) {
        // A successful task passes its result and a failed one its exception; a task with neither,
        // such as a cancelled one, leaves the source pending.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }
}
