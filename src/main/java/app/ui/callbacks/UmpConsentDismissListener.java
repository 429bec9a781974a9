/*
 * Reacts to the consent form closing on behalf of a SplashActivity. When ads may be requested, it
 * sets the umpJudged flag, starts the activity's ad SDK, and logs a ump_consent event with the
 * time since the activity's start. The event goes to Firebase, is copied to Adjust when EventCodes
 * holds a token, and is written to Logcat. If ads cannot be requested, nothing happens.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrenia.music.ui.activity.SplashActivity;

import java.util.Iterator;

import app.config.ConfigManager;
import app.discover.PrefsStore;
import app.media.ext.EventCodes;
import app.session.ErrorLogger;
import app.startup.AppState;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class UmpConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInfo;
    public final SplashActivity activity;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentInformation consentInfo = this.consentInfo;
        SplashActivity activity = this.activity;
        java.util.Set pendingTypes = SplashActivity.Companion.getPendingTypes();
        // The FormError is ignored; canRequestAds() alone decides, and a false result leaves the
        // flag, the SDK and analytics untouched.
        if (consentInfo.canRequestAds()) {
            // The flag is written before initAdSdk runs, and initAdSdk sits outside the try, so an
            // exception from it skips the ump_consent report but leaves the flag set.
            PrefsStore.INSTANCE.setUmpJudged(true);
            activity.initAdSdk();
            try {
                Bundle bundle = new Bundle();
                boolean configUpdated = ConfigManager.INSTANCE.getConfigUpdated();
                bundle.putString("device", ConfigManager.INSTANCE.getDeviceId(AppState.getApplication()));
                // Elapsed time is stored as a String, unlike the long time in AdInitTracker; e.g.
                // a start of 1000 and a dismissal at 4200 give "3200".
                bundle.putString("time", String.valueOf(System.currentTimeMillis() - activity.getStartTime()));
                FirebaseAnalytics.getInstance(AppState.getApplication()).logEvent("ump_consent", bundle);
                String eventToken = EventCodes.eventCodes.get("ump_consent");
                Unit unit = null;
                if (eventToken != null) {
                    AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                    // Every bundle key, here device and time, becomes an Adjust callback parameter
                    // with its string value.
                    Iterable iterable = bundle.keySet();
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        String bundleKey = (String) iterator.next();
                        adjustEvent.addCallbackParameter(bundleKey, String.valueOf(bundle.get(bundleKey)));
                    }
                    Adjust.trackEvent(adjustEvent);
                    unit = Unit.INSTANCE;
                }
                // no Adjust token for this event: report the gap to Firebase instead
                if (unit == null) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppState.getApplication());
                    Bundle nameBundle = new Bundle();
                    nameBundle.putString("name", "ump_consent");
                    instance.logEvent("adjust_null", nameBundle);
                }
                String bundleText = bundle.toString();
                Log.i("logEvent", "ump_consent   " + bundleText.replace("Bundle", ""));
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder("logEvent: "), "AudioPlayer");
            }
        }
    }

    public UmpConsentDismissListener(ConsentInformation consentInformation, SplashActivity splashActivity) {
        this.consentInfo = consentInformation;
        this.activity = splashActivity;
    }
}
