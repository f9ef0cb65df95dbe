/*
 * Container that can be emptied and report its size.
 */
package unnamed;

public interface Countable {
    void clear();

    int size();
}
