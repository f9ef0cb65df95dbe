/*
 * Concrete data bindings for the EPG phone layouts, all built on RebindingBinding. Setting a
 * variable, or a change in a registered LiveData, marks the binding dirty, and executeBindings
 * then runs the layout's rebind. That rebind re-registers the LiveData, reads their current values
 * and rewrites every view and click listener. Each subclass finds its views by id, and its init
 * calls bind after the view fields, so no rebind reads an unset field.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.sollevel.tvradio_gr.R
import java.text.SimpleDateFormat
import java.util.Locale

// Bindings of the EPG screens' phone layouts. Each rebinds all its views when a variable is set
// or an observed LiveData changes.

/** Binding of fragment_epg: variables viewModel and categoryListener. */
abstract class BaseRadioBinding(
    component: DataBindingComponent?, root: View, localFieldCount: Int,
    @JvmField val toolbar: Toolbar?, @JvmField val tvGuide: TvGuideView?, @JvmField val categoryChips: ChipGroup?
) : RebindingBinding(component, root, localFieldCount) {
    /**
     * A custom setter replaces the generated one, so any assignment, even of the same model,
     * schedules a full rebind.
     */
    open var viewModel: EpgViewModel? = null
        set(value) { field = value; invalidateAll() }
    open var categoryListener: CategorySelectListener? = null
        set(value) { field = value; invalidateAll() }

    override fun rebind() = Unit
}

/** The categories are chips; the selected category's chip is checked, a tap selects it. */
class FragmentEpgBindingImpl(component: DataBindingComponent?, root: View) : BaseRadioBinding(
    component, root, 2, root.findViewById(R.id.toolbar), root.findViewById(R.id.tvGuide), root.findViewById(R.id.categoryChips)
) {
    init {
        bind(root)
    }

    override fun rebind() {
        val model = viewModel
        // Ids 0 and 1 match the two slots passed to the base; a null model clears the
        // registration, so the LiveData of an earlier model stops triggering rebinds.
        updateLiveDataRegistration(0, model?.categories)
        updateLiveDataRegistration(1, model?.selectedCategory)
        val categories = model?.categories?.value.orEmpty()
        // With nothing selected, the first category counts as selected: for categories News and
        // Sports with no selection, News is checked.
        val selected = model?.selectedCategory?.value ?: categories.firstOrNull()
        // Returns only after both registrations, so a layout without chips still observes the
        // model.
        val chips = categoryChips ?: return
        // The chips are rebuilt on every rebind, so after each rebind their checked state follows
        // the model, not earlier taps.
        chips.removeAllViews()
        categories.forEach { name ->
            chips.addView(Chip(chips.context).apply {
                text = name
                isCheckable = true
                isChecked = name == selected
                // categoryListener is read at click time, so a listener set later is used without
                // building new chips.
                setOnClickListener { categoryListener?.onCategorySelected(name) }
            })
        }
    }
}

/** Binding of fragment_epg_channel_guide: variables viewModel and channelClickListener. */
class FragmentEpgChannelGuideBinding(component: DataBindingComponent?, root: View) : ViewBindingBase(
    component, root, 3, root.findViewById(R.id.toolbar), root.findViewById(R.id.tabs), null, root.findViewById(R.id.pager)
) {
    @JvmField val logoImage: ImageView = root.findViewById(R.id.logoImage)
    @JvmField val titleView: TextView = root.findViewById(R.id.titleView)
    @JvmField val actionView: Button = root.findViewById(R.id.actionView)

    init {
        bind(root)
    }

    override fun rebind() {
        val model = viewModel
        updateLiveDataRegistration(0, model?.epgChannel)
        updateLiveDataRegistration(1, model?.channel)
        updateLiveDataRegistration(2, model?.actionVisible)
        val epg = model?.epgChannel?.value
        titleView.text = epg?.name.orEmpty()
        toolbar?.title = epg?.name.orEmpty()
        // The icon is loaded only while the view has no drawable, so later rebinds never reload
        // it, even for a new model.
        if (model != null && logoImage.drawable == null) logoImage.load(model.icon)
        actionView.visibility = if (model?.actionVisible?.value == true) View.VISIBLE else View.GONE
        // The channel is read when the button is clicked, so the latest value is used, and it may
        // be null.
        actionView.setOnClickListener { channelClickListener?.onChannelSelected(model?.channel?.value) }
    }
}

typealias BaseGuideBinding = ViewBindingBase

/** Binding of fragment_epg_show_list: no variables. */
class FragmentEpgShowListBinding(component: DataBindingComponent?, root: View) : RebindingBinding(component, root, 0) {
    /**
     * The layout's root must itself be the RecyclerView, or this cast throws.
     */
    @JvmField val recyclerView: RecyclerView = root as RecyclerView

