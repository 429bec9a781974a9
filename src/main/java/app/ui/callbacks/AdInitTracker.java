/*
 * Reports ad SDK startup to Firebase Analytics and Adjust after Google Mobile Ads calls back with
 * the status of its adapters. onInitializationComplete walks the adapter status map. For each
 * READY adapter whose name contains MobileAds, FacebookMediationAdapter, AppLovinMediationAdapter
 * or PangleMediationAdapter, it sends one admob_initialization event tagged with adn_name and the
 * time elapsed since startTime, then sets that adapter's PrefsStore flag so later callbacks skip
 * it. After the loop it sends an admob_success event on every call. Each send follows the same
 * steps: log to Firebase, copy the bundle to Adjust if EventCodes holds a token or else log
 * adjust_null, then write to Logcat.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;

import app.config.ConfigManager;
import app.discover.PrefsStore;
import app.media.ext.EventCodes;
import app.session.ErrorLogger;
import app.startup.AppState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds no state besides startTime; the once-per-adapter rule lives in PrefsStore flags, so it
 * applies across instances rather than per tracker.
 */
public final class AdInitTracker implements OnInitializationCompleteListener {
    /**
     * Subtracted from System.currentTimeMillis() to give each reported time, so it must come from
     * the same clock; e.g. startTime 1000 and a branch running at 3500 report time 2500.
     */
    public final long startTime;

