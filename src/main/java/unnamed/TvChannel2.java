package unnamed;

import java.util.List;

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
     * These flags are computed once in the constructor from the arguments. They are left out of
     * equals and hashCode because they follow from other fields.
     */
    public final boolean hasEpgId;
    public final boolean hasWebsite;
    public final boolean hasYoutube;
    public final boolean hasMultipleStreams;

    public TvChannel2(int id, int epgId, String name, String icon, List<String> streams, String genre,
            String websiteUrl, String youtubeUrl, boolean enabled, boolean isFavorite) {
        hm1.f(name, "name");
        hm1.f(icon, "icon");
        hm1.f(streams, "streams");
        hm1.f(genre, "genre");
        hm1.f(websiteUrl, "websiteUrl");
        hm1.f(youtubeUrl, "youtubeUrl");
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
        // Zero and negative epg ids both count as having no EPG.
        hasEpgId = epgId > 0;
        // An empty string means there is no link. hasYoutube follows the same rule.
        hasWebsite = websiteUrl.length() > 0;
        hasYoutube = youtubeUrl.length() > 0;
        // A single stream gives false, and only two or more count as multiple.
        hasMultipleStreams = streams.size() > 1;
    }

    /**
     * isEmpty is tested first, so getFirstStream is reached only when at least one stream exists.
     * The prefixes do not overlap, so their test order does not change the result.
     */
    public final int getStreamType() {
        // Determine the stream type based on the first stream:
        // 1 = regular stream, 2 = YouTube stream, 3 = Dailymotion, 4 = web stream, 5 = no streams
        return streams.isEmpty() ? 5
                : StringExtensions.startsWith(getFirstStream(), "dailymotionId:") ? 3
                : StringExtensions.startsWith(getFirstStream(), "youtubeStream:") ? 2
                : StringExtensions.startsWith(getFirstStream(), "webStream:") ? 4 : 1;
    }

    /**
     * This branches on the ordinal, not on the type code. Ordinal 0 returns the first stream as
     * is, 1 strips "youtubeStream:", and 3 strips "webStream:". Ordinals 2 and 4 return an empty
     * string, and any other value throws UnexpectedCaseException.
     */
    public final String getPlayableUrl() {
        // Dailymotion channels and channels without streams have no playable URL
        int type = UnboxedEnums.ordinal(getStreamType());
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
                        throw new UnexpectedCaseException();
                    }
                    return "";
                }
                stream = getFirstStream();
                prefix = "webStream:";
            } else {
                stream = getFirstStream();
                prefix = "youtubeStream:";
            }
            url = StringExtensions.removePrefix(stream, prefix);
        } else {
            url = getFirstStream();
        }
        return url;
    }

    public final String getFirstStream() {
        return CollectionExtensions.first(streams);
    }

    /**
     * Fields are mixed in the order equals compares them, multiplying by 31 at each step, and each
     * boolean adds 1 or 0. For example, id 1 and epgId 2 give (1*31+2)*31 = 1023 before the name
     * is mixed in. A new field must be added to both equals and hashCode.
     */
    @Override
    public final int hashCode() {
        int result = (id * 31 + epgId) * 31;
        int nameHash = HashCodes.combine(this.name, result, 31);
        int iconHash = HashCodes.combine(icon, nameHash, 31);
        int streamsHash = (streams.hashCode() + iconHash) * 31;
        int genreHash = HashCodes.combine(genre, streamsHash, 31);
        int websiteHash = HashCodes.combine(websiteUrl, genreHash, 31);
        int youtubeHash = HashCodes.combine(youtubeUrl, websiteHash, 31);
        int enabledBit = this.enabled ? 1 : 0;
        int withEnabled = (youtubeHash + (enabledBit != 0 ? 1 : enabledBit)) * 31;
        int favoriteBit = this.isFavorite ? 1 : 0;
        return withEnabled + (favoriteBit == 0 ? favoriteBit : 1);
    }

    @Override
    public final String toString() {
        return BooleanFieldEnd.finish(StringBuilders.create("TvChannel(id=").append(id).append(", epgId=").append(epgId)
                .append(", name=").append(name).append(", icon=").append(icon).append(", streams=").append(streams)
                .append(", genre=").append(genre).append(", websiteUrl=").append(websiteUrl)
                .append(", youtubeUrl=").append(youtubeUrl).append(", enabled=").append(enabled)
                .append(", isFavorite="), isFavorite, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is enough here because the class is final and cannot have subclasses.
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
        if (!hm1.a(name, other.name)) {
            return false;
        }
        if (!hm1.a(icon, other.icon)) {
            return false;
        }
        if (!hm1.a(streams, other.streams)) {
            return false;
        }
        if (!hm1.a(genre, other.genre)) {
            return false;
        }
        if (!hm1.a(websiteUrl, other.websiteUrl)) {
            return false;
        }
        if (!hm1.a(youtubeUrl, other.youtubeUrl)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        return isFavorite == other.isFavorite;
    }
}
