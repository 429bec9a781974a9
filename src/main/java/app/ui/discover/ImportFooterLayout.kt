/*
 * Returns the import footer layout for every model and position, ignoring both arguments.
 */
package app.ui.discover

import com.pulsemusicplayer.app.R

object ImportFooterLayout : (Any, Int) -> Int {
    override fun invoke(model: Any, index: Int): Int {
        return R.layout.item_footer_import
    }
}
