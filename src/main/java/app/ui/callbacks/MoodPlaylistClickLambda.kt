/*
 * Downloads every song of the tapped mood playlist, labelling the batch with the title and song
 * count.
 */
package app.ui.callbacks

import com.obrenia.music.data.bean.SongModel
import com.obrenia.music.ui.activity.MoodListActivity
import app.media.ext.downloadAll
import com.drake.brv.BindingAdapter

class MoodPlaylistClickLambda(private val activity: MoodListActivity) :
    Function2<BindingAdapter.BindingViewHolder, Number, Unit> {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Number) {
        val model = p1.getModel<SongModel>()
        // For a title Chill with 12 songs, the label is mood-Chill-12.
        downloadAll(activity,
            "mood-" + model.title + "-" + model.list.size,
            model.list
        )
    }
}
