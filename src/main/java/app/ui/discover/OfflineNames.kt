/*
 * Gives the offline tabs alias names for their classes, a click debounce kept in each view's tag,
 * and toasts and count text drawn from fragment resources.
 */
package app.ui.discover

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.session.ToastUtils
import com.pulsemusicplayer.app.R

// Names the offline tabs' code uses for classes that stand in the repo under other names.
typealias DownloadListFragment = OfflineDownloadFragment
typealias AllFragment = OfflineSongsFragment
typealias BackupStateUpdater = FlagCollapseListener

/** A click handler that ignores clicks within 800 ms of the last accepted one, kept in the view's tag. */
fun View.click(block: (View) -> Unit) = setOnClickListener { v ->
    val now = System.currentTimeMillis()
    // A view without a Long tag counts as last clicked at 0, so its first click passes. With an
    // accepted click at 1000, a click at 1500 is dropped and one at 1801 passes.
    if (now - ((tag as? Long) ?: 0L) > 800L) {
        // Any earlier non-Long tag is overwritten here.
        tag = now
        block(v)
    }
}

/** Same guard as [click], for buttons that open a dialog. */
fun View.singleClick(block: (View) -> Unit) = click(block)

/**
 * The toast uses the application context, so it does not depend on this fragment.
 */
fun Fragment.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(text, duration)

/**
 * getString needs the fragment attached to its context, even though the toast itself does not.
 */
fun Fragment.toast(textId: Int, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(getString(textId), duration)

/** The edit bar's count of selected songs ("3 songs"). */
fun Fragment.formatSelectedCount(count: Int): String = getString(R.string.d_songs, count)
