/*
 * Immutable TV channel record. Its constructor null-checks the string and list arguments and
 * precomputes four flags from them. Stream handling keys off the first entry of streams:
 * getStreamType classifies that entry by prefix, and getPlayableUrl maps the type to a URL,
 * stripping the YouTube or web prefix where one applies. equals, hashCode and toString cover the
 * ten constructor values but not the derived flags, which follow from those values.
 */
package unnamed;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Represents a TV channel entity with all its properties.
 */
public final class TvChannel2 {
    // Unique identifier for the channel
    public final int id;
    // Identifier for the epg program
    public final int epgId;
    // The display name of the channel
    public final String name;
    // The icon URL or identifier for the channel logo
    public final String icon;
    // List of stream URLs/identifiers (supports multiple URLs)
    public final List<String> streams;
    // Channel genre/category
    public final String genre;
    // The website URL for the channel
    public final String websiteUrl;
    // The YouTube URL for the channel
    public final String youtubeUrl;
    // Whether the channel is enabled
    public final boolean enabled;
    // Whether the channel is marked as favorite
    public final boolean isFavorite;

    /**
     * These flags are fixed at construction from the other fields.
     */
    public final boolean hasEpgId;
    public final boolean hasWebsite;
    public final boolean hasYoutube;
    public final boolean hasMultipleStreams;

    public TvChannel2(int id, int epgId, String name, String icon, List<String> streams, String genre,
            String websiteUrl, String youtubeUrl, boolean enabled, boolean isFavorite) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(streams, "streams");
        Intrinsics.checkNotNullParameter(genre, "genre");
        Intrinsics.checkNotNullParameter(websiteUrl, "websiteUrl");
        Intrinsics.checkNotNullParameter(youtubeUrl, "youtubeUrl");
        this.id = id;
        this.epgId = epgId;
        this.name = name;
        this.icon = icon;
        this.streams = streams;
        this.genre = genre;
        this.websiteUrl = websiteUrl;
        this.youtubeUrl = youtubeUrl;
        this.enabled = enabled;
        this.isFavorite = isFavorite;
        // Only positive ids count, so an epgId of 0 or below means no EPG entry.
        hasEpgId = epgId > 0;
        // An empty string means no link; "" gives false, and any non-empty text gives true.
        hasWebsite = websiteUrl.length() > 0;
        hasYoutube = youtubeUrl.length() > 0;
        // True only for two or more streams; both an empty list and a single stream give false.
        hasMultipleStreams = streams.size() > 1;
    }

    public final int getStreamType() {
        // Determine the stream type based on the first stream:
        // 1 = regular stream, 2 = YouTube stream, 3 = Dailymotion, 4 = web stream, 5 = no streams
        return streams.isEmpty() ? 5
                : getFirstStream().startsWith("dailymotionId:") ? 3
                : getFirstStream().startsWith("youtubeStream:") ? 2
                : getFirstStream().startsWith("webStream:") ? 4 : 1;
    }

    public final String getPlayableUrl() {
        // Dailymotion channels and channels without streams have no playable URL
        int type = getStreamType() - 1;
        String url;
        if (type != 0) {
            String stream;
            String prefix;
            if (type != 1) {
                if (type == 2) {
                    return "";
                }
                if (type != 3) {
                    if (type != 4) {
                        // Reached only if getStreamType returned something outside 1 to 5, which
                        // it never does.
                        throw new NoWhenBranchMatchedException();
                    }
                    return "";
                }
                stream = getFirstStream();
                prefix = "webStream:";
            } else {
                stream = getFirstStream();
                prefix = "youtubeStream:";
            }
            // getStreamType has already confirmed the prefix, so removePrefix always strips it
            // here.
            url = StringsKt.removePrefix(stream, prefix);
        } else {
            url = getFirstStream();
        }
        return url;
    }

    /**
     * first throws on an empty list. getStreamType checks for emptiness first, and getPlayableUrl
     * returns before calling this when there are no streams.
     */
    public final String getFirstStream() {
        return CollectionsKt.first(streams);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order, wrapping silently on
        // int overflow; for example, id 1 and epgId 2 give (31 + 2) * 31 = 1023 before the name is
        // added.
        int result = (id * 31 + epgId) * 31;
        int nameHash = (result + this.name.hashCode()) * 31;
        int iconHash = (nameHash + icon.hashCode()) * 31;
        int streamsHash = (streams.hashCode() + iconHash) * 31;
        int genreHash = (streamsHash + genre.hashCode()) * 31;
        int websiteHash = (genreHash + websiteUrl.hashCode()) * 31;
        int youtubeHash = (websiteHash + youtubeUrl.hashCode()) * 31;
        int enabledBit = this.enabled ? 1 : 0;
        // The conditional reduces to the bit itself, so true adds 1 and false adds 0; the same
        // holds for the favorite bit below.
        int withEnabled = (youtubeHash + (enabledBit != 0 ? 1 : enabledBit)) * 31;
        int favoriteBit = this.isFavorite ? 1 : 0;
        return withEnabled + (favoriteBit == 0 ? favoriteBit : 1);
    }

    @Override
    public final String toString() {
        // Lists all ten constructor values under the label "TvChannel"; the derived flags are left
        // out.
        return new StringBuilder("TvChannel(id=").append(id).append(", epgId=").append(epgId)
                .append(", name=").append(name).append(", icon=").append(icon).append(", streams=").append(streams)
                .append(", genre=").append(genre).append(", websiteUrl=").append(websiteUrl)
                .append(", youtubeUrl=").append(youtubeUrl).append(", enabled=").append(enabled)
                .append(", isFavorite=").append(isFavorite).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof here accepts exactly TvChannel2 instances.
        if (!(o instanceof TvChannel2)) {
            return false;
        }
        TvChannel2 other = (TvChannel2) o;
        if (id != other.id) {
            return false;
        }
        if (epgId != other.epgId) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(streams, other.streams)) {
            return false;
        }
        if (!Intrinsics.areEqual(genre, other.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(websiteUrl, other.websiteUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(youtubeUrl, other.youtubeUrl)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        // Fields are compared in the same order hashCode folds them, so equal objects always hash
        // alike.
        return isFavorite == other.isFavorite;
    }
}
