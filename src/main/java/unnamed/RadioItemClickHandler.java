/*
 * Dialog click handler that maps the chosen index to an item in a captured list and starts a genre
 * search in the fragment's view model. The search uses the item's id for the query and its display
 * name as the label. onClick and the Kotlin function entry both go through invoke.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollevel.feature_radio_list.RadioListFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RadioItemClickHandler extends Lambda implements Function2, DialogInterface.OnClickListener {
    public final RadioListFragment $fragment;
    public final List<GenreCount> $radios;

    public RadioItemClickHandler(List<GenreCount> radios, RadioListFragment radioListFragment) {
        super(2);
        this.$radios = radios;
        this.$fragment = radioListFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialogInterface dialogInterface = (DialogInterface) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        // The dialog's which value is used directly as the list index; an index outside the list
        // makes List.get throw.
        GenreCount radioTag = this.$radios.get(intValue);
        // requireContext throws if the fragment is no longer attached when the click arrives.
        this.$fragment.getViewModel().search(new SearchQuery.ByGenre(radioTag.getId()), RadioFilteringKt.displayName(radioTag, this.$fragment.requireContext()));
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        invoke(dialog, which);
    }
}
