package app.ui.callbacks

import com.obrenia.music.ui.activity.HomeActivity
import kotlin.jvm.internal.Lambda

class HomePageSelectListener(private val activity: HomeActivity) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(position: Int) {
        val b = activity.binding
        b.viewpager2.setCurrentItem(position, false)
        // Selecting the first tab while it is already current sets the loading flag
        if (position == 0 && activity.currentTab == 0) {
            activity.isLoadingState.value = true
        }
        // currentTab is updated only after the check, so the check sees the tab selected before
        // this one.
        activity.currentTab = position
    }

}
