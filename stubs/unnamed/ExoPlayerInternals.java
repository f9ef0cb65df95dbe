/*
 * Stand-in for ExoPlayer internals under the obfuscated and renamed names the library files use:
 * a condition variable, the codec message handler and its queued input params, the video
 * renderer's frame-rendered listener and the audio track owner, channel, sink and listener the stream-event callback signals; the AAC config parser's
 * bit reader, parsed config, parse exception and codec-string join; the data-source interface,
 * spec, transfer observer and read exceptions, the byte view, sample output and metadata loadable
 * the block-metadata source passes metadata to; a player's track-selection parameters (overrides
 * by track, disabled track types), a track override and the index list it is made with.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

final class ConditionVariable {
    boolean isOpen;

    /**
     * Returns nothing here, where ExoPlayer's ConditionVariable.close returns whether it was open.
     */
    synchronized void close() {
        isOpen = false;
    }
}

class BufferEnqueuerHandler extends Handler {
    BufferEnqueuerHandler(Looper looper) {
        super(looper);
    }
}

final class QueuedInputParams {
    int index;
    int offset;
    final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    long presentationTimeUs;
    int flags;
}

/** The video renderer's frame-rendered listener: told the presentation time of each frame. */
interface OnFrameRenderedListenerV23 extends com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.OnFrameRenderedListener {
    void onFrameRendered(long presentationTimeUs);
}

/** A listener that is signalled (audio sinks, task results). */
interface Listener {
    void signal();
}

final class AudioSink {
    Parent parent;

    static final class Parent {
        Listener listener;
    }
}

final class AudioChannel {
    AudioTrack track;
    AudioSink sink;
    boolean enabled;
}

final class AudioOwner {
    AudioChannel channel;
}

final class BitReader {
    final byte[] data;
    final int limit;
    int position;

    BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[position >> 3] >> (7 - (position & 7))) & 1;
            value = (value << 1) | bit;
            position++;
        }
        return value;
    }

    boolean readBit() {
        return readBits(1) == 1;
    }

    void skipBits(int count) {
        position += count;
    }

    void setPosition(int position) {
        this.position = position;
    }
}

final class AudioConfig {
    final int sampleRateHz;
    final int channelCount;
    final String codecs;

    AudioConfig(int sampleRateHz, int channelCount, String codecs) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}

final class MediaParseException extends java.io.IOException {
    MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Both factories give the same kind of exception here; ExoPlayer's ParserException also
     * records whether the content is malformed and its data type.
     */
    static MediaParseException forUnsupported(String message) {
        return new MediaParseException(message, null);
    }

    static MediaParseException forMalformed(String message, Throwable cause) {
        return new MediaParseException(message, cause);
    }
}

final class TextConcat {
    static String append(String text, int value) {
        return text + value;
    }
}

interface StreamSource {
    int read(byte[] target, int offset, int length) throws ReadException, SourceException, StreamException, DecodeException, TransferException, DataException;

    /**
     * Declares no IOException here, where ExoPlayer's DataSource.open and close do.
     */
    long open(StreamSpec spec);

    void addTransferListener(TransferObserver observer);

    void close();

    java.util.Map getResponseHeaders();

    android.net.Uri getUri();
}

final class StreamSpec {
}

interface TransferObserver {
}

class ReadException extends java.io.IOException {
}

class SourceException extends java.io.IOException {
}

class StreamException extends java.io.IOException {
}

class DecodeException extends java.io.IOException {
}

class TransferException extends java.io.IOException {
}

class DataException extends java.io.IOException {
}

final class ByteArrayView {
    final byte[] data;
    final int limit;
    int position;

    ByteArrayView(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
}

interface SampleOutput {
    void writeData(ByteArrayView data, int length);

    void writeMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);

    void format(MediaFormat format);

    void sampleData(ByteReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

final class MetadataLoadable {
    long seekTimeUs;
    boolean metadataSeen;
    Period period;
    SampleOutput metadataOutput;

    interface Period {
        long getLargestTimestampUs();
    }
}

interface PlaybackController {
    TrackParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackParameters parameters);
}

final class TrackParameters {
    final java.util.Map<Track, TrackChoice> overrides;
    final java.util.Set<Integer> disabledTrackTypes;

    TrackParameters(java.util.Map<Track, TrackChoice> overrides, java.util.Set<Integer> disabledTrackTypes) {
        this.overrides = overrides;
        this.disabledTrackTypes = disabledTrackTypes;
    }

    Builder buildUpon() {
        return new Builder(this);
    }

    Builder toBuilder() {
        return buildUpon();
    }

    static final class Builder {
        final java.util.Map<Track, TrackChoice> overrides;
        final java.util.Set<Integer> disabledTrackTypes;

        Builder(TrackParameters parameters) {
            overrides = new java.util.HashMap<>(parameters.overrides);
            disabledTrackTypes = new java.util.HashSet<>(parameters.disabledTrackTypes);
        }

        Builder setOverride(TrackChoice override) {
            overrides.put(override.track, override);
            return this;
        }

        Builder clearType(int trackType) {
            overrides.keySet().removeIf(track -> track.getType() == trackType);
            return this;
        }

        Builder setTypeDisabled(int trackType, boolean disabled) {
            return setTrackTypeDisabled(trackType, disabled);
        }

        Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        TrackParameters build() {
            // The built parameters share the builder's map and set, so later builder calls change
            // them too; ExoPlayer copies both into immutable collections.
            return new TrackParameters(overrides, disabledTrackTypes);
        }
    }
}

final class TrackChoice {
    final Track track;
    final List<Integer> trackIndices;

    TrackChoice(Track track, List<Integer> trackIndices) {
        this.track = track;
        this.trackIndices = trackIndices;
    }
}

final class IndexLists {
    static List<Integer> of(int index) {
        return java.util.Collections.singletonList(index);
    }
}
