/*
 * Multi-purpose callback whose behaviour depends on which interface method is called and, for
 * accept and invoke, on kind. Its main job, resolveDataSpec, decides where a song's bytes come
 * from: when the download cache or the player cache already holds enough data for the key, the
 * spec is kept; otherwise an unexpired cached stream URL is used, or a player response is fetched,
 * a format chosen and its URL stored with an expiry. Other methods add subtitle samples to an
 * extractor, refresh a song item, tell a session binder to prepare, deliver listener events, and
 * link an analytics connector to crash reporting.
 */
package app.callback;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zionhuang.innertube.models.response.PlayerResponse;

import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;
import analyticsproxy.AnalyticsProxy;
import analyticsproxy.OriginListener;
import app.adtrack.BuildersKt;
import app.adtrack.Dispatchers;
import app.config.ConfigManager;
import app.discover.PrefsStore;
import app.media.ext.EventCodes;
import app.media.ext.SongUtilsKt;
import app.player2.FetchPlayerTask;
import app.player2.FormatComparator;
import app.session.ControllerImpl;
import app.session.ControllerSession;
import app.session.ErrorLogger;
import app.session.PlayerController;
import app.session.PlayerInfo;
import app.session.SessionContract;
import app.session.SongItem;
import app.startup.AppState;
import breadcrumb.BreadcrumbHandler;
import cache.Cache;
import cache.CachedContent;
import collections.AlbumUtil;
import connector.AnalyticsConnector;
import connector.ConnectorHandle;
import crashlogging.CrashLogger;
import datasource.DataSpec;
import datasource.ResolvingSource;
import deferred.Deferred;
import deferred.Provider;
import lang.ResultKt;
import lang.Tuple;
import lang.Unit;
import measurement.ConnectorEventLogger;
import media.AudioAttributes;
import media.FlagSet;
import media.PlaybackFailedException;
import media.Player;
import runtime.Intrinsics;
import strings.StringUtils;
import subtitle.CueEncoder;
import subtitle.SubtitleExtractor;
import subtitle.TimedCues;
import text.Cue;
import util.Consumer;
import util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StreamUrlResolver implements ListenerSet.Event, androidx.media3.exoplayer.k_2.a_2, Consumer, ListenerSet.IterationFinishedEvent, ControllerImpl.RemoteTask, Deferred.Handler, ResolvingSource.Resolver {
   public final int kind;
   public final Object payload;

   public StreamUrlResolver(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public final Uri resolveReportedUri(Uri uri) {
      return uri;
   }

   public final void accept(Object value) {
      switch(this.kind) {
      // Kind 2 turns timed cues into an encoded subtitle sample.
      case 2:
         SubtitleExtractor extractor = (SubtitleExtractor)this.payload;
         TimedCues timedCues = (TimedCues)value;
         extractor.getClass();
         long startTimeUs = timedCues.startTimeUs;
         CueEncoder encoder = extractor.encoder;
         com.google.common.collect.y_2<Cue> cues = timedCues.cues;
         long durationUs = timedCues.durationUs;
         encoder.getClass();
         // Encodes the cue list with its duration into bytes, stored with the cues' start time.
         byte[] encoded = CueEncoder.encode(durationUs, cues);
         SubtitleExtractor.Sample sample = new SubtitleExtractor.Sample(startTimeUs, encoded);
         // Every sample is kept in the list; only those at or after the seek time are written out
         // now.
         extractor.samples.add(sample);
         long seekTimeUs = extractor.seekTimeUs;
         // -9223372036854775807 is the Media3 unset-time value, so with no seek time set every
         // sample is written at once.
         if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
            extractor.writeSample(sample);
         }
         break;
      default:
         // Any kind other than 2 refreshes the song item before notifying the listener.
         SongItem item = (SongItem)this.payload;
         PlayerController.Listener controllerListener = (PlayerController.Listener)value;
         item.refresh();

         controllerListener.onRefresh();
      }

   }

   public final void run(SessionContract.SessionBinder binder, int sequence) throws RemoteException {
      binder.prepare();
   }

   public final DataSpec resolveDataSpec(DataSpec dataSpec) {
      try {
         // The payload maps a song key to a Tuple of stream URL and a millisecond value that is
         // compared with System.currentTimeMillis.
         HashMap songUrlCache = (HashMap)this.payload;
         String key = dataSpec.key;
         // A null or empty key leaves the spec unchanged, since both caches and the URL map are
         // keyed by it.
         if (key != null && key.length() != 0) {
            Cache downloadCache = (Cache)SongUtilsKt.downloadCacheLazy.getValue();
            long position = dataSpec.position;
            long length = dataSpec.length;
            // A negative length means the length is unset; it is checked as a single byte, so one
            // cached byte at the position counts as fully cached.
            if (length < 0L) {
               length = 1L;
            }

            boolean fullyCached;
            // Each cache is locked while its content index is read.
            synchronized(downloadCache) {
               CachedContent content = downloadCache.contentIndex.get(key);
               fullyCached = content != null && content.getCachedBytes(position, length) >= length;
            }

            if (!fullyCached) {
               Cache playerCache = SongUtilsKt.getExoPlayerCache();
               long start = dataSpec.position;
               boolean prefixCached;
               synchronized(playerCache) {
                  CachedContent content = playerCache.contentIndex.get(key);
                  // 524288 bytes is 512 KiB; if that much from the start position is in the player
                  // cache, the spec is kept as is.
                  prefixCached = content != null && content.getCachedBytes(start, 524288L) >= 524288L;
               }

               if (!prefixCached) {
                  Tuple cachedUrl = (Tuple)songUrlCache.get(key);
                  PlayerResponse.StreamingData.Format format = null;
                  Object picked = null;
                  if (cachedUrl != null) {
                     // An entry whose expiry is before now is ignored and a fresh response is
                     // fetched; the old entry stays in the map until it is overwritten.
                     if (((Number)cachedUrl.second).longValue() < System.currentTimeMillis()) {
                        cachedUrl = null;
                     }

                     if (cachedUrl != null) {
                        dataSpec = dataSpec.withUri(Uri.parse((String)cachedUrl.first));
                        return dataSpec;
                     }
                  }

                  // Blocks the calling thread until the player request finishes on the IO
                  // dispatcher; a failed result is thrown by throwOnFailure and leaves through
                  // sneakyThrow.
                  Object result = BuildersKt.runBlocking(Dispatchers.IO, new FetchPlayerTask(key, null)).value;
                  ResultKt.throwOnFailure(result);
                  PlayerResponse response = (PlayerResponse)result;
                  // Any status other than "OK" logs a playfailed_count event and then throws
                  // PlaybackFailedException with a message from the status object.
                  if (!Intrinsics.areEqual(response.b.a, "OK")) {
                     try {
                        Bundle bundle = new Bundle();
                        boolean configUpdated = ConfigManager.configUpdated;
                        bundle.putString("device", ConfigManager.getDeviceId(AppState.getApplication()));
                        bundle.putString("reason", response.b.a);
                        bundle.putString("songId", key);
                        FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("playfailed_count", bundle);
                        String eventToken = EventCodes.eventCodes.get("playfailed_count");
                        // With an Adjust token set for the event, each bundle entry is sent to
                        // Adjust as a string callback parameter; picked is set here only to mark
                        // that this happened.
                        if (eventToken != null) {
                           AdjustEvent event = new AdjustEvent(eventToken);
                           Iterable keys = bundle.keySet();
                           for (String name : (Iterable<String>)keys) {
                              event.addCallbackParameter(name, String.valueOf(bundle.get(name)));
                           }

                           Adjust.trackEvent(event);
                           picked = Unit.INSTANCE;
                        }

                        if (picked == null) {
                           FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppState.getApplication());
                           Bundle fallback = new Bundle();
                           fallback.putString("name", "playfailed_count");
                           analytics.a(fallback, "adjust_null");
                        }

                        String text = bundle.toString();
                        Log.i("logEvent", "playfailed_count   " + StringUtils.replace(text, "Bundle", ""));
                     } catch (Exception exception) {
                        ErrorLogger.logException(exception, new StringBuilder("logEvent: "), "AudioPlayer");
                     }

                     throw new PlaybackFailedException(response.b.b);
                  }

                  PlayerResponse.StreamingData streamingData = response.d;
                  List audioFormats;
                  Iterable formats;
                  if (streamingData != null && (formats = streamingData.b) != null) {
                     // Keeps formats passing the non-null check, sorted by FormatComparator;
                     // missing streaming data or format list leaves audioFormats null.
                     ArrayList filtered = new ArrayList<>();
                     for (Object candidateFormat : formats) {
                        if (((PlayerResponse.StreamingData.Format)candidateFormat).l != null) {
                           filtered.add(candidateFormat);
                        }
                     }

                     audioFormats = AlbumUtil.sortedWith(new FormatComparator<>(), filtered);
                  } else {
                     audioFormats = null;
                  }

                  PlayerResponse.StreamingData.Format candidate;
                  // Both network branches choose the same way: unless the audio quality preference
                  // is 2, take the second sorted format and fall back to the first; with quality 2
                  // take the first. Example: three formats under quality 0 give index 1, a single
                  // format gives index 0.
                  if (AppState.getConnectivity().isActiveNetworkMetered()) {
                     Integer quality = (Integer)PrefsStore.instance.audioQuality().getValue();
                     if (quality == null || quality.intValue() != 2) {
                        if (audioFormats != null && (candidate = (PlayerResponse.StreamingData.Format)AlbumUtil.getOrNull(1, audioFormats)) != null) {
                           format = candidate;
                           picked = format;
                        } else if (audioFormats != null) {
                           format = (PlayerResponse.StreamingData.Format)AlbumUtil.firstOrNull(audioFormats);
                           picked = format;
                        }
                     } else if (audioFormats != null) {
                        format = (PlayerResponse.StreamingData.Format)AlbumUtil.firstOrNull(audioFormats);
                        picked = format;
                     }
                  } else {
                     Integer quality = (Integer)PrefsStore.instance.audioQuality().getValue();
                     if (quality == null || quality.intValue() != 2) {
                        if (audioFormats != null && (candidate = (PlayerResponse.StreamingData.Format)AlbumUtil.getOrNull(1, audioFormats)) != null) {
                           format = candidate;
                           picked = format;
                        } else if (audioFormats != null) {
                           format = (PlayerResponse.StreamingData.Format)AlbumUtil.firstOrNull(audioFormats);
                           picked = format;
                        }
                     } else if (audioFormats != null) {
                        format = (PlayerResponse.StreamingData.Format)AlbumUtil.firstOrNull(audioFormats);
                        picked = format;
                     }
                  }

                  // picked is non-null here only when a format was chosen, so with none the spec
                  // keeps its original URI.
                  if (picked != null) {
                     String url = format.b;
                     if (url != null) {
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                           String streamUrl = format.b;
                           PlayerResponse.StreamingData data = response.d;
                           // The stored expiry is the streaming data's value times 1000, checked
                           // later against System.currentTimeMillis.
                           Long expiry = data.c * 1000L;
                           songUrlCache.put(key, new Tuple<>(streamUrl, expiry));
                           Log.i("AudioPlayer", "use net resource");
                           // Request only the first 512 KiB from the network stream.
                           dataSpec = dataSpec.withUri(uri).subrange(dataSpec.offset, 524288L);
                        }
                     }
                  }
               }
            }
         }

         // Reached with the spec unchanged after a cache hit, an empty key or no usable format.
         return dataSpec;
      } catch (Throwable thrown) {
         // Checked exceptions, including a failed fetch, are rethrown unwrapped even though
         // resolveDataSpec declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Runs after a batch of listener events and hands the collected event flags over as one
    * Player.Events.
    */
   public final void onIterationFinished(Object listener, FlagSet flags) {
      ControllerSession session = (ControllerSession)this.payload;
      Player.Listener playerListener = (Player.Listener)listener;
      PlayerController controller = session.controller;
      playerListener.onEvents(new Player.Events(flags));
   }

   public final void invoke(Object listener) {
      // Kind 0 sends a suppression-reason change from a PlaybackSnapshot, kind 3 an
      // audio-attributes change, and any other kind a timeline change with its reason from a
      // ControllerSession update.
      switch(this.kind) {
      case 0:
         PlaybackSnapshot snapshot = (PlaybackSnapshot)this.payload;
         ((Player.Listener)listener).onSuppressionChanged(snapshot.suppressionReason);
         break;
      case 3:
         AudioAttributes attributes = (AudioAttributes)this.payload;
         ((Player.Listener)listener).onAudioAttributesChanged(attributes);
         break;
      default:
         ControllerSession.Update update = (ControllerSession.Update)this.payload;
         Player.Listener playerListener = (Player.Listener)listener;
         PlayerInfo info = update.playerInfo;
         playerListener.onTimelineChanged(info.timeline, info.timelineChangeReason);
      }

   }

   /**
    * Runs once the analytics connector is available: registers a listener under the "clx" origin
    * and falls back to "crash". Only when one registration succeeds are pending breadcrumb
    * handlers moved to a new receiver and the proxy's breadcrumb source and event logger replaced;
    * otherwise a warning is logged and the proxy is left unchanged.
    */
   public final void handle(Provider provider) {
      AnalyticsProxy proxy = (AnalyticsProxy)this.payload;
      proxy.getClass();
      CrashLogger logger = CrashLogger.INSTANCE;
      logger.debug("AnalyticsConnector now available.");
      AnalyticsConnector connector = (AnalyticsConnector)provider.get();
      ConnectorEventLogger eventLogger = new ConnectorEventLogger(connector);
      OriginListener originListener = new OriginListener();
      ConnectorHandle handle = connector.registerListener("clx", originListener);
      if (handle == null) {
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", (Throwable)null);
         }

         handle = connector.registerListener("crash", originListener);
         if (handle != null) {
            Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", (Throwable)null);
         }
      }

      if (handle != null) {
         logger.debug("Registered Firebase Analytics listener.");
         BreadcrumbReceiver receiver = new BreadcrumbReceiver();
         BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, TimeUnit.MILLISECONDS);
         // The pending handler list is read and the proxy fields are replaced inside one lock on
         // the proxy.
         synchronized(proxy) {
            for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>)proxy.pendingHandlers) {
               receiver.register(handler);
            }

            originListener.breadcrumbReceiver = receiver;
            originListener.crashlyticsLogger = blockingLogger;
            proxy.breadcrumbSource = receiver;
            proxy.eventLogger = blockingLogger;
         }
      } else {
         logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", (Throwable)null);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
