/*
 * Shrinks an extended floating action button while a list scrolls forward and extends it again
 * otherwise.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedFabScrollListener extends RecyclerView.OnScrollListener {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabScrollListener(final ExtendedFloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        final ExtendedFloatingActionButton fab = this.fab;
        // Only a positive dy shrinks the button; dy of 0 or below extends it, so a callback with
        // dy = 0 also extends it.
        if (dy > 0) {
            fab.shrink();
        }
        else {
            fab.extend();
        }
    }
}
