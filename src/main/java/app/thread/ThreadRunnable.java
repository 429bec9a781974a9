/*
 * The thread's settings are applied on the new thread itself, because setThreadPriority and
 * setThreadPolicy act only on the calling thread. The wrapped task then runs on that thread.
 */
package app.thread;

import android.os.Process;
import android.os.StrictMode;

import app.executor.NamedThreadFactory;

/**
 * The runnable a NamedThreadFactory thread runs (kind 5): it gives the thread the factory's
 * priority and, when the factory has one, its StrictMode thread policy, then runs the task.
 * NamedThreadFactory is the only caller and always passes kind 5.
 */
public final class ThreadRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable task;

    public ThreadRunnable(Object owner, int kind, Runnable task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        // Any other kind skips the settings and only runs the task.
        if (kind == 5) {
            NamedThreadFactory factory = (NamedThreadFactory) owner;
            Process.setThreadPriority(factory.priority);
            if (factory.threadPolicy != null) {
                // Without a factory policy, the thread keeps its current StrictMode policy.
                StrictMode.setThreadPolicy(factory.threadPolicy);
            }
        }
        // This runs after the settings so the task starts with them already in force.
        task.run();
    }
}
