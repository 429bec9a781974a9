/*
 * Maps a nullable StateLayout status onto the discover fragment's state view. LOADING and ERROR
 * each get their own screen, while null and every other status show the content.
 */
package app.ui.discover

import com.drake.statelayout.Status

class DiscoverStateObserver(private val fragment: DiscoverFragment) : Function1<Status?, Unit> {
  override fun invoke(state: Status?) {
    when (state) {
      Status.LOADING -> {
        fragment.binding.state.showLoading(refresh = false)
      }

      Status.ERROR -> {
        fragment.binding.state.show(Status.ERROR, null)
      }

      else -> {
        fragment.binding.state.showContent()
      }
    }
  }
}
