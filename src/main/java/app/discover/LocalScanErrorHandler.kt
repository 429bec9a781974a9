/*
 * Clears LocalFileManager's scanning flag when the local music scan job fails.
 */
package app.discover

import com.drake.net.scope.AndroidScope

object LocalScanErrorHandler : Function2<AndroidScope, Throwable, Unit> {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        LocalFileManager.scanning.postValue(false)

    }
}
