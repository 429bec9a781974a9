/*
 * A Callable that, when called, submits the task wrapped in t_2 with the completer to the
 * executor's delegate. It returns the resulting Future, not the task's own result.
 */
package app.executor;

import java.util.concurrent.Callable;

import x1.t_2;

public final class SubmitTask implements Callable {
    public final DelegatingScheduledExecutor executor;
    public final Callable task;
    public final ScheduledTaskFuture.Completer completer;

    public SubmitTask(DelegatingScheduledExecutor executor, Callable task, ScheduledTaskFuture.Completer completer) {
        this.executor = executor;
        this.task = task;
        this.completer = completer;
    }

    @Override
    public final Object call() {
        return executor.delegate.submit(new t_2(task, 8, completer));
    }
}
