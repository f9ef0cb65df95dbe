/*
 * Exposes radio data from RadioDao as coroutine flows and suspend calls, so callers never touch
 * the DAO or pick a thread themselves. Each observe method follows the same path. It takes a DAO
 * flow, drops consecutive equal emissions, wraps the flow in a nested adapter class that converts
 * records and wraps them in Resource, and moves all of that upstream work onto the IO dispatcher.
 * The write and count methods instead run a single DAO call inside withContext on that same
 * dispatcher. The only state shared across methods is the DAO and the dispatcher; the classes keep
 * no caches.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import unnamed.resource.Resource

/**
 * Local data source that reads and writes radio stations through [RadioDao].
 */
class RadiosLocalDataSource(private val radioDao: RadioDao) : RadioDataSource {
    /**
     * Shared by every flowOn and withContext below, so all DAO access and record conversion run
     * off the caller's dispatcher; callers on the main thread can collect or call these directly.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The order matters. distinctUntilChanged sits before the adapter, so duplicates are judged on
     * the raw record lists, and an unchanged re-emission never reaches the conversion. flowOn
     * comes last, so the DAO query, the dedup and the adapter's mapping run on IO, while the final
     * collector stays in its own context.
     */
    override fun observeFavoriteRadiosSortedByBitrate(sortOrder: SortOrder) = radioDao.getStreamsByCategory(sortOrder.value).distinctUntilChanged().let{ last -> ObserveFavoriteRadiosSortedByBitrate(last) }.flowOn(ioDispatcher)

    /**
     * Same chain as the other observe methods, fed by getSortedStreams with the sort order's
     * value. For example, DAO emissions [A,B], [A,B], [A] reach the adapter as [A,B] then [A].
     */
    override fun observeFavoriteRadiosSortedByName(sortOrder: SortOrder) = radioDao.getSortedStreams(sortOrder.value).distinctUntilChanged().let{ last -> ObserveFavoriteRadiosSortedByName(last) }.flowOn(ioDispatcher)

    /**
     * Feeds getFavoriteStreams into the all-radios-by-bitrate adapter; only sortOrder.value is
     * passed to the DAO, not the SortOrder itself.
     */
    override fun observeAllRadiosSortedByBitrate(sortOrder: SortOrder) = radioDao.getFavoriteStreams(sortOrder.value).distinctUntilChanged().let{ last -> ObserveAllRadiosSortedByBitrate(last) }.flowOn(ioDispatcher)

    /**
     * Feeds getActiveStreams into the all-radios-by-name adapter.
     */
    override fun observeAllRadiosSortedByName(sortOrder: SortOrder) = radioDao.getActiveStreams(sortOrder.value).distinctUntilChanged().let{ last -> ObserveAllRadiosSortedByName(last) }.flowOn(ioDispatcher)

    /**
     * The region string goes to the DAO unchanged, with no trimming or wildcard added, unlike the
     * full-text search below.
     */
    override fun observeRadiosByRegionSortedByName(region: String, sortOrder: SortOrder) = radioDao.getStreamsByNameAndCategory(region, sortOrder.value).distinctUntilChanged().let{ last -> ObserveRadiosByRegionSortedByName(last) }.flowOn(ioDispatcher)

    /**
     * The genre string and sort value go straight to searchStreams; the result uses the by-genre,
     * by-bitrate adapter.
     */
    override fun observeRadiosByGenreSortedByBitrate(genre: String, sortOrder: SortOrder) = radioDao.searchStreams(genre, sortOrder.value).distinctUntilChanged().let{ last -> ObserveRadiosByGenreSortedByBitrate(last) }.flowOn(ioDispatcher)

    /**
     * Feeds getHiddenStreams into the popular-by-name adapter.
     */
    override fun observePopularRadiosSortedByName(sortOrder: SortOrder) = radioDao.getHiddenStreams(sortOrder.value).distinctUntilChanged().let{ last -> ObservePopularRadiosSortedByName(last) }.flowOn(ioDispatcher)

    /**
     * The region is passed as the first argument of findStreamByName; the flow is expected to emit
     * whole lists, since the adapter takes List<RadioRecord>.
     */
    override fun observeRadiosByRegionSortedByBitrate(region: String, sortOrder: SortOrder) = radioDao.findStreamByName(region, sortOrder.value).distinctUntilChanged().let{ last -> ObserveRadiosByRegionSortedByBitrate(last) }.flowOn(ioDispatcher)

    /**
     * Feeds getStreamsByTitle with the genre and sort value into the by-genre, by-name adapter.
     */
    override fun observeRadiosByGenreSortedByName(genre: String, sortOrder: SortOrder) = radioDao.getStreamsByTitle(genre, sortOrder.value).distinctUntilChanged().let{ last -> ObserveRadiosByGenreSortedByName(last) }.flowOn(ioDispatcher)

