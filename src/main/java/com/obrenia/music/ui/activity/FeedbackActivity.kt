/*
 * Sets up the feedback screen by handing the back button, the detail field and the submit button
 * to listener objects that each receive this activity. It then focuses the detail field and opens
 * the soft keyboard after a short delay.
 */
package com.obrenia.music.ui.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import tasks.CoroutineLauncher
import app.feedback.ErrorScope
import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.FeedbackBackClick
import app.ui.callbacks.FeedbackLengthWatcher
import app.ui.callbacks.FeedbackSubmitClickListener
import com.obrenia.music.databinding.ActivityFeedbackBinding
import kotlinx.coroutines.delay

class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>() {

    /**
     * Starts as null and is public, so the listener objects holding this activity can set or read
     * it.
     */
    var viewModel: ErrorScope? = null

    override fun setupViews() {
        binding.ivBack.setOnClickListener(FeedbackBackClick(binding.ivBack, this))
        binding.editDetail.addTextChangedListener(FeedbackLengthWatcher(this))
        binding.tvSubmit.setOnClickListener(FeedbackSubmitClickListener(binding.tvSubmit, this))

        // Focus the input field and open the keyboard after a short delay
        CoroutineLauncher.launchCoroutine(this) {
            // Waiting 500 ms gives the layout time to settle, since showSoftInput has no effect
            // unless the view already has focus.
            delay(500)
            binding.editDetail.requestFocus()
            val imm =
                binding.editDetail.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.editDetail, InputMethodManager.SHOW_IMPLICIT)
        }

    }
}
