/*
 * Hands the import screen's three buttons and its list to listener objects; each gets the screen
 * and, for the buttons, the view that was clicked. The refresh handler is set before showLoading,
 * so the first load already has a handler to run.
 */
package com.obrenia.music.ui.activity

import app.ui.callbacks.BaseBindingActivity
import app.ui.callbacks.ImportBackButtonListener
import app.ui.callbacks.ImportBackTextListener
import app.ui.callbacks.ImportClickListener
import app.ui.callbacks.ImportListSetup
import app.ui.callbacks.ImportRefreshHandler
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obrenia.music.databinding.ActivityImportBinding

/**
 * Lists the signed-in account's playlists with their tracks; the user checks the ones to keep and
 * Import saves them as custom playlists. The list loads when the screen opens and again whenever
 * the state layout is sent back to loading (after a new sign-in).
 */
class ImportActivity : BaseBindingActivity<ActivityImportBinding>() {

    override fun setupViews() {
        val ivBack = binding.ivBack
        ivBack.setOnClickListener(ImportBackButtonListener(ivBack, this))

        val tvBack = binding.tvBack
        tvBack.setOnClickListener(ImportBackTextListener(tvBack, this))

        val tvImport = binding.tvImport
        tvImport.setOnClickListener(ImportClickListener(tvImport, this))

        // linear() gives the list a vertical linear layout; ImportListSetup receives the adapter
        // and the RecyclerView that setup passes in.
        binding.recyclerView.linear().setup { ImportListSetup(this@ImportActivity).invoke(this, it) }

        binding.state.onRefresh(ImportRefreshHandler(this)).showLoading()
    }
}
