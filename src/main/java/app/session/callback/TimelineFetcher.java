/*
 * Continues a chained session command. Given the item list from the previous step, it builds a
 * queued action for the session, schedules it through the session handler and returns a future for
 * the outcome. invoke separately sends a video-size event.
 */
package app.session.callback;

import android.os.Handler;

import app.session.CommandDispatcher;
import app.session.CommandResult;
import app.session.SessionImpl;
import app.session.SessionStub;

import futures.AsyncTransform;
import futures.PendingResult;
import futures.SettableResult;

import source.QueuedAction;

import util.CommonUtils;
import util.HandlerTask;
import util.Listeners;

import java.util.List;

public final /* synthetic */ class TimelineFetcher implements Listeners.Event, AsyncTransform {
    public final /* synthetic */ Object session;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ Object options;

    public /* synthetic */ TimelineFetcher(Object session, Object callback, Object options) {
        this.session = session;
        this.callback = callback;
        this.options = options;
    }

    @Override // futures.AsyncTransform
    public final PendingResult apply(Object obj) {
        SessionImpl session = (SessionImpl) this.session;
        SessionStub.CallerInfo callback = (SessionStub.CallerInfo) this.callback;
        CommandDispatcher.ItemsAction options = (CommandDispatcher.ItemsAction) this.options;
        List items = (List) obj;
        int version = CommandDispatcher.version;
        // The work is posted to this handler or run directly by CommonUtils.postOrRun.
        Handler handler = session.handler;
        QueuedAction queuedAction = new QueuedAction(session, options, callback, items, 2);
        HandlerTask task = new HandlerTask(callback, session, queuedAction);
        // A result with code 0 is packaged with the returned future and the task. The future is
        // returned before the task has necessarily run.
        CommandResult successResult = new CommandResult(0);
        SettableResult result = new SettableResult();
        CommonUtils.postOrRun(handler, new HandlerTask(0, result, task, successResult));
        return result;
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onVideoSizeChanged();
    }
}
