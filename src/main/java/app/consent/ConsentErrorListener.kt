/*
 * Logs the failed consent-info update with its request code and error details. It then asks the
 * splash activity to start the ad SDK, so the app goes on without a consent form.
 */
package app.consent

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.obrenia.music.ui.activity.SplashActivity

/**
 * Failure of the consent update on the splash: no form can be shown, so the ad SDK is started
 * the same way the no-network path starts it. requestCode only tells the log which request failed.
 */
class ConsentErrorListener(
    private val activity: SplashActivity,
    private val requestCode: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.w("ConsentErrorListener", "consent update $requestCode failed: ${formError.errorCode} ${formError.message}")
        activity.initAdSdk()
    }
}
