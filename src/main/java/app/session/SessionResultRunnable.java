/*
 * Kind 0 waits for a session operation's future, turns its outcome into an OperationResult and
 * sends it, with the sequence number, over the session's binder. Any other kind passes the three
 * fields to a static method elsewhere. The run blocks on the future, so it only finishes once the
 * operation ends.
 */
package app.session;

import android.os.RemoteException;

import com.applovin.impl.z6;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import app.check.Checks;
import app.concurrent.ResultFuture;
import app.util.Logger;

public final class SessionResultRunnable implements Runnable {
    public final int kind;
    public final Object session;
    public final Object future;
    public final int seq;

    public SessionResultRunnable(int seq, Object session, Object future, int kind) {
        this.kind = kind;
        this.session = session;
        this.future = future;
        this.seq = seq;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SongItem session = (SongItem) this.session;
                ResultFuture resultFuture = (ResultFuture) this.future;
                int seq = this.seq;
                session.getClass();
                OperationResult result;
                try {
                    // get blocks until the future completes; a null value fails the notNull check,
                    // which the two handlers below do not cover.
                    result = (OperationResult) resultFuture.get();
                    Checks.notNull(result, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Logger.logWithCause("MCImplBase", "Session operation cancelled", e);
                    // Cancellation maps to result code 1 and any execution failure or interrupt
                    // maps to -1, so the remote side always gets a reply once the future ends.
                    result = new OperationResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Logger.logWithCause("MCImplBase", "Session operation failed", e);
                    result = new OperationResult(-1);
                }
                SessionBinder iMediaSession = session.binder;
                // With no binder, which means no connected session, the result is dropped without
                // logging.
                if (iMediaSession != null) {
                    try {
                        iMediaSession.sendResult(session.stub, seq, result.toBundle());
                        return;
                    } catch (RemoteException e) {
                        // A failed send is only logged; the result is not retried.
                        Logger.log("MCImplBase", "Error in sending");
                        return;
                    }
                }
                return;
            default:
                z6.a_2.d((z6.a_2) this.session, (z6) this.future, this.seq);
                return;
        }
    }
}
