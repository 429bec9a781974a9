package app.executor;

import ce.r_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerExecutorFactory implements ze.b_2 {
    @Override
    public final Object get() {
        r_2<ScheduledExecutorService> registrarScheduler = ExecutorsRegistrar.a;
        // One thread times every scheduled task, so long work run here delays all the others. It
        // is returned without a delegating wrapper.
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
