/*
 * Lazily creates one process-wide BandwidthMeter from a builder on the stored context and returns
 * that same instance on every later call.
 */
package app.callback;

import android.content.Context;
import android.content.ContextWrapper;

import app.bandwidth.BandwidthMeter;
import app.provider.ValueSupplier;

public final class SingletonProvider implements ValueSupplier {
    public final Context context;

    public SingletonProvider(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        BandwidthMeter meter;
        // Locking on the class makes the check and the creation one step, so concurrent first
        // calls cannot build two meters. Once the instance exists, the context of later providers
        // is ignored.
        synchronized (BandwidthMeter.class) {
            if (BandwidthMeter.instance == null) {
                BandwidthMeter.Builder builder = new BandwidthMeter.Builder(context);
                BandwidthMeter.instance = new BandwidthMeter(builder.context, builder.initialBitrateEstimates, builder.slidingWindowMaxWeight, builder.clock, builder.resetOnNetworkTypeChange);
            }
            meter = BandwidthMeter.instance;
        }
        return meter;
    }
}
