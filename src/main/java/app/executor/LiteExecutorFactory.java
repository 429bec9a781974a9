/*
 * Builds the lite executor: a fixed pool named "Firebase Lite Thread #n" with priority value 0 and
 * a StrictMode policy that detects every violation type and logs it, wrapped with
 * ExecutorsRegistrar.d.get() in a DelegatingScheduledExecutor.
 */
package app.executor;

import android.os.StrictMode;

import ce.r_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class LiteExecutorFactory implements ze.b_2 {
    @Override
    public final Object get() {
        r_2<ScheduledExecutorService> registrarScheduler = ExecutorsRegistrar.a;
        // Pool size is the processor count with a floor of 2: one core gives 2 threads, and eight
        // cores give 8.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        NamedThreadFactory threadFactory = new NamedThreadFactory("Firebase Lite", 0, policy);
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(max, threadFactory);
        return new DelegatingScheduledExecutor(newFixedThreadPool, ExecutorsRegistrar.d.get());
    }
}
