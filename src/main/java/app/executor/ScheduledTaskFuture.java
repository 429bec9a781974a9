package app.executor;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@SuppressLint("RestrictedApi")
public final class ScheduledTaskFuture<V> extends androidx.concurrent.futures.AbstractResolvableFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public ScheduledTaskFuture(Scheduler<V> scheduler) {
        Completer<V> completer =
                new Completer<V>() {
                };
        // The scheduler schedules the work inside this constructor, so it may start before the
        // constructor returns.
        this.delegate = scheduler.schedule(completer);
    }

    @Override
    protected final void afterDone() {
        // Carries cancellation to the scheduled delegate. It passes true only when b is a
        // cancellation that asked to interrupt; any other state passes false.
        delegate.cancel(wasInterrupted());
    }

    @Override
    public final int compareTo(Delayed other) {
        // Ordering comes from the delegate, so the wrapper sorts like the task it scheduled.
        // Comparing with a non-Delayed object throws ClassCastException.
        return delegate.compareTo((Delayed) other);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    /** Scheduler interface implemented to delegate to various scheduled methods in the executor. */
    public interface Scheduler<T> {
        ScheduledFuture schedule(Completer<T> completer);
    }

    /** Handle passed on to the scheduled work. */
    public interface Completer<T> {
    }
}
