package app.callback;

import android.content.Context;
import android.content.ContextWrapper;

import app.provider.ValueSupplier;
import app.tracks.TrackSelector;

public final class ContextProvider implements ValueSupplier {
    public final Context context;

    public ContextProvider(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
    }

    /**
     * A new TrackSelector is built on every call, so callers never share one instance.
     */
    @Override
    public final Object get() {
        Context context = this.context;
        return new TrackSelector(context);
    }
}
