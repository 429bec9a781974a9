package com.obrenia.music.data.bean

import app.discover.PrefsStore

/**
 * The default for group reads PrefsStore.testGroupName each time a model is built, so it reflects the
 * current preference.
 */
data class AdModel @JvmOverloads constructor(
    val ad: Any? = null,
    val place: AdPlace = AdPlace.oneint,
    var adSource: AdSource,
    val time: Long = 0L,
    var group: Boolean = PrefsStore.testGroupName.isNotEmpty(),
    var clickListener: (() -> Unit)? = null
) {
    /**
     * Replaces any earlier callback; performClick does nothing when none is set.
     */
    fun clickListener(callback: () -> Unit) {
        clickListener = callback
    }

    fun performClick() {
        clickListener?.invoke()
    }
}
