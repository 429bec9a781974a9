/*
 * One holder with two fields serves four unrelated callback interfaces. What first and second hold
 * depends entirely on which caller built it, and each method works only for the caller that stored
 * matching types. A mismatched pairing does not fail at construction: it surfaces as a
 * ClassCastException the first time the wrong method runs.
 */
package app.session.callback;

import com.applovin.impl.gc_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obrenia.music.ui.activity.SplashActivity;

import app.session.ButtonLayout;
import app.session.Controller;
import app.session.LegacyControllerImpl;

import app.ui.callbacks.UmpConsentDismissListener;

import guard.CriticalSection;

import media.PlaybackError;

import runtime.NullChecks;

import scheduling.UploadWorker;

import transport.DeliveryContext;

import util.Listeners;
import util.ValueConsumer;

import java.util.LinkedHashSet;

/**
 * Each interface method casts first and second to the types its own call site stored.
 */
/*
 * The roles R8 merged into ConsentLoader besides the consent one (media3 controller, transport-runtime
 * store, player error event, AppLovin callback), as the first commit had them; no app code calls
 * them, and this file stays out of the build (README).
 */
public final /* synthetic */ class ConsentLoaderRoles implements Listeners.Event, ValueConsumer, gc_2.a_2, CriticalSection.Task {
    /**
     * Its type depends on the caller: a LegacyControllerImpl, an UploadWorker, or an object passed
     * on unchanged by a.
     */
    public final /* synthetic */ Object first;
    /**
     * Its type depends on the caller: a ControllerState, a DeliveryContext, a PlaybackError, or an
     * Exception.
     */
    public final /* synthetic */ Object second;

    /**
     * Nothing is checked here, so any pair of objects is accepted.
     */
    public /* synthetic */ ConsentLoaderRoles(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // util.ValueConsumer
    public final void accept(Object obj) {
        // This requires first to be a LegacyControllerImpl and second its ControllerState; obj is
        // the Controller.Listener being notified.
        LegacyControllerImpl controllerImpl = (LegacyControllerImpl) this.first;
        LegacyControllerImpl.ControllerState controllerState = (LegacyControllerImpl.ControllerState) this.second;
        Controller.Listener listener = (Controller.Listener) obj;
        Controller controller = controllerImpl.controller;
        ButtonLayout layout = controllerState.layout;
        // The listener is called with no arguments, so it learns only that the layout changed.
        listener.onLayoutChanged();
    }

    /**
     * Returns the store's events for the given delivery context, run as a CriticalSection task.
     */
    @Override // guard.CriticalSection.Task
    public final Object execute() {
        // first supplies the store that answers the query, and second picks which delivery
        // context's events are read.
        UploadWorker worker = (UploadWorker) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        // The store's answer is returned as the task's value exactly as received.
        return worker.store.queryEvents(context);
    }

    /**
     * Only second is read. It must be a PlaybackError.
     */
    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onPlaybackError((PlaybackError) this.second);
    }

    @Override // com.applovin.impl.gc_2.a_2
    public final void a(Object obj) {
        // After casting, first, second and obj are handed in that order to a static call; second
        // must be an Exception, or the cast fails.
        com.applovin.impl.r0_2.N((com.applovin.impl.s0_2.a_2) this.first, (Exception) this.second, (com.applovin.impl.s0_2) obj);
    }
}
