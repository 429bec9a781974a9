package app.callback;

import app.provider.ValueSupplier;
import app.source.DefaultSourceFactory;
import app.source.MediaSource;

/**
 * Every get() returns the same factory it was built with; nothing new is created per call.
 */
public final class ValueProvider implements ValueSupplier {
    public final MediaSource.Factory value;

    public ValueProvider(DefaultSourceFactory factory) {
        this.value = factory;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