    public AdInitTracker(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Read once so every adapter handled in this callback is measured from the same start.
        long start = this.startTime;
        // An empty status map skips the loop entirely but still reaches the admob_success report
        // below.
        Iterator<Map.Entry<String, AdapterStatus>> it = status.getAdapterStatusMap().entrySet().iterator();
        while (true) {
            // Fixed name, used in the adapter branches only as the name parameter of the
            // adjust_null fallback.
            String eventName = "admob_initialization";
            if (!it.hasNext()) {
                break;
            }
            // Adapters are handled in the map's iteration order, so their reports arrive in no set
            // sequence.
            Map.Entry<String, AdapterStatus> entry = it.next();
            // Entries whose adapter is not READY produce no report.
            if (entry.getValue().getInitializationState() == AdapterStatus.State.READY) {
                // each adapter's initialization time is reported only once, guarded by a stored flag
                Object mobileAdsKey = entry.getKey();
                // A case-sensitive substring test (ignoreCase false) on the key, so any key
                // containing MobileAds, in any package, takes this branch.
                if (StringsKt.contains((String) mobileAdsKey, "MobileAds", false)) {
                    PrefsStore prefsStore = PrefsStore.INSTANCE;
                    // Each adapter has its own flag: admobInitReported here, facebookInitReported,
                    // appLovinInitReported and pangleInitReported below. Mixing them up would
                    // suppress or repeat another adapter's report.
                    if (!prefsStore.getAdmobInitReported()) {
                        // Measured when this branch runs, so adapters handled later in the same
                        // callback show slightly larger times.
                        long elapsed = System.currentTimeMillis() - start;
                        Unit unit = null;
                        // Any exception while building or sending is passed to ErrorLogger and
                        // does not stop the loop or the other adapters' reports.
                        try {
                            Bundle bundle = new Bundle();
                            boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
                            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
                            // All four adapters send the same admob_initialization event; adn_name
                            // is the only field that tells them apart.
                            bundle.putString("adn_name", "admob");
                            // Stored as a long; Adjust later receives it as text through
                            // String.valueOf, e.g. 2500 becomes "2500".
                            bundle.putLong("time", elapsed);
                            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("admob_initialization", bundle);
                            // With no token in EventCodes the event reaches Firebase only, unit
                            // stays null and the adjust_null report below fires.
                            String eventToken = EventCodes.eventCodes.get("admob_initialization");
                            if (eventToken != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                                // Every bundle key (device, adn_name, time) is copied to Adjust as
                                // a callback parameter, so both services receive the same fields.
                                Iterable iterable = bundle.keySet();
                                Iterator keyIterator = iterable.iterator();
                                while (keyIterator.hasNext()) {
                                    String bundleKey = (String) keyIterator.next();
                                    adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                                }
                                Adjust.trackEvent(adjustEvent);
                                // Marks that Adjust was reached; the null check below is what
                                // reads it.
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                                Bundle nameBundle = new Bundle();
                                nameBundle.putString("name", eventName);
                                instance.logEvent("adjust_null", nameBundle);
                            }
                            String bundleText = bundle.toString();
                            // Bundle.toString() yields text like Bundle[{...}]; removing the word
                            // leaves only the bracketed contents after the event name.
                            Log.i("logEvent", "admob_initialization   " + bundleText.replace("Bundle", ""));
                        } catch (Exception e) {
                            ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
                        }
                        // Written after the try/catch, so the flag is set even when sending threw,
                        // and a failed report is not retried on a later callback.
                        prefsStore.setAdmobInitReported(true);
                        // Skips the remaining name checks for this entry once it has been
                        // reported.
                        continue;
                    }
                }
                // Reached by READY entries that matched no earlier name or whose earlier flag was
                // already set, since those paths skip the continue; the key is then tested against
                // the next name.
                Object facebookKey = entry.getKey();
                if (StringsKt.contains((String) facebookKey, "FacebookMediationAdapter", false)) {
                    PrefsStore prefsStore = PrefsStore.INSTANCE;
                    if (!prefsStore.getFacebookInitReported()) {
                        long elapsed = System.currentTimeMillis() - start;
                        Unit unit = null;
                        try {
                            Bundle bundle = new Bundle();
                            boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
                            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
                            // Same steps as the MobileAds branch; only adn_name and the flag
                            // differ.
                            bundle.putString("adn_name", "facebook");
                            bundle.putLong("time", elapsed);
                            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("admob_initialization", bundle);
                            String eventToken = EventCodes.eventCodes.get("admob_initialization");
                            if (eventToken != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                                Iterable iterable = bundle.keySet();
                                Iterator keyIterator = iterable.iterator();
                                while (keyIterator.hasNext()) {
                                    String bundleKey = (String) keyIterator.next();
                                    adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                                }
                                Adjust.trackEvent(adjustEvent);
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                                Bundle nameBundle = new Bundle();
                                nameBundle.putString("name", eventName);
                                instance.logEvent("adjust_null", nameBundle);
                            }
                            String bundleText = bundle.toString();
                            Log.i("logEvent", "admob_initialization   " + bundleText.replace("Bundle", ""));
                        } catch (Exception e) {
                            ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
                        }
                        prefsStore.setFacebookInitReported(true);
                        continue;
                    }
                }
                Object appLovinKey = entry.getKey();
                if (StringsKt.contains((String) appLovinKey, "AppLovinMediationAdapter", false)) {
                    PrefsStore prefsStore = PrefsStore.INSTANCE;
                    if (!prefsStore.getAppLovinInitReported()) {
                        long elapsed = System.currentTimeMillis() - start;
                        Unit unit = null;
                        try {
                            Bundle bundle = new Bundle();
                            boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
                            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
                            bundle.putString("adn_name", "applovin");
                            bundle.putLong("time", elapsed);
                            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("admob_initialization", bundle);
                            String eventToken = EventCodes.eventCodes.get("admob_initialization");
                            if (eventToken != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                                Iterable iterable = bundle.keySet();
                                Iterator keyIterator = iterable.iterator();
                                while (keyIterator.hasNext()) {
                                    String bundleKey = (String) keyIterator.next();
                                    adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                                }
                                Adjust.trackEvent(adjustEvent);
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                                Bundle nameBundle = new Bundle();
                                nameBundle.putString("name", eventName);
                                instance.logEvent("adjust_null", nameBundle);
                            }
                            String bundleText = bundle.toString();
                            Log.i("logEvent", "admob_initialization   " + bundleText.replace("Bundle", ""));
                        } catch (Exception e) {
                            ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
                        }
                        prefsStore.setAppLovinInitReported(true);
                        continue;
                    }
                }
                // Last name check, so no continue is needed: the loop moves to the next entry
                // either way.
                Object pangleKey = entry.getKey();
                if (StringsKt.contains((String) pangleKey, "PangleMediationAdapter", false)) {
                    PrefsStore prefsStore = PrefsStore.INSTANCE;
                    if (!prefsStore.getPangleInitReported()) {
                        long elapsed = System.currentTimeMillis() - start;
                        Unit unit = null;
                        try {
                            Bundle bundle = new Bundle();
                            boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
                            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
                            bundle.putString("adn_name", "pangle");
                            bundle.putLong("time", elapsed);
                            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("admob_initialization", bundle);
                            String eventToken = EventCodes.eventCodes.get("admob_initialization");
                            if (eventToken != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                                Iterable iterable = bundle.keySet();
                                Iterator keyIterator = iterable.iterator();
                                while (keyIterator.hasNext()) {
                                    String bundleKey = (String) keyIterator.next();
                                    adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                                }
                                Adjust.trackEvent(adjustEvent);
                                unit = Unit.INSTANCE;
                            }
                            if (unit == null) {
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                                Bundle nameBundle = new Bundle();
                                nameBundle.putString("name", eventName);
                                instance.logEvent("adjust_null", nameBundle);
                            }
                            String bundleText = bundle.toString();
                            Log.i("logEvent", "admob_initialization   " + bundleText.replace("Bundle", ""));
                        } catch (Exception e) {
                            ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
                        }
                        // Set whether or not the report above succeeded, like the other three
                        // flags.
                        prefsStore.setPangleInitReported(true);
                    }
                }
            }
        }
        // No stored flag guards this, so each call of onInitializationComplete logs admob_success,
        // even when no adapter was READY or all were already reported.
        Unit unit = null;
        try {
            Bundle bundle = new Bundle();
            boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
            // Unlike the adapter events, this one carries only the device field, with no adn_name
            // or time.
            bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
            FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("admob_success", bundle);
            String eventToken = EventCodes.eventCodes.get("admob_success");
            if (eventToken != null) {
                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                Iterable iterable = bundle.keySet();
                Iterator keyIterator = iterable.iterator();
                while (keyIterator.hasNext()) {
                    String bundleKey = (String) keyIterator.next();
                    adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                }
                Adjust.trackEvent(adjustEvent);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                Bundle nameBundle = new Bundle();
                // Here the adjust_null name is the literal admob_success rather than the eventName
                // variable.
                nameBundle.putString("name", "admob_success");
                instance.logEvent("adjust_null", nameBundle);
            }
            String bundleText = bundle.toString();
            Log.i("logEvent", "admob_success   " + bundleText.replace("Bundle", ""));
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
        }
    }
}
