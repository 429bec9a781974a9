package app.ui.discover

import state.LoadState

class DiscoverStateObserver(private val fragment: DiscoverFragment) : Function1<LoadState?, Unit?> {
  override fun invoke(state: LoadState?) {
    when (state) {
      LoadState.LOADING -> {
        fragment.binding.state.k()
      }

      LoadState.ERROR -> {
        fragment.binding.state.l(LoadState.ERROR, null)
      }

      else -> {
        // Null, and every state other than LOADING and ERROR, ends up here.
        fragment.binding.state.h()
      }
    }
  }
}
