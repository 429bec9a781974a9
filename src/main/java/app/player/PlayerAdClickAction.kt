package app.player

import androidx.fragment.app.FragmentActivity
import com.obrenia.music.data.bean.AdPlace
import com.obrenia.music.data.bean.AdScene
import com.obrenia.music.ui.view.PlayerView
import ads.tryShowAdByCount

class PlayerAdClickAction(val playerView: PlayerView) : (com.drake.brv.BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: com.drake.brv.BindingAdapter.BindingViewHolder, position: Int) {
        // Same check as AdClickListener but with no debounce; position is unused and holder.context must
        // be a FragmentActivity.
        if (playerView.currentSong.mediaId.isNotEmpty()) {
            PlayerView.bottomSheetBehaviorOf(playerView).state = 3
            (holder.context as FragmentActivity).tryShowAdByCount(
                    AdPlace.switchint, AdScene.consoleint)
        }
    }
}
