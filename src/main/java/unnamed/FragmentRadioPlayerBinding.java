/*
 * Binds the radio player panel on top of RadioPlayerBinding. mapBindings fills an eight-slot array
 * by view tag, with slot 0 for the root, and the slots are passed to super in tag order. One
 * boolean flag tracks dirty state: setting viewModel or playbackState, or a change in either
 * observed LiveData, marks it, and executeBindings then redoes every view. Click listeners are
 * attached once and read the listener and the current station at click time, so setting the
 * listener needs no rebind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.sollevel.feature_radio_player.RadioPlayerCallback;
import com.sollevel.tvradio_gr.R;

/**
 * Views by tag: 1 icon, 2 name, 3 details, 4 play/pause, 5 stop, 6 refresh, 7 favourite. The
 * station (local field 0) and the playback state (1) are observed; clicks read them when they
 * happen.
 */
public class FragmentRadioPlayerBinding extends RadioPlayerBinding {
    private boolean dirty = true;

    public FragmentRadioPlayerBinding(DataBindingComponent component, View root) {
        // With a null id map, views are found by tag only, so 8 is the root plus seven tagged
        // views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
    }

    private FragmentRadioPlayerBinding(DataBindingComponent component, View root, Object[] views) {
        // Two local fields: slot 0 observes the station LiveData and slot 1 the playback state.
        super(component, root, 2, (ImageView) views[1], (TextView) views[2], (TextView) views[3],
                (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7]);
        root.setTag(R.id.dataBinding, this);
        playButton.setOnClickListener(v -> {
            // Play and favourite need a station. A click with no viewModel, or before the station
            // has a value, does nothing.
            RadioEntity radio = currentRadio();
            if (listener != null && radio != null) listener.onPlay(radio);
        });
        stopButton.setOnClickListener(v -> {
            if (listener != null) listener.onStop();
        });
        refreshButton.setOnClickListener(v -> {
            if (listener != null) listener.onRefresh();
        });
        favoriteButton.setOnClickListener(v -> {
            RadioEntity radio = currentRadio();
            if (listener != null && radio != null) listener.onFavoriteClick(radio);
        });
        invalidateAll();
    }

    private RadioEntity currentRadio() {
        // Reads the LiveData's value at the time of the call, not the value last bound.
        return viewModel != null ? viewModel.getRadio().getValue() : null;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the reads, so a change that arrives during the pass marks the binding
        // again and schedules another pass.
        synchronized (this) {
            dirty = false;
        }
        LiveData<RadioEntity> radioLive = viewModel != null ? viewModel.getRadio() : null;
        // Registering again on each pass moves observation to the current viewModel's LiveData, or
        // drops it when there is none.
        updateLiveDataRegistration(0, radioLive);
        updateLiveDataRegistration(1, playbackState);
        RadioEntity radio = radioLive != null ? radioLive.getValue() : null;
        // Without a station, the icon, name, details and favourite state keep whatever they showed
        // before.
        if (radio != null) {
            RadioViewBindingsKt.loadRadioIconPlain(icon, radio.icon);
            TextBindingUtils.setText(name, radio.name);
            RadioViewBindingsKt.setGenreRegionBitrateText(info, radio);
            ViewBindingUtils.setFavoriteState(favoriteButton, radio.favorite);
        }
        // A missing playbackState counts as not playing. A LiveData that has no value yet passes
        // null.
        RadioViewBindingsKt.setPlayPauseIcon(playButton, playbackState != null ? playbackState.getValue() : Boolean.FALSE);
        RadioViewBindingsKt.setStopIcon(stopButton);
    }

    @Override
    public void setViewModel(RadioFavoriteViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setListener(RadioPlayerCallback listener) {
        // Only stored, with no invalidate, because the click lambdas read listener when they fire.
        this.listener = listener;
    }

    @Override
    public void setPlaybackState(LiveData<Boolean> playbackState) {
        this.playbackState = playbackState;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the three raw ids selects one setter. Any other id returns false and leaves the
        // binding unchanged.
        if (variableId == 18) {
            setViewModel((RadioFavoriteViewModel) variable);
        } else if (variableId == 2) {
            setListener((RadioPlayerCallback) variable);
        } else if (variableId == 12) {
            setPlaybackState((LiveData<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    /**
     * A change in either observed slot marks everything dirty. Returning true makes the base
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
