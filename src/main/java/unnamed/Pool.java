/*
 * Pool contract: lookup, take out with poll, return with offer.
 */
package unnamed;

public interface Pool<E> {
    PoolLookupResult lookup(Object requested);

    Object poll();

    void offer(E item);
}
