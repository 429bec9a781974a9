/*
 * Sends a list of ids to a remote session as a replacement of a range of items. The ids are mapped
 * to bundles, and the session's token version picks one combined replace call or a separate add
 * and remove. Both calls carry the session stub and the sequence number given by the caller.
 */
package app.session;

import android.os.RemoteException;

import java.util.List;

import app.media.BundleListHolder;
import app.util.BundleLists;

public final class ControllerCallback2 implements SongItem.SessionTask {
    public final SongItem session;
    public final List ids;
    public final int page;
    public final int pageSize;

    @Override
    public final void notifyTracks(SessionBinder iMediaSession, int seq) throws RemoteException {
        SongItem session = this.session;
        List ids = this.ids;
        int currentIdx = this.page;
        int currentSize = this.pageSize;
        // getClass here and on tokenInfo fails fast with a NullPointerException if either is null,
        // before any remote call is made.
        session.getClass();
        // The bundle list is built once and reused by both branches.
        BundleListHolder extraObj = new BundleListHolder(BundleLists.map(new BundleFunction(2), ids));
        TokenInfo message = session.tokenInfo;
        message.getClass();
        // Older sessions lack a combined call, so the work is split in two.
        if (message.data.getVersion() >= 2) {
            iMediaSession.replaceItems(session.stub, seq, currentIdx, currentSize, extraObj);
        } else {
            // The add uses only the second int and runs before the removal, which takes both ints;
            // version 1, for example, gets the addItems call first and then removeItems.
            iMediaSession.addItems(session.stub, seq, currentSize, extraObj);
            iMediaSession.removeItems(session.stub, seq, currentIdx, currentSize);
        }
    }

    public ControllerCallback2(SongItem session, List ids, int page, int pageSize) {
        this.session = session;
        this.ids = ids;
        this.page = page;
        this.pageSize = pageSize;
    }
}
