/*
 * Item-selected listener tied to a ListPopupWindow. A selection at a valid position makes the
 * owner's drop-down list, when it exists, stop hiding its selection, while a cleared selection
 * changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * The owner is read at every selection, so a drop-down list created after this listener is
     * still found.
     */
    public final ListPopupWindow owner;

    public SpinnerSelectionListener(ListPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // On a real selection, the owner's drop-down list,
        // when present, stops hiding its selection.
        if (position != AdapterView.INVALID_POSITION) {
            DropDownListView dropDownList = this.owner.dropDownList;
            if (dropDownList != null) {
                dropDownList.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
