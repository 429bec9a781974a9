/*
 * Captures a load event together with its IOException and a boolean flag, so it can be reported
 * later. run() splits the Pair into its Integer and Source.PeriodId and passes all six values on
 * through the owner's outer instance.
 */
package app.callback;

import android.util.Pair;

import mediasource.LoadData;
import mediasource.LoadInfo;
import mediasource.Source;

import java.io.IOException;

// Passes a load event and its IOException on to the owner's event listener.
public final class LoadErrorRunnable implements Runnable {
    public final androidx.media3.exoplayer.m_2.a_2 owner;
    public final Pair pair;
    public final LoadInfo response;
    public final LoadData request;
    public final IOException error;
    public final boolean fromCache;

    @Override
    public void run() {
        // Fields are copied to locals first; the casts throw unless the Pair's first is an Integer
        // and its second a Source.PeriodId.
        androidx.media3.exoplayer.m_2.a_2 owner = this.owner;
        Pair token = this.pair;
        LoadInfo response = this.response;
        LoadData request = this.request;
        IOException error = this.error;
        boolean fromCache = this.fromCache;
        owner.this$0.h.m0((Integer) token.first, (Source.PeriodId) token.second, response, request, error, fromCache);
    }

    public LoadErrorRunnable(androidx.media3.exoplayer.m_2.a_2 owner, Pair pair, LoadInfo response, LoadData request,
                             IOException error, boolean fromCache) {
        this.owner = owner;
        this.pair = pair;
        this.response = response;
        this.request = request;
        this.error = error;
        this.fromCache = fromCache;
    }
}
