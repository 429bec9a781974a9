/*
 * Holds a single position. When applied, it seeks a player to that position; when sent to a
 * controller callback, it reports that a seek completed and ignores both the position and the
 * index.
 */
package app.session;

import android.os.RemoteException;

import util.Consumer;

public final class SeekConsumer implements SessionImpl.ControllerTask, Consumer {

    public final long positionUs;

    public SeekConsumer(long l1) {
        positionUs = l1;
    }

    @Override
    public final void accept(Object obj) {
        long l = positionUs;
        // The argument must be a PlayerWrapper, or the cast fails.
        PlayerWrapper player = (PlayerWrapper) obj;
        int i = SessionStub.VERSION;
        player.seekTo(l);
    }

    @Override
    public final void sendTo(MediaSessionCore.ControllerCallback callback, int i) throws RemoteException {
        callback.onSeekCompleted();
    }
}
