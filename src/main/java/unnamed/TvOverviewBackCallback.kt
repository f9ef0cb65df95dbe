/*
 * Handles back presses on the TV overview. From pages 0 to 2 the activity finishes; from later
 * pages the pager jumps without animation to page 1 if favourite channels exist, or to page 2
 * otherwise.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.sollevel.feature_tv_channel_list.TvOverviewFragment
import kotlinx.coroutines.launch

class TvOverviewBackCallback(
  val fragment: TvOverviewFragment
) : OnBackPressedCallback(true) {

  override fun handleOnBackPressed() {
    // The work runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle is
    // destroyed first.
    fragment.lifecycleScope.launch {
      val binding = fragment.binding
      if (binding.viewPager.currentItem <= 2) {
        fragment.requireActivity().finish()
      } else {
        // Decide where to go based on whether favorites exist
        val favoritesExist = fragment.viewModel.getHasFavoriteChannels()
        val targetPosition = if (favoritesExist) {
          1
        } else {
          2
        }
        // Errors while switching the page are ignored
        runCatching {
          fragment.binding.viewPager.setCurrentItem(targetPosition, false)
        }
      }
    }
  }
}
