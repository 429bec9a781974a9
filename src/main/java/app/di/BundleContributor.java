/*
 * A contract for filling a BundleHolder's bundle; the holder arrives as Object, so implementations
 * cast it.
 */
package app.di;

/**
 * Adds values to a request bundle. Both methods receive the BundleHolder being built;
 * writeToBundle puts this contributor's values into it (DspctBundleWriter's skip does nothing).
 */
public interface BundleContributor {
    void skip(Object holder);

    void writeToBundle(Object holder);
}
