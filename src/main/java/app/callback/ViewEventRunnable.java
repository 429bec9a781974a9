/*
 * Holds a target and one data object for a deferred call, and run() casts both according to mode
 * across thirteen numbered cases plus a default. Several branches only forward to a static method
 * on the target's type. Others carry their own logic: delivering a ready SongItem, cancelling a
 * live future when its wrapper was cancelled, and guarded calls that route any Throwable to
 * ExceptionGuard.
 */
package app.callback;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.impl.ge_2;
import com.applovin.impl.lg_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.q1_2;
import com.applovin.impl.rk;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.xm;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAdLoadListener;

import app.session.ControllerFuture;
import app.session.LibrarySession;
import app.session.SongItem;
import billing.PurchaseTracker;
import checks.ParameterChecks;
import futures.AbstractResult;
import futures.PendingResult;
import futures.SettableResult;
import mediasource.Source;
import messaging.IntentHandler;
import safety.ExceptionGuard;
import suggestion.EventPredictor;

import java.util.ArrayList;
import java.util.HashSet;

// Runs one of several deferred calls on a target and its data, selected by mode.
public final class ViewEventRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object data;

    /**
     * Mode sits between target and data in this constructor's argument order, unlike the other
     * runnables in this package.
     */
    public ViewEventRunnable(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                androidx.media3.exoplayer.m_2.a_2 owner = (androidx.media3.exoplayer.m_2.a_2) target;
                Pair token = (Pair) data;
                owner.this$0.h.O((Integer) token.first, (Source.PeriodId) token.second);
            }
            case 1 -> {
                SongItem item = (SongItem) target;
                ControllerFuture.Callback callback = (ControllerFuture.Callback) data;
                int dimensionRes = ControllerFuture.stateCode;
                // An item that was released before this runs is dropped, and the callback is never
                // told about it.
                if (!item.released) {
                    callback.onReady(item);
                }
            }
            case 2 -> {
                SettableResult future = (SettableResult) target;
                PendingResult liveFuture = (PendingResult) data;
                int retryLimit = LibrarySession.version;
                // Only the outer future's current state is read: if it was cancelled, the live
                // future is cancelled too, without interrupting it; otherwise nothing happens.
                Object state = future.state;
                if (state instanceof AbstractResult.Cancelled) {
                    liveFuture.cancel(false);
                }
            }
            case 3 -> {
                com.applovin.impl.adview.a_2 playbackRateModal = (com.applovin.impl.adview.a_2) target;
                MotionEvent event = (MotionEvent) data;
                // Modes 3 to 9 only pass target and data to a static method on the target's type,
                // so their behaviour lies in those methods.
                com.applovin.impl.adview.a_2.e(playbackRateModal, event);
            }
            case 4 -> {
                lg_2 listener = (lg_2) target;
                WebView details = (WebView) data;
                lg_2.g(listener, details);
            }
            case 5 -> {
                MaxAdViewImpl adView = (MaxAdViewImpl) target;
                ge_2 loader = (ge_2) data;
                MaxAdViewImpl.c(adView, loader);
            }
            case 6 -> {
                q1_2.a_2 clickTracker = (q1_2.a_2) target;
                Exception exception = (Exception) data;
                q1_2.a_2.h(clickTracker, exception);
            }
            case 7 -> {
                rk controller = (rk) target;
                SurfaceTexture texture = (SurfaceTexture) data;
                rk.b(controller, texture);
            }
            case 8 -> {
                AppLovinAdLoadListener loadListener = (AppLovinAdLoadListener) target;
                com.applovin.impl.sdk.ad.b_2 failedAd = (com.applovin.impl.sdk.ad.b_2) data;
                AppLovinAdServiceImpl.d(loadListener, failedAd);
            }
            case 9 -> {
                xm testManager = (xm) target;
                MaxError error = (MaxError) data;
                xm.i(testManager, error);
            }
            case 10 -> {
                com.facebook.appevents.a_2 appEventsManager = (com.facebook.appevents.a_2) target;
                com.facebook.appevents.s_2 appEvents = (com.facebook.appevents.s_2) data;
                String runId = com.facebook.appevents.h_2.a;
                // A class that ExceptionGuard reports as disabled skips the call. Otherwise both
                // arguments are null-checked, and any Throwable, including one from the checks,
                // goes to ExceptionGuard.handle instead of propagating.
                if (!ExceptionGuard.isDisabled(com.facebook.appevents.h_2.class)) {
                    try {
                        ParameterChecks.checkNotNullParameter(appEventsManager, "$accessTokenAppId");
                        ParameterChecks.checkNotNullParameter(appEvents, "$appEvents");
                        com.facebook.appevents.i.a(appEventsManager, appEvents);
                    } catch (Throwable throwable) {
                        ExceptionGuard.handle(com.facebook.appevents.h_2.class, throwable);
                    }
                }
            }
            case 11 -> {
                PurchaseTracker purchasesManager = (PurchaseTracker) target;
                Runnable queryRunnable = (Runnable) data;
                PurchaseTracker.Companion runIdProvider = PurchaseTracker.Companion;
                if (!ExceptionGuard.isDisabled(PurchaseTracker.class)) {
                    try {
                        ParameterChecks.checkNotNullParameter(purchasesManager, "this$0");
                        ParameterChecks.checkNotNullParameter(queryRunnable, "$queryPurchaseHistoryRunnable");
                        // The pending items are copied into a new ArrayList first, so the query
                        // works on their contents as they were when run() reached this line.
                        purchasesManager.queryPurchases(new ArrayList<>(purchasesManager.pendingItems), queryRunnable);
                    } catch (Throwable throwable) {
                        ExceptionGuard.handle(PurchaseTracker.class, throwable);
                    }
                }
            }
            case 12 -> {
                String queriedEvent = (String) target;
                String buttonText = (String) data;
                ParameterChecks.checkNotNullParameter(queriedEvent, "$queriedEvent");
                ParameterChecks.checkNotNullParameter(buttonText, "$buttonText");
                HashSet queriedEvents = EventPredictor.queriedEvents;
                // Both strings are null-checked first, then reported with an empty float array.
                EventPredictor.Reporter.report(queriedEvent, buttonText, new float[0]);
            }
            default -> {
                IntentHandler helper = (IntentHandler) target;
                Intent implicitIntent = (Intent) data;
                // getClass() makes a null helper throw NullPointerException before the static
                // handle call runs.
                helper.getClass();
                IntentHandler.handle(implicitIntent);
            }
        }
    }
}
