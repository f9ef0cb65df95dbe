/*
 * Binds the intro page layout. mapBindings walks the inflated tree once and fills a four-slot
 * array: slot 0 holds the page's LinearLayout, and slots 1 to 3 hold the views listed in
 * VIEWS_WITH_IDS. The private constructor casts those slots into the base fields. With no
 * variables, dirty state is a single flag: invalidateAll sets it and schedules a pass, and
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sollevel.tvradio_gr.R;

public class FragmentIntroPageBindingImpl extends FragmentIntroPageBinding {
    /**
     * Maps a view id to its slot index in the array returned by mapBindings. Slot 0 is not listed
     * here and stays with the LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivIntroImage, 1);
        VIEWS_WITH_IDS.put(R.id.tvIntroTitle, 2);
        VIEWS_WITH_IDS.put(R.id.tvIntroContent, 3);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1;

    public FragmentIntroPageBindingImpl(DataBindingComponent component, View view) {
        // 4 is the array length: slot 0 plus the three mapped ids. It has to grow if another id is
        // added to VIEWS_WITH_IDS.
        this(component, view, mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private FragmentIntroPageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The indices cross on purpose. The map puts the title in slot 2 and the content in slot
        // 3, but the base constructor takes the content before the title.
        super(component, view, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Clears the tag left on slot 0 before the root is tagged with this binding under
        // R.id.dataBinding.
        introPage.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is only ever read and written under the instance lock, the same as in
        // invalidateAll and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
