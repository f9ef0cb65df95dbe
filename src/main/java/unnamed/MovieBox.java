/*
 * Box named "moov" that records where its content lies in the sink, along with the write callback,
 * instead of copying the content.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MovieBox extends BaseBox implements ChunkWriter {
    public final String boxType;

    public MovieBox() {
        this.boxType = "moov";
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String getName() {
        return this.boxType;
    }

    @Override
    public final void writeBuffer(WriteSink dataSource, ByteBuffer buffer, long chunkOffset, WriteCallback metadataWriter) {
        dataSource.position();
        buffer.remaining();
        buffer.remaining();
        // Remember where the box content lies and skip past it.
        this.source = dataSource;
        this.contentStart = dataSource.position();
        dataSource.seek(dataSource.position() + chunkOffset);
        // Read back from the sink after the seek; for example, a start of 100 and a chunkOffset of
        // 40 give an end of 140.
        this.contentEnd = dataSource.position();
        this.boxReader = metadataWriter;
    }
}
