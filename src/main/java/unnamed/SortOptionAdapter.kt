/*
 * Shows an array of Sorting values as data-bound rows from the list_item_sort layout. getView
 * keeps each row's holder in the root view's tag, so a recycled row can be rebound without
 * inflating it again.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.sollevel.tvradio_gr.R

class SortOptionAdapter(context: Context, private val items: Array<Sorting>) : ArrayAdapter<Sorting>(context, R.layout.list_item_sort, items) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Sorting {
        return items[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row's holder is stored in its root's tag, which the else branch casts back when
        // that view is passed in again as convertView.
        val holder = if (convertView == null) {
            ListAdapterBase.BindingViewHolder (
                    DataBindingUtil.inflate<ListItemSortBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_sort, parent, false)
            ).also { newHolder ->
                newHolder.binding.root.tag = newHolder
            }
        } else {
            convertView.tag as ListAdapterBase.BindingViewHolder
        }

        (holder.binding as? ListItemSortBinding)?.setSortOption(items[position])

        // The root is returned for both new and recycled rows.
        return holder.binding.root
    }
}
