package app.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    activity: FragmentActivity,
    val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * Item count tracks fragments.size; an empty list yields zero items.
     */
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

}
