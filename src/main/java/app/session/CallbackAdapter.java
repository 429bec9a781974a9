/*
 * One object that holds a target and an int kind and serves as several listener, task and mapper
 * callbacks. Each interface method casts target to the type it expects. Only handle and invoke
 * branch on kind; the other methods use target, or use kind as data, without checking. The
 * instance must therefore be built with a target type that matches the interface it will be called
 * through, or the cast throws ClassCastException. accept delivers a finished library future's
 * result to a controller's remote callback.
 */
package app.session;

import android.os.RemoteException;

import com.applovin.impl.gc_2;
import com.applovin.impl.tl;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackAdapter implements util.Consumer, gc_2.a_2, androidx.media3.exoplayer.h_2.e_2,
        util.ListenerSet.Event, SongItem.ToggleHost, SessionCore.RemoteTask, LegacySessionBridge.ControllerTask,
        SessionStub.Handler, mapping.Mapper {
    public final Object target;
    // Selects which of the behaviours below this instance performs.
    public final int kind;

    @Override
    public void sendTo(Session.RemoteCallback callback, int sequence) throws RemoteException {
        callback.notifyChanged();
    }

    /**
     * Here target must be a SongItem.Wrapper. The binder token comes from its enclosing SongItem,
     * and the value is reset with null.
     */
    @Override
    public void dispatch(SessionBinder binder, int sequence) throws RemoteException {
        binder.resetValue(((SongItem.Wrapper) this.target).this$0.binderToken, sequence, null);
    }

    @Override
    public void runFor(Session.ControllerInfo controller) {
        ((LegacySessionBridge) this.target).sessionImpl.updateController(controller, true);
    }

    @Override
    public concurrent.ResultFuture handle(SessionCore session, Session.ControllerInfo controller, int sequence) {
        int kind = this.kind;
        int stubVersion = SessionStub.stubVersion;
        // Kind 10 passes target, cast to the collection type y_2, to setItems. Every other kind
        // calls prepareCall and then asks the session callback's onSetRating for a future. A null
        // future fails checkNotNull.
        if (kind != 10) {
            Session.Callback callback = session.callback;
            session.prepareCall(controller);
            concurrent.ImmediateFuture future = callback.onSetRating();
            checks.Assertions.checkNotNull(future, "Callback.onSetRating must return non-null future");
            return future;
        }
        return session.setItems(controller, (com.google.common.collect.y_2) this.target);
    }

    public CallbackAdapter(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        LibraryResult result;
        // In this role target is the controller, and kind is the sequence number that is echoed
        // back with the result.
        Session.ControllerInfo controller = (Session.ControllerInfo) this.target;
        int sequence = this.kind;
        Future future = (concurrent.ResultFuture) obj;
        try {
            // future.get() blocks until the operation completes. When this runs as a completion
            // listener, it returns at once.
            result = (LibraryResult) future.get();
            checks.Assertions.checkNotNull(result, "LibraryResult must not be null");
        } catch (CancellationException e) {
            // Cancellation becomes error code 1, and execution failures or interrupts below become
            // -1, so a result is always produced.
            util.Logger.warnWithCause("MediaSessionStub", "Library operation cancelled", e);
            result = LibraryResult.ofError(1);
        } catch (ExecutionException | InterruptedException e) {
            util.Logger.warnWithCause("MediaSessionStub", "Library operation failed", e);
            result = LibraryResult.ofError(-1);
        }
        try {
            // A missing remoteCallback fails checkStateNotNull. A RemoteException from the browser
            // is only logged and is not rethrown.
            Session.RemoteCallback callback = controller.remoteCallback;
            checks.Assertions.checkStateNotNull(callback);
            callback.onLibraryResult(sequence, result);
        } catch (RemoteException e) {
            util.Logger.warnWithCause("MediaSessionStub", "Failed to send result to browser " + controller, e);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 sends a PlayerUpdate, 2 a bare event, 3 the PlayerInfo state, and 4 a
        // PlayerStatus. Any other kind, 0 included, reads the level and level flag from the
        // holder's PlayerInfo.
        int i = this.kind;
        if (i == 1) {
            ((player.Player.Listener) obj).onUpdate((player.PlayerUpdate) this.target);
        } else if (i == 2) {
            ((analytics.EventListener) obj).onEvent();
        } else if (i == 3) {
            ((player.Player.Listener) obj).onStateChanged(((PlayerInfo) this.target).state);
        } else if (i != 4) {
            ControllerImpl.InfoHolder holder = (ControllerImpl.InfoHolder) this.target;
            player.Player.Listener listener = (player.Player.Listener) obj;
            PlayerInfo info = holder.playerInfo;
            listener.onLevelChanged(info.level, info.levelFlag);
        } else {
            ((player.Player.Listener) obj).onStatus((player.PlayerStatus) this.target);
        }
    }

    @Override
    public void a(Object obj) {
        com.applovin.impl.r0_2.i0((com.applovin.impl.s0_2.a_2) this.target, this.kind, (com.applovin.impl.s0_2) obj);
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.b_2) this.target, (tl) obj);
    }
}
