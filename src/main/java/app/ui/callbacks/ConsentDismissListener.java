/*
 * Sets the umpJudged flag in PrefsStore when the consent form is dismissed and ads may be
 * requested; otherwise it does nothing.
 */
package app.ui.callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.obrenia.music.ui.activity.HomeActivity;

import app.discover.PrefsStore;
import androidx.lifecycle.MutableLiveData;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInfo;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MutableLiveData<Boolean> pendingFlag = HomeActivity.sPendingFlag;
        // The FormError is not checked; canRequestAds() alone decides, so a dismissal that reports
        // an error still sets the flag if ads are allowed.
        if (this.consentInfo.canRequestAds()) {
            PrefsStore.INSTANCE.setUmpJudged(true);
        }
    }

    public ConsentDismissListener(ConsentInformation consentInformation) {
        this.consentInfo = consentInformation;
    }
}
