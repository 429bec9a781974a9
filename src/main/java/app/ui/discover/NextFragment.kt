package app.ui.discover

import app.utils.linear
import app.utils.models
import app.utils.setup
import com.obrenia.music.data.db.MusicDatabase
import com.obrenia.music.databinding.FragmentNextBinding

/**
 * Shows the "next" songs stored in the database, tagging each with its list source.
 */
class NextFragment : BaseBindingFragment<FragmentNextBinding>() {
    override fun initView() {
        binding.recyclerView.run {
            // A null animator skips change animations when the whole list is replaced.
            itemAnimator = null
            setHasFixedSize(true)
            linear()
            setup(SongAdapterSetup.INSTANCE)
        }
    }

    override fun lazyLoad() {
        MusicDatabase.db.value.playlistDao.getAll().observe(this) {
            // apply tags each entity in place, e.g. title "Song" gets source "popNext-Song".
            binding.recyclerView.models = it.map { item -> item.apply { source = "popNext-${item.title}" } }
        }
    }
}
