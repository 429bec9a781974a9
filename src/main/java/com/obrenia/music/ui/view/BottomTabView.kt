/*
 * A bottom navigation bar whose layout is inflated into itself and whose visible tabs depend on
 * `AppState.isOrganicUser()`. When that check is true it shows the local tab; otherwise it shows
 * discover and search; library visibility is left to the layout. Each tab's click goes to its own
 * click listener. `selectTab` maps a position to a click on whichever tab holds that slot.
 * `updateTabColors` recolours the selected tab and the tabs that can appear beside it.
 */
package com.obrenia.music.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.player.DiscoveryTabClickListener
import app.player.HomeTabClickListener
import app.player.LibraryTabClickListener
import app.player.SearchTabClickListener
import app.startup.AppState
import com.obrenia.music.databinding.ViewBottomTabBinding
import com.pulsemusicplayer.app.R
import androidx.core.content.ContextCompat

class BottomTabView(context: Context, attributes: AttributeSet?) : LinearLayout(context, attributes) {

    /**
     * The static `inflate(LayoutInflater, ViewGroup, boolean)` is looked up and invoked by
     * reflection with a null receiver. Passing `this` with `true` attaches the inflated layout
     * directly to this bar. Because it is a property initializer, it runs before the `init` block
     * that reads `binding`.
     */
    val binding: ViewBottomTabBinding =
        ViewBottomTabBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java,
        ).invoke(
            null, LayoutInflater.from(context), this, true
        ) as ViewBottomTabBinding

    init {
        // Every visibility is read from the same check, so local is never shown together with
        // discover or search.
        fun initViews() {
            binding.tvLocal.isVisible = AppState.isOrganicUser()
            binding.tvDiscover.isVisible = !AppState.isOrganicUser()
            binding.tvSearch.isVisible = !AppState.isOrganicUser()
        }

        initViews()
        // The tab view and the bar are both handed to each listener, so the listener can act on
        // the whole bar.
        binding.tvLocal.setOnClickListener(HomeTabClickListener(binding.tvLocal, this))
        binding.tvDiscover.setOnClickListener(DiscoveryTabClickListener(binding.tvDiscover, this))
        binding.tvSearch.setOnClickListener(SearchTabClickListener(binding.tvSearch, this))
        binding.tvLibrary.setOnClickListener(LibraryTabClickListener(binding.tvLibrary, this))
    }

    /**
     * Positions shift with the layout: for organic users 0 is local and 1 is library; otherwise 0
     * is discover, 1 is search and 2 is library. For example, `selectTab(1)` clicks library for an
     * organic user but search for anyone else. Any other index does nothing. `performClick` runs
     * the same listener a tap would.
     */
    fun selectTab(index: Int) {
        when (index) {
            0 -> {
                if (AppState.isOrganicUser()) {
                    binding.tvLocal.performClick()
                } else {
                    binding.tvDiscover.performClick()
                }
            }

            1 -> {
                if (AppState.isOrganicUser()) {
                    binding.tvLibrary.performClick()
                } else {
                    binding.tvSearch.performClick()
                }
            }

            2 -> {
                binding.tvLibrary.performClick()
            }
        }
    }

    /**
     * Exposed as a plain public field for Java callers as well as through the setter below;
     * nothing in this class invokes it.
     */
    @JvmField
    var onCheckedListener: ((Int) -> Unit)? = null

    fun setOnCheckedListener(listener: (Int) -> Unit) {
        onCheckedListener = listener
    }

    companion object {
        /**
         * The selected view gets white text and its `_checked` icon. The others get #999999 text
         * and their normal icon. Icons go in the top compound-drawable slot, so they sit above the
         * label.
         */
        fun updateTabColors(view: BottomTabView, selectedTextView: TextView) {
            when (selectedTextView.id) {
                // The local tab is hidden whenever discover is visible (see `init`), so it is not
                // reset here.
                R.id.tv_discover -> {
                    selectedTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.tab_discovery_checked,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvSearch.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvSearch.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvSearch.context,
                            R.drawable.tab_search,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvLibrary.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvLibrary.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvLibrary.context,
                            R.drawable.tab_library,
                        ),
                        null,
                        null,
                    )
                }

                // As with discover, local cannot be visible beside search, so only discover and
                // library are reset.
                R.id.tv_search -> {
                    selectedTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.tab_search_checked,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvDiscover.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvDiscover.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvDiscover.context,
                            R.drawable.tab_discovery,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvLibrary.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvLibrary.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvLibrary.context,
                            R.drawable.tab_library,
                        ),
                        null,
                        null,
                    )
                }

                // Library can appear in either layout, so all three other tabs are reset,
                // including ones that may be hidden.
                R.id.tv_library -> {
                    selectedTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.tab_library_checked,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvDiscover.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvDiscover.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvDiscover.context,
                            R.drawable.tab_discovery,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvSearch.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvSearch.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvSearch.context,
                            R.drawable.tab_search,
                        ),
                        null,
                        null,
                    )
                    view.binding.tvLocal.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvLocal.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvLocal.context,
                            R.drawable.tab_local,
                        ),
                        null,
                        null,
                    )
                }

                // Discover and search are hidden whenever local is shown, so library is the only
                // other tab left to reset.
                R.id.tv_local -> {
                    selectedTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(view.context, R.drawable.tab_local_checked),
                        null,
                        null,
                    )
                    view.binding.tvLibrary.setTextColor(Color.parseColor("#999999"))
                    view.binding.tvLibrary.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(
                            view.binding.tvLibrary.context,
                            R.drawable.tab_library,
                        ),
                        null,
                        null,
                    )
                }
            }
        }
    }
}
