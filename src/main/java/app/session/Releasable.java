/*
 * This is a one-method contract: an implementer frees its resources when release is called.
 */
package app.session;

/**
 * Whatever a {@link ReleaseRunnable} releases: an object with a release() method. The decompiled
 * source names this type but does not carry it; no served library has it under this name.
 */
public interface Releasable {
    void release();
}
