/*
 * Defers a call to release on the held Releasable until the Runnable is run, for example by an
 * executor or handler.
 */
package app.session;

public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Releasable releasable;

    @Override
    public void run() {
        this.releasable.release();
    }

    public ReleaseRunnable(Releasable releasable, int i) {
        this.kind = i;
        this.releasable = releasable;
    }
}
