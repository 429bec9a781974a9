package app.ui.discover

import app.coroutine.launch
import com.obrenia.music.databinding.FragmentRelatedBinding
import sb.a_2

class RelatedFragment :
    BaseBindingFragment<FragmentRelatedBinding>() {

    override fun initView() {
        with(binding.recyclerView) {
            // Turns off item animations. setHasFixedSize tells RecyclerView that adapter changes
            // won't change its own size.
            itemAnimator = null
            setHasFixedSize(true)
            a_2.O0(this, 15)
            a_2.Y0(this, RelatedSetupLambda)
        }
    }

    override fun lazyLoad() {
        launch(block = RelatedLoadTask(this))
    }
}
