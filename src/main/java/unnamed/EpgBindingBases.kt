/*
 * Abstract data bindings for two EPG screens, built on RebindingBinding: each holds its views as
 * fields and its variables in plain fields, and every setter calls invalidateAll, so the
 * subclass's rebind redraws the whole layout. ImageBindings supplies the image and progress
 * helpers those layouts use.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.sollevel.library_native.NativeLib
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout

// The bases the EPG screens' fragments are typed to; the phone and television layouts each have
// their binding under them.

/**
 * Binding of fragment_epg_channel_guide: the day tabs and pages, the toolbar where the layout has
 * one, and the variables viewModel (the guide) and channelClickListener (the watch button).
 */
abstract class ViewBindingBase(
    component: DataBindingComponent?, root: View, localFieldCount: Int,
    @JvmField val toolbar: Toolbar?, @JvmField val tabs: TabLayout, @JvmField val appBar: View?, @JvmField val pager: ViewPager2
) : RebindingBinding(component, root, localFieldCount) {
    /**
     * Holds the guide; viewModel is the name that layouts and fragments use, and both names reach
     * this field.
     */
    @JvmField var stateModel: GuideViewModel? = null
    @JvmField var clickHandler: ClickHandlerModel? = null

    /**
     * Open so a subclass can add work, but an override must still reach invalidateAll, or the
     * views keep their old values.
     */
    open fun setStateModel(stateModel: GuideViewModel?) {
        this.stateModel = stateModel
        invalidateAll()
    }

    open fun setClickHandler(clickHandler: ClickHandlerModel?) {
        this.clickHandler = clickHandler
        invalidateAll()
    }

    /**
     * An assignment goes through setStateModel, so it also schedules a rebind.
     */
    var viewModel: GuideViewModel?
        get() = stateModel
        set(value) = setStateModel(value)

    var channelClickListener: ClickHandlerModel?
        get() = clickHandler
        set(value) = setClickHandler(value)

    /**
     * Does nothing here; each concrete binding overrides it to fill its views.
     */
    override fun rebind() = Unit
}

/**
 * Binding of fragment_epg_show_details: the show, its channel and their actions, with the
 * variables viewModel (also named data) and listener. Views a layout lacks are null.
 */
abstract class EpgShowDetailsBindingBase(
    component: DataBindingComponent?, root: View,
    @JvmField val addButton: View, @JvmField val removeButton: View, @JvmField val barrier: View?, @JvmField val groupProgress: View?,
    @JvmField val groupButton: View, @JvmField val divider: View?, @JvmField val groupImage: ImageView?,
    @JvmField val showImage: LinearProgressIndicator?, @JvmField val channelNameText: TextView, @JvmField val showTitleText: TextView,
    @JvmField val showDescriptionText: TextView, @JvmField val showDetailText: TextView,
    @JvmField val showSummaryText: TextView?, @JvmField val showSubtitleText: TextView?
) : RebindingBinding(component, root, 6) {
    /**
     * The constructor reserves six observation slots, so a subclass may register LiveData under
     * ids 0 to 5 only.
     */
    @JvmField var viewModel: EpgShowDetailsViewModel? = null
    @JvmField var listener: ShowDetailsListener? = null

    open fun setViewModel(viewModel: EpgShowDetailsViewModel?) {
        this.viewModel = viewModel
        invalidateAll()
    }

    open fun setListener(listener: ShowDetailsListener?) {
        this.listener = listener
        invalidateAll()
    }

    /**
     * data is a second name for viewModel; setting either one calls setViewModel and schedules a
     * rebind.
     */
    var data: EpgShowDetailsViewModel?
        get() = viewModel
        set(value) = setViewModel(value)

    override fun rebind() = Unit
}

/** Images of the EPG bindings: a logo by its address, an EPG channel's logo, a show's progress. */
object ImageBindings {
    @JvmStatic
    fun setImage(view: ImageView, url: String?) {
        // A null or empty address loads nothing and leaves whatever the view already shows.
        if (!url.isNullOrEmpty()) view.load(url)
    }

    /** EPG channel logos are served as <base URL><EPG id>.webp. */
    @JvmStatic
    fun setGroupImage(view: ImageView, group: ChannelGroup?) =
        setImage(view, group?.let { "${NativeLib().getEpgChannelIconsBaseUrl()}${it.id}.webp" })

    /**
     * The indicator gets the show's progress through ChannelBindingAdapters.bindProgress; a null
     * show is passed on as it is.
     */
    @JvmStatic
    fun setShowImage(progress: LinearProgressIndicator, show: EpgProgram?) = ChannelBindingAdapters.bindProgress(progress, show)
}
