/*
 * Inflates the intro layouts through DataBinding and checks their wiring. The main intro layout is
 * bound to a real IntroViewModel and a recording IntroCallback. The test checks the button clicks
 * reach the callback and that moving the state to the last page hides Skip. A second test confirms
 * that the landscape page layout gets its own generated binding class.
 */
package com.sollevel.feature_app_intro

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.sollevel.arch.resetAppStart
import com.sollevel.tvradio_gr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import unnamed.FragmentIntroBinding
import unnamed.FragmentIntroPageBinding
import unnamed.FragmentIntroPageBindingLandImpl
import unnamed.IntroCallback
import unnamed.IntroViewModel

@RunWith(RobolectricTestRunner::class)
class IntroBindingTest {
    @After
    fun tearDown() = resetAppStart()

    /**
     * Lazy, so the activity is built inside each test, after Robolectric has applied that test's
     * Config qualifiers. The app theme is set on it before layouts are inflated.
     */
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    }

    @Test
    fun introLayoutBindsItsButtonsAndHidesSkipOnTheLastPage() {
        val binding = DataBindingUtil.inflate<FragmentIntroBinding>(LayoutInflater.from(activity), R.layout.fragment_intro, null, false)
        val clicks = mutableListOf<String>()
        // The view model's constructor argument is resolved from Koin.
        val viewModel = IntroViewModel(GlobalContext.get().get())
        // Without a lifecycle owner, the binding would not observe the view model's state, and the
        // Skip visibility would never update.
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        binding.introCallback = object : IntroCallback {
            override fun onSkip() { clicks += "skip" }
            override fun onNext() { clicks += "next" }
        }
        // Applies the bound click listeners now, before the clicks below.
        binding.executePendingBindings()
        binding.bNext.performClick()
        binding.bSkip.performClick()
        assertEquals(listOf("next", "skip"), clicks)

        // Page index 4 is treated here as the last page.
        viewModel.MutableIntroState.value = 4
        // Lets the state change reach the binding's observer on the main looper before the
        // bindings are applied.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, binding.bSkip.visibility)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapePageHasItsOwnBinding() {
        val binding = DataBindingUtil.inflate<FragmentIntroPageBinding>(LayoutInflater.from(activity), R.layout.fragment_intro_page, null, false)
        // The land qualifier makes DataBinding inflate the landscape variant of the layout, so the
        // generated landscape implementation class is returned.
        assertTrue(binding is FragmentIntroPageBindingLandImpl)
    }
}
