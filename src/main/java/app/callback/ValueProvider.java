/*
 * Returns the same DefaultMediaSourceFactory, held as a MediaSource.Factory, on every get call
 * rather than building a new one.
 */
package app.callback;

import com.google.common.base.Supplier;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

public final class ValueProvider implements Supplier {
    public final MediaSource.Factory value;

    public ValueProvider(DefaultMediaSourceFactory factory) {
        this.value = factory;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
