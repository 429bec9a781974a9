/*
 * Keeps the feedback screen's character counter in step with the text field by rewriting it after
 * every edit. The two other TextWatcher callbacks do nothing.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.obrenia.music.ui.activity.FeedbackActivity

class FeedbackLengthWatcher(private val activity: FeedbackActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // For example, 37 characters show as "37/500", and a null Editable shows "0/500". The
        // counter only displays the length and does not limit it.
        activity.binding.tvLength.text = "${editable?.length ?: 0}/500"
    }
}
