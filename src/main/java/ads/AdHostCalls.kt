package ads

import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene

/** The screens' call form tryShowAd(this, place, scene): the host's tryShowAd(place, scene). */
fun tryShowAd(host: AdHostContext, place: AdPlace, scene: AdScene) = host.tryShowAd(place, scene)
