/*
 * Removes the player's media items between two indexes, after the owning stub resolves each bound
 * for the calling controller and player.
 */
package app.session;

public final class RangeConsumer implements SessionStub.PlayerTask {

    public final SessionStub owner;
    public final int startIndex;
    public final int endIndex;

    public RangeConsumer(SessionStub stub, int i, int j) {
        owner = stub;
        startIndex = i;
        endIndex = j;
    }

    @Override
    public final void accept(MediaSessionCore.ControllerInfo controller, PlayerWrapper player) {
        SessionStub stub = owner;
        int i = startIndex;
        int j = endIndex;
        // The start and end are resolved separately, so each bound goes through the same
        // translation.
        player.removeMediaItems(stub.resolveIndex(i, controller, player), stub.resolveIndex(j, controller, player));
    }
}
