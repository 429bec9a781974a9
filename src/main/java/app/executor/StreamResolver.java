/*
 * Bundles many unrelated callbacks in one class; the kind chosen at construction affects only the
 * two methods that switch on it. Its main work is in f, which turns the media id of a data spec
 * into a playable stream URL. It reuses an unexpired entry from DownloadManager.urlCache;
 * otherwise it fetches a PlayerResponse, reports a failed status, picks a format by network type
 * and quality setting, appends a byte range, caches the URL with its expiry and rewrites the
 * spec's URI. The other methods parse library JSON, rank codecs, load an optional FLAC extractor,
 * or forward or ignore calls.
 */
package app.executor;

import a2.b0_2;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import app.config.ConfigManager;
import app.discover.PrefsStore;
import app.media.ext.EventCodes;
import app.session.ErrorLogger;
import app.startup.AppState;

import ce.x_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.impl.j0_2;
import com.applovin.impl.j8_2;
import com.applovin.impl.jw;
import com.applovin.impl.n8_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.ph_2;
import com.applovin.impl.qh_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.obrenia.music.data.bean.SongEntity;
import com.zionhuang.innertube.models.response.PlayerResponse;

import download.DownloadManager;
import download.DownloadManager.FormatComparator;
import download.DownloadManager.StreamUrlCoroutine;

import j2.r_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import q1.w_2;

import u1.c0_2;

import x1.l0_2;

