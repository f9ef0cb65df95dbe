/*
 * Maps a numeric stream type code to a StreamType.
 */
package unnamed

/**
 * The web player's kind of stream for TvChannel2's type code: 2 YouTube (WebCast), 3 Dailymotion
 * (Video), 4 web page (Website), anything else Other. map gives the kind's ordinal.
 */
object StreamTypeMapper {
    enum class StreamType { Other, WebCast, Video, Website }

    fun from(streamType: Int): StreamType = when (streamType) {
        2 -> StreamType.WebCast
        3 -> StreamType.Video
        4 -> StreamType.Website
        else -> StreamType.Other
    }

    /**
     * Reordering the enum would change these numbers. For example, 3 gives Video with ordinal 2,
     * while 0 or 7 give Other with ordinal 0.
     */
    fun map(streamType: Int): Int = from(streamType).ordinal
}
