package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabScrollListener extends RecyclerView.OnScrollListener {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabScrollListener(final ExtendedFloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        KotlinChecks.checkNotNullParameter(recyclerView, "recyclerView");
        final ExtendedFloatingActionButton fab = this.fab;
        if (dy > 0) {
            fab.j(fab.T);
        }
        else {
            fab.j(fab.U);
        }
    }
}
