/*
 * Holds three objects for two roles. As a listener event it reports a decoder release; as a
 * single-value callback it passes all three objects, followed by the received value, to a static
 * helper in that order.
 */
package app.session.callback;

import com.applovin.impl.gc_2;
import com.applovin.impl.mc;
import com.applovin.impl.td_2;

import util.ListenerGroup;

public final class TripleBindingCallback implements ListenerGroup.Event, gc_2.a_2 {

    public final Object first;
    public final Object second;
    public final Object third;

    public TripleBindingCallback(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onDecoderReleased();
    }

    @Override
    public final void a(final Object value) {
        com.applovin.impl.r0_2.i((com.applovin.impl.s0_2.a_2) this.first, (mc) this.second, (td_2) this.third,
                (com.applovin.impl.s0_2) value);
    }
}
