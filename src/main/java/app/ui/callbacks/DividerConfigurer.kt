package app.ui.callbacks

/**
 * Overwrites the divider's fields with fixed values, identically on every call.
 */
object DividerConfigurer : Function1<u7.d_2, Unit> {
   override fun invoke(divider: u7.d_2) {
      divider.d = 3
      divider.b = true
      divider.c = true
      divider.h(14)
   }
}
