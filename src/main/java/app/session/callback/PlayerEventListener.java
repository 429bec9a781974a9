/*
 * Defines the player event callbacks that the small event classes in this package dispatch; each
 * of those classes casts a listener to this interface and calls one or two of its methods. Two
 * nested value types travel with some callbacks. EventTime is an immutable snapshot of timing,
 * timeline and period data, compared field by field. RendererSelection pairs a flag set of
 * renderer types with the EventTime recorded for each of those types.
 */
package app.session.callback;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Most callbacks take no arguments and only signal that an event happened; the few that carry data
 * take an EventTime, load data, counters, sizes or errors.
 */
public interface PlayerEventListener {

    void onSeekStarted();

    void onPlayStart();

    void onLoadingStart();

    void onIsPlayingChanged();

    void onPlayerError();

    void onPositionDiscontinuity();

    void onDecoderReleased();

    void onSkipRequested();

    /**
     * Deprecated members are still abstract, so implementers must supply a body for them.
     */
    @Deprecated
    void onAudioSinkUnderrun();

    void onPlayWhenReadyChanged();

    void onSurfaceSizeChanged();

    void onRelease();

    void onIdle();

    void onAudioSessionId();

    void onBufferingStart();

    /**
     * Reports a drop count over an elapsed interval in milliseconds, together with the EventTime
     * it belongs to.
     */
    void onDroppedFrames(final EventTime time,
                         final int droppedFrames,
                         final long elapsedMs);

    void onMediaItemTransition();

    void onStreamChanged();

    void onTimeOffset();

    void onRenderStart();

    @Deprecated
    void onBandwidthSample();

    void onPlayerStop();

    void onTracksChangedStart();

    void onVolumeSet();

    @Deprecated
    void onCueReceived();

    void onVideoDisabled();

    void onRepeatModeChanged();

    void onPlaybackParamsChanged(final VideoSize params);

    void onTimelineRefresh();

    void onMediaPeriodReleased();

    void onRenderEnd();

    void onSeekCompleted();

    void onRepeatMode(final int repeatMode);

    void onTracksUpdated();

    void onAudioUnderrun();

    void onSkipSilence();

    void onAudioUnderrunEnd();

    @Deprecated
    void onDrmKeysRestored();

    void onMediaMetadataChanged();

    void onLoadError();

    void onLoadCanceled();

    void onShuffleChanged();

    void onVideoDecoderReleased();

    void onPlaybackError(final PlaybackException error);

    /**
     * Passes the player and the renderer selection together, so an implementer can ask which
     * renderer types were enabled.
     */
    void onTracksSelected(final Player player,
                          final RendererSelection rendererSelection);

    void onPlaybackStateChanged();

    @Deprecated
    void onVideoEnabled();

    void onReady();

    @Deprecated
    void onAudioEnabled();

    void onSubtitleOffset();

    void onAudioDecoderInitialized(final DecoderCounters counters);

    void onLoadCompletedEvent(
            final EventTime eventTime, final MediaLoadData loadRequest);

    void onPrepared();

    @Deprecated
    void onPlaybackSuppressed();

    void onCuesUpdated();

    void onVolumeChanged();

    void onSurfaceChanged();

    void onRenderedFirstFrame();

    void onVideoSizeChanged();

    void onLoadCompleted();

    void onSessionReleased();

    void onSeekStart();

    void onDrmSessionAcquired();

    void onVideoFrameProcessed();

    @Deprecated
    void onAudioDisabled();

    void onProcessing();

    void onMetadataUpdated();

    void onTrackSwitch();

    void onFormatUpdated();

    void onPlaylistUpdated();

    void onStopped();

    @Deprecated
    void onSourceReady();

    void onLoadEvent(final MediaLoadData loadInfo);

    /**
     * Holds entries only for renderer types present in the flag set, keyed by type.
     */
    final class RendererSelection {

        public final FlagSet rendererSelectionFlags;

        public final SparseArray<EventTime> eventStates;

        /**
         * Copies from the given array only the types in the flag set; for example, flags {1, 3}
         * with event times for 1, 2 and 3 keep just 1 and 3. If a flagged type has no entry,
         * requireNonNull throws, so construction fails rather than storing a null.
         */
        public RendererSelection(
                final FlagSet rendererSelectionFlags, final SparseArray<EventTime> eventTmes) {
            this.rendererSelectionFlags = rendererSelectionFlags;
            SparseArray<EventTime> eventStates =
                    new SparseArray<>(rendererSelectionFlags.size());
            for (int i = 0; i < rendererSelectionFlags.size(); i++) {
                int rendererType = rendererSelectionFlags.get(i);
                EventTime eventTime = eventTmes.get(rendererType);
                Objects.requireNonNull(eventTime);
                // append suits adding a new key per flag; SparseArray keeps its keys sorted even
                // if they arrive out of order.
                eventStates.append(rendererType, eventTime);
            }
            this.eventStates = eventStates;
        }

        /**
         * Answers from the flag set rather than the event map; after construction both cover the
         * same types.
         */
        public final boolean isRendererEnabled(final int rendererType) {
            return rendererSelectionFlags.contains(rendererType);
        }
    }

    /**
     * All ten fields are final and assigned once in the constructor, and equals and hashCode both
     * use every one of them.
     */
    final class EventTime {

        public final long realtimeMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        public final long positionMs;

        public final Timeline contentTimeline;

        public final int contentWindowIndex;

        public final MediaSource.MediaPeriodId contentMediaPeriodId;

        public final long totalBufferedDurationMs;

        public final long currentPlaybackPositionMs;

        public EventTime(
                final long realtimeMs,
                final Timeline timeline,
                final int windowIndex,
                final MediaSource.MediaPeriodId mediaPeriodId,
                final long positionMs,
                final Timeline contentTimeline,
                final int contentWindowIndex,
                final MediaSource.MediaPeriodId contentMediaPeriodId,
                final long totalBufferedDurationMs,
                final long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.positionMs = positionMs;
            this.contentTimeline = contentTimeline;
            this.contentWindowIndex = contentWindowIndex;
            this.contentMediaPeriodId = contentMediaPeriodId;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // The exact class comparison means an object of any other class is never equal, even
            // with the same field values.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            // Primitive fields are compared first. The four object fields go through
            // Objects.equals.
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && positionMs == eventTime.positionMs
                    && contentWindowIndex == eventTime.contentWindowIndex
                    && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                    && currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs
                    && Objects.equals(timeline, eventTime.timeline)
                    && Objects.equals(mediaPeriodId, eventTime.mediaPeriodId)
                    && Objects.equals(contentTimeline, eventTime.contentTimeline)
                    && Objects.equals(contentMediaPeriodId, eventTime.contentMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Boxes all ten fields in declaration order into one array, so any two EventTimes that
            // equals accepts produce the same hash; Arrays.hashCode treats null elements as zero.
            return Arrays.hashCode(
                    new Object[]{
                            realtimeMs,
                            timeline,
                            windowIndex,
                            mediaPeriodId,
                            positionMs,
                            contentTimeline,
                            contentWindowIndex,
                            contentMediaPeriodId,
                            totalBufferedDurationMs,
                            currentPlaybackPositionMs
                    });
        }
    }
}
