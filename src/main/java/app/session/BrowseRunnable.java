/*
 * Runs one of two deferred jobs, chosen by kind, on fields cast back from plain objects. Kind 0
 * serves a legacy browser's request for a node's children. It checks the client's permission,
 * reads optional paging extras, and asks the library for either one page or every child. The
 * library's future is chained through a continuation, and a canceller bound to the reply callback
 * listens for it on a direct executor. Any other kind passes the five fields unchanged to a static
 * method elsewhere.
 */
package app.session;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.callback.TaskContinuation;
import app.compat.BrowseService;
import app.concurrent.BaseFuture;
import app.concurrent.DirectExecutor;
import app.task.TaskCanceller;
import app.util.CommonUtil;

public final class BrowseRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 is the browse request, and every other value takes the
     * forwarding branch, so each field's real type depends on it.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object callback;
    public final Object extra;
    public final Object key;

    public BrowseRunnable(Object owner, Object target, Object callback, Object extra, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.key = key;
    }

    @Override
    public final void run() {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        switch (this.kind) {
            case 0:
                LegacyBrowserService owner = (LegacyBrowserService) this.owner;
                Session.ClientInfo target = (Session.ClientInfo) this.target;
                BrowseService.Result callback = (BrowseService.Result) this.callback;
                Bundle extra = (Bundle) this.extra;
                String key = (String) this.key;
                // A client not allowed command 50003 is answered at once with a null result, and
                // the library is never queried.
                if (!owner.controllers.isCommandAllowed(50003, target)) {
                    callback.send(null);
                    return;
                }
                if (extra != null) {
                    // Extras may hold custom parcelables, so the app class loader is set before
                    // any read; a bad parcel here throws BadParcelableException and falls through
                    // to the unpaged request.
                    extra.setClassLoader(owner.library.context.getClassLoader());
                    try {
                        int page = extra.getInt("android.media.browse.extra.PAGE");
                        int pageSize = extra.getInt("android.media.browse.extra.PAGE_SIZE");
                        // getInt gives 0 for an absent key, so extras without paging keys (page 0,
                        // size 0) fail this test; for example, page 2 with size 20 requests that
                        // single page, while size 0 or a negative page takes the unpaged path.
                        if (page >= 0 && pageSize > 0) {
                            BaseFuture.Trusted pending = CommonUtil.chain(
                                    owner.library.getChildren(target, key, page, pageSize,
                                            BundleConverter.toParams(owner.library.context, extra)),
                                    new TaskContinuation(owner, 4));
                            // Both paths pair the chained future with a canceller holding the
                            // reply callback, then return, so exactly one request is issued per
                            // run.
                            TaskCanceller canceller = new TaskCanceller(pending, 5, callback);
                            pending.addListener(canceller, executor);
                            return;
                        }
                    } catch (BadParcelableException ignored) {
                        // Fall back to an unpaged request.
                    }
                }
                // Unpaged request: offset 0, size Integer.MAX_VALUE and no converted params,
                // reached when extras are null, invalid or unreadable.
                BaseFuture.Trusted pending = CommonUtil.chain(
                        owner.library.getChildren(target, key, 0, Integer.MAX_VALUE, null),
                        new TaskContinuation(owner, 4));
                TaskCanceller canceller = new TaskCanceller(pending, 5, callback);
                pending.addListener(canceller, executor);
                return;
            default:
                // Any kind other than 0 lands here; the casts must match what the constructor was
                // given, or a ClassCastException is thrown.
                com.applovin.impl.x4_2.j((com.applovin.impl.x4_2) this.owner, (View) this.target,
                        (FrameLayout) this.callback, (ViewTreeObserver) this.extra,
                        (ViewTreeObserver.OnGlobalLayoutListener) this.key);
                return;
        }
    }
}
