/*
 * Shows a delete-confirmation dialog whose title, message and confirm label can be changed after
 * it is built. onCreate binds the layout and gives the cancel and confirm buttons listeners that
 * hold this popup: cancel dismisses it, confirm runs confirmAction and then removeListener. The
 * setters only touch binding after a delay.
 */
package app.popup

import android.content.Context
import app.base.BaseDialogPopup
import com.obrenia.music.ad.AdHostContext
import com.obrenia.music.databinding.PopDeleteBinding
import com.pulsemusicplayer.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeletePop(mContext: Context, val confirmAction: () -> Unit) : BaseDialogPopup(mContext) {
    override fun getImplLayoutId(): Int = R.layout.pop_delete

    internal var removeListener: (() -> Unit)? = null
    lateinit var binding: PopDeleteBinding

    /**
     * Builds the popup with an empty confirmAction, so confirming only runs removeListener if one
     * is set.
     */
    constructor(activity: AdHostContext) : this(activity, {})


    fun setConfirm(text: String) {
        // binding is assigned only in onCreate; the 100 ms delay gives onCreate time to run before
        // the lateinit is read. Unqualified launch means this class or its base is a
        // CoroutineScope.
        launch {
            delay(100)
            binding.tvDelete.text = text
        }
    }

    fun setContent(text: String) {
        launch {
            delay(100)
            binding.content.text = text
        }
    }

    fun setNum(count: Int) {
        launch {
            delay(100)
            binding.title.text = context.getString(R.string.delete_d_songs, count)
        }
    }

    fun setTitle(title: String) {
        launch {
            delay(100)
            binding.title.text = title
        }
    }

    fun setRemoveListener(listener: () -> Unit) {
        removeListener = listener
    }

    override fun onCreate() {
        binding = PopDeleteBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener(DeletePopCancelClickListener(binding.tvCancel, this))
        binding.tvDelete.setOnClickListener(DeletePopConfirmClickListener(binding.tvDelete, this))
    }
}
