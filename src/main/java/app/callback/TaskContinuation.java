/*
 * Wraps one target and exposes it through many callback and continuation interfaces. Each method
 * casts target to the type its interface expects, and mode picks a branch in invoke, then and
 * transform. apply turns a browse result into a future that completes after every item's artwork
 * has been handled. then either bridges a Task into a TaskCompletionSource or parses a
 * registration reply Bundle. transform either delegates or clears dropped-event rows in a
 * database.
 */
package app.callback;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.session.ArtworkCollector;
import app.session.BrowseResult;
import app.session.CallbackAdapter;
import app.session.LegacyController;
import app.session.LibrarySession;
import app.session.LibrarySessionCore;
import app.session.RemoteController;
import app.session.Session;
import app.session.SessionCore;
import app.session.SessionStub;
import app.session.SongItem;
import concurrent.SharedExecutors;
import eventstore.EventStore;
import function.Mapper;
import futures.AsyncTransform;
import futures.ImmediateExecutor;
import futures.PendingResult;
import futures.SettableResult;
import media.DeviceDetails;
import media.MediaEntry;
import media.PlayerEvents;
import mediautil.FutureListener;
import mediautil.ListenerRegistry;
import messaging.RpcClient;
import preconditions.Checks;
import transport.PayloadEncoding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

// Bundles several callback and continuation implementations; mode selects the behaviour.
public final class TaskContinuation implements
        ListenerRegistry.Notifier,
        SongItem.RemoteTask,
        AsyncTransform,
        SessionCore.ControllerTask,
        SessionStub.SessionTask,
        Mapper,
        EventStore.Operation,
        Continuation {

    public final int mode;
    public final Object target;

    public TaskContinuation(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * A null result is rejected by the checkNotNull call before any work starts. Only a result
     * with code 0 and a non-null value gets artwork. Any other result completes the returned
     * future with null straight away.
     */
    @Override
    public PendingResult apply(Object value) {
        LibrarySession owner = (LibrarySession) target;
        BrowseResult result = (BrowseResult) value;
        int loggingTag = LibrarySession.version;
        owner.getClass();
        ImmediateExecutor immediateExecutor = ImmediateExecutor.INSTANCE;
        Checks.checkNotNull(result, "LibraryResult must not be null");
        SettableResult future = new SettableResult<>();
        if (result.resultCode == 0 && result.value != null) {
            com.google.common.collect.y_2 mediaItems = (com.google.common.collect.y_2) result.value;
            // An empty list completes at once with an empty ArrayList, because the loop below
            // would never run the finisher.
            if (mediaItems.isEmpty()) {
                future.set(new ArrayList<>());
                return future;
            }

            ArrayList covers = new ArrayList();
            // The listener is attached before any decoding starts, and it receives the covers list
            // that the loop fills with one slot per item.
            future.addListener(new FutureListener(future, 3, covers), immediateExecutor);

            // remaining starts at 0 and is shared with the ArtworkCollector. The collector is run
            // for each item, either directly or as that item's bitmap-future listener.
            AtomicInteger remaining = new AtomicInteger(0);
            ArtworkCollector finisher = new ArtworkCollector(owner, remaining, mediaItems, covers, future);

            for (int i = 0; i < mediaItems.size(); i++) {
                MediaEntry mediaItem = (MediaEntry) mediaItems.get(i);
                byte[] artwork = mediaItem.metadata.artwork;
                // covers keeps the same order as mediaItems: a null slot for an item without
                // artwork, otherwise its decode future. For two items where only the second has
                // artwork, covers becomes [null, future].
                if (artwork == null) {
                    covers.add(null);
                    finisher.run();
                } else {
                    PendingResult bitmapFuture = owner.impl.bitmapLoader.decode(artwork);
                    covers.add(bitmapFuture);
                    bitmapFuture.addListener(finisher, immediateExecutor);
                }
            }
            return future;
        }

        future.set(null);
        return future;
    }

    @Override
    public void perform(Session.ControllerCallback session, int mediaId) throws RemoteException {
        session.refresh();
    }

    @Override
    public void execute(RemoteController mc, int sequence) throws RemoteException {
        mc.sendRequest(((SongItem) target).stub, sequence);
    }

    @Override
    public PendingResult run(SessionCore mediaController, Session.ControllerDetails request, int sequence) {
        SessionStub.SessionTask owner = (SessionStub.SessionTask) target;
        return SessionStub.dispatchTask((LibrarySessionCore) mediaController, request, sequence, owner,
                new CallbackAdapter(request, sequence));
    }

    /**
     * Mode 0 reads target as a PlaybackSnapshot and mode 1 as DeviceDetails. Every other mode
     * reads it as a LegacyController.State and sends its snapshot's metadata.
     */
    @Override
    public void invoke(Object object) {
        switch (mode) {
            case 0 -> {
                PlaybackSnapshot alertViewModel = (PlaybackSnapshot) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onStateChanged(alertViewModel.state, alertViewModel.active);
            }
            case 1 -> {
                DeviceDetails favoriteId = (DeviceDetails) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onDeviceDetailsChanged(favoriteId);
            }
            default -> {
                LegacyController.State callback = (LegacyController.State) target;
                PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
                listener.onMetadataChanged(callback.snapshot.metadata);
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        return switch (mode) {
            case 9 -> {
                TaskCompletionSource completionSource = (TaskCompletionSource) target;
                ExecutorService sharedExecutor = SharedExecutors.executor;
                // A task that failed with a null exception, or was cancelled, leaves the
                // completion source untouched; this branch always returns null.
                if (task.isSuccessful()) {
                    completionSource.setResult(task.getResult());
                } else if (task.getException() != null) {
                    completionSource.setException(task.getException());
                }
                yield null;
            }
            default -> {
                RpcClient client = (RpcClient) target;
                // getResult(IOException.class) rethrows an IOException held by the task as it is,
                // and wraps other failures. A null Bundle is treated as the service being
                // unavailable.
                Bundle extras = (Bundle) task.getResult(IOException.class);
                if (extras != null) {
                    // registration_id is looked up first and unregistered second; the first
                    // non-null string is returned, so a reply holding both keys yields
                    // registration_id.
                    String token = extras.getString("registration_id");
                    if (token == null) {
                        token = extras.getString("unregistered");
                        if (token == null) {
                            String error = extras.getString("error");
                            // When neither key is present, the error field decides. RST becomes
                            // INSTANCE_ID_RESET, and any other error text is thrown as it is. No
                            // error at all logs the whole Bundle with a stack trace and then
                            // throws SERVICE_NOT_AVAILABLE.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (error != null) {
                                throw new IOException(error);
                            } else {
                                Log.w("FirebaseMessaging", "Unexpected response: " + extras,
                                        new Throwable());
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                    yield token;
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        };
    }

    @Override
    public Object transform(Object object) {
        return switch (mode) {
            case 7 -> com.applovin.impl.sdk.ad.b_2.E((com.applovin.impl.sdk.ad.b_2) target, (tl) object);
            default -> {
                EventStore eventStore = (EventStore) target;
                PayloadEncoding encoding = EventStore.encoding;
                // Deletes every row of log_event_dropped, then sets last_metrics_upload_ms on
                // every row of global_log_event_state to the clock's now() value, which is
                // appended to the statement text.
                SQLiteDatabase db = (SQLiteDatabase) object;
                eventStore.getClass();
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                + eventStore.clock.now()
                ).execute();
                yield null;
            }
        };
    }
}
