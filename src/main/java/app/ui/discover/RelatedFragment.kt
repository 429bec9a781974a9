package app.ui.discover

import app.coroutine.launch
import com.obrenia.music.databinding.FragmentRelatedBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class RelatedFragment :
    BaseBindingFragment<FragmentRelatedBinding>() {

    override fun initView() {
        with(binding.recyclerView) {
            // Turns off item animations. setHasFixedSize tells RecyclerView that adapter changes
            // won't change its own size.
            itemAnimator = null
            setHasFixedSize(true)
            this.linear()
            this.setup(RelatedSetupLambda)
        }
    }

    override fun lazyLoad() {
        launch { loadRelatedSongs() }
    }
}

/** The related songs page lists songs as the popup's up next page does (song rows, tap plays). */
val RelatedSetupLambda: (com.drake.brv.BindingAdapter, androidx.recyclerview.widget.RecyclerView) -> Unit = SongAdapterSetup