public final class StreamResolver implements ce.f_2, r_2.f_2, u2.j_2.a_2.a_3, x4.i.e_2, n8_2, o2_2.a_2,
        com.facebook.internal.e_2.a_2, ze.a_2.a_3, le.a_2.a_3, b0_2.b_2 {
    /**
     * Chooses the branch in a(Bundle), where 5 is special, and in a(x_2), where 0 is special; all
     * other methods ignore it.
     */
    public final int kind;

    public StreamResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int[] extractorOrder = u2.j_2.g;
        // The FLAC extractor is loaded by reflection only when FlacLibrary.isAvailable returns
        // TRUE, and its constructor taking one int is returned; otherwise the method returns null.
        // If the FLAC classes are absent, Class.forName throws ClassNotFoundException.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            Class asSubclass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(u2.m_2.class);
            return asSubclass.getConstructor(new Class[]{Integer.TYPE});
        }
        return null;
    }

    /**
     * Reads one JSON object into the builder: arch goes to a, libraryName to b and buildId to c,
     * and any other key is skipped. A repeated key overwrites the earlier value, and builder.a()
     * is returned after endObject consumes the closing brace.
     */
    @Override
    public Object d(JsonReader it) throws IOException {
        ue.d_2 encoder = le.a_2.a;
        ke.d_2.a_2 builder = new ke.d_2.a_2();
        it.beginObject();
        while (it.hasNext()) {
            String nextName = it.nextName();
            switch (nextName) {
                case "arch": {
                    String nextString = it.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null arch");
                    }
                    builder.a = nextString;
                    break;
                }
                case "buildId": {
                    String nextString2 = it.nextString();
                    if (nextString2 == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    builder.c = nextString2;
                    break;
                }
                case "libraryName": {
                    String nextString3 = it.nextString();
                    if (nextString3 == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    builder.b = nextString3;
                    break;
                }
                default:
                    it.skipValue();
                    break;
            }
        }
        it.endObject();
        return builder.a();
    }

    @Override
    public int e(Object candidate) {
        j2.l_2 codecInfo = (j2.l_2) candidate;
        Pattern pattern = r_2.a;
        String codecName = codecInfo.a;
        return !codecName.startsWith("OMX.google") && !codecName.startsWith("c2.android")
                ? l0_2.a_5 < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public a2.n_2 f(a2.n_2 dataSpec) {
        try {
            w_2<List<SongEntity>> downloadedSongs = DownloadManager.downloadedSongs;
            // The media id in field h keys both the cache and the fetch; a null id stops with
            // IllegalStateException.
            String mediaId = dataSpec.h;
            if (mediaId == null) {
                throw new IllegalStateException("No media id".toString());
            }
            ri.k_2 cached = DownloadManager.urlCache.get(mediaId);
            if (cached != null) {
                // Only reuse a cached stream URL while it has not expired.
                if (((Number) cached.c).longValue() <= System.currentTimeMillis()) {
                    // An expiry equal to the current millisecond already counts as expired; a
                    // dropped entry falls through to a fresh fetch that overwrites it.
                    cached = null;
                }
                if (cached != null) {
                    return dataSpec.b(Uri.parse((String) cached.b));
                }
            }
            // On a cache miss, StreamUrlCoroutine is passed to oj.e_2.c, and field b of that
            // result is used as the PlayerResponse.
            StreamUrlCoroutine streamUrlCoroutine = new StreamUrlCoroutine(mediaId, null);
            Object result = oj.e_2.c(vi.g_2.b, streamUrlCoroutine).b;
            ri.m_2.b(result);
            PlayerResponse playerResponse = (PlayerResponse) result;
            // A status string in b.a other than "OK" is reported and then thrown as c0_2 carrying
            // b.b.
            if (!fj.j_2.a(playerResponse.b.a, "OK")) {
                try {
                    Bundle bundle = new Bundle();
                    boolean enabled = ConfigManager.enabled;
                    bundle.putString("device", ConfigManager.getDeviceId(AppState.getApplication()));
                    bundle.putString("reason", playerResponse.b.a);
                    bundle.putString("songId", mediaId);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                    instance.a(bundle, "download_failed");
                    // The Adjust event is sent only when EventCodes maps "download_failed" to a
                    // token, and every Bundle entry is copied into it as a callback parameter.
                    // Without a token, unit stays null and an "adjust_null" Firebase event records
                    // the gap.
                    String eventToken = EventCodes.eventCodes.get("download_failed");
                    Object unit = null;
                    if (eventToken != null) {
                        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                        for (String key : bundle.keySet()) {
                            adjustEvent.addCallbackParameter(key, String.valueOf(bundle.get(key)));
                        }
                        Adjust.trackEvent(adjustEvent);
                        unit = ri.z_2.a;
                    }
                    if (unit == null) {
                        FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(AppState.getApplication());
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("name", "download_failed");
                        instance2.a(bundle2, "adjust_null");
                    }
                    String bundleText = bundle.toString();
                    Log.i("logEvent", "download_failed   " + bundleText.replace("Bundle", ""));
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("logEvent: "), "AudioPlayer");
                }
                throw new c0_2(playerResponse.b.b);
            }
            PlayerResponse.StreamingData streamingData = playerResponse.d;
            Iterable formatEntities;
            List list;
            // Only formats with a non-null l are kept, then sorted with FormatComparator; missing
            // streaming data or a missing format list leaves list null.
            if (streamingData != null && (formatEntities = streamingData.b) != null) {
                ArrayList formatsWithUrl = new ArrayList<>();
                for (Object entry : formatEntities) {
                    if (((PlayerResponse.StreamingData.Format) entry).l != null) {
                        formatsWithUrl.add(entry);
                    }
                }
                list = si.r_2.i0(new FormatComparator<>(), formatsWithUrl);
            } else {
                list = null;
            }
            boolean isActiveNetworkMetered = AppState.getConnectivity().isActiveNetworkMetered();
            PlayerResponse.StreamingData.Format bestFormat = null;
            // Metered networks read the cellular quality setting and other networks the Wi-Fi one.
            // Value 2 takes U(list), any other value takes V(1, list), and a null from V falls
            // back to U(list).
            if (isActiveNetworkMetered) {
                if (PrefsStore.instance.getCellularDownloadQuality2() == 2) {
                    if (list != null) {
                        bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.U(list);
                    }
                } else if (list != null) {
                    bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.V(1, list);
                }
                if (bestFormat == null && list != null) {
                    bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.U(list);
                }
            } else {
                if (PrefsStore.instance.getWifiDownloadQuality2() == 2) {
                    if (list != null) {
                        bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.U(list);
                    }
                } else if (list != null) {
                    bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.V(1, list);
                }
                if (bestFormat == null && list != null) {
                    bestFormat = (PlayerResponse.StreamingData.Format) si.r_2.U(list);
                }
            }
            if (bestFormat != null) {
                // Appends a byte range from 0 to g, or to 10000000 when g is null: a URL u with g
                // = 4200000 becomes u&range=0-4200000.
                StringBuilder sb = new StringBuilder();
                sb.append(bestFormat.b);
                sb.append("&range=0-");
                Long l = bestFormat.g;
                sb.append(l == null ? 10000000L : l.longValue());
                // The rebuilt format replaces bestFormat, so the URL that is cached and returned
                // carries the range.
                bestFormat = PlayerResponse.StreamingData.Format.a(bestFormat, sb.toString());
            }
            HashMap urlCache = DownloadManager.urlCache;
            String streamUrl = null;
            if (bestFormat != null) {
                streamUrl = bestFormat.b;
            }
            fj.j_2.b(streamUrl);
            PlayerResponse.StreamingData streamingData2 = playerResponse.d;
            fj.j_2.b(streamingData2);
            // The expiry is now plus c seconds: c = 21600 at time T stores T + 21,600,000 ms,
            // which the cache check compares against the clock.
            Long expirationTimestamp = System.currentTimeMillis() + streamingData2.c * 1000L;
            // The cache is filled before the spec is rewritten, so a later request for this id
            // before expiry skips the fetch.
            urlCache.put(mediaId, new ri.k_2<>(streamUrl, expirationTimestamp));
            String url = bestFormat.b;
            fj.j_2.b(url);
            return dataSpec.b(Uri.parse(url));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void g(boolean enabled) {
        // Acts only on true: unless j9.a_2.b returns true for d9.a_2's class, it sets d9.a_2.b and
        // then calls b on d9.a_2.a. Any throwable goes to j9.a_2.a instead of propagating. A false
        // argument does nothing.
        if (enabled) {
            d9.a_2 instance = d9.a_2.a;
            if (!j9.a_2.b(d9.a_2.class)) {
                try {
                    d9.a_2.b = true;
                    d9.a_2.a.b();
                } catch (Throwable th) {
                    j9.a_2.a(d9.a_2.class, th);
                }
            }
        }
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Kind 5 builds the result from the Bundle with ph_2.b; every other kind uses qh_2.f_2.b.
        switch (kind) {
            case 5:
                return ph_2.b(bundle);
            default:
                return qh_2.f_2.b(bundle);
        }
    }

    @Override
    public Object a(x_2 container) {
        // Kind 0 returns the shared DefaultExecutor.INSTANCE; every other kind builds from the
        // container through FirebaseInstallationsRegistrar.
        switch (kind) {
            case 0: {
                ce.r_2<ScheduledExecutorService> registrarScheduler = ExecutorsRegistrar.a;
                return DefaultExecutor.INSTANCE;
            }
            default:
                return FirebaseInstallationsRegistrar.a(container);
        }
    }

    /**
     * Both extractor lookups delegate: this one to j0_2.c, and the Uri one to jw.a with this
     * resolver passed along.
     */
    @Override
    public j8_2[] a() {
        return j0_2.c();
    }

    @Override
    public j8_2[] a(Uri uri, Map map) {
        return jw.a(this, uri, map);
    }

    /**
     * Returns the Uri unchanged.
     */
    @Override
    public Uri c(Uri uri) {
        return uri;
    }

    @Override
    public void h(ze.b_2 provider) {
    }

    /**
     * Calls the callback directly with the target, on the calling thread.
     */
    @Override
    public void i(x4.i.d_2 callback, x4.i target) {
        callback.a(target);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
