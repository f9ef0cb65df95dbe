package unnamed;

/**
 * Maps a single F value to a T result.
 */
public abstract interface Transformer<F, T> {
    /**
     * @return the computed result
     */
    public abstract T apply(F fromObject);
}
