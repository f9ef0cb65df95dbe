/*
 * Comparable item that exposes its owner and a long sort key.
 */
package unnamed;

public interface Prioritized extends Comparable<Prioritized> {
    PriorityOwner getOwner();

    long getSortKey();
}
