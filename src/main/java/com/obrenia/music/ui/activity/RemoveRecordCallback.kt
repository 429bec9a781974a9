/*
 * Confirm callback for the delete dialog. It launches RemoveSearchRecordCoroutine in the dialog
 * itself, so the DeletePop must implement CoroutineScope or the cast throws.
 */
package com.obrenia.music.ui.activity

import tasks.CoroutineLauncher
import app.popup.DeletePop

class RemoveRecordCallback(private val dialog: DeletePop, private val activity: SearchActivity, private val record: SearchActivity.SearchRecord) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(dialog as kotlinx.coroutines.CoroutineScope) {
            RemoveSearchRecordCoroutine(activity, record).run()
        }
    }
}
