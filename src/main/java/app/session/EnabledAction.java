/*
 * Pairs a target with a boolean flag and forwards both. As a remote task it sends the flag for the
 * target SongItem's stub to the binder; as a callback it hands the target, the flag and the
 * argument to a helper.
 */
package app.session;

import android.os.RemoteException;

import com.applovin.impl.gc_2;

public final class EnabledAction implements SongItem.RemoteTask, gc_2.a_2 {

    public final boolean enabled;
    public final Object target;

    public EnabledAction(Object obj, boolean flag) {
        target = obj;
        enabled = flag;
    }

    @Override
    public final void dispatch(SessionBinder binder, int i)
            throws RemoteException {
        SongItem songitem = (SongItem) target;
        boolean flag = enabled;
        binder.sendEnabled(songitem.stub, i, flag);
    }

    @Override
    public final void a(Object obj) {
        com.applovin.impl.r0_2.K((com.applovin.impl.s0_2.a_2) target, enabled, (com.applovin.impl.s0_2) obj);
    }
}
