package app.player

import androidx.fragment.app.FragmentActivity

class FragmentListAdapter(
    activity: FragmentActivity,
    val fragments: List<androidx.fragment.app.Fragment>
) : androidx.viewpager2.adapter.FragmentStateAdapter(activity) {

    /**
     * Item count tracks fragments.size; an empty list yields zero items.
     */
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

}
