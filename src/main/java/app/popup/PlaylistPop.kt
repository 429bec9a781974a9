/*
 * Shows the playback queue as a pager popup with tab labels. Organic users get only the
 * NextFragment page with a centred tab. Other users get Next, Lyrics and Related pages. The tab
 * listeners move the pager, the page listener highlights the matching tab, and a one-shot layout
 * listener opens the page given by index.
 */
package app.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BasePopup
import app.startup.AppState
import app.ui.discover.LyricsFragment
import app.ui.discover.NextFragment
import app.ui.discover.RelatedFragment
import com.obrenia.music.databinding.PopPlaylistBinding
import com.pulsemusicplayer.app.R

class PlaylistPop(mContext: Context, val index: Int) : BasePopup(mContext) {
    override fun getImplLayoutId(): Int = R.layout.pop_playlist
    lateinit var binding: PopPlaylistBinding
    /**
     * Lists the same fragments, in the same order, as the pager built in onCreate: one name for
     * organic users, three for the rest.
     */
    override fun getInternalFragmentNames(): MutableList<String> {
        val list = mutableListOf<String>()
        list.add(NextFragment::class.simpleName ?: "")
        if (!AppState.isOrganicUser()) {
            list.add(LyricsFragment::class.simpleName ?: "")
            list.add(RelatedFragment::class.simpleName ?: "")
        }

        return list
    }

    override fun onCreate() {
        binding = PopPlaylistBinding.bind(popupImplView)
        // Hides the two extra tabs and centres the remaining one, so the layout matches the
        // single-page pager.
        if (AppState.isOrganicUser()) {
            binding.tvLyrics.visibility = View.GONE
            binding.tvRelated.visibility = View.GONE
            binding.tvNext.gravity = Gravity.CENTER
            binding.tvNext.setPadding(0, 0, 0, 0)
        }
        binding.tvNext.setOnClickListener(PlaylistTabZeroClickListener(binding.tvNext, this))
        binding.tvLyrics.setOnClickListener(PlaylistTabOneClickListener(binding.tvLyrics, this))
        binding.tvRelated.setOnClickListener(PlaylistTabTwoClickListener(binding.tvRelated, this))

        val fragmentList = if (AppState.isOrganicUser()) {
            listOf(NextFragment())
        } else {
            listOf(NextFragment(), LyricsFragment(), RelatedFragment())
        }
        // Keeps every page alive, 1 or 3, so switching tabs never recreates a fragment.
        binding.viewpager.offscreenPageLimit = fragmentList.size
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With one page only Next can be highlighted. The early return skips views that
                // are hidden.
                if (AppState.isOrganicUser()) {
                    when (position) {
                        0 -> binding.tvNext.setTextSelected(true)

                        else -> binding.tvNext.setTextSelected(false)
                    }
                    return
                }

                // Exactly one tab is highlighted; for example, position 2 selects Related and
                // clears the other two.
                binding.tvNext.setTextSelected(position == 0)
                binding.tvLyrics.setTextSelected(position == 1)
                binding.tvRelated.setTextSelected(position == 2)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The pager's context must be a FragmentActivity, or this cast throws.
        binding.viewpager.adapter =
            PlaylistPagerAdapter((binding.viewpager.context as FragmentActivity).supportFragmentManager, fragmentList)

        binding.viewpager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so the initial selection runs only once, after the
                // first layout.
                binding.viewpager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (AppState.isOrganicUser()) {
                    binding.tvNext.setTextSelected(true)

                    binding.viewpager.setCurrentItem(0)
                    return
                }
                // An index of 0 highlights Next and 1 highlights Lyrics; any other value
                // highlights Related. setCurrentItem then moves to index.
                when (index) {
                    0 -> binding.tvNext.setTextSelected(true)

                    1 -> binding.tvLyrics.setTextSelected(true)

                    else -> binding.tvRelated.setTextSelected(true)
                }
                binding.viewpager.setCurrentItem(index)
            }
        })

    }

    inner class PlaylistPagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        /**
         * Positions map straight into the list, so the count must never exceed fragments.size.
         */
        override fun getItem(position: Int): Fragment = fragments[position]

        /**
         * Returns the sizes of the two lists onCreate builds under the same check.
         */
        override fun getCount(): Int {
            if (AppState.isOrganicUser()) {
                return 1
            }
            return 3
        }
    }
}
