/*
 * Carries a start and an end index to a target and serves two roles. It replaces a player's items
 * in that range with a given list, and it sends the raw range to a remote binder.
 */
package app.session;

import android.os.RemoteException;

import java.util.List;

public final class RangeAction implements SongItem.RemoteTask, SessionStub.ItemsTask {
    public final int start;
    public final int end;
    public final Object target;

    public RangeAction(int i, int j, Object obj)
    {
        target = obj;
        start = i;
        end = j;
    }

    @Override
    public final void accept(PlayerWrapper player, MediaSessionCore.ControllerInfo controller, List list)
    {
        SessionStub stub = (SessionStub)target;
        int i = start;
        int j = end;
        int k = SessionStub.VERSION;
        // Both bounds are first resolved by the stub for this controller and player, so the player
        // receives resolved indexes rather than the raw ones.
        player.replaceMediaItems(stub.resolveIndex(i, controller, player), stub.resolveIndex(j, controller, player), list);
    }

    @Override
    public final void dispatch(SessionBinder binder, int i)
        throws RemoteException
    {
        SongItem songitem = (SongItem)target;
        int j = start;
        int k = end;
        // Unlike accept, this sends the range exactly as stored, without resolving either bound.
        binder.sendRange(songitem.stub, i, j, k);
    }
}
