/*
 * Writes an optional dspct integer into a bundle, capped at 20.
 */
package app.di;

public final class DspctBundleWriter implements BundleContributor {
    public final Integer dspct;

    public DspctBundleWriter(Integer num) {
        this.dspct = num;
    }

    @Override
    public final void skip(Object obj) {
    }

    @Override
    public final void writeToBundle(Object obj) {
        Integer num = this.dspct;
        BundleHolder holder = (BundleHolder) obj;
        if (num != null) {
            // A null value leaves the bundle untouched. 35 is written as 20, and 7 as 7.
            holder.bundle.putInt("dspct", Math.min(num.intValue(), 20));
        }
    }
}
