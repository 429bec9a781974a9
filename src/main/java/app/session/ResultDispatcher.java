/*
 * Delivers one field of a PlayerState to each Playback.Listener: kind 0 sends the status and every
 * other kind sends the limit. Each field is read when invoke runs, so a listener gets the state's
 * current value rather than one captured at construction.
 */
package app.session;

import app.media.Playback;
import app.util.ListenerList;

public final class ResultDispatcher implements ListenerList.Event {
    public final int kind;
    public final PlayerState owner;

    public ResultDispatcher(PlayerState state, int kind) {
        this.kind = kind;
        this.owner = state;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Playback.Listener) obj).onStatusChanged(this.owner.status);
                return;
            default:
                ((Playback.Listener) obj).onLimitChanged(this.owner.limit);
                return;
        }
    }
}
