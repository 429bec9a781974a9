/*
 * Holds a kind, a target and an int state. As a remote task it prepares the target player and then
 * acknowledges the controller callback. As a listener event it sends volume-related events chosen
 * by kind.
 */
package app.session.callback;

import android.os.RemoteException;

import app.session.PlayerWrapper;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.session.SongItem;

import media.PlayerApi;

import util.Listeners;

public final /* synthetic */ class SessionStateNotifier implements Listeners.Event, SessionImpl.RemoteTask {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int state;

    public /* synthetic */ SessionStateNotifier(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // app.session.SessionImpl.RemoteTask
    public final void notifyStateChanged(SessionStub.ControllerCallback callback, int sequence) throws RemoteException {
        ((PlayerWrapper) this.target).prepare();
        callback.acknowledge();
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        // Kind 0 sends two events to the same listener in fixed order: volume change, then DRM
        // keys restored. Any other kind reports the stored volume with the controller's current
        // muted flag.
        switch (this.kind) {
            case 0:
                PlayerEventListener listener = (PlayerEventListener) obj;
                listener.onVolumeChanged();
                listener.onDrmKeysRestored();
                return;
            default:
                SongItem controller = (SongItem) this.target;
                int state = this.state;
                ((PlayerApi.Listener) obj).onDeviceVolumeChanged(state, controller.playerState.deviceMuted);
                return;
        }
    }
}
