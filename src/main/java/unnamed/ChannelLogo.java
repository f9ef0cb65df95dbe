/*
 * Immutable holder for a channel logo's image URL and channel id.
 */
package unnamed;

public final class ChannelLogo {
    public final String imageUrl;
    public final String channelId;

    public ChannelLogo(String imageURL, String name, String channelID) {
        // Each argument must be non-null; otherwise the Kotlin intrinsic throws before any field
        // is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageURL, "imageURL");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelID, "channelID");
        this.imageUrl = imageURL;
        this.channelId = channelID;
    }
}
