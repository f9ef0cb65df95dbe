/*
 * Room access to custom stream rows. The suspend calls read or write once, while the Flow calls
 * keep emitting; a lookup gives null for a missing id.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for the user's custom streams
 */
interface StreamDao {

    suspend fun getStreamById(id: Int): CustomStreamRecord?

    fun observeStreamById(id: Int): Flow<CustomStreamRecord?>

    suspend fun getAllStreams(): List<CustomStreamRecord>

    fun observeAllStreams(): Flow<List<CustomStreamRecord>>

    suspend fun deleteById(id: Int): Int

    suspend fun insert(customStream: CustomStreamRecord): Long
}
