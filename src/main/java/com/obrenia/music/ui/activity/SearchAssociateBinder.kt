/*
 * Binds a search row that is either a keyword suggestion or a history record. For each binding
 * class it first asks the holder for an existing binding, and otherwise calls the generated static
 * bind(View) by reflection. A row of the other kind yields null and is skipped, so every holder
 * passes through both blocks.
 */
package com.obrenia.music.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.drake.brv.BindingAdapter
import com.obrenia.music.databinding.ItemAssociateBinding
import com.obrenia.music.databinding.ItemSearchRecordBinding
import span.ColorSpan
import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern

class SearchAssociateBinder(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val bindingItem = (holder.getBindingOrNull<ItemAssociateBinding>() ?: try {
            (ItemAssociateBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? ItemAssociateBinding)
        } catch (e: InvocationTargetException) {
            // Only InvocationTargetException is turned into null; a missing bind method or a wrong
            // view still throws.
            null
        }) as? ItemAssociateBinding
        bindingItem?.run {
            try {
                // If the model is not a CharSequence, getModel throws, the empty catch swallows it
                // and tv keeps its previous text.
                val spannableString = SpannableString(holder.getModel<CharSequence>())
                // Pattern.quote makes characters such as + or ( in the keyword match literally.
                // Only the keyword is lowercased, so with keyword "Love" the suggestion "love
                // Love" is highlighted at 0..3 only.
                val regex = Regex(Pattern.quote(activity.keyword.lowercase()))
                regex.findAll(spannableString).forEach {
                    // The match range is inclusive while the span end is exclusive, hence last +
                    // 1: a match at 0..3 spans 0 to 4.
                    spannableString.setSpan(
                        ColorSpan(Color.parseColor("#E928BE")),
                        it.range.first,
                        it.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tv.text = spannableString
            } catch (e: Exception) {
            }
        }

        //SearchRecord
        val bindingItem2 = (holder.getBindingOrNull<ItemSearchRecordBinding>() ?: try {
            (ItemSearchRecordBinding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? ItemSearchRecordBinding)
        } catch (e: InvocationTargetException) {
            null
        }) as? ItemSearchRecordBinding
        if (bindingItem2 != null) {
            // Suggestion holders never reach this line, because their binding2 is null.
            val record = holder.getModel<SearchActivity.SearchRecord>()
            bindingItem2.title.text = record.text
        }
    }
}
