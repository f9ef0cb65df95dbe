/*
 * Pages 0 to 4 each become an IntroPageFragment from newInstance, the indexes the intro view
 * setters handle.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The five intro pages.
 */
class IntroPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = IntroPageFragment.newInstance(position)
}
