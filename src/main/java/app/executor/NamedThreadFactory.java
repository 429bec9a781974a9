/*
 * Creates threads for the executor factories. Each thread comes from the platform default factory
 * and runs the task inside a ThreadRunnable that holds this factory, so its priority and policy
 * values stay reachable. Each thread is then renamed "<prefix> Thread #<n>".
 */
package app.executor;

import android.os.StrictMode;

import app.thread.ThreadRunnable;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    public final String namePrefix;
    /**
     * Counts per factory instance; getAndIncrement numbers threads from 0 and keeps the numbers
     * unique when threads are created concurrently.
     */
    public final AtomicLong threadNumber = new AtomicLong();
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(
            String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        Thread wrapperThread = DEFAULT_FACTORY.newThread(new ThreadRunnable(this, 5, runnable));
        // Locale.ROOT keeps the number in ASCII digits whatever the device locale, so the first
        // thread is named, for example, "Firebase Lite Thread #0".
        wrapperThread.setName(
                String.format(Locale.ROOT, "%s Thread #%d", namePrefix, threadNumber.getAndIncrement()));
        return wrapperThread;
    }
}
