/*
 * Holds four untyped arguments and, when run, performs one of five actions picked by kind. Two
 * kinds forward load-completed events, one looks up a connected controller and wakes a waiting
 * thread, and one delegates to an ad SDK helper. Every remaining kind schedules a transport event
 * through its backend and reports the outcome to a callback.
 */
package app.callback;

import android.app.Activity;
import android.util.Pair;

import com.applovin.impl.c5_2;

import app.backend.TransportBackend;
import app.delivery.ScheduleCallback;
import app.runtime.EventScheduler;
import app.session.MediaSession;
import app.session.SessionLegacyStub;
import app.source.LoadData;
import app.source.LoadInfo;
import app.source.MediaSource;
import app.source.SourceEventListener;
import app.transport.EventInternal;
import app.transport.TransportContext;
import app.util.ConditionVariable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.media3.exoplayer.m_2.a_2) this.first).this$0.h.onLoadCompleted(((Integer) ((Pair) this.second).first).intValue(), (MediaSource.PeriodId) ((Pair) this.second).second, (LoadInfo) this.third, (LoadData) this.fourth);
                return;
            case 1:
                SourceEventListener.Dispatcher dispatcher = (SourceEventListener.Dispatcher) this.first;
                ((SourceEventListener) this.second).onLoadCompleted(dispatcher.windowIndex, dispatcher.periodId, (LoadInfo) this.third, (LoadData) this.fourth);
                return;
            case 2:
                SessionLegacyStub legacyStub = (SessionLegacyStub) this.first;
                AtomicReference reference = (AtomicReference) this.second;
                MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) this.third;
                ConditionVariable condition = (ConditionVariable) this.fourth;
                // The reference is set before the condition opens, so the thread blocked on it
                // finds the looked-up value as soon as it is released.
                reference.set(legacyStub.connectedControllers.lookup(controller));
                condition.open();
                return;
            case 3:
                c5_2.b((c5_2) this.first, (com.applovin.impl.adview.a_2) this.second, (Activity) this.third, (String) this.fourth);
                return;
            default:
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                EventInternal event = (EventInternal) this.fourth;
                try {
                    // Finds the backend by the context's backend name. An unregistered name is
                    // logged and reported to the callback as an IllegalArgumentException rather
                    // than thrown.
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    if (backend != null) {
                        // The backend-decorated event is passed into the guard's critical section,
                        // and only after that returns does the callback receive null, meaning
                        // success.
                        scheduler.guard.runCriticalSection(new com.applovin.impl.mediation.m_2(scheduler, transportContext, backend.decorate(event)));
                        callback.onSchedule(null);
                        return;
                    } else {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        EventScheduler.LOGGER.warning(format);
                        callback.onSchedule(new IllegalArgumentException(format));
                        return;
                    }
                } catch (Exception e) {
                    Logger logger = EventScheduler.LOGGER;
                    StringBuilder message = new StringBuilder("Error scheduling event ");
                    message.append(e.getMessage());
                    logger.warning(message.toString());
                    callback.onSchedule(e);
                    return;
                }
        }
    }
}
