/*
 * Binds a downloads list row from a media3 Download. It reuses the row's ItemDownloadBinding or
 * creates one, then fills the title and thumbnail from the converted song entity. Status views and
 * progress are set from the download state.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.isInvisible
import com.drake.brv.BindingAdapter
import app.media.ext.requestToSongEntity
import androidx.media3.exoplayer.offline.Download
import com.obrenia.music.databinding.ItemDownloadBinding
import java.lang.reflect.InvocationTargetException
import coil.Coil
import coil.request.ImageRequest

val downloadItemBinder: BindingAdapter.BindingViewHolder.() -> Unit = {
            val cachedBinding = this.binding
            val binding: ItemDownloadBinding? = if (cachedBinding == null) {
                // Creates the binding through the generated static bind method and caches it on
                // the holder; if bind throws, the row stays unbound.
                try {
                    (ItemDownloadBinding::class.java.getMethod(
                        "bind",
                        View::class.java
                    ).invoke(null, this.itemView) as? ItemDownloadBinding).also { this.binding = it }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                cachedBinding as? ItemDownloadBinding
            }

            if (binding != null) {
                // The item must be a Download, or this cast throws.
                val requestModel = model as Download
                requestModel.requestToSongEntity().run {
                    binding.tvTitle.setText(title)
                    val imageLoader = Coil.imageLoader(binding.ivImage.context)
                    val request = ImageRequest.Builder(binding.ivImage.context)
                    request.data(thumbnail)
                    request.target(binding.ivImage)
                    imageLoader.enqueue(request.build())
                }
                // States follow the Download constants: 2 is downloading, 0 queued and 4 failed;
                // any other state, such as completed, hides all three views.
                binding.statusDownloading.isInvisible = requestModel.state != 2
                binding.statusWaiting.isInvisible = requestModel.state != 0
                binding.statusFailed.isInvisible = requestModel.state != 4
                val progress = requestModel.percentDownloaded.toInt()
                // The percentage is negative when unknown, so the progress bar and percentage text
                // keep their old values.
                if (progress >= 0) {
                    binding.progressBar.progress = progress
                    binding.statusDownloading.setText("$progress%")
                }
            }
        }
