/*
 * Callbacks that report insertions, removals, moves and changes of list items by position.
 */
package unnamed;

public interface ListUpdateListener {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(int position, int count, Object payload);
}
