/*
 * Runs one of two session steps for a single controller. The step is chosen by kind.
 */
package app.session;

public final class SessionRunnable implements Runnable {
    // Selects which of the behaviours below this instance performs.
    public final int kind;
    public final SessionCore session;
    public final Session.ControllerInfo command;

    @Override
    public void run() {
        // Kind 0 tells the session that the controller is ready. Any other kind queues a
        // CodeAction(3) for that controller on the session stub.
        switch (kind) {
            case 0:
                {
                    SessionCore sessionCore = this.session;
                    // isReleased is checked at run time, so if the session is released between
                    // posting and running, the notification is skipped.
                    if (!sessionCore.isReleased()) {
                        sessionCore.onControllerReady(this.command);
                    }
                    return;
                }
            default:
                {
                    SessionStub stub = this.session.sessionStub;
                    Session.ControllerInfo controller = this.command;
                    actions.CodeAction action = new actions.CodeAction(3);
                    // If the session has no stub, this throws NullPointerException at once.
                    stub.getClass();
                    // Integer.MIN_VALUE and 7 are passed to queueTask as given, and the action is
                    // wrapped by SessionStub.wrapAction first.
                    stub.queueTask(controller, Integer.MIN_VALUE, 7, SessionStub.wrapAction(action));
                    return;
                }
        }
    }

    public SessionRunnable(SessionCore sessionCore, Session.ControllerInfo controller, int i) {
        this.kind = i;
        this.session = sessionCore;
        this.command = controller;
    }
}
