/*
 * Runs a five-page onboarding pager whose current page is held in the view model's intro state.
 * Skip, next, swipes and back presses all write that state. The observer in initObservers turns
 * each new value into a pager move, or, below zero, into leaving the screen. Each page selection
 * also recolors the status bar, and the page-change callback is unregistered in onBindingCleared.
 */
package com.sollevel.feature_app_intro

import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.FragmentIntroBinding
import unnamed.IntroCallback
import unnamed.IntroPagerAdapter
import unnamed.IntroViewModel
import unnamed.changeStatusBarColor
import unnamed.firstBlocking
import unnamed.getColorCompat
import unnamed.observe

class IntroFragment : BindingFragment<IntroViewModel, FragmentIntroBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_intro

    override val screenId: Int = 13

    override val viewModel: IntroViewModel by viewModel()

    private val introCallback = object : IntroCallback {

        override fun onSkip() {
            viewModel.finishIntro()
        }

        // Example: on page 4, next finishes the intro; on page 2, it sets the state to 3, and the
        // observer then scrolls the pager there.
        override fun onNext() {
            with(viewModel) {
                // The last page finishes the intro
                if (introState.value == 4) {
                    finishIntro()
                } else {
                    MutableIntroState.value = introState.value + 1
                }
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Writing the swiped position back keeps the state equal to the visible page, so next
            // and back count from where the user actually is.
            viewModel.MutableIntroState.value = position
            // Positions outside 0 to 4 fall back to the first page's color.
            val background = requireContext().getColorCompat(
                when (position) {
                    0 -> R.color.bg_intro_1
                    1 -> R.color.bg_intro_2
                    2 -> R.color.bg_intro_3
                    3 -> R.color.bg_intro_4
                    4 -> R.color.bg_intro_5
                    else -> R.color.bg_intro_1
                }
            )
            changeStatusBarColor(background)
        }
    }

    override fun isDefaultScreenMode(): Boolean =
        false

    override fun initViews() {
        with(binding) {
            viewModel = this@IntroFragment.viewModel
            introCallback = this@IntroFragment.introCallback

            with(viewPager) {
                adapter = IntroPagerAdapter(this@IntroFragment)
                offscreenPageLimit = 1
            }
            indicator.setViewPager2(viewPager)
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        // This consumes every back press while the view is alive. Page 2 goes to 1, and page 0
        // goes to -1, which the observer treats as leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.MutableIntroState.value = viewModel.introState.value - 1
        }
    }

    override fun initObservers() {
        observe(viewModel.introStateFlow) { action ->
            when {
                action < 0 -> {
                    val introShown = viewModel.preferenceRepository
                        .appIntroShown
                        .firstBlocking()
                    // If appIntroShown is true, only this screen is left; otherwise the whole host
                    // activity is finished.
                    if (introShown) {
                        navigateUp()
                    } else {
                        requireActivity().finish()
                    }
                }
                else -> binding.viewPager.setCurrentItem(action, true)
            }
        }
    }

    override fun onBindingCleared() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
