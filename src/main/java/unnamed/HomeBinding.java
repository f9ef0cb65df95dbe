/*
 * Data binding for the home screen's selected-radio card and its player controls. The constructor
 * takes views from the inflated layout, wires four click callbacks and asks for a full rebind.
 * setListener, setViewModel and LiveData changes set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-registers the two view model LiveData it
 * reads and refreshes only the views the bits cover. Clicks go through onCallback, which reads the
 * current listener and view model at click time.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.sollevel.tvradio_gr.R;

/**
 * Dirty bits: 1 selectedRadio changed, 2 playingState changed, 4 listener set, 8 viewModel
 * set, 16 full rebind. Masks 25 (16|8|1), 26 (16|8|2) and 27 (both) choose which views refresh.
 */
public final class HomeBinding extends ActivityBottomBarBinding implements ClickCallback.Listener {
    /**
     * Views that have ids but no binding expressions; they take slots 8, 9 and 10 of the bindings
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit.
     */
    public long dirtyFlags = -1;
    public final ClickCallback callbackThird;
    public final ClickCallback callbackFirst;
    public final ClickCallback callbackFourth;
    public final ClickCallback callbackSecond;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.playerview, 8);
        sparseIntArray.put(R.id.bottomNavigationView, 9);
        sparseIntArray.put(R.id.ad_container, 10);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for 11 slots: indices 0 to 7 hold the tagged bound views, and 8 to 10 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEWS_WITH_IDS));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Each array index must line up with the matching superclass parameter; a mismatch fails
        // on the casts.
        super(bindingComponent, view, (FrameLayout) mapBindings[10], (ImageView) mapBindings[7], (ImageView) mapBindings[6], (ImageView) mapBindings[5], (BottomNavigationView) mapBindings[9], (MaterialCardView) mapBindings[1], (LinearLayout) mapBindings[0], (ImageView) mapBindings[2], (PlayerView) mapBindings[8], (TextView) mapBindings[3], (TextView) mapBindings[4]);
        // Clears the layout's binding tags from the bound views now that they are mapped.
        this.favoriteButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.stopButton.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.radioIcon.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 are the values onCallback switches on.
        this.callbackThird = new ClickCallback(this, 3);
        this.callbackFirst = new ClickCallback(this, 1);
        this.callbackFourth = new ClickCallback(this, 4);
        this.callbackSecond = new ClickCallback(this, 2);
        // Runs last so every field and callback exists before the first rebind.
        invalidateAll();
    }

    @Override
    public final void onCallback(int i, View view) {
        // The card click needs a listener, a view model, its LiveData and a current value; if any
        // is null, the click is ignored.
        if (i == 1) {
            RadioCardListener actions = this.listener;
            RadioSelectionViewModel homeViewModel = this.viewModel;
            if (actions != null && homeViewModel != null) {
                LiveData selectedRadio = homeViewModel.selectedRadio;
                if (selectedRadio != null) {
                    RadioEntity radioEntity = (RadioEntity) selectedRadio.getValue();
                    if (radioEntity != null) {
                        actions.onRadioId(radioEntity.id);
                    }
                }
            }
        } else if (i == 2) {
            RadioCardListener actions = this.listener;
            if (actions != null) {
                // Stop needs only the listener.
                actions.onStopRequested();
            }
        } else if (i == 3) {
            RadioCardListener actions = this.listener;
            RadioSelectionViewModel homeViewModel = this.viewModel;
            if (actions != null && homeViewModel != null) {
                LiveData selectedRadio = homeViewModel.selectedRadio;
                if (selectedRadio != null) {
                    // Play and favorite pass the current value as is, which may be null if nothing
                    // is selected.
                    actions.onPlayClicked((RadioEntity) selectedRadio.getValue());
                }
            }
        } else if (i == 4) {
            RadioCardListener actions = this.listener;
            RadioSelectionViewModel homeViewModel = this.viewModel;
            if (actions != null && homeViewModel != null) {
                LiveData selectedRadio = homeViewModel.selectedRadio;
                if (selectedRadio != null) {
                    actions.onFavoriteToggled((RadioEntity) selectedRadio.getValue());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Takes and clears the flags under the lock, so changes made during this pass set bits for
        // the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioSelectionViewModel homeViewModel = this.viewModel;
        Boolean playingValue = null;
        String radioIcon = null;
        RadioEntity radioState;
        String radioName;
        boolean isFavorite;
        // Example: if only selectedRadio changed, j is 1. That passes the 27 and 25 masks but not
        // 26, so only the card views refresh and the play and stop icons stay as they are.
        if ((j & 27) != 0) {
            if ((j & 25) != 0) {
                LiveData selectedRadio;
                if (homeViewModel != null) {
                    selectedRadio = homeViewModel.selectedRadio;
                } else {
                    selectedRadio = null;
                }
                // Registers this binding as observer of the LiveData at local id 0; its changes
                // later arrive in onFieldChange with i equal to 0.
                updateLiveDataRegistration(0, selectedRadio);
                if (selectedRadio != null) {
                    radioState = (RadioEntity) selectedRadio.getValue();
                } else {
                    radioState = null;
                }
                if (radioState != null) {
                    radioIcon = radioState.icon;
                    radioName = radioState.name;
                    isFavorite = radioState.favorite;
                } else {
                    radioIcon = null;
                    radioName = null;
                    isFavorite = false;
                }
            } else {
                radioState = null;
                radioIcon = null;
                radioName = null;
                isFavorite = false;
            }
            if ((j & 26) != 0) {
                LiveData playingState;
                if (homeViewModel != null) {
                    playingState = homeViewModel.playingState;
                } else {
                    playingState = null;
                }
                // Local id 1 ties playingState changes to onFieldChange with i equal to 1.
                updateLiveDataRegistration(1, playingState);
                if (playingState != null) {
                    playingValue = (Boolean) playingState.getValue();
                }
            }
        } else {
            playingValue = null;
            radioState = null;
            radioName = null;
            isFavorite = false;
        }
        // Listeners are attached only on a full rebind. The callbacks read listener and viewModel
        // when clicked, so swapping either needs no reattach.
        if ((j & 16) != 0) {
            this.favoriteButton.setOnClickListener(this.callbackFourth);
            this.playPauseButton.setOnClickListener(this.callbackThird);
            this.stopButton.setOnClickListener(this.callbackSecond);
            this.cardView.setOnClickListener(this.callbackFirst);
        }
        if ((j & 25) != 0) {
            ViewBindingUtils.setFavoriteState(this.favoriteButton, isFavorite);
            RadioViewBindingsKt.loadCardBackground(this.cardView, radioIcon);
            RadioViewBindingsKt.loadRadioIcon(this.radioIcon, radioIcon);
            TextBindingUtils.setText(this.nameText, radioName);
            TextView textView = this.infoText;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // With no selected radio, infoText is not touched and keeps its previous text.
            if (radioState != null) {
                Context context = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                textView.setText(RadioTextFormatter.describe(radioState, context));
            }
        }
        if ((j & 26) != 0) {
            // Both icons refresh when playingState changes. setPlayPauseIcon receives its value,
            // which may be null.
            RadioViewBindingsKt.setPlayPauseIcon(this.playPauseButton, playingValue);
            RadioViewBindingsKt.setStopIcon(this.stopButton);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field id 0 sets bit 1 and field id 1 sets bit 2. A non-zero property id, or any other
        // field id, is not handled and returns false.
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            boolean z = false;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
            return z;
        } else if (i != 1) {
            return false;
        } else {
            LiveData liveData = (LiveData) obj;
            boolean z = false;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                z = true;
            }
            return z;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 4 from setListener, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16. Because 16 is part of every refresh mask, the next pass
            // redraws everything and reattaches the listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Variable id 2 sets listener and 18 sets viewModel. Other ids return false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (2 == i) {
            setListener((RadioCardListener) obj);
        } else if (18 != i) {
            return false;
        } else {
            setViewModel((RadioSelectionViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setListener(RadioCardListener actions) {
        this.listener = actions;
        synchronized (this) {
            // Bit 4 drives no view refresh; the new listener takes effect on the next click
            // because callbacks read the field then.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(RadioSelectionViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so the next pass re-registers both LiveData of the new
            // view model.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
