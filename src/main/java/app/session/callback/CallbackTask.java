/*
 * Bundles an owner, an argument and an integer type into one object implementing several callback
 * interfaces. Each method casts owner and argument to its own types and forwards to them. The
 * paths are: hand a launch result to a handler and then unregister its launcher; check in SQLite
 * whether any event exists for a delivery context; remove a queue item by media id; chain a
 * command into TimelineFetcher; and send player listener events. Only invoke reads type.
 */
package app.session.callback;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.session.CommandDispatcher;
import app.session.CommandResult;
import app.session.LegacyStub;
import app.session.PlayerWrapper;
import app.session.SessionImpl;
import app.session.SessionStub;

import ads.AdExtKt;

import compat.QueueItemDescription;

import cursors.CursorFunction;

import encoding.EventEncoding;

import eventstore.SqlEventStore;

import functions.UnaryFunction;

import futures.PendingResult;
import futures.Results;

import media.PlaybackTimeline;

import results.LaunchResult;
import results.Launcher;
import results.ResultCallback;

import runtime.NullChecks;
import runtime.ValueHolder;

import source.LoadData;

import transport.DeliveryContext;

import util.CommonUtils;
import util.Listeners;
import util.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public final /* synthetic */ class CallbackTask implements Listeners.Event, LegacyStub.CallerTask, CommandDispatcher.Command, SqlEventStore.Operation, ResultCallback {
    /**
     * Type 0 sends the video-disabled event; any other value sends the load-completed event built
     * from owner and argument.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object argument;

    public /* synthetic */ CallbackTask(Object owner, int type, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // results.ResultCallback
    public final void onResult(Object obj) {
        UnaryFunction resultHandler = (UnaryFunction) this.owner;
        ValueHolder launcherRef = (ValueHolder) this.argument;
        LaunchResult result = (LaunchResult) obj;
        AtomicInteger atomicInteger = AdExtKt.counter;
        NullChecks.checkParameterNotNull(resultHandler, "$result");
        NullChecks.checkParameterNotNull(launcherRef, "$launcher");
        // The handler runs before unregistering. The launcher is read from the holder only now, so
        // if the holder is still empty nothing is unregistered.
        resultHandler.invoke(result);
        Launcher launcher = (Launcher) launcherRef.value;
        if (launcher != null) {
            launcher.unregister();
        }
    }

    @Override // eventstore.SqlEventStore.Operation
    public final Object transform(Object obj) {
        SqlEventStore store = (SqlEventStore) this.owner;
        DeliveryContext context = (DeliveryContext) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventEncoding encoding = SqlEventStore.ENCODING;
        store.getClass();
        // If no id is stored for this context, the answer is false and the events query never
        // runs.
        Long contextId = SqlEventStore.findContextId(database, context);
        // LIMIT 1 stops at the first matching row, so the query only tests whether one exists. The
        // cursor function turns the cursor into the Boolean returned here.
        return contextId == null ? Boolean.FALSE : (Boolean) SqlEventStore.withCursor(store.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new CursorFunction(12));
    }

    @Override // app.session.LegacyStub.CallerTask
    public final void removeQueueItemById(SessionStub.CallerInfo caller) {
        LegacyStub stub = (LegacyStub) this.owner;
        QueueItemDescription description = (QueueItemDescription) this.argument;
        int version = LegacyStub.version;
        stub.getClass();
        String mediaId = description.mediaId;
        // An empty or null media id is logged and ignored, since no entry could match it.
        if (TextUtils.isEmpty(mediaId)) {
            Logger.warn("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            return;
        }
        PlayerWrapper player = stub.sessionImpl.player;
        // 17 is the command that allows reading the timeline
        if (!player.isCommandAvailable(17)) {
            Logger.warn("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
            return;
        }
        PlaybackTimeline timeline = player.getTimeline();
        PlaybackTimeline.Entry entry = new PlaybackTimeline.Entry();
        // Entries are scanned in index order and only the first with an equal media id is removed;
        // no match leaves the queue unchanged. A single Entry object is reused for every lookup.
        for (int i = 0; i < timeline.getEntryCount(); i++) {
            if (TextUtils.equals(timeline.getEntry(i, entry).mediaItem.mediaId, mediaId)) {
                player.removeItem(i);
                return;
            }
        }
    }

    @Override // app.session.CommandDispatcher.Command
    public final PendingResult dispatchCommand(SessionImpl session, SessionStub.CallerInfo caller, int commandCode) {
        CommandDispatcher.Command command = (CommandDispatcher.Command) this.owner;
        CommandDispatcher.ItemsAction action = (CommandDispatcher.ItemsAction) this.argument;
        int version = CommandDispatcher.version;
        // A released session returns at once with result code -100 and the wrapped command never
        // runs. Otherwise the wrapped command's future is chained into TimelineFetcher with
        // session, caller and action.
        return session.isReleased() ? Results.immediate(new CommandResult(-100)) : CommonUtils.transformAsync(command.dispatchCommand(session, caller, commandCode), new TimelineFetcher(session, caller, action));
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((PlayerEventListener) obj).onVideoDisabled();
                return;
            default:
                PlayerEventListener.EventTime eventTime = (PlayerEventListener.EventTime) this.owner;
                LoadData loadData = (LoadData) this.argument;
                ((PlayerEventListener) obj).onLoadCompletedEvent(eventTime, loadData);
                return;
        }
    }
}
