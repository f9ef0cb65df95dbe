/*
 * Passes the function straight to ObserverAdapter and adds no behaviour of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The same for a fragment's view lifecycle.
 */
public final class FragmentObserverAdapter extends ObserverAdapter {
    public FragmentObserverAdapter(Function1 function) {
        super(function);
    }
}
