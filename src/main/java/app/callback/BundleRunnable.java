/*
 * Holds up to four untyped arguments and runs one of two deferred actions, chosen by kind, when
 * executed as a Runnable. Kind 0 forwards a load-started event. Every other kind asks a library
 * session to subscribe a controller, but only when that controller may use session command 50001.
 */
package app.callback;

import android.os.Bundle;
import android.util.Pair;

import app.session.BundleConverter;
import app.session.LibrarySessionImpl;
import app.session.MediaSession;
import app.source.LoadData;
import app.source.LoadInfo;
import app.source.MediaSource;

public final class BundleRunnable implements Runnable {
    /**
     * Selects the branch in run. 0 takes the load-started path, and every other value takes the
     * subscribe path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BundleRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((androidx.media3.exoplayer.m_2.a_2) this.first).this$0.h.onLoadStarted(((Integer) ((Pair) this.second).first).intValue(), (MediaSource.PeriodId) ((Pair) this.second).second, (LoadInfo) this.third, (LoadData) this.fourth);
                return;
            default:
                LibrarySessionImpl session = (LibrarySessionImpl) this.first;
                MediaSession.ControllerInfo controller = (MediaSession.ControllerInfo) this.second;
                Bundle bundle = (Bundle) this.third;
                String str = (String) this.fourth;
                // When the command is not available to this controller, the request is dropped
                // silently and nothing is reported back.
                if (session.controllerManager.isSessionCommandAvailable(50001, controller)) {
                    session.librarySession.subscribe(controller, str, BundleConverter.toParams(session.librarySession.context, bundle));
                    return;
                }
                return;
        }
    }
}
