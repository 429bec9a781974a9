/*
 * Builds a new DefaultTrackSelector on the stored context on every get call, so two calls return
 * two distinct selectors rather than a shared one.
 */
package app.callback;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.common.base.Supplier;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class ContextProvider implements Supplier {
    public final Context context;

    public ContextProvider(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        return new DefaultTrackSelector(context);
    }
}
