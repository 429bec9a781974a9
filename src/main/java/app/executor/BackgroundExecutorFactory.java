/*
 * Builds the background executor: a fixed pool of four threads named "Firebase Background Thread
 * #n", created by NamedThreadFactory with priority value 10 and a StrictMode thread policy that
 * detects network access and resource mismatches and logs them, wrapped with
 * ExecutorsRegistrar.d.get() in a DelegatingScheduledExecutor.
 */
package app.executor;

import android.os.Build;
import android.os.StrictMode;

import androidx.appcompat.widget.b0_2;

import ce.r_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutorFactory implements ze.b_2 {
    @Override
    public final Object get() {
        r_2<ScheduledExecutorService> registrarScheduler = ExecutorsRegistrar.a;
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder().detectNetwork();
        threadPolicyBuilder.detectResourceMismatches();
        if (Build.VERSION.SDK_INT >= 26) {
            b0_2.d(threadPolicyBuilder);
        }
        // penaltyLog is added only after every detect call, and build fixes the policy that each
        // pool thread receives.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(4, new NamedThreadFactory("Firebase Background", 10, threadPolicyBuilder.penaltyLog().build()));
        return new DelegatingScheduledExecutor(newFixedThreadPool, ExecutorsRegistrar.d.get());
    }
}
