/*
 * Stand-in for ExoPlayer internals under the names the library files use: listener-set events
 * (EventConsumer, ValueConsumer) and their source; the argument types of the player event
 * listener; a track-selection override restored from a Bundle (TrackSelectorConfig.TrackOverride,
 * BundleRestorable); the timeline with its windows and periods under both its plain and shortened
 * member names; a media source wrapping another (MediaSourceBase, MediaSource and its period id,
 * MediaPeriod) and the masking period it creates; the AC-4 reader's pieces: elementary stream
 * reader, track factory and id generator, format, byte reader, state check and the sync frame
 * parser (the library's own Ac4Util).
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.ParsableBitArray;

interface EventConsumer {
    void accept(Object listener);
}

interface ValueConsumer {
    void accept(Object listener);
}

interface EventSource {
}

interface StreamFormat {
}

interface TrackGroupSet {
}

interface TrackSelectionSet {
}

interface TrackId {
}

interface CueEvent {
}

interface VideoFrame {
}

interface PlaybackPlayer {
}

interface PlayerState {
}

interface BundleRestorable {
    interface Creator {
        BundleRestorable createFromBundle(Bundle bundle);
    }
}

final class TrackSelectorConfig {
    static final class TrackOverride implements BundleRestorable {
        final int groupIndex;
        final int[] tracks;
        final int type;

        TrackOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            // The array is kept as given, whereas ExoPlayer's override copies and sorts it.
            this.tracks = tracks;
            this.type = type;
        }

        static String fieldKey(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}

/**
 * Windows and periods of media. q and getWindowCount, j and getPeriodCount are the same calls;
 * a subclass gives one of each.
 */
abstract class Timeline {
    abstract int getIndexOfPeriod(Object uid);

    abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    abstract Object getUidOfPeriod(int periodIndex);

    abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    int getWindowCount() {
        return q();
    }

    int q() {
        return getWindowCount();
    }

    int getPeriodCount() {
        return j();
    }

    int j() {
        return getPeriodCount();
    }

    /** Whether the timeline is empty. */
    boolean r() {
        return getWindowCount() == 0;
    }

    int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return r() ? -1 : 0;
    }

    int getLastWindowIndex(boolean shuffleModeEnabled) {
        return r() ? -1 : getWindowCount() - 1;
    }

    /** Repeat mode 1 repeats the window, 2 the whole timeline. */
    int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex + 1;
    }

    int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
        }
        return windowIndex - 1;
    }

    /** The window at windowIndex. */
    Window o(int windowIndex, Window window) {
        return getWindow(windowIndex, window, 0L);
    }

    /** The period with the uid. */
    Period i(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    /** The uid of the window's first period and the position in it of a position in the window. */
    Pair<Object, Long> k(Window window, Period period, int windowIndex, long windowPositionUs) {
        // This stub always uses the window's first period and never falls back to the window's
        // default position, whereas ExoPlayer walks on to the period that holds the position and
        // takes the default position for an unset one.
        o(windowIndex, window);
        getPeriod(window.firstPeriodIndex, period, true);
        return Pair.create(period.B, windowPositionUs - period.E);
    }

    static final class Window {
        /** The uid of a timeline's only window. */
        static final Object R = new Object();

        Object A;
        MediaItem mediaItem;
        boolean L;
        long M;
        long durationUs;
        int firstPeriodIndex;

        /** Sets the window; isPlaceholder (L) is cleared. */
        Window e(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs,
                long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable,
                boolean isDynamic, Object liveConfiguration, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            // Only the uid, item, default position, duration and first period index are kept, and
            // the other arguments are dropped, whereas ExoPlayer's Window.set stores them all.
            this.A = uid;
            this.mediaItem = mediaItem;
            this.M = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.L = false;
            return this;
        }
    }

    static final class Period {
        Object id;
        Object B;
        long D;
        long E;

        /** Sets the period: id, uid (B), duration (D) and position in its window (E). */
        Period j(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            // The window index, ad playback state and placeholder flag are dropped, whereas
            // ExoPlayer's Period.set stores them.
            this.id = id;
            this.B = uid;
            this.D = durationUs;
            this.E = positionInWindowUs;
            return this;
        }
    }
}

/** A media source: m is whether it has a single window, n its initial timeline, i its item. */
interface MediaSource {
    boolean m();

