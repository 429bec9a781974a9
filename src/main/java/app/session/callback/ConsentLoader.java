package app.session.callback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obrenia.music.ui.activity.SplashActivity;

import app.ui.callbacks.UmpConsentDismissListener;

import kotlin.jvm.internal.Intrinsics;


/**
 * Consent-update success listener of the splash. (The merged copy also carried media3, AppLovin
 * and transport-runtime roles whose types are not part of this build; only the consent role,
 * the one with a caller, is kept.)
 */
public final /* synthetic */ class ConsentLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ ConsentLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * A null activity fails the check before the consent call. The form is loaded and shown only
     * when the platform reports it is required, and dismissal goes to UmpConsentDismissListener
     * with the same consent information and activity.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity activity = (SplashActivity) this.first;
        ConsentInformation consentInformation = (ConsentInformation) this.second;
        java.util.Set pendingTypes = SplashActivity.Companion.getPendingTypes();
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new UmpConsentDismissListener(consentInformation, activity));
    }
}
