package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Each lifecycle callback forwards to b only while it is non-null; once onDestroyView has cleared
 * it, later callbacks do nothing.
 */
public final class l_2 extends Fragment {
    public h_2 b;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        h_2 delegate = this.b;
        if (delegate != null) {
            getResources().getConfiguration();
            delegate.a();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        h_2 delegate = this.b;
        if (delegate != null) {
            delegate.b();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        h_2 delegate = this.b;
        if (delegate != null) {
            delegate.c();
            // Cleared after c() so the delegate gets c() at most once and is not reached by
            // callbacks after the view is gone.
            this.b = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        h_2 delegate = this.b;
        if (delegate != null) {
            delegate.d();
        }
    }
}
