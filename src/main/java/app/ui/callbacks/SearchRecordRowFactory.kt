package app.ui.callbacks

import com.pulsemusicplayer.app.R

/**
 * Returns the search record layout regardless of receiver or position.
 */
class SearchRecordRowFactory : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, it: Int): Int {
        return R.layout.item_search_record
    }
}
