/*
 * Sends a SongItem's index to a SessionBinder, with kind choosing the binder call. It also reports
 * the same index to player listeners as a level change, using the level flag the item holds at
 * invoke time.
 */
package app.session;

import android.os.RemoteException;

public final class ControllerResultCallback implements util.ListenerSet.Event, SongItem.ToggleHost {
    // Selects which binder call this instance performs.
    public final int kind;
    public final SongItem controller;
    public final int index;

    @Override
    public final void dispatch(SessionBinder binder, int sequence) throws RemoteException {
        // Kind 1 uses applyValue, and any other kind uses submitValue.
        switch (this.kind) {
            case 1:
                binder.applyValue(this.controller.binderToken, sequence, this.index);
                return;
            default:
                binder.submitValue(this.controller.binderToken, sequence, this.index);
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((player.Player.Listener) obj).onLevelChanged(this.index, this.controller.playerInfo.levelFlag);
    }

    /**
     * The arguments come in the order item, index, kind, so the selector is last.
     */
    public ControllerResultCallback(SongItem songItem, int i, int i2) {
        this.kind = i2;
        this.controller = songItem;
        this.index = i;
    }
}
