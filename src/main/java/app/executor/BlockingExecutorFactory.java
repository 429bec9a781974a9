/*
 * Builds the blocking executor: a cached pool whose threads are named "Firebase Blocking Thread
 * #n", with priority value 11 and no StrictMode policy, wrapped with ExecutorsRegistrar.d.get() in
 * a DelegatingScheduledExecutor.
 */
package app.executor;

import ce.r_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorFactory implements ze.b_2 {
    @Override
    public final Object get() {
        r_2<ScheduledExecutorService> registrarScheduler = ExecutorsRegistrar.a;
        NamedThreadFactory simpleThreadFactory =
                new NamedThreadFactory("Firebase Blocking", 11, null);
        // A cached pool reuses idle threads and starts a new one when none is free, so blocking
        // work never queues for a slot.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(simpleThreadFactory);
        return new DelegatingScheduledExecutor(newCachedThreadPool, ExecutorsRegistrar.d.get());
    }
}