    /**
     * Feeds getRecentStreams into the popular-by-bitrate adapter.
     */
    override fun observePopularRadiosSortedByBitrate(sortOrder: SortOrder) = radioDao.getRecentStreams(sortOrder.value).distinctUntilChanged().let{ last -> ObservePopularRadiosSortedByBitrate(last) }.flowOn(ioDispatcher)

    /**
     * Suspends until the DAO call finishes on IO and returns its Boolean result exactly as given,
     * with no negation.
     */
    override suspend fun getHasFavoriteRadios(): Boolean = withContext(ioDispatcher) { radioDao.isEmpty() }

    /**
     * Tags are not converted; the adapter only replaces an empty list and copies a non-empty one.
     */
    override fun observeRadioGenres() = radioDao.getCategories().distinctUntilChanged().let{ last -> ObserveRadioGenres(last) }.flowOn(ioDispatcher)

    /**
     * Built the same way as observeRadioGenres, but fed by observeCategories instead of
     * getCategories.
     */
    override fun observeRadioRegions() = radioDao.observeCategories().distinctUntilChanged().let{ last -> ObserveRadioRegions(last) }.flowOn(ioDispatcher)

    /**
     * The DAO flow emits a nullable record; the adapter turns a null into a fallback value, so
     * subscribers never get a Resource holding null.
     */
    override fun observeRadioById(id: Int) = radioDao.getStreamById(id).distinctUntilChanged().let{ last -> ObserveRadioById(last) }.flowOn(ioDispatcher)

    /**
     * Returns the DAO's Int result from setFavorite with true, unchanged.
     */
    override suspend fun addRadioToFavorites(id: Int): Int = withContext(ioDispatcher) { radioDao.setFavorite(id, true) }

    // The query is wrapped in wildcards for the full-text match
    override fun observeRadiosFullTextSearch(query: String) = radioDao.getStreamsByName("*$query*").distinctUntilChanged().let{ last -> ObserveRadiosFullTextSearch(last) }.flowOn(ioDispatcher)

    /**
     * Mirrors addRadioToFavorites with false. Calling it twice for the same id just repeats the
     * same DAO call.
     */
    override suspend fun removeRadioFromFavorites(id: Int): Int = withContext(ioDispatcher) { radioDao.setFavorite(id, false) }

    /**
     * The list is converted with toEntityList before deletion, and the DAO's Int result is
     * returned as is.
     */
    override suspend fun deleteRadios(radios: List<RadioEntity>): Int = withContext(ioDispatcher) { radioDao.deleteStreams(toEntityList(radios)) }

    /**
     * The braces discard the DAO's result, so the method returns Unit; it still suspends until the
     * save completes on IO.
     */
    override suspend fun saveRadios(radios: List<RadioEntity>) { withContext(ioDispatcher) { radioDao.saveStreams(toEntityList(radios)) } }

    override suspend fun getAllRadios(): Resource<List<RadioEntity>> {
        throw UnsupportedOperationException()
    }

