/*
 * Exits edit mode on the offline songs page when a loading flag of false arrives; true changes
 * nothing.
 */
package app.ui.discover

import kotlin.jvm.internal.Lambda

internal class LoadingStateCallback(private val host: OfflineSongsFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (!isLoading) {
            // 为 false 时退出编辑模式
            OfflineSongsFragment.setEditMode(host, false)
        }
    }
}
