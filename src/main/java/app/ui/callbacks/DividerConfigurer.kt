package app.ui.callbacks

/**
 * Overwrites the divider's fields with fixed values, identically on every call.
 */
object DividerConfigurer : Function1<com.drake.brv.DefaultDecoration, Unit> {
   override fun invoke(divider: com.drake.brv.DefaultDecoration) {
      divider.d = 3
      divider.b = true
      divider.c = true
      divider.h(14)
   }
}
