/*
 * Shows rows from the database's playlist DAO in a linear list, replacing every model whenever the
 * observed rows change.
 */
package app.ui.discover

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentNextBinding

/**
 * Shows the "next" songs stored in the database, tagging each with its list source.
 */
class NextFragment : BaseBindingFragment<FragmentNextBinding>() {
    override fun initView() {
        binding.recyclerView.run {
            itemAnimator = null
            setHasFixedSize(true)
            linear()
            setup(SongAdapterSetup)
        }
    }

    override fun lazyLoad() {
        MusicDatabase.db.value.playlistDao().observeAll().observe(this) {
            // Tags each row in place with a source built from its title, so a title "Intro" gives
            // "popNext-Intro".
            binding.recyclerView.models = it.map { item -> item.apply { source = "popNext-${item.title}" } }
        }
    }
}
