/*
 * Splits an AC-4 elementary stream into frames and writes each frame to a sample output. consume
 * runs a three-state machine over every input buffer: scan for the two-byte sync word, fill and
 * parse a 16-byte header, then copy the rest of the frame, so a frame may span any number of
 * calls. createTracks must run before consume. setTimestamp supplies the time of the next frame,
 * and seek returns the reader to sync search.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class Ac4Reader implements StreamReader {
    /**
     * Last format sent to trackOutput; each parsed header is compared with it, so a new format is
     * emitted only when the sample rate, channel count or MIME type differs.
     */
    public MediaFormat format;
    /**
     * Whole frame length taken from the header, including its 16 header bytes, because bytesRead
     * already counts them when body copying starts.
     */
    public int frameSize;
    public String trackId;
    public SampleOutput trackOutput;
    public final String language;
    /**
     * 0 scans for a sync word, 1 fills the 16-byte header, 2 copies the frame body.
     */
    public int state = 0;
    public long frameDurationUs = 0;
    /**
     * Bytes of the current header or frame already taken; set to 2 after a sync word and carried
     * on from 16 into the body phase.
     */
    public int bytesRead = 0;
    /**
     * Kept across consume calls, so a sync word split between two buffers is still found.
     */
    public boolean awaitingSecondSyncByte = false;
    public boolean isSecondSyncWord = false;
    /**
     * Stays TIME_UNSET until setTimestamp supplies a time; while it is unset, frames are written
     * without sample metadata.
     */
    public long sampleTimeUs = C.TIME_UNSET;
    public final BitReader headerBits = new BitReader(new byte[16], 16);
    /**
     * Wraps the same array as headerBits, so the bytes copied in through headerBytes are what
     * parseSyncFrame reads; each view keeps its own position.
     */
    public final ByteReader headerBytes = new ByteReader(headerBits.data);

    public Ac4Reader(String language) {
        this.language = language;
    }

    @Override
    public final void consume(ByteReader data) {
        boolean complete;
        // createTracks must have run first.
        StateChecks.checkStateNotNull(this.trackOutput);
        while (true) {
            int limit = data.limit;
            int position = data.position;
            if (limit - position <= 0) {
                return;
            }
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState == 1) {
                    byte[] headerData = this.headerBytes.data;
                    int toRead = Math.min(data.limit - position, 16 - this.bytesRead);
                    data.readBytes(headerData, this.bytesRead, toRead);
                    int newBytesRead = this.bytesRead + toRead;
                    this.bytesRead = newBytesRead;
                    if (newBytesRead == 16) {
                        complete = true;
                    } else {
                        complete = false;
                    }
                    if (complete) {
                        // Rewind the bit view over the filled header before parsing it.
                        this.headerBits.setPosition(0);
                        Ac4Headers.SyncFrameInfo frameInfo = Ac4Headers.parseSyncFrame(this.headerBits);
                        MediaFormat currentFormat = this.format;
                        if (currentFormat == null || 2 != currentFormat.channelCount || frameInfo.sampleRate != currentFormat.sampleRate || !"audio/ac4".equals(currentFormat.sampleMimeType)) {
                            MediaFormat.Builder builder = new MediaFormat.Builder();
                            builder.id = this.trackId;
                            builder.sampleMimeType = "audio/ac4";
                            builder.channelCount = 2;
                            builder.sampleRate = frameInfo.sampleRate;
                            builder.language = this.language;
                            MediaFormat newFormat = new MediaFormat(builder);
                            this.format = newFormat;
                            this.trackOutput.format(newFormat);
                        }
                        this.frameSize = frameInfo.frameSize;
                        // Example: 2048 samples at 48000 Hz gives 2048000000 / 48000 = 42666 µs,
                        // with the remainder dropped by integer division.
                        this.frameDurationUs = (frameInfo.sampleCount * 1000000L) / this.format.sampleRate;
                        this.headerBytes.setPosition(0);
                        // The header bytes form the start of the sample, so each written sample is
                        // frameSize bytes in total.
                        this.trackOutput.sampleData(this.headerBytes, 16);
                        this.state = 2;
                    }
                } else if (currentState == 2) {
                    // bytesRead is still 16 on the first pass; for example, frameSize 300 leaves
                    // 284 body bytes, taken over as many calls as needed.
                    int toWrite = Math.min(data.limit - position, this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(data, toWrite);
                    int newBytesRead = this.bytesRead + toWrite;
                    this.bytesRead = newBytesRead;
                    int size = this.frameSize;
                    if (newBytesRead == size) {
                        long timeUs = this.sampleTimeUs;
                        // Without a known time the frame's bytes are already written, but no
                        // metadata is committed and the clock is not advanced.
                        if (timeUs != C.TIME_UNSET) {
                            this.trackOutput.sampleMetadata(timeUs, 1, size, 0, null);
                            // Each later frame is timed by adding one frame duration.
                            this.sampleTimeUs += this.frameDurationUs;
                        }
                        this.state = 0;
                    }
                }
            } else {
                // Search for the sync word 0xAC40 or 0xAC41.
                while (true) {
                    if (data.limit - data.position <= 0) {
                        complete = false;
                        break;
                    }
                    if (!this.awaitingSecondSyncByte) {
                        if (data.readUnsignedByte() == 172) {
                            this.awaitingSecondSyncByte = true;
                        }
                    } else {
                        int syncByte = data.readUnsignedByte();
                        // A repeated 0xAC may itself begin the sync word, so matching continues;
                        // AC AC 40 still matches.
                        if (syncByte == 172) {
                            this.awaitingSecondSyncByte = true;
                        } else {
                            this.awaitingSecondSyncByte = false;
                            if (syncByte == 64 || syncByte == 65) {
                                this.isSecondSyncWord = syncByte == 65;
                                complete = true;
                                break;
                            }
                        }
                    }
                }
                if (complete) {
                    this.state = 1;
                    byte[] headerData = this.headerBytes.data;
                    // Seed the header with the two sync bytes already consumed, so the copy in
                    // state 1 resumes at offset 2.
                    headerData[0] = -84;
                    headerData[1] = (byte) (this.isSecondSyncWord ? 65 : 64);
                    this.bytesRead = 2;
                }
            }
        }
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void seek() {
        // Drops any partial header or frame and the timestamp; format and frameSize are kept, so
        // an unchanged format is not sent again.
        this.state = 0;
        this.bytesRead = 0;
        this.awaitingSecondSyncByte = false;
        this.isSecondSyncWord = false;
        this.sampleTimeUs = C.TIME_UNSET;
    }

    @Override
    public final void setTimestamp(long timeUs, int flags) {
        // TIME_UNSET leaves the running time untouched; flags are not used.
        if (timeUs != C.TIME_UNSET) {
            this.sampleTimeUs = timeUs;
        }
    }

    @Override
    public final void createTracks(TrackFactory output, PayloadReader.TrackIdGenerator idGenerator) {
        // A new id is generated before the format and track ids are read from the generator.
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        this.trackOutput = output.track(idGenerator.getTrackId(), 1);
    }
}
