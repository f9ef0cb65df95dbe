package unnamed;

public final class ChannelLogo {
    public final String imageUrl;
    public final String channelId;

    /**
     * Only the image URL and the channel id are kept as fields.
     */
    public ChannelLogo(String imageURL, String name, String channelID) {
        hm1.f(imageURL, "imageURL");
        hm1.f(name, "name");
        hm1.f(channelID, "channelID");
        this.imageUrl = imageURL;
        this.channelId = channelID;
    }
}
