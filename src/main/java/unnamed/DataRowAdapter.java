/*
 * Builds the base adapter with a lambda that gives the same renderer for every data row.
 */
package unnamed;

import java.util.List;

public final class DataRowAdapter extends RendererAdapterBase {
    public final Renderer renderer;

    public DataRowAdapter(List<? extends DataItem<?>> items, Renderer renderer) {
        super(items, new ValueLambda(renderer));
        this.renderer = renderer;
    }
}
