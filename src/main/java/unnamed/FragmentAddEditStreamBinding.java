/*
 * Declares the add/edit stream screen's views and its two bound variables, shared by the three
 * layout variants. The constructor takes views from the array that mapBindings fills: slot 0 is
 * the root, slots 1 to 9 are views the layout binds, and slots 10 to 13 are id-only views.
 * Subclasses store the variables in mViewModel and mActions, mark them dirty and rebind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_add_edit_stream (default, land and land-television): variables viewModel
 * and actions.
 */
public abstract class FragmentAddEditStreamBinding extends ViewDataBinding {
    public final AspectRatioFrameLayout playerContainer;
    public final StyledPlayerView playerView;
    public final ProgressBar pbBuffering;
    public final TextInputLayout tilName;
    public final TextInputEditText etName;
    public final TextInputLayout tilUrl;
    public final TextInputEditText etUrl;
    public final ImageButton bUrlInfo;
    public final TextView tvUrlVerified;
    public final Button bTest;
    public final Button bStop;
    public final Button bSave;
    public final Button bDelete;

    /**
     * Set only through setViewModel and setActions; the getters return what was last set, or null
     * before that.
     */
    protected AddEditStreamViewModel mViewModel;
    protected AddEditStreamActions mActions;

    protected FragmentAddEditStreamBinding(DataBindingComponent component, View root, int localFieldCount,
                                           Object[] bindings) {
        // The local field count sets how many LiveData registration slots the binding keeps.
        super(component, root, localFieldCount);
        // Slot 0, the root, is not stored here.
        pbBuffering = (ProgressBar) bindings[1];
        etName = (TextInputEditText) bindings[2];
        etUrl = (TextInputEditText) bindings[3];
        bUrlInfo = (ImageButton) bindings[4];
        tvUrlVerified = (TextView) bindings[5];
        bTest = (Button) bindings[6];
        bStop = (Button) bindings[7];
        bSave = (Button) bindings[8];
        bDelete = (Button) bindings[9];
        playerContainer = (AspectRatioFrameLayout) bindings[10];
        playerView = (StyledPlayerView) bindings[11];
        tilName = (TextInputLayout) bindings[12];
        tilUrl = (TextInputLayout) bindings[13];
    }

    public AddEditStreamViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AddEditStreamViewModel viewModel);

    public AddEditStreamActions getActions() {
        return mActions;
    }

    public abstract void setActions(AddEditStreamActions actions);
}
