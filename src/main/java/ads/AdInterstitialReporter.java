package ads;

import app.adtrack.AdRevenueTracker;

import com.obrenia.music.data.bean.AdModel;
import com.obrenia.music.data.bean.AdPlace;
import com.obrenia.music.data.bean.AdScene;

import fj.z_2;

import ka.h_2;
import ka.j_2;
import ka.n_2;

public final class AdInterstitialReporter implements n_2 {

    /**
     * All fields are captured once at construction and read on every paid event.
     */
    public final AdPlace $adPlace;
    public final AdModel $adModel;
    public final va.a_2 $this_apply;
    public final AdScene $scene;
    public final long $startTime;
    public final z_2 $value;

    public AdInterstitialReporter(final AdPlace adPlace, final AdModel adModel, final va.a_2 ad, final AdScene adScene, final long startTime, final z_2 valueRef) {
        this.$adPlace = adPlace;
        this.$adModel = adModel;
        this.$this_apply = ad;
        this.$scene = adScene;
        this.$startTime = startTime;
        this.$value = valueRef;
    }

    /**
     * Reports a paid event with format "int". When the adapter info is null, null is passed in its
     * place.
     */
    @Override
    public void b(h_2 adValue) {
        AdPlace adPlace = this.$adPlace;
        AdModel adModel = this.$adModel;
        va.a_2 ad = this.$this_apply;
        AdScene adScene = this.$scene;
        long startTime = this.$startTime;
        String name = adPlace.name();
        String adId = this.$adModel.getAdSource().getAdId();
        String adapterName = ad.a().a();
        String sceneName = adScene.name();
        j_2 adapterInfo = ad.a().c;
        AdRevenueTracker.trackPaidEvent(startTime, adValue, name, adId, adapterName, sceneName, "int", adapterInfo != null ? adapterInfo.a.i : null, adModel.getGroup());
        // Stores the value in the holder shared at construction, so its owner can read it after
        // this callback.
        this.$value.b = adValue;
    }
}
