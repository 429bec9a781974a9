package app.ui.callbacks

/**
 * Overwrites the divider's fields with fixed values, identically on every call.
 */
object DividerConfigurer : Function1<com.drake.brv.DefaultDecoration, Unit> {
   override fun invoke(divider: com.drake.brv.DefaultDecoration) {
      divider.layoutType = 3
      divider.includeStart = true
      divider.includeEnd = true
      divider.setSpacingDp(14)
   }
}
