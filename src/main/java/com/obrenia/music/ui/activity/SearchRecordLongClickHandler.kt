/*
 * On a long press of a history row, it vibrates for 500 ms if the device has a vibrator. It then
 * shows the activity's shared delete dialog, titled with the record's text and closable by tapping
 * outside it.
 */
package com.obrenia.music.ui.activity

import android.content.Context
import android.os.Vibrator
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.PopupInfo

class SearchRecordLongClickHandler(private val activity: SearchActivity) : (BindingAdapter.BindingViewHolder, Number) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Number) {
        //震动
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.run {
            if (this.hasVibrator()) {
                vibrate(500)
            }
        }

        //删除当前搜索记录弹窗
        val record = holder.getModel<SearchActivity.SearchRecord>()
        val popupOptions = PopupInfo()
        popupOptions.isDismissOnTouchOutside = true
        activity.removeDialog.run {
            setTitle(record.text)

            // A new listener is set on every long press, so the shared dialog deletes the record
            // that was last pressed.
            setRemoveListener(
                RemoveRecordCallback(this, activity, record)
            )
            popupInfo = popupOptions
            show()
        }
    }
}
