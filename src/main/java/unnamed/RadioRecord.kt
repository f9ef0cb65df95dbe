package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of radio_stations.
 */
@Entity(tableName = "radio_stations")
data class RadioRecord(
    @PrimaryKey @JvmField val radioId: Int,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val url: String,
    @JvmField val genre: String,
    @JvmField val region: String,
    @JvmField val location: String,
    @JvmField val bitrate: Int,
    @JvmField val favorite: Boolean,
    @JvmField val popular: Boolean,
    @JvmField val enabled: Boolean
)
