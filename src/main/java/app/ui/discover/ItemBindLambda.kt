package app.ui.discover

import kotlin.jvm.internal.Lambda
import app.media.ext.bindAlbum

/**
 * Stateless bind callback, so a single object instance forwards every holder to bindAlbum.
 */
internal object ItemBindLambda : Lambda<Unit>(1),
    Function1<u7.c_2.a_2, Unit> {

    override fun invoke(holder: u7.c_2.a_2) {
        bindAlbum(holder)
    }

}
