/*
 * Binds a layout that has nothing to set. The constructor tags the root with this binding and
 * schedules one pass, and executeBindings just clears the single dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sollevel.tvradio_gr.R;

public final class FragmentMainBindingImpl extends FragmentMainBinding {
    private long dirtyFlags = -1;

    public FragmentMainBindingImpl(DataBindingComponent component, View view) {
        // Zero local fields, so no LiveData or observable is registered and onFieldChange has
        // nothing to report.
        super(component, view, 0);
        // Clears the root's layout tag before the root is tagged with this binding under
        // R.id.dataBinding.
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Rejects every variable id, since this binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
