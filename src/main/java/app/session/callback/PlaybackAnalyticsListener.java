/*
 * Declares a combined analytics listener contract, with no implementation here. Besides the
 * standard Media3 player, media-source, bandwidth and DRM callbacks it inherits, it adds hooks for
 * decoder setup and release, dropped frames, audio sink underruns and errors, input format changes
 * and media period updates. These hooks carry raw values such as times in milliseconds, decoder
 * names or counters.
 */
package app.session.callback;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.collect.ImmutableList;

public interface PlaybackAnalyticsListener extends
        Player.Listener,
        MediaSourceEventListener,
        BandwidthMeter.EventListener,
        DrmSessionEventListener {

    /**
     * This is a plain abstract method, so every implementer must provide it along with every
     * inherited callback that lacks a default body.
     */
    void release();

    void onPlayerAttached(final Player player, final Looper looper);

    void onAudioUnderrunEvent(final int buffersize, final long timeInMs);

    void onVideoDroppedFrames(final int droppedFrames, final long elapsedIntervalMs);

    void onVideoDecoderInitializedWithTime(final long timeInMs, final String decoderName,
                                           final long elapsedWallClockTimeMs);

    void onAudioDecoderInitializedWithTime(final long timeInMs, final String decoderName,
                                           final long elapsedWallClockTimeMs);

    void onVideoInputFormatChanged(final Format format,
                                   final DecoderReuseEvaluation evaluation);

    void onAudioInputFormatChanged(final Format format, final DecoderReuseEvaluation evaluation);

    void onVideoFrameRenderedTime(final long timeInMs);

    void onReleaseStarted();

    void onVideoDecoderReleased(final String decoderName);

    void onPlayerEvents(final PlayerEventListener events);

    void onVideoDecoderDisabled(final DecoderCounters counters);

    void onVideoDecoderInitialized(final long timeInMs, final Object decoderType);

    /**
     * Carries three values: a buffer size, a buffer duration in milliseconds, and the time since
     * audio was last output, also in milliseconds.
     */
    void onAudioSinkUnderrun(
            final int buffersize,
            final long bufferSizeMs,
            final long elapsedSinceLastOutputMs);

    void onAudioEnabled(final DecoderCounters counters);

    void onAudioDecoderReleased(final String decoderName);

    void onAudioSinkError(Exception error);

    /**
     * Receives the full ordered list of period ids together with a separately passed selected id.
     */
    void onMediaPeriodsChanged(final ImmutableList<MediaSource.MediaPeriodId> eventTimes,
                               final MediaSource.MediaPeriodId selectedMediaPeriodId);

    void onAudioDisabledDecoder(final DecoderCounters counters);

    void onVideoDisabledDecoder(final DecoderCounters counters);

    void onVideoCodecError(final Exception error);

    void onAudioSessionId(final AudioSink.AudioTrackConfig config);

    void onAudioOutputReleased(final AudioSink.AudioTrackConfig config);

    void onAudioCodecError(final Exception error);
}
