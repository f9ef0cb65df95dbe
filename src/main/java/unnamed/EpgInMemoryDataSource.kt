/*
 * Keeps EPG categories in memory and publishes each saved list through a state flow. A save adds
 * incoming categories after the stored ones, rebuilds the channel-to-show map and pushes the
 * merged list. Suspend getters read the list or map under the mutex on the IO dispatcher. Observe
 * methods map each emitted list to a success or an empty result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class EpgInMemoryDataSource(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : EpgDataSource{

    /**
     * Starts empty, so observers get an empty result until the first save.
     */
    private val stateHolder = MutableStateFlow<List<EpgCategory>>(emptyList())

    private val categories = mutableListOf<EpgCategory>()
    /**
     * Entries are only added or overwritten, never removed; when shows share a channel id, the
     * last one in category order wins.
     */
    private val epgByChannel = hashMapOf<Int, EpgShow>()

    /** Saves and reads of the list and map above run one at a time. */
    private val lock = Mutex()

    suspend fun getEpgForChannel(channelId: Int): Result<EpgShow> =
        withContext(ioDispatcher) {
            lock.withLock { epgByChannel[channelId] }?.let { Result.success(it) } ?: emptyResult()
        }

    /**
     * Returns the first program with that id among all shows on the channel, in category order.
     */
    override fun observeEpgShowById(channelId: Int, showId: String): Flow<Result<EpgProgram>> {
        return stateHolder.map { epgCategories ->
            epgCategories
                .asSequence()
                .flatMap { it.shows.asSequence() }
                .filter { it.channelId == channelId }
                .flatMap { it.programs.asSequence() }
                .firstOrNull { it.id == showId }
                ?.let { Result.success(it) }
                ?: emptyResult()
        }
    }

    override fun observeEpgByCategory(category: String?): Flow<Result<List<EpgShow>>> {
        return stateHolder.map { epgCategories ->
            epgCategories
                .firstOrNull { it.name == category }
                ?.let { Result.success(it.shows) }
                ?: emptyResult()
        }
    }

    override suspend fun saveEpgCategories(newCategories: List<EpgCategory>) {
        withContext(ioDispatcher){ lock.withLock {
            // existing categories first, then the new ones that are not stored yet
            val new = mutableListOf<EpgCategory>()
            new += categories

            // Incoming categories are checked only against stored ones, so stored [A] plus
            // incoming [A, B, B] gives [A, B, B].
            val toAdd = newCategories.filter { it !in categories }
            new += toAdd

            withContext(ioDispatcher) {
                categories.clear()
                categories.addAll(new)
                new.forEach { category ->
                    category.shows.forEach { show -> epgByChannel[show.channelId] = show }
                }
                // A state flow skips a value equal to its current one, so a save that adds nothing
                // does not notify collectors.
                stateHolder.value = new
            }
        } }
    }

    /** The caller gets a copy, which a later save leaves as it is. */
    override suspend fun getAllEpg(): Result<List<EpgCategory>> =
        withContext(ioDispatcher) {
            lock.withLock { if (categories.isEmpty()) emptyResult() else Result.success(categories.toList()) }
        }

    override fun observeAllEpg(): Flow<Result<List<EpgCategory>>> {
        return stateHolder
            .map { if (it.isEmpty()) emptyResult() else Result.success(it) }
            .flowOn(ioDispatcher)
    }

    override suspend fun getCurrentShowForChannel(channelId: Int): Result<EpgProgram> {
        return withContext(ioDispatcher) {
            // A channel id of 0 returns an empty result without a lookup.
            if(channelId == 0) return@withContext emptyResult<EpgProgram>()
            try {
                // This is called outside the lock, because the mutex is not reentrant.
                val currentProgram = getEpgForChannel(channelId)
                    .getOrThrow()
                    .currentProgram()
                if (currentProgram != null) Result.success(currentProgram)
                else Result.failure(NoCurrentShowException())
            } catch (e: Throwable) {
                // Any failure, including an unknown channel, becomes an empty result;
                // NoCurrentShowException is returned only when the channel exists but has no
                // current program.
                emptyResult()
            }
        }
    }

    override fun observeEpgForChannel(channelId: Int): Flow<Result<EpgShow>> {
        // This takes the first matching show, while getEpgForChannel returns the last saved one,
        // so the two can differ.
        return stateHolder.map { epgCategories ->
            epgCategories
                .asSequence()
                .flatMap { it.shows.asSequence() }
                .firstOrNull { it.channelId == channelId }
                ?.let { Result.success(it) }
                ?: emptyResult()
        }
    }
}
