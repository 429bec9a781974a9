/*
 * Packages a target, a data object and an extra object so that one call can be made later on
 * whatever thread runs it. run() casts the three fields according to mode and makes a single call.
 * Mode 0 reports an exception for an (Integer, PeriodId) pair. Mode 1 executes a queued task.
 * Every other mode wraps the task and its completer in a DeferredRunnable and hands it to the
 * scheduler's executor.
 */
package app.callback;

import android.util.Pair;

import app.executor.ExecutorScheduler;
import app.executor.ScheduledTaskFuture;
import mediasource.Source;
import queue.QueuedTask;
import queue.TaskQueue;

// Runs one of several deferred calls, selected by mode.
public final class ActionRunnable implements Runnable {
    /**
     * Any mode other than 0 or 1 takes the scheduler branch, so each mode must be built with
     * matching field types or run() throws ClassCastException.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;

    public ActionRunnable(int mode, Object target, Object data, Object extra) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                androidx.media3.exoplayer.m_2.a_2 owner = (androidx.media3.exoplayer.m_2.a_2) target;
                Pair token = (Pair) data;
                Exception exception = (Exception) extra;
                // The Pair must hold an Integer first and a Source.PeriodId second; a null first
                // fails when it is unboxed.
                owner.this$0.h.t0((Integer) token.first, (Source.PeriodId) token.second, exception);
            }
            case 1 -> {
                TaskQueue.Worker outer = (TaskQueue.Worker) target;
                QueuedTask writeTask = (QueuedTask) data;
                // A null target throws NullPointerException here, before the task runs.
                outer.getClass();
                writeTask.execute();
            }
            default -> {
                ExecutorScheduler owner = (ExecutorScheduler) target;
                Runnable task = (Runnable) data;
                ScheduledTaskFuture.Completer completer = (ScheduledTaskFuture.Completer) extra;
                // The task is not run here; it only goes to the scheduler's executor, wrapped with
                // the constant 10 and the completer.
                owner.executor.execute(new DeferredRunnable(task, 10, completer));
            }
        }
    }
}
