/*
 * Binds the add/edit stream screen. The view model's name, URL, buffering and verified LiveData go
 * to the fields and indicators, and edits in the two text fields go back through FieldWatcher. The
 * five buttons report through ClickCallback to the actions object. Setters and LiveData changes
 * set dirty bits and request a rebind; executeBindings takes and clears the bits under the lock
 * and updates only the parts whose mask they hit. The actions object is read when a button is
 * clicked, so changing it needs no view update.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.sollevel.tvradio_gr.BR;
import com.sollevel.tvradio_gr.R;

/**
 * The name and URL fields write back into the view model as they are typed, and show what it
 * loads. Dirty bits: 1 name, 2 url, 4 buffering, 8 verified changed; 16 actions set, 32 viewModel
 * set, 64 full rebind.
 */
public class FragmentAddEditStreamBindingImpl extends FragmentAddEditStreamBinding implements ClickCallback.Listener {
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids fill slots 10 to 13, the views the base class reads without binding
        // expressions.
        VIEWS_WITH_IDS.put(R.id.playerContainer, 10);
        VIEWS_WITH_IDS.put(R.id.playerView, 11);
        VIEWS_WITH_IDS.put(R.id.tilName, 12);
        VIEWS_WITH_IDS.put(R.id.tilUrl, 13);
    }

    private final ClickCallback urlInfoCallback;
    private final ClickCallback testCallback;
    private final ClickCallback stopCallback;
    private final ClickCallback saveCallback;
    private final ClickCallback deleteCallback;
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to the
     * full-rebind bit.
     */
    private long dirtyFlags = -1;

    public FragmentAddEditStreamBindingImpl(DataBindingComponent component, View view) {
        // Fourteen slots: the root, nine bound views and four id-only views.
        this(component, view, mapBindings(component, view, 14, null, VIEWS_WITH_IDS));
    }

    private FragmentAddEditStreamBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Four LiveData slots: 0 name, 1 url, 2 buffering and 3 verified.
        super(component, view, 4, bindings);
        // Clears the binding tags on the root and the nine bound views.
        for (int i = 0; i < 10; i++) {
            ((View) bindings[i]).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        // The callback ids equal the buttons' slots, 4 and 6 to 9, which onCallback switches on.
        urlInfoCallback = new ClickCallback(this, 4);
        testCallback = new ClickCallback(this, 6);
        stopCallback = new ClickCallback(this, 7);
        saveCallback = new ClickCallback(this, 8);
        deleteCallback = new ClickCallback(this, 9);
        invalidateAll();
    }

    @Override
    public void setViewModel(AddEditStreamViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void setActions(AddEditStreamActions actions) {
        mActions = actions;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.actions);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone hits every mask in executeBindings (for example, 64 & 97 is nonzero),
            // so all parts and listeners are redone.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AddEditStreamViewModel) variable);
        } else if (BR.actions == variableId) {
            setActions((AddEditStreamActions) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change counts. Slot n sets bit 1 << n; for example, the buffering
        // LiveData in slot 2 sets 4, so the next pass redoes only the (flags & 100) part.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AddEditStreamViewModel viewModel = mViewModel;
        // 97 is 64 + 32 + 1: a full rebind, a new view model or a name change. The masks below
        // swap the last term for 2, 4 or 8.
        if ((flags & 97) != 0) {
            LiveData<String> name = viewModel != null ? viewModel.getNameText() : null;
            // Registering again on each pass moves the observer to the new view model's LiveData,
            // or drops it when there is no view model.
            updateLiveDataRegistration(0, name);
            // A null value shows as empty text.
            setTextIfChanged(etName, name != null ? name.getValue() : null);
        }
        if ((flags & 98) != 0) {
            LiveData<String> url = viewModel != null ? viewModel.getUrlText() : null;
            updateLiveDataRegistration(1, url);
            setTextIfChanged(etUrl, url != null ? url.getValue() : null);
        }
        if ((flags & 100) != 0) {
            LiveData<Boolean> buffering = viewModel != null ? viewModel.getBufferingState() : null;
            updateLiveDataRegistration(2, buffering);
            Boolean value = buffering != null ? buffering.getValue() : null;
            // An unknown or false value hides the spinner; only true shows it.
            pbBuffering.setVisibility(value != null && value ? View.VISIBLE : View.GONE);
        }
        if ((flags & 104) != 0) {
            LiveData<Boolean> verified = viewModel != null ? viewModel.getVerifiedState() : null;
            updateLiveDataRegistration(3, verified);
            Boolean value = verified != null ? verified.getValue() : null;
            tvUrlVerified.setVisibility(value != null && value ? View.VISIBLE : View.GONE);
        }
        if ((flags & 96) != 0) {
            // The delete button shows only for a nonzero stream id.
            bDelete.setVisibility(viewModel != null && viewModel.getStreamId() != 0 ? View.VISIBLE : View.GONE);
        }
        // Click listeners and text watchers are attached on a full rebind only.
        if ((flags & 64) != 0) {
            bUrlInfo.setOnClickListener(urlInfoCallback);
            bTest.setOnClickListener(testCallback);
            bStop.setOnClickListener(stopCallback);
            bSave.setOnClickListener(saveCallback);
            bDelete.setOnClickListener(deleteCallback);
            etName.addTextChangedListener(new FieldWatcher(true));
            etUrl.addTextChangedListener(new FieldWatcher(false));
        }
    }

    private static void setTextIfChanged(EditText field, String text) {
        // Skips setText when the text already matches, since setText would fire the watcher again,
        // write the same value back, and reset the cursor while the user types.
        if (!TextUtils.equals(field.getText(), text == null ? "" : text)) {
            field.setText(text);
        }
    }

    @Override
    public void onCallback(int sourceId, View view) {
        AddEditStreamActions actions = mActions;
        // Without an actions object, a click does nothing.
        if (actions == null) {
            return;
        }
        switch (sourceId) {
            case 4:
                actions.onUrlInfoClick();
                break;
            case 6:
                actions.onTestClick();
                break;
            case 7:
                actions.onStopClick();
                break;
            case 8:
                actions.onSaveClick();
                break;
            // Only the delete button, slot 9, reaches this branch; it passes the view model's
            // current label value.
            default:
                AddEditStreamViewModel viewModel = mViewModel;
                actions.onDeleteClick(viewModel != null ? viewModel.getLabelState().getValue() : "");
                break;
        }
    }

    /** Hands an edit of the name or the URL field to the view model. */
    private final class FieldWatcher implements TextWatcher {
        private final boolean isName;

        FieldWatcher(boolean isName) {
            this.isName = isName;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            AddEditStreamViewModel viewModel = mViewModel;
            // Edits are written to name and url, while the fields display nameText and urlText.
            if (viewModel != null) {
                (isName ? viewModel.getName() : viewModel.getUrl()).setValue(text.toString());
            }
        }
    }
}
