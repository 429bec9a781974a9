/*
 * Loads lyrics in a coroutine each time loadData runs, after the base class's own loading;
 * initView and lazyLoad do nothing.
 */
package app.ui.discover

import app.coroutine.launch
import com.obrenia.music.data.bean.SongEntity
import com.obrenia.music.databinding.FragmentLyricsBinding

class LyricsFragment : BaseBindingFragment<FragmentLyricsBinding>() {

    var song: SongEntity = SongEntity()

    override fun initView() {

    }

    override fun lazyLoad() {}

    override fun loadData() {
        super.loadData()

        launch { LyricsLoader(this@LyricsFragment).load() }
    }
}
