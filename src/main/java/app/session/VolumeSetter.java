package app.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;

/**
 * Applies the fixed volume to each Player given.
 */
public final class VolumeSetter implements Consumer {
    public final float volume;

    @Override
    public final void accept(Object obj) {
        ((Player) obj).setVolume(this.volume);
    }

    public VolumeSetter(float volume) {
        this.volume = volume;
    }
}
