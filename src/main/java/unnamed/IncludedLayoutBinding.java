/*
 * Data-binding base for a layout that embeds one other binding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final ViewDataBinding includedBinding;

    public IncludedLayoutBinding(Object bindingComponent, View view, ViewDataBinding included) {
        // 1 is the local field count given to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.includedBinding = included;
    }
}
