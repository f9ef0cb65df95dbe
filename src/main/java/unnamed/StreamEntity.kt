package unnamed

/**
 * The TV repository: channels, EPG and custom streams.
 */
interface StreamEntity {
    suspend fun updateTvData(forceUpdate: Boolean)
}
