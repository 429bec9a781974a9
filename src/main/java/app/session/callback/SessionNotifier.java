/*
 * Sends one of two listener events chosen by kind: kind 0 sends idle, and any other kind reports
 * the stored volume with the target controller's muted flag.
 */
package app.session.callback;

import app.session.SongItem;

import media.PlayerApi;

import util.Listeners;

public final /* synthetic */ class SessionNotifier implements Listeners.Event {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ int state;

    public /* synthetic */ SessionNotifier(int state, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onIdle();
                return;
            default:
                SongItem controller = (SongItem) this.target;
                // The muted flag is read when the event is invoked, while the volume was fixed at
                // construction.
                int state = this.state;
                ((PlayerApi.Listener) obj).onDeviceVolumeChanged(state, controller.playerState.deviceMuted);
                return;
        }
    }
}
