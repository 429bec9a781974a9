package app.executor;

import com.google.android.gms.ads.nativead.NativeAd;
import com.obrenia.music.ad.NavActivity;
import com.obrenia.music.data.bean.AdModel;

import fj.z_2;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ka.q_2;

import app.adtrack.AdRevenueTracker;

/**
 * One class serves two unrelated roles through untyped fields. Each method casts the fields to the
 * types it expects, so an instance only works for the role matching how it was built.
 */
public final class NavAdTask implements ScheduledTaskFuture.Scheduler, ka.n_2 {
    public final Object target;
    public final Object payload;
    public final long delay;
    public final Serializable extra;

    public NavAdTask(Object target, Object payload, long delay, Serializable extra) {
        this.target = target;
        this.payload = payload;
        this.delay = delay;
        this.extra = extra;
    }

    @Override
    public final ScheduledFuture schedule(ScheduledTaskFuture.Completer completer) {
        // Scheduler role: the fields hold the executor, a Callable, the delay and a TimeUnit. A
        // mismatch fails here with ClassCastException.
        DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) target;
        Callable callable = (Callable) payload;
        long deliveryDelay = delay;
        TimeUnit unit = (TimeUnit) extra;
        // Only the delay elapses on the scheduler. When it fires, SubmitTask hands the callable to
        // the executor's delegate.
        return executor.scheduler.schedule(new SubmitTask(executor, callable, completer), deliveryDelay, unit);
    }

    @Override
    public final void b(ka.h_2 it) {
        // Callback role: the fields hold the activity, the loaded NativeAd, a long passed first to
        // the tracker, and a z_2 that receives the value.
        NavActivity activity = (NavActivity) target;
        NativeAd adItem = (NativeAd) payload;
        long scheduleNanos = delay;
        z_2 rev = (z_2) extra;
        int i = NavActivity.ANIM_NONE;
        String place = (String) activity.place.getValue();
        AdModel adModel = activity.adModel;
        fj.j_2.b(adModel);
        String adId = adModel.getAdSource().getAdId();
        q_2 responseInfo = adItem.f();
        String responseInfoString = responseInfo != null ? responseInfo.a() : null;
        String scene = (String) activity.scene.getValue();
        AdModel adModel2 = activity.adModel;
        fj.j_2.b(adModel2);
        String adNetwork = adModel2.getAdSource().getAdvFormat();
        q_2 responseInfo2 = adItem.f();
        String adSource = null;
        // Response info and adapter info may be absent. adSource then stays null and is tracked as
        // null.
        ka.j_2 adapterResponseInfo = responseInfo2 == null ? null : responseInfo2.c;
        if (adapterResponseInfo != null) {
            adSource = adapterResponseInfo.a.i;
        }
        AdModel adModel3 = activity.adModel;
        fj.j_2.b(adModel3);
        AdRevenueTracker.trackAdRevenue(scheduleNanos, it, place, adId, responseInfoString, scene, adNetwork, adSource, adModel3.getGroup());
        // Assigned only after tracking returns, so an exception from the tracker leaves rev.b
        // unchanged.
        rev.b = it;
    }
}
