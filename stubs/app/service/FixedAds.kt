// Stand-in for the out-of-app ad helpers the screen-unlock loop calls (AppLovin, InMobi and AdMob
// interstitials shown over other apps). Ad services are not rebuilt here: every request gets no
// fill, so onShown never runs and the loop's timer is left as it was.
package app.service

import android.content.Context
import android.util.Log

private fun noFill(network: String) {
    Log.i("AdController", "$network out-of-app interstitial: no fill")
}

fun showFixedApplovinAd(context: Context, onShown: () -> Unit) = noFill("AppLovin")

fun showFixedInmobiAd(context: Context, onShown: () -> Unit) = noFill("InMobi")

fun showFixedInterstitial(context: Context, onShown: () -> Unit) = noFill("AdMob")
