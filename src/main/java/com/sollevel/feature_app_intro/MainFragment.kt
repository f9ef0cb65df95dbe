/*
 * Starts the main screen's view model from initViews, passing whether the device reports a TV
 * feature. It supplies the layout, screen id 13 and a Koin view model, and observes nothing.
 */
package com.sollevel.feature_app_intro

import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BindingFragment
import unnamed.FragmentMainBinding
import unnamed.MainViewModel
import unnamed.hasTvFeature

class MainFragment : BindingFragment<MainViewModel, FragmentMainBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_main

    override val screenId: Int = 13

    override val viewModel: MainViewModel by viewModel()

    override fun isDefaultScreenMode(): Boolean =
        false

    override fun initViews() {
        viewModel.start(requireContext().hasTvFeature())
    }

    override fun initObservers() {}
}
