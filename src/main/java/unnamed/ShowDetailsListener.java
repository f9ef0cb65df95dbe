/*
 * Callback contract for the show details screen: the searches receive only the show's title, while
 * the favourite, watch and name clicks receive the TvChannel2 itself.
 */
package unnamed;

/**
 * What the show details buttons do: open the channel's guide, search the show on Google or IMDb,
 * add or remove the channel as a favourite, watch it, and the channel name's click.
 */
public interface ShowDetailsListener {
    void onChannelGuide(ChannelGroup group);

    void onGoogleSearch(String title);

    void onImdbSearch(String title);

    void onToggleFavorite(TvChannel2 channel);

    void onWatch(TvChannel2 channel);

    void onChannelNameClick(TvChannel2 channel, ChannelGroup group, boolean hasChannel, boolean hasGroup);
}
