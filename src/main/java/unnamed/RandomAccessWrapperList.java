/*
 * Same as WrappedValueList, but marks the list RandomAccess so callers may use indexed access; it
 * adds no behavior.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapperList extends WrappedValueList implements RandomAccess {
    public RandomAccessWrapperList(final BackingMultimap multimap, final Object object, final List list, final WrappedValueCollection parent) {
        super(multimap, object, list, parent);
    }
}
