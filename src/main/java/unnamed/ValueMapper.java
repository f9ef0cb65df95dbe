/*
 * One-method function interface mapping an F value to a T.
 */
package unnamed;

public interface ValueMapper<F, T> {
    T apply(F value);
}
