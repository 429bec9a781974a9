/*
 * Forwards player state from a ControllerImpl.InfoHolder to a player listener. It reads the
 * holder's PlayerInfo when invoked, not when the callback is built.
 */
package app.session;

public final class PlayerStateCallback implements util.ListenerSet.Event {
    // Selects which listener callback this instance performs.
    public final int kind;
    public final ControllerImpl.InfoHolder state;

    @Override
    public final void invoke(Object obj) {
        // Kind 0 reports the index. Any other kind reports the mode, with 4 passed unchanged as
        // the first argument.
        switch (kind) {
            case 0:
                ((player.Player.Listener) obj).onIndexChanged(this.state.playerInfo.index);
                return;
            default:
                ControllerImpl.InfoHolder holder = this.state;
                ((player.Player.Listener) obj).onModeChanged(4, holder.playerInfo.mode);
                return;
        }
    }

    public PlayerStateCallback(ControllerImpl.InfoHolder holder, int i) {
        this.kind = i;
        this.state = holder;
    }
}
