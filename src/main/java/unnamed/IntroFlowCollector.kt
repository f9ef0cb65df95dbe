/*
 * Navigates to the TV overview or the intro screen each time the intro-shown flag emits.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import com.sollevel.tvradio_gr.R
import kotlinx.coroutines.flow.FlowCollector

class IntroFlowCollector(
    private val skipIntro: Boolean,
    private val navigator: MainViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Either a true skipIntro or a true emitted value picks the overview, and only false with
        // false picks the intro.
        val direction =
            if (skipIntro || value) R.id.action_mainTo_TvOverview else R.id.action_mainTo_Intro

        navigator.navigate(ActionOnlyNavDirections(direction))
    }
}
