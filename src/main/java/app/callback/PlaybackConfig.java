/*
 * Immutable value describing a media period's start, end, duration and default position in
 * microseconds, plus its dynamic, seekable, placeholder and live flags. The constructor rejects
 * inconsistent flag combinations, and the with methods return a copy with one bound changed.
 * equals and hashCode cover every field.
 */
package app.callback;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlaybackConfig {
    public final long startTimeUs;
    public final long endTimeUs;
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isDynamic;
    public final boolean isSeekable;
    public final boolean isPlaceholder;
    public final boolean isLive;
    public final MediaSource.MediaPeriodId source;

    public PlaybackConfig(MediaSource.MediaPeriodId source, long startTimeUs, long endTimeUs, long durationUs, long defaultPositionUs, boolean isDynamic, boolean isSeekable, boolean isPlaceholder, boolean isLive) {
        // Live and placeholder each require seekable, and dynamic excludes all three; for example,
        // dynamic together with seekable throws IllegalArgumentException.
        Assertions.checkArgument(!isLive || isSeekable);
        Assertions.checkArgument(!isPlaceholder || isSeekable);
        Assertions.checkArgument(!isDynamic || !(isSeekable || isPlaceholder || isLive));
        this.source = source;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.durationUs = durationUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isDynamic = isDynamic;
        this.isSeekable = isSeekable;
        this.isPlaceholder = isPlaceholder;
        this.isLive = isLive;
    }

    /**
     * Returns this when the value already matches, so no new object is allocated and an identity
     * check shows that nothing changed.
     */
    public final PlaybackConfig withStartTimeUs(long startTimeUs) {
        if (startTimeUs == this.startTimeUs) {
            return this;
        }
        return new PlaybackConfig(this.source, startTimeUs, endTimeUs, this.durationUs, this.defaultPositionUs, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLive);
    }

    public final PlaybackConfig withEndTimeUs(long endTimeUs) {
        if (endTimeUs == this.endTimeUs) {
            return this;
        }
        return new PlaybackConfig(this.source, this.startTimeUs, endTimeUs, this.durationUs, this.defaultPositionUs, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLive);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PlaybackConfig.class != object.getClass()) {
            return false;
        }
        PlaybackConfig playbackConfig = (PlaybackConfig) object;
        return this.startTimeUs == playbackConfig.startTimeUs && this.endTimeUs == playbackConfig.endTimeUs && this.durationUs == playbackConfig.durationUs && this.defaultPositionUs == playbackConfig.defaultPositionUs && this.isDynamic == playbackConfig.isDynamic && this.isSeekable == playbackConfig.isSeekable && this.isPlaceholder == playbackConfig.isPlaceholder && this.isLive == playbackConfig.isLive && Util.areEqual(this.source, playbackConfig.source);
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int before mixing, so values that differ only in their high 32 bits
        // hash alike while equals still separates them. Unlike equals, this needs a non-null
        // source.
        return ((((((((((((((((this.source.hashCode() + 527) * 31) + ((int) this.startTimeUs)) * 31) + ((int) this.endTimeUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.defaultPositionUs)) * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isSeekable ? 1 : 0)) * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + (this.isLive ? 1 : 0);
    }
}
