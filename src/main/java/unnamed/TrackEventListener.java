package unnamed;

/**
 * Callbacks for changes to groups, languages and tracks.
 */
public interface TrackEventListener {
    void onGroupChanged(ChannelGroup group);

    void onLanguageSelected(String language);

    void onMessage(String message);

    void onTrackAdded(TvChannel2 channel);

    void onTrackRemoved(TvChannel2 channel);

    void onTrackUpdated(TvChannel2 channel, ChannelGroup group, boolean first, boolean second);
}
