/*
 * Popup for renaming a CustomAlbum: onCreate binds the layout and attaches a throttled listener to
 * each of three controls. Cancel and the close icon both just dismiss the popup, while create
 * launches popup.rename() on Dispatchers.IO through CoroutineLauncher, with the popup passed as
 * the launch owner. Each listener ignores clicks within 800 ms of the Long stored in its view's
 * tag and calls ClickTracker.track before acting.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import app.session.ClickTracker
import com.hjq.shape.view.ShapeTextView
import com.obrenia.music.data.bean.CustomAlbum
import com.obrenia.music.databinding.PopRenamePlaylistBinding
import com.pulsemusicplayer.app.R
import tasks.CoroutineLauncher
import app.base.BasePopup

class RenamePlaylistPop(
    context: Context,
    val customAlbum: CustomAlbum,
    internal val onConfirm: () -> Unit,
) : BasePopup(context) {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PopRenamePlaylistBinding

    override fun onCreate() {
        binding = PopRenamePlaylistBinding.bind(popupImplView)
        binding.run {
            tvCancel.setOnClickListener(
                CancelClickListener(
                    tvCancel,
                    this@RenamePlaylistPop
                )
            )
            ivClose.setOnClickListener(
                CloseClickListener(
                    ivClose,
                    this@RenamePlaylistPop
                )
            )
            tvCreate.setOnClickListener(
                CreateClickListener(
                    tvCreate,
                    this@RenamePlaylistPop
                )
            )
        }
    }

    /**
     * Does not dismiss the popup itself; the click only starts the rename coroutine.
     */
    class CreateClickListener(
        private val target: ShapeTextView,
        private val popup: RenamePlaylistPop,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastTime = target.tag as? Long ?: 0L
            val delta = now - lastTime
            // An absent or non-Long tag counts as 0, so the first click always passes the 800 ms
            // check.
            if (delta > 800) {
                ClickTracker.track(now, target, it, "it")
                // Dispatchers.IO keeps rename() off the main thread, so any view work inside it
                // would need to switch back to the main dispatcher.
                CoroutineLauncher.launch(popup, Dispatchers.IO) {
                    popup.rename()

                }
            }
        }
    }

    /**
     * Behaves exactly like CancelClickListener, but is typed for the ImageView close icon.
     */
    class CloseClickListener(
        private val target: ImageView,
        private val popup: RenamePlaylistPop,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastTime = target.tag as? Long ?: 0L
            val delta = now - lastTime
            if (delta > 800) {
                ClickTracker.track(now, target, it, "it")
                popup.dismiss()
            }
        }
    }

    class CancelClickListener(
        private val target: ShapeTextView,
        private val popup: RenamePlaylistPop,
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            val now = System.currentTimeMillis()
            val lastTime = target.tag as? Long ?: 0L
            val delta = now - lastTime
            if (delta > 800) {
                ClickTracker.track(now, target, it, "it")
                popup.dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int =
        R.layout.pop_rename_playlist
}
