package app.player

import androidx.fragment.app.FragmentActivity

class FragmentListAdapter(
    activity: FragmentActivity,
    val fragments: List<n1.n_2>
) : d5.b_2(activity) {

    /**
     * Item count tracks fragments.size; an empty list yields zero items.
     */
    override fun getItemCount() = fragments.size

}
