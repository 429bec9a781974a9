package app.ui.callbacks

import com.pulsemusicplayer.app.R

class AssociateItemLayoutLambda : Function2<Any, Int, Int> {

    /**
     * Every suggestion row uses the item_associate layout.
     */
    override fun invoke(parent: Any, viewType: Int) =
        R.layout.item_associate
}
