/*
 * Carries a SongItem and an index. It sends the index to a SessionBinder under the item's binder
 * token, and it reports the index to player listeners as a level change together with the item's
 * current level flag.
 */
package app.session;

import android.os.RemoteException;

public final class ControllerCallback implements SongItem.ToggleHost, util.ListenerSet.Event {
    public final SongItem controller;
    public final int index;

    @Override
    public final void dispatch(SessionBinder binder, int sequence) throws RemoteException {
        binder.setValue(this.controller.binderToken, sequence, this.index);
    }

    @Override
    public final void invoke(Object obj) {
        ((player.Player.Listener) obj).onLevelChanged(this.index, this.controller.playerInfo.levelFlag);
    }

    public ControllerCallback(SongItem songItem, int i) {
        this.controller = songItem;
        this.index = i;
    }
}
