/*
 * ViewPager2 adapter over a fixed list of fragments. The page count is the list size, and each
 * page is the fragment at the same index. The activity constructor takes the activity's support
 * fragment manager and lifecycle.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(activity: FragmentActivity, fragments: List<Fragment>) :
        this(activity.supportFragmentManager, activity.lifecycle, fragments)

    /** Pages inside a fragment (the Local tab's songs / albums / artists). */
    constructor(fragment: Fragment, fragments: List<Fragment>) :
        this(fragment.childFragmentManager, fragment.lifecycle, fragments)

    override fun getItemCount() = fragments.size

    /**
     * This returns the stored instance itself, so the list must hold one fragment per page. The
     * position lies in 0 until getItemCount().
     */
    override fun createFragment(position: Int) = fragments[position]

}
