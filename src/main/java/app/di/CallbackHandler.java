/*
 * One class implements several callback interfaces. first and second hold untyped operands, and
 * kind selects the behaviour where a method is shared: dispatch and onError branch on kind, while
 * the other callbacks cast first and second to the types they expect without checking kind. The
 * typed constructors fix the roles: kind 1 holds an adapter listener and a mediation adapter, kind
 * 2 a load callback and a task runner, kind 3 a fixed message name with a map, and kind 0 a
 * message name with a target. The casts assume the matching constructor was used.
 */
package app.di;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import ads.AdError;
import futures.ListenableResult;
import logging.AdLog;
import mediation.AdLoadCallback;
import mediation.BannerAd;
import platform.PlatformServices;
import services.OfflinePingSender;
import services.OfflinePingServices;
import services.ServiceLog;
import tasks.IndexedRunnable;
import wrapping.ObjectWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CallbackHandler implements AdLoadCallback, ResultCallback, DatabaseTask, PageEventListener, EventConsumer {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * A general constructor that takes kind as given and stores the operands unchanged.
     */
    public CallbackHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object recordOfflinePing(Object obj) {
        OfflinePingStore store = (OfflinePingStore) this.first;
        OfflinePing ping = (OfflinePing) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // getClass() is called only so that a null store throws here, before anything is written.
        store.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.timestamp));
        contentValues.put("gws_query_id", ping.gwsQueryId);
        contentValues.put("url", ping.url);
        int eventState = ping.eventState;
        // Stored one below the in-memory value: an eventState of 2 is written as 1.
        contentValues.put("event_state", Integer.valueOf(eventState - 1));
        database.insert("offline_buffered_pings", null, contentValues);
        OfflinePingServices services = PlatformServices.instance.offlinePingServices;
        OfflinePingSender sender = OfflinePingServices.getSender(store.context);
        // With no sender available, the ping is only buffered in the table.
        if (sender != null) {
            try {
                Context context = store.context;
                sender.schedule(new ObjectWrapper<>(context));
            } catch (RemoteException e) {
                ServiceLog.warn("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    @Override
    public final void dispatch(Object obj) {
        switch (this.kind) {
            case 2:
                List list = ((PendingTasks) obj).tasks;
                int i = 0;
                ResultCallback callback = (ResultCallback) this.first;
                TaskRunner runner = (TaskRunner) this.second;
                // A null or empty task list skips the chain entirely and runs an IndexedRunnable
                // for the callback on the runner's executor.
                if (list != null && !list.isEmpty()) {
                    ListenableResult result = FutureUtil.immediate(null);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // Each loop pass wraps the previous result in a catching step for
                        // Throwable using RecoverFunction, then transforms it with a ChainStep for
                        // the next task. Every step runs on runner.executor, and each builds on
                        // the one before it.
                        result = FutureUtil.transform(FutureUtil.catching(result, Throwable.class, new RecoverFunction(callback), runner.executor), new ChainStep(i, runner, callback, (ListenableResult) it.next()), runner.executor);
                    }
                    // CompletionCallback is attached once, to the last future of the chain.
                    FutureUtil.addCallback(result, new CompletionCallback(runner, callback), runner.executor);
                } else {
                    runner.executor.execute(new IndexedRunnable(callback, 5));
                }
                break;
            // Any other kind treats obj as the web view, with first as the message name and second
            // as its map.
            default:
                ((AdWebView) obj).sendMessage((String) this.first, (Map) this.second);
                break;
        }
    }

    @Override
    public final void onAdLoaded(AdError error) {
        // Forwards the error's details to the listener's failWithError. A RemoteException is
        // logged, not rethrown.
        try {
            ((AdapterListener) this.first).failWithError(error.toDetails());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Only kind 2 reacts. The error goes to the stored callback, then a CleanupTask for the
        // runner is queued on the callback executor; other kinds ignore the error.
        switch (this.kind) {
            case 2:
                ((ResultCallback) this.first).onError(th);
                TaskRunner runner = (TaskRunner) this.second;
                AppExecutors.callbackExecutor.execute(new CleanupTask(runner, 0));
                break;
        }
    }

    /**
     * The page-finished notice reaches the web view before its controller is refreshed. The listed
     * arguments are not read.
     */
    @Override
    public final void onPageEvent(String str, int i, String str2, boolean z) {
        ((WebViewLoader) this.first).getClass();
        AdWebView webView = (AdWebView) this.second;
        webView.onPageFinished();
        webView.getController().refresh();
    }

    @Override
    public final Object onSuccess(Object obj) {
        BannerAd ad = (BannerAd) obj;
        AdapterWrapper wrapper = null;
        // A null ad is treated as a failure: the listener gets failWithMessage, and null is
        // returned instead of a wrapper.
        if (ad == null) {
            AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((AdapterListener) this.first).failWithMessage("Adapter returned null.");
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        } else {
            try {
                ((AdapterListener) this.first).deliverView(new ObjectWrapper<>(ad.getView()));
            } catch (RemoteException e2) {
                AdLog.error("", e2);
            }
            // The adapter is wrapped only after the view has been delivered, and that wrapper
            // becomes the success result.
            MediationAdapter adapter = (MediationAdapter) this.second;
            wrapper = new AdapterWrapper(adapter);
        }
        return wrapper;
    }

    /**
     * Kind 2: the callback goes in first and the runner in second, which is the order dispatch and
     * onError cast them back in.
     */
    public CallbackHandler(TaskRunner runner, LoadResultCallback callback) {
        this.kind = 2;
        this.first = callback;
        this.second = runner;
    }

    @Override
    public final void accept(Object obj) {
        StateListener listener = (StateListener) obj;
        listener.onStateChanged((StateSource) this.first, (StateChange) this.second);
    }

    public CallbackHandler(AdapterListener listener, MediationAdapter adapter) {
        this.kind = 1;
        this.first = listener;
        this.second = adapter;
    }

    /**
     * Kind 3 fixes the message name so that dispatch sends the stored map under it.
     */
    public CallbackHandler(Map map) {
        this.kind = 3;
        this.first = "sendMessageToNativeJs";
        this.second = map;
    }

    public CallbackHandler(String messageName, MessageTarget target) {
        this.kind = 0;
        this.first = messageName;
        this.second = target;
    }
}
