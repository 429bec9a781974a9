/*
 * Carries only a final mode, so no call changes state for a later one. transform encodes a
 * MessagingEvent to bytes unless mode is 4. a(Bundle) builds an object from a Bundle, and mode 2
 * picks a static factory. invoke reports a fixed PlayerFailure. The remaining methods return fixed
 * values.
 */
package app.callback;

import android.os.Bundle;

import com.applovin.impl.co;
import com.applovin.impl.nh_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import core.SdkRegistry;
import encoders.ObjectEncoder;
import events.MessagingEvent;
import function.Mapper;
import media.PlayerEvents;
import mediautil.ListenerRegistry;
import messaging.EventEncoding;
import messaging.MessagingState;
import metadata.TagDecoder;
import transport.PayloadTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// Stateless callbacks; mode selects the behaviour where an interface is shared.
public final class MultiCallback implements
        ListenerRegistry.Notifier,
        TagDecoder.FrameFilter,
        o2_2.a_2,
        Mapper,
        com.facebook.internal.e_2.a_2,
        Continuation,
        PayloadTransformer {
    public final int mode;

    public MultiCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public Object transform(Object object) {
        return switch (mode) {
            case 4 -> com.applovin.impl.sdk.ad.b_2.X((tl) object);
            default -> {
                MessagingEvent weatherRequest = (MessagingEvent) object;
                weatherRequest.getClass();
                ObjectEncoder instance = EventEncoding.encoder;
                instance.getClass();
                // Each call uses a fresh stream; if encode throws IOException, the exception is
                // dropped and whatever bytes were written before it are returned, possibly an
                // empty array.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    instance.encode(weatherRequest, out);
                } catch (IOException exception) {
                    // ignore
                }
                yield out.toByteArray();
            }
        };
    }

    @Override
    public void invoke(Object object) {
        PlayerEvents.Listener listener = (PlayerEvents.Listener) object;
        TimeoutError audioListener = new TimeoutError(1);
        // Every listener gets a new PlayerFailure built from the fixed arguments 2 and 1003 around
        // a TimeoutError(1).
        listener.onError(new PlayerFailure(2, audioListener, 1003));
    }

    @Override
    public Object then(Task task) {
        Object sharedState = MessagingState.sharedState;
        // The task is not examined; -1 is autoboxed to an Integer and returned as the continuation
        // result.
        return -1;
    }

    @Override
    public o2_2 a(Bundle bundle) {
        return switch (mode) {
            case 2 -> co.d(bundle);
            default -> new nh_2(bundle);
        };
    }

    @Override
    public boolean matches(int width, int height, int length, int model, int rate) {
        return false;
    }

    @Override
    public void g(boolean start) {
        SdkRegistry sdk = SdkRegistry.INSTANCE;
    }
}
