/*
 * Holds an integer kind, a target and a data object, and serves as a listener event, value
 * consumer, session command or file-ready callback. dispatchCommand and invoke branch on kind;
 * accept and onFileReady ignore it. The file-ready path stores the source and file on a download
 * worker and then runs the worker's ready callback.
 */
package app.session.callback;

import app.link.FileLink;
import app.session.CommandDispatcher;
import app.session.CommandResult;
import app.session.Controller;
import app.session.PlayerState;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.session.SongItem;

import checks.Require;

import download.DownloadCoordinator;
import download.DownloadSource;

import futures.PendingResult;
import futures.ResultFuture;
import futures.Results;

import media.PlayerApi;

import runtime.NullChecks;

import util.CommonUtils;
import util.Listeners;
import util.ValueConsumer;

import java.io.File;

public final /* synthetic */ class FileReadyHandler implements Listeners.Event, ValueConsumer, CommandDispatcher.Command, FileLink.Listener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object data;

    public /* synthetic */ FileReadyHandler(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // util.ValueConsumer
    public final void accept(Object obj) {
        SongItem controller = (SongItem) this.target;
        Controller.Listener listener = (Controller.Listener) obj;
        controller.getController();
        listener.onDisconnected();
    }

    @Override // app.session.CommandDispatcher.Command
    public final PendingResult dispatchCommand(SessionImpl session, SessionStub.CallerInfo caller, int commandCode) {
        // Kind 4 calls the session's rating callback; every other kind wraps another command.
        switch (this.kind) {
            case 4:
                int version = CommandDispatcher.version;
                SessionStub.SessionCallback callback = session.callback;
                // The caller is made active before onSetRating, so the callback can see who asked.
                session.setActiveCaller(caller);
                ResultFuture future = callback.onSetRating();
                // A null future from the callback is rejected here instead of being returned to
                // the dispatcher.
                Require.notNull(future, "Callback.onSetRating must return non-null future");
                return future;
            default:
                CommandDispatcher.Command command = (CommandDispatcher.Command) this.target;
                CommandDispatcher.ItemAction action = (CommandDispatcher.ItemAction) this.data;
                int dispatcherVersion = CommandDispatcher.version;
                // Follows the same released-session rule as the items variant (code -100, wrapped
                // command skipped). The chained step here is ResultMappingFunction for a
                // single-item action.
                return session.isReleased() ? Results.immediate(new CommandResult(-100)) : CommonUtils.transformAsync(command.dispatchCommand(session, caller, commandCode), new ResultMappingFunction(session, caller, action));
        }
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        // Kinds 0 and 1 ignore target and data; every other kind reads player state from target
        // and the change reason from data.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onSkipRequested();
                return;
            case 1:
                ((PlayerEventListener) obj).onTimelineRefresh();
                return;
            default:
                PlayerState playerState = (PlayerState) this.target;
                Integer reason = (Integer) this.data;
                ((PlayerApi.Listener) obj).onTimelineChanged(playerState.timeline, reason);
                return;
        }
    }

    @Override // app.link.FileLink.Listener
    public final void onFileReady(File file) {
        DownloadCoordinator.Worker worker = (DownloadCoordinator.Worker) this.target;
        DownloadSource source = (DownloadSource) this.data;
        NullChecks.checkParameterNotNull(worker, "$slave");
        NullChecks.checkParameterNotNull(file, "file");
        // Source and file are stored before onReady runs, so the callback sees both. A null
        // onReady leaves them stored with no notification.
        worker.source = source;
        worker.file = file;
        Runnable runnable = worker.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }
}
