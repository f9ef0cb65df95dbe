/*
 * Splits an upstream stream into payload blocks of blockSize bytes, each followed by a metadata
 * block. read hands callers only payload bytes. At each block boundary it consumes one length byte
 * and that many 16-byte units of metadata, strips trailing zero bytes, and writes any non-empty
 * remainder to the sink's metadata output with a timestamp. remaining carries the position within
 * the current block across calls.
 */
package unnamed;

import android.net.Uri;

import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.Objects;

public final class ChunkedDataSource implements StreamSource {
    public final StreamSource upstream;
    public final int blockSize;
    public final byte[] buffer;
    public final MetadataLoadable sink;
    /**
     * Payload bytes left before the next length byte; starting at blockSize means the stream opens
     * with a full payload block.
     */
    public int remaining;

    public ChunkedDataSource(StreamSource dataSource, int chunkSize, MetadataLoadable sink) {
        Preconditions.checkArgument(chunkSize > 0);
        this.upstream = dataSource;
        this.blockSize = chunkSize;
        this.sink = sink;
        // One-byte scratch buffer, reused for every length byte.
        this.buffer = new byte[1];
        this.remaining = chunkSize;
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws ReadException, SourceException, StreamException, DecodeException, TransferException, DataException {
        int left = this.remaining;
        if (left == 0) {
            if (this.upstream.read(this.buffer, 0, 1) == -1) {
                return -1;
            }
            // The first byte gives the metadata length in units of 16 bytes.
            int metadataLength = (this.buffer[0] & 255) << 4;
            // A zero length carries no metadata and only starts a new payload block.
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int filled = 0;
                int toRead = metadataLength;
                // Loops because an upstream read may return fewer bytes than asked for.
                while (toRead > 0) {
                    int count = this.upstream.read(metadata, filled, toRead);
                    if (count == -1) {
                        // End of stream inside metadata returns -1 with remaining still 0, so a
                        // later read starts over at a length byte.
                        return -1;
                    }
                    filled += count;
                    toRead -= count;
                }
                // Strip trailing zero padding.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    metadataLength--;
                }
                // A block made only of padding produces no output.
                if (metadataLength > 0) {
                    MetadataLoadable loadable = this.sink;
                    ByteArrayView data = new ByteArrayView(metadata, metadataLength);
                    long timeUs = loadable.seekTimeUs;
                    // The first metadata uses seekTimeUs; later ones use the larger of that and
                    // the period's largest timestamp.
                    if (loadable.metadataSeen) {
                        timeUs = Math.max(loadable.period.getLargestTimestampUs(), loadable.seekTimeUs);
                    }
                    int size = data.limit - data.position;
                    SampleOutput output = loadable.metadataOutput;
                    Objects.requireNonNull(output);
                    output.writeData(data, size);
                    output.writeMetadata(timeUs, 1, size, 0, null);
                    loadable.metadataSeen = true;
                }
            }
            left = this.blockSize;
            this.remaining = left;
        }
        // Capping the read at left keeps it from running into the next length byte; with 100 bytes
        // left and a request for 4096, at most 100 are read.
        int count = this.upstream.read(target, offset, Math.min(left, length));
        if (count != -1) {
            // A result of -1 leaves the count unchanged.
            this.remaining -= count;
        }
        return count;
    }

    @Override
    public final long open(StreamSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addTransferListener(TransferObserver observer) {
        Objects.requireNonNull(observer);
        this.upstream.addTransferListener(observer);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
}
