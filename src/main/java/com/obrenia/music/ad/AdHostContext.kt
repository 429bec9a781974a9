/*
 * Makes each ad-capable activity a coroutine scope backed by its lifecycleScope, so coroutines
 * launched on it are cancelled when the activity is destroyed.
 */
package com.obrenia.music.ad

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's screens that can show ads; popups and ad calls take it as their host. Its
 * coroutines run in the screen's lifecycle scope.
 */
abstract class AdHostContext : AppCompatActivity(), CoroutineScope {
    /**
     * This is read again on each access rather than stored.
     */
    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext
}
