/*
 * Delivers one field of a PlayerState to each Playback.Listener: kind 0 sends the active flag and
 * every other kind sends the parameters. The field is read when invoke runs, not when the event is
 * built, so listeners see the state's value at delivery time.
 */
package app.session;

import app.media.Playback;
import app.util.ListenerList;

public final class ClientDispatcher implements ListenerList.Event {
    public final int kind;
    public final PlayerState owner;

    public ClientDispatcher(PlayerState state, int kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Playback.Listener) obj).onActiveChanged(this.owner.active);
                return;
            default:
                ((Playback.Listener) obj).onParametersChanged(this.owner.parameters);
                return;
        }
    }
}
