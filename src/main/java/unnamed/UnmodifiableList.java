/*
 * Read-only List view over a BackedList. Size, raw access and the backing list come straight from
 * the delegate. get goes through the delegate as a LazyList, and iteration uses dedicated
 * unmodifiable iterators. The delegate is held by reference, so changes to it show through this
 * view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Mutators inherited from AbstractList throw UnsupportedOperationException, since none are
 * overridden here.
 */
public final class UnmodifiableList extends AbstractList implements RandomAccess, BackedList {
    public final BackedList delegate;

    public UnmodifiableList(BackedList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // The delegate must be a LazyList, or this throws ClassCastException.
        return ((LazyList) this.delegate).get(index);
    }

    @Override
    public final Object getRaw(int index) {
        return this.delegate.getRaw(index);
    }

    @Override
    public final Iterator iterator() {
        return new UnmodifiableIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new UnmodifiableListIterator(this, index);
    }

    /**
     * Always throws, which keeps the view read-only for chunk additions too.
     */
    @Override
    public final void addUnsupported(ByteChunk chunk) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final BackedList getUnmodifiableView() {
        // Already unmodifiable, so it returns itself rather than wrapping again.
        return this;
    }

    @Override
    public final List getBackingList() {
        return this.delegate.getBackingList();
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
