/*
 * Shows the user's custom streams in a grid RecyclerView and turns taps into actions and analytics
 * events. initObservers pushes each non-null state list into the adapter, and initViews binds the
 * view model, the add listener and the adapter to the layout. The add, open and edit handlers
 * submit EditStream or OpenStream actions, share goes through NavigationHelperRegistry, and delete
 * first asks for confirmation in a dialog. Each handler also sends an app_actions analytics event.
 */
package unnamed

import android.view.View
import com.sollevel.tvradio_gr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomStreamListFragment :
    BindingFragment<CustomStreamListViewModel, FragmentCustomStreamListBinding>() {

    override val viewModel: CustomStreamListViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_custom_stream_list

    override val screenId: Int = 4

    companion object

    /**
     * The adapter is built with streamListener, so each row's open, edit, share and delete taps
     * reach the handlers below.
     */
    private val adapter by autoCleaned { CustomStreamAdapter(streamListener) }
    private val addStreamListener = object : AddStreamListener {

        // Submits id 0 here, whereas editing passes the chosen stream's id.
        override fun onAddStream() = submitAction(EditStream(0)).also {
            sendEvent(AnalyticsEvent("app_actions", "action_type", "streams_add_new"))
        }
    }

    private val streamListener = object : StreamListener {

        override fun onOpen(customStream: CustomStream) =
            submitAction(OpenStream(customStream.id)).also {
                sendEvent(AnalyticsEvent("app_actions", "action_type", "streams_open_stream"))
            }

        override fun onEdit(view: View, customStream: CustomStream) =
            viewModel.submitAction(EditStream(customStream.id)).also {
                sendEvent(AnalyticsEvent("app_actions", "action_type", "streams_edit_stream"))
            }

        override fun onShare(customStream: CustomStream) {
            NavigationHelperRegistry.shareStream(customStream, requireContext())
            sendEvent(AnalyticsEvent("app_actions", "action_type", "streams_share_stream"))
        }

        override fun onDelete(view: View, customStream: CustomStream) {
            // The deletion runs only through DeleteStreamCallback on the positive button, while
            // the analytics event below is sent as soon as the dialog is shown, whether or not the
            // user confirms.
            this@CustomStreamListFragment.show(
                titleRes = R.string.text_delete_stream,
                iconRes = R.drawable.ic_delete,
                message = resources.getString(
                    R.string.text_delete_stream_prompt,
                    customStream.name
                ),
                negativeButton = DialogButton(android.R.string.cancel),
                positiveButton = DialogButton(
                    R.string.text_delete_stream,
                    callback = DeleteStreamCallback(this@CustomStreamListFragment, customStream)
                )
            )
            sendEvent(AnalyticsEvent("app_actions", "action_type", "streams_delete_stream"))
        }
    }

    override fun initObservers() {
        observeNonNullInFragment(viewModel.state) { streams ->
            // Animate only when items were added, or the list changed without changing size
            val animItems = adapter.currentList.run {
                // Example: going from 3 items to 4 animates, and 3 items to 3 different items
                // animates, but 3 items to 2, or starting from an empty list, does not.
                isNotEmpty() && (size < streams.size || (size == streams.size && this != streams))
            }
            adapter.submitList(streams, SubmitCallback(animItems, this))
        }
    }

    override fun initViews() {
        binding.viewModel = viewModel
        binding.addStreamListener = addStreamListener
        binding.also {
            with(it.recyclerView) {
                adapter = this@CustomStreamListFragment.adapter
                addItemDecoration(
                    getGridDivider(
                        requireContext(),
                        requireContext().getInteger(R.integer.col_span_custom_stream_list)
                    )
                )
            }
        }
    }
}
