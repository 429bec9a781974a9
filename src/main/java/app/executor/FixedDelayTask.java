/*
 * Schedules repeated runs of a command on the executor's scheduler, wrapped in TaskRunnable with
 * the executor and the completer. The returned future becomes a ScheduledTaskFuture's delegate, so
 * completing or cancelling that future cancels the repetition.
 */
package app.executor;

import app.task.TaskRunnable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayTask implements ScheduledTaskFuture.Scheduler {

    public final DelegatingScheduledExecutor executor;
    public final Runnable command;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedDelayTask(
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
        // With a fixed delay, each run starts one period after the previous run ends: initialDelay
        // 2 s, period 10 s and 3 s runs give starts at 2, 15 and 28 s.
        return executor.scheduler.scheduleWithFixedDelay(
                new TaskRunnable(5, executor, command, completer),
                this.initialDelay,
                this.period,
                this.unit);
    }
}
