package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of custom_streams. An id of 0 lets the database assign the next id on insert.
 */
@Entity(tableName = "custom_streams")
data class CustomStreamRecord(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val description: String,
    @JvmField val updated: Long
)
