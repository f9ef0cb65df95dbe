package unnamed;

import android.content.DialogInterface;

import com.sollevel.feature_radio_list.RadioListFragment;

import java.util.List;

public final class RadioItemClickHandler extends Lambda implements Function2 {
    public final RadioListFragment $fragment;
    public final List<RadioTag> $radios;

    public RadioItemClickHandler(List<RadioTag> radios, RadioListFragment radioListFragment) {
        super(2);
        this.$radios = radios;
        this.$fragment = radioListFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialogInterface dialogInterface = (DialogInterface) p1;
        int intValue = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        RadioTag radioTag = this.$radios.get(intValue);
        this.$fragment.getViewModel().search(new SearchQuery.ByGenre(radioTag.id), RadioTagLabels.labelOf(radioTag, this.$fragment.requireContext()));
        return Unit.INSTANCE;
    }
}
