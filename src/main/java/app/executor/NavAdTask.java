/*
 * Reports the paid revenue of a native ad shown by NavActivity. When the ad fires a paid event, it
 * collects placement and mediation details from the activity and the ad and sends them with the
 * AdValue to AdRevenueTracker. It then stores the AdValue in the shared Ref, so the code holding
 * that Ref can read the latest value.
 */
package app.executor;

import com.google.android.gms.ads.nativead.NativeAd;
import com.obrenia.music.ad.NavActivity;
import com.obrenia.music.data.bean.AdModel;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.adtrack.AdRevenueTracker;

/**
 * Paid-event listener of the full-screen native ad in NavActivity. (The merged copy also carried a
 * scheduler role of Firebase's internal executor, whose types are not part of this build; only the
 * ad role, the one with a caller, is kept.)
 */
public final class NavAdTask implements OnPaidEventListener {
    /**
     * These untyped fields are cast on use: target to NavActivity, payload to NativeAd and extra
     * to Ref.ObjectRef. A value of another type throws ClassCastException inside onPaidEvent.
     */
    public final Object target;
    public final Object payload;
    /**
     * Passed unchanged as the first argument of trackAdRevenue.
     */
    public final long delay;
    public final Serializable extra;

    public NavAdTask(Object target, Object payload, long delay, Serializable extra) {
        this.target = target;
        this.payload = payload;
        this.delay = delay;
        this.extra = extra;
    }

    @Override
    public final void onPaidEvent(AdValue it) {
        NavActivity activity = (NavActivity) target;
        NativeAd adItem = (NativeAd) payload;
        long scheduleNanos = delay;
        Ref.ObjectRef rev = (Ref.ObjectRef) extra;
        String place = activity.getPlace();
        AdModel adModel = activity.getAdModel();
        // The activity's AdModel must be present; each of the three requireNonNull checks throws
        // NullPointerException before anything is tracked.
        java.util.Objects.requireNonNull(adModel);
        String adId = adModel.getAdSource().getAdId();
        ResponseInfo responseInfo = adItem.getResponseInfo();
        // When the ad has no response info, both the adapter class name and the ad source name
        // stay null instead of failing.
        String responseInfoString = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        String scene = activity.getScene();
        AdModel adModel2 = activity.getAdModel();
        java.util.Objects.requireNonNull(adModel2);
        String adNetwork = adModel2.getAdSource().getAdvFormat();
        ResponseInfo responseInfo2 = adItem.getResponseInfo();
        String adSource = null;
        AdapterResponseInfo adapterResponseInfo = responseInfo2 == null ? null : responseInfo2.getLoadedAdapterResponseInfo();
        if (adapterResponseInfo != null) {
            adSource = adapterResponseInfo.getAdSourceName();
        }
        AdModel adModel3 = activity.getAdModel();
        java.util.Objects.requireNonNull(adModel3);
        AdRevenueTracker.trackAdRevenue(scheduleNanos, it, place, adId, responseInfoString, scene, adNetwork, adSource, adModel3.getGroup());
        // Set only after tracking returns, so an exception from the tracker leaves the Ref
        // unchanged.
        rev.element = it;
    }
}
