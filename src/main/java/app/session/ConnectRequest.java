/*
 * Carries a custom command, optional extras and an optional ResultReceiver, and runs the command
 * on LegacySessionBridge's session for a given controller.
 */
package app.session;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ConnectRequest implements LegacySessionBridge.ControllerTask {
    public final LegacySessionBridge controllerRef;
    public final SessionCommand packageInfo;
    public final Bundle extras;
    public final ResultReceiver receiver;

    public ConnectRequest(
            LegacySessionBridge controllerRef,
            SessionCommand packageInfo,
            Bundle extras,
            ResultReceiver receiver) {
        this.controllerRef = controllerRef;
        this.packageInfo = packageInfo;
        this.extras = extras;
        this.receiver = receiver;
    }

    @Override
    public final void runFor(Session.ControllerInfo controller) {
        LegacySessionBridge controller2 = controllerRef;
        SessionCommand packageInfo2 = packageInfo;
        // Null extras become Bundle.EMPTY, so onCustomCommand never receives null.
        Bundle extras2 = extras != null ? extras : Bundle.EMPTY;
        ResultReceiver receiver2 = receiver;
        concurrent.ResultFuture future =
                controller2.sessionImpl.onCustomCommand(extras2, controller, packageInfo2);
        // Without a receiver, the future's result is not forwarded. With one, a kind-2
        // ResultForwarder is attached as a listener and runs on the thread that completes the
        // future.
        if (receiver2 != null) {
            future.addListener(new ResultForwarder(future, 2, receiver2), concurrent.SameThreadExecutor.INSTANCE);
        }
    }
}