    /**
     * A cold flow: each collect subscribes to the wrapped DAO flow again, with a fresh adapter
     * collector, so two subscribers run two independent upstream collections.
     */
    class ObserveAllRadiosSortedByBitrate(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        /**
         * Suspends for as long as the wrapped flow keeps emitting; cancellation of the caller ends
         * both.
         */
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveAllRadiosSortedByBitrateCollector(collector))
        }
        /**
         * Adapts downstream emissions: it receives record lists and forwards exactly one Resource
         * per list it receives.
         */
        class ObserveAllRadiosSortedByBitrateCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                // ifEmpty only evaluates its lambda when the converted list has no items, so
                // Fallbacks.empty is called on an empty input and a non-empty conversion passes
                // through unchanged.
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same adapter pattern, applied to getActiveStreams results.
     */
    class ObserveAllRadiosSortedByName(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveAllRadiosSortedByNameCollector(collector))
        }
        class ObserveAllRadiosSortedByNameCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                // An empty DAO list still produces an emission, carrying the fallback rather than
                // being skipped.
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same adapter pattern, applied to the getStreamsByCategory results for favourites by bitrate.
     */
    class ObserveFavoriteRadiosSortedByBitrate(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveFavoriteRadiosSortedByBitrateCollector(collector))
        }
        class ObserveFavoriteRadiosSortedByBitrateCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same adapter pattern, applied to the getSortedStreams results.
     */
    class ObserveFavoriteRadiosSortedByName(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveFavoriteRadiosSortedByNameCollector(collector))
        }
        class ObserveFavoriteRadiosSortedByNameCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                // The conversion runs on IO because this collector sits upstream of flowOn.
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same adapter pattern, applied to the getRecentStreams results.
     */
    class ObservePopularRadiosSortedByBitrate(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObservePopularRadiosSortedByBitrateCollector(collector))
        }
        class ObservePopularRadiosSortedByBitrateCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same adapter pattern, applied to the getHiddenStreams results.
     */
    class ObservePopularRadiosSortedByName(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObservePopularRadiosSortedByNameCollector(collector))
        }
        class ObservePopularRadiosSortedByNameCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Single-item variant of the adapter: the element type is a nullable record, not a list.
     */
    class ObserveRadioById(private val flow: Flow<RadioRecord?>) : Flow<Resource<RadioEntity>> {
        override suspend fun collect(collector: FlowCollector<Resource<RadioEntity>>) {
            flow.collect(ObserveRadioByIdCollector(collector))
        }
        class ObserveRadioByIdCollector(private val collector: FlowCollector<Resource<RadioEntity>>) : FlowCollector<RadioRecord?> {
            override suspend fun emit(value: RadioRecord?) {
                val result = value?.let { toDomainItem(it) }.let{ last -> last ?: Fallbacks.empty<RadioEntity>() }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Tag variant of the adapter: input and output element types are both RadioTag, so no domain
     * conversion happens.
     */
    class ObserveRadioGenres(private val flow: Flow<List<RadioTag>>) : Flow<Resource<List<RadioTag>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioTag>>>) {
            flow.collect(ObserveRadioGenresCollector(collector))
        }
        class ObserveRadioGenresCollector(private val collector: FlowCollector<Resource<List<RadioTag>>>) : FlowCollector<List<RadioTag>> {
            override suspend fun emit(value: List<RadioTag>) {
                // toList builds a new list, so the emitted Resource does not share the list
                // instance the DAO emitted; an empty input gets the fallback instead.
                val result = if (value.isEmpty()) Fallbacks.empty<RadioTag>() else value.toList()
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Identical in behaviour to the genre adapter, fed by observeCategories.
     */
    class ObserveRadioRegions(private val flow: Flow<List<RadioTag>>) : Flow<Resource<List<RadioTag>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioTag>>>) {
            flow.collect(ObserveRadioRegionsCollector(collector))
        }
        class ObserveRadioRegionsCollector(private val collector: FlowCollector<Resource<List<RadioTag>>>) : FlowCollector<List<RadioTag>> {
            override suspend fun emit(value: List<RadioTag>) {
                // Same empty check and copy as the genre collector.
                val result = if (value.isEmpty()) Fallbacks.empty<RadioTag>() else value.toList()
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same list adapter, fed by searchStreams.
     */
    class ObserveRadiosByGenreSortedByBitrate(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveRadiosByGenreSortedByBitrateCollector(collector))
        }
        class ObserveRadiosByGenreSortedByBitrateCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same list adapter, fed by getStreamsByTitle.
     */
    class ObserveRadiosByGenreSortedByName(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveRadiosByGenreSortedByNameCollector(collector))
        }
        class ObserveRadiosByGenreSortedByNameCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same list adapter, fed by findStreamByName.
     */
    class ObserveRadiosByRegionSortedByBitrate(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveRadiosByRegionSortedByBitrateCollector(collector))
        }
        class ObserveRadiosByRegionSortedByBitrateCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Same list adapter, fed by getStreamsByNameAndCategory.
     */
    class ObserveRadiosByRegionSortedByName(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveRadiosByRegionSortedByNameCollector(collector))
        }
        class ObserveRadiosByRegionSortedByNameCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
    
    /**
     * Receives results of the wildcard-wrapped query. For example, "jazz" reaches the DAO as
     * "*jazz*", and an empty query reaches it as "**".
     */
    class ObserveRadiosFullTextSearch(private val flow: Flow<List<RadioRecord>>) : Flow<Resource<List<RadioEntity>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<RadioEntity>>>) {
            flow.collect(ObserveRadiosFullTextSearchCollector(collector))
        }
        class ObserveRadiosFullTextSearchCollector(private val collector: FlowCollector<Resource<List<RadioEntity>>>) : FlowCollector<List<RadioRecord>> {
            override suspend fun emit(value: List<RadioRecord>) {
                // No results for a search yield a Resource with the fallback, not an absent
                // emission, so a subscriber can tell a finished empty search from a pending one.
                val result = toDomainItems(value).let{ last -> last.ifEmpty { Fallbacks.empty<RadioEntity>() } }
                collector.emit(Resource(result))
            }
        }
    }
}
