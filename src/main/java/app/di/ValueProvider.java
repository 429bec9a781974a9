/*
 * Produces a value on each get() from one stored source, with kind choosing how the source is read
 * and what is built from it.
 */
package app.di;

import android.content.pm.ApplicationInfo;

import checks.Checks;

import java.util.Set;

public final class ValueProvider implements Getter {
    public final int kind;
    public final Object source;

    /**
     * The one-argument constructor fixes kind 5. The int-tag and marker overloads fix kinds 2 and
     * 4 and ignore their extra argument.
     */
    public ValueProvider(Provider provider) {
        kind = 5;
        source = provider;
    }

    public ValueProvider(Provider provider, int tag) {
        kind = 2;
        source = provider;
    }

    public ValueProvider(Provider provider, Object marker) {
        kind = 4;
        source = provider;
    }

    /**
     * Here kind is taken as given. Any value outside 0 to 5 reaches the default branch, which
     * requires source to be a ValueBox.
     */
    public ValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // kind selects which value is built from the source
        switch (kind) {
            case 0:
                // Kind 0 is the ApplicationInfo path that AppComponent2 uses, reading through a
                // ContextFactory.
                ApplicationInfo applicationInfo = ((ContextFactory) (Factory) source).context().getApplicationInfo();
                Checks.checkNotNull(applicationInfo);
                return applicationInfo;
            case 1:
                // Kinds 1 and 3 build a new snapshot around the map or set from the source on
                // every call.
                MapSnapshot mapSnapshot = new MapSnapshot(((MapFactory) (Factory) source).get());
                return mapSnapshot;
            case 2:
                AdEventListener eventListener = (AdEventListener) ((Factory) source).get();
                // Kinds 2 and 5 pair the listener with the default serial executor. Kind 4 pairs
                // it with the callback executor and skips the null check.
                SerialExecutor executor = AppExecutors.defaultExecutor;
                Checks.checkNotNull(executor);
                return new ListenerRegistration(eventListener, executor);
            case 3:
                SetSnapshot setSnapshot = new SetSnapshot(((SetFactory) (Factory) source).get());
                return setSnapshot;
            case 4:
                AdStateListener stateListener = (AdStateListener) ((Factory) source).get();
                return new ListenerRegistration(stateListener, AppExecutors.callbackExecutor);
            case 5:
                ImpressionListener impressionListener = (ImpressionListener) ((Factory) source).get();
                SerialExecutor setExecutor = AppExecutors.defaultExecutor;
                Checks.checkNotNull(setExecutor);
                // Kind 5 returns a listener set rather than a single registration.
                Set listeners = ListenerSets.of(impressionListener, setExecutor);
                Checks.checkNotNull(listeners);
                return listeners;
            default:
                return ((ValueBox) source).value;
        }
    }
}
