/*
 * Pages the channel guide by day. The pager adapter makes one show-list fragment per day and
 * passes it the day offset. The tab configurator titles the same positions, so page and tab agree
 * through the shared position index.
 */
package unnamed

import android.text.format.DateFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sollevel.tvradio_gr.R

/** The channel guide's day pages: today and the next days, each a show list with its "offset". */
class GuidePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * GUIDE_DAYS gives positions 0 to 4, so the guide covers today and the four days after it.
     */
    override fun getItemCount(): Int = GUIDE_DAYS

    /**
     * The page position becomes the "offset" argument, so page 0 lists today's shows and page 2
     * the day after tomorrow's.
     */
    override fun createFragment(position: Int): Fragment =
        EpgShowListFragment().apply { arguments = bundleOf("offset" to position) }
}

/** Day tab titles: today, tomorrow, then the weekday and date. */
class GuideTabConfigurator(private val context: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> context.getString(R.string.text_today)
            // For positions from 2 up, DateHelper.now() is moved by addDays(position) and
            // formatted as the short weekday name with day/month numbers, without leading zeros.
            1 -> context.getString(R.string.text_tomorrow)
            else -> DateFormat.format("EEE d/M", DateHelper.now().apply { addDays(position) })
        }
    }
}

/**
 * Shared by the adapter's item count, so the tab titles and pages always cover the same range.
 */
const val GUIDE_DAYS = 5
