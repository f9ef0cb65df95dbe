/*
 * Builds one page of the intro pager. newInstance stores the page index as an argument.
 * onCreateView inflates the page layout and hands that index to the four intro view setters for
 * title, text, image and background.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sollevel.tvradio_gr.R

/**
 * One intro page: title, text, image and background of the page at "position".
 */
class IntroPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentIntroPageBinding>(inflater, R.layout.fragment_intro_page, container, false)
        // requireArguments throws when the fragment was made without arguments, so pages must come
        // from newInstance. A missing key reads as 0, the first page.
        val position = requireArguments().getInt(ARG_POSITION)
        with(binding) {
            tvIntroTitle.setIntroTitle(position)
            tvIntroContent.setIntroContent(position)
            ivIntroImage.setIntroImage(position)
            introPage.setIntroBackground(position)
        }
        return binding.root
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Keeping the index in arguments lets the fragment be recreated after a configuration
         * change with the same page.
         */
        fun newInstance(position: Int) = IntroPageFragment().apply {
            arguments = bundleOf(ARG_POSITION to position)
        }
    }
}
