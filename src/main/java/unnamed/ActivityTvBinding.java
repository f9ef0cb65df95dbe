/*
 * Hand-written binding for the TV activity layout: it finds its four views by id, registers itself
 * as the root's binding, and wires the now-playing card's click to the radio listener. Variables
 * reach it only through the typed setters, and the generic binding hooks are no-ops.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.R;

/**
 * Binding of activity_tv: the navigation host and bar, the now-playing card with its equalizer
 * (a tap toggles the current radio) and the radio player view; variables viewModel and
 * radioListener.
 */
public class ActivityTvBinding extends ViewDataBinding {
    public final BottomNavigationView navView;
    public final PlayerView playerView;
    public final MaterialCardView cardNowPlaying;
    public final EqualizerView equalizerView;

    protected RadioSelectionViewModel mViewModel;
    protected RadioCardListener mRadioListener;

    public ActivityTvBinding(DataBindingComponent component, View root) {
        // There are zero observable local fields, so nothing here is watched for changes.
        super(component, root, 0);
        navView = root.findViewById(R.id.navView);
        playerView = root.findViewById(R.id.playerView);
        cardNowPlaying = root.findViewById(R.id.cardNowPlaying);
        equalizerView = root.findViewById(R.id.equalizerView);
        // Clears the layout tag the mapper checked, then stores the binding under
        // R.id.dataBinding, where DataBindingUtil.getBinding finds it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        cardNowPlaying.setOnClickListener(v -> {
            // Both variables are read at click time, so the setters may be called in any order. If
            // either is unset, or no radio is selected, the tap does nothing.
            RadioEntity radio = mViewModel != null ? mViewModel.selectedRadio.getValue() : null;
            if (mRadioListener != null && radio != null) mRadioListener.onPlayClicked(radio);
        });
    }

    public void setViewModel(RadioSelectionViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setRadioListener(RadioCardListener radioListener) {
        mRadioListener = radioListener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so setVariable never assigns the view model or the listener.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
