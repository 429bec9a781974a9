/*
 * Maps an items result to a pending result by building a nested chain of bound tasks and posting
 * it to the session core's handler. As a listener event it reports that a seek completed.
 */
package app.session.callback;

import android.os.Handler;

import app.session.ResultHandler;
import app.session.SessionBinder;
import app.session.SessionCore;
import app.session.SessionHost;
import concurrent.AsyncTransform;
import concurrent.PendingResult;
import concurrent.SettablePendingResult;
import util.BoundTask;
import util.HandlerUtils;
import util.ListenerGroup;

public final class ResultMappingFunction implements ListenerGroup.Event, AsyncTransform {

    public final Object first;
    public final Object second;
    public final Object third;

    public ResultMappingFunction(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final PendingResult apply(final Object result) {
        final SessionCore sessionCore = (SessionCore) this.first;
        final SessionHost.ControllerRecord controller = (SessionHost.ControllerRecord) this.second;
        final SessionBinder.PendingCommand command = (SessionBinder.PendingCommand) this.third;
        SessionHost.ItemsResult itemsResult = (SessionHost.ItemsResult) result;
        int version = SessionBinder.VERSION;
        Handler handler = sessionCore.handler;
        // The tasks nest from the inside out: the apply step holds the core, the command and the
        // items result; the controller step wraps it with the controller; and the posted task
        // wraps that with the pending result and a result handler.
        final BoundTask applyTask = new BoundTask(3, sessionCore, command, itemsResult);
        final BoundTask controllerTask = new BoundTask(controller, sessionCore, applyTask);
        ResultHandler resultHandler = new ResultHandler(0);
        SettablePendingResult pendingResult = new SettablePendingResult<>();
        BoundTask postTask = new BoundTask(0, pendingResult, controllerTask, resultHandler);
        HandlerUtils.runOnHandler(handler, postTask);
        // The same object handed to the posted task is returned, so the caller can wait on it
        // without knowing when the handler runs.
        return pendingResult;
    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onSeekCompleted();
    }
}
