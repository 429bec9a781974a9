/*
 * Runs one of several callback behaviours chosen by the mode integer given at construction, with
 * each interface method casting target to the type it needs. One class serves as a cursor-to-map
 * grouping function, a deferred-value registration hook, a remote command sender, a controller
 * notifier and a media-button action. The caller must pair each mode with a target of the type the
 * invoked method expects, or the cast fails with ClassCastException.
 */
package app.session;

import android.database.Cursor;
import android.os.RemoteException;

import com.applovin.impl.tl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import deferred.Deferred;
import deferred.DeferredHandler;
import deferred.PendingDeferred;
import encoding.Encoding;
import functional.Function;
import lazy.DeferredValue;
import media.Player;
import storage.EventStore;
import util.Util;

public final class CallbackHolder implements SongItem.RemoteTask, SessionImpl.ControllerTask, MediaButtonHandler.Action, Function, EventStore.Function, Deferred
{
    public final int mode;
    public final Object target;

    public CallbackHolder(Object obj, int i)
    {
        mode = i;
        target = obj;
    }

    @Override
    public final Object apply(Object obj)
    {
        // Any mode other than 5 treats target as a Map from Long row key to Set and the argument
        // as a Cursor, then returns null. Mode 5 hands target and argument to a helper and returns
        // its result.
        switch (mode)
        {
        default:
            Map map = (Map)target;
            Cursor cursor = (Cursor)obj;
            Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
            // Column 0 is the group key and columns 1 and 2 form each entry, so rows with the same
            // key share one Set. For example, rows (7,a,b) and (7,c,d) yield {7: {Entry(a,b),
            // Entry(c,d)}}. The cursor is read from its current position and is not closed here.
            while (cursor.moveToNext())
            {
                long l1 = cursor.getLong(0);
                obj = (Set)map.get(l1);
                Object obj1 = obj;
                if (obj == null)
                {
                    obj1 = new HashSet();
                    map.put(Long.valueOf(l1), obj1);
                }
                ((Set) (obj1)).add(new EventStore.Entry(cursor.getString(1), cursor.getString(2)));
            }
            break;

        case 5: // '\005'
            return com.applovin.impl.sdk.ad.b_2.J((com.applovin.impl.sdk.ad.b_2)target, (tl)obj);
        }
        return null;
    }

    @Override
    public final void whenAvailable(DeferredHandler handler)
    {
        DeferredValue value = (DeferredValue)target;
        // Holding the value's monitor makes the pending check, the add to handlers and the
        // delegate call happen as one step for any other code synchronizing on the same object.
        // While the delegate is pending, the handler is both recorded and passed to the delegate.
        synchronized (value)
        {
            if (value.delegate instanceof PendingDeferred)
            {
                value.handlers.add(handler);
            }
            value.delegate.whenAvailable(handler);
        }
    }

    @Override
    public final void dispatch(SessionBinder binder, int i)
        throws RemoteException
    {
        // Mode 0 sends the command with no extras for a SongItem target. Every other mode expects
        // a SongItem.Connection and forwards its owner's stub together with the owner's extras.
        switch (mode)
        {
        case 0:
            binder.sendCommand(((SongItem)target).stub, i, null);
            break;

        default:
            SongItem songitem = ((SongItem.Connection)target).owner;
            binder.sendCommand(songitem.stub, i, songitem.extras);
            break;
        }
    }

    @Override
    public final void sendTo(MediaSessionCore.ControllerCallback callback, int i)
        throws RemoteException
    {
        // Only mode 2 reports a commands change, passing i and the Player.Commands target. Every
        // other mode reports a disconnect and ignores i.
        switch (mode) {
            default:
                callback.onDisconnected();
                break;

            case 2: // '\002'
                Player.Commands commands = (Player.Commands)target;
                int version = SessionImpl.VERSION;
                callback.onCommandsChanged(i, commands);
                break;
        }
    }

    @Override
    public final void perform(MediaSessionCore.ControllerInfo info)
    {
        MediaButtonHandler handler = (MediaButtonHandler)target;
        SessionImpl session = handler.session;
        PlayerWrapper player = session.player;
        // Acts as a toggle. It starts playback when the helper says playback should start;
        // otherwise it pauses only if a player exists and command 1 is available, and does nothing
        // when neither holds.
        if (Util.shouldStartPlayback(player, session.playIfSuppressed))
            Util.startPlayback(player);
        else
        if (player != null && player.isCommandAvailable(1))
            player.pause();
    }
}
