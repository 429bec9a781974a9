/*
 * Drives the search screen as the query changes: blank text lists saved search records, and other
 * text fetches suggestions for it into the same list. Before each fetch, the previous request in
 * errorScope is cancelled if still active, and the new one is stored there.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.net.utils.scopeNetLife
import com.obrenia.music.ui.activity.SearchActivity
import com.zionhuang.innertube.YouTube
import kotlinx.coroutines.isActive

internal class SearchTextWatcher(private val activity: SearchActivity) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    activity.binding.ivClear.visibility = if (s != null && !s.isBlank()) View.VISIBLE else View.GONE
    // Records replace the list for blank text; the list is shown only if records exist, but it is
    // not hidden here.
    if (s != null && s.isBlank()) {
      activity.binding.recyclerView.bindingAdapter.models = activity.searchRecords
      if (activity.searchRecords.isNotEmpty()) {
        activity.binding.recyclerView.visibility = View.VISIBLE
      }
    } else {
      activity.binding.recyclerView.visibility = View.VISIBLE
      activity.keyword = s.toString()
      val keyword = activity.keyword
      if (activity.errorScope?.isActive == true) {
        activity.errorScope?.cancel()
      }
      activity.errorScope = activity.scopeNetLife {
        val searchResult = YouTube.searchSuggestions(keyword).getOrNull()
        if (searchResult != null) {
          // Re-reads the live box so suggestions arriving after it was cleared don't overwrite the
          // records.
          if (activity.binding.editText.text.isNotBlank()) {
            activity.binding.recyclerView.models = searchResult.queries.filterNot {
              // 过滤空白联想词
              it.isBlank()
            }
          }
          activity.binding.tipLayout.visibility = View.GONE
        }
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }

}
