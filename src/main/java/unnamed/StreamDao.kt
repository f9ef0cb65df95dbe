package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the user's custom streams
 */
interface StreamDao {

    suspend fun getStreamById(id: Int): CustomStream2?

    fun observeStreamById(id: Int): Flow<CustomStream2?>

    suspend fun getAllStreams(): List<CustomStream2>

    fun observeAllStreams(): Flow<List<CustomStream2>>

    suspend fun deleteById(id: Int): Int

    suspend fun insert(customStream: CustomStream2): Long
}
