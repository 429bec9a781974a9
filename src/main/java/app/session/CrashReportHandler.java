/*
 * Groups unrelated callbacks behind one target-plus-kind object. These include a store flush job,
 * player listener events, binder and remote callbacks, controller tasks, a mapper, and a Task
 * continuation that removes a crash report file once it has been queued. Each interface method
 * casts target to its own expected type. Only invoke uses kind to choose a behaviour, while
 * dispatch and runFor treat kind as a data value. The target type must therefore match the
 * interface the instance is called through.
 */
package app.session;

import android.os.RemoteException;
import android.util.Log;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import logging.CoroutineLauncher;

import java.io.File;
import java.util.List;

public final class CrashReportHandler implements SongItem.ToggleHost, LegacySessionBridge.ControllerTask,
        util.ListenerSet.Event, tasks.Scheduler.Job, SessionCore.RemoteTask, SessionStub.ControllerAction,
        com.applovin.impl.sdk.c_2.b_2, mapping.Mapper, work.WorkGuard.Body, Continuation {
    public final Object target;
    // Selects which of the behaviours below this instance performs.
    public final int kind;

    @Override
    public Object execute() {
        ((storage.StoreOwner) target).store.flush();
        return null;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 reports a snapshot's status, 1 a list, and 3 the level and flag from PlayerInfo.
        // Kind 2 and every other value fall to the default branch, which expects target to already
        // be a PlayerStatus.
        switch (kind) {
            case 0:
                ((player.Player.Listener) obj).onStatus(((engine.PlaybackSnapshot) target).status);
                return;
            case 1:
                ((player.Player.Listener) obj).onListChanged((List) target);
                return;
            case 3:
                PlayerInfo info = (PlayerInfo) target;
                ((player.Player.Listener) obj).onLevelChanged(info.level, info.levelFlag);
                return;
            default:
                ((player.Player.Listener) obj).onStatus((player.PlayerStatus) target);
        }
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 value) {
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) target, value);
    }

    @Override
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.d((mapping.Mapper) this.target, (tl) obj);
    }

    @Override
    public void dispatch(SessionBinder binder, int sequence) throws RemoteException {
        // Here kind is not a selector. It is the value sent along with the SongItem's binder
        // token.
        binder.updateValue(((SongItem) target).binderToken, sequence, kind);
    }

    @Override
    public void applyTo(Session.ControllerInfo controller, ControlTarget controlTarget) {
        util.Consumer consumer = (util.Consumer) target;
        int stubVersion = SessionStub.stubVersion;
        consumer.accept(controlTarget);
    }

    @Override
    public void sendTo(Session.RemoteCallback callback, int sequence) throws RemoteException {
        callback.notifyCleared();
    }

    @Override
    public void runFor(Session.ControllerInfo controller) {
        ((LegacySessionBridge) target).sessionImpl.playerWrapper.setMode(Conversions.convert(kind));
    }

    @Override
    public Object then(Task task) {
        reports.ReportSender sender = (reports.ReportSender) target;
        sender.getClass();
        // On success, the report's identifier is logged and its file is deleted. A failed delete
        // only logs a warning, so the file stays on disk. On failure, only the task's exception is
        // logged.
        boolean isSuccessful = task.isSuccessful();
        if (isSuccessful) {
            reports.ReportFile result = (reports.ReportFile) task.getResult();
            CoroutineLauncher logger = CoroutineLauncher.DEFAULT;
            logger.logDebug("Crashlytics report successfully enqueued to DataTransport: " + result.getIdentifier());
            File file = result.getFile();
            if (file.delete()) {
                logger.logDebug("Deleted report file: " + file.getPath());
            } else {
                logger.logWarning("Crashlytics could not delete report file: " + file.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }

        // The success flag is returned boxed as a Boolean, so the continuation's result tells the
        // next stage whether queuing worked.
        return isSuccessful;
    }

    public CrashReportHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
