/*
 * Schedules one delayed run of a command on the executor's scheduler, wrapped in yu together with
 * the executor and the completer. The ScheduledFuture it returns becomes the delegate of a
 * ScheduledTaskFuture, which cancels it once the outer future is done.
 */
package app.executor;

import com.applovin.impl.yu;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements ScheduledTaskFuture.Scheduler {

    public final DelegatingScheduledExecutor executor;
    public final Runnable command;
    public final long delay;
    public final TimeUnit unit;

    public DelayedTask(DelegatingScheduledExecutor executor, Runnable command, long delay, TimeUnit unit) {
        this.executor = executor;
        this.command = command;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.Completer completer) {
        return executor.scheduler.schedule(
                new yu(3, executor, command, completer),
                this.delay, this.unit);
    }
}
