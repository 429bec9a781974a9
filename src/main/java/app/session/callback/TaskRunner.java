/*
 * Combines a one-time app-events start-up with several callback roles that share the same target,
 * argument and integer. initializeAppEvents hands start work to an executor only when the given
 * settings and the auto-log setting both allow it. Each stage is wrapped so that a throwable goes
 * to the crash guard instead of propagating. The other entry points dispatch a player event by
 * selector, forward a custom command to the session core, pass a value on with the stored pair, or
 * record a batch of items in an event store.
 */
package app.session.callback;

import android.os.Bundle;

import androidx.appcompat.widget.j1_2;

import com.applovin.impl.h4_2;

import app.session.CustomCommand;
import app.session.LegacyController;
import app.session.SessionBinder;
import app.session.SessionCore;
import app.session.SessionHost;
import appevents.AppEventsTracker;
import appevents.ConfigLoader;
import concurrent.PendingResult;
import events.EventStore;
import media.MediaEntry;
import media.PlayerController;
import sdk.SdkRuntime;
import sdk.SdkSettings;
import shield.CrashGuard;
import sync.SyncRunner;
import util.ListenerGroup;

public final class TaskRunner implements ListenerGroup.Event, SessionBinder.SessionOperation, h4_2.b_2, ConfigLoader.Callback, SyncRunner.Work {

    public final int eventType;
    public final Object target;
    public final Object argument;


    public TaskRunner(final Object target, final int eventType, final Object argument) {
        this.eventType = eventType;
        this.target = target;
        this.argument = argument;
    }

    public final void initializeAppEvents() {
        com.facebook.internal.h_2 appSettings = (com.facebook.internal.h_2) this.target;
        String appId = (String) this.argument;
        AppEventsTracker tracker = AppEventsTracker.INSTANCE;
        // The whole start-up is skipped when the guard reports the tracker class as disabled.
        if (!CrashGuard.isDisabled(AppEventsTracker.class)) {
            try {
                // A null settings object counts as not enabled, and that alone prevents the start.
                boolean settingsEnabled = appSettings != null && appSettings.g;
                SdkRuntime runtime = SdkRuntime.INSTANCE;
                boolean shouldStart = false;
                SdkSettings settings = SdkSettings.INSTANCE;
                boolean autoLogEnabled;
                if (!CrashGuard.isDisabled(SdkSettings.class)) {
                    try {
                        SdkSettings.INSTANCE.ensureLoaded();
                        autoLogEnabled = SdkSettings.autoLogSetting.isEnabled();
                    } catch (Throwable e) {
                        CrashGuard.handle(SdkSettings.class, e);
                        autoLogEnabled = false;
                    }
                } else {
                    autoLogEnabled = false;
                }

                // Both conditions are required; for example, enabled settings with auto-log off
                // leave shouldStart false.
                if (settingsEnabled && autoLogEnabled) {
                    shouldStart = true;
                }

                AppEventsTracker instance = AppEventsTracker.INSTANCE;
                if (shouldStart) {
                    instance.getClass();
                    if (!CrashGuard.isDisabled(instance)) {
                        try {
                            // start only once per process
                            if (!AppEventsTracker.started) {
                                AppEventsTracker.started = true;
                                // The start work is handed to the SDK executor with the app id, so
                                // this method returns without waiting for it.
                                SdkRuntime.getExecutor().execute(new j1_2(appId, 4));
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(instance, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handle(AppEventsTracker.class, e);
            }
        }
    }

    @Override
    public final void invoke(final Object listener) {
        // Cases match by value regardless of order: 0 reports a media item transition, 1 reports
        // ready, and any other value reads the controller's current entry and passes it with the
        // reason.
        switch (this.eventType) {
            case 0: {
                ((PlayerEventListener) listener).onMediaItemTransition();
                break;
            }
            default: {
                final LegacyController.ItemState itemState = (LegacyController.ItemState) this.target;
                final Integer reason = (Integer) this.argument;
                PlayerController.Listener playerListener = (PlayerController.Listener) listener;
                final MediaEntry entry = itemState.controller.currentEntry();
                playerListener.onEntryChanged(reason, entry);
                break;
            }
            case 1: {
                ((PlayerEventListener) listener).onReady();
            }
        }
    }

    @Override
    public final void a(final h4_2.a_2 value) {
        h4_2.a((h4_2) this.target, (h4_2.b_2) this.argument, value);
    }

    @Override
    public final PendingResult perform(final SessionCore sessionCore, final SessionHost.ControllerRecord controller,
                                       final int sequence) {
        final CustomCommand command = (CustomCommand) this.target;
        final Bundle args = (Bundle) this.argument;
        int version = SessionBinder.VERSION;
        // The arguments are passed as bundle, controller, command, which is not the field order.
        return sessionCore.onCustomCommand(args, controller, command);
    }

    @Override
    public final Object execute() {
        final EventStore store = (EventStore) this.target;
        // The argument must be an Iterable; all of its items are recorded in the store's queue,
        // and null is returned as the work's result.
        store.queue.recordAll((Iterable) this.argument);
        return null;
    }
}
