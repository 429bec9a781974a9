/*
 * A queued task that applies a set of player commands for a controller to the session, if the
 * queue's session reference still yields one.
 */
package app.session;

public final class ResultTask implements SessionTaskQueue.Task {
    public final SessionTaskQueue loader;
    public final Session.ControllerInfo session;
    public final player.Player.Commands callback;

    @Override
    public final concurrent.ResultFuture run() {
        SessionTaskQueue queue = this.loader;
        Session.ControllerInfo controller = this.session;
        player.Player.Commands commands = this.callback;
        // When the reference yields null, the commands are skipped, but the task still reports
        // completion with ImmediateFuture.DONE.
        SessionCore sessionCore = (SessionCore) queue.sessionRef.get();
        if (sessionCore != null) {
            sessionCore.applyCommands(controller, commands);
        }
        return concurrent.ImmediateFuture.DONE;
    }

    public ResultTask(SessionTaskQueue queue, Session.ControllerInfo controller, player.Player.Commands commands) {
        this.loader = queue;
        this.session = controller;
        this.callback = commands;
    }
}
