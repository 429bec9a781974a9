/*
 * A platform Fragment that relays its lifecycle to an optional ImmersionDelegate held in b:
 * activity creation with the current resource Configuration, configuration changes, resume, and
 * view destruction, after which b is dropped. Each callback calls the superclass first and skips
 * the delegate while b is null.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class l_2 extends Fragment {
    /**
     * Null until assigned from outside this class, and set back to null in onDestroyView.
     */
    public ImmersionDelegate b;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImmersionDelegate delegate = this.b;
        if (delegate != null) {
            // onActivityCreated gets no Configuration argument, so the one from the fragment's
            // resources is passed instead.
            Configuration configuration = getResources().getConfiguration();
            delegate.onActivityCreated(configuration);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionDelegate delegate = this.b;
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ImmersionDelegate delegate = this.b;
        if (delegate != null) {
            delegate.onDestroy();
            // Cleared after onDestroy() so the delegate gets onDestroy() at most once and is not reached by
            // callbacks after the view is gone.
            this.b = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersionDelegate delegate = this.b;
        if (delegate != null) {
            delegate.onResume();
        }
    }
}
