/*
 * Wraps one Bundle in a final field, so every contributor writes into the same instance.
 */
package app.di;

import android.os.Bundle;

/** The bundle that BundleContributors write their values into. */
public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
