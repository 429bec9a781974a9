/*
 * Configures the search screen's BindingAdapter. It registers row layouts for keyword suggestions
 * (String) and history rows (SearchRecord), and installs one binder shared by both row types. Both
 * row types get tap handlers, and history rows also get a long-press handler that opens the delete
 * dialog.
 */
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
import kotlin.reflect.typeOf

class SearchAdapterSetup(private val activity: SearchActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        //联想词
        if (Modifier.isInterface(String::class.java.modifiers)) {
            // String is a class, not an interface, so this check is false and the typePool branch
            // below is the one that runs.
            adapter.interfacePool[typeOf<String>()] = AssociateItemLayoutLambda()
        } else {
            adapter.typePool[typeOf<String>()] = AssociateItemFactory()
        }

        //搜索记录
        if (Modifier.isInterface(SearchActivity.SearchRecord::class.java.modifiers)) {
            // The interfacePool branch applies only if SearchRecord is declared as an interface;
            // otherwise the exact-type typePool is used.
            adapter.interfacePool[typeOf<SearchActivity.SearchRecord>()] = SearchRecordItemFactory()
        } else {
            adapter.typePool[typeOf<SearchActivity.SearchRecord>()] = SearchRecordRowFactory()
        }

        //绑定数据
        adapter.onBind(SearchAssociateBinder(activity))

        //设置点击监听
        adapter.onClick(R.id.item_associate_layout, block = SearchSuggestionClickLambda(activity))
        // Tapping a history row reruns that search. A long press on the same row id opens the
        // delete dialog instead.
        adapter.onClick(R.id.item_search_record_layout, block = SearchRecordClickHandler(activity))

        //设置长按监听
        adapter.onLongClick(R.id.item_search_record_layout, block = SearchRecordLongClickHandler(activity))
    }
}
