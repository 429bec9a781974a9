/*
 * Schedules repeated runs of a command at a fixed rate on the executor's scheduler, wrapped in
 * ActionRunnable with the executor and the completer. The returned future becomes a
 * ScheduledTaskFuture's delegate, which cancels it when done.
 */
package app.executor;

import app.callback.ActionRunnable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateTask implements ScheduledTaskFuture.Scheduler {

    public final DelegatingScheduledExecutor executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateTask(
            DelegatingScheduledExecutor executor,
            Runnable command,
            long initialDelay,
            long period,
            TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.Completer completer) {
        // Start times count from the first run: initialDelay 0 and period 5 s give starts at 0, 5
        // and 10 s. A run that takes longer than the period delays the next start and never
        // overlaps it.
        return executor.scheduler.scheduleAtFixedRate(
                new ActionRunnable(2, executor, command, completer),
                this.initialDelay,
                this.period,
                this.unit);
    }
}
