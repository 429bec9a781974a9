/*
 * Gathers small callbacks that each cast the single payload to the type they need. Those types are
 * a service for notification ids, position info for a song item, a media item list for a session,
 * player state for listeners, a completion source to copy a task's outcome into, an ad object for
 * mapping, and a metrics store to load from. Only invoke looks at kind.
 */
package app.callback;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.obrenia.music.player.service.PlaybackService;

import app.function.Mapper;
import app.future.PendingResult;
import app.media.Metadata;
import app.media.Player;
import app.session.ControllerUpdates;
import app.session.MediaSession;
import app.session.NotificationProvider;
import app.session.PlayerInfo;
import app.session.PositionInfo;
import app.session.PositionUtil;
import app.session.SessionImpl;
import app.session.SessionUtil;
import app.session.SongItem;
import app.storage.MetricsStore;
import app.store.SynchronizationGuard;
import app.util.ListenerSet;

import java.util.List;

public final class ContinuationHandler implements ListenerSet.Event, ControllerUpdates.Update, SessionUtil.MediaItemsTask, Mapper, SynchronizationGuard.CriticalSection, Continuation, NotificationProvider.IdProvider {
    public final int kind;
    public final Object payload;

    public ContinuationHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final int getNotificationId(MediaSession session) {
        PlaybackService playbackService = (PlaybackService) this.payload;
        return playbackService.notificationId;
    }

    @Override
    public final void applyTo(SongItem songItem) {
        PositionInfo positionInfo = (PositionInfo) this.payload;
        // The new position is applied only when the song item is connected, has no pending
        // updates, and the incoming info is strictly newer and for the same item. For example, a
        // current update at 1000 ms is kept against an incoming one at 900 ms, so a stale report
        // cannot rewind the position.
        if (songItem.isConnected()) {
            if (songItem.pendingUpdates.isEmpty()) {
                PositionInfo current = songItem.playerInfo.positionInfo;
                if (current.updateTimeMs < positionInfo.updateTimeMs && PositionUtil.isSameItem(positionInfo, current)) {
                    songItem.playerInfo = songItem.playerInfo.withPositionInfo(positionInfo);
                }
            }
        }
    }

    @Override
    public final PendingResult start(SessionImpl session, MediaSession.ControllerInfo controller, int seq) {
        // Replaces the controller's media items in the session with the payload list; seq is not
        // used.
        return session.setMediaItems(controller, (List) this.payload);
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 sends metadata, and every other kind reads isPlaying from player info.
        switch (kind) {
            case 0:
                ((Player.Listener) listener).onMetadataChanged((Metadata) this.payload);
                return;
            default:
                ((Player.Listener) listener).onPlayingChanged(((PlayerInfo) this.payload).isPlaying);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
        // Copies the finished task's outcome into the payload's completion source. The try-set
        // calls leave an already completed source untouched, and a task that ended with neither
        // result nor exception, such as a cancelled one, leaves the source pending.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final Object apply(Object item) {
        return com.applovin.impl.sdk.ad.b_2.S((com.applovin.impl.sdk.ad.b_2) this.payload, (tl) item);
    }

    /**
     * Runs as a critical section of the synchronization guard and returns whatever the metrics
     * store loads.
     */
    @Override
    public final Object execute() {
        return ((MetricsStore) this.payload).loadMetrics();
    }
}
