/*
 * Forwards an AudioTrack's teardown and data-request events to the owner's listener. Each event is
 * checked against the owner's current track, and the listener is signalled only if a sink is
 * attached, the channel is enabled and a listener is set.
 */
package unnamed;

import android.media.AudioTrack;

import com.google.common.base.Preconditions;

public final class TrackEventCallback extends AudioTrack.StreamEventCallback {
    public final AudioOwner owner;

    @Override
    public final void onTearDown(AudioTrack track) {
        // Throws IllegalStateException if the event comes from a track that is not the channel's
        // current one.
        Preconditions.checkState(track == owner.channel.track);
        AudioChannel channel = owner.channel;
        AudioSink sink = channel.sink;
        if (sink != null && channel.enabled) {
            Listener listener = sink.parent.listener;
            if (listener != null) {
                listener.signal();
            }
        }
    }

    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        Preconditions.checkState(track == owner.channel.track);
        AudioChannel channel = owner.channel;
        AudioSink sink = channel.sink;
        if (sink != null && channel.enabled) {
            Listener listener = sink.parent.listener;
            if (listener != null) {
                listener.signal();
            }
        }
    }

    public TrackEventCallback(AudioOwner owner) {
        this.owner = owner;
    }
}
