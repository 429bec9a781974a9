/*
 * Both functions return Coil's singleton ImageLoader for the context; getImageLoader is a second
 * name for the same thing.
 */
package app.image

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's shared coil image loader, as the list binders ask for it. */
object ImageLoaderHelper {
    fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)

    fun getImageLoader(context: Context): ImageLoader = imageLoader(context)
}