    init {
        bind(root)
    }

    override fun rebind() = Unit
}

/** Binding of fragment_epg_show_details: variables data (the view model) and listener. */
class FragmentEpgShowDetailsBinding(component: DataBindingComponent?, root: View) : EpgShowDetailsBindingBase(
    component, root, root.findViewById(R.id.addButton), root.findViewById(R.id.removeButton), null, null,
    root.findViewById(R.id.groupButton), null, null, null, root.findViewById(R.id.channelNameText),
    root.findViewById(R.id.showTitleText), root.findViewById(R.id.showDescriptionText), root.findViewById(R.id.showDetailText), null, null
) {
    private val googleButton: Button = root.findViewById(R.id.googleButton)
    private val imdbButton: Button = root.findViewById(R.id.imdbButton)
    private val previousShowsText: TextView = root.findViewById(R.id.previousShowsText)
    private val nextShowsText: TextView = root.findViewById(R.id.nextShowsText)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        bind(root)
    }

    private fun EpgProgram.line() = "${timeFormat.format(start)} $title"

    override fun rebind() {
        val model = data
        // Registers under ids 0 to 4, within the six slots the base reserves.
        updateLiveDataRegistration(0, model?.epgShowState)
        updateLiveDataRegistration(1, model?.channel)
        updateLiveDataRegistration(2, model?.group)
        updateLiveDataRegistration(3, model?.previousShows)
        updateLiveDataRegistration(4, model?.nextShows)
        val show = model?.epgShowState?.value
        val channel = model?.channel?.value
        val group = model?.group?.value
        // The EPG group's name wins; without a group, or with a null group name, the channel's
        // name is shown, and otherwise nothing.
        channelNameText.text = group?.name ?: channel?.name.orEmpty()
        showTitleText.text = show?.title.orEmpty()
        // For a show from 20:00 to 21:30 this gives "20:00 - 21:30"; with no show the text is
        // empty.
        showDetailText.text = show?.let { "${timeFormat.format(it.start)} - ${timeFormat.format(it.end)}" }.orEmpty()
        showDescriptionText.text = show?.description.orEmpty()
        previousShowsText.text = model?.previousShows?.value.orEmpty().joinToString("\n") { it.line() }
        nextShowsText.text = model?.nextShows?.value.orEmpty().joinToString("\n") { it.line() }
        // Both channel buttons show only when a channel is loaded, and their clicks do nothing
        // without one.
        val channelVisibility = if (channel != null) View.VISIBLE else View.GONE
        removeButton.visibility = channelVisibility
        addButton.visibility = channelVisibility
        (addButton as Button).setText(if (channel?.isFavorite == true) R.string.text_remove_from_favorites else R.string.text_add_to_favorites)
        // Captured at rebind time; setting a new listener calls invalidateAll, so the click
        // handlers below are rebuilt with it.
        val listener = listener
        // Passes the channel and the group, each with a flag for whether it is non-null.
        channelNameText.setOnClickListener { listener?.onChannelNameClick(channel, group, channel != null, group != null) }
        removeButton.setOnClickListener { channel?.let { listener?.onWatch(it) } }
        addButton.setOnClickListener { channel?.let { listener?.onToggleFavorite(it) } }
        groupButton.setOnClickListener { listener?.onChannelGuide(group) }
        // Both search buttons pass the show's title, or an empty string when no show is loaded.
        googleButton.setOnClickListener { listener?.onGoogleSearch(show?.title.orEmpty()) }
        imdbButton.setOnClickListener { listener?.onImdbSearch(show?.title.orEmpty()) }
    }
}

/** A binding that rebinds everything on any change. */
abstract class RebindingBinding(component: DataBindingComponent?, root: View, localFieldCount: Int) :
    ViewDataBinding(component, root, localFieldCount) {
    /**
     * Starts as true, so hasPendingBindings reports work until the first executeBindings runs.
     */
    private var dirty = true

    protected fun bind(root: View) {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        // The flag is set before the rebind is requested, so hasPendingBindings reports true until
        // executeBindings clears it.
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    /**
     * Returns false for every id, so variables can be set only through the typed setters, not by
     * id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        // Returning true tells ViewDataBinding that the change matters, so it schedules
        // executeBindings.
        return true
    }

    protected abstract fun rebind()

    override fun executeBindings() {
        // The flag is cleared before rebind runs, so a change that arrives during rebind marks the
        // binding dirty again and is not lost.
        synchronized(this) { dirty = false }
        rebind()
    }
}
