/*
 * Plain types and small classes behind the EPG screens: data classes for the guide grid and show
 * details, listener interfaces, navigation directions with matching argument readers, and a helper
 * that resolves a Koin view model in a given store. A direction writes bundle keys that its
 * fromBundle reader reads back by the same names, so a renamed key must change on both sides.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.sollevel.tvradio_gr.R
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition

// The EPG screens' models, listeners, directions and arguments.

/** One show on the guide grid. */
data class GuideProgram(val start: Long, val end: Long, val showId: String, val title: String, val channelId: Int = 0) {
    /**
     * Another name for showId; it is not stored separately, so the two never differ.
     */
    val id: String get() = showId
}

/** One channel row of the guide: its EPG id, name, icon and shows. */
data class GuideChannel(val id: Int, val name: String, val icon: String, val programs: List<GuideProgram>)

/** One cell of the guide view: a show of a channel. */
data class EpgEvent(val start: Long, val end: Long, val showId: String, val channelId: Int, val title: String)

/** What the guide view draws: each channel's logo with its shows, in row order. */
class GuideData(val channels: Map<ChannelLogo, List<EpgEvent>>)

/** A category chosen on the guide. */
fun interface CategorySelectListener {
    fun onCategorySelected(category: String)
}

/** The guide view's taps: a show opens its details, a channel its channel guide. */
class TvGuideClickListener(private val fragment: BindingFragment<*, *>) {
    fun onEventClick(event: EpgEvent) {
        // Each tap navigates first and then reports one EventParams whose last value names the
        // tap.
        fragment.submitAction(ShowDetailsDirection(event.channelId, event.showId))
        fragment.sendEvent(EventParams("app_actions", "action_type", "epg_select_tv_show"))
    }

    fun onChannelClick(logo: ChannelLogo) {
        fragment.submitAction(SelectChannelAction(logo.channelId.toInt()))
        fragment.sendEvent(EventParams("app_actions", "action_type", "epg_select_channel"))
    }
}

/** The channel guide's watch button, with the guide's channel. */
fun interface ClickHandlerModel {
    fun onChannelSelected(channel: TvChannel2?)
}

/** The EPG channel of a show's details. */
data class ChannelGroup(val id: Int, val name: String?)

/** A show tapped on a channel guide's day page: its id, and its row. */
data class ChannelSelection(
    val event: String,
    val index: Int,
    val customizeMediaControllerTimeout: Boolean,
    val skipTransition: Boolean
)

/** Stream type codes of TvChannel2.getStreamType(), by the player that plays them. */
object StreamerType {
    const val HLS_PLAYER_0 = 1
    const val HLS_PLAYER_1 = 2
    const val HLS_PLAYER_2 = 3
    const val HLS_PLAYER_3 = 4
    const val EXTERNAL_PLAYER = 5
}

typealias NavigateToHlsPlayer = ChannelAction.Primary
typealias NavigateToDashPlayer = ChannelAction.Secondary

/** Opens a show's details: the show's EPG channel and id, and the channel's favourite state. */
class ShowDetailsDirection(
    val channelId: Int,
    val epgShowId: String,
    val favorite: Boolean = false,
    val notified: Boolean = false
) : NavDirections {
    /**
     * Navigation runs the destination or action with this id and carries the bundle below.
     */
    override val actionId: Int get() = R.id.fragmentEpgShowDetails
    /**
     * Built anew on each read; for channel 12 and show "abc" with no flags, it holds channelId 12,
     * epgShowId abc and false for both booleans.
     */
    override val arguments: Bundle
        get() = bundleOf("channelId" to channelId, "epgShowId" to epgShowId, "favorite" to favorite, "notified" to notified)
}

class EpgShowDetailsFragmentArgs(val channelId: Int, val epgShowId: String, val favorite: Boolean, val notified: Boolean) : NavArgs {
    companion object {
        /**
         * A missing key falls back to a default: channelId 0, an empty epgShowId, and false for
         * both flags.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EpgShowDetailsFragmentArgs(
            bundle.getInt("channelId"), bundle.getString("epgShowId").orEmpty(),
            bundle.getBoolean("favorite"), bundle.getBoolean("notified")
        )
    }
}

class GuideArgs(val initialChannel: Int) : NavArgs {
    companion object {
        /**
         * Without an initialChannel key the value is -1, not getInt's usual 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GuideArgs(bundle.getInt("initialChannel", -1))
    }
}

/** The store a screen's view model is kept in. */
class ViewModelStoreOwnerProvider(val store: ViewModelStore, val owner: Fragment)

typealias ViewModelOwner = ViewModelStoreOwnerProvider

/** A Koin view model kept in the owner's store. */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Fragment.getViewModel(
    owner: () -> ViewModelStoreOwnerProvider,
    clazz: KClass<T>,
    parameters: ParametersDefinition?
): T {
    // The owner function is called once per lookup, so the store and its fragment are chosen at
    // call time.
    val provider = owner()
    // The store and the creation extras come from the provider's fragment, and the Koin scope from
    // this fragment; a later call with the same store and class gets the instance already kept
    // there.
    return resolveViewModel(
        clazz, provider.store, extras = provider.owner.defaultViewModelCreationExtras,
        scope = getKoinScope(), parameters = parameters
    )
}

/** A show with no stored details: empty texts and times. */
fun EpgShowInfo(title: String, description: String, start: Long, end: Long) = EpgProgram("", title, description, start, end)