    Timeline n();

    MediaItem i();

    final class MediaPeriodId {
        final Object a;

        MediaPeriodId(Object periodUid) {
            this.a = periodUid;
        }

        /** The same id with another period uid. */
        MediaPeriodId b(Object periodUid) {
            return a.equals(periodUid) ? this : new MediaPeriodId(periodUid);
        }
    }
}

interface MediaPeriod {
}

/**
 * A media source wrapping another (K): E hears the wrapped source's timeline, c creates a period,
 * D maps a period id, G prepares, l reports a refresh error, o releases a period; F prepares the
 * wrapped source, w publishes this source's timeline, x releases.
 */
abstract class MediaSourceBase {
    final MediaSource K;
    Timeline timeline;

    MediaSourceBase(MediaSource mediaSource) {
        this.K = mediaSource;
    }

    abstract void E(Timeline timeline);

    abstract MediaPeriod c(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs);

    abstract MediaSource.MediaPeriodId D(MediaSource.MediaPeriodId mediaPeriodId);

    abstract void G();

    abstract void l();

    abstract void o(MediaPeriod mediaPeriod);

    void F() {
        // The wrapped source is never prepared here and E only ever gets its initial timeline, if
        // there is one, at once, whereas in ExoPlayer the wrapped source is prepared and the
        // timelines it publishes reach the wrapper.
        Timeline initial = K.n();
        if (initial != null) {
            E(initial);
        }
    }

    void w(Timeline timeline) {
        this.timeline = timeline;
    }

    void x() {
        timeline = null;
    }
}

/**
 * A period of a source not yet prepared: its id (A), prepare position (B) and the position that
 * overrides it (I); e sets the source, c creates the period under an id, d releases it.
 */
class UnpreparedMaskingMediaPeriod implements MediaPeriod {
    final MediaSource.MediaPeriodId A;
    final long B;
    long I = -9223372036854775807L;
    MediaSource source;
    MediaSource.MediaPeriodId createdId;

    UnpreparedMaskingMediaPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long preparePositionUs) {
        this.A = id;
        this.B = preparePositionUs;
    }

    void e(MediaSource source) {
        this.source = source;
    }

    void c(MediaSource.MediaPeriodId id) {
        // Only the id is recorded, whereas ExoPlayer's masking period creates the period from the
        // source at this point and prepares it if a callback is waiting.
        this.createdId = id;
    }

    void d() {
        this.createdId = null;
    }
}

interface StreamReader {
    void consume(ByteReader data);

    void onFinished();

    void seek();

    void setTimestamp(long timeUs, int flags);

    void createTracks(TrackFactory output, PayloadReader.TrackIdGenerator idGenerator);
}

interface TrackFactory {
    SampleOutput track(int id, int type);
}

interface PayloadReader {
    interface TrackIdGenerator {
        void generateNewId();

        String getFormatId();

        int getTrackId();
    }
}

final class MediaFormat {
    final String id;
    final String sampleMimeType;
    final int channelCount;
    final int sampleRate;
    final String language;

    MediaFormat(Builder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.language = builder.language;
    }

    static final class Builder {
        String id;
        String sampleMimeType;
        int channelCount;
        int sampleRate;
        String language;
    }
}

final class ByteReader {
    final byte[] data;
    int limit;
    int position;

    ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    void setPosition(int position) {
        // There is no range check, whereas ExoPlayer's ParsableByteArray rejects a position below
        // zero or past the limit.
        this.position = position;
    }

    int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}

final class StateChecks {
    static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}

final class Ac4Headers {
    static final class SyncFrameInfo {
        final int sampleRate;
        final int frameSize;
        final int sampleCount;

        SyncFrameInfo(int sampleRate, int frameSize, int sampleCount) {
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /** Parses an AC-4 sync frame header from the reader's position. */
    static SyncFrameInfo parseSyncFrame(BitReader bits) {
        ParsableBitArray data = new ParsableBitArray(bits.data, bits.limit);
        data.setPosition(bits.position);
        Ac4Util.SyncFrameInfo info = Ac4Util.parseAc4SyncframeInfo(data);
        bits.setPosition(data.getPosition());
        return new SyncFrameInfo(info.sampleRate, info.frameSize, info.sampleCount);
    }
}
