package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of tv_channels. streams holds the channel's stream list as stored text.
 */
@Entity(tableName = "tv_channels")
data class TvChannel(
    @PrimaryKey @JvmField val channelId: Int,
    @JvmField val epgId: Int,
    @JvmField val name: String,
    @JvmField val icon: String,
    @JvmField val streams: String,
    @JvmField val genre: String,
    @JvmField val website: String,
    @JvmField val youtube: String,
    @JvmField val enabled: Boolean,
    @JvmField val favorite: Boolean
)
