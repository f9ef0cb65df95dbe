/*
 * Maps StreamDao's CustomStreamRecord rows to CustomStream values wrapped in Result, and maps them
 * back for saving. Every DAO call runs on ioDispatcher: one-shot calls switch to it with
 * withContext, and flows move their upstream to it with flowOn while the collector stays on its
 * own context.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** A stream the user added. */
data class CustomStream(val id: Int, val name: String, val url: String, val description: String, val updated: Long)

/** The custom streams source. */
interface CustomStreamDataSource {
    fun observeAll(): Flow<Result<List<CustomStream>>>
    fun observeById(id: Int): Flow<Result<CustomStream>>
    suspend fun getById(id: Int): Result<CustomStream>
    suspend fun getAll(): Result<List<CustomStream>>
    suspend fun save(value: CustomStream): Long
    suspend fun delete(id: Int): Int
}

/**
 * Custom streams in Room, through [StreamDao]; like the other local sources, a missing row or an
 * empty list is emptyResult().
 */
class CustomStreamsLocalDataSource(
    private val streamDao: StreamDao,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CustomStreamDataSource {

    /**
     * Each DAO emission is mapped anew. An empty table emits emptyResult() rather than a success
     * holding an empty list.
     */
    override fun observeAll(): Flow<Result<List<CustomStream>>> = streamDao.observeAllStreams()
        .map { items -> if (items.isEmpty()) emptyResult() else Result.success(items.map { it.toCustomStream() }) }
        .flowOn(ioDispatcher)

    /**
     * A deleted or missing row maps to emptyResult(), and the flow goes on with the DAO's later
     * emissions.
     */
    override fun observeById(id: Int): Flow<Result<CustomStream>> = streamDao.observeStreamById(id)
        .map { item -> item?.toCustomStream()?.success ?: emptyResult() }
        .flowOn(ioDispatcher)

    override suspend fun getById(id: Int): Result<CustomStream> = withContext(ioDispatcher) {
        streamDao.getStreamById(id)?.toCustomStream()?.success ?: emptyResult()
    }

    override suspend fun getAll(): Result<List<CustomStream>> = withContext(ioDispatcher) {
        // Unlike observeAll, an empty table here returns a success holding an empty list.
        streamDao.getAllStreams().map { it.toCustomStream() }.success
    }

    override suspend fun save(value: CustomStream): Long = withContext(ioDispatcher) {
        // The fields are copied one to one, and insert's Long result is passed back unchanged.
        streamDao.insert(CustomStreamRecord(value.id, value.name, value.url, value.description, value.updated))
    }

    override suspend fun delete(id: Int): Int = withContext(ioDispatcher) { streamDao.deleteById(id) }
}

/**
 * Copies the record field for field, the inverse of the record that save builds.
 */
fun CustomStreamRecord.toCustomStream() = CustomStream(id, name, url, description, updated)
