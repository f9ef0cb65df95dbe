/*
 * Holds the typed view references of one intro page, passed in by a subclass constructor once the
 * inflated tree has been mapped. The layout has no variables, so these four final fields are all
 * that callers reach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_intro_page (default and landscape): one intro page, no variables.
 */
public abstract class FragmentIntroPageBinding extends ViewDataBinding {
    public final LinearLayout introPage;
    public final ImageView ivIntroImage;
    public final TextView tvIntroContent;
    public final TextView tvIntroTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding. FragmentIntroPageBindingImpl passes 0
     * because nothing on this page is observed.
     */
    protected FragmentIntroPageBinding(DataBindingComponent component, View root, int localFieldCount,
                                       LinearLayout introPage, ImageView ivIntroImage, TextView tvIntroContent, TextView tvIntroTitle) {
        super(component, root, localFieldCount);
        this.introPage = introPage;
        this.ivIntroImage = ivIntroImage;
        this.tvIntroContent = tvIntroContent;
        this.tvIntroTitle = tvIntroTitle;
    }
}
