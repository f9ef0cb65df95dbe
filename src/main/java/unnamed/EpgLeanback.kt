/*
 * Builds the leanback TV guide's views by hand from bound values. One binding turns the view
 * model's category list into checkable chips and reports a chip click to a CategorySelectListener.
 * Another binding, one per channel card, fills the logo, the name and a line per show, and reports
 * clicks to a ChannelSelectListener. Setting any bound variable calls invalidateAll, and each
 * rebind clears and rebuilds the chips or show lines, so nothing from an earlier pass is kept. A
 * chosen show becomes a SelectTvShowAction, whose arguments open the show-details destination.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.sollevel.library_native.NativeLib
import com.sollevel.tvradio_gr.R
import java.text.SimpleDateFormat
import java.util.Locale

// The TV guide (fragment_epg_leanback): its bindings, row listener and show direction.

/** A TV guide row's selections: the channel itself, or one of its shows. */
interface ChannelSelectListener {
    fun onChannel(channel: GuideChannel)
    fun onTvShow(program: GuideProgram?)
}

/** Opens a show's details from the TV guide: the show's title and id, and its EPG channel. */
class SelectTvShowAction(
    val tvShowTitle: String?,
    val tvShowId: String,
    val favorite: Boolean,
    val notified: Boolean,
    val channelId: Int = 0
) : NavDirections {
    override val actionId: Int get() = R.id.fragmentEpgShowDetails
    /**
     * The bundle carries four keys; tvShowTitle stays on the object only. With no channel given,
     * channelId is 0.
     */
    override val arguments: Bundle
        get() = bundleOf("channelId" to channelId, "epgShowId" to tvShowId, "favorite" to favorite, "notified" to notified)
}

/** Binding of the television fragment_epg_leanback: variables viewModel and categoryListener. */
abstract class FragmentEpgLeanbackBinding(component: DataBindingComponent?, root: View) :
    RebindingBinding(component, root, 2) {
    @JvmField val categoryChips: ChipGroup = root.findViewById(R.id.categoryChips)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    /**
     * Both setters store the value and then invalidate everything, so even an unchanged value
     * causes a full rebind.
     */
    var viewModel: EpgViewModel? = null
        set(value) { field = value; invalidateAll() }
    var categoryListener: CategorySelectListener? = null
        set(value) { field = value; invalidateAll() }
}

typealias LeanbackEpgBinding = FragmentEpgLeanbackBinding

/** The categories are chips; the selected category's chip is checked, a select picks it. */
class FragmentEpgLeanbackBindingImpl(component: DataBindingComponent?, root: View) : FragmentEpgLeanbackBinding(component, root) {
    init {
        bind(root)
    }

    override fun rebind() {
        val model = viewModel
        // Slots 0 and 1 track the categories and the selected category. Registering them again on
        // each pass moves the observers to a replaced view model's LiveData.
        updateLiveDataRegistration(0, model?.categories)
        updateLiveDataRegistration(1, model?.selectedCategory)
        val categories = model?.categories?.value.orEmpty()
        // With nothing selected, the first category is checked, matching the view model, which
        // loads the first category's channels until one is chosen. No categories gives no chips.
        val selected = model?.selectedCategory?.value ?: categories.firstOrNull()
        // Every pass drops the old chips and builds new ones. For example, [News, Sports] with
        // Sports selected gives two chips, and only Sports is checked.
        categoryChips.removeAllViews()
        categories.forEach { name ->
            categoryChips.addView(Chip(categoryChips.context).apply {
                text = name
                isCheckable = true
                isChecked = name == selected
                isFocusable = true
                // The listener is read at click time, not when the chip is built.
                setOnClickListener { categoryListener?.onCategorySelected(name) }
            })
        }
    }
}

/** Binding of list_item_epg: variables item (the channel) and callback. */
abstract class EpgItemBinding(component: DataBindingComponent?, root: View) : RebindingBinding(component, root, 0) {
    @JvmField val channelLogo: ImageView = root.findViewById(R.id.channelLogo)
    @JvmField val channelName: TextView = root.findViewById(R.id.channelName)
    @JvmField val shows: LinearLayout = root.findViewById(R.id.shows)

    var item: GuideChannel? = null
        set(value) { field = value; invalidateAll() }
    var callback: ChannelSelectListener? = null
        set(value) { field = value; invalidateAll() }
}

/** A channel card: its logo and name select the channel, each "HH:mm title" line a show. */
class ListItemEpgBindingImpl(component: DataBindingComponent?, root: View) : EpgItemBinding(component, root) {
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        bind(root)
    }

    override fun rebind() {
        // Without a channel, the views keep whatever an earlier pass set.
        val channel = item ?: return
        channelName.text = channel.name
        channelLogo.contentDescription = channel.name
        // The logo address is the native library's base URL followed by the channel id and .webp;
        // for example, id 12 loads the base followed by 12.webp.
        channelLogo.load("${NativeLib().getEpgChannelIconsBaseUrl()}${channel.id}.webp")
        channelName.setOnClickListener { callback?.onChannel(channel) }
        channelLogo.setOnClickListener { callback?.onChannel(channel) }
        // Show lines are rebuilt on each pass, one per program in list order.
        shows.removeAllViews()
        channel.programs.forEach { program ->
            shows.addView(TextView(shows.context).apply {
                // Each line is the start time as HH:mm followed by the title; for example, a 20:30
                // start titled News gives "20:30 News".
                text = "${timeFormat.format(program.start)} ${program.title}"
                isFocusable = true
                isClickable = true
                // Padding is in pixels.
                setPadding(0, 4, 0, 4)
                setOnClickListener { callback?.onTvShow(program) }
            }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }
}
