/*
 * An n1.n_2 subclass that relays four lifecycle overrides to the h_2 in U, calling a, b, d or c on
 * it, each after setting F to true. After c runs, U is cleared, so later events skip it.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;

public final class o_2 extends n1.n_2 {
    public h_2 U;

    @Override
    public final void A() {
        this.F = true;
        h_2 delegate = this.U;
        if (delegate != null) {
            delegate.c();
            this.U = null;
        }
    }

    @Override
    public final void E() {
        this.F = true;
        h_2 delegate = this.U;
        if (delegate != null) {
            delegate.d();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.F = true;
        h_2 delegate = this.U;
        if (delegate != null) {
            delegate.b();
        }
    }

    @Override
    public final void u() {
        this.F = true;
        h_2 delegate = this.U;
        if (delegate != null) {
            o().getConfiguration();
            delegate.a();
        }
    }
}
