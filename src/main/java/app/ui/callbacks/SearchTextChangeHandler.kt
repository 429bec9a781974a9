/*
 * Treats the incoming string as JSON of SearchRecord items. A non-empty string hides the tip and
 * is parsed, deduplicated and shown, and the same list is saved in activity.searchRecords; an
 * empty string only shows the tip.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.google.gson.Gson
import com.obrenia.music.ui.activity.SearchActivity.SearchRecord
import com.obrenia.music.ui.activity.SearchActivity
import com.obrenia.music.ui.activity.SearchRecordsAltTypeToken

class SearchTextChangeHandler(private val activity: SearchActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        val tipView = activity.binding.tipLayout
        tipView.visibility = if (it.length > 0) View.GONE else View.VISIBLE

        if (it.length != 0) {
            val gson = Gson()
            val typeToken = SearchRecordsAltTypeToken()
            val records = gson.fromJson<List<SearchRecord>>(it, typeToken.type)

            // distinct keeps the first of any equal records and preserves their order.
            val recordList = records.distinct().toMutableList()

            val recyclerView = activity.binding.recyclerView
            recyclerView.bindingAdapter.models = recordList

            activity.searchRecords = recordList
        }
    }
}
