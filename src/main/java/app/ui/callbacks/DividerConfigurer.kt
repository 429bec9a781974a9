/*
 * Styles a list divider with orientation code 3, dividers shown at both the start and the end
 * edges, and a divider size of 14.
 */
package app.ui.callbacks

object DividerConfigurer : Function1<com.drake.brv.DefaultDecoration, Unit> {
   override fun invoke(divider: com.drake.brv.DefaultDecoration) {
      divider.orientation = 3
      divider.startVisible = true
      divider.endVisible = true
      divider.setDivider(14)
   }
}
