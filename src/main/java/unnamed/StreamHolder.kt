package unnamed

/**
 * Keeps the TV repository SingleFactory hands it.
 */
class StreamHolder(val repository: TvRepository)
