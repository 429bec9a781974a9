/*
 * Reacts to a source's timeline refresh by making two calls on an object taken from the stored
 * player; the refreshed source and timeline themselves are not read.
 */
package app.callback;

import app.media.Timeline;
import app.source.MediaSource;

public final class PlayerListener implements MediaSource.Caller {
    public final androidx.media3.exoplayer.m_2 player;

    public PlayerListener(androidx.media3.exoplayer.m_2 player) {
        this.player = player;
    }

    @Override
    public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        androidx.media3.exoplayer.h_2 internal = (androidx.media3.exoplayer.h_2) this.player.e;
        internal.j.j(2);
        internal.j.g(22);
    }
}
