/*
 * One class serves two factory roles, and the kind given at construction picks the branch that
 * each of its two methods takes.
 */
package app.executor;

import android.os.Bundle;

import ce.x_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.concurrent.ScheduledExecutorService;

import u1.u_2;

public final class ComponentFactory implements ce.f_2, rd.d_2 {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(x_2 container) {
        // Kind 0 returns the ScheduledExecutorService held in ExecutorsRegistrar.a; every other
        // kind builds from the container through TransportRegistrar.
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Every kind but 0 treats obj as a Bundle, so any other input throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((r3.c_2) obj).b;
            case 2:
                return u_2.a((Bundle) obj);
            default:
                return u_2.a((Bundle) obj);
        }
    }
}
