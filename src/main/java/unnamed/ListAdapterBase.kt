/*
 * Feeds a RecyclerView from a list that AsyncListDiffer compares with the previous one, so a
 * submission only produces the row changes the diff finds. Rows come from createBinding, which by
 * default hands over to createViewBinding. That method throws unless a subclass overrides one of
 * the two. onBindViewHolder passes the row's item to bind, which by default hands over to
 * bindItem, and then flushes the binding at once.
 */
package unnamed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the data-binding list adapters: items are diffed off the main thread, each row is a
 * binding made by createBinding (or createViewBinding) and filled by bind (or bindItem).
 */
abstract class ListAdapterBase<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<ListAdapterBase.BindingViewHolder>() {

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    val differ = AsyncListDiffer(this, diffCallback)

    open fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding = createViewBinding(parent, viewType)

    open fun createViewBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        throw IllegalStateException("${javaClass.simpleName} makes no rows")

    open fun bind(binding: ViewDataBinding, item: T) = bindItem(binding, item)

    open fun bindItem(binding: ViewDataBinding, item: Any?) {}

    open fun isEnabled(): Boolean = false

    val currentList: List<T> get() = differ.currentList

    /** The item at [position]. */
    fun getItem(position: Int): T = differ.currentList[position]

    /** The view type of the item at [position]. */
    open fun viewTypeOf(position: Int): Int = 0

    override fun getItemViewType(position: Int): Int = viewTypeOf(position)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Open, so a subclass can intercept plain submissions; the Runnable overload below bypasses it
     * and goes straight to the differ.
     */
    open fun submitList(list: List<T>?) = differ.submitList(list)

    fun submitList(list: List<T>?, commitCallback: Runnable) = differ.submitList(list, commitCallback)

    open fun submitListWithCallback(data: List<T>?, completion: () -> Unit) = differ.submitList(data) { completion() }

    /**
     * Routed through submitListWithCallback, so an override there also sees lambda submissions;
     * the callback runs once the diffed list is committed.
     */
    fun submitList(list: List<T>?, commitCallback: () -> Unit) = submitListWithCallback(list, commitCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bind(holder.binding, getItem(position))
        // Applies the new values now rather than on the next frame, so the row is laid out with
        // its new content.
        holder.binding.executePendingBindings()
    }
}
