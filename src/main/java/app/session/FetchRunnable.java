/*
 * Fetches the library root for one client and its params, publishes it through a shared
 * AtomicReference, then opens a gate so a waiting thread can take the value. The caller creates
 * the reference and the gate and keeps them to read the result after the gate opens.
 */
package app.session;

import java.util.concurrent.atomic.AtomicReference;

import app.util.Gate;

public final class FetchRunnable implements Runnable {
    public final LegacyBrowserService owner;
    public final AtomicReference result;
    public final Session.ClientInfo request;
    public final LibraryService.Params params;
    public final Gate latch;

    @Override
    public final void run() {
        LegacyBrowserService owner = this.owner;
        AtomicReference result = this.result;
        Session.ClientInfo request = this.request;
        LibraryService.Params params = this.params;
        Gate latch = this.latch;
        // The result is set before the gate opens, so any thread released by the gate finds it
        // already stored; if getRoot throws, the gate is never opened.
        result.set(owner.library.getRoot(request, params));
        latch.open();
    }

    public FetchRunnable(LegacyBrowserService owner, AtomicReference result, Session.ClientInfo request,
            LibraryService.Params params, Gate latch) {
        this.owner = owner;
        this.result = result;
        this.request = request;
        this.params = params;
        this.latch = latch;
    }
}
