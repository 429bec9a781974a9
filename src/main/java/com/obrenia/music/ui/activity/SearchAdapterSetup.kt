package com.obrenia.music.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.ui.callbacks.AssociateItemFactory
import app.ui.callbacks.AssociateItemLayoutLambda
import app.ui.callbacks.SearchRecordItemFactory
import app.ui.callbacks.SearchRecordRowFactory
import app.ui.callbacks.SearchSuggestionClickLambda
import com.pulsemusicplayer.app.R
import java.lang.reflect.Modifier

class SearchAdapterSetup(private val activity: SearchActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        //联想词
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfaceItems[String::class] = AssociateItemLayoutLambda()
        } else {
            adapter.classItems[String::class] = AssociateItemFactory()
        }

        //搜索记录
        if (Modifier.isInterface(SearchActivity.SearchRecord::class.java.modifiers)) {
            adapter.interfaceItems[SearchActivity.SearchRecord::class] = SearchRecordItemFactory()
        } else {
            adapter.classItems[SearchActivity.SearchRecord::class] = SearchRecordRowFactory()
        }

        //绑定数据
        adapter.onBind = SearchAssociateBinder(activity)

        //设置点击监听
        adapter.onClick(R.id.item_associate_layout, SearchSuggestionClickLambda(activity))
        // Taps and long-presses on record rows share one row id but go to separate handlers; the
        // long-press one offers removal.
        adapter.onClick(R.id.item_search_record_layout, SearchRecordClickHandler(activity))

        //设置长按监听
        adapter.longClickListeners[R.id.item_search_record_layout] = SearchRecordLongClickHandler(activity)
    }
}
