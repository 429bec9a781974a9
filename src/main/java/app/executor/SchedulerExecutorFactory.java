/*
 * Supplies a single-thread scheduled executor whose thread is named "Firebase Scheduler Thread
 * #n", with priority value 0 and no StrictMode policy, so scheduled tasks run one at a time.
 */
package app.executor;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerExecutorFactory implements Provider {
    @Override
    public final Object get() {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
