package app.session;

import app.util.Consumer;

/**
 * Applies the fixed volume to each PlayerControl given.
 */
public final class VolumeSetter implements Consumer {
    public final float volume;

    @Override
    public final void accept(Object obj) {
        ((PlayerControl) obj).setVolume(this.volume);
    }

    public VolumeSetter(float volume) {
        this.volume = volume;
    }
}
