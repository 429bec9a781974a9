package app.session.callback;

import android.os.Looper;

import com.google.common.collect.o0_2;

import app.callback.DecoderStats;
import app.callback.ReuseEvaluation;
import audio.AudioOutput;
import media.PlayerController;
import media.TrackFormat;
import meter.TransferMeter;
import protection.ProtectionEventListener;
import source.SourceEventListener;
import source.SourceItem;

/**
 * One listener type that joins player, source, transfer meter and protection callbacks with
 * decoder, audio sink and video events.
 */
public interface PlaybackAnalyticsListener extends
        PlayerController.Listener,
        SourceEventListener,
        TransferMeter.Listener,
        ProtectionEventListener {

    void release();

    /**
     * The looper is passed together with the player being attached.
     */
    void onPlayerAttached(final PlayerController player, final Looper looper);

    /**
     * buffersize is given together with a time in milliseconds.
     */
    void onAudioUnderrunEvent(final int buffersize, final long timeInMs);

    /**
     * droppedFrames is the count over elapsedIntervalMs.
     */
    void onVideoDroppedFrames(final int droppedFrames, final long elapsedIntervalMs);

    /**
     * Carries the decoder name and the wall-clock time the initialization took.
     */
    void onVideoDecoderInitializedWithTime(final long timeInMs, final String decoderName,
                                           final long elapsedWallClockTimeMs);

    void onAudioDecoderInitializedWithTime(final long timeInMs, final String decoderName,
                                           final long elapsedWallClockTimeMs);

    void onVideoInputFormatChanged(final TrackFormat format,
                                   final ReuseEvaluation evaluation);

    void onAudioInputFormatChanged(final TrackFormat format, final ReuseEvaluation evaluation);

    void onVideoFrameRenderedTime(final long timeInMs);

    void onReleaseStarted();

    void onVideoDecoderReleased(final String decoderName);

    void onPlayerEvents(final PlayerEvents events);

    void onVideoDecoderDisabled(final DecoderStats counters);

    /**
     * A shorter variant that gives a decoder type object instead of a name.
     */
    void onVideoDecoderInitialized(final long timeInMs, final Object decoderType);

    /**
     * Reports the buffer size, its length in milliseconds, and the time since the last output, all
     * in one event.
     */
    void onAudioSinkUnderrun(
            final int buffersize,
            final long bufferSizeMs,
            final long elapsedSinceLastOutputMs);

    void onAudioEnabled(final DecoderStats counters);

    void onAudioDecoderReleased(final String decoderName);

    void onAudioSinkError(Exception error);

    /**
     * eventTimes comes with the media period now selected.
     */
    void onMediaPeriodsChanged(final o0_2 eventTimes,
                               final SourceItem.PeriodId selectedMediaPeriodId);

    void onAudioDisabledDecoder(final DecoderStats counters);

    void onVideoDisabledDecoder(final DecoderStats counters);

    void onVideoCodecError(final Exception error);

    void onAudioSessionId(final AudioOutput.Config config);

    void onAudioOutputReleased(final AudioOutput.Config config);

    void onAudioCodecError(final Exception error);
}
