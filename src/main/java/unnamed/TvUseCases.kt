/*
 * Use cases that each forward one call to TvRepository unchanged, except
 * DeleteAllCustomStreamsUseCase, which combines a read with one delete per stream. Most are called
 * as functions; the favourites and stream-lookup ones are called through execute.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

// The TV, EPG and custom stream use cases the view models inject, on the TV repository.

class ObserveTvChannelsUseCase(val repository: TvRepository) {
    /**
     * Filter and query pass through as given, and each call asks the repository for its flow;
     * nothing is cached here.
     */
    operator fun invoke(filter: ChannelFilter, query: ChannelQuery): Flow<Result<List<TvChannelEpg>>> =
        repository.observeTvChannels(filter, query)
}

class ObserveTvChannelByIdUseCase(val repository: TvRepository) {
    operator fun invoke(channelId: Int): Flow<Result<ChannelState>> = repository.observeTvChannelById(channelId)
}

class ObserveTvChannelByEpgIdUseCase(val repository: TvRepository) {
    /**
     * Forwards to observeTvChannelDetails, not observeTvChannelById, so the id here is an EPG id.
     */
    operator fun invoke(epgId: Int): Flow<Result<ChannelState>> = repository.observeTvChannelDetails(epgId)
}

class ObserveTvChannelGenresUseCase(val repository: TvRepository) {
    operator fun invoke(): Flow<Result<List<RadioTag>>> = repository.observeTvCategories()
}

class ObserveEpgChannelByIdUseCase(val repository: TvRepository) {
    operator fun invoke(epgId: Int): Flow<Result<EpgShowEntry>> = repository.observeEpgChannel(epgId)
}

class ObserveEpgShowByIdUseCase(val repository: TvRepository) {
    operator fun invoke(epgId: Int, showId: String): Flow<Result<EpgProgram>> = repository.observeEpgEntry(epgId, showId)
}

/** Returns the number of rows changed: 1 when the channel exists. */
class AddChannelToFavoritesUseCase(val repository: TvRepository) {
    suspend fun execute(channelId: Int): Int = repository.addTvChannelToFavorites(channelId)
}

class RemoveChannelFromFavoritesUseCase(val repository: TvRepository) {
    /**
     * Returns the count the repository reports, as AddChannelToFavoritesUseCase does.
     */
    suspend fun execute(channelId: Int): Int = repository.removeTvChannelFromFavorites(channelId)
}

class GetHasFavoriteChannelsUseCase(val repository: TvRepository) {
    suspend operator fun invoke(): Boolean = repository.hasTvChannels()
}

class ObserveCustomStreamsUseCase(val repository: TvRepository) {
    operator fun invoke(): Flow<Result<List<CustomStream>>> = repository.observeCustomStreams()
}

class ObserveCustomStreamByIdUseCase(val repository: TvRepository) {
    operator fun invoke(streamId: Int): Flow<Result<CustomStream>> = repository.observeCustomStream(streamId)
}

class DeleteCustomStreamUseCase(val repository: TvRepository) {
    suspend operator fun invoke(streamId: Int): Int = repository.deleteCustomStream(streamId)
}

/** There is no delete-all query: each stored stream is deleted by its id. */
class DeleteAllCustomStreamsUseCase(val repository: TvRepository) {
    suspend operator fun invoke() {
        // A failed read yields null and nothing is deleted, and an empty list also deletes
        // nothing. The deletes run one after another, and their row counts are dropped.
        repository.getCustomStreams().getOrNull()?.forEach { repository.deleteCustomStream(it.id) }
    }
}

class GetCustomStreamByIdUseCase(val repository: TvRepository) {
    suspend fun execute(streamId: Int): Result<CustomStream> = repository.getCustomStreamById(streamId)
}

/** Stores a new stream (id 0) or replaces the one with its id; returns the row id. */
class SaveCustomStreamUseCase(val repository: TvRepository) {
    suspend operator fun invoke(stream: CustomStream): Long = repository.saveCustomStream(stream)
}
