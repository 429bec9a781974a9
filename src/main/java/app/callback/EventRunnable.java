/*
 * Defers one of three calls until run() executes on whatever thread it is posted to. Mode 0
 * reports a load for an (Integer, PeriodId) pair, together with its LoadInfo and LoadData. Mode 1
 * hands a command to a CommandQueue unless cancellation has been flagged. Other modes pass three
 * objects to a static method on the owner's type.
 */
package app.callback;

import android.util.Pair;

import com.applovin.impl.be_2;
import com.applovin.impl.mc;
import com.applovin.impl.td_2;

import app.session.CommandQueue;
import mediasource.LoadData;
import mediasource.LoadInfo;
import mediasource.Source;

import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred calls, selected by mode.
public final class EventRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final Object extraTwo;

    public EventRunnable(Object target, Object data, Object extra, Object extraTwo, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                androidx.media3.exoplayer.m_2.a_2 owner = (androidx.media3.exoplayer.m_2.a_2) target;
                Pair token = (Pair) data;
                LoadInfo request = (LoadInfo) extra;
                LoadData response = (LoadData) extraTwo;
                owner.this$0.h.g0((Integer) token.first, (Source.PeriodId) token.second, request, response);
            }
            case 1 -> {
                CommandQueue owner = (CommandQueue) target;
                AtomicBoolean cancellationFlag = (AtomicBoolean) data;
                CommandQueue.Command completionCallback = (CommandQueue.Command) extra;
                AtomicBoolean resultHolder = (AtomicBoolean) extraTwo;
                // The flag is checked and the command dispatched under the queue's lock, so a
                // canceller that sets the flag while holding that lock cannot act between the
                // check and the dispatch.
                synchronized (owner.lock) {
                    if (!cancellationFlag.get()) {
                        owner.dispatch(completionCallback);
                    } else {
                        // A cancelled command is dropped, and resultHolder is set to true to
                        // record that it was not dispatched.
                        resultHolder.set(true);
                    }
                }
            }
            default -> {
                be_2.a_2 owner = (be_2.a_2) target;
                be_2 manager = (be_2) data;
                mc mediaSource = (mc) extra;
                td_2 timeline = (td_2) extraTwo;
                be_2.a_2.e(owner, manager, mediaSource, timeline);
            }
        }
    }
}
