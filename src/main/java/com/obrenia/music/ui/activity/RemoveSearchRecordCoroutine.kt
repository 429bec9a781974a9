/*
 * Closes the delete dialog, waits 300 ms, and then rewrites the saved search history in PrefsStore
 * without the chosen record.
 */
package com.obrenia.music.ui.activity

import kotlinx.coroutines.delay
import app.discover.PrefsStore
import app.config.JsonParser

class RemoveSearchRecordCoroutine(private val activity: SearchActivity, private val record: SearchActivity.SearchRecord) {
    suspend fun run() {
        activity.removeDialog.dismiss()
        delay(300)
        PrefsStore.run {
            // The !! throws if no history has been stored yet.
            val records = JsonParser.gson.fromJson<List<SearchActivity.SearchRecord>>(searchRecords.value!!, SearchListTypeToken().type)
            records.toMutableList().apply {
                // remove drops only the first element equal to record; if none matches, the same
                // list is saved back.
                remove(record)
                searchRecords.value = JsonParser.gson.toJson(this)
            }
        }
    }
}
