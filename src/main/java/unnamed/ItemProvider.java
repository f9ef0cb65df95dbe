/*
 * A supplier interface whose single get method returns an ItemHandle.
 */
package unnamed;

public interface ItemProvider<T> {
    ItemHandle get();
}
