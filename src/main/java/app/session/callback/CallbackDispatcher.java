/*
 * Packs a target object and an integer kind into one object that serves many listener, transform
 * and command interfaces. Each interface method casts target, and usually its argument, to the
 * types that method expects, then forwards to them. Only transform and invoke read kind to pick a
 * branch, so target must match the type its branch casts to or a ClassCastException follows.
 * Results leave either as a return value (transform, dispatchCommand, apply) or as a call on the
 * listener passed to invoke.
 */
package app.session.callback;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.applovin.impl.aq;
import com.applovin.impl.ek_2;
import com.applovin.impl.fi_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.sl;
import com.applovin.impl.tl;
import com.applovin.impl.yg_2;

import app.callback.ViewEventRunnable;
import app.session.ArtworkResult;
import app.session.ArtworkTask;
import app.session.BrowseResult;
import app.session.BrowserImpl;
import app.session.CommandDispatcher;
import app.session.LegacyControllerImpl;
import app.session.LibrarySession;
import app.session.LibrarySessionImpl;
import app.session.PlayerState;
import app.session.QueryResultTask;
import app.session.RemoteSession;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.session.SongItem;

import checks.Require;

import drops.DroppedEvent;

import encoding.EventEncoding;

import eventstore.SqlEventStore;

import executors.SessionExecutor;

import futures.AsyncTransform;
import futures.PendingResult;
import futures.ResultFuture;
import futures.SameThreadExecutor;
import futures.SettableResult;

import mapping.Mapper;

import media.MediaEntry;
import media.PlaybackError;
import media.PlayerApi;

import source.SourceEvents;

import util.Listeners;

public final /* synthetic */ class CallbackDispatcher implements Listeners.Event, SourceEvents.Handler, SongItem.RemoteCall, AsyncTransform, CommandDispatcher.Command, Mapper, yg_2.a_2, fi_2.b_2, gc_2.a_2, SqlEventStore.Operation {
    /**
     * Read only by transform and invoke to choose a branch; every other method ignores it.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // eventstore.SqlEventStore.Operation
    public final Object transform(Object obj) {
        // Kind 8 forwards to aq.k1; every other kind treats target as the event store and the
        // argument as a cursor.
        switch (this.kind) {
            case 8:
                return aq.k1((aq) this.target, (tl) obj);
            default:
                SqlEventStore store = (SqlEventStore) this.target;
                Cursor cursor = (Cursor) obj;
                EventEncoding encoding = SqlEventStore.ENCODING;
                store.getClass();
                // Each row gives a count in column 0 and an action string in column 1, and each
                // row is recorded as dropped with reason MESSAGE_TOO_OLD. An empty cursor records
                // nothing.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String action = cursor.getString(1);
                    store.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, action);
                }
                // The cursor is read only for its side effects, so this branch yields null.
                return null;
        }
    }

    @Override // app.session.SongItem.RemoteCall
    public final void sendPlaybackParameters(RemoteSession session, int sequence) throws RemoteException {
        // Target must be a SongItem.Connection; the command goes out with its outer binder, the
        // given sequence and a null argument.
        session.sendCommand(((SongItem.Connection) this.target).outer.binder, sequence, null);
    }

    @Override // app.session.CommandDispatcher.Command
    public final PendingResult dispatchCommand(SessionImpl session, SessionStub.CallerInfo caller, int commandCode) {
        String query = (String) this.target;
        LibrarySessionImpl librarySession = (LibrarySessionImpl) session;
        int version = CommandDispatcher.version;
        LibrarySession.Impl.Callback callback = librarySession.libraryCallback;
        // The caller is made active before onSearch runs, so the callback can see who issued the
        // search.
        librarySession.setActiveCaller(caller);
        ResultFuture future = callback.onSearch();
        // Once the search future completes, QueryResultTask runs on a SessionExecutor for this
        // session with the query and caller. The same future is returned without waiting for it.
        future.addListener(new QueryResultTask(1, librarySession, caller, query), new SessionExecutor(librarySession, 1));
        return future;
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        // Kind 0 ignores target. Kinds 2 and 3 and the default read player state, error and
        // controller state from target. Kind 1 and any other unlisted kind take the default
        // branch.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onTimeOffset();
                return;
            case 2:
                PlayerState playerState = (PlayerState) this.target;
                ((PlayerApi.Listener) obj).onShuffleModeEnabledChanged(playerState.shuffleModeEnabled);
                return;
            case 3:
                PlaybackError error = (PlaybackError) this.target;
                ((PlayerApi.Listener) obj).onPlaybackError(error);
                return;
            default:
                LegacyControllerImpl.ControllerState controllerState = (LegacyControllerImpl.ControllerState) this.target;
                ((PlayerApi.Listener) obj).onMetadataChanged(controllerState.metadata);
                return;
        }
    }

    @Override // futures.AsyncTransform
    public final PendingResult apply(Object obj) {
        BrowserImpl browser = (BrowserImpl) this.target;
        BrowseResult libraryResult = (BrowseResult) obj;
        int version = BrowserImpl.version;
        browser.getClass();
        Require.notNull(libraryResult, "LibraryResult must not be null");
        SettableResult result = new SettableResult<>();
        // A non-zero result code or a missing value completes the returned future with null rather
        // than failing it.
        if (libraryResult.resultCode != 0 || libraryResult.value == null) {
            result.set(null);
            return result;
        }
        MediaEntry entry = (MediaEntry) libraryResult.value;
        byte[] data = entry.metadata.artworkData;
        // With no embedded artwork bytes the entry is returned with a null bitmap and nothing is
        // decoded.
        if (data == null) {
            result.set(ArtworkResult.of(entry, null));
            return result;
        }
        PendingResult<Bitmap> bitmapFuture = browser.owner.bitmapLoader.decode(data);
        // Registered on the outer result with the decode future as argument, so it runs when the
        // outer result completes, on the completing thread.
        ViewEventRunnable viewEventRunnable = new ViewEventRunnable(result, 2, bitmapFuture);
        SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
        result.addListener(viewEventRunnable, executor);
        // ArtworkTask gets the decode future, the outer result and the entry when decoding
        // finishes. The outer result is returned at once while decoding may still be pending.
        bitmapFuture.addListener(new ArtworkTask(0, bitmapFuture, result, entry), executor);
        return result;
    }

    @Override // com.applovin.impl.yg_2.a_2
    public final void a(yg_2 event) {
        // Target must be an ek_2 and the event an sl; both pass straight to ek_2.n.
        ek_2.n((ek_2) this.target, (sl) event);
    }

    @Override // com.applovin.impl.gc_2.a_2
    public final void a(Object obj) {
        com.applovin.impl.r0_2.E((com.applovin.impl.s0_2.a_2) this.target, (com.applovin.impl.s0_2) obj);
    }

    @Override // com.applovin.impl.fi_2.b_2
    public final void a(boolean flag, Object object, Object object2) {
        fi_2.c((Runnable) this.target, flag, object, object2);
    }
}
